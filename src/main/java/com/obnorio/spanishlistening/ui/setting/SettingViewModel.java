package com.obnorio.spanishlistening.ui.setting;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * The settings: the stored switches, the status text (the reading text size) and the four items:
 * text size, upgrade, rate app, share app. A tap on the notification or headset row toggles its
 * switch.
 */
public class SettingViewModel extends BaseViewModel<SettingNavigator> {

    public final ObservableField<String> statusText = new ObservableField<>();
    /**
     * Never set: true removes the notification row (SettingBindingImpl), and that row holds the
     * notification switch, which shows the stored flag.
     */
    public final ObservableBoolean notificationEnabled = new ObservableBoolean(false);

    public SettingViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Shows the stored text size after the given label, e.g. "Text size: 16".
     */
    void updateStatus(String textSizeLabel) {
        statusText.set(textSizeLabel + ": " + getDataManager().getTextSize());
    }

    void setNotification(boolean enabled) {
        getDataManager().setNotification(enabled);
    }

    void setHeadset(boolean enabled) {
        getDataManager().setHeadset(enabled);
    }

    void setNightMode(boolean enabled) {
        getDataManager().setNightMode(enabled);
    }

    public void onFirstItemClick() {
        getNavigator().openTextSize();
    }

    public void onSecondItemClick() {
        getNavigator().openUpgrade();
    }

    public void onThirdItemClick() {
        getNavigator().rateApp();
    }

    public void onFourthItemClick() {
        getNavigator().shareApp();
    }

    public void onNotificationItemClick(View view) {
        getNavigator().toggleNotification();
    }

    public void onHeadsetItemClick() {
        getNavigator().toggleHeadset();
    }
}
