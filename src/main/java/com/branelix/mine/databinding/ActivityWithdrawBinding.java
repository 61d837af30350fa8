/*
 * Holds direct references to the views of the withdraw screen layout, so callers do not need
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated view to bind. bind looks up eleven child
 * views by id in a fixed order and hands them, with the root, to the private constructor, which
 * sets every final field once. A missing child stops binding with a NullPointerException naming
 * that id. A root that is not a LinearLayout fails on the cast.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final TextView labelSymbol;

  @NonNull
  public final TextView labelWithdrawAmount;

  @NonNull
  public final ConstraintLayout layoutBank;

  @NonNull
  public final TextView tvBankHint;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawAll;

  private ActivityWithdrawBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull EditText edtAmount, @NonNull TextView labelSymbol,
      @NonNull TextView labelWithdrawAmount, @NonNull ConstraintLayout layoutBank,
      @NonNull TextView tvBankHint, @NonNull TextView tvBankName, @NonNull TextView tvCardNumber,
      @NonNull TextView tvHint, @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawAll) {
    this.root = root;
    this.divider = divider;
    this.edtAmount = edtAmount;
    this.labelSymbol = labelSymbol;
    this.labelWithdrawAmount = labelWithdrawAmount;
    this.layoutBank = layoutBank;
    this.tvBankHint = tvBankHint;
    this.tvBankName = tvBankName;
    this.tvCardNumber = tvCardNumber;
    this.tvHint = tvHint;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, and the view is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, which is what bind needs. A non-null parent still supplies layout params. The
    // addView below then attaches the view by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching. On the first null result, the break leaves id naming
    // the missing view, and later views are not checked. Example: if divider and edtAmount are
    // found but labelSymbol is not, id is R.id.labelSymbol and the message ends in id/labelSymbol.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.labelSymbol;
      TextView labelSymbol = rootView.findViewById(id);
      if (labelSymbol == null) {
        break missingId;
      }

      id = R.id.labelWithdrawAmount;
      TextView labelWithdrawAmount = rootView.findViewById(id);
      if (labelWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.layoutBank;
      ConstraintLayout layoutBank = rootView.findViewById(id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.tvBankHint;
      TextView tvBankHint = rootView.findViewById(id);
      if (tvBankHint == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAll;
      TextView tvWithdrawAll = rootView.findViewById(id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWithdrawBinding((LinearLayout) rootView, divider, edtAmount, labelSymbol,
          labelWithdrawAmount, layoutBank, tvBankHint, tvBankName, tvCardNumber, tvHint, tvWithdraw,
          tvWithdrawAll);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
