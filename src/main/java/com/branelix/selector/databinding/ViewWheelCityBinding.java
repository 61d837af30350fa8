/*
 * Binds the province, city and area wheels of the view_wheel_city layout to typed fields. Both
 * inflate methods end in bind, which looks up each wheel by id and throws with the resource name
 * of the first one not found.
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
import com.branelix.selector.wheel.WheelPicker;

public final class ViewWheelCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker wheelArea;

  @NonNull
  public final WheelPicker wheelCity;

  @NonNull
  public final WheelPicker wheelProvince;

  private ViewWheelCityBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker wheelArea,
      @NonNull WheelPicker wheelCity, @NonNull WheelPicker wheelProvince) {
    this.rootView = rootView;
    this.wheelArea = wheelArea;
    this.wheelCity = wheelCity;
    this.wheelProvince = wheelProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets the parent's layout
    // parameters. It is then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wheel_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelCityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break out of the labelled block leaves
    // id naming the missing view for the error message. Lookups run area, city, province.
    missingId: {
      id = R.id.wheelArea;
      WheelPicker wheelArea = rootView.findViewById(id);
      if (wheelArea == null) {
        break missingId;
      }

      id = R.id.wheelCity;
      WheelPicker wheelCity = rootView.findViewById(id);
      if (wheelCity == null) {
        break missingId;
      }

      id = R.id.wheelProvince;
      WheelPicker wheelProvince = rootView.findViewById(id);
      if (wheelProvince == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout.
      return new ViewWheelCityBinding((LinearLayout) rootView, wheelArea, wheelCity, wheelProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
