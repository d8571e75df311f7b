/*
 * Binds a paged upgrade screen to UpgradeViewModel. Seven view slots are mapped; three go up to
 * UpgradeBinding and the rest are kept here. The title is an observed field, so a change to it
 * sets a dirty bit, and the next rebind rewrites the title text and hides the view when that text
 * is empty. Four click listeners route through onClick by id to the view model's previous, next,
 * skip and done handlers. Flag bits are 0x1 for a title change, 0x2 for a replaced view model and
 * 0x4 for a full refresh.
 */
package com.obnorio.spanishlistening.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeViewModel;
import com.obnorio.spanishlistening.utils.BindingAdapters;

public class SettingUpgradeBinding extends UpgradeBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view pager has an id but no binding expression, so it is listed here to land in slot
        // 6.
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Slots 3, 4 and 5 hold the title, the skip button and the done image. Each tag is cleared in
     * the constructor once mapBindings has found the view.
     */
    private final TextView titleText;
    private final Button skipButton;
    private final ImageView doneButton;
    // listeners
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    // dirty flag
    private  long dirtyFlags = -1L;

    public SettingUpgradeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingUpgradeBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the observed title field.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ViewPager) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.skipButton = (Button) bindings[4];
        this.skipButton.setTag(null);
        this.doneButton = (ImageView) bindings[5];
        this.doneButton.setTag(null);
        // prevButton and nextButton are UpgradeBinding fields filled by the super call from the
        // slots passed to it.
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x4 replaces any pending 0x1 or 0x2 bits. That loses nothing,
                // because 0x4 lies inside the 0x7 title mask and also triggers the listener step.
                dirtyFlags = 0x4L;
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
            // A value that is not an UpgradeViewModel throws ClassCastException; null is accepted
            // and unbinds the model.
            setViewModel((UpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title field registered by updateRegistration(0, ...) in
        // executeBindings. A true return tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications set the title bit 0x1; any other field id returns false, and
     * no rebind follows.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(UpgradeViewModel ViewModel) {
        // The model is stored before the flag is raised, so both the scheduled rebind and later
        // clicks read the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // This tells callbacks registered on the binding itself that its viewModel property
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // Each case checks the viewModel field at click time, so a click before setViewModel, or
        // after it was set to null, does nothing. For example, id 3 from the skip button calls
        // onSkipClick only when a model is bound.
        boolean viewModelNonNull0 = false;
        UpgradeViewModel viewModelNonNull1 = null;
        switch(i) {
            case 1: {
                viewModelNonNull0 = (viewModel) != (viewModelNonNull1);
                if (viewModelNonNull0) {
                    viewModel.onPreviousClick();
                }
                break;
            }
            case 2: {
                viewModelNonNull0 = (viewModel) != (viewModelNonNull1);
                if (viewModelNonNull0) {
                    viewModel.onNextClick();
                }
                break;
            }
            case 3: {
                viewModelNonNull0 = (viewModel) != (viewModelNonNull1);
                if (viewModelNonNull0) {
                    viewModel.onSkipClick();
                }
                break;
            }
            case 4: {
                viewModelNonNull0 = (viewModel) != (viewModelNonNull1);
                if (viewModelNonNull0) {
                    viewModel.onDoneClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock; bits set during this pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so every step of this pass uses the same model even if
        // setViewModel runs meanwhile.
        UpgradeViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelTitle = null;
            String viewModelTitleGet = null;
            int titleVisibility = 0;
            // 0x7 covers a title change, a new model and a full refresh. For example, setViewModel
            // sets 0x2, and 0x2 & 0x7 = 0x2, so the new model's title is read and observed.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Moves the slot-0 observer to this title field, or drops it when the field is
                // null, so changes to an old model's title stop triggering rebinds.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing model, a missing
                // field or an empty title all make the title view GONE.
                boolean titleEmpty = TextUtils.isEmpty(viewModelTitleGet);

                if((dirtyFlags & 0x7L) != 0) {
                    if(titleEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.title.get()) ? View.GONE : View.VISIBLE
                    titleVisibility = titleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x7L) != 0) {

                this.titleText.setVisibility(titleVisibility);
                TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
            }
            // Only a full refresh (0x4) attaches the listeners and sets the elevation. A new model
            // needs neither, because the listeners look up viewModel when clicked.
            if ((dirtyFlags & 0x4L) != 0) {

                this.skipButton.setOnClickListener(clickListener3);
                this.doneButton.setOnClickListener(clickListener4);
                    // getDimension returns the dimension already converted to pixels as a float.
                    BindingAdapters.setElevation(this.doneButton, this.doneButton.getResources().getDimension(R.dimen.elevation));
                this.prevButton.setOnClickListener(clickListener1);
                this.nextButton.setOnClickListener(clickListener2);
            }
    }
}
