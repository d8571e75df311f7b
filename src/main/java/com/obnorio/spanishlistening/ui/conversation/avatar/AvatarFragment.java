/*
 * Avatar page bound through data binding: layout item_conversation with an AvatarViewModel in the
 * viewModel variable. createViewModel gets that view model through the injected factory, so
 * viewModelFactory must be set first. It then gives the view model the shared AudioPlayer
 * instance.
 */
package com.obnorio.spanishlistening.ui.conversation.avatar;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.AvatarItemBinding;
import com.obnorio.spanishlistening.common.base.BaseFragment;
import com.obnorio.spanishlistening.utils.AudioPlayer;

/**
 * First page of the conversation pager: the avatar, name, download/delete, playlist and play
 * buttons of the conversation being played.
 */
public class AvatarFragment extends BaseFragment<AvatarItemBinding, AvatarViewModel> {

    ViewModelProvider.Factory viewModelFactory;
    private AvatarViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_conversation;
    }

    @Override
    public AvatarViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AvatarViewModel.class);
        // Runs on each createViewModel call. The ViewModelProvider may return an instance kept
        // from an earlier view, so setPlayer can receive the same player more than once.
        viewModel.setPlayer(AudioPlayer.getInstance(requireContext()));
        return viewModel;
    }
}
