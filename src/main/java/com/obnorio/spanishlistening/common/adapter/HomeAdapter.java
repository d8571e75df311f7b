package com.obnorio.spanishlistening.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListFragment;

/**
 * Home tabs: one lesson list per (level, series) the content server holds, built on the home
 * fragment's child fragment manager.
 */
public class HomeAdapter extends FragmentStatePagerAdapter {

    /**
     * {level, series} of each tab, in tab order.
     */
    private static final int[][] TABS = {{1, 1}, {1, 2}, {2, 1}, {2, 2}};

    private final String[] levelTitles;

    /**
     * Needs the fragment attached (it is built at injection, in onAttach).
     */
    public HomeAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        levelTitles = fragment.getResources().getStringArray(R.array.level_titles);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return LessonListFragment.newInstance(TABS[position][0], TABS[position][1]);
    }

    @Override
    public int getCount() {
        return TABS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The level's name and the series number, e.g. "Beginner 2" for level 1, series 2.
        return levelTitles[TABS[position][0] - 1] + " " + TABS[position][1];
    }
}
