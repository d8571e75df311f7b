/*
 * Contract for persisted user settings and counters, with paired setters and getters for
 * notifications, headset, ad removal, series, font size, view time, conversation count, upgrade
 * SKU, night mode and speaking. The new-series dialog and guide flags have getters but can only be
 * switched off, through disableNewSeriesDialog() and hideGuide().
 */
package com.obnorio.spanishlistening.preferences;

public interface SettingsStore {

    void setNotification(boolean enabled);

    void setHeadset(boolean enabled);

    void setRemoveAds(boolean removeAds);

    void setCurrentSeries(int series);

    void disableNewSeriesDialog();

    void hideGuide();

    void setFontSize(int fontSize);

    void setViewTime(long time);

    void setOpenConversationCount(int count);

    void setSkuUpgrade(String sku);

    void setNightMode(boolean enabled);

    void setSpeakEnabled(boolean enabled);

    /**
     * Speaking speed on the seek bar's 0..100 scale.
     */
    void setSpeakSpeed(int speed);

    boolean isNightMode();

    boolean isNotificationEnabled();

    boolean isHeadset();

    boolean isRemoveAds();

    boolean isShowNewSeriesDialog();

    boolean isShowGuide();

    int getCurrentSeries();

    int getFontSize();

    long getViewTime();

    int getOpenConversationCount();

    String getSkuUpgrade();

    boolean isSpeakEnabled();

    int getSpeakSpeed();
}
