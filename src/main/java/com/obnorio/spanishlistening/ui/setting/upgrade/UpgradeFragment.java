/*
 * Hosts the upgrade pages in a ViewPager and serves as the UpgradeNavigator for UpgradeViewModel,
 * whose click handlers call skip, next, previous and done here. createViewModel obtains the view
 * model through the injected factory and reads the autoShow argument. onCreate then registers this
 * fragment as the navigator. onViewCreated caches the binding, attaches the injected adapter and
 * ties page changes to the arrow buttons. skip hands off to MainActivity, done to
 * ViewUtils.onUpgradeDone, and a fragment opened with autoShow tells MainActivity when its view is
 * destroyed.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.UpgradeBinding;
import com.obnorio.spanishlistening.common.adapter.UpgradePagerAdapter;
import com.obnorio.spanishlistening.common.base.BaseFragment;
import com.obnorio.spanishlistening.ui.main.MainActivity;
import com.obnorio.spanishlistening.utils.ViewUtils;

/**
 * Three-page upgrade pager. It tints the status bar while shown and restores it when onDestroyView runs.
 */
public class UpgradeFragment extends BaseFragment<UpgradeBinding, UpgradeViewModel> implements UpgradeNavigator {

    ViewModelProvider.Factory viewModelFactory;
    UpgradePagerAdapter adapter;

    private UpgradeViewModel viewModel;
    private UpgradeBinding binding;

    /**
     * Stays false when the fragment has no arguments bundle.
     */
    private Boolean autoShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setNavigator dereferences viewModel, and only createViewModel assigns it, so
        // createViewModel must already have run during super.onCreate.
        viewModel.setNavigator(this);
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            // Only an automatically shown upgrade reports its closing. The cast requires the host
            // activity to be MainActivity.
            if (autoShow){
                ((MainActivity) getActivity()).onAutoUpgradeClosed();
            }

            // setStatusBarColor exists only from API 21, hence the version check. The color is
            // drawn only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

            }
        }
        super.onDestroyView();
    }

    @Override
    public UpgradeViewModel createViewModel() {
        // ViewModelProvider returns the view model already stored for this fragment if there is
        // one; otherwise it asks the injected factory for one.
        viewModel = new ViewModelProvider(this,viewModelFactory).get(UpgradeViewModel.class);
        Bundle bundle = getArguments();
        // A bundle without the autoShow key makes fromBundle throw IllegalArgumentException. With
        // no bundle at all, autoShow keeps its default of false.
        if (bundle != null)
        autoShow = UpgradeFragmentArgs.fromBundle(bundle).getAutoShow();

        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upgrade;
    }

    @Override
    public void skip() {
        if (getActivity() != null)
            ((MainActivity) getActivity()).skipUpgrade();
    }

    @Override
    public void next() {
        // binding is assigned in onViewCreated, so next and previous work only once the view
        // exists. Pages run from 0 to 2: from page 1, next moves to page 2, and a further call
        // does nothing.
        int current = binding.pager.getCurrentItem();
        if (current < 2)
            binding.pager.setCurrentItem(++current);
    }

    @Override
    public void previous() {
        int current = binding.pager.getCurrentItem();
        if (current > 0)
            binding.pager.setCurrentItem(--current);
    }

    @Override
    public void done() {
        ViewUtils.onUpgradeDone(binding.getRoot());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();

        // Tints the status bar with the upgrade color. onDestroyView resets it to colorPrimaryDark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.upgrade));
        }

        // The adapter was built at injection time from the fragment's context.
        binding.pager.setAdapter(adapter);

        // ViewPager does not call onPageSelected for the initial page, so the first-page state is
        // set by hand here.
        binding.prevButton.setVisibility(View.INVISIBLE);
        showArrowWords();

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the first page prev is hidden, and on the last page next is hidden.
                binding.prevButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                // 2 is the last page index that next() also uses, so changing the page count means
                // changing both.
                binding.nextButton.setVisibility(position == 2 ? View.INVISIBLE : View.VISIBLE);
                showArrowWords();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }





    @Override
    public void onResume() {
        super.onResume();
        // Reloads the title from the data manager each time onResume runs.
        viewModel.updateTitle();
    }

    /**
     * Each arrow's word shows only while its arrow does.
     */
    private void showArrowWords() {
        // This must run after the button visibilities change, because it copies them onto the word
        // views.
        binding.getRoot().findViewById(R.id.upgrade_previous_word).setVisibility(binding.prevButton.getVisibility());
        binding.getRoot().findViewById(R.id.upgrade_next_word).setVisibility(binding.nextButton.getVisibility());
    }
}
