/*
 * Day-of-month wheel that lists labels such as "1日" for the year and 1-based month given through
 * setCurrentYearAndMonth, cut to minDate's and maxDate's day when a bound falls in that same
 * month. Each change of year, month or bound calls refreshDays, which rebuilds the list through
 * super.setData, as this class's own setData throws. Selection works by label text: setSelectedDay
 * looks up the "N日" string and getCurrentDay parses the label at the wheel's position back into a
 * number. The one Calendar field is shared scratch space, reset by each refresh and then left on
 * whichever bound was checked last.
 */
package com.branelix.selector.time;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.branelix.selector.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelDayPicker extends WheelPicker implements IWheelDayPicker {
    /**
     * Reused by refreshDays and setMinDate; its time is whatever was set on it last, so set it
     * before reading it.
     */
    private final Calendar calendar = Calendar.getInstance();

    private Date maxDate;
    private Date minDate;

    /**
     * Year and 1-based month whose days are listed, set to the present at construction and later
     * by setCurrentYearAndMonth.
     */
    private int currentYear;
    private int currentMonth;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentYear = calendar.get(Calendar.YEAR);

        //calendar的month属性的取值范围是0~11，所以这里需要加1
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        refreshDays();
        setSelectedDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)); // refreshDays moved calendar to the 1st
    }

    /**
     * Builds labels from start to end: 1 to the month's actual length, raised to minDate's day and
     * lowered to maxDate's day only when that bound lies in the listed year and month. Example: a
     * 30-day month with maxDate on its 12th gives 1日 to 12日, while a maxDate in a later month
     * keeps 30.
     */
    private void refreshDays() {
        calendar.set(Calendar.DAY_OF_MONTH, 1); // day 31 would roll February into March
        calendar.set(Calendar.YEAR, currentYear);
        // currentMonth is 1-based, Calendar.MONTH is 0-based
        calendar.set(Calendar.MONTH, currentMonth - 1);

        int start = 1;
        int end = calendar.getActualMaximum(Calendar.DATE);

        if (minDate != null) {
            calendar.setTime(minDate);
            if (currentYear == calendar.get(Calendar.YEAR) && currentMonth == (calendar.get(Calendar.MONTH) + 1)) {
                start = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }
        if (maxDate != null) {
            calendar.setTime(maxDate);
            if (currentYear == calendar.get(Calendar.YEAR) && currentMonth == (calendar.get(Calendar.MONTH) + 1)) {
                end = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }

        List<String> list = new ArrayList<>();
        // If start is above end, as when minDate is later than maxDate in the same month, the list
        // comes out empty.
        for (int i = start; i <= end; i++) {
            list.add(String.format("%s日", i));
        }
        super.setData(list);
    }

    /**
     * Returns the number before the first 日, e.g. 15 for "15日", or 0 for a null or empty label, a
     * label without 日 or a non-numeric prefix.
     */
    public int formatDayInt(String day) {
        int value = 0;
        try {
            if (!TextUtils.isEmpty(day) && day.endsWith("日")) {
                value = Integer.parseInt(day.split("日")[0]);
            }
        } catch (Exception ignored) {

        }
        return value;
    }

    @Override
    public int getCurrentDay() {
        // No day is stored in this class, so the result always comes from the label at the current
        // position.
        return formatDayInt(String.valueOf(getData().get(getCurrentItemPosition())));
    }

    /**
     * @param maxDate 设置datepicker最大可选择的时间
     */
    @Override
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        refreshDays();

        // Reselects today's day number; if the new bound cut it off, setSelectedDay finds no label
        // and leaves the position.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        setSelectedDay(day);
    }

    /**
     * @param minDate 设置datepicker最小可选择的时间
     */
    @Override
    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        refreshDays();
        // A null minDate clears the bound and, as setMaxDate does, reselects today's day.
        calendar.setTime(minDate == null ? new Date() : minDate);
        // A minDate on the 31st while a 30-day month is listed has no matching label, so nothing
        // is selected.
        setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public Date getMaxDate() {
        return maxDate;
    }

    @Override
    public Date getMinDate() {
        return minDate;
    }

    @Override
    public void setCurrentYearAndMonth(int year, int month) {
        // month must be 1-based, as refreshDays compares it with Calendar.MONTH + 1; only the list
        // is rebuilt, no day is reselected.
        currentYear = year;
        currentMonth = month;
        refreshDays();
    }

    @Override
    public void setData(List data) {
        // Day labels come only from refreshDays, which calls super.setData directly, so outside
        // data is refused.
        throw new UnsupportedOperationException("You can not invoke setData in WheelDayPicker");
    }

    @Override
    public void setSelectedDay(int day) {
        // Day 7 looks for "7日"; a day not in the list, such as 31 in a 30-day month, leaves the
        // selection as it was.
        int index = getData().indexOf(String.format("%s日", day));
        if (index >= 0) {
            setSelectedItemPosition(index, false);
        }
    }
}
