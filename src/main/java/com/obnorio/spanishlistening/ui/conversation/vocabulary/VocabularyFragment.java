package com.obnorio.spanishlistening.ui.conversation.vocabulary;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.ConversationListBinding;
import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.common.adapter.VocabularyAdapter;
import com.obnorio.spanishlistening.common.base.BaseFragment;

/**
 * The conversation screen's vocabulary page: the lesson's vocabulary and vocabulary-building
 * groups. The lesson comes from the argument ConversationAdapter.ARG_LESSON_ID.
 */
public class VocabularyFragment extends BaseFragment<ConversationListBinding, VocabularyViewModel> {

    ViewModelProvider.Factory viewModelFactory;
    VocabularyAdapter adapter;
    private VocabularyViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_vocabulary;
    }

    @Override
    public VocabularyViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VocabularyViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter is set before the first binding pass, so the bound list reaches it.
        getViewDataBinding().vocabularyList.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        viewModel.start(requireArguments().getInt(ConversationAdapter.ARG_LESSON_ID, -1));
    }
}
