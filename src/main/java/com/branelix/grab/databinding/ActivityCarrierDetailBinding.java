/*
 * Holds direct references to the views of the activity_carrier_detail layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which looks up each required view by id in a
 * fixed order. It builds the object only if all eight views are found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so the references stay
 * fixed for the life of the object.
 */
package com.branelix.grab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelix.grab.R;
import com.branelix.widget.widget.SimpleTitleBar;

public final class ActivityCarrierDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelSymbolMoney;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView labelTotalPrice;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTonnage;

  private ActivityCarrierDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelSymbolMoney, @NonNull TextView labelTax,
      @NonNull TextView labelTotalPrice, @NonNull RecyclerView rvList,
      @NonNull SimpleTitleBar titleBar, @NonNull TextView tvAmount, @NonNull TextView tvSure,
      @NonNull TextView tvTonnage) {
    this.rootView = rootView;
    this.labelSymbolMoney = labelSymbolMoney;
    this.labelTax = labelTax;
    this.labelTotalPrice = labelTotalPrice;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvSure = tvSure;
    this.tvTonnage = tvTonnage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarrierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarrierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated layout rather than the parent,
    // while a non-null parent still supplies layout params. With attachToParent true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_carrier_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarrierDetailBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing: the
      // first in this sequence.
      id = R.id.labelSymbolMoney;
      TextView labelSymbolMoney = rootView.findViewById(id);
      if (labelSymbolMoney == null) {
        break missingId;
      }

      id = R.id.labelTax;
      TextView labelTax = rootView.findViewById(id);
      if (labelTax == null) {
        break missingId;
      }

      id = R.id.labelTotalPrice;
      TextView labelTotalPrice = rootView.findViewById(id);
      if (labelTotalPrice == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SimpleTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTonnage;
      TextView tvTonnage = rootView.findViewById(id);
      if (tvTonnage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new ActivityCarrierDetailBinding((LinearLayout) rootView, labelSymbolMoney, labelTax,
          labelTotalPrice, rvList, titleBar, tvAmount, tvSure, tvTonnage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
