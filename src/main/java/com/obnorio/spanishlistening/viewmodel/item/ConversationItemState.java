package com.obnorio.spanishlistening.viewmodel.item;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obnorio.spanishlistening.data.model.api.VocabularyItem;

/**
 * State of one item_vocabulary row: the item (a header row when item.isHeader()), and the
 * selected (wider padding) and highlighted (colorPrimary background) flags.
 */
public class ConversationItemState {
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<VocabularyItem> item = new ObservableField<>();
    public final ObservableBoolean highlighted = new ObservableBoolean(false);

    public ConversationItemState(VocabularyItem item) {
        this.item.set(item);
    }
}
