package com.branelix.grab;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.album.AlbumImageLoader;
import com.branelix.album.ui.ImagePickerActivity;
import com.branelix.driver.AppHost;
import com.branelix.main.view.MainActivity;
import com.branelix.server.StandInServer;
import com.branelix.widget.DeviceMediaStore;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
        // Every computation-scheduler timer in the app (the taps' throttle, the search debounce)
        // now runs on this TestScheduler, so none fires until settle() moves the clock. The
        // handler is set here, before the app is started.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server = StandInServer.start();
        DeviceMediaStore.install();
        // A loader that draws nothing, so the album grid can bind its cells without loading any
        // picture.
        AlbumImageLoader.getInstance().set((url, imageView) -> { });
    }

    /**
     * Undoes the constructor and serverDown(): the proxy properties that serverDown() leaves set
     * and the scheduler handler would otherwise carry into the next test.
     */
    public void close() {
        host.close();
        StandInServer.stop();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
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
        MainActivity main = host.launchMain();
        settle();
        return main;
    }

    /** The device's last known position, as the platform's location service holds it. */
    public void locateAt(double lat, double lon) {
        LocationManager lm = (LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        // Only the last known fix is set, so the app sees a position on request and gets no
        // location updates.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The server stops answering: requests to it are refused. */
    public void serverDown() {
        // Read before stopping, because the same port is pointed at again below.
        String port = System.getProperty("https.proxyPort");
        StandInServer.stop();
        // Requests keep going through a proxy on localhost at the old port, where nothing listens
        // any more, so they are refused at once instead of reaching the network.
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", port);
    }

    // ------------------------------------------------------------------ steps

    /** Runs the app (main looper, the throttle clock, server answers) until it is quiet. */
    public void settle() {
        // Main-looper work runs first. The one-second step then covers the 500 ms throttle, so a
        // throttled tap or debounced search goes through. The host then settles whatever that
        // released.
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        host.settle(300);
    }

    /** A tap on the view, then the app runs until it is quiet again. */
    public void tap(View view) {
        assertNotNull("nothing to tap", view);
        // Cleared so a toast checked after this tap can only come from this tap.
        ShadowToast.reset();
        // performClick() returns false when no click listener is set. A CompoundButton still
        // toggles its checked state then, so for it false is not a failure.
        if (!view.performClick() && !(view instanceof CompoundButton)) {
            fail("nothing listens to " + name(view) + "\n" + host.describe());
        }
        settle();
    }

    /** Taps the visible view with this text (or the row holding it), top window first. */
    public void tap(String text) {
        tap(AppHost.clickable(host.text(text)));
    }

    public void tap(int id) {
        tap(host.view(id));
    }

    /** A tap that leaves the app for another one (map, dialler): what the app asked the system to open. */
    public Intent tapToLeaveApp(View view) {
        ShadowToast.reset();
        view.performClick();
        // Idled, moved on and idled again: the throttled click only fires when the clock moves,
        // and what it posts runs on the next idle.
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host.app()).getNextStartedActivityForResult();
        assertNotNull("nothing was started\n" + host.describe(), started);
        // A plain start is queued here as well as above. Taking it off keeps a later check from
        // meeting the same start again.
        shadowOf(host.app()).getNextStartedActivity();
        return started.intent;
    }

    /** Types into the field (replacing its text), as a keyboard does. */
    public void type(int id, String text) {
        EditText field = (EditText) host.view(id);
        // Focus comes first, as a keyboard gives it, so focus-driven listeners run before the text
        // changes.
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Types into a search field and presses the keyboard's search key. */
    public void search(int id, String text) {
        search((EditText) host.view(id), text);
    }

    public void search(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        // Runs the field's editor-action listener the way the keyboard's search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Runs the app until the condition holds (server answers come on other threads). */
    public void until(BooleanSupplier condition) {
        host.until(condition, this::settle);
    }

    /** Runs the app until the top activity is of this type; returns it. */
    public <A extends Activity> A until(Class<A> screen) {
        until(() -> screen.isInstance(host.current()));
        return screen.cast(host.current());
    }

    // ------------------------------------------------------------------ what is on the screen

    /** The rows of the visible list with this id (laid out at a tall size first). */
    public List<View> rows(int recyclerId) {
        RecyclerView list = (RecyclerView) host.view(recyclerId);
        return rows(list);
    }

    public static List<View> rows(RecyclerView list) {
        // A 720 × 20000 exact layout makes the RecyclerView create a child for every row. At
        // screen height only the visible rows would exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        // With no adapter or no items, the result is empty even if old children are still
        // attached.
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
            if (AppHost.visible(r, View.NO_ID, text) != null) {
                return r;
            }
        }
        // fail() throws, so the null below is never returned.
        fail("no row with \"" + text + "\"");
        return null;
    }

    /** The text of the view with this id inside v. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String name(View v) {
        try {
            // A view without an id, or with an id that has no resource name, throws a
            // RuntimeException here. The view's own string is used instead.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v);
        }
    }

    // ------------------------------------------------------------------ the album

    /** A photo as the camera left it: a picture under DCIM/Camera and its row in the media store. */
    public File photo(String name) {
        // Timestamped now, so this photo is the newest one in the store.
        return DeviceMediaStore.photo("DCIM/Camera", name, 0xFF3366CC, System.currentTimeMillis());
    }

    /** In the album the app opened, taps the newest photo (the grid shows the capture cell first). */
    public void pickNewestInAlbum() {
        ImagePickerActivity picker = until(ImagePickerActivity.class);
        until(() -> picker.findViewById(com.branelix.album.R.id.album_recycle) != null);
        RecyclerView grid = picker.findViewById(com.branelix.album.R.id.album_recycle);
        // More than one item, because position 0 is always the capture cell.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        // Lays the grid out so the view holder at position 1 exists before it is looked up.
        rows(grid);
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
    }
}
