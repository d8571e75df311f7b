package com.obnorio.spanishlistening;

import static org.junit.Assert.assertTrue;

import com.obnorio.spanishlistening.ui.home.HomeFragment;

import org.junit.Test;

import java.util.List;

/**
 * Job 1: the app starts from its launcher and reaches the home screen with lessons from the
 * content server. Also the README's start command: it prints what the screen shows.
 */
public class StartAppTest extends AppTestSupport {

    @Test
    public void launcherOpensMainActivityWithHomeLessons() {
        startApp();
        assertTrue(shownFragment() instanceof HomeFragment);
        waitUntil("the first tab's lessons", () -> texts(activity.getWindow().getDecorView())
                .contains("En el café"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Screen shows: " + shown);
        assertTrue(shown.contains("Saludos"));
    }
}
