package com.branelix.mine;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the mine tests do on a screen: tap, wait for the main thread, read the last toast. */
public final class Screens {
    private Screens() {
    }

    /** runs the main looper until the condition holds (network replies arrive on other threads; a first
     * request in a fresh sandbox can take seconds on a busy machine) */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** a tap, then past the 500 ms in which clickView drops further taps */
    public static void tap(View view, TestScheduler clock) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
    }

    /** a tap, and the toast it showed (null if none) */
    public static String tapForToast(View view, TestScheduler clock) {
        ShadowToast.reset();
        tap(view, clock);
        return lastToast();
    }

    /** the text of the last TOAST shown (its custom view's message), or null */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView message = toast.getView().findViewById(R.id.message);
        return message.getText().toString();
    }
}
