package com.obnorio.spanishlistening.viewmodel.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.ui.main.MainActivity;
import com.obnorio.spanishlistening.utils.LogUtils;
import com.obnorio.spanishlistening.utils.ViewUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * One lesson row (item_lesson): state is the lesson's Lesson.StatusLesson, selected is its
 * bookmark (in the playlist).
 */
public class LessonItemViewModel {

    public final ObservableInt state = new ObservableInt();
    public final ObservableBoolean selected = new ObservableBoolean();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();

    private final Lesson lesson;
    private final DataManager dataManager;

    /**
     * dataManager may be null; the toggle then changes only the row.
     */
    public LessonItemViewModel(Lesson lesson, DataManager dataManager) {
        this.lesson = lesson;
        this.dataManager = dataManager;
        state.set(lesson.getStatus());
        selected.set(lesson.getBookmark() == 1);
        title.set(lesson.getTitle());
        subtitle.set(lesson.getTitleTranslate());
        image.set(lesson.getImage());
    }

    /**
     * Opens the lesson's conversation in the MainActivity that hosts the row.
     */
    public void onItemClick(View view) {
        MainActivity activity = ViewUtils.findMainActivity(view.getContext());
        if (activity != null) {
            activity.openConversation(lesson.getLessonId(), lesson.getLevel());
        }
    }

    /**
     * Adds the lesson to the playlist or removes it, and stores the bookmark in the background.
     */
    public void onToggleClick() {
        int bookmark = selected.get() ? 0 : 1;
        selected.set(bookmark == 1);
        lesson.setBookmark(bookmark);
        if (dataManager != null) {
            dataManager.updateBookmark(lesson.getLessonId(), bookmark)
                    .subscribeOn(Schedulers.io())
                    .subscribe(done -> { }, throwable -> LogUtils.log(throwable.toString()));
        }
    }
}
