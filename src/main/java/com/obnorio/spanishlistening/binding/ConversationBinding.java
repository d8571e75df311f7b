/*
 * Holds typed references to the conversation screen's views: toolbar, title, a pager with its
 * circle page indicator, a seek bar, and the bottom bar with its control, progress and time
 * layouts. It also holds a ConversationViewModel slot for subclasses to bind. It declares no
 * binding logic of its own; a concrete subclass supplies the view instances through the
 * constructor and does the binding work.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obnorio.spanishlistening.ui.conversation.ConversationViewModel;
import com.obnorio.spanishlistening.utils.custom_page_indicator.CirclePageIndicator;

public abstract class ConversationBinding extends ViewDataBinding {

    public final LinearLayout bottomBar;
    public final LinearLayout controlsLayout;
    public final CirclePageIndicator pageIndicator;
    public final RelativeLayout progressLayout;
    public final RelativeLayout timeLayout;
    public final SeekBar progressBar;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final ViewPager viewPager;

    /**
     * Passes the binding component, root view and count of observed fields to ViewDataBinding. The
     * view arguments must be the instances found in the inflated layout, because the final fields
     * are set only here and never reassigned.
     */
    protected ConversationBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout bottomBar, LinearLayout controlsLayout, CirclePageIndicator pageIndicator,
                                  RelativeLayout progressLayout, RelativeLayout timeLayout, SeekBar progressBar,
                                  Toolbar toolbar, TextView titleView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.controlsLayout = controlsLayout;
        this.pageIndicator = pageIndicator;
        this.progressLayout = progressLayout;
        this.timeLayout = timeLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    protected ConversationViewModel viewModel;

}
