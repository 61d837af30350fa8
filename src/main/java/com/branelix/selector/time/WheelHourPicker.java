/*
 * Hour wheel with fixed labels 1点 to 24点, set to the present hour of day when built. The hour
 * passed to setSelectedHour is stored and drives the position. getSelectedHour returns that stored
 * value, while getCurrentHour parses the label at the wheel's current position, so the two can
 * differ once the position changes by other means.
 */
package com.branelix.selector.time;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.branelix.selector.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 小时
 */
public class WheelHourPicker extends WheelPicker implements IWheelHourPicker {

    /**
     * Last value given to setSelectedHour; hours 0 to 23, as from Calendar.HOUR_OF_DAY, map onto
     * positions 0 to 23.
     */
    private int hour;

    public WheelHourPicker(Context context) {
        this(context, null);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            list.add(String.format("%s点", i));
        }
        super.setData(list);
        Calendar calendar = Calendar.getInstance();
        setSelectedHour(calendar.get(Calendar.HOUR_OF_DAY));
    }

    private void refreshSelection() {
        // Items start at 1点, so position is hour - 1: hour 5 selects index 4, "5点"; 0 gives "24点",
        // which getCurrentHour reads back as 0.
        setSelectedItemPosition((hour + 23) % 24, false);
    }

    /**
     * Returns the number before 点, e.g. 24 for "24点", or 0 when the label is empty, lacks 点 or has
     * a non-numeric prefix.
     */
    public int formatHourInt(String hour) {
        int value = 0;
        try {
            if (!TextUtils.isEmpty(hour) && hour.endsWith("点")) {
                value = Integer.parseInt(hour.split("点")[0]);
            }
        } catch (Exception ignored) {

        }
        return value;
    }

    @Override
    public int getCurrentHour() {
        return formatHourInt(String.valueOf(getData().get(getCurrentItemPosition()))) % 24;
    }

    @Override
    public int getSelectedHour() {
        return hour;
    }

    @Override
    public void setSelectedHour(int hour) {
        this.hour = hour;
        refreshSelection();
    }
}
