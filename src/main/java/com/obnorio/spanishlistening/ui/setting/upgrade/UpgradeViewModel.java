/*
 * Exposes the upgrade screen's title and turns button clicks into UpgradeNavigator calls. The
 * title field holds null until UpgradeFragment's onResume calls updateTitle, which copies the data
 * manager's upgrade title into the field for binding.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

import androidx.databinding.ObservableField;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public class UpgradeViewModel extends BaseViewModel<UpgradeNavigator>{

    /**
     * Setting this field notifies bound views, so each updateTitle call refreshes the displayed
     * title.
     */
    public final ObservableField<String> title = new ObservableField<>();

    UpgradeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    void updateTitle() {
        String t = getDataManager().getUpgradeTitle();
        title.set(t);
    }

    /**
     * Relies on the navigator that UpgradeFragment sets in onCreate.
     */
    public void onPreviousClick() {
        getNavigator().previous();
    }

    public void onSkipClick() {
        getNavigator().skip();
    }
    public void onNextClick() {
        getNavigator().next();
    }
    public void onDoneClick() {
        getNavigator().done();
    }
}
