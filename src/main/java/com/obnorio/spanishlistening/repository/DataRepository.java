/*
 * Implements DataManager by handing settings calls to SettingsStore, remote fetches to ApiService
 * and local reads and writes to RxDatabaseApi, returning each delegate's value or stream
 * unchanged. Only the audio methods carry their own logic. downloadSong copies the conversation's
 * URL into its file and then sets the download flag to 1, and deleteSong removes the file and sets
 * it to 0. In both, the flatMap runs the database update only after the file step has finished
 * without throwing. getAudioSource prefers the local file and falls back to the remote URL.
 */
package com.obnorio.spanishlistening.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApi;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.response.ResponseData;
import com.obnorio.spanishlistening.network.ApiService;
import com.obnorio.spanishlistening.preferences.SettingsStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * DataManager over the settings store, the content API and the local database. Audio downloads are
 * kept under {@code <filesDir>/audio}, one file per conversation.
 */
public class DataRepository implements DataManager {
    /**
     * Used for the app's files directory, which holds the audio folder, and for string resources.
     */
    private final Context context;
    private final RxDatabaseApi rxDatabaseApi;
    private final SettingsStore settingsStore;
    private final ApiService apiService;

    /** gson is unused: DaggerAppComponent passes it, ApiService does the parsing. */
    public DataRepository(Context context, RxDatabaseApi rxDatabaseApi, SettingsStore settingsStore,
                          ApiService apiService, Gson gson) {
        this.context = context;
        this.rxDatabaseApi = rxDatabaseApi;
        this.settingsStore = settingsStore;
        this.apiService = apiService;
    }

    @Override
    public int getTextSize() {
        return settingsStore.getFontSize();
    }

    @Override
    public void setTextSize(int size) {
        settingsStore.setFontSize(size);
    }

    @Override
    public String getUpgradeTitle() {
        return context.getString(R.string.upgrade_title);
    }

    @Override
    public boolean isSpeakEnabled() {
        return settingsStore.isSpeakEnabled();
    }

    @Override
    public void setSpeakEnabled(boolean enabled) {
        settingsStore.setSpeakEnabled(enabled);
    }

    @Override
    public int getSpeakSettings() {
        return settingsStore.getSpeakSpeed();
    }

    @Override
    public void setSpeakSettings(int speed) {
        settingsStore.setSpeakSpeed(speed);
    }

    @Override
    public boolean isNotificationEnabled() {
        return settingsStore.isNotificationEnabled();
    }

    @Override
    public void setNotification(boolean enabled) {
        settingsStore.setNotification(enabled);
    }

    @Override
    public boolean isHeadset() {
        return settingsStore.isHeadset();
    }

    @Override
    public void setHeadset(boolean enabled) {
        settingsStore.setHeadset(enabled);
    }

    @Override
    public boolean isNightMode() {
        return settingsStore.isNightMode();
    }

    @Override
    public void setNightMode(boolean enabled) {
        settingsStore.setNightMode(enabled);
    }

    @Override
    public boolean isRemoveAds() {
        return settingsStore.isRemoveAds();
    }

    @Override
    public Observable<ResponseData<List<Lesson>>> fetchLessons(int level, int series) {
        // The API stream is returned as is; nothing here stores the result, so persisting lessons
        // is a separate call to saveLessons.
        return apiService.getLessons(level, series);
    }

    @Override
    public Observable<ResponseData<List<Sentence>>> fetchSentences(int conversationId) {
        return apiService.getSentences(conversationId);
    }

    @Override
    public Observable<ResponseData<List<Vocabulary>>> fetchVocabularies(int lessonId) {
        return apiService.getVocabularies(lessonId);
    }

    @Override
    public Observable<ResponseData<List<VocabularyBuilding>>> fetchVocabularyBuildings(int lessonId) {
        return apiService.getVocabularyBuildings(lessonId);
    }

    @Override
    public Flowable<Boolean> saveLessons(List<Lesson> lessons) {
        // The Boolean comes from RxDatabaseApi unchanged; this class adds no retry or error
        // handling.
        return rxDatabaseApi.insertLessons(lessons);
    }

    @Override
    public Flowable<List<Lesson>> getLessons(int level, int series) {
        return rxDatabaseApi.getLessonsByLevelAndSeries(level, series);
    }

    @Override
    public Flowable<List<Lesson>> getPlaylistLessons() {
        return rxDatabaseApi.getPlaylistLessons();
    }

    @Override
    public Flowable<Boolean> updateBookmark(int lessonId, int bookmark) {
        return rxDatabaseApi.updateBookmark(lessonId, bookmark);
    }

