package com.branelix.driver;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.branelix.base.utils.MSAUtil;
import com.branelix.main.view.MainActivity;
import com.branelix.model.UserManager;
import com.branelix.model.model.PublicModel;
import com.branelix.model.model.bean.UserInfo;
import com.branelix.selector.wheel.WheelPicker;
import com.branelix.server.StandInServer;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the system's part for the app under Robolectric, which itself starts only the Application
 * (QiYeApplication, from the manifest). It starts the launcher activity as a launcher does (the
 * LAUNCHER intent the PackageManager gives for the package), then every activity the app asks
 * for, resolved through the manifest (singleTask brings the existing one forward); it moves the
 * activities through their lifecycle, finishes what the app finishes and hands results back.
 * It tells what is on the screen and draws it into a PNG. It creates only the app's own classes.
 */
public final class AppHost {

    /** One started activity: its controller, and who asked for a result, if anyone did. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** PackageManager's hidden names of the permission request (Activity.requestPermissions) */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String EXTRA_PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String EXTRA_PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private final Application app;
    private final List<Entry> stack = new ArrayList<>();
    private boolean grantPermissions = true;

    public AppHost() {
        app = ApplicationProvider.getApplicationContext();
    }

    public Application app() {
        return app;
    }

    /**
     * A user who signed in on this device earlier: registered on the stand-in, the device
     * certified for them (its client secret kept as the app keeps it), then logged in by the app's
     * own model, which stores the token. Returns the user info the login returned.
     */
    public UserInfo signIn(StandInServer server, String mobile, String password) {
        server.addUser(mobile, password);
        UserManager.getInstance().setClientSecret(server.certifyDevice(mobile, MSAUtil.getInstance().getDeviceId()));
        TestObserver<UserInfo> login = new PublicModel().loginByAccount(mobile, password).test();
        long end = System.currentTimeMillis() + 10000;
        while (login.valueCount() == 0 && login.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                login.await(10, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        login.assertNoErrors().assertValueCount(1);
        return login.values().get(0);
    }

    /** Starts the app from its launcher icon and settles; returns the activity on top. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
        }
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(launcher, null, -1);
        return settle();
    }

    /** Starts the app from its launcher icon as a signed-in user does; returns the main screen it opens. */
    public MainActivity launchMain() {
        Activity top = launch();
        if (!(top instanceof MainActivity)) {
            fail("not the main screen:\n" + describe());
        }
        return (MainActivity) top;
    }

    /** {@link #settle(long)} with half a second of quiet. */
    public Activity settle() {
        return settle(500);
    }

    /**
     * Runs the main looper, starts what the app started and finishes what it finished, until
     * nothing has changed for quietMs (background requests answer meanwhile), at most 20 s.
     */
    public Activity settle(long quietMs) {
        long end = System.currentTimeMillis() + 20000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = startPending() | reapFinished();
            long now = System.currentTimeMillis();
            if (changed) {
                quietSince = now;
            } else if (now - quietSince >= quietMs) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return current();
    }

    /** The activity on top, or null when the app has no activity left. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The activities from bottom to top. */
    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry e : stack) {
            list.add(e.controller.get());
        }
        return list;
    }

