/*
 * Exercises the app's DataManager against the content server the started app talks to and the Room
 * database behind it. Each test starts the app first and keeps its DataManager. Network calls go
 * through fetch, which unwraps the ResponseData payload; database reads go through get from
 * HomeScreenSupport. Both run on an io thread and block for the first item. The tests cover what
 * the API returns and how it fails once the server stops, lessons saved and read back with their
 * bookmark, status and download updates on a separate in-memory database, and round trips of
 * sentences and vocabulary.
 */
package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.local.db.AppDatabase;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApi;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApiImpl;
import com.obnorio.spanishlistening.data.model.api.Building;
import com.obnorio.spanishlistening.data.model.api.Conversation;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.data.model.api.Vocabulary;
import com.obnorio.spanishlistening.data.model.api.VocabularyBuilding;
import com.obnorio.spanishlistening.data.model.api.Word;
import com.obnorio.spanishlistening.data.model.response.ResponseData;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The data layer (DataManager: cache and settings) and the content API behind it, as the started
 * app wires them.
 */
public class DataManagerTest extends HomeScreenSupport {
    private DataManager dm;

    @Before
    public void startTheApp() {
        startApp();
        dm = dataManager();
    }

    /**
     * Blocks the test thread until the call's first response; an error from the call is rethrown
     * by blockingFirst and fails the test.
     */
    private static <T> T fetch(Observable<ResponseData<T>> call) {
        return call.subscribeOn(Schedulers.io()).blockingFirst().getData();
    }

    @Test
    public void contentApiGivesWhatWasAskedForAndNothingElse() {
        // Asking for 2, 2 gives exactly lessons 7 and 8, in that order.
        assertEquals(Arrays.asList(7, 8), ids(fetch(dm.fetchLessons(2, 2))));
        List<String> sentenceIds = new ArrayList<>();
        // Each sentence is rendered as conversationId:sentenceId, so 701 must yield three
        // sentences that all belong to it.
        for (Sentence sentence : fetch(dm.fetchSentences(701))) {
            sentenceIds.add(sentence.getConversationId() + ":" + sentence.getSentenceId());
        }
        assertEquals(Arrays.asList("701:7011", "701:7012", "701:7013"), sentenceIds);
        assertEquals("11 1,2,3|12 4,5|", vocabularies(fetch(dm.fetchVocabularies(1))));
        assertEquals("11 1,2|", buildings(fetch(dm.fetchVocabularyBuildings(1))));

        // Unknown ids give an empty list rather than an error.
        assertTrue(fetch(dm.fetchLessons(3, 1)).isEmpty());
        assertTrue(fetch(dm.fetchSentences(999)).isEmpty());
        assertTrue(fetch(dm.fetchVocabularies(999)).isEmpty());
        assertTrue(fetch(dm.fetchVocabularyBuildings(999)).isEmpty());

        stopContentServer();
        // test() records the outcome instead of throwing; after the terminal event, the stream
        // must have sent no value and exactly one error.
        TestObserver<?> stopped = dm.fetchSentences(701).subscribeOn(Schedulers.io()).test();
        stopped.awaitTerminalEvent();
        stopped.assertNoValues();
        assertEquals(1, stopped.errorCount());
    }

    @Test
    public void savedLessonsComeBackByLevelAndSeriesAndKeepTheirBookmark() {
        get(dm.saveLessons(fetch(dm.fetchLessons(2, 1))));
        get(dm.saveLessons(fetch(dm.fetchLessons(2, 2))));
        // Two series are saved and one is read back, so the read must filter on both arguments.
        List<Lesson> series1 = get(dm.getLessons(2, 1));
        assertEquals(Arrays.asList(5, 6), ids(series1));
        assertEquals(Arrays.asList(7, 8), ids(get(dm.getLessons(2, 2))));
        assertTrue(get(dm.getLessons(3, 1)).isEmpty());
        assertEquals("En el aeropuerto", series1.get(0).getTitle());
        List<Integer> conversations = new ArrayList<>();
        for (Conversation conversation : series1.get(0).getConversations()) {
            conversations.add(conversation.getConversationId());
        }
        assertEquals(Arrays.asList(501, 502), conversations);

        get(dm.updateBookmark(5, 1));
        // Bookmark 1 on lesson 5 puts that lesson, and only it, on the playlist.
        assertEquals(Collections.singletonList(5), playlistIds());
        get(dm.saveLessons(fetch(dm.fetchLessons(2, 1))));
        // Saving the same fetched lessons again leaves the stored bookmark and the playlist as
        // they were.
        assertEquals(1, get(dm.getLessons(2, 1)).get(0).getBookmark());
        assertEquals(Collections.singletonList(5), playlistIds());
    }

