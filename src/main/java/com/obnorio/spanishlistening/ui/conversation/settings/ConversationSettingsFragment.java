package com.obnorio.spanishlistening.ui.conversation.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.ConversationSettingsBinding;
import com.obnorio.spanishlistening.common.base.BaseFragment;

/**
 * The conversation screen's settings page: speaking switch, speed seek bar and status label. The
 * speak page reads the stored values whenever it is shown again.
 */
public class ConversationSettingsFragment
        extends BaseFragment<ConversationSettingsBinding, ConversationSettingsViewModel> {

    ViewModelProvider.Factory viewModelFactory;
    /** A second instance DaggerAppComponent injects; the page uses viewModel. */
    ConversationSettingsViewModel settingsViewModel;
    private ConversationSettingsViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_settings;
    }

    @Override
    public ConversationSettingsViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ConversationSettingsViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel.loadSettings();
        super.onViewCreated(view, savedInstanceState);
        // Set after the first binding pass, which only shows the stored state. The binding does
        // not write the switch back, so the fragment does.
        getViewDataBinding().speakSwitch.setOnCheckedChangeListener(
                (button, checked) -> viewModel.setSpeakEnabled(checked));
    }
}
