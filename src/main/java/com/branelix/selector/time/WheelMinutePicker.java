/*
 * Minute wheel with fixed labels 1分 to 60分, set to the present minute when built. The minute
 * passed to setSelectedMinute is stored and drives the position. getSelectedMinute returns that
 * stored value, while getCurrentMinute parses the label at the wheel's current position, so the
 * two can differ once the position changes by other means.
 */
package com.branelix.selector.time;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.branelix.selector.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelMinutePicker extends WheelPicker implements IWheelMinutePicker {

    /**
     * Last value given to setSelectedMinute; minutes 0 to 59, as from Calendar.MINUTE, map onto
     * positions 0 to 59.
     */
    private int minute;

    public WheelMinutePicker(Context context) {
        this(context, null);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 60; i++) {
            list.add(String.format("%s分", i));
        }
        super.setData(list);
        Calendar calendar = Calendar.getInstance();
        setSelectedMinute(calendar.get(Calendar.MINUTE));
    }

    private void refreshSelection() {
        // Items start at 1分, so position is minute - 1: minute 30 selects index 29, "30分"; 0 gives "60分",
        // which getCurrentMinute reads back as 0.
        setSelectedItemPosition((minute + 59) % 60, false);
    }

    /**
     * Returns the number before 分, e.g. 45 for "45分", or 0 when the label is empty, lacks 分 or has
     * a non-numeric prefix.
     */
    public int formatMinuteInt(String minute) {
        int value = 0;
        try {
            if (!TextUtils.isEmpty(minute) && minute.endsWith("分")) {
                value = Integer.parseInt(minute.split("分")[0]);
            }
        } catch (Exception ignored) {

        }
        return value;
    }

    @Override
    public int getCurrentMinute() {
        return formatMinuteInt(String.valueOf(getData().get(getCurrentItemPosition()))) % 60;
    }

    @Override
    public int getSelectedMinute() {
        return minute;
    }

    @Override
    public void setSelectedMinute(int minute) {
        this.minute = minute;
        refreshSelection();
    }
}
