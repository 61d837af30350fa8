/*
 * Holds the media id, display name and byte size of one image row, built from a cursor row or from
 * a Parcel. The content uri is derived from the id on demand rather than stored. Name and size
 * take no part in equals or hashCode, and SelectItemCollection's list lookups depend on that.
 */
package com.branelix.album.bean;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One image row of the item cursor. Items are equal when their media ids are, so a re-created item
 * is found in the selection.
 */
public class AlbumItem implements Parcelable {
    private final long id;
    private final String displayName;
    private final long size;

    private AlbumItem(long id, String displayName, long size) {
        this.id = id;
        this.displayName = displayName;
        this.size = size;
    }

    /**
     * Reads the row the cursor stands on (_id, _display_name, _size).
     */
    public static AlbumItem valueOf(Cursor cursor) {
        return new AlbumItem(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));
    }

    public Uri getUri() {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlbumItem && ((AlbumItem) o).id == id;
    }

    @Override
    public int hashCode() {
        // Uses Long's hash of the id, so items that are equal always share a hash, as equals
        // requires.
        return Long.valueOf(id).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, name, size) must match the read order in createFromParcel.
        dest.writeLong(id);
        dest.writeString(displayName);
        dest.writeLong(size);
    }

    public static final Creator<AlbumItem> CREATOR = new Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the reads follow the write order: id,
            // name, size.
            return new AlbumItem(source.readLong(), source.readString(), source.readLong());
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
