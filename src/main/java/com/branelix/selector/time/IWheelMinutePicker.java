/*
 * Contract for a minute wheel whose shown and last set minutes are read separately.
 */
package com.branelix.selector.time;

public interface IWheelMinutePicker {

    int getCurrentMinute();

    int getSelectedMinute();

    void setSelectedMinute(int minute);

}
