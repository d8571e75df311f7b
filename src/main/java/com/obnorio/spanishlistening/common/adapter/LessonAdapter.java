/*
 * Keeps its own copy of the lessons and builds one item_lesson row for each. Each bind wraps that
 * lesson and the current data manager in a new LessonItemViewModel and sets it on the row's
 * binding.
 */
package com.obnorio.spanishlistening.common.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.ItemLessonBinding;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Lesson;
import com.obnorio.spanishlistening.viewmodel.item.LessonItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson rows (item_lesson) for the lesson lists and the playlist. The fragment gives it the data
 * manager so the playlist toggle can store bookmarks.
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {

    private final List<Lesson> lessons = new ArrayList<>();
    /**
     * Null until setDataManager is called. It is read at every bind, so rows bound before it is
     * set get null.
     */
    private DataManager dataManager;

    public LessonAdapter() {
    }

    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Copies the list; null clears the rows.
     */
    public void setLessons(List<Lesson> lessons) {
        this.lessons.clear();
        if (lessons != null) {
            this.lessons.addAll(lessons);
        }
        // No per-item diff is kept, so every row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLessonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_lesson, parent, false);
        return new LessonViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {
        holder.binding.setViewModel(new LessonItemViewModel(lessons.get(position), dataManager));
        // Applies the new view model now, not on the next frame, so a recycled row does not
        // briefly show its previous lesson.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    /**
     * Holds the row's binding, so a bind sets the view model without looking up the views again.
     */
    static class LessonViewHolder extends RecyclerView.ViewHolder {

        final ItemLessonBinding binding;

        LessonViewHolder(ItemLessonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
