package com.branelix.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.album.ui.ImagePickerActivity;
import com.branelix.driver.AppHost;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.mine.view.dialog.SampleIdCardDialog;
import com.branelix.selector.wheel.WheelPicker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the shared-screen job tests (SharedScreens*Test) do on the screens beyond AppHost: find
 * views and dialogs, tap as a user (the app drops a second tap on a view within 500 ms), turn a
 * wheel with the finger.
 */
final class SharedJobsSupport {

    private SharedJobsSupport() {
    }

    /**
     * The first view of the type in the windows on the screen, newest window first (popups are
     * windows of their own, under the anchor's window token).
     */
    static <T extends View> T findInWindows(Class<T> type) {
        List<View> roots = AppHost.roots();
        // Walks from the last root to the first, so the newest window (such as a popup) wins over
        // the window under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            // Windows that are not shown are skipped.
            T found = roots.get(i).isShown() ? AppHost.find(roots.get(i), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog of the type showing over the activity. */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        T dialog = AppHost.fragment(activity, type);
        assertNotNull(type.getSimpleName() + " not shown", dialog);
        // Requires a live dialog that is still showing, not just the fragment being attached.
        assertTrue(type.getSimpleName() + " not showing", dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog;
    }

    /** A drag of a wheel the user sees ({@link AppHost#drag}). */
    static void drag(WheelPicker wheel, int rows) {
        // A drag on a wheel the user cannot see would prove nothing, so that fails first.
        assertTrue("wheel not shown", wheel.isShown());
        AppHost.drag(wheel, rows);
    }

    /** The item in the middle row of a wheel, as drawn. */
    static String shown(WheelPicker wheel) {
        // String.valueOf lets a wheel whose items are not Strings compare as text.
        return String.valueOf(wheel.getData().get(wheel.getCurrentItemPosition()));
    }

    /** The wheel's items as drawn. */
    static List<String> items(WheelPicker wheel) {
        List<String> items = new ArrayList<>();
        for (Object o : wheel.getData()) {
            items.add(String.valueOf(o));
        }
        return items;
    }

    /** A user not yet certified opens certification from the mine tab's personal info. */
    static CertificationActivity certification(AppHost host) {
        MainActivity main = host.launchMain();
        host.tap(main.findViewById(com.branelix.main.R.id.rbMine));
        host.tap(main.findViewById(com.branelix.mine.R.id.layoutPersonal));
        host.tap(host.current().findViewById(com.branelix.mine.R.id.layoutCertification));
        return (CertificationActivity) host.current();
    }

    /** The ID card photo: the sample dialog, then (permissions granted) the album. */
    static ImagePickerActivity openAlbum(AppHost host, CertificationActivity certification) {
        host.tap(certification.findViewById(com.branelix.mine.R.id.ivUpIdCard));
        SampleIdCardDialog sample = dialog(certification, SampleIdCardDialog.class);
        host.tap(sample.requireView().findViewById(R.id.tvKnow));
        // The permission requests and the album start settle here; the top activity must then be
        // the picker.
        Activity top = host.settle();
        assertTrue(String.valueOf(top), top instanceof ImagePickerActivity);
        return (ImagePickerActivity) top;
    }

    /** The picker's grid once its loader has given the capture cell and count - 1 photos. */
    static RecyclerView grid(AppHost host, ImagePickerActivity picker, int count) {
        // Wall-clock limit of 10 s, after which the test fails with the count it expected.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            host.settle(100);
            // time passes on the main thread too (the picker reloads 500 ms after a scan)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView grid = picker.findViewById(com.branelix.album.R.id.album_recycle);
            // count includes the capture cell at position 0: three photos give 4.
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == count
                    && grid.findViewHolderForAdapterPosition(count - 1) != null) {
                return grid;
            }
        }
        throw new AssertionError("the grid did not show " + count + " cells");
    }
}
