/*
 * start drives one RxJava chain: readCache zips the two cached queries into a Groups, fetchAndSave
 * runs only when both are empty and is followed by a second cache read, and the work runs on the
 * io scheduler. Results arrive on the ui scheduler, where showGroups or showError update the bound
 * list, title and loading. The subscription is kept in the inherited composite disposable.
 */
package com.obnorio.spanishlistening.ui.conversation.vocabulary;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.api.VocabularyItem;
import com.obnorio.spanishlistening.utils.LogUtils;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/**
 * A lesson's vocabulary and vocabulary-building groups as one list of rows (a header row before
 * each named group): from the local cache, else fetched from the content API, saved and read
 * back. title is the text shown when the list is empty.
 */
public class VocabularyViewModel extends BaseViewModel<Object> {

    static final String EMPTY_TEXT = "No vocabulary for this lesson.";
    static final String ERROR_TEXT = "The vocabulary could not be loaded.";

    public final ObservableList<VocabularyItem> vocabularyList = new ObservableArrayList<>();
    public final ObservableField<String> title = new ObservableField<>();
    private final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Set before the load starts and never reset, so a later start call does nothing even after a
     * failed load.
     */
    private boolean started = false;

    public VocabularyViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public ObservableBoolean loading() {
        return loading;
    }

    /**
     * Loads the lesson's rows on the first call only, so a recreated view keeps the list it had.
     */
    void start(int lessonId) {
        if (started) {
            return;
        }
        started = true;
        loading.set(true);
        // Example: the cache holds 3 vocabularies and 0 buildings, so cached is shown as is; with
        // 0 and 0, both kinds are fetched and saved, and then the cache is read again, so the rows
        // always come from the local store.
        getCompositeDisposable().add(readCache(lessonId)
                .flatMap(cached -> cached.isEmpty()
                        ? fetchAndSave(lessonId).flatMap(saved -> readCache(lessonId))
                        : Flowable.just(cached))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::showGroups, this::showError));
    }

    private Flowable<Groups> readCache(int lessonId) {
        // zip pairs emissions in order, and it emits nothing once either source ends without
        // emitting.
        return Flowable.zip(getDataManager().getVocabularies(lessonId),
                getDataManager().getVocabularyBuildings(lessonId), Groups::new);
    }

    private Flowable<Boolean> fetchAndSave(int lessonId) {
        // firstOrError keeps only the first response; a stream that ends empty becomes an error
        // that reaches showError.
        Flowable<Boolean> vocabularies = getDataManager().fetchVocabularies(lessonId)
                .firstOrError().toFlowable()
                .flatMap(response -> getDataManager().saveVocabularies(orEmpty(response.getData())));
        Flowable<Boolean> buildings = getDataManager().fetchVocabularyBuildings(lessonId)
                .firstOrError().toFlowable()
                .flatMap(response -> getDataManager().saveVocabularyBuildings(orEmpty(response.getData())));
        // True only when both saves return true; start ignores this value and reads the cache
        // either way.
        return Flowable.zip(vocabularies, buildings, (a, b) -> a && b);
    }

    private static <T> List<T> orEmpty(List<T> list) {
        // A null data list is saved as an empty one.
        return list != null ? list : new ArrayList<>();
    }

    private void showGroups(Groups groups) {
        // Vocabulary rows come first, then building rows; clear then addAll replaces any earlier
        // rows.
        List<VocabularyItem> items = VocabularyItem.parseFromVocabulary(groups.vocabularies);
        items.addAll(VocabularyItem.parseFromVocabularyBuilding(groups.buildings));
        vocabularyList.clear();
        vocabularyList.addAll(items);
        // Set on every success, whether or not rows were found.
        title.set(EMPTY_TEXT);
        loading.set(false);
    }

    private void showError(Throwable throwable) {
        LogUtils.log(String.valueOf(throwable));
        // The list is left as it was, and it is still empty here because start loads only once.
        title.set(ERROR_TEXT);
        loading.set(false);
    }

    /**
     * The two kinds of groups of a lesson.
     */
    private static class Groups {
        final List<Vocabulary> vocabularies;
        final List<VocabularyBuilding> buildings;

        Groups(List<Vocabulary> vocabularies, List<VocabularyBuilding> buildings) {
            this.vocabularies = vocabularies;
            this.buildings = buildings;
        }

        boolean isEmpty() {
            return vocabularies.isEmpty() && buildings.isEmpty();
        }
    }
}
