package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.ui.conversation.TipFactory;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The speak page of a lesson's conversation, and the rules its list rests on. */
public class SpeakTest extends LessonPagesSupport {
    private static final String FIRST = "Buenos días, ¿qué desea?";

    private RecyclerView openSpeakPage() {
        openLesson("En el café");
        RecyclerView list = speakList();
        waitUntil("the sentences of the playing conversation", () -> texts(list).contains(FIRST));
        return list;
    }

    @Test
    public void speakPageListsPlaysTranslatesAndRecords() {
        startApp();
        RecyclerView list = openSpeakPage();
        String word = activity.getString(R.string.show_translation);
        assertEquals(Arrays.asList("Camarero", FIRST, word, "Ana", "Un café con leche, por favor.", word,
                "Camarero", "¿Algo más?", word), texts(list));
        assertEquals(TipFactory.createTip(false).getText(), ShadowToast.getTextOfLatestToast());
        SpeakFragment speak = showPage(ConversationAdapter.PAGE_SPEAK, SpeakFragment.class);
        assertTrue(speak.getTranscriptHtml("Pedir un café")
                .contains("<p><strong>Ana<br/></strong>Un café con leche, por favor.</p>"));

        sentenceRow(list, 1).itemLayout.performClick();
        idle();
        assertEquals(4000, player().getPosition(), 250);
        assertTrue(player().isPlaying());

        sentenceRow(list, 0).iconImage.performClick();
        assertFalse(texts(list).contains("Good morning, what would you like?"));
        idle();
        assertTrue(texts(list).contains("Good morning, what would you like?"));
        sentenceRow(list, 0).iconImage.performClick();
        idle();
        assertFalse(texts(list).contains("Good morning, what would you like?"));

        // a long press starts recording: playback pauses, the row is marked, a tap no longer seeks
        assertTrue(sentenceRow(list, 2).itemLayout.performLongClick());
        idle();
        assertFalse(player().isPlaying());
        assertEquals(ContextCompat.getColor(activity, R.color.high_light_text),
                sentenceRow(list, 2).sentenceText.getCurrentTextColor());
        int position = player().getPosition();
        sentenceRow(list, 0).itemLayout.performClick();
        idle();
        assertEquals(position, player().getPosition());
        assertFalse(player().isPlaying());
    }

    @Test
    public void secondOpenListsSentencesFromCacheWithServerStopped() {
        startApp();
        openSpeakPage();
        activity.onBackPressed();
        stopContentServer();
        openSpeakPage();
    }

    /**
     * SpeakViewModel: a non-empty result replaces the list; a failed fetch, or a page the server
     * holds no sentences for, keeps the old list, and that page is asked for once.
     */
    @Test
    public void newSentencesReplaceTheListAndNoneKeepIt() throws IOException {
        startApp();
        RecyclerView list = openSpeakPage();
        player().next();
        waitUntil("the next conversation's sentences", () -> texts(list).contains("¿Tienen tarta de chocolate?"));
        assertFalse(texts(list).contains(FIRST));

        try {
            // a server that takes the request and closes it unanswered
            try (ServerSocket silent = apiServer()) {
                player().next();
                waitUntil("the request for conversation 103", () -> request(silent, null).contains("conversationId=103"));
                idle();
                assertTrue(texts(list).contains("¿Tienen tarta de chocolate?"));
            }
            // a server that holds no sentences for conversation 103
            try (ServerSocket empty = apiServer()) {
                player().previous();
                player().next();
                waitUntil("the request for conversation 103", () -> request(empty, "{\"data\":[]}").contains("conversationId=103"));
                for (int i = 0; i < 25; i++) {
                    idle();
                    assertEquals("", request(empty, null));
                }
                assertTrue(texts(list).contains("¿Tienen tarta de chocolate?"));
            }
        } finally {
            System.setProperty("spanishlistening.api.base", server.baseUrl());
        }
    }

    /** A loopback server that the API base points at; the test answers its requests itself. */
    private static ServerSocket apiServer() throws IOException {
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.setSoTimeout(20);
        System.setProperty("spanishlistening.api.base", "http://127.0.0.1:" + socket.getLocalPort() + "/spanish_listen/");
        return socket;
    }

    /** The highlighted sentence is the one whose start time ≤ position < next start time. */
    @Test
    public void playingSentenceIsHighlighted() {
        startApp();
        RecyclerView list = openSpeakPage();
        // the list follows the player every 250 ms, so positions stand up to 250 ms before a bound
        int[][] positionToRow = {{8000, 2}, {3700, 0}, {4000, 1}, {7700, 1}, {11500, 2}, {0, 0}};
        for (int[] expected : positionToRow) {
            player().seekTo(expected[0]);
            idle(250);
            for (int row = 0; row < 3; row++) {
                assertEquals(expected[0] + " ms, row " + row, row == expected[1], highlighted(list, row));
            }
        }
    }

    /** The next request's first line ("" when none comes), answered with body unless it is null. */
    private static String request(ServerSocket server, String body) {
        try (Socket socket = server.accept()) {
            socket.setSoTimeout(5000);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            String line = in.readLine();
            if (body != null) {
                while (!in.readLine().isEmpty()) {
                    // the request's headers
                }
                socket.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Type: application/json\r\n\r\n" + body)
                        .getBytes(StandardCharsets.UTF_8));
            }
            return line;
        } catch (SocketTimeoutException e) {
            return "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
