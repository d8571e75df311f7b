package com.obnorio.spanishlistening;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.binding.HomeBindingBase;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.ui.home.HomeFragment;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/** Helpers for the home, lesson list and playlist tests: the home views and the stored lessons. */
public abstract class HomeScreenSupport extends AppTestSupport {

    protected HomeBindingBase home() {
        return ((HomeFragment) shownFragment()).getViewDataBinding();
    }

    /** The home tab on screen: the one resumed lesson list page. */
    protected LessonListFragment currentTab() {
        for (Fragment page : shownFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof LessonListFragment && page.isResumed()) {
                return (LessonListFragment) page;
            }
        }
        return null;
    }

    protected List<String> tabTexts() {
        LessonListFragment tab = currentTab();
        return tab == null || tab.getView() == null ? Collections.emptyList() : texts(tab.getView());
    }

    /** The row of the list that shows this title. */
    protected static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Room refuses the main (test) thread, so the query runs on an io thread. */
    protected static <T> T get(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).blockingFirst();
    }

    protected static List<Integer> ids(List<Lesson> lessons) {
        List<Integer> ids = new ArrayList<>();
        for (Lesson lesson : lessons) {
            ids.add(lesson.getLessonId());
        }
        return ids;
    }

    protected List<Integer> playlistIds() {
        return ids(get(dataManager().getPlaylistLessons()));
    }
}
