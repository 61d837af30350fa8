/*
 * Joins three wheels from a view binding into one date picker whose wheels depend on each other
 * downward: the month wheel is rebuilt for the year shown, and the day wheel for that year and
 * month. Every change therefore walks year, month, day in that order. A user scroll on any wheel
 * reaches onItemSelected, which cascades the rebuild and then reports the assembled date.
 * Selections and bounds set from code cascade the same way but report nothing, because WheelPicker
 * only notifies on user scrolls. Bounds are read back from the year wheel alone.
 */
package com.branelix.selector.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.branelix.selector.databinding.ViewWheelDatePickerBinding;
import com.branelix.selector.wheel.WheelPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date wheel picker: year, month and day wheels kept in step, bounded by optional min and max
 * dates.
 */
public class WheelDatePicker extends LinearLayout implements IWheelDatePicker, WheelPicker.OnItemSelectedListener {
    private final WheelYearPicker yearPicker;
    private final WheelMonthPicker monthPicker;
    private final WheelDayPicker dayPicker;

    public interface OnDateSelectedListener {
        /**
         * Triggered when a wheel scrolled by the user settles
         *
         * @param picker Date picker.
         * @param date Date now selected, at midnight
         */
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private OnDateSelectedListener onDateSelectedListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToParent true makes the three wheels children of this LinearLayout.
        ViewWheelDatePickerBinding binding = ViewWheelDatePickerBinding.inflate(LayoutInflater.from(context), this, true);
        yearPicker = binding.wheelDatePickerYear;
        monthPicker = binding.wheelDatePickerMonth;
        dayPicker = binding.wheelDatePickerDay;
        // This view listens to all three wheels, so any settled user scroll, on whichever wheel,
        // comes back to onItemSelected.
        yearPicker.setOnItemSelectedListener(this);
        monthPicker.setOnItemSelectedListener(this);
        dayPicker.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // A new year rebuilds the months of that year, and a new year or month the days.
        if (picker == yearPicker) {
            // The day rebuild below reads the month wheel's current month, so the month wheel must
            // reflect the new year first.
            monthPicker.setCurrentYear(yearPicker.getCurrentYear());
        }
        if (picker == yearPicker || picker == monthPicker) {
            dayPicker.setCurrentYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
        }
        // The listener is told after the cascade, so the date it gets is built from the rebuilt
        // month and day wheels, not the ones shown before the year changed.
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, getCurrentDate());
        }
    }

    /**
     * Bounds go to each wheel after the wheel above it shows the year (and month) in effect.
     */
    @Override
    public void setMaxDate(Date maxDate) {
        // The year bound is applied first because it can move the current year; each lower wheel
        // is then rebuilt for the year (and month) in effect before its own bound is applied, so
        // it trims the right year's months or month's days.
        yearPicker.setMaxDate(maxDate);
        monthPicker.setCurrentYear(yearPicker.getCurrentYear());
        monthPicker.setMaxDate(maxDate);
        dayPicker.setCurrentYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
        dayPicker.setMaxDate(maxDate);
    }

    @Override
    public void setMinDate(Date minDate) {
        yearPicker.setMinDate(minDate);
        monthPicker.setCurrentYear(yearPicker.getCurrentYear());
        monthPicker.setMinDate(minDate);
        dayPicker.setCurrentYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
        dayPicker.setMinDate(minDate);
    }

    @Override
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields and everything else, so the result is midnight on the
        // chosen day.
        calendar.clear();
        // The month wheel counts 1 to 12 while Calendar counts from 0: wheel month 3 becomes
        // Calendar month 2, which is March.
        calendar.set(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth() - 1, dayPicker.getCurrentDay());
        return calendar.getTime();
    }

    @Override
    public void setSelectedTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Year, month and day are set in that order, each wheel rebuilt from the one above before
        // its own value is selected; the +1 turns Calendar's 0-based month back into the wheel's
        // 1-based one.
        yearPicker.setSelectedYear(calendar.get(Calendar.YEAR));
        monthPicker.setCurrentYear(yearPicker.getCurrentYear());
        monthPicker.setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
        dayPicker.setCurrentYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
        dayPicker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public Date getMaxDate() {
        // Only the year wheel's bound is read, as setMaxDate and setMinDate pass the same date to
        // all three wheels.
        return yearPicker.getMaxDate();
    }

    @Override
    public Date getMinDate() {
        return yearPicker.getMinDate();
    }

    @Override
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    @Override
    public WheelDayPicker getWheelDayPicker() {
        return dayPicker;
    }

    @Override
    public WheelMonthPicker getWheelMonthPicker() {
        return monthPicker;
    }

    @Override
    public WheelYearPicker getWheelYearPicker() {
        return yearPicker;
    }

    /**
     * A hidden day wheel leaves a year-and-month picker.
     */
    public void setDayPickerVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden day wheel takes no room in the row.
        dayPicker.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each wheel raises an even count by one, so all three keep the same odd row count.
     */
    public void setVisibleItemCount(int count) {
        yearPicker.setVisibleItemCount(count);
        monthPicker.setVisibleItemCount(count);
        dayPicker.setVisibleItemCount(count);
    }

    public void setAtmospheric(boolean atmospheric) {
        yearPicker.setAtmospheric(atmospheric);
        monthPicker.setAtmospheric(atmospheric);
        dayPicker.setAtmospheric(atmospheric);
    }
}
