/*
 * Fills a wheel with year labels formed as the number followed by 年, running from the year of
 * minDate (or 1000) to the year of maxDate (or 3000). After construction and after each bound
 * change, it selects a year. It reads years back by parsing the selected label. It blocks outside
 * setData, so only populateYears replaces the list.
 */
package com.branelix.selector.time;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.branelix.selector.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Section picker by year.
 */
public class WheelYearPicker extends WheelPicker implements IWheelYearPicker {

  private Date minDate;
  private Date maxDate;

  /**
   * Shared by populateYears and setMinDate only to pull the year out of a Date, so each use
   * overwrites the time set by the last one.
   */
  private final Calendar calendar = Calendar.getInstance();

  public WheelYearPicker(Context context) {
    this(context, null);
  }

  public WheelYearPicker(Context context, AttributeSet attrs) {
    super(context, attrs);

    populateYears();
    setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
  }

  private void populateYears() {
    int minYear;
    if (minDate != null) {
      calendar.setTime(minDate);
      minYear = calendar.get(Calendar.YEAR);
    } else {
      minYear = 1000;
    }

    int maxYear;
    if (maxDate != null) {
      calendar.setTime(maxDate);
      maxYear = calendar.get(Calendar.YEAR);
    } else {
      // With no bounds, the list runs 1000 to 3000 inclusive, giving 2001 entries. If minYear
      // exceeds maxYear, the list stays empty.
      maxYear = 3000;
    }

    List years = new ArrayList();
    for (int i = minYear; i <= maxYear; i++) {
      years.add(String.format("%s年", i));
    }

    // Calls super because this class's own setData throws.
    super.setData(years);
  }

  public int formatYearInt(String year) {
    // Returns 0 for null, empty text, or text not ending in 年, and also for a non-numeric prefix
    // whose parse failure is swallowed. For example, "2024年" gives 2024.
    int y = 0;
    try {
      if (!TextUtils.isEmpty(year) && year.endsWith("年")) {
        y = Integer.parseInt(year.split("年")[0]);
      }
    } catch (Exception e){}
    return y;
  }

  @Override
  public int getCurrentYear() {
    return formatYearInt(String.valueOf(getData().get(getCurrentItemPosition())));
  }

  @Override
  public Date getMaxDate() {
    return maxDate;
  }

  @Override
  public Date getMinDate() {
    return minDate;
  }

  @Override
  public void setData(List data) {
    throw new UnsupportedOperationException("You can not invoke setData in WheelYearPicker");
  }

  @Override
  public void setMaxDate(Date maxDate) {
    this.maxDate = maxDate;
    populateYears();
    setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
  }

  @Override
  public void setMinDate(Date minDate) {
    this.minDate = minDate;
    populateYears();
    // A null minDate clears the bound and, as setMaxDate does, reselects the current year.
    calendar.setTime(minDate == null ? new Date() : minDate);
    setSelectedYear(calendar.get(Calendar.YEAR));
  }

  @Override
  public void setSelectedYear(int year) {
    int index = getData().indexOf(String.format("%s年", year));
    // A year outside the list gives index -1 and leaves the current selection unchanged.
    if (index >= 0){
      setSelectedItemPosition(index,false);
    }
  }
}
