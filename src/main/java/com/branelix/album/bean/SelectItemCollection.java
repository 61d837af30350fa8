package com.branelix.album.bean;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The picked images of one picker screen, in the order they were picked; scoped to the activity so
 * they survive a folder switch.
 */
public class SelectItemCollection extends ViewModel {
    /**
     * List order is pick order.
     */
    private final ArrayList<AlbumItem> items = new ArrayList<>();

    public int getSize() {
        return items.size();
    }

    public boolean isSelected(AlbumItem item) {
        // Matches by media id through AlbumItem.equals, so an item rebuilt from the cursor is
        // still found.
        return items.contains(item);
    }

    public void addItem(AlbumItem item) {
        // There is no duplicate check; adding the same item twice keeps two entries.
        items.add(item);
    }

    public void removeItem(AlbumItem item) {
        // Removes only the first entry equal to the item.
        items.remove(item);
    }

    /**
     * A copy, so a result or preview list does not change with later picks.
     */
    public ArrayList<AlbumItem> getSelectedItems() {
        return new ArrayList<>(items);
    }
}
