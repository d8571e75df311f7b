package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.main.MainActivity;
import com.obnorio.spanishlistening.ui.main.MainViewModel;
import com.obnorio.spanishlistening.ui.splash.SplashActivity;
import com.obnorio.spanishlistening.utils.AudioPlayer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import contentserver.ContentServer;

/**
 * Starts the app as a device would (MyApp from the manifest, the launcher SplashActivity, then
 * MainActivity), with the content server stand-in on loopback and the API base pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static ContentServer server;
    private static boolean serverDown;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @BeforeClass
    public static void startServer() {
        restartContentServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static void stopContentServer() {
        server.stop();
        serverDown = true;
    }

    protected static void restartContentServer() {
        server = ContentServer.start(0);
        System.setProperty("spanishlistening.api.base", server.baseUrl());
        serverDown = false;
    }

    @After
    public void serverBackUp() {
        if (serverDown) {
            restartContentServer();
        }
    }

    /** ShadowMediaPlayer plays only the data sources a test registers: every audio file the data names. */
    @Before
    public void registerAudio() throws Exception {
        for (String url : audioUrls()) {
            registerAudio(url);
        }
    }

    protected static void registerAudio(String source) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source),
                new ShadowMediaPlayer.MediaInfo(12000, 0));
    }

    protected static List<String> audioUrls() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/contentserver/content.json")),
                StandardCharsets.UTF_8);
        List<String> urls = new ArrayList<>();
        Matcher m = Pattern.compile("\\{base\\}(audio/[^\"]+)").matcher(data);
        while (m.find()) {
            urls.add(server.baseUrl() + m.group(1));
        }
        return urls;
    }

    /** Launcher → SplashActivity → MainActivity, as the manifest declares them. */
    protected MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for ms of clock time (playback, the lists' quarter-second ticks). */
    protected static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (background Rx work posts back to it). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected Fragment shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected View decor() {
        return activity.getWindow().getDecorView();
    }

    protected AudioPlayer player() {
        return AudioPlayer.getInstance(activity);
    }

    /** The DataManager the app wired into its view models. */
    protected DataManager dataManager() {
        return new ViewModelProvider(activity).get(MainViewModel.class).getDataManager();
    }

    protected void bottomNavigation(int itemId) {
        activity.findViewById(R.id.bottom_navigation).findViewById(itemId).performClick();
        idle();
    }

    /** Taps the lesson's row on the home screen; returns the player once its first song plays. */
    protected ConversationFragment openLesson(String title) {
        waitUntil("the lesson row " + title, () -> find(decor(), title) != null);
        click(decor(), title);
        waitUntil("the lesson's first conversation plays", () -> shownFragment() instanceof ConversationFragment
                && player().getCurrentSong() != null && player().isPlaying() && player().getDuration() > 0);
        return (ConversationFragment) shownFragment();
    }

    /** Taps what the user taps for this text or description: the nearest view up with a click listener. */
    protected static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The first visible view whose text or content description is exactly text, else null. */
    protected static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())
                || text.contentEquals(String.valueOf(v.getContentDescription())));
    }

    /** The first visible view in tree order that matches, else null. */
    protected static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, in tree order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
