/*
 * Keeps app settings and usage counters in one private SharedPreferences file named at
 * construction, with one string key per setting. Each setter opens an editor, writes a single
 * value and calls apply(), which updates the in-memory values at once and writes to disk in the
 * background without reporting failure. Each getter returns a fixed default when its key was never
 * written, so a fresh install reads notifications, headset, guide, new-series dialog and speaking
 * as on, series 1, font size 16 and speaking speed 50.
 */
package com.obnorio.spanishlistening.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesStore implements SettingsStore {

    private final SharedPreferences prefs;

    public PreferencesStore(final Context context, final String name) {
        // MODE_PRIVATE limits the file to this app; stores created with the same name share one
        // preferences file and see each other's writes.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public void setNotification(final boolean enabled) {
        // Each key string appears once in its setter and once in its getter; changing only one
        // side makes the getter fall back to its default.
        prefs.edit().putBoolean("PREF_KEY_SETTING_NOTIFICATION", enabled).apply();
    }

    @Override
    public void setHeadset(final boolean enabled) {
        prefs.edit().putBoolean("PREF_KEY_SETTING_HEADSET", enabled).apply();
    }

    @Override
    public void setRemoveAds(final boolean removeAds) {
        prefs.edit().putBoolean("PREF_KEY_IS_REMOVE_ADS", removeAds).apply();
    }

    @Override
    public void setCurrentSeries(int series) {
        prefs.edit().putInt("PREF_KEY_CURRENT_SERIES", series).apply();
    }

    @Override
    public void disableNewSeriesDialog() {
        // This only ever writes false; isShowNewSeriesDialog() reads true until it has been
        // called.
        prefs.edit().putBoolean("PREF_KEY_SHOW_NEW_SERIES_DIALOG", false).apply();
    }

    @Override
    public void hideGuide() {
        // Like disableNewSeriesDialog(), a one-way write; isShowGuide() keeps its default of true
        // until this is called.
        prefs.edit().putBoolean("PREF_KEY_SHOW_GUIDE", false).apply();
    }

    @Override
    public boolean isNotificationEnabled() {
        return prefs.getBoolean("PREF_KEY_SETTING_NOTIFICATION", true);
    }

    @Override
    public boolean isRemoveAds() {
        return prefs.getBoolean("PREF_KEY_IS_REMOVE_ADS", false);
    }

    @Override
    public void setViewTime(long time) {
        prefs.edit().putLong("PREF_KEY_TIME_VIEW_BEFORE", time).apply();
    }

    @Override
    public void setOpenConversationCount(int count) {
        // The count is overwritten, not incremented, so callers must read it, add to it and write
        // it back; a never-written count reads 0.
        prefs.edit().putInt("PREF_KEY_COUNT_OPEN_CONVERSATION", count).apply();
    }

    @Override
    public void setSkuUpgrade(String sku) {
        prefs.edit().putString("PREF_KEY_SKU_UPGRADE_V2", sku).apply();
    }

    @Override
    public void setFontSize(int fontSize) {
        // No range check is made, so any int is stored as given; a never-written size reads 16.
        prefs.edit().putInt("PREF_KEY_SETTING_FONT_SIZE", fontSize).apply();
    }

    @Override
    public void setNightMode(final boolean enabled) {
        prefs.edit().putBoolean("PREF_KEY_SETTING_NIGHT_MODE", enabled).apply();
    }

    @Override
    public void setSpeakEnabled(final boolean enabled) {
        prefs.edit().putBoolean("PREF_KEY_SETTING_SPEAK", enabled).apply();
    }

    @Override
    public void setSpeakSpeed(final int speed) {
        // Example: a never-written speed reads 50, the midpoint of the 0..100 scale.
        prefs.edit().putInt("PREF_KEY_SETTING_SPEAK_SPEED", speed).apply();
    }

    @Override
    public boolean isNightMode() {
        // Without a stored value it reads false.
        return prefs.getBoolean("PREF_KEY_SETTING_NIGHT_MODE", false);
    }

    @Override
    public boolean isHeadset() {
        return prefs.getBoolean("PREF_KEY_SETTING_HEADSET", true);
    }

    @Override
    public boolean isShowGuide() {
        return prefs.getBoolean("PREF_KEY_SHOW_GUIDE", true);
    }

    @Override
    public int getCurrentSeries() {
        // Series numbering starts at 1 here: a never-written value reads 1, not 0.
        return prefs.getInt("PREF_KEY_CURRENT_SERIES", 1);
    }

    @Override
    public boolean isShowNewSeriesDialog() {
        return prefs.getBoolean("PREF_KEY_SHOW_NEW_SERIES_DIALOG", true);
    }

    @Override
    public int getFontSize() {
        return prefs.getInt("PREF_KEY_SETTING_FONT_SIZE", 16);
    }

    @Override
    public long getViewTime() {
        return prefs.getLong("PREF_KEY_TIME_VIEW_BEFORE", 0);
    }

    @Override
    public int getOpenConversationCount() {
        return prefs.getInt("PREF_KEY_COUNT_OPEN_CONVERSATION", 0);
    }

    @Override
    public String getSkuUpgrade() {
        return prefs.getString("PREF_KEY_SKU_UPGRADE_V2", "");
    }

    @Override
    public boolean isSpeakEnabled() {
        return prefs.getBoolean("PREF_KEY_SETTING_SPEAK", true);
    }

    @Override
    public int getSpeakSpeed() {
        return prefs.getInt("PREF_KEY_SETTING_SPEAK_SPEED", 50);
    }
}
