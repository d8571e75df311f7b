package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obnorio.spanishlistening.ui.main.MainActivity;
import com.obnorio.spanishlistening.ui.splash.SplashActivity;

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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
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
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @BeforeClass
    public static void startServer() {
        server = ContentServer.start(0);
        System.setProperty("spanishlistening.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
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