    @Override
    public Flowable<List<Song>> getSongsByLevel(int level) {
        return rxDatabaseApi.getSongsByLevel(level);
    }

    @Override
    public Flowable<List<Song>> getDownloadedSongs() {
        return rxDatabaseApi.getDownloadedSongs();
    }

    @Override
    public Flowable<Boolean> saveSentences(List<Sentence> sentences) {
        return rxDatabaseApi.insertSentences(sentences);
    }

    @Override
    public Flowable<List<Sentence>> getSentences(int conversationId) {
        return rxDatabaseApi.getSentences(conversationId);
    }

    @Override
    public Flowable<Boolean> saveVocabularies(List<Vocabulary> vocabularies) {
        return rxDatabaseApi.insertVocabularies(vocabularies);
    }

    @Override
    public Flowable<List<Vocabulary>> getVocabularies(int lessonId) {
        return rxDatabaseApi.getVocabularies(lessonId);
    }

    @Override
    public Flowable<Boolean> saveVocabularyBuildings(List<VocabularyBuilding> buildings) {
        return rxDatabaseApi.insertVocabularyBuildings(buildings);
    }

    @Override
    public Flowable<List<VocabularyBuilding>> getVocabularyBuildings(int lessonId) {
        return rxDatabaseApi.getVocabularyBuildings(lessonId);
    }

    /**
     * The flag goes through updateDownload, whose statement sets conversation.download for the
     * conversation id given. Nothing is marked when the GET fails.
     */
    @Override
    public Flowable<Boolean> downloadSong(final Song song) {
        // fromCallable runs the blocking HTTP and file work on the subscribing thread, so
        // subscribers must choose a background scheduler.
        return Flowable.fromCallable(() -> {
            // The target comes from getAudioFile, so the same conversation id always writes to the
            // same file, replacing any earlier download.
            download(song.audio, getAudioFile(song));
            return true;
        }).flatMap(done -> rxDatabaseApi.updateDownload(song.conversation_id, 1));
    }

    @Override
    public Flowable<Boolean> deleteSong(final Song song) {
        // Like downloadSong, this only runs when subscribed, and the database update waits for the
        // file step.
        return Flowable.fromCallable(() -> {
            File file = getAudioFile(song);
            // A file that is already absent counts as deleted, so the flag is still reset to 0.
            // Only an existing file that cannot be removed errors the stream and skips the update.
            if (file.exists() && !file.delete()) {
                throw new IOException("Cannot delete " + file);
            }
            return true;
        }).flatMap(done -> rxDatabaseApi.updateDownload(song.conversation_id, 0));
    }

    @Override
    public File getAudioFile(Song song) {
        // Example: conversation_id 42 gives <filesDir>/audio/42.mp3. Songs that share a
        // conversation id share one file.
        return new File(new File(context.getFilesDir(), "audio"), song.conversation_id + ".mp3");
    }

    @Override
    public String getAudioSource(Song song) {
        File file = getAudioFile(song);
        // When no file exists this returns song.audio as is, which may be a remote URL or null.
        return file.exists() ? file.getAbsolutePath() : song.audio;
    }

    /**
     * Writes into a ".part" file first and renames it at the end, so a failed GET never leaves a
     * partial file under the name getAudioSource looks for.
     */
    private static void download(String url, File target) throws IOException {
        // Fails before any directory is created or connection opened.
        if (url == null || url.isEmpty()) {
            throw new IOException("No audio URL");
        }
        File dir = target.getParentFile();
        // mkdirs is only tried when the directory is absent. Its false result means the directory
        // still could not be made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Example: 42.mp3 downloads into 42.mp3.part in the same directory, so the final rename
        // stays within one directory.
        File part = new File(dir, target.getName() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Timeouts are in milliseconds: 15 s to connect, and 30 s for each read to wait for
            // data.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // getResponseCode sends the request. Dividing by 100 keeps only 200 to 299: 304 gives
            // 3 and 404 gives 4, so both are rejected.
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // try-with-resources closes both streams, flushing the part file, before the rename
            // below.
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at end of stream. Each write uses
                // only the bytes actually read.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            // Removes whatever was written when the HTTP check or the copy fails, then rethrows
            // the same exception.
            part.delete();
            throw e;
        } finally {
            // Runs on both the success path and the failure path.
            connection.disconnect();
        }
        // When the rename fails, the part file is removed and the call throws, so downloadSong
        // does not set the flag.
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("Cannot write " + target);
        }
    }
}
