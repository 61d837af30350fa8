package com.branelix.grab;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.album.AlbumImageLoader;
import com.branelix.album.ui.ImagePickerActivity;
import com.branelix.driver.AppHost;
import com.branelix.main.view.MainActivity;
import com.branelix.selector.wheel.WheelPicker;
import com.branelix.server.StandInServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A driver's hands on the app for the order hall and waybill jobs (grab and waybill tests): the
 * app started from the launcher by {@link AppHost} against the server stand-in, taps on the real
 * views of the top window (dialogs included), text typed, wheels turned by a finger, a photo held
 * in the device's media store and picked in the app's album. The clock of the taps' 500 ms
 * throttle and the search boxes' debounce (RxJava's computation scheduler) is a TestScheduler
 * moved on after every step.
 */
public final class OrderJobs {

    public static final String MOBILE = "13800000021";
    public static final String PASSWORD = "abc123";

    public final StandInServer server;
    public final AppHost host = new AppHost();
    private final TestScheduler clock = new TestScheduler();

    public OrderJobs() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server = StandInServer.start();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        AlbumImageLoader.getInstance().set((url, imageView) -> { });
    }

    public void close() {
        host.close();
        StandInServer.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        RxJavaPlugins.reset();
    }

    /** A driver who signed in on this device before (certified or not) opens the app. */
    public MainActivity open(boolean certified) {
        signIn(certified);
        return launch();
    }

    /** The driver signed in on this device earlier, certified when asked. */
    public void signIn(boolean certified) {
        host.signIn(server, MOBILE, PASSWORD);
        if (certified) {
            server.certifyDriver(MOBILE, "张三", "110101199001011234");
        }
    }

    /** Starts the app from the launcher: the main screen. */
    public MainActivity launch() {
        Activity top = host.launch();
        if (!(top instanceof MainActivity)) {
            fail("not the main screen:\n" + host.describe());
        }
        settle();
        return (MainActivity) top;
    }

    /** The device's last known position, as the platform's location service holds it. */
    public void locateAt(double lat, double lon) {
        LocationManager lm = (LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The server stops answering: requests to it are refused. */
    public void serverDown() {
        String port = System.getProperty("http.proxyPort");
        StandInServer.stop();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", port);
    }

    // ------------------------------------------------------------------ steps

    /** Runs the app (main looper, the throttle clock, server answers) until it is quiet. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        host.settle(300);
    }

    /** A tap on the view, then the app runs until it is quiet again. */
    public void tap(View view) {
        assertNotNull("nothing to tap", view);
        ShadowToast.reset();
        if (!view.performClick() && !(view instanceof CompoundButton)) {
            fail("nothing listens to " + name(view) + "\n" + host.describe());
        }
        settle();
    }

    /** Taps the visible view with this text (or the row holding it), top window first. */
    public void tap(String text) {
        tap(clickable(text(text)));
    }

    public void tap(int id) {
        tap(view(id));
    }

    /** A tap that leaves the app for another one (map, dialler): what the app asked the system to open. */
    public Intent tapToLeaveApp(View view) {
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host.app()).getNextStartedActivityForResult();
        assertNotNull("nothing was started\n" + host.describe(), started);
        shadowOf(host.app()).getNextStartedActivity();
        return started.intent;
    }

    /** Types into the field (replacing its text), as a keyboard does. */
    public void type(int id, String text) {
        EditText field = (EditText) view(id);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Types into a search field and presses the keyboard's search key. */
    public void search(int id, String text) {
        search((EditText) view(id), text);
    }

    public void search(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** A slow drag of a wheel by whole rows (finger up = later items), then it settles. */
    public void turn(WheelPicker wheel, int rows) {
        int itemHeight;
        try {
            Field f = WheelPicker.class.getDeclaredField("itemHeight");
            f.setAccessible(true);
            itemHeight = f.getInt(wheel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        float to = y - rows * itemHeight;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the app until the condition holds (server answers come on other threads). */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; on the screen:\n" + host.describe());
            }
            settle();
        }
    }

    /** Runs the app until the top activity is of this type; returns it. */
    public <A extends Activity> A until(Class<A> screen) {
        until(() -> screen.isInstance(host.current()));
        return screen.cast(host.current());
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(com.branelix.base.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    // ------------------------------------------------------------------ what is on the screen

    /** The visible view with this id in the top window that has one. */
    public View view(int id) {
        View v = find(id);
        if (v == null) {
            fail("no view " + name(id) + " on the screen:\n" + host.describe());
        }
        return v;
    }

    public View find(int id) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = visible(windows.get(i), id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public String textOf(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The visible TextView with exactly this text, top window first. */
    public TextView text(String text) {
        TextView found = findText(text);
        if (found == null) {
            fail("no \"" + text + "\" on the screen:\n" + host.describe());
        }
        return found;
    }

    public TextView findText(String text) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView v = withText(windows.get(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The rows of the visible list with this id (laid out at a tall size first). */
    public List<View> rows(int recyclerId) {
        RecyclerView list = (RecyclerView) view(recyclerId);
        return rows(list);
    }

    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return rows;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row of a list whose texts include this one. */
    public static View row(List<View> rows, String text) {
        for (View r : rows) {
            if (withText(r, text) != null) {
                return r;
            }
        }
        fail("no row with \"" + text + "\"");
        return null;
    }

    /** The texts a view shows, visible ones only, each followed by "|". */
    /** The text of the view with this id inside v. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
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

    public static View clickable(View v) {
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

    private String name(int id) {
        try {
            return host.app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v);
        }
    }

    // ------------------------------------------------------------------ the album

    /** A photo as the camera left it: a JPEG under DCIM/Camera and its row in the media store. */
    public File photo(String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, file.length());
        values.put(MediaStore.Images.Media.BUCKET_ID, 1);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        host.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** In the album the app opened, taps the newest photo (the grid shows the capture cell first). */
    public void pickNewestInAlbum() {
        ImagePickerActivity picker = until(ImagePickerActivity.class);
        RecyclerView grid = picker.findViewById(com.branelix.album.R.id.album_recycle);
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        rows(grid);
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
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
