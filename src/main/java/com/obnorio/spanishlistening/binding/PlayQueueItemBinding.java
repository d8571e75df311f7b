/*
 * Declares the binding for a play queue row: a title text, a SpinKitView loading indicator and a
 * DownloadItemViewModel field, with a concrete subclass supplying setViewModel. The static inflate
 * methods build it from R.layout.item_play_queue.
 */
package com.obnorio.spanishlistening.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.viewmodel.item.DownloadItemViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class PlayQueueItemBinding extends ViewDataBinding {

    @Nullable
    protected DownloadItemViewModel mViewModel;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final SpinKitView mLoadingView;

    protected PlayQueueItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TextView titleViewParam
        , SpinKitView loadingViewParam
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mTitleView = titleViewParam;
        this.mLoadingView = loadingViewParam;
    }

    /**
     * Uses the library's default binding component; attachToRoot has the usual LayoutInflater
     * meaning.
     */
    public static PlayQueueItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayQueueItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while item_play_queue is bound to a subclass of this type.
        return (PlayQueueItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_play_queue, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(DownloadItemViewModel viewModel);

}
