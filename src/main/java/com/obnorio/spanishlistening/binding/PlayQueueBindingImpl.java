/*
 * Connects a PlayQueueViewModel to the play queue layout: the repeatOne flag picks the repeat
 * button's icon, the songs list feeds the RecyclerView through BindingAdapters.setSongs, and two
 * click listeners call back into the view model. Observable changes and setViewModel set dirty
 * bits under the instance lock and request a rebind. executeBindings snapshots the bits, re-reads
 * and re-registers only the observables they select, then updates the matching views. Clicks
 * arrive through onClick with a source id and act on whichever view model is set at that moment.
 */
package com.obnorio.spanishlistening.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueViewModel;
import com.obnorio.spanishlistening.utils.BindingAdapters;

/**
 * Binds a PlayQueueViewModel to the repeat button, the close button and the song list. Dirty bits are 1
 * repeatOne, 2 songs, 4 the view model variable and 8 full invalidation. Masks 13 = 8|4|1 and 14 =
 * 8|4|2 select what each change touches.
 */
public class PlayQueueBindingImpl extends PlayQueueBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ImageView repeatButton;
    private final TextView closeButton;
    /**
     * Starts with all bits set; the constructor's invalidateAll then overwrites it with 8.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener repeatClickListener;

    public PlayQueueBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four view slots are mapped: 0 is the root, 1 repeatButton, 2 recyclerView and 3
        // closeButton.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private PlayQueueBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable slots: 0 for the repeatOne flag and 1 for the songs list, matching the
        // cases in onFieldChange.
        super(bindingComponent, view, 2
                , bindings[2] != null ? (RecyclerView) bindings[2] : null);
        this.rootLayout = bindings[0] != null ? (LinearLayout) bindings[0] : null;
        this.rootLayout.setTag((Object) null);
        this.repeatButton = bindings[1] != null ? (ImageView) bindings[1] : null;
        this.repeatButton.setTag((Object) null);
        this.closeButton = bindings[3] != null ? (TextView) bindings[3] : null;
        this.closeButton.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.setRootTag(view);
        // Each ClickListener carries a source id, 2 for the close button and 1 for the repeat
        // button, which onClick uses to pick the action; the listeners are built once and attached
        // only on full invalidation.
        this.closeClickListener = new ClickListener(this, 2);
        this.repeatClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Slot 0 callback: only BR._all marks bit 1 and is reported as handled, so other field ids
     * cause no rebind.
     */
    private boolean onChangeRepeatMode(ObservableBoolean bool, int fieldId) {
        boolean handled;
        if (fieldId == BR._all) {

            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Slot 1 callback: BR._all marks bit 2; any other field id is ignored.
     */
    private boolean onChangeSongs(ObservableList<Song> songList, int fieldId) {
        boolean handled;
        if (fieldId == BR._all) {

            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 8, which every later mask includes, so the listeners,
            // the icon and the list are all reapplied.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeRepeatMode((ObservableBoolean) object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeSongs((ObservableList) object, fieldId);
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((PlayQueueViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(PlayQueueViewModel viewModel) {
        // Stored before bit 4 is set; bit 4 lies in both mask 13 and mask 14, so a new model
        // re-reads both repeatOne and songs.
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        boolean itemPresence;
        if (sourceId != 1) {
            if (sourceId == 2) {
                PlayQueueViewModel model1 = this.viewModel;
                itemPresence = model1 != null;
                if (itemPresence) {
                    model1.play();
                }
            }
        } else {
            PlayQueueViewModel model = this.viewModel;
            itemPresence = model != null;
            if (itemPresence) {
                model.toggleRepeat();
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so a change flagged during the update
            // schedules a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PlayQueueViewModel playQueueViewModel = this.viewModel;
        ObservableList<Song> songList = null;

        Drawable repeatIconState = null;
        ObservableBoolean repeatModeState;

        boolean repeatOne;

        // Example: when only repeatOne changes, just bit 1 is set; mask 13 matches but 14 does
        // not, so songList stays null and the list block below is skipped too, leaving the
        // RecyclerView untouched.
        if ((15L & dirtyFlags) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                if (playQueueViewModel != null) {
                    repeatModeState = playQueueViewModel.repeatOne;
                } else {
                    repeatModeState = null;
                }

                // Registers slot 0 on the current flag, or unregisters it when there is no model,
                // so later toggles reach onChangeRepeatMode.
                updateRegistration(0, repeatModeState);

                // A missing model or flag is treated as repeatOne false.
                if (repeatModeState != null) {
                    repeatOne = repeatModeState.get();
                } else {
                    repeatOne = false;
                }

                if ((dirtyFlags & 13L) != 0) {
                    if (repeatOne) {
                        // Bits 32 and 16 only record the branch taken; the checks below test masks
                        // 8, 13 and 14.
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }

                int drawableRes;
                // repeatOne true loads ic_repeat_all_black and false loads ic_repeat_one_black,
                // resolved with the repeat button's context through AppCompatResources.
                if (repeatOne) {
                    drawableRes = R.drawable.ic_repeat_all_black;
                } else {
                    drawableRes = R.drawable.ic_repeat_one_black;
                }

                repeatIconState = AppCompatResources.getDrawable(repeatButton.getContext(), drawableRes);
            }

            if ((dirtyFlags & 14L) != 0) {
                if (playQueueViewModel != null) {
                    songList = playQueueViewModel.songs;
                }

                // With no model songList is null, which unregisters slot 1 and passes null on to
                // setSongs.
                updateRegistration(1, songList);
            }
        }

        if ((8L & dirtyFlags) != 0) {
            // The listeners do not depend on the model, so they are set only on full invalidation.
            this.repeatButton.setOnClickListener(this.repeatClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }

        if ((13L & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.repeatButton, repeatIconState);
        }

        if ((14L & dirtyFlags) != 0) {
            BindingAdapters.setSongs(this.recyclerView, songList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
