/*
 * Gives typed access to the views of the item_grab_list layout: one divider view and eight text
 * views. Inflation and lookup follow the same pattern as the other binding. inflate builds the
 * tree, and bind finds each child by ID in a fixed order, then fails on the first one missing or
 * returns a holder whose references never change.
 */
package com.branelix.grab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.grab.R;

public final class ItemGrabListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, the type the layout's root must have.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLocalDistance;

  @NonNull
  public final TextView tvRemainDetail;

  @NonNull
  public final TextView tvShippingTime;

  private ItemGrabListBinding(@NonNull LinearLayout root, @NonNull View line,
      @NonNull TextView tvAddressEnd, @NonNull TextView tvAddressStart, @NonNull TextView tvAmount,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvDetail,
      @NonNull TextView tvLocalDistance, @NonNull TextView tvRemainDetail,
      @NonNull TextView tvShippingTime) {
    this.root = root;
    this.line = line;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvAmount = tvAmount;
    this.tvCheckDetail = tvCheckDetail;
    this.tvDetail = tvDetail;
    this.tvLocalDistance = tvLocalDistance;
    this.tvRemainDetail = tvRemainDetail;
    this.tvShippingTime = tvShippingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGrabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by hand below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_grab_list, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it holds the ID of the first view not found.
    // For example, if tvAmount is missing, id stays R.id.tvAmount and the later lookups never run.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAddressEnd;
      TextView tvAddressEnd = rootView.findViewById(id);
      if (tvAddressEnd == null) {
        break missingId;
      }

      id = R.id.tvAddressStart;
      TextView tvAddressStart = rootView.findViewById(id);
      if (tvAddressStart == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCheckDetail;
      TextView tvCheckDetail = rootView.findViewById(id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvLocalDistance;
      TextView tvLocalDistance = rootView.findViewById(id);
      if (tvLocalDistance == null) {
        break missingId;
      }

      id = R.id.tvRemainDetail;
      TextView tvRemainDetail = rootView.findViewById(id);
      if (tvRemainDetail == null) {
        break missingId;
      }

      id = R.id.tvShippingTime;
      TextView tvShippingTime = rootView.findViewById(id);
      if (tvShippingTime == null) {
        break missingId;
      }

      // Reached only when all nine children are present; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemGrabListBinding((LinearLayout) rootView, line, tvAddressEnd, tvAddressStart,
          tvAmount, tvCheckDetail, tvDetail, tvLocalDistance, tvRemainDetail, tvShippingTime);
    }
    // Reports the resource name rather than the raw integer, so the failing ID can be read in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
