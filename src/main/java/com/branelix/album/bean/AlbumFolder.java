package com.branelix.album.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One row of the folder cursor: a bucket of images, or the "all images" row.
 */
public class AlbumFolder implements Parcelable {
    /**
     * Id of the "all images" row, which filters nothing.
     */
    public static final String ALBUM_ID_ALL = String.valueOf(-1);

    /**
     * Every field is kept as a string or long, so the folder can travel in a Parcel.
     */
    private final String id;
    private final String displayName;
    private final String coverUri;
    private final long count;

    /**
     * Folders are built only from a cursor row or a Parcel.
     */
    private AlbumFolder(String id, String displayName, String coverUri, long count) {
        this.id = id;
        this.displayName = displayName;
        this.coverUri = coverUri;
        this.count = count;
    }

    /**
     * Reads the row the cursor stands on: _id (bucket id), _display_name (bucket name), _data
     * (cover image uri, may be null) and _size (image count), all held as strings.
     */
    public static AlbumFolder valueOf(Cursor cursor) {
        // The folder cursor keeps the image count in _size as a string. A null counts as 0, and
        // text that is not a number throws NumberFormatException.
        String count = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
        // The arguments go in constructor order: id, name, cover, count.
        return new AlbumFolder(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)),
                count == null ? 0 : Long.parseLong(count));
    }

    public boolean isAll() {
        // Comparing from the constant side means a null id gives false rather than throwing.
        return ALBUM_ID_ALL.equals(id);
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public long getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match createFromParcel's read order: id, displayName, coverUri, count.
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(coverUri);
        dest.writeLong(count);
    }

    public static final Creator<AlbumFolder> CREATOR = new Creator<AlbumFolder>() {
        @Override
        public AlbumFolder createFromParcel(Parcel source) {
            return new AlbumFolder(source.readString(), source.readString(), source.readString(), source.readLong());
        }

        @Override
        public AlbumFolder[] newArray(int size) {
            return new AlbumFolder[size];
        }
    };
}
