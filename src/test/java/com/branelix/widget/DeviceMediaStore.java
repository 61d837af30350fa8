package com.branelix.widget;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device's shared storage and its image table (the media provider), as far as the album and
 * the screens that pick photos use them: image files on the mounted external storage, one row
 * each (_data is the file, the bucket its folder, newest datetaken first in the picker), rows by
 * id, and the media scanner's "scan_file" call, which adds a new file as the provider would.
 * Its thumbnails table, which Glide asks first, has no rows: no thumbnails were made.
 */
public class DeviceMediaStore extends ContentProvider {

    /**
     * An in-memory database per provider instance; its rows last only as long as the provider that
     * install() registered.
     */
    private SQLiteDatabase db;

    /** Mounts the external storage and installs the media provider in place of the host's. */
    public static void install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both the global state and the per-directory state are set, so code that asks either one
        // sees the storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.getExternalStorageDirectory(), Environment.MEDIA_MOUNTED);
        // as on a device, DCIM, Pictures, ... lie on that storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Registered under MediaStore's authority, so resolver calls on MediaStore uris come here.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        // Runs after the storage is set up, because the FileProvider roots resolve into that
        // storage directory.
        freshFileProvider();
    }

    /**
     * The app's FileProvider (the camera's file) as a new process has it: FileProvider keeps its
     * roots per authority in a static map, which here outlives the test that filled it (and the
     * storage directory of that test), so the map is emptied and the provider attached again.
     */
    private static void freshFileProvider() {
        try {
            // Reads FileProvider's private static field by name. If the field is missing, the test
            // fails with an IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            // Locks the map object itself while clearing it.
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
            Context app = RuntimeEnvironment.getApplication();
            ProviderInfo info = app.getPackageManager().getProviderInfo(
                    new ComponentName(app, FileProvider.class), PackageManager.GET_META_DATA);
            // Attached with the manifest's ProviderInfo, which includes the meta-data that names
            // the provider's paths.
            Robolectric.buildContentProvider(FileProvider.class).create(info);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A photo on the device: a PNG of one colour in folder (under the storage), in its table. */
    public static File photo(String folder, String name, int color, long dateTaken) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        writePng(file, color);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        // Inserted through the resolver, so insert() below fills in the name, size, type and
        // folder columns.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    static void writePng(File file, int color) {
        try {
            Files.createDirectories(file.getParentFile().toPath());
            // An 8x8 bitmap of one colour: a small file whose bytes the tests compare after
            // upload.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument makes no difference.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The file behind a uri of the app's FileProvider (authority com.branelix.driver.fileProvider,
     * root "external" = the storage, file_paths.xml), which a camera app writes through; the
     * test opens the file itself, as Robolectric cannot hand out the provider's file descriptor.
     */
    static File fileOf(Uri uri) {
        String path = uri.getPath();
        if (!"com.branelix.driver.fileProvider".equals(uri.getAuthority()) || !path.startsWith("/external/")) {
            // Any other uri fails the test here instead of resolving to a wrong file.
            throw new AssertionError("not a file of the app's FileProvider: " + uri);
        }
        // For example, /external/Pictures/a.jpg maps to <storage>/Pictures/a.jpg.
        return new File(Environment.getExternalStorageDirectory(), path.substring("/external/".length()));
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, mime_type TEXT, bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER)");
        // The table stays empty, so a thumbnail lookup always finds no row.
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isItem(uri)) {
            // For an item uri, the id in the path replaces any selection given. The arguments are
            // dropped because no placeholders remain.
            selection = "_id=" + ContentUris.parseId(uri);
            selectionArgs = null;
        }
        // Any uri with a "thumbnails" segment reads the empty thumbnails table; every other uri
        // reads images.
        String table = uri.getPathSegments().contains("thumbnails") ? "thumbnails" : "images";
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** A new row for the file given as _data: name, size, type and folder read from the file. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString(MediaStore.Images.Media.DATA);
        // Without _data, the row holds only the values passed in, with nothing derived from a
        // file.
        if (path != null) {
            File file = new File(path);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.SIZE, file.length());
            // Only a .png name gives image/png; every other name is recorded as image/jpeg.
            values.put(MediaStore.Images.Media.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
            // Photos in the same folder share a bucket, and the path is lower-cased first so
            // differences in case do not split it. For example, both DCIM/Camera photos get one
            // bucket_id.
            values.put(MediaStore.Images.Media.BUCKET_ID, file.getParentFile().getAbsolutePath().toLowerCase().hashCode());
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
            // A date the caller passed is kept; otherwise the file's modification time is used.
            if (!values.containsKey(MediaStore.Images.Media.DATE_TAKEN)) {
                values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            }
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values));
    }

    /** MediaStore.scanFile (the media scanner): the file gets its row, its uri is answered. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        // Any other method gets back an empty Bundle.
        if ("scan_file".equals(method)) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, arg);
            // A scanned file is dated now, so it sorts newest in datetaken order.
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        }
        return out;
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        // Only an all-digit last segment counts as an item, e.g. .../images/media/7. The
        // collection uri itself does not.
        return last != null && last.matches("\\d+");
    }

    /** The file of a row, as utilcode's UriUtils reads it. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // A missing row or a null _data both give FileNotFoundException.
            if (!c.moveToFirst() || c.getString(0) == null) {
                throw new FileNotFoundException(uri.toString());
            }
            // The file always opens read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        // A collection uri has no single type, so the answer is null.
        if (!isItem(uri)) {
            return null;
        }
        try (Cursor c = query(uri, new String[]{MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
