/*
 * Binds the item cursor into a RecyclerView grid with two row types, told apart by the _id column.
 * Clicks go to an OnSelectListener, which decides what a pick means. The adapter only reads the
 * shared SelectItemCollection to draw check boxes and to hold the limit. swapCursor replaces the
 * data and redraws the whole grid.
 */
package com.branelix.album.adapter;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.album.AlbumImageLoader;
import com.branelix.album.bean.AlbumItem;
import com.branelix.album.bean.SelectItemCollection;
import com.branelix.album.databinding.ItemCaptureBinding;
import com.branelix.album.databinding.ItemImageBinding;

/**
 * Grid over the item cursor: the capture row (_id -1) opens the camera, image rows are picked.
 * With a limit above 1 each image shows its check box and picks beyond the limit are refused.
 */
public class AlbumItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAPTURE = 0;
    private static final int TYPE_IMAGE = 1;

    /**
     * Not final because swapCursor replaces it; null gives an empty grid.
     */
    private Cursor cursor;
    private final int selectLimit;
    private final SelectItemCollection selection;
    private OnSelectListener onSelectListener;

    public AlbumItemAdapter(Cursor cursor, int selectLimit, SelectItemCollection selection) {
        this.cursor = cursor;
        this.selectLimit = selectLimit;
        this.selection = selection;
    }

    /**
     * The old cursor is not closed here; notifyDataSetChanged makes every row rebind against the
     * new one.
     */
    public void swapCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The cursor is shared and stands on whatever row was last read, so each use moves it to
        // the position first.
        cursor.moveToPosition(position);
        return cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)) == -1 ? TYPE_CAPTURE : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CAPTURE) {
            return new CaptureHolder(ItemCaptureBinding.inflate(inflater, parent, false));
        }
        return new ImageHolder(ItemImageBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, which matches the view type chosen from _id in
        // getItemViewType.
        if (holder instanceof CaptureHolder) {
            holder.itemView.setOnClickListener(v -> {
                if (onSelectListener != null) {
                    onSelectListener.capture();
                }
            });
            return;
        }
        cursor.moveToPosition(position);
        AlbumItem item = AlbumItem.valueOf(cursor);
        ItemImageBinding binding = ((ImageHolder) holder).binding;
        AlbumImageLoader.getInstance().get().display(item.getUri(), binding.albumImg);
        // Check boxes show only in multi-pick mode; with a limit of 1 or less each tap just hands
        // the item to the listener.
        binding.albumCheck.setVisibility(selectLimit > 1 ? View.VISIBLE : View.GONE);
        binding.albumCheck.setChecked(selection.isSelected(item));
        holder.itemView.setOnClickListener(v -> {
            // Selection is read again at click time. A new pick is refused once the limit is
            // reached, but a picked item can still be tapped to unpick it. For example, with limit
            // 3 and 3 picked, a tap on an unpicked image returns here, while a tap on a picked one
            // goes on to the listener.
            if (selectLimit > 1 && !selection.isSelected(item) && selection.getSize() >= selectLimit) {
                return;
            }
            if (onSelectListener != null) {
                // The position is read at click time rather than taken from the bind, so it stays
                // correct after rows move.
                onSelectListener.select(item, holder.getAdapterPosition());
            }
            // The picker redraws its sure button on this change.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    public interface OnSelectListener {
        void capture();

        void select(AlbumItem item, int itemPosition);
    }

    private static class CaptureHolder extends RecyclerView.ViewHolder {
        CaptureHolder(ItemCaptureBinding binding) {
            super(binding.getRoot());
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ItemImageBinding binding;

        ImageHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
