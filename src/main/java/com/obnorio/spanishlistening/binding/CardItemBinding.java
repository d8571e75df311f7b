/*
 * Binds one card item layout to an Integer status. The status decides whether the icon image
 * shows, and it is also passed to an included upgrade-data layout that has its own binding.
 * Setting the status only marks a dirty bit and requests a rebind. Later, executeBindings reads
 * and clears the bits under the object's lock, applies the visibility, and then runs the included
 * binding so both update in the same pass. Pending work is reported while either this binding or
 * the included one still has dirty state.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;

public class CardItemBinding extends CardItemBindingBase {

    /**
     * Six views are mapped in all. The included layout sits inside the view at index 1 (the card),
     * and its binding lands in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(1
            , new String[]{"item_upgrade_data"}
            , new int[]{3}
            , new int[]{R.layout.item_upgrade_data});

        // These views are found by id rather than by tag: the name text goes to slot 4 and the
        // description text to slot 5, matching the casts in the private constructor.
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.name_item, 4);

        viewsWithIds.put(R.id.desc_item, 5);

    }

    public CardItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings walks the inflated tree once and returns the six-slot array that the private
        // constructor unpacks. The local field count is 0 because no observable fields are
        // watched.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (CardView) bindings[1]

                , (TextView) bindings[5]

                , (ImageView) bindings[2]

                , (TextView) bindings[4]

        );
        // The tags used during mapping are cleared here; the root gets the binding tag instead
        // through setRootTag.
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.upgradeDataBinding = (UpgradeDataBindingBase) bindings[3];
        setContainedBinding(this.upgradeDataBinding);
        setRootTag(root);

        // Called last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x2 stands for a full refresh. It falls inside the 0x3 mask in executeBindings,
            // so the icon and the included status are reapplied even if the status never changed.
            dirtyFlags = 0x2L;
        }
        this.upgradeDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (BR.status == variableId) {

            setStatus((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(@Nullable Integer Status) {

        this.status = Status;
        synchronized (this) {
            // Bit 0x1 marks the status as changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer Status = status;

        boolean showIcon = false;
        int iconImageVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                {
                    {
                        showIcon = false;

                        // safeUnbox turns a null status into 0, so only a status of exactly 2
                        // shows the icon. For example, null or 1 gives GONE, while 2 gives
                        // VISIBLE.
                        showIcon = ViewDataBinding
                            .safeUnbox(Status) == 2;
                        if ((dirtyFlags & 0x3L) != 0) {

                            if (showIcon) {

                                dirtyFlags |= 0x8L;
                            } else {

                                dirtyFlags |= 0x4L;
                            }
                        }

                        iconImageVISIBLEViewGONE = showIcon
                            ? android.view.View.VISIBLE
                            : android.view.View.GONE;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconImage.setVisibility(iconImageVISIBLEViewGONE);

            // The status is forwarded before executeBindingsOn below, so the included binding
            // applies the new value in this same pass.
            this.upgradeDataBinding.setStatus(Status);
        }
        // This runs on every pass, not only when this binding's bits are set, so pending changes
        // in the included binding are flushed too.
        ViewDataBinding.executeBindingsOn(this.upgradeDataBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts as pending work even when this binding has no dirty bits.
        if (this.upgradeDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private long dirtyFlags = 0xffffffff_ffffffffL;

    private final RelativeLayout rootLayout;

    private final UpgradeDataBindingBase upgradeDataBinding;
}
