/*
 * Builds the upgrade screen's dependencies: the pager adapter from the fragment, an
 * UpgradeViewModel from the data manager and scheduler provider, and a ViewModelProvider.Factory
 * wrapping that view model.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.UpgradePagerAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public class UpgradeModule {

    /**
     * The adapter is built from the fragment's getContext() at injection time.
     */
    UpgradePagerAdapter provideAdapter(UpgradeFragment fragment) {
        // getContext() returns null until the fragment is attached, so this must run after
        // attachment.
        return new UpgradePagerAdapter(fragment.getContext());
    }

    UpgradeViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new UpgradeViewModel(dataManager,schedulerProvider);
    }

    ViewModelProvider.Factory provideViewModelFactory(UpgradeViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }



}
