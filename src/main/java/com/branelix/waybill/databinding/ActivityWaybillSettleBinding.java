/*
 * Holds the settle screen's views: a LinearLayout root with a check-all box, a total label, a
 * list, an amount text and a settle text. Both inflate overloads end in bind, which looks up every
 * child by id and throws if any is absent, so a returned binding never carries a null view.
 */
package com.branelix.waybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelix.waybill.R;

public final class ActivityWaybillSettleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSettle;

  private ActivityWaybillSettleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckAll,
      @NonNull TextView labelTotal, @NonNull RecyclerView rvList, @NonNull TextView tvAmount,
      @NonNull TextView tvSettle) {
    this.rootView = rootView;
    this.cbCheckAll = cbCheckAll;
    this.labelTotal = labelTotal;
    this.rvList = rvList;
    this.tvAmount = tvAmount;
    this.tvSettle = tvSettle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaybillSettleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaybillSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while the returned view stays the layout root; any attaching is done by the explicit
    // addView.
    View root = inflater.inflate(R.layout.activity_waybill_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaybillSettleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing; for example, if rvList is absent, cbCheckAll and labelTotal are found and the
    // message names rvList.
    missingId: {
      id = R.id.cbCheckAll;
      CheckBox cbCheckAll = rootView.findViewById(id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      TextView labelTotal = rootView.findViewById(id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvSettle;
      TextView tvSettle = rootView.findViewById(id);
      if (tvSettle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityWaybillSettleBinding((LinearLayout) rootView, cbCheckAll, labelTotal,
          rvList, tvAmount, tvSettle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
