/*
 * Declares the view references for a single avatar list item: a circular image, a frame container,
 * a constraint layout and a name label, plus a slot for the avatar view model. The constructor
 * stores the given views and leaves all binding work to a subclass.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnorio.spanishlistening.utils.CircleImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final TextView nameText;
    protected com.obnorio.spanishlistening.ui.conversation.avatar.AvatarViewModel mViewModel;

    /**
     * Each view must already be found in the inflated layout, because the fields are final and are
     * set only here.
     */
    protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar, FrameLayout container, ConstraintLayout contentLayout, TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }
}
