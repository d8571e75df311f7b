/*
 * Builds the upgrade pager's pages from two parallel string-resource arrays: the pager asks
 * getCount for the page total, instantiateItem inflates and adds one page per index, and
 * destroyItem removes it again. The page view itself is the key object the pager tracks.
 */
package com.obnorio.spanishlistening.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.CardItemBindingBase;

/**
 * The three upgrade pages (item_upgrade with item_upgrade_data inside). Each page's status is its
 * index: 0 the feature table without icons, 1 the table with icons and its title, 2 the card icon
 * without the table.
 */
public class UpgradePagerAdapter extends PagerAdapter {

    /**
     * Indexed in step with DESCRIPTIONS, so both arrays need the same length and order.
     */
    private static final int[] TITLES = {R.string.upgrade_page_1_title,
            R.string.upgrade_page_2_title, R.string.upgrade_page_3_title};
    private static final int[] DESCRIPTIONS = {R.string.upgrade_page_1_description,
            R.string.upgrade_page_2_description, R.string.upgrade_page_3_description};

    private final Context context;

    public UpgradePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count comes from TITLES alone; a shorter DESCRIPTIONS array would throw in
        // instantiateItem at the missing index.
        return TITLES.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false because a PagerAdapter must add the view itself, as
        // done below.
        CardItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_upgrade, container, false);
        binding.nameText.setText(TITLES[position]);
        binding.descriptionText.setText(DESCRIPTIONS[position]);
        binding.setVariable(BR.status, position);
        // Applies the status binding now, so the page is laid out in its final state before the
        // pager measures it.
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        // Returns the view as the key, which isViewFromObject compares by identity and destroyItem
        // casts back to View.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
