package com.branelix.selector.time;

import java.util.Date;

/**
 * Month wheel of one year, trimmed by min and max dates falling in that year.
 */
public interface IWheelMonthPicker {

    /**
     * Returns 1 to 12; WheelDatePicker subtracts one for Calendar's zero-based months.
     */
    int getCurrentMonth();

    int getCurrentYear();

    void setMaxDate(Date maxDate);

    void setMinDate(Date minDate);

    Date getMaxDate();

    Date getMinDate();

    void setCurrentYear(int year);

    void setSelectedMonth(int month);
}
