package com.branelix.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.album.ui.ImagePickerActivity;
import com.branelix.driver.AppHost;
import com.branelix.main.view.MainActivity;
import com.branelix.selector.time.WheelDatePicker;
import com.branelix.selector.wheel.WheelPicker;
import com.branelix.server.StandInServer;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A user's hands on the app for the mine jobs: the app started from the launcher by {@link AppHost}
 * against the server stand-in, taps on the real views of the top window (dialogs included), text
 * typed into fields, pictures held in the device's media store and picked in the app's album.
 * The clock of clickView's 500 ms tap throttle is a TestScheduler moved on after every tap.
 */
public final class MineAppDriver {
    public static final String MOBILE = "13800000021";
    public static final String PASSWORD = "abc123";

    public final AppHost host = new AppHost();
    public final StandInServer server;
    private final TestScheduler clock = new TestScheduler();
    /** photos taken so far: each a millisecond later than the one before */
    private int photos;

    public MineAppDriver() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server = StandInServer.start();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    public void close() {
        host.close();
        StandInServer.stop();
        RxJavaPlugins.reset();
    }

    /** The user signed in earlier on this device, certified as a driver when asked. */
    public void signIn(boolean certified) {
        host.signIn(server, MOBILE, PASSWORD);
        if (certified) {
            server.certifyDriver(MOBILE, "张三", "110101199003071234");
        }
    }

    /** Starts the app from the launcher and opens the 我的 tab. */
    public MainActivity openMineTab() {
        Activity top = host.launch();
        if (!(top instanceof MainActivity)) {
            fail("not the main screen:\n" + host.describe());
        }
        tap(top.findViewById(R.id.rbMine));
        return (MainActivity) top;
    }

    // ------------------------------------------------------------------ taps and fields

    /** A tap on the view, then the app runs until it is quiet again. */
    public void tap(View view) {
        assertNotNull("nothing to tap", view);
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        host.settle(200);
    }

    /** Taps the visible view with this text, in the top window that has one. */
    public void tap(String text) {
        tap(clickable(text(text)));
    }

    /** Taps the visible view with this id, in the top window that has one. */
    public void tap(int id) {
        tap(view(id));
    }

    /**
     * A tap that leaves the app for another one (the dialler): returns what the app asked the
     * system to open, which this host does not start.
     */
    public Intent tapToLeaveApp(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host.app()).getNextStartedActivityForResult();
        assertNotNull("nothing was started", started);
        shadowOf(host.app()).getNextStartedActivity();
        return started.intent;
    }

    /** Types into the field (replacing its text), as a keyboard does. */
    public void type(int id, String text) {
        EditText field = (EditText) view(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until the condition holds (server answers come on other threads). */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; on the screen:\n" + host.describe());
            }
            host.settle(30);
        }
    }

    /** Runs the app until the top activity is of this type; returns it. */
    public <A extends Activity> A until(Class<A> screen) {
        until(() -> screen.isInstance(host.current()));
        return screen.cast(host.current());
    }

    /** Runs the app until a visible view shows this text. */
    public void untilShown(String text) {
        until(() -> find(text) != null);
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Runs the app until this toast shows. */
    public void untilToast(String text) {
        until(() -> text.equals(toast()));
    }

    // ------------------------------------------------------------------ what is on the screen

    /** The visible view with this id in the top window that has one. */
    public View view(int id) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = visible(windows.get(i), id);
            if (v != null) {
                return v;
            }
        }
        fail("no view " + id + " on the screen:\n" + host.describe());
        return null;
    }

    /** The text the view with this id shows. */
    public String textOf(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The visible TextView with exactly this text, top window first. */
    public TextView text(String text) {
        TextView found = find(text);
        if (found == null) {
            fail("no \"" + text + "\" on the screen:\n" + host.describe());
        }
        return found;
    }

    public TextView find(String text) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView v = withText(windows.get(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The view itself, or the nearest parent that takes taps (rows, menu items). */
    private static View clickable(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners()) {
                return p;
            }
        }
        return v;
    }

    private static View visible(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = visible(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In the date dialog on top: the wheels turned to this day, then 确定. */
    public void pickDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        ((WheelDatePicker) view(R.id.datePicker)).setSelectedTime(calendar.getTime());
        tap(R.id.tvSure);
    }

    /** In the bottom selector on top: the wheel turned to this label, then 确定. */
    public void pickItem(String label) {
        WheelPicker wheel = (WheelPicker) view(R.id.picker);
        List<?> data = wheel.getData();
        for (int i = 0; i < data.size(); i++) {
            if (label.equals(String.valueOf(data.get(i)))) {
                wheel.setSelectedItemPosition(i, false);
                tap(R.id.tvSure);
                return;
            }
        }
        fail("no " + label + " in " + data);
    }

    /** Swipes open the menu of the list row showing this text and taps its item. */
    public void swipeMenu(String rowText, String item) {
        View v = text(rowText);
        while (!(v instanceof SwipeMenuLayout)) {
            v = (View) v.getParent();
        }
        ((SwipeMenuLayout) v).smoothOpenRightMenu();
        shadowOf(Looper.getMainLooper()).idle();
        TextView menuItem = withText(v, item);
        assertNotNull("no menu item " + item, menuItem);
        tap(clickable(menuItem));
    }

    /** Runs the app until the loading dialog with this text has gone. */
    public void untilGone(String text) {
        until(() -> find(text) == null);
    }

    /** The first fragment of this type the activity holds, nested ones included. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    // ------------------------------------------------------------------ the album

    /**
     * A photo as the camera left it: a JPEG file under DCIM/Camera on the external storage and
     * its row in the media store. Returns the file.
     */
    public File photo(String name, int colour) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, file.length());
        values.put(MediaStore.Images.Media.BUCKET_ID, 1);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() + photos++);
        host.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /**
     * In the album the app opened, taps the photo with this name (the grid shows the capture cell
     * first, then the photos newest first).
     */
    public void pickInAlbum(File photo) {
        ImagePickerActivity picker = until(ImagePickerActivity.class);
        int gridId = com.branelix.album.R.id.album_recycle;
        until(() -> picker.findViewById(gridId) != null && ((RecyclerView) picker.findViewById(gridId)).getAdapter() != null
                && ((RecyclerView) picker.findViewById(gridId)).getAdapter().getItemCount() > 1);
        RecyclerView grid = picker.findViewById(gridId);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        int position = -1;
        try (Cursor c = host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
            for (int i = 0; c != null && c.moveToNext(); i++) {
                if (photo.getAbsolutePath().equals(c.getString(0))) {
                    position = i + 1;
                }
            }
        }
        if (position < 0) {
            fail(photo + " is not in the media store");
        }
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The device's image table, as the album and utilcode's UriUtils read it. */
    public static class MediaStoreStandIn extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, _data TEXT,"
                    + " _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (isItem(uri)) {
                return db.query("images", projection, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null);
            }
            return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
                if (!c.moveToFirst()) {
                    throw new FileNotFoundException(uri.toString());
                }
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        private static boolean isItem(Uri uri) {
            try {
                return ContentUris.parseId(uri) >= 0;
            } catch (NumberFormatException | UnsupportedOperationException e) {
                return false;
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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
}
