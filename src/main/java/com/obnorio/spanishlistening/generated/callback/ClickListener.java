package com.obnorio.spanishlistening.generated.callback;

import android.view.View;

/**
 * A click listener of a binding (as the data-binding compiler generates it): forwards the click to the
 * binding with the id of the view's callback.
 */
public final class ClickListener implements View.OnClickListener {

    private final Listener listener;
    private final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener.onClick(sourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }

    /** The same callback under the name some bindings implement. */
    public interface ClickHandler extends Listener {
    }
}
