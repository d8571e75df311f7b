package com.obnorio.spanishlistening.common.adapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obnorio.spanishlistening.data.model.api.Sentence;

/**
 * State of one row of the speak list (item_conversation_speak): the sentence, whether its
 * translation is shown (visible), whether it is being recorded (active) and whether it is the
 * sentence playing now (highlight).
 */
public class SentenceHandler {

    /**
     * What the speak list tells its page. SpeakFragment implements it.
     */
    public interface Listener {
        /** A row tap on the sentence with this id. */
        void onSentenceClicked(int position, int sentenceId);

        /** The playing sentence moved to position. */
        void smoothScrollTo(int position);

        /** A row asked to be recorded. */
        void startRecording(int sentenceId);

        void showTip(int tipId);
    }

    public final ObservableField<Sentence> sentence = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableBoolean active = new ObservableBoolean(false);
    public final ObservableBoolean highlight = new ObservableBoolean(false);

    public SentenceHandler(Sentence sentence) {
        this.sentence.set(sentence);
    }

    /**
     * The row icon shows or hides the translation.
     */
    public void onIconClick() {
        visible.set(!visible.get());
    }
}
