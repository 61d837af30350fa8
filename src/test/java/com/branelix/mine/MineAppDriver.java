package com.branelix.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.album.ui.ImagePickerActivity;
import com.branelix.driver.AppHost;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.BankBindActivity;
import com.branelix.mine.view.WalletActivity;
import com.branelix.selector.time.WheelDatePicker;
import com.branelix.selector.wheel.WheelPicker;
import com.branelix.server.StandInServer;
import com.branelix.widget.DeviceMediaStore;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
        // Must be set before the app starts, so the 500 ms throttle of clickView uses this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server = StandInServer.start();
        // Registered under the MediaStore authority so photo() inserts and the album's queries
        // reach the same store.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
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
        MainActivity main = host.launchMain();
        tap(main.findViewById(R.id.rbMine));
        return main;
    }

    // ------------------------------------------------------------------ taps and fields

    /** A tap on the view, then the app runs until it is quiet again. */
    public void tap(View view) {
        assertNotNull("nothing to tap", view);
        // Cleared first, so untilToast only sees a toast this tap caused.
        ShadowToast.reset();
        view.performClick();
        // The click's posted work runs first; then the clock moves 1 s, past the 500 ms in which
        // clickView drops another tap.
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        host.settle(200);
    }

    /** Taps the visible view with this text, in the top window that has one. */
    public void tap(String text) {
        tap(AppHost.clickable(text(text)));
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
        // No settle here: the dialler is never started, so only the main looper is idled, before
        // and after the clock moves.
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // This record is removed from the queue as it is read; a second read would return null.
        ShadowActivity.IntentForResult started = shadowOf(host.app()).getNextStartedActivityForResult();
        assertNotNull("nothing was started", started);
        // Drains the same start from the plain started-activity queue, so it is not left for a
        // later check.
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
        host.until(condition);
    }

    /** Runs the app until the top activity is of this type; returns it. */
    public <A extends Activity> A until(Class<A> screen) {
        return host.until(screen);
    }

    /** Runs the app until a visible view shows this text. */
    public void untilShown(String text) {
        until(() -> find(text) != null);
    }

    /** Runs the app until this toast shows. */
    public void untilToast(String text) {
        until(() -> text.equals(AppHost.toast()));
    }

    // ------------------------------------------------------------------ what is on the screen

    /** The visible view with this id in the top window that has one. */
    public View view(int id) {
        return host.view(id);
    }

    /** The text the view with this id shows. */
    public String textOf(int id) {
        return host.textOf(id);
    }

    /** The visible TextView with exactly this text, top window first. */
    public TextView text(String text) {
        return host.text(text);
    }

    public TextView find(String text) {
        return host.find(text);
    }

    /** In the date dialog on top: the wheels turned to this day, then 确定. */
    public void pickDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields; otherwise the current hour and minute would be kept.
        calendar.clear();
        // Calendar months count from 0, so month 3 (March) is set as 2.
        calendar.set(year, month - 1, day);
        ((WheelDatePicker) view(R.id.datePicker)).setSelectedTime(calendar.getTime());
        tap(R.id.tvSure);
    }

    /** In the bottom selector on top: the wheel turned to this label, then 确定. */
    public void pickItem(String label) {
        WheelPicker wheel = (WheelPicker) view(R.id.picker);
        List<?> data = wheel.getData();
        for (int i = 0; i < data.size(); i++) {
            // Items are compared by their string form, so a wheel of any item type works; the
            // first match is taken.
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
        // rowText must sit inside a SwipeMenuLayout; the walk up has no other stop.
        while (!(v instanceof SwipeMenuLayout)) {
            v = (View) v.getParent();
        }
        ((SwipeMenuLayout) v).smoothOpenRightMenu();
        // Lets the smooth open run, so the menu item is visible when looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView menuItem = (TextView) AppHost.visible(v, View.NO_ID, item);
        assertNotNull("no menu item " + item, menuItem);
        tap(AppHost.clickable(menuItem));
    }

    /** Runs the app until the loading dialog with this text has gone. */
    public void untilGone(String text) {
        until(() -> find(text) == null);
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
        // A 40 × 30 image of one colour; different colours keep the files apart.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the media store reads name, size and folder from the file
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // The counter makes each photo's DATE_TAKEN later than the previous one, even within one
        // millisecond, so the DATE_TAKEN DESC order in pickInAlbum is strict.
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
        // More than one item means at least one photo: cell 0 is the capture cell.
        until(() -> picker.findViewById(gridId) != null && ((RecyclerView) picker.findViewById(gridId)).getAdapter() != null
                && ((RecyclerView) picker.findViewById(gridId)).getAdapter().getItemCount() > 1);
        RecyclerView grid = picker.findViewById(gridId);
        // The grid has no view holders until it is measured and laid out; 4000 px tall gives a
        // holder to every row that fits in that height.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        int position = -1;
        try (Cursor c = host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
            // Same newest-first order as the grid, shifted by one for the capture cell: the newest
            // photo (i = 0) is position 1.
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

    /**
     * The photo slot with this id: the sample dialog's 我知道了, the photo picked in the album,
     * then the app runs until the server holds uploads pictures and the recognising has ended.
     */
    public void uploadPhoto(int slot, File photo, int uploads) {
        tap(slot);
        tap(R.id.tvKnow);
        pickInAlbum(photo);
        // uploads is the server's running total, so the second slot of a test passes 2.
        until(() -> server.uploadCount() == uploads);
        untilGone("正在识别...");
    }

    /** From the mine tab of a user without a card: the wallet, its card row, 去绑定. */
    public BankBindActivity openBankBind() {
        tap(R.id.layoutWallet);
        until(WalletActivity.class);
        // The card status loads from the server; the row is tapped only after it shows 未绑定.
        until(() -> "未绑定".equals(textOf(R.id.tvBankBindStatus)));
        tap(R.id.layoutBank);
        tap("去绑定");
        return until(BankBindActivity.class);
    }
}
