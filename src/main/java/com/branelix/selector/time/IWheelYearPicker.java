package com.branelix.selector.time;

import java.util.Date;

/**
 * Year wheel bounded by optional min and max dates.
 */
public interface IWheelYearPicker {

    int getCurrentYear();

    void setMaxDate(Date maxDate);

    void setMinDate(Date minDate);

    Date getMaxDate();

    Date getMinDate();

    /**
     * Takes a full calendar year, as Calendar.YEAR gives it.
     */
    void setSelectedYear(int year);
}
