package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;

/**
 * Binding for the banner layout with no observed fields and no expressions, so executeBindings() only clears the
 * flags.
 */
public class BannerBindingImpl extends BannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the banner container and slot 0 the root LinearLayout. The 2 passed to mapBindings()
        // covers both.
        sViewsWithIds.put(R.id.banner_container, 1);
    }

    private final android.widget.LinearLayout bannerRootLayout;
    private long dirtyFlags = -1L;

    public BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.bannerRootLayout = (android.widget.LinearLayout) bindings[0];
        this.bannerRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used. Any nonzero value makes hasPendingBindings() report pending work.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts view model id 2 so setting it reports success, but setViewModel discards the
        // value.
        if (BR.viewModel == variableId) {
            setViewModel((com.obnorio.spanishlistening.ui.main.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.obnorio.spanishlistening.ui.main.MainViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
