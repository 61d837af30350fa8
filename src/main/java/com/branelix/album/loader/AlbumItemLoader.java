/*
 * Loads images newest first by date taken, either all of them or one folder's, and puts a single
 * fixed capture row ahead of the query result. The sort order and the optional bucket filter are
 * fixed when newInstance builds the loader.
 */
package com.branelix.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;

import com.branelix.album.R;
import com.branelix.album.bean.AlbumFolder;

public class AlbumItemLoader extends CursorLoader {
    private static final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE
    };

    private AlbumItemLoader(@NonNull Context context, @Nullable String selection, @Nullable String[] selectionArgs) {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
    }

    public static CursorLoader newInstance(Context context, @Nullable AlbumFolder albumFolder) {
        String selection = null;
        String[] selectionArgs = null;
        // A null folder or the "all" folder leaves selection null, so every image is listed,
        // zero-size ones included. A specific folder filters by its bucket id and keeps only sizes
        // above zero.
        if (albumFolder != null && !albumFolder.isAll()) {
            selectionArgs = new String[]{albumFolder.getId()};
            selection = MediaStore.Images.Media.BUCKET_ID + "=? AND " + MediaStore.Images.Media.SIZE + ">0";
        }
        return new AlbumItemLoader(context, selection, selectionArgs);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor cur = super.loadInBackground();

        // First row is the camera capture entry
        MatrixCursor capture = new MatrixCursor(projection);
        // The capture row follows the same three-column projection: id -1, the capture label from
        // resources, and size 0.
        capture.addRow(new Object[]{
                -1L,
                getContext().getString(R.string.album_capture),
                0,});

        Cursor[] cursors = new Cursor[2];
        // Placing the capture cursor first makes position 0 of the merged cursor the capture
        // entry, with query rows starting at position 1.
        cursors[0] = capture;
        cursors[1] = cur;
        return new MergeCursor(cursors);
    }
}
