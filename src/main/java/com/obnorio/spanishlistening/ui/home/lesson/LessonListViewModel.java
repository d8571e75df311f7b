package com.obnorio.spanishlistening.ui.home.lesson;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.utils.LogUtils;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lessons of one level and series: from the local cache, else fetched from the content API, saved
 * and read back. While loading the binding shows the actions layout; on error it hides the list.
 */
public class LessonListViewModel extends BaseViewModel<Object> {

    public final ObservableList<Lesson> lessons = new ObservableArrayList<>();
    private final ObservableBoolean loading = new ObservableBoolean(false);
    private final ObservableBoolean error = new ObservableBoolean(false);

    private int level;
    private int series;
    private boolean started = false;

    public LessonListViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public ObservableBoolean isLoading() {
        return loading;
    }

    public ObservableBoolean isError() {
        return error;
    }

    /**
     * Loads the lessons of level and series on the first call only, so a recreated view keeps
     * the list it had.
     */
    void start(int level, int series) {
        if (started) {
            return;
        }
        started = true;
        this.level = level;
        this.series = series;
        load();
    }

    public void onRetryClick() {
        load();
    }

    /**
     * Pull to refresh: fetches from the API again and replaces the cached rows.
     */
    void refresh() {
        loading.set(true);
        error.set(false);
        fetchLessons();
    }

    /**
     * The cache first; an empty cache goes to the API.
     */
    void load() {
        loading.set(true);
        error.set(false);
        getCompositeDisposable().add(getDataManager().getLessons(level, series)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(lessonList -> {
                    if (lessonList.isEmpty()) {
                        fetchLessons();
                    } else {
                        showLessons(lessonList);
                    }
                }, this::showError));
    }

    private void fetchLessons() {
        getCompositeDisposable().add(getDataManager().fetchLessons(level, series)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> saveLessons(response.getData()), this::showError));
    }

    /**
     * Saves the fetched lessons, then shows what the cache holds (an empty result shows the empty
     * state).
     */
    private void saveLessons(List<Lesson> fetched) {
        List<Lesson> toSave = fetched != null ? fetched : new ArrayList<>();
        getCompositeDisposable().add(getDataManager().saveLessons(toSave)
                .flatMap(saved -> getDataManager().getLessons(level, series))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::showLessons, this::showError));
    }

    private void showLessons(List<Lesson> lessonList) {
        lessons.clear();
        lessons.addAll(lessonList);
        error.set(false);
        loading.set(false);
    }

    private void showError(Throwable throwable) {
        LogUtils.log(String.valueOf(throwable));
        error.set(true);
        loading.set(false);
    }
}
