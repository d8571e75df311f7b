/*
 * Shows or hides a fixed set of icons and text inside a scroll view according to one integer
 * status, and recolours two text views. setStatus stores the value, marks bit 1 and requests a
 * rebind, while invalidateAll marks bit 2. executeBindings clears both bits and, when either was
 * set, derives every visibility and colour from status and applies them all. No observable fields
 * are watched, so changes arrive only through setStatus or setVariable.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;

public class ScrollItemsBinding extends UpgradeDataBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two layouts are found by resource id at slots 17 and 18 and handed to the base
        // class together with the scroll view at slot 0. Slots 1 to 16 are the views this class
        // keeps.
        sViewsWithIds.put(R.id.item_center, 17);
        sViewsWithIds.put(R.id.item_bottom, 18);
    }

    /**
     * Bit 1 means status was set and bit 2 means full refresh. Bits added during a pass live only
     * in the local copy.
     */
    private long dirtyFlags;
    private final ImageView firstIcon;
    private final TextView titleView;
    private final ImageView secondIcon;
    private final ImageView thirdIcon;
    private final ImageView fourthIcon;
    private final ImageView fifthIcon;
    private final ImageView sixthIcon;
    private final ImageView seventhIcon;
    private final ImageView eighthIcon;
    private final ImageView ninthIcon;
    private final ImageView tenthIcon;
    private final ImageView eleventhIcon;
    private final ImageView twelfthIcon;
    private final TextView valueView;
    private final ImageView thirteenthIcon;
    private final TextView labelView;

    public ScrollItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ScrollItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[17]
                , (ScrollView) bindings[0]
        );
        this.dirtyFlags = -1L;
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.secondIcon = (ImageView) bindings[11];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[12];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView) bindings[13];
        this.fourthIcon.setTag(null);
        this.fifthIcon = (ImageView) bindings[14];
        this.fifthIcon.setTag(null);
        this.sixthIcon = (ImageView) bindings[15];
        this.sixthIcon.setTag(null);
        this.seventhIcon = (ImageView) bindings[16];
        this.seventhIcon.setTag(null);
        this.eighthIcon = (ImageView) bindings[2];
        this.eighthIcon.setTag(null);
        this.ninthIcon = (ImageView) bindings[3];
        this.ninthIcon.setTag(null);
        this.tenthIcon = (ImageView) bindings[4];
        this.tenthIcon.setTag(null);
        this.eleventhIcon = (ImageView) bindings[5];
        this.eleventhIcon.setTag(null);
        this.twelfthIcon = (ImageView) bindings[6];
        this.twelfthIcon.setTag(null);
        this.valueView = (TextView) bindings[7];
        this.valueView.setTag(null);
        this.thirteenthIcon = (ImageView) bindings[8];
        this.thirteenthIcon.setTag(null);
        this.labelView = (TextView) bindings[9];
        this.labelView.setTag(null);
        this.scrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Either bit satisfies the mask 3 used in executeBindings, so a full refresh
            // re-applies every view.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.status == variableId) {
            // The cast expects an Integer. Null is accepted and later read as 0.
            this.setStatus((Integer) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setStatus(@Nullable Integer status) {
        this.status = status;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int iconVisibility = 0;
        int scrollViewVisibility = 0;
        int valueViewColor = 0;
        int labelViewColor = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer status = this.status;

        if ((3L & dirtyFlags) != 0) {
            // safeUnbox turns a null status into 0, so null is styled the same as status 0.
            int statusValue = ViewDataBinding.safeUnbox(status);
            boolean statusIsZero = statusValue == 0;
            boolean statusIsOne = statusValue == 1;
            boolean statusIsTwo = statusValue == 2;

            // These blocks record on the local copy which way each comparison went: zero sets 8
            // and 128 or else 4 and 64, one sets 32 or 16, and two sets 512 or 256.
            if ((dirtyFlags & 3L) != 0) {
                if (statusIsZero) {
                    dirtyFlags |= 8L | 128L;
                } else {
                    dirtyFlags |= 4L | 64L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (statusIsOne) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (statusIsTwo) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // Status 0 colours both text views with upgrade_text, and every other status uses
            // black. Each colour is resolved from the view it is applied to.
            valueViewColor = statusIsZero
                    ? getColorFromResource(valueView, R.color.upgrade_text)
                    : getColorFromResource(valueView, R.color.black);
            labelViewColor = statusIsZero
                    ? getColorFromResource(labelView, R.color.upgrade_text)
                    : getColorFromResource(labelView, R.color.black);
            // Traced: status 1 shows the icons and title and keeps the scroll view. Status 2 hides
            // the icons and the scroll view. Status 0, null or another value such as 5 hides the
            // icons and leaves the scroll view visible.
            iconVisibility = statusIsOne ? View.VISIBLE : View.GONE;
            scrollViewVisibility = statusIsTwo ? View.GONE : View.VISIBLE;
        }

        // All views are written together because each depends only on status. titleView takes the
        // icon visibility rather than a value of its own.
        if ((dirtyFlags & 3) != 0) {
            this.firstIcon.setVisibility(iconVisibility);
            this.titleView.setVisibility(iconVisibility);
            this.secondIcon.setVisibility(iconVisibility);
            this.thirdIcon.setVisibility(iconVisibility);
            this.fourthIcon.setVisibility(iconVisibility);
            this.fifthIcon.setVisibility(iconVisibility);
            this.sixthIcon.setVisibility(iconVisibility);
            this.seventhIcon.setVisibility(iconVisibility);
            this.eighthIcon.setVisibility(iconVisibility);
            this.ninthIcon.setVisibility(iconVisibility);
            this.tenthIcon.setVisibility(iconVisibility);
            this.eleventhIcon.setVisibility(iconVisibility);
            this.twelfthIcon.setVisibility(iconVisibility);
            this.valueView.setTextColor(valueViewColor);
            this.thirteenthIcon.setVisibility(iconVisibility);
            this.labelView.setTextColor(labelViewColor);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a setStatus or full refresh is still waiting for executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
