/*
 * Binds a download list item. It exposes the icon and root layout views and a DownloadHandler
 * slot, and inflates the item_download layout into a binding of this type.
 */
package com.obnorio.spanishlistening.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.viewmodel.item.DownloadHandler;

public abstract class DownloadItemBinding extends ViewDataBinding {

    public final ImageView downloadIcon;
    public final LinearLayout rootLayout;

    protected DownloadItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView downloadIcon, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.downloadIcon = downloadIcon;
        this.rootLayout = rootLayout;
    }

    public abstract void bindViewModel(DownloadHandler viewModel);

    protected DownloadHandler viewModel;

    /**
     * Uses the default binding component set for the app. With attachToRoot false, root only
     * supplies layout parameters, as in LayoutInflater.
     */
    public static DownloadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding for the layout, and the cast holds only when
        // the binding created for item_download is a DownloadItemBinding.
        return (DownloadItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_download, root, attachToRoot, bindingComponent);
    }

}
