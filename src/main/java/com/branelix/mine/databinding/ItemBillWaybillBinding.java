/*
 * Gives typed access to item_bill_waybill, a LinearLayout root holding two TextViews, label and
 * tvAmount. inflate builds the tree and calls bind. bind checks both IDs and throws on the first
 * one absent, so the returned fields are never null.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ItemBillWaybillBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the view passed in must be this layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvAmount;

  private ItemBillWaybillBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.label = label;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added to parent
    // by hand, which is why parent cannot be null in that case.
    View root = inflater.inflate(R.layout.item_bill_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillWaybillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      return new ItemBillWaybillBinding((LinearLayout) rootView, label, tvAmount);
    }
    // Example: if label is missing, the break leaves id at R.id.label, tvAmount is never looked
    // up, and the message names label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
