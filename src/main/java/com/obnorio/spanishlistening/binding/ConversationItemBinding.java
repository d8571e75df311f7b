/*
 * Binds one conversation avatar row to an AvatarViewModel through the androidx data binding
 * ViewDataBinding base. Setting the view model, or a change in any of its four observables (title,
 * subtitle, downloaded, inPlaylist), sets a bit in mDirtyFlags under the object lock and asks for
 * a rebind. executeBindings() later takes and clears those bits and updates only the views whose
 * masks they hit. Clicks on the three buttons and the name text go through ClickListener objects
 * back into onClick(), which forwards them to whatever view model is current at click time. The
 * constructor must end with invalidateAll() so the first pass sets every view and attaches the
 * listeners.
 */
package com.obnorio.spanishlistening.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarViewModel;
import com.obnorio.spanishlistening.utils.BindingUtils;
import com.obnorio.spanishlistening.utils.CircleImageView;

/**
 * Row binding for a conversation avatar item. Dirty bits in mDirtyFlags: 0x1 title, 0x2 subtitle,
 * 0x4 downloaded, 0x8 inPlaylist, 0x10 viewModel replaced, 0x20 full rebind. Each view update in
 * executeBindings() runs only when its mask shares a bit with the snapshot.
 */
public class ConversationItemBinding extends AvatarItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-located views to binding indexes 6 and 7, which mapBindings fills and the
     * constructor reads back as bindings[6] and bindings[7].
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.native_ad_container, 7);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final ImageView mDownloadButton;
    @NonNull
    private final ImageView mPlaylistButton;
    @NonNull
    private final ImageView mPlayButton;

    /**
     * Built once in the constructor; the number each ClickListener gets is the sourceId onClick()
     * switches on: 1 download button, 2 playlist button, 3 play button, 4 name text.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // Dirty flag value to watch for data changes
    private long mDirtyFlags = -1;

    public ConversationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: root LinearLayout at 0, avatar at 1, download,
        // playlist and play buttons at 2 to 4, name text at 5, and the two id-mapped views at 6
        // and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConversationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the observed-field slots 0 to 3 that executeBindings() passes to updateRegistration and that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4
                , (CircleImageView) bindings[1]
                , (FrameLayout) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[5]
        );
        // Clears the tag each bound view carried for mapBindings, now that the view is held in a
        // field.
        this.avatar.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDownloadButton = (ImageView) bindings[2];
        this.mDownloadButton.setTag(null);
        this.mPlaylistButton = (ImageView) bindings[3];
        this.mPlaylistButton.setTag(null);
        this.mPlayButton = (ImageView) bindings[4];
        this.mPlayButton.setTag(null);
        this.nameText.setTag(null);
        // Tags the root with this binding so the binding can be found again from its root view.
        setRootTag(root);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Must come after the four callbacks exist: bit 0x20 makes the first executeBindings()
        // read every observable and attach mCallback1 to mCallback4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x20 alone is in every mask tested in
            // executeBindings() and any other stored bit would add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings() to take and clear
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only a whole-object notification marks the field dirty; any other field id returns
        // false, so the base class schedules no rebind for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInPlaylist(ObservableBoolean ViewModelInPlaylist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDownloaded(ObservableBoolean ViewModelDownloaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings(): 0 title, 1 subtitle, 2 downloaded, 3
        // inPlaylist. Both sides must stay in sync.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDownloaded((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelInPlaylist((ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable other than viewModel is declined with false, telling the caller this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((AvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AvatarViewModel ViewModel) {
        // Bit 0x10 is in the masks of all four sections of executeBindings(), so a new view model
        // re-reads and re-registers every observable. With null, each updateRegistration gets
        // null, the old listeners are dropped, and the row shows a null subtitle and the
        // ic_download and ic_playlist_add icons.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // mViewModel is read when the click happens, so clicks while it is null do nothing and no
        // listener has to be re-attached when the view model changes. Only the name text click
        // (source 4) passes the clicked view on.
        switch (sourceId) {
            case 1: {
                // viewModel
                AvatarViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onDownloadClick();
                }
                break;
            }
            case 2: {
                // viewModel
                AvatarViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onPlaylistClick();
                }
                break;
            }
            case 3: {
                // viewModel
                AvatarViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onPlayClick();
                }
                break;
            }
            case 4: {
                // viewModel
                AvatarViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onNameClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change that lands while this method runs sets fresh
        // bits and leads to another pass instead of being wiped by a late reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelTitleGet = null;
        boolean ViewModelInPlaylistGet = false;
        String ViewModelSubtitleGet = null;
        Drawable viewModelInPlaylistDrawable = null;
        boolean ViewModelDownloadedGet = false;
        androidx.databinding.ObservableField<String> ViewModelSubtitle = null;
        Drawable viewModelDownloadedDrawable = null;
        androidx.databinding.ObservableField<String> ViewModelTitle = null;
        AvatarViewModel ViewModel = mViewModel;
        ObservableBoolean ViewModelDownloaded = null;
        ObservableBoolean ViewModelInPlaylist = null;

        // 0x3f covers every stored bit; each inner mask is one observable's bit plus 0x10 and
        // 0x20, for example 0x31 = title 0x1 + view model 0x10 + full rebind 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.title;
                }
                // Called even with null, so after a view model swap the previous title field stops
                // reporting into slot 0.
                updateRegistration(0, ViewModelTitle);

                if (ViewModelTitle != null) {
                    // read ViewModel.title.get()
                    ViewModelTitleGet = ViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.subtitle
                    ViewModelSubtitle = ViewModel.subtitle;
                }
                updateRegistration(1, ViewModelSubtitle);

                if (ViewModelSubtitle != null) {
                    // read ViewModel.subtitle.get()
                    ViewModelSubtitleGet = ViewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.downloaded
                    ViewModelDownloaded = ViewModel.downloaded;
                }
                updateRegistration(2, ViewModelDownloaded);

                // A null field leaves the flag false, so a missing view model shows ic_download.
                // Example: downloaded flips to true and sets 0x4; only the 0x34 branches run, so
                // mDownloadButton gets ic_delete while title, subtitle and the playlist icon are
                // left as they were.
                if (ViewModelDownloaded != null) {
                    // read ViewModel.downloaded.get()
                    ViewModelDownloadedGet = ViewModelDownloaded.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(ViewModelDownloadedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read ViewModel.downloaded.get() ? @drawable/ic_delete : @drawable/ic_download
                viewModelDownloadedDrawable = ViewModelDownloadedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mDownloadButton.getContext(), R.drawable.ic_delete) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mDownloadButton.getContext(), R.drawable.ic_download);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.inPlaylist
                    ViewModelInPlaylist = ViewModel.inPlaylist;
                }
                updateRegistration(3, ViewModelInPlaylist);

                // A null field leaves the flag false, which selects ic_playlist_add.
                if (ViewModelInPlaylist != null) {
                    // read ViewModel.inPlaylist.get()
                    ViewModelInPlaylistGet = ViewModelInPlaylist.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(ViewModelInPlaylistGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read ViewModel.inPlaylist.get() ? @drawable/ic_playlist_added : @drawable/ic_playlist_add
                viewModelInPlaylistDrawable = ViewModelInPlaylistGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mPlaylistButton.getContext(), R.drawable.ic_playlist_added) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mPlaylistButton.getContext(), R.drawable.ic_playlist_add);
            }
        }
        // The avatar is loaded from the title string, so it reloads on a title change or a new
        // view model, not on a subtitle change.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingUtils.loadAvatar(this.avatar, ViewModelTitleGet);
        }
        // Listeners are attached only on a full rebind; they keep working across view model
        // changes because onClick() reads mViewModel itself.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mDownloadButton.setOnClickListener(mCallback1);
            this.mPlaylistButton.setOnClickListener(mCallback2);
            this.mPlayButton.setOnClickListener(mCallback3);
            this.nameText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mDownloadButton, viewModelDownloadedDrawable);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mPlaylistButton, viewModelInPlaylistDrawable);
        }
        // The name text shows the subtitle, not the title.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ViewModelSubtitleGet);
        }
    }
}
