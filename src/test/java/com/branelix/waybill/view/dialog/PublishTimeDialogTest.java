package com.branelix.waybill.view.dialog;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.branelix.selector.time.WheelDatePicker;
import com.branelix.base.LocalApi;
import com.branelix.waybill.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.branelix.base.LocalApi.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The waybill date filter: one month, or a day range of at most 15 days whose end is not before its start. */
@RunWith(RobolectricTestRunner.class)
public class PublishTimeDialogTest {
    private final LocalApi api = new LocalApi();
    /**
     * One entry per listener call: the month as "yyyy-MM", a day range as "start~end".
     */
    private final List<String> picked = new ArrayList<>();
    private PublishTimeDialog dialog;
    private ActivityController<AppCompatActivity> screen;
    private FragmentManager fragments;
    private WheelDatePicker wheels;

    @Before
    public void setUp() throws Exception {
        api.start();
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragments = screen.get().getSupportFragmentManager();
        PublishTimeDialog.show(fragments, new PublishTimeDialog.OnTimeSelectListener() {
            @Override
            public void byMonth(String month) {
                picked.add(month);
            }

            @Override
            public void byDay(String startDay, String endDay) {
                picked.add(startDay + "~" + endDay);
            }
        });
        // show only commits the transaction; it must run before the tag lookup below can find the
        // dialog.
        fragments.executePendingTransactions();
        dialog = (PublishTimeDialog) fragments.findFragmentByTag("PublishTimeDialog");
        wheels = view(R.id.datePicker);
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** the dialog opens on 按月 with the wheel's month; a wheel pick changes it */
    @Test
    public void byMonthSendsThePickedMonth() {
        assertEquals(View.VISIBLE, view(R.id.layoutByMonth).getVisibility());
        assertEquals(View.GONE, view(R.id.layoutByDay).getVisibility());
        pick(2024, 5, 20);
        // The month is shown zero-padded as yyyy-MM, e.g. 2024-05.
        assertEquals("2024-05", this.<TextView>view(R.id.tvTime).getText().toString());

        api.tap(view(R.id.tvSure));

        assertEquals("[2024-05]", picked.toString());
        // A valid 确定 both reports the pick and dismisses the dialog.
        assertNull(fragments.findFragmentByTag("PublishTimeDialog"));
    }

    /** by day: the wheel writes the selected end; a reversed or longer-than-15-day range is refused */
    @Test
    public void byDayChecksTheRange() {
        api.tap(view(R.id.rbByDay));
        assertEquals(View.VISIBLE, view(R.id.layoutByDay).getVisibility());
        pick(2024, 3, 10);                       // the start is selected first
        // After this tap, picks from the wheel write the end date.
        api.tap(view(R.id.layoutEnd));
        pick(2024, 3, 1);
        assertEquals("2024-03-10", this.<TextView>view(R.id.tvTimeStart).getText().toString());
        assertEquals("2024-03-01", this.<TextView>view(R.id.tvTimeEnd).getText().toString());

        // The end date is before the start date, so the tap shows this toast and calls no
        // listener.
        assertEquals("结束时间不能早于开始时间", sure());
        pick(2024, 3, 25);
        // Counting both ends, 03-10 to 03-25 is 16 days, so it is refused. 03-10 to 03-24 is 15
        // days, which is accepted below.
        assertEquals("查询时间不能超过15天", sure());
        // Neither refused tap reached the listener.
        assertTrue(picked.isEmpty());

        pick(2024, 3, 24);
        assertNull(sure());
        assertEquals("[2024-03-10~2024-03-24]", picked.toString());
        assertNull(fragments.findFragmentByTag("PublishTimeDialog"));
    }

    /** shown when the screen is recreated (rotation), the dialog closes: its listener is gone */
    @Test
    public void recreatedScreenClosesTheDialog() {
        screen.recreate();
        // Runs the work that recreation posts to the main looper, including the dialog's
        // dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("PublishTimeDialog"));
    }

    /** turns the wheels to the date, as a settled scroll does */
    private void pick(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Clears the time of day and milliseconds, so the wheels get the bare date.
        calendar.clear();
        // Calendar months start at 0, so May is passed as 4.
        calendar.set(year, month - 1, day);
        wheels.setSelectedTime(calendar.getTime());
        // Calls the callback the day wheel fires when a scroll settles. The data is the day and
        // the position is day - 1, because day 1 sits in row 0.
        wheels.onItemSelected(wheels.getWheelDayPicker(), day, day - 1);
    }

    /** taps 确定 and returns the toast it showed, or null */
    private String sure() {
        // Clears earlier toasts, so a toast from a previous tap is not returned as this one's.
        ShadowToast.reset();
        api.tap(view(R.id.tvSure));
        return lastToast();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        // requireView throws once the dialog's view is gone, so use this only while the dialog is
        // shown.
        return (V) dialog.requireView().findViewById(id);
    }
}
