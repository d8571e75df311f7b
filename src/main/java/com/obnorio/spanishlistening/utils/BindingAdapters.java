package com.obnorio.spanishlistening.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.common.adapter.DownloadAdapter;
import com.obnorio.spanishlistening.common.adapter.LessonAdapter;
import com.obnorio.spanishlistening.common.adapter.SongAdapter;
import com.obnorio.spanishlistening.common.adapter.VocabularyAdapter;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.model.api.VocabularyItem;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Static helpers the bindings call. Every list setter accepts null (no view model yet) and acts
 * only when the RecyclerView's adapter is the class it fills.
 */
public final class BindingAdapters {

    private static final int TIMEOUT_MS = 15000;

    /**
     * Daemon threads, so pending loads never keep a JVM (tests) alive.
     */
    private static final ExecutorService IMAGE_EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> IMAGE_CACHE = new LruCache<>(32);
    /**
     * The url each view last asked for (main thread only), so a late result for a recycled row is
     * dropped.
     */
    private static final Map<ImageView, String> REQUESTED = new WeakHashMap<>();

    private BindingAdapters() {
    }

    public static void setSeekBarTint(SeekBar seekBar, int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        seekBar.setProgressTintList(tint);
        seekBar.setThumbTintList(tint);
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    public static void setToolbarElevation(Toolbar toolbar, float elevation) {
        ViewCompat.setElevation(toolbar, elevation);
    }

    public static void setTabLayoutElevation(TabLayout tabLayout, float elevation) {
        ViewCompat.setElevation(tabLayout, elevation);
    }

    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        layout.setRefreshing(refreshing);
    }

    public static void setLessons(RecyclerView recyclerView, List<Lesson> lessons) {
        if (recyclerView.getAdapter() instanceof LessonAdapter) {
            ((LessonAdapter) recyclerView.getAdapter()).setLessons(lessons);
        }
    }

    /**
     * The download list's songs.
     */
    public static void setItems(RecyclerView recyclerView, List<Song> songs) {
        if (recyclerView.getAdapter() instanceof DownloadAdapter) {
            ((DownloadAdapter) recyclerView.getAdapter()).setSongs(songs);
        }
    }

    /**
     * The play queue's songs.
     */
    public static void setSongs(RecyclerView recyclerView, List<Song> songs) {
        if (recyclerView.getAdapter() instanceof SongAdapter) {
            ((SongAdapter) recyclerView.getAdapter()).setSongs(songs);
        }
    }

    public static void setVocabularyItems(RecyclerView recyclerView, List<VocabularyItem> items) {
        if (recyclerView.getAdapter() instanceof VocabularyAdapter) {
            ((VocabularyAdapter) recyclerView.getAdapter()).setItems(items);
        }
    }

    public static void loadImage(ImageView view, String url) {
        loadUrl(view, url);
    }

    public static void setImageUrl(ImageView view, String url) {
        loadUrl(view, url);
    }

    /**
     * Shows the placeholder (kept when the url is empty or the load fails), then the bitmap
     * fetched from url on a background thread. A cached bitmap is set at once. Main thread only.
     */
    private static void loadUrl(final ImageView view, final String url) {
        REQUESTED.put(view, url);
        Bitmap cached = StringUtils.isEmpty(url) ? null : IMAGE_CACHE.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageResource(R.drawable.ic_placeholder);
        if (StringUtils.isEmpty(url)) {
            return;
        }
        IMAGE_EXECUTOR.execute(() -> {
            final Bitmap bitmap = download(url);
            if (bitmap == null) {
                return;
            }
            MAIN_HANDLER.post(() -> {
                IMAGE_CACHE.put(url, bitmap);
                // Skipped when the view has since been given another url.
                if (url.equals(REQUESTED.get(view))) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    /**
     * Null when the url cannot be read or is not an image.
     */
    private static Bitmap download(String url) {
        URLConnection connection = null;
        try {
            connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            LogUtils.log("Image load failed: " + url + " " + e);
            return null;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
