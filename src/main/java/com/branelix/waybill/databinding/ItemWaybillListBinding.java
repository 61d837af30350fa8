/*
 * Binds one row of the waybill list: a LinearLayout root holding eleven TextViews. They show the
 * start and end address, amount, goods description, code and status, plus texts for take, loading,
 * unloading, receipt upload and carrier detail. Rows are created through inflate, or an already
 * inflated row is wrapped with bind. Either way bind finds all eleven children and never returns a
 * partial binding, and the final fields keep the references so later updates need no further
 * findViewById.
 */
package com.branelix.waybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.waybill.R;

public final class ItemWaybillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCarrierDetail;

  @NonNull
  public final TextView tvGoodsDescribe;

  /**
   * tvSureLoading, tvSureUnLoading, tvTake and tvUploadReceipt are all bound unconditionally, so
   * each id must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextView tvSureLoading;

  @NonNull
  public final TextView tvSureUnLoading;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView tvTranCode;

  @NonNull
  public final TextView tvTranStatus;

  @NonNull
  public final TextView tvUploadReceipt;

  /**
   * Every parameter after the root is a TextView, so the compiler cannot catch an argument mix-up;
   * bind passes them in the same alphabetical order as the fields.
   */
  private ItemWaybillListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddressEnd,
      @NonNull TextView tvAddressStart, @NonNull TextView tvAmount,
      @NonNull TextView tvCarrierDetail, @NonNull TextView tvGoodsDescribe,
      @NonNull TextView tvSureLoading, @NonNull TextView tvSureUnLoading, @NonNull TextView tvTake,
      @NonNull TextView tvTranCode, @NonNull TextView tvTranStatus,
      @NonNull TextView tvUploadReceipt) {
    this.rootView = rootView;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvAmount = tvAmount;
    this.tvCarrierDetail = tvCarrierDetail;
    this.tvGoodsDescribe = tvGoodsDescribe;
    this.tvSureLoading = tvSureLoading;
    this.tvSureUnLoading = tvSureUnLoading;
    this.tvTake = tvTake;
    this.tvTranCode = tvTranCode;
    this.tvTranStatus = tvTranStatus;
    this.tvUploadReceipt = tvUploadReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the row receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params shape the row even though attachToRoot is false;
    // addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_waybill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, each first recording its id, so a break leaves id on the missing
    // view; for instance, a row layout without tvTake passes seven lookups and reports tvTake.
    missingId: {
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

      id = R.id.tvCarrierDetail;
      TextView tvCarrierDetail = rootView.findViewById(id);
      if (tvCarrierDetail == null) {
        break missingId;
      }

      id = R.id.tvGoodsDescribe;
      TextView tvGoodsDescribe = rootView.findViewById(id);
      if (tvGoodsDescribe == null) {
        break missingId;
      }

      id = R.id.tvSureLoading;
      TextView tvSureLoading = rootView.findViewById(id);
      if (tvSureLoading == null) {
        break missingId;
      }

      id = R.id.tvSureUnLoading;
      TextView tvSureUnLoading = rootView.findViewById(id);
      if (tvSureUnLoading == null) {
        break missingId;
      }

      id = R.id.tvTake;
      TextView tvTake = rootView.findViewById(id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.tvTranCode;
      TextView tvTranCode = rootView.findViewById(id);
      if (tvTranCode == null) {
        break missingId;
      }

      id = R.id.tvTranStatus;
      TextView tvTranStatus = rootView.findViewById(id);
      if (tvTranStatus == null) {
        break missingId;
      }

      id = R.id.tvUploadReceipt;
      TextView tvUploadReceipt = rootView.findViewById(id);
      if (tvUploadReceipt == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null, so every field of the new binding
      // is set.
      return new ItemWaybillListBinding((LinearLayout) rootView, tvAddressEnd, tvAddressStart,
          tvAmount, tvCarrierDetail, tvGoodsDescribe, tvSureLoading, tvSureUnLoading, tvTake,
          tvTranCode, tvTranStatus, tvUploadReceipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
