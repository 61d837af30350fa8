/*
 * Binds the ten required child views of the activity_financial_detail layout to final fields: an
 * image, three label text views, a ConstraintLayout and five value text views. inflate creates the
 * layout without attaching it, adds it to the parent only when asked, and then calls bind. bind
 * looks the ten ids up in a fixed order and builds the binding only when every one is found. The
 * fields are set once in the private constructor and never change, so a binding always refers to
 * the single view tree it was built from.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ActivityFinancialDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBillType;

  @NonNull
  public final TextView labelBillNO;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillNO;

  @NonNull
  public final TextView tvBillType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ActivityFinancialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBillType, @NonNull TextView labelBillNO, @NonNull TextView labelStatus,
      @NonNull TextView labelTime, @NonNull ConstraintLayout layoutDetail,
      @NonNull TextView tvAmount, @NonNull TextView tvBillNO, @NonNull TextView tvBillType,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBillType = ivBillType;
    this.labelBillNO = labelBillNO;
    this.labelStatus = labelStatus;
    this.labelTime = labelTime;
    this.layoutDetail = layoutDetail;
    this.tvAmount = tvAmount;
    this.tvBillNO = tvBillNO;
    this.tvBillType = tvBillType;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is left
   * detached.
   */
  @NonNull
  public static ActivityFinancialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is deferred to the addView call
    // below so that it depends on attachToParent alone.
    View root = inflater.inflate(R.layout.activity_financial_detail, parent, false);
    // A true attachToParent with a null parent throws on addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each lookup stores its id before calling findViewById, so a null result leaves id naming
    // that view. For example, if labelTime is absent, ivBillType, labelBillNO and labelStatus
    // resolve, the break fires with id equal to R.id.labelTime, and the message ends with that
    // id's resource name.
    missingId: {
      id = R.id.ivBillType;
      ImageView ivBillType = rootView.findViewById(id);
      if (ivBillType == null) {
        break missingId;
      }

      id = R.id.labelBillNO;
      TextView labelBillNO = rootView.findViewById(id);
      if (labelBillNO == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      TextView labelStatus = rootView.findViewById(id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.labelTime;
      TextView labelTime = rootView.findViewById(id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      ConstraintLayout layoutDetail = rootView.findViewById(id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBillNO;
      TextView tvBillNO = rootView.findViewById(id);
      if (tvBillNO == null) {
        break missingId;
      }

      id = R.id.tvBillType;
      TextView tvBillType = rootView.findViewById(id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new ActivityFinancialDetailBinding((LinearLayout) rootView, ivBillType, labelBillNO,
          labelStatus, labelTime, layoutDetail, tvAmount, tvBillNO, tvBillType, tvStatus, tvTime);
    }
    // getResourceName returns the package:type/entry form, so the message identifies the missing
    // id in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
