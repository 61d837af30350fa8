/*
 * Binds the activity_financial_list layout, whose required children are a title ConstraintLayout,
 * a SmartRefreshLayout, a SwipeRecyclerView and three text views for date, income and spending.
 * inflate builds the layout, attaches it to the parent only on request and then calls bind. bind
 * resolves the six ids in order and either returns a binding holding all of them or throws for the
 * first one missing. Every field is final and non-null once the constructor runs.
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
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityFinancialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final SmartRefreshLayout listViewGroup;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvSpending;

  private ActivityFinancialListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutTitle, @NonNull SmartRefreshLayout listViewGroup,
      @NonNull SwipeRecyclerView recyclerView, @NonNull TextView tvDate, @NonNull TextView tvIncome,
      @NonNull TextView tvSpending) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.listViewGroup = listViewGroup;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvIncome = tvIncome;
    this.tvSpending = tvSpending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityFinancialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, but attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_financial_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Because id is overwritten before each lookup, the value at a break always belongs to the
    // failed lookup. For example, if tvIncome is missing, layoutTitle through tvDate resolve, id
    // equals R.id.tvIncome at the break, and tvSpending is never looked up.
    missingId: {
      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.listViewGroup;
      // findViewById is generic, so assigning to SmartRefreshLayout casts the result; a view of
      // another type under this id throws ClassCastException instead of returning null.
      SmartRefreshLayout listViewGroup = rootView.findViewById(id);
      if (listViewGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // All six views were found; the cast requires the root passed to bind to be a LinearLayout.
      return new ActivityFinancialListBinding((LinearLayout) rootView, layoutTitle, listViewGroup,
          recyclerView, tvDate, tvIncome, tvSpending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
