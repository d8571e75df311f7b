/*
 * Drives the download screen from a DownloadViewModel. The song list feeds the RecyclerView and
 * chooses between the list and the empty layout, the downloading flag shows or hides the progress
 * layout, and the action image forwards clicks to the view model. Setters and observable callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings then snapshots and clears the
 * bits under the lock, re-reads the view model, and touches only the views whose inputs changed.
 * Both observables are re-registered on each relevant pass, so swapping the view model moves the
 * listeners to the new list and flag.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.ui.download.DownloadViewModel;
import com.obnorio.spanishlistening.utils.BindingAdapters;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class DownloadFragmentBinding extends DownloadBindingBase implements ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {

        // Only the bottom navigation is found by id (slot 7); the other seven mapped views are
        // found by their tags.
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.bottom_navigation, 7);

    }

    public DownloadFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private DownloadFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 2 reserves listener slot 0 for the songs list and slot 1 for the
        // downloading flag, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (BottomNavigationView) bindings[7]

                , (RecyclerView) bindings[5]

                , (Toolbar) bindings[1]

        );
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.listLayout = (LinearLayout) bindings[2];
        this.listLayout.setTag(null);

        this.downloadingLayout = (LinearLayout) bindings[3];
        this.downloadingLayout.setTag(null);

        this.actionImage = (ImageView) bindings[4];
        this.actionImage.setTag(null);

        this.emptyLayout = (LinearLayout) bindings[6];
        this.emptyLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);

        // The listener's source id 1 is passed back to onClick; it is the only clickable view
        // wired here.
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x8 forces a full pass. It is inside every mask used by executeBindings, and on
            // its own it triggers the one-time setup of the click listener and toolbar elevation.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:

                // The cast is unchecked; slot 0 only ever holds the songs list registered in
                // executeBindings.
                return onChangeSongs((androidx.databinding.ObservableList<Song>) object, fieldId);
            case 1:

                return onChangeDownloading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSongs(androidx.databinding.ObservableList<Song> songs, int fieldId) {

        // Only a whole-object change marks the list dirty; notifications for any other field id
        // are ignored and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDownloading(ObservableBoolean downloading, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (BR.viewModel == variableId) {

            setViewModel((DownloadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DownloadViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model refreshes the list and
            // the downloading flag together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // The field is read once into a local so the null check and the call see the same object;
        // a click before a view model is set does nothing.
        final DownloadViewModel ViewModel = viewModel;

        boolean ViewModelJavaLangObjectNull = false;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            ViewModel.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DownloadViewModel ViewModel = viewModel;

        androidx.databinding.ObservableList<Song> ViewModelSongs = null;
        boolean viewModelSongsSizeIntEqual0 = false;
        ObservableBoolean ViewModelDownloading = null;
        boolean ViewModelDownloadingGet = false;
        int emptyLayoutVisibility = 0;
        int downloadingLayoutVisibility = 0;
        int listLayoutVisibility = 0;

        // Bit meanings: 0x1 songs changed, 0x2 downloading changed, 0x4 view model replaced, 0x8
        // full refresh.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                {
                    {
                        ViewModelSongs = null;
                        if (ViewModel != null) {

                            ViewModelSongs = ViewModel.songs;
                        }
                        // This is called even when the list is null, which drops the listener from
                        // any previously observed list.
                        updateRegistration(0, ViewModelSongs);

                        int viewModelSongsSizeInt0 = 0;

                        if (ViewModelSongs != null) {

                            viewModelSongsSizeInt0 = ViewModelSongs.size();
                        }

                        viewModelSongsSizeIntEqual0 = false;

                        // A null view model or list counts as size 0, so the empty layout is
                        // shown. For example, three songs give list VISIBLE and empty GONE, while
                        // zero songs or a null list give the reverse.
                        viewModelSongsSizeIntEqual0 = (viewModelSongsSizeInt0) == (0);
                        if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModelSongsSizeIntEqual0) {

                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                            } else {

                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                            }
                        }

                        emptyLayoutVisibility = viewModelSongsSizeIntEqual0 ? View.VISIBLE : View.GONE;
                        listLayoutVisibility = viewModelSongsSizeIntEqual0 ? View.GONE : View.VISIBLE;
                    }
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                {
                    {
                        ViewModelDownloading = null;
                        if (ViewModel != null) {

                            ViewModelDownloading = ViewModel.downloading;
                        }
                        updateRegistration(1, ViewModelDownloading);

                        ViewModelDownloadingGet = false;
                        if (ViewModelDownloading != null) {

                            ViewModelDownloadingGet = ViewModelDownloading.get();
                        }
                        if ((dirtyFlags & 0xeL) != 0) {

                            if (ViewModelDownloadingGet) {

                                dirtyFlags |= 0x200L;
                            } else {

                                dirtyFlags |= 0x100L;
                            }
                        }

                        // A null flag reads as false, so the downloading layout stays GONE until a
                        // view model with a true flag is bound.
                        downloadingLayoutVisibility = ViewModelDownloadingGet ? View.VISIBLE : View.GONE;
                    }
                }
            }
        }
        // The masks are checked again because the values computed above are only meaningful for
        // the branches that ran.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setItems(this.recyclerView, ViewModelSongs);
            this.listLayout.setVisibility(listLayoutVisibility);
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.downloadingLayout.setVisibility(downloadingLayoutVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionImage.setOnClickListener(clickListener);
            // Toolbar elevation comes from the elevation dimension resource. It is applied only on
            // a full refresh because it does not depend on the view model.
            BindingAdapters.setToolbarElevation(this.toolbar, this.toolbar.getResources().getDimension(R.dimen.elevation));
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private long dirtyFlags = 0xffffffff_ffffffffL;

    private final RelativeLayout rootLayout;

    private final LinearLayout listLayout;

    private final LinearLayout downloadingLayout;

    private final ImageView actionImage;

    private final LinearLayout emptyLayout;

    private final android.view.View.OnClickListener clickListener;
}
