package com.obnorio.spanishlistening.ui.conversation.avatar;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obnorio.spanishlistening.common.base.BaseViewModel;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.utils.AudioPlayer;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

import io.reactivex.Flowable;

/**
 * The avatar page (item_conversation) of the conversation being played: the avatar is drawn from
 * title and the name text shows subtitle, both the conversation name.
 */
public class AvatarViewModel extends BaseViewModel<Object> implements AudioPlayer.Listener {

    private static final String TAG = AvatarViewModel.class.getSimpleName();

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableBoolean downloaded = new ObservableBoolean(false);
    public final ObservableBoolean inPlaylist = new ObservableBoolean(false);
    private AudioPlayer player;
    private Song song;
    /** True while a download or delete runs; download clicks meanwhile are ignored. */
    private boolean downloading = false;
    /** True while a bookmark update runs; playlist clicks meanwhile are ignored. */
    private boolean updatingBookmark = false;

    public AvatarViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * From then on the page follows the player's current song.
     */
    void setPlayer(AudioPlayer player) {
        if (this.player == player) {
            return;
        }
        this.player = player;
        player.addListener(this);
        onPlayerChanged();
    }

    @Override
    public void onPlayerChanged() {
        song = player.getCurrentSong();
        title.set(song != null ? song.name : null);
        subtitle.set(song != null ? song.name : null);
        downloaded.set(song != null && getDataManager().getAudioFile(song).exists());
        inPlaylist.set(song != null && song.bookmark == 1);
    }

    /**
     * Downloads the song, or deletes its file when it is downloaded.
     */
    public void onDownloadClick() {
        final Song target = song;
        if (target == null || downloading) {
            return;
        }
        downloading = true;
        Flowable<Boolean> job = downloaded.get()
                ? getDataManager().deleteSong(target)
                : getDataManager().downloadSong(target);
        getCompositeDisposable().add(job
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(ok -> {
                    downloading = false;
                    if (target == song) {
                        downloaded.set(getDataManager().getAudioFile(target).exists());
                    }
                }, throwable -> {
                    downloading = false;
                    Log.e(TAG, "download/delete failed", throwable);
                }));
    }

    /**
     * Adds the lesson to the playlist (bookmark 1) or removes it (bookmark 0).
     */
    public void onPlaylistClick() {
        final Song target = song;
        if (target == null || updatingBookmark) {
            return;
        }
        updatingBookmark = true;
        final int bookmark = inPlaylist.get() ? 0 : 1;
        getCompositeDisposable().add(getDataManager().updateBookmark(target.lesson_id, bookmark)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(ok -> {
                    updatingBookmark = false;
                    // every queued conversation of the lesson shares the lesson's bookmark
                    for (Song s : player.getQueue()) {
                        if (s.lesson_id == target.lesson_id) {
                            s.bookmark = bookmark;
                        }
                    }
                    target.bookmark = bookmark;
                    if (target == song) {
                        inPlaylist.set(bookmark == 1);
                    }
                }, throwable -> {
                    updatingBookmark = false;
                    Log.e(TAG, "bookmark update failed", throwable);
                }));
    }

    public void onPlayClick() {
        if (player != null) {
            player.togglePlayPause();
        }
    }

    /**
     * Opens the play queue of the ConversationFragment that holds this page.
     */
    public void onNameClick(View view) {
        try {
            Fragment parent = FragmentManager.findFragment(view).getParentFragment();
            if (parent instanceof ConversationFragment) {
                ((ConversationFragment) parent).openPlayQueue();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "name view outside a fragment", e);
        }
    }

    @Override
    protected void onCleared() {
        if (player != null) {
            player.removeListener(this);
        }
        super.onCleared();
    }
}
