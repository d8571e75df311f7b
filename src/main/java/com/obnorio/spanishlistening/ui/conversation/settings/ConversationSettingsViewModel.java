package com.obnorio.spanishlistening.ui.conversation.settings;

import android.widget.SeekBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * The conversation screen's settings page: the speaking switch (DataManager.isSpeakEnabled), the
 * speaking speed seek bar (DataManager.getSpeakSettings, 0..100) and a label telling both.
 */
public class ConversationSettingsViewModel extends BaseViewModel<Object> {

    public final ObservableBoolean enabled = new ObservableBoolean(false);
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<Integer> progress = new ObservableField<>(0);

    public ConversationSettingsViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Shows the stored settings.
     */
    void loadSettings() {
        enabled.set(getDataManager().isSpeakEnabled());
        progress.set(getDataManager().getSpeakSettings());
        updateLabel();
    }

    /**
     * Stores the switch's state.
     */
    void setSpeakEnabled(boolean speakEnabled) {
        getDataManager().setSpeakEnabled(speakEnabled);
        enabled.set(speakEnabled);
        updateLabel();
    }

    /**
     * Stores the speed the user moved the seek bar to; changes made by the binding are not
     * stored again.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        getDataManager().setSpeakSettings(progress);
        this.progress.set(progress);
        updateLabel();
    }

    private void updateLabel() {
        label.set((enabled.get() ? "Speaking on" : "Speaking off") + " \u00b7 speed " + progress.get());
    }
}
