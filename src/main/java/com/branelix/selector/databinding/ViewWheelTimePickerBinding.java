/*
 * Binds the hour and minute wheels of the view_wheel_time_picker layout to typed fields. inflate
 * passes the parent only for layout parameters and attaches the root itself when asked; bind then
 * finds both wheels by id.
 */
package com.branelix.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.selector.R;
import com.branelix.selector.time.WheelHourPicker;
import com.branelix.selector.time.WheelMinutePicker;

public final class ViewWheelTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelHourPicker wheelHour;

  @NonNull
  public final WheelMinutePicker wheelMinute;

  private ViewWheelTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelHourPicker wheelHour, @NonNull WheelMinutePicker wheelMinute) {
    this.rootView = rootView;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wheel_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, hour then minute, so the labelled break leaves the missing
    // view's id for getResourceName in the exception text.
    missingId: {
      id = R.id.wheelHour;
      WheelHourPicker wheelHour = rootView.findViewById(id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheelMinute;
      WheelMinutePicker wheelMinute = rootView.findViewById(id);
      if (wheelMinute == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast.
      return new ViewWheelTimePickerBinding((LinearLayout) rootView, wheelHour, wheelMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
