/*
 * Holds the card item's shared state: the bindable status and direct references to the card, its
 * name and description texts, and its icon. The constructor fills these in once from views that a
 * subclass has already looked up, and they never change afterwards.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {

    @Bindable
    protected Integer status;

    public final CardView cardView;

    public final TextView descriptionText;

    public final ImageView iconImage;

    public final TextView nameText;

    /**
     * View arguments are marked non-null, and the local field count is handed unchanged to
     * ViewDataBinding.
     */
    protected CardItemBindingBase(Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
        , @NonNull CardView cardView
        , @NonNull TextView descriptionText
        , @NonNull ImageView iconImage
        , @NonNull TextView nameText
            ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.cardView = cardView;

        this.descriptionText = descriptionText;

        this.iconImage = iconImage;

        this.nameText = nameText;

    }

}
