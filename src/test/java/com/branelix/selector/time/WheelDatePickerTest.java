/*
 * Drives the date and time wheel pickers as a user would. Bounds are set, and the view is measured
 * and laid out before any drag. AppHost.drag then scrolls a wheel by a number of items. Assertions
 * read each wheel's data list and the dates passed to the selection listener. They check that the
 * year, month and day lists shrink to the min and max dates, and that clearing the minimum
 * restores the full range.
 */
package com.branelix.selector.time;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.branelix.driver.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelDatePickerTest {

    @Test
    public void wheelsOfferOnlyDatesWithinTheBounds() {
        WheelDatePicker picker = new WheelDatePicker(RuntimeEnvironment.getApplication());
        picker.setVisibleItemCount(5);
        List<Date> picked = new ArrayList<>();
        picker.setOnDateSelectedListener((p, date) -> picked.add(date));
        // in the order DateSelectorDialog sets them
        picker.setMaxDate(date(2021, 2, 10));
        // The minimum comes after the maximum, so the picker must take a min while a max is
        // already set and still start at the minimum.
        picker.setMinDate(date(2020, 1, 31));
        layOut(picker);

        assertEquals(Arrays.asList("2020年", "2021年"), picker.getWheelYearPicker().getData());
        assertEquals(12, picker.getWheelMonthPicker().getData().size());
        // The minimum falls on a 31st, so the first month's day wheel holds only that day.
        assertEquals(Collections.singletonList("31日"), picker.getWheelDayPicker().getData());
        assertEquals(date(2020, 1, 31), picker.getCurrentDate());

        // February of a leap year, shown after a 31st
        AppHost.drag(picker.getWheelMonthPicker(), 1);
        // February of a leap year has 29 days, so the day list grows back to the full month.
        assertEquals(29, picker.getWheelDayPicker().getData().size());
        // That month has no 31st, and the listener reports the 1st rather than a clamped last day.
        assertEquals(date(2020, 2, 1), picked.get(0));

        // the last year ends at the max month and day
        AppHost.drag(picker.getWheelYearPicker(), 1);
        // In the last year the month wheel stops at the max month, and in that month the day wheel
        // ends at the max day.
        assertEquals(Arrays.asList("1月", "2月"), picker.getWheelMonthPicker().getData());
        assertEquals(10, picker.getWheelDayPicker().getData().size());
        assertEquals("10日", picker.getWheelDayPicker().getData().get(9));
        // The listener fires once per drag, and the year drag keeps the month and day of the
        // previous pick.
        assertEquals(Arrays.asList(date(2020, 2, 1), date(2021, 2, 1)), picked);
    }

    @Test
    public void clearingTheMinDateOffersTheFullRangeAtToday() {
        WheelDatePicker picker = new WheelDatePicker(RuntimeEnvironment.getApplication());
        picker.setMinDate(date(2020, 1, 31));
        // Passing null after a minimum clears the bound, so the wheels fall back to their full
        // range and select today.
        picker.setMinDate(null);
        assertEquals("1000年", picker.getWheelYearPicker().getData().get(0));
        assertEquals(12, picker.getWheelMonthPicker().getData().size());
        assertEquals("1日", picker.getWheelDayPicker().getData().get(0));
        Calendar today = Calendar.getInstance();
        assertEquals(date(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)),
                picker.getCurrentDate());
    }

    @Test
    public void timeWheelsGiveMidnightAsZeroAndReportTheSetHourOnAMinuteScroll() {
        WheelTimePicker picker = new WheelTimePicker(RuntimeEnvironment.getApplication());
        List<int[]> picked = new ArrayList<>();
        picker.setOnTimeSelectedListener((p, hour, minute) -> picked.add(new int[]{hour, minute}));
        // Midnight, set as hour 0, must read back as 0.
        picker.setSelectedHour(0);
        picker.setSelectedMinute(0);
        assertEquals(0, picker.getCurrentHour());
        assertEquals(0, picker.getCurrentMinute());
        layOut(picker);

        // Dragging the minute wheel by -30 items lands on minute 30, and the single callback
        // carries the hour 0 set earlier.
        AppHost.drag(picker.getWheelMinutePicker(), -30);
        assertEquals(1, picked.size());
        assertEquals(0, picked.get(0)[0]);
        assertEquals(30, picked.get(0)[1]);
    }

    /**
     * Measures at a fixed width of 600 px with unbounded height, then lays out at the measured
     * height, so the wheels have a size before they are dragged.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 600, view.getMeasuredHeight());
    }

    /**
     * Builds local midnight of a calendar date. The month is 1-based here and is turned into
     * Calendar's 0-based month. clear() drops the current time so that two dates compare equal.
     */
    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }
}
