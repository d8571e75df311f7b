package com.obnorio.spanishlistening.common.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.binding.DownloadItemBinding;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.model.api.Song;
import com.obnorio.spanishlistening.viewmodel.item.DownloadHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded conversation rows (item_download). The fragment gives it the data manager, so the
 * rows can store bookmarks and play from the local files.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    private final List<Song> songs = new ArrayList<>();
    private DataManager dataManager;

    public DownloadAdapter() {
    }

    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Copies the list; null clears the rows.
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
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadViewHolder(DownloadItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        // A bookmark toggle changes every row of that lesson, so all rows are bound again.
        holder.binding.bindViewModel(
                new DownloadHandler(songs, position, dataManager, this::notifyDataSetChanged));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    static class DownloadViewHolder extends RecyclerView.ViewHolder {

        final DownloadItemBinding binding;

        DownloadViewHolder(DownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
