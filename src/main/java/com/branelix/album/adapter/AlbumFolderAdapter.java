/*
 * Turns each folder cursor row into a popup row. newView inflates the row binding once and stores
 * it as the view's tag. bindView, called for each row on new or reused views, reads that binding
 * back and fills it from the AlbumFolder parsed at the cursor's current row. The cursor goes to
 * CursorAdapter as given, with auto-requery off.
 */
package com.branelix.album.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import com.branelix.album.AlbumImageLoader;
import com.branelix.album.bean.AlbumFolder;
import com.branelix.album.databinding.AlbumFolderItemBinding;

/**
 * Rows of the folder popup: cover, name and image count of each folder cursor row.
 */
public class AlbumFolderAdapter extends CursorAdapter {

    public AlbumFolderAdapter(Context context, Cursor cursor) {
        super(context, cursor, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        AlbumFolderItemBinding binding = AlbumFolderItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // The tag lets bindView reuse the binding instead of finding the views again; bindView
        // casts it back, so every view it gets must have come from newView.
        binding.getRoot().setTag(binding);
        return binding.getRoot();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        AlbumFolderItemBinding binding = (AlbumFolderItemBinding) view.getTag();
        AlbumFolder folder = AlbumFolder.valueOf(cursor);
        binding.albumName.setText(folder.getDisplayName());
        binding.albumMediaCount.setText(String.valueOf(folder.getCount()));
        // The "all" row of an empty album has no cover.
        if (folder.getCoverUri() != null) {
            AlbumImageLoader.getInstance().get().display(Uri.parse(folder.getCoverUri()), binding.albumCover);
        } else {
            // Row views are recycled, so without this a reused row would keep the previous
            // folder's cover.
            binding.albumCover.setImageDrawable(null);
        }
    }
}
