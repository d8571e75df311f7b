/*
 * Abstract data-binding base that keeps the vocabulary RecyclerView as a public final field, set
 * once in the constructor, beside a protected VocabularyViewModel that a concrete subclass such as
 * VocabularyListBinding assigns and reads when it rebinds.
 */
package com.obnorio.spanishlistening.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyViewModel;

public abstract class ConversationListBinding extends ViewDataBinding {
    public final RecyclerView vocabularyList;
    protected VocabularyViewModel viewModel;

    protected ConversationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView vocabularyList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vocabularyList = vocabularyList;
    }

}
