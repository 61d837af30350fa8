/*
 * Contract for an hour wheel whose shown and last set hours are read separately.
 */
package com.branelix.selector.time;

public interface IWheelHourPicker {

    int getCurrentHour();

    int getSelectedHour();

    void setSelectedHour(int hour);

}
