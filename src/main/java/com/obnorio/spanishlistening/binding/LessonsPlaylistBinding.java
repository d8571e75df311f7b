/*
 * Binds a PlaylistViewModel's lesson list to a playlist screen: the list goes to the RecyclerView
 * through BindingAdapters.setLessons, and whether it is empty decides if the RecyclerView or the
 * empty container is shown. Setting the view model, or a change in the observed list, marks a
 * dirty bit and requests a rebind. executeBindings later reads and clears those bits and updates
 * only the views they select. Bit 1 is a lesson list change, bit 2 the view model variable and bit
 * 4 full invalidation, so mask 7 covers all three. The toolbar elevation is applied only on full
 * invalidation.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.ui.playlist.PlaylistViewModel;
import com.obnorio.spanishlistening.utils.BindingAdapters;

public class LessonsPlaylistBinding extends PlaylistBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final LinearLayout emptyContainer;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4, and
     * every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public LessonsPlaylistBinding(DataBindingComponent bindingComponent, View view) {
        // Maps four tagged views: slot 0 is the root RelativeLayout, 1 the toolbar, 2 the
        // RecyclerView and 3 the empty container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LessonsPlaylistBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot is reserved, slot 0, which holds the registration for the view
        // model's lesson list.
        super(bindingComponent, view, 1
                , bindings[2] != null ? (RecyclerView) bindings[2] : null
                , bindings[1] != null ? (Toolbar) bindings[1] : null);

        // Clears the tag that mapBindings used to find each view, once the view is held in a
        // field.
        this.recyclerView.setTag((Object) null);
        this.rootLayout = bindings[0] != null ? (RelativeLayout) bindings[0] : null;
        this.rootLayout.setTag((Object) null);
        this.emptyContainer = bindings[3] != null ? (LinearLayout) bindings[3] : null;
        this.emptyContainer.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        this.setRootTag(view);
        // Schedules the first full bind, so the views get their state even before a view model is
        // set.
        this.invalidateAll();
    }

    /**
     * Called through onFieldChange for slot 0; only the BR._all field id marks bit 1 and returns
     * true, so any other id triggers no rebind.
     */
    private boolean onChangeLessons(ObservableList<Lesson> lessonList, int fieldId) {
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so pending bits are replaced; bit 4 is inside every mask
            // executeBindings tests, so all views are rebound.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLessons((ObservableList)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is accepted; other ids return false so the caller knows this
            // layout does not take that variable.
            this.setPlaylistViewModel((PlaylistViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPlaylistViewModel(PlaylistViewModel viewModel) {
        // The field is stored before bit 2 is set, so the next executeBindings reads the new
        // model.
        this.playlistViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a change flagged while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableList<Lesson> lessons = null;
        int recyclerViewVisibility = View.VISIBLE;
        PlaylistViewModel viewModel = this.playlistViewModel;
        boolean isEmpty;
        long flags;
        long visibilityFlag;
        int emptyContainerVisibility;
        if ((7L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                lessons = viewModel.lessons;
            }

            // Moves the slot 0 listener to the current list, or drops it when lessons is null, so
            // later list changes reach onChangeLessons.
            this.updateRegistration(0, lessons);

            int itemCount;
            if (lessons != null) {
                itemCount = lessons.size();
            } else {
                itemCount = 0;
            }

            // A null view model or null list counts as empty, the same as a list with zero items.
            isEmpty = itemCount == 0;
            if ((dirtyFlags & 7L) != 0L) {
                if (isEmpty) {
                    flags = dirtyFlags | 16L;
                    visibilityFlag = 64L;
                } else {
                    flags = dirtyFlags | 8L;
                    visibilityFlag = 32L;
                }

                // Bits 8 or 16 and 32 or 64 record which visibility branch was taken; the checks
                // below test only masks 7 and 4, so these bits do not change which views update.
                dirtyFlags = flags | visibilityFlag;
            }

            // an empty list shows the empty container instead of the list
            emptyContainerVisibility = isEmpty ? View.VISIBLE : View.GONE;
            // Example: for three lessons isEmpty is false, so the RecyclerView stays VISIBLE and
            // the empty container goes GONE; for an empty or absent list it is the reverse.
            if (isEmpty) {
                recyclerViewVisibility = View.GONE;
            }
        } else {
            // This branch runs only when no bit of 7 is set, and then the block that applies
            // visibility is skipped as well.
            emptyContainerVisibility = 0;
        }

        if ((7L & dirtyFlags) != 0L) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            BindingAdapters.setLessons(this.recyclerView, lessons);
            this.emptyContainer.setVisibility(emptyContainerVisibility);
        }

        // The elevation comes from a dimension resource rather than an observable, so it is set
        // only on full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            Toolbar toolbar = this.toolbar;
            BindingAdapters.setElevation(toolbar, toolbar.getResources().getDimension(R.dimen.elevation));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
