package com.obnorio.spanishlistening.ui.setting;

/**
 * What the settings view model asks of its screen. SettingFragment implements it.
 */
interface SettingNavigator {

    void openTextSize();

    void openUpgrade();

    void rateApp();

    void shareApp();

    void toggleNotification();

    void toggleHeadset();
}
