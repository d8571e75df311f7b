package com.obnorio.spanishlistening;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnorio.spanishlistening.ui.home.HomeFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The app starts from its launcher and reaches the home screen with lessons from the
 * content server. Also the README's start command: it prints what the screen shows.
 */
public class StartAppTest extends HomeScreenSupport {

    @Test
    public void launcherOpensMainActivityWithHomeLessons() {
        startApp();
        assertTrue(shownFragment() instanceof HomeFragment);
        waitUntil("the first tab's lessons", () -> tabTexts().contains("En el café"));
        // What a person sees: not the tab's error box under its lessons, nor the next tab's page.
        List<String> shown = new ArrayList<>();
        for (View part : new View[] {home().toolbar, home().tabLayout,
                currentTab().getViewDataBinding().recyclerView, home().bottomLayout, home().bottomNavigation}) {
            shown.addAll(texts(part));
        }
        System.out.println("Screen shows: " + shown);
        assertTrue(shown.contains("Saludos"));
    }
}
