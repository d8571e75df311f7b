package com.obnorio.spanishlistening.generated.callback;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * A seek bar stop-tracking listener of a binding (as the data-binding compiler generates it): forwards to the
 * binding with the id of the callback.
 */
public final class OnProgressChanged implements SeekBarBindingAdapter.OnStopTrackingTouch {

    private final SeekBarCallback callback;
    private final int sourceId;

    public OnProgressChanged(SeekBarCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        callback.onSeekChanged(sourceId, seekBar);
    }

    public interface SeekBarCallback {
        void onSeekChanged(int sourceId, SeekBar seekBar);
    }
}
