/*
 * Shows the vocabulary page as a RecyclerView list. setItems replaces the whole list of row states
 * and refreshes the view, and each bound row gets the ConversationItemState at its position. Rows
 * have no view types, so header and word items share one layout.
 */
package com.obnorio.spanishlistening.common.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.binding.ItemVocabularyBinding;
import com.obnorio.spanishlistening.data.model.api.VocabularyItem;
import com.obnorio.spanishlistening.viewmodel.item.ConversationItemState;

import java.util.ArrayList;
import java.util.List;

/**
 * The vocabulary page's rows (item_vocabulary), one ConversationItemState each; the row layout
 * shows header items (VocabularyItem.isHeader()) as titles.
 */
public class VocabularyAdapter extends RecyclerView.Adapter<VocabularyAdapter.ViewHolder> {

    /**
     * Owned by the adapter; the caller's list is only read during setItems, so later changes to it
     * do not show up.
     */
    private final List<ConversationItemState> rows = new ArrayList<>();

    public VocabularyAdapter() {
    }

    /**
     * Keeps a copy; null gives an empty list.
     */
    public void setItems(List<VocabularyItem> items) {
        // Clearing first means each call replaces the rows rather than appending; an empty or null
        // list leaves zero rows.
        rows.clear();
        if (items != null) {
            for (VocabularyItem item : items) {
                rows.add(new ConversationItemState(item));
            }
        }
        // A full refresh, since every row state is new and no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemVocabularyBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setVocabulary(rows.get(position));
        // Binds now rather than on the next frame, so a recycled row never briefly shows the
        // previous item.
        holder.binding.executePendingBindings();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the binding so onBindViewHolder can set the row state without looking
         * up views.
         */
        public final ItemVocabularyBinding binding;

        ViewHolder(ItemVocabularyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
