package com.obnorio.spanishlistening.ui.setting.upgrade;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.w;
import androidx.viewpager.widget.ViewPager;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.UpgradeBinding;
import com.obnorio.spanishlistening.common.adapter.UpgradePagerAdapter;
import com.obnorio.spanishlistening.common.base.BaseFragment;
import com.obnorio.spanishlistening.ui.main.MainActivity;
import com.obnorio.spanishlistening.utils.ViewUtils;

/**
 * Three-page upgrade pager. It tints the status bar while shown and restores it when X0 runs.
 */
public class UpgradeFragment extends BaseFragment<UpgradeBinding, UpgradeViewModel> implements UpgradeNavigator {

    w.a_2 viewModelFactory;
    UpgradePagerAdapter adapter;

    private UpgradeViewModel viewModel;
    private UpgradeBinding binding;

    /**
     * Stays false unless the arguments bundle is present.
     */
    private Boolean autoShow = false;

    @Override
    public void Q0(Bundle savedInstanceState) {
        super.Q0(savedInstanceState);
        viewModel.setNavigator(this);
    }

    @Override
    public void X0() {
        // With no host activity, both the auto-show callback and the status bar reset are skipped.
        if (T() != null) {
            // Tells MainActivity only when the screen opened automatically. The cast assumes
            // MainActivity is the host.
            if (autoShow){
                ((MainActivity) T()).onAutoUpgradeClosed();
            }

            // setStatusBarColor needs API 21. The flag lets the window draw its own status bar
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = T().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(n0().getColor(R.color.colorPrimaryDark));

            }
        }
        super.X0();
    }

    @Override
    public UpgradeViewModel createViewModel() {
        viewModel = new w(this,viewModelFactory).a(UpgradeViewModel.class);
        // fromBundle throws if a bundle exists without an autoShow key.
        Bundle bundle = Y();
        if (bundle != null)
        autoShow = UpgradeFragmentArgs.fromBundle(bundle).getAutoShow();

        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upgrade;
    }

    @Override
    public void skip() {
        if (T() != null)
            ((MainActivity) T()).skipUpgrade();
    }

    @Override
    public void next() {
        int current = binding.pager.getCurrentItem();
        // Page indices run 0 to 2, so next stops at the last page.
        if (current < 2)
            binding.pager.setCurrentItem(++current);
    }

    @Override
    public void previous() {
        int current = binding.pager.getCurrentItem();
        // Stops at the first page.
        if (current > 0)
            binding.pager.setCurrentItem(--current);
    }

    @Override
    public void done() {
        ViewUtils.onUpgradeDone(binding.w());
    }

    @Override
    public void p1(View view, Bundle savedInstanceState) {
        super.p1(view, savedInstanceState);
        binding = getViewDataBinding();

        // Tints the status bar with the upgrade color. X0 resets it to colorPrimaryDark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && T() != null) {
            Window window = T().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(n0().getColor(R.color.upgrade));
        }

        binding.pager.setAdapter(adapter);

        // Matches the rule below for position 0, which is the starting page.
        binding.nextButton.setVisibility(View.INVISIBLE);

        binding.pager.c(new ViewPager.j() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void c(int position) {
                // On the last page prev is hidden, and on the first page next is hidden.
                binding.prevButton.setVisibility(position == 2 ? View.INVISIBLE : View.VISIBLE);
                binding.nextButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void b(int state) {

            }
        });


    }





    @Override
    public void l1() {
        super.l1();
        // Reloads the title from the data manager each time l1 runs.
        viewModel.updateTitle();
    }
}
