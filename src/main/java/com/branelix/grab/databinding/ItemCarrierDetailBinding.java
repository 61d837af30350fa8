/*
 * Gives typed access to the views of the item_carrier_detail layout, so callers skip repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by ID, throws at the first one it cannot find, and otherwise builds the holder
 * through the private constructor. Every reference is final and set once, so a binding stays tied
 * to the tree it was bound from.
 */
package com.branelix.grab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.grab.R;

public final class ItemCarrierDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCarrierInfo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverStatus;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvVehicleStatus;

  /**
   * Only bind calls this, after it has checked that every argument is a non-null view from the
   * same tree.
   */
  private ItemCarrierDetailBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull TextView labelAmount, @NonNull TextView tvAmount, @NonNull TextView tvCarrierInfo,
      @NonNull TextView tvDelete, @NonNull TextView tvDescribe, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverStatus, @NonNull TextView tvPlateNumber,
      @NonNull TextView tvVehicleStatus) {
    this.root = root;
    this.divider = divider;
    this.labelAmount = labelAmount;
    this.tvAmount = tvAmount;
    this.tvCarrierInfo = tvCarrierInfo;
    this.tvDelete = tvDelete;
    this.tvDescribe = tvDescribe;
    this.tvDriverName = tvDriverName;
    this.tvDriverStatus = tvDriverStatus;
    this.tvPlateNumber = tvPlateNumber;
    this.tvVehicleStatus = tvVehicleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCarrierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and passes the parent only so the root gets layout params
    // from it. Attaching is done on the next step, so the value returned is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_carrier_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrierDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches. A break out of this labeled block therefore
    // leaves id naming the view that was not found, and the fixed order means the first missing
    // view is the one reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = rootView.findViewById(id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCarrierInfo;
      TextView tvCarrierInfo = rootView.findViewById(id);
      if (tvCarrierInfo == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverStatus;
      TextView tvDriverStatus = rootView.findViewById(id);
      if (tvDriverStatus == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      TextView tvPlateNumber = rootView.findViewById(id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvVehicleStatus;
      TextView tvVehicleStatus = rootView.findViewById(id);
      if (tvVehicleStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemCarrierDetailBinding((ConstraintLayout) rootView, divider, labelAmount,
          tvAmount, tvCarrierInfo, tvDelete, tvDescribe, tvDriverName, tvDriverStatus,
          tvPlateNumber, tvVehicleStatus);
    }
    // Turns the integer ID into its readable resource name. For example, a failed tvDelete lookup
    // produces a message ending in id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
