/*
 * Holds the dialog's starting state, read once from the data manager in the constructor: the
 * stored text size and the seek-bar position matching it. ChangeSizeDialog reads both fields when
 * it builds its view.
 */
package com.obnorio.spanishlistening.ui.setting.textsize;

import androidx.databinding.ObservableInt;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public class ChangeSizeViewModel extends BaseViewModel<Object> {


    /**
     * These fields are package-private so ChangeSizeDialog can read them. progress uses the 0–100
     * seek-bar scale, and textSize holds the value passed to TextView.setTextSize.
     */
    final ObservableInt progress = new ObservableInt();
    final ObservableInt textSize = new ObservableInt();

    public ChangeSizeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        initState();
    }

    private void initState() {
        textSize.set(getDataManager().getTextSize());
        // Maps each of the five sizes to the step ChangeSizeDialog snaps to. Any other stored
        // value, such as 15, places the bar at 50 while textSize still holds 15.
        switch (getDataManager().getTextSize()) {
            case 12:
                progress.set(0);
                break;
            case 14:
                progress.set(25);
                break;
            case 16:
                progress.set(50);
                break;
            case 18:
                progress.set(75);
                break;
            case 20:
                progress.set(100);
                break;
            default:
                progress.set(50);
        }
    }
}
