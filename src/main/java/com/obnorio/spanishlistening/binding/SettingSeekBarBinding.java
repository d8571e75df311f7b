/*
 * Binds a labelled seek-bar setting row. Three slots are mapped; the seek bar and the description
 * go up to SettingSeekBarBaseBinding, and the root LinearLayout is kept here. The only bound
 * effect is a gray tint on the seek bar. executeBindings applies it only when it sees the 0x2 bit
 * that invalidateAll sets, so the tint is reapplied after each full invalidation.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeViewModel;
import com.obnorio.spanishlistening.utils.BindingAdapters;
import com.obnorio.spanishlistening.utils.MySeekBar;

public class SettingSeekBarBinding extends SettingSeekBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the description is found by id. The seek bar in slot 1 is located through its
        // binding tag, which is why the constructor clears the seek bar's tag but not the
        // description's.
        sViewsWithIds.put(R.id.description, 2);
    }
    // views
    private final LinearLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public SettingSeekBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingSeekBarBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (MySeekBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag that mapBindings used to find the seek bar, now that the view is
        // held in a field.
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; it is the bit executeBindings checks before tinting.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the view model variable
        if (BR.viewModel == variableId) {
            // A value that is not a ChangeSizeViewModel throws ClassCastException at this cast;
            // null passes the cast.
            setViewModel((ChangeSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(ChangeSizeViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a flag set after the copy is kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // getColorFromResource resolves R.color.gray against the seek bar's own context
                // before the adapter applies it as the tint.
                BindingAdapters.setSeekBarTint(this.seekBar, getColorFromResource(this.seekBar, R.color.gray));
        }
    }
}
