/*
 * Keeps the conversation player screen in sync with a ConversationViewModel and sends its controls
 * back to that model. Six observable fields of the model (name, index, subtitle, caption, playing,
 * repeating) each set their own bit in mDirtyFlags when they change; replacing the model or
 * invalidating everything sets broader bits. Bit-setting and rebind requests happen in
 * invalidateAll, setViewModel and onFieldChange, and executeBindings later clears all bits at
 * once. It then reads only the changed fields and writes only the views that depend on them.
 * Button clicks and the end of a seek-bar drag come back through onClick and onSeekChanged, which
 * forward to the current view model if one is set.
 */
package com.obnorio.spanishlistening.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.generated.callback.OnProgressChanged;
import com.obnorio.spanishlistening.ui.conversation.ConversationViewModel;
import com.obnorio.spanishlistening.utils.BindingAdapters;
import com.obnorio.spanishlistening.utils.custom_page_indicator.CirclePageIndicator;

public class ConversationBindingImpl extends ConversationBinding
        implements OnProgressChanged.SeekBarCallback, ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    // views with IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.layout_indicator, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.layout_progress, 14);
        sViewsWithIds.put(R.id.layout_time, 15);
        sViewsWithIds.put(R.id.control_layout, 16);
    }

    private final CoordinatorLayout mRootView;
    private final TextView mTitleText;
    private final TextView mSubtitleText;
    private final ImageView mRepeatButton;
    private final ImageView mShuffleButton;
    private final ImageView mPlayPauseButton;
    private final ImageView mPreviousButton;
    private final ImageView mNextButton;
    private final SeekBarBindingAdapter.OnStopTrackingTouch mSeekListener;
    private final View.OnClickListener mPreviousListener;
    private final View.OnClickListener mShuffleListener;
    private final View.OnClickListener mRepeatListener;
    private final View.OnClickListener mNextListener;
    private final View.OnClickListener mPlayPauseListener;

    /**
     * Bit meanings: 0x1 name, 0x2 index, 0x4 subtitle, 0x8 caption, 0x10 playing, 0x20 repeating,
     * 0x40 new view model, 0x80 full invalidation. Bits 0x100 to 0x800 only record which icon
     * branch was taken during a pass. The constructor replaces the starting value of -1 when it
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ConversationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 17 slots, one for each index from 0 to 16 that the constructor and
        // sViewsWithIds use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 matches the observable fields registered under ids 0 to 5 in executeBindings
        // and handled by onFieldChange.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[13], (LinearLayout) bindings[16], (CirclePageIndicator) bindings[11]
                , (RelativeLayout) bindings[14], (RelativeLayout) bindings[15], (SeekBar) bindings[4]
                , (Toolbar) bindings[10], (TextView) bindings[1], (ViewPager) bindings[12] );
        this.mRootView = (CoordinatorLayout) bindings[0];
        // Each bound view has its tag cleared once it has been taken from the bindings array.
        this.mRootView.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (TextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mRepeatButton = (ImageView) bindings[5];
        this.mRepeatButton.setTag(null);
        this.mShuffleButton = (ImageView) bindings[6];
        this.mShuffleButton.setTag(null);
        this.mPlayPauseButton = (ImageView) bindings[7];
        this.mPlayPauseButton.setTag(null);
        this.mPreviousButton = (ImageView) bindings[8];
        this.mPreviousButton.setTag(null);
        this.mNextButton = (ImageView) bindings[9];
        this.mNextButton.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        this.mSeekListener = new OnProgressChanged(this, 1);
        this.mPreviousListener = new ClickListener(this, 5);
        this.mShuffleListener = new ClickListener(this, 3);
        this.mPlayPauseListener = new ClickListener(this, 4);
        this.mNextListener = new ClickListener(this, 6);
        this.mRepeatListener = new ClickListener(this, 2);
        // Schedules the first full bind, which also attaches the listeners and the seek-bar tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x80; because every mask in executeBindings
                // includes 0x80, the next pass refreshes every view and attaches every listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists whenever any dirty bit is still set, including the branch bits
            // above 0xff.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only 0x40, not 0x80, so the next pass re-reads every field but does not re-attach the
     * click listeners; those read this.viewModel at click time, so they act on the new model
     * without rebinding. A null model is allowed.
     */
    public void setViewModel(ConversationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that observable, so case 0 is
        // name, 1 index, 2 subtitle, 3 caption, 4 playing and 5 repeating; a true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIndex((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCaption((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPlaying((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRepeating((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other field id is
        // ignored and reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndex(ObservableInt viewModelIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaption(ObservableField<String> viewModelCaption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaying(ObservableBoolean viewModelPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeating(ObservableBoolean viewModelRepeating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onSeekChanged(int id, SeekBar bar) {
        // viewModel
        final com.obnorio.spanishlistening.ui.conversation.ConversationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSeekBarStopTracking(bar);
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // A click while no view model is set does nothing in any case.
        switch(id) {
            case 2: {
                // viewModel
                final ConversationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRepeatClick();
                }
                break;
            }
            case 3: {
                // viewModel
                final ConversationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onShuffleClick();
                }
                break;
            }
            case 4: {
                // viewModel
                final ConversationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPlayPauseClick();
                }
                break;
            }
            case 5: {
                // viewModel
                final ConversationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPreviousClick();
                }
                break;
            }
            case 6: {
                // viewModel
                final ConversationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock so that a change arriving during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final ConversationViewModel viewModel = this.viewModel;
        String viewModelName;
        int viewModelIndex;
        String viewModelSubtitle;
        String viewModelCaption;
        Drawable playPauseDrawable;
        Drawable repeatDrawable;

        // 0xff covers every field, model and invalidation bit, so the reads below are skipped when
        // only branch bits are set.
        if ((dirtyFlags & 0xffL) != 0)  {
            // Each mask is the field's own bit plus 0x40 and 0x80; for example 0xc1 is true for a
            // name change, a new model or a full invalidation.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.name
                ObservableField<String> name = viewModel != null ? viewModel.name : null;
                // Re-registers slot 0 to observe the current name field, so a swapped model stops
                // updating the old one; a null field leaves nothing observed in that slot.
                updateRegistration(0, name);
                viewModelName = name != null ? name.get() : null;
            } else {
                viewModelName = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.index
                ObservableInt index = viewModel != null ? viewModel.index : null;
                updateRegistration(1, index);
                // With no model or no index field the progress falls back to 0.
                viewModelIndex = index != null ? index.get() : 0;
            } else {
                viewModelIndex = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.subtitle
                ObservableField<String> subtitle = viewModel != null ? viewModel.subtitle : null;
                updateRegistration(2, subtitle);
                viewModelSubtitle = subtitle != null ? subtitle.get() : null;
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.caption
                ObservableField<String> caption = viewModel != null ? viewModel.caption : null;
                updateRegistration(3, caption);
                viewModelCaption = caption != null ? caption.get() : null;
            } else {
                viewModelCaption = null;
            }
            // 0xd0 is the playing bit 0x10 with 0x40 and 0x80.
            long playingFlags = dirtyFlags & 0xd0L;
            if (playingFlags != 0) {
                // read viewModel.playing
                ObservableBoolean playing = viewModel != null ? viewModel.playing : null;
                updateRegistration(4, playing);
                boolean viewModelPlaying = playing != null ? playing.get() : false;
                if (playingFlags != 0) {
                    // Records which icon was chosen, 0x200 for pause and 0x100 for play; nothing
                    // later in this pass reads these bits.
                    dirtyFlags |= viewModelPlaying ? 0x200L : 0x100L;
                }
                Context context;
                int drawableId;
                // While playing the button shows the pause icon, otherwise the play icon; a
                // missing model counts as not playing.
                if (viewModelPlaying) {
                    context = mPlayPauseButton.getContext();
                    drawableId = R.drawable.ic_pause;
                } else {
                    context = mPlayPauseButton.getContext();
                    drawableId = R.drawable.ic_play;
                }
                playPauseDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                playPauseDrawable = null;
            }
            long repeatingFlags = dirtyFlags & 0xe0L;
            // 0xe0 is the repeating bit 0x20 with 0x40 and 0x80.
            if (repeatingFlags != 0) {
                // read viewModel.repeating
                ObservableBoolean repeating = viewModel != null ? viewModel.repeating : null;
                updateRegistration(5, repeating);
                boolean viewModelRepeating = repeating != null ? repeating.get() : false;
                if (repeatingFlags != 0) {
                    dirtyFlags |= viewModelRepeating ? 0x800L : 0x400L;
                }
                Context context;
                int drawableId;
                // Repeating true shows the repeat-all icon and false, including a missing model,
                // shows the repeat-one icon.
                if (viewModelRepeating) {
                    context = mRepeatButton.getContext();
                    drawableId = R.drawable.ic_repeat_all;
                } else {
                    context = mRepeatButton.getContext();
                    drawableId = R.drawable.ic_repeat_one;
                }
                repeatDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                repeatDrawable = null;
            }
        } else {
            repeatDrawable = null;
            viewModelName = null;
            playPauseDrawable = null;
            viewModelSubtitle = null;
            viewModelCaption = null;
            viewModelIndex = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelName);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleText, viewModelSubtitle);
        }
        // Only a full invalidation attaches listeners and styles the seek bar, so this block runs
        // once after construction and again on any later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mRepeatButton.setOnClickListener(this.mRepeatListener);
            this.mShuffleButton.setOnClickListener(this.mShuffleListener);
            this.mPlayPauseButton.setOnClickListener(this.mPlayPauseListener);
            this.mPreviousButton.setOnClickListener(this.mPreviousListener);
            this.mNextButton.setOnClickListener(this.mNextListener);
            SeekBar bar = this.progressBar;
            // The seek bar is tinted with the white color resource.
            BindingAdapters.setSeekBarTint(bar, getColorFromResource(bar, R.color.white));
            // Only the stop-tracking slot gets a handler; start-tracking, progress and
            // inverse-binding listeners are passed as null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressBar
                , (SeekBarBindingAdapter.OnStartTrackingTouch) null
                , mSeekListener
                , (SeekBarBindingAdapter.OnProgressChanged) null
                , (androidx.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mRepeatButton, repeatDrawable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mPlayPauseButton, playPauseDrawable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The seek bar's progress is the model's index, so it shows the position reached
            // rather than elapsed time.
            SeekBarBindingAdapter.setProgress(this.progressBar, viewModelIndex);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The caption field is shown in titleView, while the name field goes to mTitleText.
            TextViewBindingAdapter.setText(this.titleView, viewModelCaption);
        }
    }
}
