/*
 * Binds the settings screen to a SettingViewModel. The constructor maps 21 view slots, wraps five
 * included divider bindings and creates six click listeners, then invalidateAll() schedules the
 * first rebind. Changes arrive by three paths: setViewModel() sets a bit, the model's observable
 * status text and notification flag set bits through onFieldChange(), and invalidateAll() sets the
 * full-rebind bit. executeBindings() takes and clears the pending bits under the lock, reloads
 * only what those bits cover, applies the results to the views and then runs the divider bindings.
 * Clicks come back through onClick(), which forwards each listener id to the matching view model
 * handler.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.utils.BindingAdapters;

/**
 * Binding for the settings screen. Dirty bits: 0x1 means status text changed, 0x2 notification
 * flag changed, 0x4 view model replaced, 0x8 full rebind. executeBindings() groups them. 0xd (1+4+8 = 13)
 * refreshes the status text. 0xe (2+4+8 = 14) refreshes notification visibility. 0x8 alone
 * attaches listeners and toolbar elevation.
 */
public class SettingBindingImpl extends SettingBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five copies of the divider layout are included under slot 2, the content LinearLayout,
        // and land in slots 10 to 14, which the constructor casts to SimpleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(2
                , new String[]{"include_divide_setting", "include_divide_setting", "include_divide_setting", "include_divide_setting", "include_divide_setting"}
                , new int[]{10, 11, 12, 13, 14}
                , new int[]{R.layout.include_divide_setting, R.layout.include_divide_setting, R.layout.include_divide_setting, R.layout.include_divide_setting, R.layout.include_divide_setting});
        // Views found by resource id fill slots 15 to 20; the remaining slots 0 to 9 are the
        // tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        // The slot number decides which constructor argument a view fills: 15 night-mode switch,
        // 17 notification switch, 19 headset switch, 16 and 18 the notification and headset rows,
        // 20 the bottom navigation.
        sViewsWithIds.put(R.id.btn_night_mode, 15);
        sViewsWithIds.put(R.id.notification, 16);
        sViewsWithIds.put(R.id.btn_notification, 17);
        sViewsWithIds.put(R.id.headset, 18);
        sViewsWithIds.put(R.id.btn_headset, 19);
        sViewsWithIds.put(R.id.bottom_navigation, 20);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    private final SimpleBinding settingDivider1;
    /**
     * Each listener carries an id from 1 to 6 and calls back onClick() on this binding; the field
     * order does not follow the id order.
     */
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener5;
    private final SimpleBinding settingDivider2;
    private final android.view.View.OnClickListener clickListener6;
    private final SimpleBinding settingDivider3;
    private final android.view.View.OnClickListener clickListener4;
    private final SimpleBinding settingDivider4;
    private final android.view.View.OnClickListener clickListener2;
    private final SimpleBinding settingDivider5;
    /**
     * The four item rows plus the notification and headset rows receive listeners 1 to 6 in that
     * order during a full rebind.
     */
    private final android.widget.RelativeLayout firstItemLayout;
    private final android.widget.RelativeLayout secondItemLayout;
    private final android.widget.RelativeLayout thirdItemLayout;
    private final android.widget.LinearLayout fourthItemLayout;
    /**
     * Updated only when bit 0x1, 0x4 or 0x8 is pending, so other changes leave its text alone.
     */
    private final android.widget.TextView statusText;
    /**
     * Set to GONE while notificationEnabled is true and VISIBLE otherwise, recomputed whenever bit
     * 0x2, 0x4 or 0x8 is pending.
     */
    private final android.widget.LinearLayout notificationItemLayout;
    private final android.widget.LinearLayout headsetItemLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces it with 0x8.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings() walks the inflated view tree and returns a 21-slot array filled from tags,
     * includes and sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * invalidateAll() runs last because it calls into the divider bindings, which must already be
     * assigned by then.
     */
    private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed field count. It matches local ids 0 and 1 handled in onFieldChange() and
        // passed to updateRegistration() in executeBindings().
        super(bindingComponent, root, 2
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[20]
                , (androidx.appcompat.widget.SwitchCompat) bindings[19]
                , (androidx.appcompat.widget.SwitchCompat) bindings[15]
                , (androidx.appcompat.widget.SwitchCompat) bindings[17]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[16]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.settingDivider1 = (SimpleBinding) bindings[10];
        // The five dividers are also handled in invalidateAll(), hasPendingBindings() and executeBindings(). Adding a divider means adding it
        // in all four places.
        setContainedBinding(this.settingDivider1);
        this.settingDivider2 = (SimpleBinding) bindings[11];
        setContainedBinding(this.settingDivider2);
        this.settingDivider3 = (SimpleBinding) bindings[12];
        setContainedBinding(this.settingDivider3);
        this.settingDivider4 = (SimpleBinding) bindings[13];
        setContainedBinding(this.settingDivider4);
        this.settingDivider5 = (SimpleBinding) bindings[14];
        setContainedBinding(this.settingDivider5);
        this.firstItemLayout = (android.widget.RelativeLayout) bindings[3];
        this.firstItemLayout.setTag(null);
        this.secondItemLayout = (android.widget.RelativeLayout) bindings[4];
        this.secondItemLayout.setTag(null);
        this.thirdItemLayout = (android.widget.RelativeLayout) bindings[5];
        this.thirdItemLayout.setTag(null);
        this.fourthItemLayout = (android.widget.LinearLayout) bindings[6];
        this.fourthItemLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.notificationItemLayout = (android.widget.LinearLayout) bindings[8];
        this.notificationItemLayout.setTag(null);
        this.headsetItemLayout = (android.widget.LinearLayout) bindings[9];
        this.headsetItemLayout.setTag(null);
        // The toolbar was assigned by the superclass constructor from slot 1, so its tag is
        // cleared here rather than where it was assigned.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Ids 1 to 6 are the case labels in onClick(). The listeners must exist before invalidateAll() sets
        // the 0x8 bit that makes executeBindings() attach them.
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8 instead of adding to them; because 0x8 is part of both
     * the 0xd and 0xe masks, the next pass reloads every value anyway. The dividers are
     * invalidated too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        this.settingDivider1.invalidateAll();
        this.settingDivider2.invalidateAll();
        this.settingDivider3.invalidateAll();
        this.settingDivider4.invalidateAll();
        this.settingDivider5.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any divider reports pending work; the dividers are
     * asked only once this binding's own flags are zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (settingDivider1.hasPendingBindings()) {
            return true;
        }
        if (settingDivider2.hasPendingBindings()) {
            return true;
        }
        if (settingDivider3.hasPendingBindings()) {
            return true;
        }
        if (settingDivider4.hasPendingBindings()) {
            return true;
        }
        if (settingDivider5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the status text and 1 the notification flag, matching updateRegistration(0, ...) and
        // updateRegistration(1, ...) in executeBindings(). Any other id is ignored.
        switch (localFieldId) {
            case 0:
                // The unchecked casts hold because executeBindings() registers only
                // ViewModel.statusText under id 0 and ViewModel.notificationEnabled under id 1.
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelNotificationEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true, which makes the library
     * schedule a rebind; any other field id returns false and changes nothing.
     */
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the status text handler, but bit 0x2 falls only inside the 0xe mask, so only
     * the notification row visibility is recomputed.
     */
    private boolean onChangeViewModelNotificationEnabled(androidx.databinding.ObservableBoolean ViewModelNotificationEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id so callers can tell the
     * variable went unhandled; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obnorio.spanishlistening.ui.setting.SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before the bit is set so the next pass reads the new one. Null is
     * accepted: the rebind then unregisters both old observables, clears the status text and shows
     * the notification row.
     */
    public void setViewModel(com.obnorio.spanishlistening.ui.setting.SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 makes executeBindings() re-read both statusText and notificationEnabled from the new view
            // model.
            dirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that viewModel changed; requestRebind() then schedules
        // executeBindings().
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Each case reads viewModel at click time, so a model set after the listeners were attached
     * still receives clicks, and a click with no model is ignored. Only id 5 passes the clicked
     * view on, and an unknown id does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean ViewModelNotNull;
        switch (sourceId) {
            case 1: {
                ViewModelNotNull = viewModel != null;
                if (ViewModelNotNull) {
                    viewModel.onFirstItemClick();
                }
                break;
            }
            case 2: {
                ViewModelNotNull = viewModel != null;
                if (ViewModelNotNull) {
                    viewModel.onSecondItemClick();
                }
                break;
            }
            case 3: {
                ViewModelNotNull = viewModel != null;
                if (ViewModelNotNull) {
                    viewModel.onThirdItemClick();
                }
                break;
            }
            case 4: {
                ViewModelNotNull = viewModel != null;
                if (ViewModelNotNull) {
                    viewModel.onFourthItemClick();
                }
                break;
            }
            case 5: {
                ViewModelNotNull = viewModel != null;
                if (ViewModelNotNull) {
                    viewModel.onNotificationItemClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                ViewModelNotNull = viewModel != null;
                if (ViewModelNotNull) {
                    viewModel.onHeadsetItemClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by another thread during
        // this pass stay pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works with a single model even if
        // setViewModel() runs meanwhile.
        com.obnorio.spanishlistening.ui.setting.SettingViewModel ViewModel = this.viewModel;
        // These are the values used when the model or its observable is null: no text, and a false
        // flag, which yields a VISIBLE row.
        boolean notificationEnabled = false;
        int notificationItemLayoutVisibility = 0;
        java.lang.String ViewModelStatusTextGet = null;
        androidx.databinding.ObservableBoolean ViewModelNotificationEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: only the notification flag changed, so the flags are 0x2. 0x2 & 0xd is 0
            // and the status text is skipped, while 0x2 & 0xe is 2 and the flag is reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.statusText
                        ViewModelStatusText = ViewModel.statusText;
                    }
                    // Registering under local id 0 moves observation to the current statusText, or
                    // drops it when that is null, so its later set() calls reach onFieldChange().
                    updateRegistration(0, ViewModelStatusText);


                if (ViewModelStatusText != null) {
                    // read ViewModel.statusText.get()
                    ViewModelStatusTextGet = ViewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.notificationEnabled
                        ViewModelNotificationEnabled = ViewModel.notificationEnabled;
                    }
                    // Same as id 0, for notificationEnabled, so toggling the flag in the model
                    // marks bit 0x2.
                    updateRegistration(1, ViewModelNotificationEnabled);


                if (ViewModelNotificationEnabled != null) {
                    // read ViewModel.notificationEnabled.get()
                    notificationEnabled = ViewModelNotificationEnabled.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(notificationEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.notificationEnabled.get() ? View.GONE : View.VISIBLE
                    notificationItemLayoutVisibility = ((notificationEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Only a full rebind attaches the six listeners and sets the toolbar elevation, because
        // neither depends on the model; setViewModel() alone (0x4) does not repeat them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstItemLayout.setOnClickListener(this.clickListener1);
            this.secondItemLayout.setOnClickListener(this.clickListener2);
            this.thirdItemLayout.setOnClickListener(this.clickListener3);
            this.fourthItemLayout.setOnClickListener(this.clickListener4);
            this.notificationItemLayout.setOnClickListener(this.clickListener5);
            this.headsetItemLayout.setOnClickListener(this.clickListener6);

            // getDimension() returns the elevation resource in pixels as a float, which is passed
            // to BindingAdapters.setElevation.
            BindingAdapters.setElevation(this.toolbar, this.toolbar.getResources().getDimension(R.dimen.elevation));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, ViewModelStatusTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: notificationEnabled true gives GONE and hides the notification row; false,
            // or no model, gives VISIBLE.
            this.notificationItemLayout.setVisibility(notificationItemLayoutVisibility);
        }
        // The included dividers' bindings run in this same pass, after this layout's own views are
        // updated.
        executeBindingsOn(settingDivider1);
        executeBindingsOn(settingDivider2);
        executeBindingsOn(settingDivider3);
        executeBindingsOn(settingDivider4);
        executeBindingsOn(settingDivider5);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): viewModel.notificationEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all bindings
        flag 4 (0x10L): viewModel.notificationEnabled ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.notificationEnabled ? View.GONE : View.VISIBLE
    flag mapping end*/
}
