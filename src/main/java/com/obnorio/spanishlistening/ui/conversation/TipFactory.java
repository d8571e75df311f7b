package com.obnorio.spanishlistening.ui.conversation;

/**
 * The speak page's tips, shown with ViewUtils.showTip.
 */
public final class TipFactory {

    /**
     * A tip's text.
     */
    public static class Tip {
        private final String text;

        public Tip(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private TipFactory() {
    }

    /**
     * recording: the tip for recording mode, else the one for listening.
     */
    public static Tip createTip(boolean recording) {
        if (recording) {
            return new Tip("Tap a sentence to practise it next.");
        }
        return new Tip("Tap a sentence to play from it, tap its icon for the translation, "
                + "long-press it to practise it.");
    }
}
