/*
 * Keeps the playlist lessons in an observable list that the layout binds to. loadLessons refills
 * it from the data manager's playlist query: the query runs on the io scheduler and the result is
 * applied on the ui scheduler. A failure is only logged, so the previous list stays on screen.
 * Each subscription goes into the base class's composite disposable.
 */
package com.obnorio.spanishlistening.ui.playlist;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.utils.LogUtils;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * The bookmarked lessons. An empty list makes the binding show the empty container.
 */
public class PlaylistViewModel extends BaseViewModel<Object> {

    /**
     * Final, so the binding always watches one list instance, which is updated in place.
     */
    public final ObservableList<Lesson> lessons = new ObservableArrayList<>();

    public PlaylistViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Replaces the list with what the cache holds now.
     */
    void loadLessons() {
        // Each call adds one more subscription, and calls that overlap each apply their own result
        // in arrival order.
        getCompositeDisposable().add(getDataManager().getPlaylistLessons()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(lessonList -> {
                    // Clearing before adding makes a repeated load replace the list instead of
                    // appending to it.
                    lessons.clear();
                    lessons.addAll(lessonList);
                }, throwable -> LogUtils.log(String.valueOf(throwable))));
    }
}
