/*
 * Gives typed access to the item_apply_date layout: its ConstraintLayout root, a LinearLayout, a
 * RecyclerView and a TextView. The inflate overloads build the tree and pass it to bind. bind
 * finds the three children in order and throws on the first one absent, so it never returns a
 * partly filled instance.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ItemApplyDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvDate;

  private ItemApplyDateBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutDate,
      @NonNull RecyclerView rvDetail, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.rvDetail = rvDetail;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. The parent only shapes the
    // layout parameters, and addView below does the attaching, so bind still gets the item's own
    // root.
    View root = inflater.inflate(R.layout.item_apply_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutDate;
      LinearLayout layoutDate = (LinearLayout) rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RecyclerView rvDetail = (RecyclerView) rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemApplyDateBinding((ConstraintLayout) rootView, layoutDate, rvDetail, tvDate);
    }
    // Example: if layoutDate and rvDetail are found but tvDate is not, id is R.id.tvDate at the
    // break, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
