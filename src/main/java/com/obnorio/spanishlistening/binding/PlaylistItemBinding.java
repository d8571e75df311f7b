/*
 * Binds one playlist row to a DownloadHandler: title, subtitle, an image loaded from a URL, a
 * favorite toggle icon, and text colors chosen from the row's position. Five observable fields
 * (position, title, subtitle, url, favorite) each set their own bit in mDirtyFlags, while a new
 * handler or a full invalidation sets a broad bit. executeBindings clears all bits at once, reads
 * only what changed and writes the matching views. Position decides colors in two steps: position
 * 0 gives black text, position 1 gray, and any other value dark green. Clicks on the row and on
 * the favorite button are forwarded to the handler.
 */
package com.obnorio.spanishlistening.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.utils.BindingAdapters;
import com.obnorio.spanishlistening.viewmodel.item.DownloadHandler;

public class PlaylistItemBinding extends DownloadItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit meanings: 0x1 position, 0x2 title, 0x4 subtitle, 0x8 url, 0x10 favorite, 0x20 new
     * handler, 0x40 full invalidation. Bits 0x80 to 0x10000 only record branch choices within one
     * pass; invalidateAll in the constructor replaces the starting value.
     */
    private long mDirtyFlags = -1L;

    private final TextView mTitleText;
    private final ImageView mFavoriteButton;
    private final TextView mSubtitleText;
    private final View.OnClickListener mItemClickCallback;
    private final View.OnClickListener mFavoriteCallback;

    public PlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
        // No view needs an ID-only slot, so the five slots 0 to 4 are all bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the observable fields registered under ids 0 to 4; slot 1 is the
        // download icon and slot 0 the root layout.
        super(bindingComponent, root, 5
                , (ImageView) bindings[1], (LinearLayout) bindings[0] );
        this.downloadIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mFavoriteButton = (ImageView) bindings[3];
        this.mFavoriteButton.setTag(null);
        this.mSubtitleText = (TextView) bindings[4];
        this.mSubtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.mItemClickCallback = new ClickListener(this, 1);
        this.mFavoriteCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, and every mask below includes it, so the next pass refreshes
                // every view and attaches both click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; the value must be a DownloadHandler or the cast
        // throws, and any other id returns false.
        if (BR.viewModel == variableId) {
            bindViewModel((DownloadHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindViewModel(DownloadHandler viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration ids: 0 position, 1 title, 2 subtitle, 3 url,
        // 4 favorite; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPosition((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelUrl((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFavorite((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPosition(ObservableInt viewModelPosition, int fieldId) {
        // Only BR._all marks the field dirty; any other field id reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelUrl(ObservableField<String> viewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavorite(ObservableBoolean viewModelFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        switch(id) {
            case 1: {
                // viewModel
                final DownloadHandler viewModel = this.viewModel;
                if (viewModel != null) {
                    // The handler receives the clicked view, which is the root layout.
                    viewModel.onItemClick(view);
                }
                break;
            }
            case 2: {
                // viewModel
                final DownloadHandler viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFavoriteClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock so changes during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final DownloadHandler viewModel = this.viewModel;
        int viewModelPosition;
        boolean viewModelPositionEmpty;
        String viewModelTitle;
        String viewModelSubtitle;
        String viewModelUrl;
        Drawable favoriteDrawable;

        if ((dirtyFlags & 0x7fL) != 0)  {
            // 0x61 is the position bit 0x1 plus 0x20 and 0x40.
            long positionFlags = dirtyFlags & 0x61L;
            if (positionFlags != 0) {
                // read viewModel.position
                ObservableInt position = viewModel != null ? viewModel.position : null;
                updateRegistration(0, position);
                viewModelPosition = position != null ? position.get() : 0;
                // A missing handler or missing position field yields 0 and so counts as empty.
                viewModelPositionEmpty = viewModelPosition == 0;
                if (positionFlags != 0) {
                    // Position 0 sets 0x100 and 0x400; any other value sets 0x80 and 0x200, which
                    // opens the gray or dark-green color step below. For example, position 3 sets
                    // 0x280.
                    if (viewModelPositionEmpty) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    }
                }
            } else {
                viewModelPosition = 0;
                viewModelPositionEmpty = false;
            }
            // 0x62, 0x64 and 0x68 are the title, subtitle and url bits each combined with 0x20 and
            // 0x40.
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.title
                ObservableField<String> title = viewModel != null ? viewModel.title : null;
                updateRegistration(1, title);
                viewModelTitle = title != null ? title.get() : null;
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.subtitle
                ObservableField<String> subtitle = viewModel != null ? viewModel.subtitle : null;
                updateRegistration(2, subtitle);
                viewModelSubtitle = subtitle != null ? subtitle.get() : null;
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.url
                ObservableField<String> url = viewModel != null ? viewModel.url : null;
                updateRegistration(3, url);
                viewModelUrl = url != null ? url.get() : null;
            } else {
                viewModelUrl = null;
            }
            // 0x70 is the favorite bit 0x10 plus 0x20 and 0x40.
            long favoriteFlags = dirtyFlags & 0x70L;
            if (favoriteFlags != 0) {
                // read viewModel.favorite
                ObservableBoolean favorite = viewModel != null ? viewModel.favorite : null;
                updateRegistration(4, favorite);
                boolean viewModelFavorite = favorite != null ? favorite.get() : false;
                if (favoriteFlags != 0) {
                    dirtyFlags |= viewModelFavorite ? 0x1000L : 0x800L;
                }
                Context context;
                int drawableId;
                // A favorite row shows the added icon; not favorite, or no handler, shows the add
                // icon.
                if (viewModelFavorite) {
                    context = mFavoriteButton.getContext();
                    drawableId = R.drawable.ic_playlist_added_gray;
                } else {
                    context = mFavoriteButton.getContext();
                    drawableId = R.drawable.ic_playlist_add_gray;
                }
                favoriteDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                favoriteDrawable = null;
            }
        } else {
            favoriteDrawable = null;
            viewModelTitle = null;
            viewModelSubtitle = null;
            viewModelUrl = null;
            viewModelPosition = 0;
            viewModelPositionEmpty = false;
        }
        int titleColor;
        int subtitleColor;
        // 0x280 holds only when the position was read and is non-zero, so this step never runs for
        // position 0.
        if ((dirtyFlags & 0x280L) != 0) {
            // position 1 is shown in gray, any other non-zero position in dark green
            boolean positionOne = viewModelPosition == 1;
            // These two checks record which color branch was taken; the bits are not read again in
            // this pass.
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= positionOne ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= positionOne ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                TextView titleText = this.mTitleText;
                // Example: position 1 gives gray for title and subtitle, position 2 gives dark
                // green for both.
                titleColor = positionOne ? getColorFromResource(titleText, R.color.gray) : getColorFromResource(titleText, R.color.green_dark);
            } else {
                titleColor = 0;
            }
            subtitleColor = (dirtyFlags & 0x80L) != 0
                    ? positionOne ? getColorFromResource(mSubtitleText, R.color.gray) : getColorFromResource(mSubtitleText, R.color.green_dark) : 0;
        } else {
            subtitleColor = 0;
            titleColor = 0;
        }
        // When the position was not re-read, both colors are reset to 0, but they are also left
        // unapplied, so the views keep their current colors.
        long positionDirty = dirtyFlags & 0x61L;
        if (positionDirty != 0) {
            // An empty position overrides the gray or green step with black for both texts.
            if (viewModelPositionEmpty) {
                subtitleColor = getColorFromResource(mSubtitleText, R.color.black);
            }
            if (viewModelPositionEmpty) {
                titleColor = getColorFromResource(this.mTitleText, R.color.black);
            }
        } else {
            subtitleColor = 0;
            titleColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {
            // The url field sets the download icon's image through the shared setImageUrl adapter.
            BindingAdapters.setImageUrl(this.downloadIcon, viewModelUrl);
        }
        // Listeners are attached only on a full invalidation, which happens once after
        // construction unless invalidateAll is called again.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(mItemClickCallback);
            this.mFavoriteButton.setOnClickListener(mFavoriteCallback);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitle);
        }
        if (positionDirty != 0) {
            // Colors are written together only when the position was re-read, so title and
            // subtitle always change color as a pair.
            this.mTitleText.setTextColor(titleColor);
            this.mSubtitleText.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mFavoriteButton, favoriteDrawable);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleText, viewModelSubtitle);
        }
    }
}
