/*
 * Covers downloading and deleting conversation 101 from the avatar page of "En el café". Each
 * outcome is read from two places: the audio file under the app's files directory and the download
 * column of the conversation row in the app's SQLite database. A second press of the same Download
 * button deletes. One test lists and unlists the download on the downloads tab. Another plays the
 * download from its file after the server's audio URLs are made to fail, and the last starts a
 * download against a replaced server and expects nothing left behind.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/**
 * Download and delete on the avatar page, the downloads screen, playing a download
 * with the content server stopped, and a download that fails.
 */
public class DownloadTest extends ConversationTestSupport {

    /**
     * The downloads tab's text when nothing is downloaded.
     */
    private static final String EMPTY = "No downloaded conversations yet.";

    @Test
    public void downloadsScreenListsWhatTheAvatarPageDownloadsUntilDeleted() {
        startApp();
        bottomNavigation(R.id.nav_download);
        waitUntil("the empty state", () -> texts(decor()).contains(EMPTY));
        bottomNavigation(R.id.nav_home);

        click(avatarPage(), "Download");
        // The file and the flag must both be in place; the test polls until they are.
        waitUntil("the download", () -> audioFile(101).exists() && downloadFlag(101) == 1);
        pressBack();
        bottomNavigation(R.id.nav_download);
        waitUntil("the downloaded row", () -> texts(decor()).contains("Pedir un café"));
        assertFalse(texts(decor()).contains(EMPTY));
        // Only the downloaded conversation is listed, not its sibling 102.
        assertFalse(texts(decor()).contains("Un pastel, por favor"));

        bottomNavigation(R.id.nav_home);
        click(avatarPage(), "Download");
        waitUntil("the delete", () -> !audioFile(101).exists() && downloadFlag(101) == 0);
        pressBack();
        bottomNavigation(R.id.nav_download);
        waitUntil("the empty state again", () -> texts(decor()).contains(EMPTY));
    }

    @Test
    public void downloadPlaysFromItsFileWithTheServerStopped() throws Exception {
        startApp();
        click(avatarPage(), "Download");
        waitUntil("the download", () -> audioFile(101).exists() && downloadFlag(101) == 1);
        replaceContentServer();
        registerAudio(audioFile(101).getAbsolutePath());

        pressBack();
        bottomNavigation(R.id.nav_download);
        waitUntil("the downloaded row", () -> texts(decor()).contains("Pedir un café"));
        // Pausing first makes the tap on the row the thing that starts playback.
        player().pause();
        click(decor(), "Pedir un café");
        assertEquals(Integer.valueOf(101), playing());
        assertTrue(player().isPlaying());
        // 12000 ms is the length of the audio registered for the downloaded file's path, so
        // playback came from the file.
        assertEquals(12000, player().getDuration());
    }

    @Test
    public void failedDownloadLeavesNoFileAndNoFlag() throws Exception {
        startApp();
        View avatar = avatarPage();
        replaceContentServer();
        click(avatar, "Download");
        // Either outcome ends the wait, a stored flag or a log line containing "failed" under the
        // AvatarViewModel tag, so the assertions below decide which one happened.
        waitUntil("the download ends", () -> downloadFlag(101) == 1 || ShadowLog
                .getLogsForTag("AvatarViewModel").stream().anyMatch(log -> log.msg.contains("failed")));
        assertFalse(audioFile(101).exists());
        // No leftover file with ".part" appended to its path may exist either.
        assertFalse(new File(audioFile(101).getPath() + ".part").exists());
        assertEquals(0, downloadFlag(101));
    }

    private View avatarPage() {
        return page(openLesson("En el café"), AvatarFragment.class).requireView();
    }

    /** Stops the content server: its audio URLs fail from now on; a new one serves the API. */
    private static void replaceContentServer() throws Exception {
        // Every server audio URL is made to throw in ShadowMediaPlayer, so only local audio can
        // play; the API is then served by a fresh server.
        for (String url : audioUrls()) {
            ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("server stopped"));
        }
        stopContentServer();
        restartContentServer();
    }

    /** The conversation's stored download flag. */
    private int downloadFlag(int conversationId) {
        // Reads straight from the app's database file with raw SQL in read-only mode; the try
        // block closes both the cursor and the database.
        String path = activity.getDatabasePath("spanish_listening.db").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT download FROM conversation WHERE conversation_id = ?",
                     new String[] {String.valueOf(conversationId)})) {
            // A missing row fails here instead of reading from an empty cursor.
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }
}
