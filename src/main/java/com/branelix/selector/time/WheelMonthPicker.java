/*
 * Month wheel listing labels 1月 to 12月 for currentYear, cut at minDate's month and maxDate's month
 * when that bound lies in the same year. Each change of year or bound rebuilds the list through
 * refreshMonths and super.setData, as this class's own setData throws. setSelectedMonth selects by
 * label and getCurrentMonth parses the label at the wheel's position, so month numbers are 1-based
 * throughout. The Calendar field is shared scratch that each refresh leaves on the last bound it
 * checked.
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

public class WheelMonthPicker extends WheelPicker implements IWheelMonthPicker {
    private final Calendar calendar = Calendar.getInstance();

    private Date maxDate;
    private Date minDate;
    /**
     * Year whose months are listed; it is only compared with the bounds' years and never appears
     * in the labels.
     */
    private int currentYear;

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentYear = calendar.get(Calendar.YEAR);
        refreshMonths();
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * Example: minDate in the listed year's 4th month and maxDate in a later year give 4月 to 12月;
     * a bound in another year changes nothing.
     */
    private void refreshMonths() {
        int start = 1;
        int end = 12;
        if (minDate != null) {
            calendar.setTime(minDate);
            if (currentYear == calendar.get(Calendar.YEAR)) {
                start = calendar.get(Calendar.MONTH) + 1;
            }
        }

        if (maxDate != null) {
            calendar.setTime(maxDate);
            if (currentYear == calendar.get(Calendar.YEAR)) {
                end = calendar.get(Calendar.MONTH) + 1;
            }

        }

        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(String.format("%s月", i));
        }
        super.setData(list);
    }

    /**
     * Returns the number before 月, e.g. 11 for "11月", or 0 when the label is empty, lacks 月 or has
     * a non-numeric prefix.
     */
    public int formatMonthInt(String month) {
        int value = 0;
        try {
            if (!TextUtils.isEmpty(month) && month.endsWith("月")) {
                value = Integer.parseInt(month.split("月")[0]);
            }
        } catch (Exception ignored) {

        }
        return value;
    }

    @Override
    public int getCurrentMonth() {
        return formatMonthInt(String.valueOf(getData().get(getCurrentItemPosition())));
    }

    @Override
    public int getCurrentYear() {
        return currentYear;
    }

    /**
     * @param maxDate 设置datepicker最大可选择的时间
     */
    @Override
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        refreshMonths();
        // Reselects the present month; if the new bound cut it off, setSelectedMonth finds no
        // label and leaves the position.
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * @param minDate 设置datepicker最小可选择的时间
     */
    @Override
    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        refreshMonths();
        // A null minDate clears the bound and, as setMaxDate does, reselects the present month.
        calendar.setTime(minDate == null ? new Date() : minDate);
        // minDate's month number is sought even when minDate lies in an earlier year, and is
        // selected if that label is listed.
        setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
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
    public void setCurrentYear(int year) {
        // Only the list is rebuilt; no month is reselected here.
        currentYear = year;
        refreshMonths();
    }

    @Override
    public void setData(List data) {
        // Month labels come only from refreshMonths, which calls super.setData directly, so
        // outside data is refused.
        throw new UnsupportedOperationException("You can not invoke setData in WheelMonthPicker");
    }

    @Override
    public void setSelectedMonth(int month) {
        // month is 1-based, so 3 looks for "3月"; a label not in the list leaves the selection
        // unchanged.
        int index = getData().indexOf(String.format("%s月", month));
        if (index >= 0) {
            setSelectedItemPosition(index, false);
        }
    }
}
