/*
 * Time picker contract: a selection listener plus access to its hour and minute wheels.
 */
package com.branelix.selector.time;

public interface IWheelTimePicker {

    void setOnTimeSelectedListener(WheelTimePicker.OnTimeSelectedListener listener);

    WheelHourPicker getWheelHourPicker();

    WheelMinutePicker getWheelMinutePicker();
}
