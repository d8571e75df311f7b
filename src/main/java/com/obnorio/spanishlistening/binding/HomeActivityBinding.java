/*
 * Keeps the home screen's views in step with a HomeViewModel: the toolbar title, a bottom player
 * bar with the current song's image and name, and a play button whose icon follows the playing
 * state. Changes to three observables (title, song, isPlaying) each set a bit in dirtyFlags and
 * ask for a rebind, and so does replacing the view model. executeBindings then takes and clears
 * those bits and refreshes only the views whose inputs changed. Clicks on the bar and the three
 * player buttons come back through onClick with a numeric source id and are passed to the view
 * model when one is set.
 */
package com.obnorio.spanishlistening.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.ui.home.HomeViewModel;
import com.obnorio.spanishlistening.utils.BindingAdapters;
import com.obnorio.spanishlistening.utils.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class HomeActivityBinding extends HomeBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These five views are looked up by resource id and land at slots 9 to 13 of the array
        // built by mapBindings. The constructor casts each slot to a view type, so these slot
        // numbers and those casts must agree.
        sViewsWithIds.put(R.id.layout_holder, 9);
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.bottom_navigation, 12);
        sViewsWithIds.put(R.id.navigation_view, 13);
    }

    /**
     * Each click listener wraps this binding with a fixed source id (bar 1, forward 2, play 3,
     * rewind 4), and onClick switches on that id.
     */
    private final View.OnClickListener playListener;
    private final CircleImageView songImage;
    private final ImageView forwardButton;
    private final android.view.View.OnClickListener rewindListener;
    private final android.view.View.OnClickListener forwardListener;
    private final android.view.View.OnClickListener playerBarListener;
    /**
     * Pending work as bits: 1 title, 2 song, 4 isPlaying, 8 view model replaced, 16 full refresh.
     * It is read and written only while holding the binding's lock.
     */
    private long dirtyFlags;
    private final ImageView playButton;
    private final ImageView rewindButton;

    public HomeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built before delegating because the super constructor call needs views
        // from it, and Java allows no statement before that call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the registration ids 0 to 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[10]
                , (BottomNavigationView) bindings[12]
                , (LinearLayout) bindings[3]
                , (DrawerLayout) bindings[0]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[5]
                , (NavigationView) bindings[13]
                , (TabLayout) bindings[2]
                , (Toolbar) bindings[1]
                , (ViewPager) bindings[11]
        );
        this.dirtyFlags = -1L;
        this.bottomLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.songImage = (CircleImageView) bindings[4];
        this.songImage.setTag(null);
        this.forwardButton = (ImageView) bindings[6];
        this.forwardButton.setTag(null);
        this.playButton = (ImageView) bindings[7];
        this.playButton.setTag(null);
        this.rewindButton = (ImageView) bindings[8];
        this.rewindButton.setTag(null);
        this.songNameText.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        this.playListener = new ClickListener(this, 3);
        this.rewindListener = new ClickListener(this, 4);
        this.forwardListener = new ClickListener(this, 2);
        this.playerBarListener = new ClickListener(this, 1);
        // Schedules a first pass, so every view is bound once even before a view model is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because bit 16 alone is enough: every section mask in
            // executeBindings (25, 26, 28 and 16) includes it.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    private boolean onChangeSong(ObservableField<Song> v, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIsPlaying(ObservableBoolean v, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> v, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 song, 2 isPlaying. Each
        // handler sets its bit only for BR._all, which is what ObservableField and
        // ObservableBoolean report on set. Each handler returns whether it set the bit.
        switch (localFieldId) {
            case 0:
                return this.onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeSong((ObservableField<Song>) object, fieldId);
            case 2:
                return this.onChangeIsPlaying((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than viewModel, so the caller knows this binding does not
        // hold that variable. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            this.setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Accepts null. Bit 8 makes the next pass re-read all three observables from the new model and
     * move the registrations to them. A null model therefore clears the title, hides the player
     * bar and shows the play icon.
     */
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        boolean viewModelNonNull2;
        boolean viewModelNonNull3;
        boolean viewModelNonNull4;
        boolean viewModelNonNull1;
        viewModelNonNull1 = false;
        switch (sourceId) {
            case 1:
                viewModelNonNull1 = this.viewModel != null;
                if (viewModelNonNull1) {
                    this.viewModel.onPlayerBarClick(callbackArg);
                }

                return;
            case 2:
                viewModelNonNull4 = this.viewModel != null;
                if (viewModelNonNull4) {
                    this.viewModel.onForwardClick();
                }

                return;
            case 3:
                viewModelNonNull3 = this.viewModel != null;
                if (viewModelNonNull3) {
                    this.viewModel.onPlayPauseClick();
                }

                return;
            case 4:
                viewModelNonNull2 = this.viewModel != null;
                if (viewModelNonNull2) {
                    this.viewModel.onRewindClick();
                }

                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HomeViewModel viewModel = this.viewModel;

        String locSongImage = null;
        Drawable playButtonDrawable = null;
        int bottomLayoutVisibility = 0;
        String songTitle = null;
        boolean songMissing = false;
        Song song = null;

        // 31 is the union of the five input bits. Each section below runs when its own input, bit
        // 8 or bit 16 is set. For example, a song change alone (2) matches 26 but not 25 or 28, so
        // only the song views are touched.
        if ((31L & dirtyFlags) != 0) {

            if ((dirtyFlags & 25L) != 0) {
                ObservableField<String> locTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    locTitle = viewModel.title;
                }
                // Re-registers slot 0 on whichever title field is current, so the listener follows
                // a replaced view model. A null field leaves slot 0 with nothing to watch.
                this.updateRegistration(0, locTitle);

                if (locTitle != null) {
                    // read viewModel.title.get()
                    songTitle = locTitle.get();
                }
            }
            if ((dirtyFlags & 26L) != 0) {
                ObservableField<Song> locSong = null;
                if (viewModel != null) {
                    // read viewModel.song
                    locSong = viewModel.song;
                }
                this.updateRegistration(1, locSong);

                if (locSong != null) {
                    // read viewModel.song.get()
                    song = locSong.get();
                }

                // A missing model, song field or song value hides the whole bar. Bits 32/64 and
                // 128/256 record the branch on the local copy only, and bit 32 later permits the
                // name to be read.
                songMissing = song == null;
                if (songMissing) {
                    dirtyFlags |= 64L | 256L;
                } else {
                    dirtyFlags |= 32L | 128L;
                }

                if (song != null) {
                    // read viewModel.song.get().image
                    locSongImage = song.image;
                }

                bottomLayoutVisibility = songMissing ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 28L) != 0) {
                ObservableBoolean locIsPlaying = null;
                if (viewModel != null) {
                    // read viewModel.isPlaying
                    locIsPlaying = viewModel.isPlaying;
                }
                this.updateRegistration(2, locIsPlaying);

                // A missing isPlaying field counts as not playing, so the play icon is chosen.
                boolean songIsPlaying = locIsPlaying != null ? locIsPlaying.get() : false;
                if (songIsPlaying) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }

                playButtonDrawable = AppCompatResources.getDrawable(playButton.getContext(),
                        songIsPlaying ? R.drawable.ic_pause_gray : R.drawable.ic_play_gray);
            }
        }

        // read viewModel.song.get().name
        String locSongName = (dirtyFlags & 32L) != 0 && song != null ? song.name : null;
        // A present song gives its name. A missing song gives an empty string so old text is
        // cleared. With no song input in this pass the value is null, and it is not used because
        // the text is set only under the same mask.
        if ((dirtyFlags & 26L) != 0) {
            if (songMissing) {
                locSongName = "";
            }
        } else {
            locSongName = null;
        }

        // Listeners and elevation depend on no observable, so they are applied only on a full
        // refresh, which the constructor triggers.
        if ((dirtyFlags & 16L) != 0) {
            this.bottomLayout.setOnClickListener(this.playerBarListener);
            this.forwardButton.setOnClickListener(this.forwardListener);
            this.playButton.setOnClickListener(this.playListener);
            this.rewindButton.setOnClickListener(this.rewindListener);
            BindingAdapters.setTabLayoutElevation(this.tabLayout,
                    this.tabLayout.getResources().getDimension(R.dimen.elevation));
            BindingAdapters.setToolbarElevation(this.toolbar,
                    this.toolbar.getResources().getDimension(R.dimen.elevation));
        }
        if ((dirtyFlags & 26L) != 0) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            // When the song is missing this passes a null image path and an empty name, while the
            // bar itself is GONE.
            BindingAdapters.loadImage(this.songImage, locSongImage);
            TextViewBindingAdapter.setText(this.songNameText, locSongName);
        }
        if ((dirtyFlags & 28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
        }
        if ((dirtyFlags & 25L) != 0) {
            // A null title, from a missing model or field, is passed to the toolbar as is.
            this.toolbar.setTitle(songTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit, including one set during a running pass, keeps this true until the next
        // executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