    /** Ends the "process": destroys every activity, top first. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i).controller;
            if (i == stack.size() - 1) {
                c.pause();
            }
            c.stop().destroy();
        }
        stack.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts what the app has asked for since the last look, oldest first, from the top activity. */
    private boolean startPending() {
        // Robolectric hands the starts back newest first
        List<ShadowActivity.IntentForResult> pending = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            // the same start is kept in the plain list too
            shadowOf(app).getNextStartedActivity();
            pending.add(0, next);
        }
        Activity caller = current();
        for (ShadowActivity.IntentForResult p : pending) {
            start(p.intent, caller, p.requestCode);
        }
        return !pending.isEmpty();
    }

    private void start(Intent intent, Activity caller, int requestCode) {
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            answerPermissions(intent, caller);
            return;
        }
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            throw new IllegalStateException("no activity in the manifest for " + intent);
        }
        ActivityInfo info = resolved.activityInfo;
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                if (e.controller.get().getClass().getName().equals(info.name)) {
                    // clear the activities above it, then bring it forward with the new intent
                    for (int j = stack.size() - 1; j > i; j--) {
                        stack.get(j).controller.get().finish();
                    }
                    reapFinished();
                    if (e.controller.get().isFinishing()) {
                        break;
                    }
                    e.controller.pause().newIntent(intent).resume();
                    return;
                }
            }
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("manifest names a missing activity " + info.name, e);
        }
        Intent explicit = new Intent(intent).setClassName(info.packageName, info.name);
        if (top != null && !top.controller.get().isFinishing()) {
            top.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, explicit).setup();
        stack.add(new Entry(controller, caller, explicit, requestCode));
        if (top != null && !top.controller.get().isFinishing()) {
            top.controller.stop();
        }
    }

    /** The answer the user gives to the system's permission dialog: allow (default) or deny. */
    public void setGrantPermissions(boolean grant) {
        grantPermissions = grant;
    }

    /**
     * The system's permission dialog, answered at once: grants (or not) what the app asked for and
     * hands the answer back to the asking activity, as the permission controller does.
     */
    private void answerPermissions(Intent request, Activity caller) {
        String[] names = request.getStringArrayExtra(EXTRA_PERMISSION_NAMES);
        if (names == null) {
            names = new String[0];
        }
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grantPermissions) {
            shadowOf(app).grantPermissions(names);
        } else {
            shadowOf(app).denyPermissions(names);
        }
        Intent answer = new Intent()
                .putExtra(EXTRA_PERMISSION_NAMES, names)
                .putExtra(EXTRA_PERMISSION_RESULTS, results);
        if (caller != null && !caller.isFinishing()) {
            shadowOf(caller).receiveResult(request, Activity.RESULT_OK, answer);
        }
    }

    private boolean reapFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) {
                e.controller.pause();
            }
            Entry below = wasTop && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
            if (e.requestCode >= 0 && e.caller != null && !e.caller.isFinishing()) {
                ShadowActivity finished = shadowOf(e.controller.get());
                shadowOf(e.caller).receiveResult(e.intent, finished.getResultCode(), finished.getResultIntent());
            }
            if (below != null && !below.controller.get().isFinishing()) {
                below.controller.restart().resume();
            }
            e.controller.stop().destroy();
            changed = true;
        }
        return changed;
    }

    // ------------------------------------------------------------------ a user's hands

    /** A user's tap: after the app's 500 ms guard against double taps, then the app answers. */
    public void tap(View view) {
        assertTrue("tapping a hidden view", view.isShown());
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        settle(200);
    }

    /** A slow drag of a wheel by whole rows (finger up = later items), then it settles. */
    public static void drag(WheelPicker wheel, int rows) {
        assertTrue("wheel not laid out", wheel.getHeight() > 0);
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
        until(condition, () -> settle(30));
    }

    /** Runs the app by this step (a caller's own way of settling) until the condition holds. */
    public void until(BooleanSupplier condition, Runnable step) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; on the screen:\n" + describe());
            }
            step.run();
        }
    }

    /** Runs the app until the top activity is of this type; returns it. */
    public <A extends Activity> A until(Class<A> screen) {
        until(() -> screen.isInstance(current()));
        return screen.cast(current());
    }

    /** The text of the latest toast (TOAST shows its message in a view of its own, or a plain one), or null. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(com.branelix.base.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The visible view with this id in the top window that has one. */
    public View view(int id) {
        View v = search(id, null);
        if (v == null) {
            fail("no view " + id + " on the screen:\n" + describe());
        }
        return v;
    }

    /** The visible view with this id in the top window that has one, or null. */
    public View find(int id) {
        return search(id, null);
    }

    /** The text the view with this id shows. */
    public String textOf(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The visible TextView with exactly this text, top window first. */
    public TextView text(String text) {
        TextView found = find(text);
        if (found == null) {
            fail("no \"" + text + "\" on the screen:\n" + describe());
        }
        return found;
    }

    /** The visible TextView showing exactly this text, top window first, or null. */
    public TextView find(String text) {
        return (TextView) search(View.NO_ID, text);
    }

    /** The visible TextView whose text holds this text, top window first. */
    public TextView containing(String text) {
        TextView found = (TextView) search(View.NO_ID, "\u0000" + text);
        if (found == null) {
            fail("no text with \"" + text + "\" on the screen:\n" + describe());
        }
        return found;
    }

    private View search(int id, String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = visible(windows.get(i), id, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** A visible view with the id, or (text given) a TextView with that text; "\0x" means containing x. */
    public static View visible(View v, int id, String text) {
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

    /** The view itself, or the nearest parent that takes taps (rows, menu items). */
    public static View clickable(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners()) {
                return p;
            }
        }
        return v;
    }

    /** The view with the id that the user sees, depth first. */
    public static View findShown(View v, int id) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    // ------------------------------------------------------------------ what is on the screen

    /**
     * The windows on the screen, bottom first (the activity, then dialogs), each with its visible
     * views: texts, hints of empty fields, images, checked and disabled states; then the latest
     * toast.
     */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity top = current();
        out.append("activity: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        for (View root : windows()) {
            out.append("window ").append(title(root)).append('\n');
            describe(root, 1, out);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    private String title(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp instanceof WindowManager.LayoutParams) {
            return String.valueOf(((WindowManager.LayoutParams) lp).getTitle());
        }
        return root.getClass().getSimpleName();
    }

    private void describe(View v, int depth, StringBuilder out) {
        // left out: hidden views, and views outside the window or clipped away (pages of a pager
        // beside the current one, a refresh header above its list)
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String line = line(v);
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(line).append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), depth, out);
            }
        }
    }

    /** One line for a view worth telling (text, field, image, or a container with an id). */
    private String line(View v) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        StringBuilder s = new StringBuilder(v.getClass().getSimpleName()).append(id);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if (text.length() == 0 && !(v instanceof EditText) && !(v instanceof CompoundButton) && id.isEmpty()) {
                return null;
            }
            if (text.length() > 0) {
                s.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            } else if (t.getHint() != null) {
                s.append(" (hint \"").append(t.getHint()).append("\")");
            }
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) {
                s.append(" [checked]");
            }
        } else if (!(v instanceof ImageView) && id.isEmpty()) {
            return null;
        }
        if (v.isSelected()) {
            s.append(" [selected]");
        }
        if (!v.isEnabled()) {
            s.append(" [disabled]");
        }
        return s.toString();
    }

    /**
     * The root views of the windows on the screen, bottom first: the top activity's window, the
     * dialogs attached to it, and system windows such as toasts.
     */
    public List<View> windows() {
        List<View> shown = new ArrayList<>();
        Activity top = current();
        Object token = top == null ? null : top.getWindow().getAttributes().token;
        for (View v : roots()) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (v.getVisibility() != View.VISIBLE || !(lp instanceof WindowManager.LayoutParams)) {
                continue;
            }
            WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) lp;
            if (top != null && v == top.getWindow().getDecorView()) {
                // the activity's own window lies under its dialogs, whenever they were added
                shown.add(0, v);
            } else if ((token != null && wlp.token == token)
                    || wlp.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                shown.add(v);
            }
        }
        return shown;
    }

    /** The root view of every window added, popups included, oldest first (WindowManagerGlobal's list). */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot list the windows", e);
        }
    }

    /** Draws the screen (every window, dimming behind dialogs that ask for it) into a PNG. */
    public File screenshot(File png) throws IOException {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) lp;
                if ((wlp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (wlp.dimAmount * 255), 0, 0, 0));
                }
            }
            int w = lp != null && lp.width >= 0 ? lp.width : width;
            int h = lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? height : 0;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    h > 0 ? View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            int save = canvas.save();
            // a window smaller than the screen is centred, as dialogs are
            canvas.translate((width - root.getMeasuredWidth()) / 2f,
                    root.getMeasuredHeight() < height ? (height - root.getMeasuredHeight()) / 2f : 0);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return png;
    }
}
