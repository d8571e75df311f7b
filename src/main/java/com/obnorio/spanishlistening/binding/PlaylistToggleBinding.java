/*
 * Binds a lesson row to a LessonItemViewModel: the lesson image, title, subtitle, a status icon,
 * the title and subtitle colors, and a playlist toggle icon. Changes to the five observables or a
 * new view model set bits in mDirtyFlags under the lock and request a rebind. executeBindings()
 * takes and clears them, re-reads only the dirty observables and re-registers their listeners. The
 * state value drives the status icon, shown only for COMPLETE, and both text colors, worked out
 * from NEW and PROCESSING. Row and toggle clicks reach onClick() through two ClickListener ids and
 * go to the current view model.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.utils.BindingUtils;
import com.obnorio.spanishlistening.viewmodel.item.LessonItemViewModel;

/**
 * Lesson row with a playlist toggle. Dirty bits: 0x1 state, 0x2 selected, 0x4 title, 0x8 subtitle,
 * 0x10 image, 0x20 viewModel replaced, 0x40 full rebind. Bits from 0x80 upward are set only on the
 * local copy inside executeBindings() and are never stored.
 */
public class PlaylistToggleBinding extends ItemLessonBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ImageView mIconView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final ImageView mToggleIconView;
    @NonNull
    private final TextView mSubtitleView;

    /**
     * The ClickListener ids are the sourceIds onClick() dispatches on: 1 for the row container, 2
     * for the toggle icon.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // Dirty flag value to watch for data changes
    private long mDirtyFlags = -1;

    public PlaylistToggleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 binding slots: container 0, image icon 1, status icon 2, title 3, toggle icon 4,
        // subtitle 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlaylistToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 5
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.mIconView = (ImageView) bindings[2];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mToggleIconView = (ImageView) bindings[4];
        this.mToggleIconView.setTag(null);
        this.mSubtitleView = (TextView) bindings[5];
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Marks 0x40 after both callbacks exist, so the first pass attaches them and reads all
        // five observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask tested in executeBindings(), 0x61 through 0x70 included, so no
            // other bit is needed.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableInt ViewModelState, int fieldId) {
        // Only BR._all marks the field dirty; any other field id returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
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
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order must match the updateRegistration calls in executeBindings(): 0 state, 1 selected, 2 title, 3 subtitle,
        // 4 image.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids are declined with false.
        if (BR.viewModel == variableId) {
            setViewModel((LessonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LessonItemViewModel ViewModel) {
        // Bit 0x20 is in every observable mask, so a new view model re-reads all five fields; with
        // null, state reads as 0, selected as false, and the texts and image as null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // mViewModel is read when the click happens, so a null view model turns both clicks into
        // no-ops; the row click passes the clicked view on, the toggle click does not.
        switch (sourceId) {
            case 1: {
                // viewModel
                LessonItemViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onItemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                LessonItemViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onToggleClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving during this pass sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LessonItemViewModel ViewModel = mViewModel;
        // Starts true and is cleared below only when state is not PROCESSING, so inside the color
        // branch it means the state is PROCESSING.
        boolean ViewModelStateIs1 = true;
        int ViewModelStateGet;
        boolean ViewModelStateIs0;
        int iconVisibility;
        Drawable toggleDrawable;
        String ViewModelTitleGet;
        String ViewModelImageGet;
        String ViewModelSubtitleGet;

        // 0x7f covers every stored bit; each inner mask is one observable's bit plus 0x20 and
        // 0x40, for example 0x61 = state 0x1 + view model 0x20 + full rebind 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt ViewModelState = null;
                if (ViewModel != null) {
                    // read ViewModel.state
                    ViewModelState = ViewModel.state;
                }
                updateRegistration(0, ViewModelState);

                if (ViewModelState != null) {
                    // read ViewModel.state.get()
                    ViewModelStateGet = ViewModelState.get();
                } else {
                    // A missing state field reads as 0.
                    ViewModelStateGet = 0;
                }
                // Both tests use the one value read above, so icon visibility and text colors
                // always follow the same state.
                boolean ViewModelStateIs2 = ViewModelStateGet == Lesson.StatusLesson.COMPLETE;
                ViewModelStateIs0 = ViewModelStateGet == Lesson.StatusLesson.NEW;
                if((dirtyFlags & 0x61L) != 0) {
                    if(ViewModelStateIs2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // The NEW test picks the color path: when state is not NEW, bits 0x2000 and 0x8000
                // go on the local copy and later open the gray or dark green branch; when it is
                // NEW, that branch is skipped and black is applied further down.
                if((dirtyFlags & 0x61L) != 0) {
                    if(ViewModelStateIs0) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read ViewModel.state.get() == 2 ? View.VISIBLE : View.INVISIBLE
                iconVisibility = ViewModelStateIs2 ? View.VISIBLE : View.INVISIBLE;
            } else {
                // State not dirty: these defaults reach no view, because visibility and colors are
                // applied only when the 0x61 bits are set.
                iconVisibility = 0;
                ViewModelStateGet = 0;
                ViewModelStateIs0 = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean ViewModelSelected = null;
                if (ViewModel != null) {
                    // read ViewModel.selected
                    ViewModelSelected = ViewModel.selected;
                }
                updateRegistration(1, ViewModelSelected);

                // A missing selected field counts as false, giving the ic_playlist_add_gray icon.
                boolean ViewModelSelectedGet = false;
                if (ViewModelSelected != null) {
                    // read ViewModel.selected.get()
                    ViewModelSelectedGet = ViewModelSelected.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(ViewModelSelectedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read ViewModel.selected.get() ? @drawable/ic_playlist_added_gray : @drawable/ic_playlist_add_gray
                toggleDrawable = ViewModelSelectedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mToggleIconView.getContext(), R.drawable.ic_playlist_added_gray) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mToggleIconView.getContext(), R.drawable.ic_playlist_add_gray);
            } else {
                toggleDrawable = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<String> ViewModelTitle = null;
                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.title;
                }
                updateRegistration(2, ViewModelTitle);

                if (ViewModelTitle != null) {
                    // read ViewModel.title.get()
                    ViewModelTitleGet = ViewModelTitle.get();
                } else {
                    ViewModelTitleGet = null;
                }
            } else {
                ViewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<String> ViewModelSubtitle = null;
                if (ViewModel != null) {
                    // read ViewModel.subtitle
                    ViewModelSubtitle = ViewModel.subtitle;
                }
                updateRegistration(3, ViewModelSubtitle);

                if (ViewModelSubtitle != null) {
                    // read ViewModel.subtitle.get()
                    ViewModelSubtitleGet = ViewModelSubtitle.get();
                } else {
                    ViewModelSubtitleGet = null;
                }
            } else {
                ViewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<String> ViewModelImage = null;
                if (ViewModel != null) {
                    // read ViewModel.image
                    ViewModelImage = ViewModel.image;
                }
                updateRegistration(4, ViewModelImage);

                if (ViewModelImage != null) {
                    // read ViewModel.image.get()
                    ViewModelImageGet = ViewModelImage.get();
                } else {
                    ViewModelImageGet = null;
                }
            } else {
                ViewModelImageGet = null;
            }
        } else {
            // Nothing stored is dirty, so each default here goes unused: every view setter below
            // is guarded by a mask that cannot match.
            ViewModelSubtitleGet = null;
            iconVisibility = 0;
            toggleDrawable = null;
            ViewModelStateGet = 0;
            ViewModelTitleGet = null;
            ViewModelImageGet = null;
            ViewModelStateIs0 = false;
        }

        // text colors: black for state 0, gray for state 1, dark green otherwise
        int subtitleColor;
        int titleColor;
        // Runs only when state changed and is not NEW. Example: PROCESSING keeps ViewModelStateIs1
        // true, so title and subtitle both get R.color.gray; COMPLETE clears it, both get
        // R.color.green_dark, and the status icon becomes VISIBLE.
        if ((dirtyFlags & 0xa000L) != 0) {
            if (ViewModelStateGet != Lesson.StatusLesson.PROCESSING) {
                ViewModelStateIs1 = false;
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(ViewModelStateIs1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(ViewModelStateIs1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                subtitleColor = ViewModelStateIs1 ? ViewDataBinding.getColorFromResource(mSubtitleView, R.color.gray) : ViewDataBinding.getColorFromResource(mSubtitleView, R.color.green_dark);
            } else {
                subtitleColor = 0;
            }
            titleColor = (dirtyFlags & 0x8000L) != 0
                    ? ViewModelStateIs1 ? ViewDataBinding.getColorFromResource(mTitleView, R.color.gray) : ViewDataBinding.getColorFromResource(mTitleView, R.color.green_dark) : 0;
        } else {
            titleColor = 0;
            subtitleColor = 0;
        }
        // For NEW, black replaces the zero colors left by the skipped branch above; the zeros in
        // the else part are never applied, since the colors are set only under the same stateFlags
        // test.
        long stateFlags = dirtyFlags & 0x61L;
        if (stateFlags != 0) {
            if (ViewModelStateIs0) {
                subtitleColor = ViewDataBinding.getColorFromResource(mSubtitleView, R.color.black);
            }
            if (ViewModelStateIs0) {
                titleColor = ViewDataBinding.getColorFromResource(mTitleView, R.color.black);
            }
        } else {
            titleColor = 0;
            subtitleColor = 0;
        }
        // Reloads on an image change, a new view model or a full rebind, into the image icon at
        // slot 1, not the status icon.
        if ((dirtyFlags & 0x70L) != 0) {
            BindingUtils.loadImage(this.icon, ViewModelImageGet);
        }
        // Listeners are attached only on a full rebind; they keep working across view model
        // changes because onClick() reads mViewModel itself.
        if ((dirtyFlags & 0x40L) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.mToggleIconView.setOnClickListener(mCallback2);
        }
        // Visibility and both colors are set together, only when state, the view model or a full
        // rebind is dirty.
        if (stateFlags != 0) {
            this.mIconView.setVisibility(iconVisibility);
            this.mTitleView.setTextColor(titleColor);
            this.mSubtitleView.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mToggleIconView, toggleDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, ViewModelSubtitleGet);
        }
    }
}
