/*
 * Binds one song row to a DownloadItemViewModel. The song's name fills the title, the downloading
 * flag both shows the loading spinner and tints the title, and taps on the row call the view
 * model's item click handler. It follows a dirty-bit cycle: setters and observable callbacks set
 * bits and request a rebind, and executeBindings snapshots and clears them under the lock before
 * updating only the affected views. The title and spinner views and the view model field come from
 * PlayQueueItemBinding, which this class extends and whose setViewModel it overrides.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.generated.callback.ClickListener;
import com.obnorio.spanishlistening.utils.BindingAdapters;
import com.obnorio.spanishlistening.viewmodel.item.DownloadItemViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

public class SongItemBinding extends PlayQueueItemBinding implements ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Both are null: there are no included layouts, and all four views are located by tag rather
     * than by id.
     */
    private static final SparseIntArray viewsWithIds = null;

    public SongItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 3 is the title and slot 2 the spinner. The local field count of 2 gives listener
        // slot 0 to the downloading flag and slot 1 to the song field.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]

                , (SpinKitView) bindings[2]

        );
        this.mTitleView.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[0];
        this.clickableLayout.setTag(null);

        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.mLoadingView.setTag(null);
        setRootTag(root);

        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x8 marks a full refresh. The other bits are 0x1 for downloading changed, 0x2
            // for song changed and 0x4 for view model replaced.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:

                return onChangeDownloading((ObservableBoolean) object, fieldId);
            case 1:

                // The cast is unchecked; slot 1 only holds the song field registered in
                // executeBindings.
                return onChangeSong((ObservableField<Song>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDownloading(ObservableBoolean downloading, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSong(ObservableField<Song> song, int fieldId) {

        // Only a whole-value change is handled; other field ids are ignored and return false.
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

            setViewModel((DownloadItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DownloadItemViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // A local copy keeps the null check and the call on the same object; without a view model
        // the tap is dropped.
        final DownloadItemViewModel ViewModel = mViewModel;

        boolean ViewModelJavaLangObjectNull = false;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            ViewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DownloadItemViewModel ViewModel = mViewModel;

        ObservableField<Song> ViewModelSong = null;
        Song viewModelSongGet = null;
        int titleColor = 0;
        int loadingViewVISIBLEViewINVISIBLE = 0;
        String viewModelSongGetName = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                {
                    {
                        ObservableBoolean downloading = null;

                        if (ViewModel != null) {

                            downloading = ViewModel.downloading;
                        }
                        // Registering even a null flag clears the listener left on a previous view
                        // model's flag.
                        updateRegistration(0, downloading);

                        boolean IsDownloadingBoolean = false;

                        if (downloading != null) {

                            IsDownloadingBoolean = downloading.get();
                        }
                        if ((dirtyFlags & 0xdL) != 0) {

                            if (IsDownloadingBoolean) {

                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                            } else {

                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                            }
                        }

                        // INVISIBLE rather than GONE keeps the spinner's space in the row, so the
                        // title does not shift when a download starts or ends.
                        loadingViewVISIBLEViewINVISIBLE = IsDownloadingBoolean ? View.VISIBLE : View.INVISIBLE;
                        // For example, downloading true gives the accent colour and a visible
                        // spinner, while false or a null flag gives the dark gray colour and a
                        // hidden spinner.
                        titleColor = IsDownloadingBoolean
                            ? getColorFromResource(mTitleView, R.color.colorAccent)
                            : getColorFromResource(mTitleView, R.color.gray_dark);

                    }
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                {
                    {
                        ViewModelSong = null;
                        if (ViewModel != null) {

                            ViewModelSong = ViewModel.song;
                        }
                        updateRegistration(1, ViewModelSong);

                        viewModelSongGet = null;
                        if (ViewModelSong != null) {

                            viewModelSongGet = ViewModelSong.get();
                        }

                        viewModelSongGetName = null;

                        // A missing view model, song field, song or name all leave the title text
                        // null.
                        if (viewModelSongGet != null) {
                            viewModelSongGetName = viewModelSongGet.name;
                        }
                    }
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mTitleView, viewModelSongGetName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mTitleView.setTextColor(titleColor);
            this.mLoadingView.setVisibility(loadingViewVISIBLEViewINVISIBLE);
        }
        // The click listener and container elevation depend on nothing observable, so they are set
        // only on a full refresh such as the one queued by the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clickableLayout.setOnClickListener(clickListener);
            BindingAdapters.setElevation(
                this.containerLayout
                , this.containerLayout.getResources().getDimension(R.dimen.elevation));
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

    private final LinearLayout clickableLayout;

    private final RelativeLayout containerLayout;

    private final android.view.View.OnClickListener clickListener;
}
