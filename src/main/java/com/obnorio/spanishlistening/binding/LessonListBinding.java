/*
 * Binds a lesson list screen to a LessonListViewModel. The recycler view shows the lessons or an
 * empty message, a loading layout and the swipe-refresh spinner follow the loading flag, and a
 * content layout is hidden while loading or on error. The lessons list, loading flag and error
 * flag are watched through registration slots 0 to 2. Their changes, and setting a new view model,
 * set bits in dirtyFlags and request a rebind. executeBindings clears those bits and updates only
 * the affected views, and the retry button forwards clicks to the view model.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListViewModel;
import com.obnorio.spanishlistening.utils.BindingAdapters;

public class LessonListBinding extends RecyclerRefreshBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout contentLayout;
    private final LinearLayout loadingLayout;
    private final TextView emptyView;
    private final android.view.View.OnClickListener retryListener;
    /**
     * Bits: 1 lessons, 2 loading, 4 error, 8 view model replaced, 16 full refresh. Higher bits are
     * set only on the local copy during a pass.
     */
    private long dirtyFlags;
    @NonNull
    private final TextView retryButton;

    public LessonListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LessonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the updateRegistration ids 0 lessons, 1 loading and 2
        // error.
        super(bindingComponent, root, 3
                , (SwipeRefreshLayout) bindings[0]
                , (RecyclerView) bindings[2]

        );
        this.dirtyFlags = -1L;
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyView = (TextView) bindings[3];
        this.emptyView.setTag(null);
        this.loadingLayout = (LinearLayout) bindings[4];
        this.loadingLayout.setTag(null);
        this.retryButton = (TextView) bindings[5];
        this.retryButton.setTag(null);
        this.setRootTag(root);
        this.retryListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every section mask (25, 30, 28, 26 and 16), so one full refresh
            // rebinds every view.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    private boolean onChangeLessons(ObservableList<Lesson> v, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLoading(ObservableBoolean v, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeError(ObservableBoolean v, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: 0 lessons, 1 loading, 2 error. Each handler sets its bit
        // only for the BR._all field id and reports whether it did.
        switch (localFieldId) {
            case 0:
                return this.onChangeLessons((ObservableList<Lesson>) object, fieldId);
            case 1:
                return this.onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeError((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((LessonListViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 8 makes the next pass re-read lessons, loading and error from the new model. A null
     * model is shown as an empty list, not loading and no error.
     */
    public void setViewModel(LessonListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        boolean viewModelNonNull1 = false;
        viewModelNonNull1 = this.viewModel != null;
        if (viewModelNonNull1) {
            this.viewModel.onRetryClick();
        }
    }

    @Override
    protected void executeBindings() {
        int emptyViewVisibility = 0;
        int recyclerViewVisibility = 0;
        int loadingLayoutVisibility = 0;

        long dirtyFlags = 0;
        ObservableList<Lesson> locLessons = null;
        ObservableBoolean locError = null;
        boolean locLoadingBoolean = false;
        boolean locErrorBoolean = false;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LessonListViewModel viewModel = this.viewModel;

        // A loading change alone (2) matches 30 and 26 but not 25 or 28, so only the spinner,
        // loading layout and content layout change. An error change alone (4) matches 30 and 28
        // but not 26, so the spinner and content layout change but the loading layout does not.
        if ((31L & dirtyFlags) != 0) {

            if ((dirtyFlags & 25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lessons
                    locLessons = viewModel.lessons;
                }
                this.updateRegistration(0, locLessons);

                // A null list counts as empty: the recycler view is hidden and the empty view
                // shown. A list of 3 lessons gives the reverse.
                boolean lessonsEmpty = (locLessons != null ? locLessons.size() : 0) == 0;
                if (lessonsEmpty) {
                    dirtyFlags |= 256L | 4096L;
                } else {
                    dirtyFlags |= 128L | 2048L;
                }

                recyclerViewVisibility = lessonsEmpty ? View.GONE : View.VISIBLE;
                emptyViewVisibility = lessonsEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 30L) != 0) {
                ObservableBoolean locLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    locLoading = viewModel.isLoading();
                }
                this.updateRegistration(1, locLoading);

                // Bit 32 (not loading) decides below whether the error flag is read for the
                // content layout; bit 64 marks loading.
                locLoadingBoolean = locLoading != null ? locLoading.get() : false;
                if (locLoadingBoolean) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
                if ((dirtyFlags & 26L) != 0) {
                    dirtyFlags |= locLoadingBoolean ? 1024L : 512L;
                }

                // the loading layout is only shown while loading
                loadingLayoutVisibility = (dirtyFlags & 26L) != 0 && !locLoadingBoolean ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 28L) != 0) {
                if (viewModel != null) {
                    // read viewModel.error
                    locError = viewModel.isError();
                }
                this.updateRegistration(2, locError);

                // A missing error field counts as no error.
                locErrorBoolean = locError != null ? locError.get() : false;
                if ((dirtyFlags & 32L) != 0) {
                    if (locErrorBoolean) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
            }
        }

        int errorVisibility = 0;
        // Reached whenever loading is false. A loading-only change skips the error section above,
        // so the error flag is read again here and its slot re-registered to decide the content
        // layout. With no view model, the value left by the error section, or false, is used.
        if ((dirtyFlags & 32L) != 0) {
            ObservableBoolean locErrorForContent = viewModel != null ? viewModel.isError() : locError;
            this.updateRegistration(2, locErrorForContent);
            if (locErrorForContent != null) {
                locErrorBoolean = locErrorForContent.get();
            }
            dirtyFlags |= locErrorBoolean ? 16384L : 8192L;
            errorVisibility = locErrorBoolean ? View.GONE : View.VISIBLE;
        }

        // hidden while loading, otherwise hidden on error
        int contentLayoutVisibility = (30L & dirtyFlags) != 0
                ? (locLoadingBoolean ? View.GONE : errorVisibility)
                : 0;

        // The spinner gets the same loading flag that decides the content and loading layouts.
        if ((30L & dirtyFlags) != 0) {
            BindingAdapters.setRefreshing(this.swipeRefresh, locLoadingBoolean);
        }
        if ((25L & dirtyFlags) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            // Passes the list, possibly null, on every lessons, model or full-refresh pass.
            BindingAdapters.setLessons(this.recyclerView, locLessons);
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        // Traced: loading true gives GONE. Loading false with an error gives GONE. Loading false
        // without an error gives VISIBLE.
        if ((30L & dirtyFlags) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((26L & dirtyFlags) != 0) {
            // Traced: with the loading, model or refresh bit set, loading true shows this layout
            // and loading false hides it.
            this.loadingLayout.setVisibility(loadingLayoutVisibility);
        }
        if ((16L & dirtyFlags) != 0) {
            // The retry listener depends on no observable and is attached only on a full refresh.
            this.retryButton.setOnClickListener(this.retryListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

}
