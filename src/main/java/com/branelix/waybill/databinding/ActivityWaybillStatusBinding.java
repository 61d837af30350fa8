/*
 * Binds the status screen's layout, a LinearLayout root holding one RecyclerView. Both inflate
 * overloads lead to bind, which requires the rvStatus child and throws a NullPointerException
 * naming its resource if it is absent.
 */
package com.branelix.waybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelix.waybill.R;

public final class ActivityWaybillStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  private ActivityWaybillStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStatus) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaybillStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaybillStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step when
    // attachToParent is true, and bind runs either way.
    View root = inflater.inflate(R.layout.activity_waybill_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaybillStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rvStatus;
      RecyclerView rvStatus = rootView.findViewById(id);
      if (rvStatus == null) {
        break missingId;
      }

      // Casting to LinearLayout means a layout whose root changes type fails here with
      // ClassCastException rather than at the lookup.
      return new ActivityWaybillStatusBinding((LinearLayout) rootView, rvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
