/*
 * Binds the item_financial_detail_date layout: a ConstraintLayout root holding an inner title
 * layout, a RecyclerView and three text views. Inflation through either inflate overload always
 * ends in bind, which resolves the five children by id in a fixed order. If any child is missing,
 * bind throws rather than returning a partly filled object, so every public field can be used
 * without a null check. This class only holds the RecyclerView reference and sets up no adapter or
 * layout manager for it.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ItemFinancialDetailDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvSpending;

  /**
   * Reached only from bind, after every child has been found.
   */
  private ItemFinancialDetailDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView rvDetail,
      @NonNull TextView tvDate, @NonNull TextView tvIncome, @NonNull TextView tvSpending) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvDetail = rvDetail;
    this.tvDate = tvDate;
    this.tvIncome = tvIncome;
    this.tvSpending = tvSpending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialDetailDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is neither
    // attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialDetailDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand only when asked. This way the
    // returned root is always the layout's own view, never the parent.
    View root = inflater.inflate(R.layout.item_financial_detail_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialDetailDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvSpending;
      TextView tvSpending = rootView.findViewById(id);
      if (tvSpending == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top-level view to be a ConstraintLayout.
      return new ItemFinancialDetailDateBinding((ConstraintLayout) rootView, layoutTitle, rvDetail,
          tvDate, tvIncome, tvSpending);
    }
    // id holds the first unresolved id in lookup order. For example, if only tvIncome is absent,
    // the three earlier lookups succeed and the message names tvIncome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
