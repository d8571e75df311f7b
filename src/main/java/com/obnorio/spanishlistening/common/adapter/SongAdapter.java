package com.obnorio.spanishlistening.common.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.PlayQueueItemBinding;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.viewmodel.item.DownloadItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Play queue rows (item_play_queue). The selected row, the one playing, shows a light colorAccent
 * (a quarter on white) behind its title, on the title's parent; other rows keep the layout's
 * background there.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {

    private final List<Song> songs = new ArrayList<>();
    private DownloadItemViewModel.Listener listener;
    private int selectedPosition = -1;

    public SongAdapter(List<Song> songs) {
        if (songs != null) {
            this.songs.addAll(songs);
        }
    }

    public void setListener(DownloadItemViewModel.Listener listener) {
        this.listener = listener;
    }

    /**
     * Kept even when out of range, so a selection made before the songs arrive still shows.
     */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0 && old < songs.size()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < songs.size()) {
            notifyItemChanged(position);
        }
    }

    /**
     * Copies the list (null gives an empty one).
     */
    public void setSongs(List<Song> songs) {
        this.songs.clear();
        if (songs != null) {
            this.songs.addAll(songs);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SongViewHolder(PlayQueueItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
        holder.binding.setViewModel(new DownloadItemViewModel(songs.get(position), position, listener));
        holder.binding.executePendingBindings();
        if (position == selectedPosition) {
            holder.titleHolder.setBackgroundColor(ColorUtils.blendARGB(Color.WHITE,
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent), 0.25f));
        } else {
            holder.titleHolder.setBackground(holder.normalBackground);
        }
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    static class SongViewHolder extends RecyclerView.ViewHolder {
        final PlayQueueItemBinding binding;
        /** The view whose background marks the selected row, and its own background. */
        final View titleHolder;
        final Drawable normalBackground;

        SongViewHolder(PlayQueueItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            titleHolder = (View) binding.mTitleView.getParent();
            normalBackground = titleHolder.getBackground();
        }
    }
}
