/*
 * Robolectric tests of the AskDialog built by its Builder, each hosted in a freshly set-up
 * AppCompatActivity. They check the default title and left-button texts, and how cancelable and
 * non-cancelable dialogs react to button clicks and taps on the root view. They also check that a
 * dialog is gone after its screen is recreated. After every show or click, the main looper is
 * drained so posted fragment work finishes before the assertions.
 */
package com.branelix.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.branelix.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AskDialogTest {

    @Test
    public void cancelableDialogClosesOnAButtonBeforeItsListenerRuns() {
        List<Object> rightTags = new ArrayList<>();
        AskDialog dialog = new AskDialog.Builder()
                .setContent("确定删除该车辆吗？")
                .setRightText("删除")
                .setOnRightClickListener(v -> rightTags.add(v.getTag()))
                .show(fragmentManager());
        // Without draining the looper first, requireView would find no view yet.
        idle();
        View view = dialog.requireView();
        // Neither the title nor the left text is set on the builder, so these are the dialog's own
        // defaults.
        assertEquals("提示", text(view, R.id.tvTitle));
        assertEquals("确定删除该车辆吗？", text(view, R.id.tvContent));
        assertEquals("取消", text(view, R.id.tvLeft));

        view.findViewById(R.id.tvRight).performClick();
        idle();
        assertEquals(1, rightTags.size());
        // The clicked view's tag is the dialog itself, which is how listeners reach the dialog.
        assertEquals(dialog, rightTags.get(0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelableDialogClosesOnATapOutsideTheCard() {
        AskDialog dialog = new AskDialog.Builder().setContent("内容").show(fragmentManager());
        idle();
        assertTrue(dialog.isCancelable());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.ivClose).getVisibility());

        // A click on the dialog's root view stands for a tap outside the card.
        dialog.requireView().performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void nonCancelableDialogStaysUntilItsListenerClosesIt() {
        List<View> leftClicks = new ArrayList<>();
        AskDialog dialog = new AskDialog.Builder()
                .setContent("请先完成认证")
                .setCancelable(false)
                .setOnLeftClickListener(leftClicks::add)
                .show(fragmentManager());
        idle();
        View view = dialog.requireView();
        assertFalse(dialog.isCancelable());
        assertEquals(View.GONE, view.findViewById(R.id.ivClose).getVisibility());

        // In the non-cancelable case the root click must change nothing, and the left button only
        // notifies its listener.
        view.performClick();
        view.findViewById(R.id.tvLeft).performClick();
        idle();
        assertEquals(1, leftClicks.size());
        assertTrue(dialog.getDialog().isShowing());

        ((AskDialog) leftClicks.get(0).getTag()).dismiss();
        // Dismissal is also posted, so the looper is drained before checking isAdded.
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void dialogShownWhenTheScreenIsRecreatedCloses() {
        // The controller is kept so that recreate can be called on the same screen.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new AskDialog.Builder().setContent("确定删除该车辆吗？").setCancelable(false)
                .show(screen.get().getSupportFragmentManager());
        idle();

        screen.recreate();
        idle();
        // The dialog is looked up by the tag AskDialog in the recreated activity's manager.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("AskDialog"));
    }

    /**
     * Each call builds a new activity, so no two dialogs share a host.
     */
    private static FragmentManager fragmentManager() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
