package com.obnorio.spanishlistening.ui.setting.upgrade;

import androidx.lifecycle.w;

import com.obnorio.spanishlistening.ViewModelFactory;
import com.obnorio.spanishlistening.common.adapter.UpgradePagerAdapter;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

public class UpgradeModule {

    /**
     * The adapter is built from the fragment's a0() at injection time.
     */
    UpgradePagerAdapter provideAdapter(UpgradeFragment fragment) {
        return new UpgradePagerAdapter(fragment.a0());
    }

    /**
     * Each call creates a new view model. The factory below wraps a single instance.
     */
    UpgradeViewModel provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new UpgradeViewModel(dataManager,schedulerProvider);
    }

    w.a_2 provideViewModelFactory(UpgradeViewModel viewModel) {
        return new ViewModelFactory<>(viewModel);
    }



}
