package com.branelix.selector.time;

import java.util.Date;

/**
 * Day wheel of one year and month, trimmed by min and max dates falling in that month.
 */
public interface IWheelDayPicker {

    int getCurrentDay();

    void setMaxDate(Date maxDate);

    void setMinDate(Date minDate);

    Date getMaxDate();

    Date getMinDate();

    /**
     * The month runs 1 to 12; WheelDatePicker subtracts one before handing it to Calendar.
     */
    void setCurrentYearAndMonth(int year, int month);

    void setSelectedDay(int day);
}
