package com.branelix.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branelix.base.utils.MSAUtil;
import com.branelix.driver.AppHost;
import com.branelix.model.UserManager;
import com.branelix.push.PushHelper;
import com.branelix.server.StandInServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/**
 * A user's hands on the app for the account jobs: the app started from the launcher by
 * {@link AppHost} against the server stand-in, taps on the real views of the top window (dialogs
 * included), text typed into fields. The computation clock (clickView's 500 ms tap throttle, the
 * 60 s code countdown) is a TestScheduler that moves only when a tap or the test moves it.
 */
final class AccountScreens {
    final AppHost host = new AppHost();
    final StandInServer server;
    final TestScheduler clock = new TestScheduler();

    AccountScreens() {
        // Installed before the server starts and the app launches, so every computation timer the
        // app creates (tap throttle, code countdown) runs on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server = StandInServer.start();
        // a new process has no push alias bound (PushHelper outlives a test in this JVM)
        PushHelper.getInstance().deleteAlias(null);
    }

    void close() {
        host.close();
        StandInServer.stop();
        // The handler is static; reset after the host closes, or the next test's computation
        // timers would land on this clock, which nothing moves.
        RxJavaPlugins.reset();
    }

    /** This device is one the user certified earlier (its client secret kept as the app keeps it). */
    void deviceKnown(String mobile) {
        UserManager.getInstance().setClientSecret(server.certifyDevice(mobile, MSAUtil.getInstance().getDeviceId()));
    }

    /** Starts the app from the launcher; on the first run's agreement dialog taps 同意. */
    Activity launch() {
        host.launch();
        // Only the first run shows the agreement dialog, so a later launch finds no 同意 and goes
        // on.
        if (find("同意") != null) {
            tap("同意");
        }
        return host.current();
    }

    /** A tap on a view the user can tap (shown, enabled), then the app runs until it is quiet. */
    void tap(View view) {
        assertNotNull("nothing to tap", view);
        assertTrue("not tappable: " + view + "\n" + host.describe(), view.isShown() && view.isEnabled());
        // Cleared before the tap, so untilToast only sees a toast that this tap caused.
        ShadowToast.reset();
        // past the 500 ms in which clickView drops another tap; the clock then stands still
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        view.performClick();
        host.settle(200);
    }

    void tap(int id) {
        tap(view(id));
    }

    /** Taps the visible view with this text (or its clickable parent). */
    void tap(String text) {
        tap(AppHost.clickable(text(text)));
    }

    /** Taps the link with this text inside a shown text (a ClickableSpan). */
    void tapLink(String link) {
        TextView tv = host.containing(link);
        Spanned text = (Spanned) tv.getText();
        // host.containing found the link in this text, so the index is not -1; the first span
        // covering its range is the one clicked.
        int at = text.toString().indexOf(link);
        ClickableSpan[] spans = text.getSpans(at, at + link.length(), ClickableSpan.class);
        assertTrue("no link " + link, spans.length > 0);
        spans[0].onClick(tv);
        host.settle(200);
    }

    /** Types into the field (replacing its text), as a keyboard does. */
    void type(int id, String text) {
        EditText field = (EditText) view(id);
        field.requestFocus();
        field.setText(text);
        // Runs what the text change posted to the main thread before the next step reads the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until the condition holds, the code countdown's clock running meanwhile. */
    void until(BooleanSupplier condition) {
        host.until(() -> {
            // triggerActions runs only what is already due at the clock's current time and never
            // moves the clock; the countdown advances only when a tap or the test moves it.
            clock.triggerActions();
            return condition.getAsBoolean();
        });
    }

    /** Runs the app until the top activity is of this type; returns it. */
    <A extends Activity> A until(Class<A> screen) {
        until(() -> screen.isInstance(host.current()));
        return screen.cast(host.current());
    }

    /** Runs the app until this toast shows. */
    void untilToast(String text) {
        until(() -> text.equals(AppHost.toast()));
    }

    View view(int id) {
        return host.view(id);
    }

    String textOf(int id) {
        return host.textOf(id);
    }

    TextView text(String text) {
        return host.text(text);
    }

    TextView find(String text) {
        return host.find(text);
    }
}
