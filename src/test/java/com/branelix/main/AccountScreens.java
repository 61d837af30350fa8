package com.branelix.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.base.utils.MSAUtil;
import com.branelix.driver.AppHost;
import com.branelix.model.UserManager;
import com.branelix.push.PushHelper;
import com.branelix.server.StandInServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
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
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server = StandInServer.start();
        // a new process has no push alias bound (PushHelper outlives a test in this JVM)
        PushHelper.getInstance().deleteAlias(null);
    }

    void close() {
        host.close();
        StandInServer.stop();
        RxJavaPlugins.reset();
    }

    /** This device is one the user certified earlier (its client secret kept as the app keeps it). */
    void deviceKnown(String mobile) {
        UserManager.getInstance().setClientSecret(server.certifyDevice(mobile, MSAUtil.getInstance().getDeviceId()));
    }

    /** Starts the app from the launcher; on the first run's agreement dialog taps 同意. */
    Activity launch() {
        host.launch();
        if (find("同意") != null) {
            tap("同意");
        }
        return host.current();
    }

    /** A tap on a view the user can tap (shown, enabled), then the app runs until it is quiet. */
    void tap(View view) {
        assertNotNull("nothing to tap", view);
        assertTrue("not tappable: " + view + "\n" + host.describe(), view.isShown() && view.isEnabled());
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
        View v = text(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps the link with this text inside a shown text (a ClickableSpan). */
    void tapLink(String link) {
        TextView tv = containing(link);
        Spanned text = (Spanned) tv.getText();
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until the condition holds (server answers come on other threads). */
    void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; on the screen:\n" + host.describe());
            }
            clock.triggerActions();
            host.settle(30);
        }
    }

    /** Runs the app until the top activity is of this type; returns it. */
    <A extends Activity> A until(Class<A> screen) {
        until(() -> screen.isInstance(host.current()));
        return screen.cast(host.current());
    }

    /** Runs the app until this toast shows. */
    void untilToast(String text) {
        until(() -> text.equals(toast()));
    }

    /** The text of the last toast (TOAST's own view, or a plain one), or null. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(com.branelix.base.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The visible view with this id in the top window that has one. */
    View view(int id) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = visible(windows.get(i), id, null);
            if (v != null) {
                return v;
            }
        }
        fail("no view " + id + " on the screen:\n" + host.describe());
        return null;
    }

    String textOf(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    TextView text(String text) {
        TextView found = find(text);
        if (found == null) {
            fail("no \"" + text + "\" on the screen:\n" + host.describe());
        }
        return found;
    }

    /** The visible TextView showing exactly this text, top window first, or null. */
    TextView find(String text) {
        return search(text, true);
    }

    private TextView containing(String text) {
        TextView found = search(text, false);
        if (found == null) {
            fail("no text with \"" + text + "\" on the screen:\n" + host.describe());
        }
        return found;
    }

    private TextView search(String text, boolean exact) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = visible(windows.get(i), View.NO_ID, exact ? text : "\u0000" + text);
            if (v != null) {
                return (TextView) v;
            }
        }
        return null;
    }

    /** A shown view with the id, or (text given) a TextView with that text; "\0x" means containing x. */
    private static View visible(View v, int id, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text == null && v.getId() == id) {
            return v;
        }
        if (text != null && v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (text.startsWith("\u0000") ? shown.contains(text.substring(1)) : shown.equals(text)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = visible(g.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
