/*
 * Lays out an hour wheel and a minute wheel from a layout resource and acts as the item-selected
 * listener for both. It keeps its own copy of the last hour and minute, and passes both to one
 * optional OnTimeSelectedListener each time either wheel reports a selection. Reads and writes of
 * the hour or minute go straight to the matching child wheel.
 */
package com.branelix.selector.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.branelix.selector.R;
import com.branelix.selector.wheel.WheelPicker;

/**
 * Time wheel picker
 *
 */
public class WheelTimePicker extends LinearLayout implements IWheelTimePicker, IWheelHourPicker, IWheelMinutePicker, WheelPicker.OnItemSelectedListener {
  private final WheelHourPicker hourPicker;
  private final WheelMinutePicker minutePicker;


  public interface OnTimeSelectedListener {
    /**
     * Triggered when the selected time is changed
     *
     * @param picker Time picker.
     * @param hour Hour of current selected
     * @param minute Minute of current selected
     */
    void onTimeSelected(WheelTimePicker picker, int hour, int minute);
  }

  private OnTimeSelectedListener onTimeSelectedListener;

  /**
   * Cached pair that each callback reports. The constructor seeds it from the wheels, and only
   * onItemSelected and the two setters refresh it.
   */
  private int selectedHour;
  private int selectedMinute;


  public WheelTimePicker(Context context) {
    this(context, null);
  }

  public WheelTimePicker(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Inflation must come first, because the findViewById lookups below search the children this
    // call attaches.
    LayoutInflater.from(context).inflate(R.layout.view_wheel_time_picker, this);
    hourPicker = findViewById(R.id.wheelHour);
    minutePicker = findViewById(R.id.wheelMinute);
    hourPicker.setOnItemSelectedListener(this);
    minutePicker.setOnItemSelectedListener(this);
    // Listeners are registered before the cache is seeded. The seed reads getSelectedHour and
    // getSelectedMinute, while later refreshes read getCurrentHour and getCurrentMinute.
    selectedHour = hourPicker.getSelectedHour();
    selectedMinute = minutePicker.getSelectedMinute();
  }

  @Override
  public int getCurrentHour() {
    return hourPicker.getCurrentHour();
  }

  @Override
  public int getCurrentMinute() {
    return minutePicker.getCurrentMinute();
  }

  @Override
  public int getSelectedHour() {
    return hourPicker.getSelectedHour();
  }

  @Override
  public int getSelectedMinute() {
    return minutePicker.getSelectedMinute();
  }

  @Override
  public WheelHourPicker getWheelHourPicker() {
    return hourPicker;
  }

  @Override
  public WheelMinutePicker getWheelMinutePicker() {
    return minutePicker;
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {
    // The source wheel is identified by its view id. The other value comes from the cache, so
    // scrolling hours to 9 while the minute cache holds 30 reports (9, 30).
    if (picker.getId() == R.id.wheelHour) {
      // The wheels hold "N点"/"N分" strings, read back as numbers.
      selectedHour = hourPicker.getCurrentHour();
    } else if (picker.getId() == R.id.wheelMinute) {
      selectedMinute = minutePicker.getCurrentMinute();
    }

    // A listener is optional. Without one, the cache still updates.
    if (onTimeSelectedListener != null) {
      onTimeSelectedListener.onTimeSelected(this, selectedHour, selectedMinute);
    }
  }

  @Override
  public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
    this.onTimeSelectedListener = onTimeSelectedListener;
  }

  /**
   * The call goes to the child wheel and updates the cached value too, since a wheel reports only
   * user scrolls through onItemSelected.
   */
  @Override
  public void setSelectedHour(int hour) {
    hourPicker.setSelectedHour(hour);
    selectedHour = hourPicker.getCurrentHour();
  }

  @Override
  public void setSelectedMinute(int minute) {
    minutePicker.setSelectedMinute(minute);
    selectedMinute = minutePicker.getCurrentMinute();
  }
}
