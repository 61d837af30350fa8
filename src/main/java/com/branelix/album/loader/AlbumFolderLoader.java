/*
 * Queries every external image (id, bucket id, bucket name, size) and folds the rows into a folder
 * list: one synthetic "all" row followed by one row per bucket. A first pass over the media cursor
 * counts images per bucket. A second pass emits the first row met for each bucket, with that image
 * as its cover, and adds up the total. The raw media cursor stays open until the merged cursor
 * returned to the caller is closed.
 */
package com.branelix.album.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.branelix.album.R;
import com.branelix.album.bean.AlbumFolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AlbumFolderLoader extends CursorLoader {
    private static final String[] projection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE, };

    public AlbumFolderLoader(Context context) {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor mediaCursor = super.loadInBackground();

        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, };
        // Both cursors share this four-column layout, but the first column holds a bucket id in
        // folder rows and the all-folder id in the "all" row, and the DATA column carries a
        // content URI string rather than a file path.
        MatrixCursor all = new MatrixCursor(projection);
        MatrixCursor folder = new MatrixCursor(projection);
        Uri default_url = null;
        int count = 0;
        if (mediaCursor != null) { // 扫描到图片文件夹集合
            // 记录每个文件夹的图片数量
            Map<Long, Long> counter = new HashMap<>();
            // First pass only tallies, e.g. three images in bucket 7 and one in bucket 9 give
            // {7=3, 9=1}.
            while (mediaCursor.moveToNext()) {
                long bucketId = mediaCursor.getLong(mediaCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                Long c = counter.get(bucketId);
                long newCount = (c == null) ? 1L : c + 1;
                counter.put(bucketId, newCount);
            }

            // Rewinds for the second pass; on an empty cursor this is false, leaving default_url
            // null and count zero.
            if (mediaCursor.moveToFirst()) {
                // The first image in query order becomes the cover of the "all" row.
                default_url = buildItemUri(mediaCursor);
                Set<Long> set = new HashSet<>();
                do {
                    long bucketId = mediaCursor.getLong(mediaCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    if (set.contains(bucketId)) {
                        // Inside a do-while, continue still runs moveToNext, so later images of an
                        // already listed bucket are skipped without ending the loop.
                        continue;
                    }

                    long _id = mediaCursor.getLong(mediaCursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String displayName = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, _id);
                    Long c = counter.get(bucketId);
                    folder.addRow(new String[]{Long.toString(bucketId), displayName, item.toString(), String.valueOf(c)});
                    set.add(bucketId);
                    // Each bucket's count is added once, so the example above gives 3 + 1 = 4 for
                    // the "all" row.
                    count += (c == null ? 0 : c);
                } while (mediaCursor.moveToNext());
            }
        }
        // The "all" row is added even when the query returned null, then with a null cover and
        // count "0".
        all.addRow(new String[]{AlbumFolder.ALBUM_ID_ALL, getContext().getString(R.string.album_all), default_url == null ? null : default_url.toString(), String.valueOf(count)});

        Cursor[] cursors = new Cursor[2];
        cursors[0] = all;
        cursors[1] = folder;
        // The media cursor carries the loader's content observer, so it lives and closes with the
        // returned cursor.
        return new MergeCursor(cursors) {
            @Override
            public void close() {
                // Closing the merged cursor closes both matrix cursors first, then the media
                // cursor.
                super.close();
                if (mediaCursor != null) {
                    mediaCursor.close();
                }
            }
        };
    }

    /**
     * Reads the id at the cursor's current row, so the caller must position the cursor first.
     */
    private static Uri buildItemUri(Cursor cursor) {
        long _id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, _id);
    }
}