    /** Each DAO update writes its own row: a lesson's status, a conversation's download flag. */
    @Test
    public void lessonStatusAndDownloadFlagAreWrittenToTheirOwnRows() {
        // A separate in-memory database keeps these writes out of the app's own; it is closed at
        // the end.
        AppDatabase db = Room.inMemoryDatabaseBuilder(activity, AppDatabase.class).build();
        RxDatabaseApi api = new RxDatabaseApiImpl(db, null);
        get(api.insertLessons(fetch(dm.fetchLessons(2, 1))));
        get(api.updateLessonStatus(5, Lesson.StatusLesson.COMPLETE));
        get(api.updateDownload(501, 1));
        // Status and flag are read back from the rows they were written to: lesson 5 and
        // conversation 501 only.
        assertEquals(Integer.valueOf(Lesson.StatusLesson.COMPLETE), get(api.getLessonStatus(5)));
        List<Song> downloaded = get(api.getDownloadedSongs());
        assertEquals(1, downloaded.size());
        assertEquals(501, downloaded.get(0).conversation_id);
        db.close();
    }

    @Test
    public void sentencesAndVocabularyComeBackAsSaved() {
        List<Sentence> sentences = fetch(dm.fetchSentences(501));
        get(dm.saveSentences(sentences));
        assertEquals(3, sentences.size());
        // The renderer joins every field in list order, so both the content and the order must
        // match what was fetched.
        assertEquals(sentences(sentences), sentences(get(dm.getSentences(501))));
        assertTrue(get(dm.getSentences(502)).isEmpty());

        get(dm.saveVocabularies(fetch(dm.fetchVocabularies(1))));
        get(dm.saveVocabularyBuildings(fetch(dm.fetchVocabularyBuildings(1))));
        List<Vocabulary> vocabularies = get(dm.getVocabularies(1));
        assertEquals("11 1,2,3|12 4,5|", vocabularies(vocabularies));
        assertEquals("Bebidas", vocabularies.get(0).getName());
        // Word index 1 of group 11 checks that a group's words keep their text and translation.
        assertEquals("la leche=milk", vocabularies.get(0).getWords().get(1).getWord() + "="
                + vocabularies.get(0).getWords().get(1).getTranslate());
        List<VocabularyBuilding> buildings = get(dm.getVocabularyBuildings(1));
        assertEquals("11 1,2|", buildings(buildings));
        assertEquals("Pedir con cortesía", buildings.get(0).getName());
        assertEquals("Quería un café.", buildings.get(0).getBuildings().get(0).getText());
        assertTrue(get(dm.getVocabularies(2)).isEmpty());
    }

    /**
     * One entry per sentence: id, conversation id, name, text, translation and start time,
     * separated by spaces and ended by a bar.
     */
    private static String sentences(List<Sentence> list) {
        StringBuilder out = new StringBuilder();
        for (Sentence s : list) {
            out.append(s.getSentenceId()).append(' ').append(s.getConversationId()).append(' ')
                    .append(s.getName()).append(' ').append(s.getText()).append(' ')
                    .append(s.getTranslate()).append(' ').append(s.getStartTime()).append('|');
        }
        return out.toString();
    }

    /** "vocabularyId wordId,wordId|" per group. */
    private static String vocabularies(List<Vocabulary> list) {
        StringBuilder out = new StringBuilder();
        for (Vocabulary vocabulary : list) {
            out.append(vocabulary.getVocabularyId()).append(' ');
            for (Word word : vocabulary.getWords()) {
                out.append(word.getWordId()).append(',');
            }
            // Drops the trailing comma, so group 12 with words 4 and 5 becomes "12 4,5" before its
            // bar; for a group with no words it drops the space after the id instead.
            out.setLength(out.length() - 1);
            out.append('|');
        }
        return out.toString();
    }

    /**
     * Same shape as vocabularies, with building ids in place of word ids: "11 1,2|" is group 11
     * holding buildings 1 and 2.
     */
    private static String buildings(List<VocabularyBuilding> list) {
        StringBuilder out = new StringBuilder();
        for (VocabularyBuilding group : list) {
            out.append(group.getVocabularyId()).append(' ');
            for (Building building : group.getBuildings()) {
                out.append(building.getBuildingId()).append(',');
            }
            out.setLength(out.length() - 1);
            out.append('|');
        }
        return out.toString();
    }
}
