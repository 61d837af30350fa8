/*
 * Contract for a date picker that limits choices to a min and max date, reports picks to a
 * listener and exposes its day, month and year wheels.
 */
package com.branelix.selector.time;

import java.util.Date;

public interface IWheelDatePicker {

    void setMaxDate(Date maxDate);

    void setMinDate(Date minDate);

    Date getCurrentDate();

    void setSelectedTime(Date date);

    Date getMaxDate();

    Date getMinDate();

    void setOnDateSelectedListener(WheelDatePicker.OnDateSelectedListener listener);

    WheelDayPicker getWheelDayPicker();

    WheelMonthPicker getWheelMonthPicker();

    WheelYearPicker getWheelYearPicker();

}
