/*
 * Wraps the view tree of R.layout.activity_grab_detail and exposes its children as typed final
 * fields, so callers don't repeat findViewById calls. Both inflate overloads end in bind. bind
 * finds every child by id in a fixed order and passes them all to the private constructor. bind
 * can also be called directly on a view that other code inflated. A binding holds references only,
 * and bind throws a NullPointerException naming the first id it cannot find, so a partly filled
 * binding is never returned.
 */
package com.branelix.grab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.grab.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivityGrabDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks up these four fields as plain View, so any widget type in the layout under these
   * ids satisfies them.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dotReceive;

  @NonNull
  public final View dotSend;

  /**
   * From here on every field is a TextView. bind assigns findViewById's generic result to a
   * TextView variable, so a view of another type under one of these ids fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView labelSymbolMoney;

  @NonNull
  public final TextView labelTotalPrice;

  @NonNull
  public final TextView tvAddressReceive;

  @NonNull
  public final TextView tvAddressSend;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCustomerReceive;

  @NonNull
  public final TextView tvCustomerSend;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvGoodsWeight;

  @NonNull
  public final TextView tvGrab;

  @NonNull
  public final TextView tvMobileReceive;

  @NonNull
  public final TextView tvMobileSend;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVehicleLength;

  @NonNull
  public final TextView tvVehicleType;

  private ActivityGrabDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull View divider3, @NonNull View dotReceive, @NonNull View dotSend,
      @NonNull TextView label10, @NonNull TextView label11, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView label9, @NonNull TextView labelSymbolMoney,
      @NonNull TextView labelTotalPrice, @NonNull TextView tvAddressReceive,
      @NonNull TextView tvAddressSend, @NonNull TextView tvAmount, @NonNull TextView tvCallPhone,
      @NonNull TextView tvCustomerReceive, @NonNull TextView tvCustomerSend,
      @NonNull TextView tvDistance, @NonNull TextView tvGoodsDetail, @NonNull TextView tvGoodsType,
      @NonNull TextView tvGoodsWeight, @NonNull TextView tvGrab, @NonNull TextView tvMobileReceive,
      @NonNull TextView tvMobileSend, @NonNull TextView tvNavigation, @NonNull TextView tvRemark,
      @NonNull TextView tvTime, @NonNull TextView tvVehicleLength,
      @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dotReceive = dotReceive;
    this.dotSend = dotSend;
    this.label10 = label10;
    this.label11 = label11;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.labelSymbolMoney = labelSymbolMoney;
    this.labelTotalPrice = labelTotalPrice;
    this.tvAddressReceive = tvAddressReceive;
    this.tvAddressSend = tvAddressSend;
    this.tvAmount = tvAmount;
    this.tvCallPhone = tvCallPhone;
    this.tvCustomerReceive = tvCustomerReceive;
    this.tvCustomerSend = tvCustomerSend;
    this.tvDistance = tvDistance;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsType = tvGoodsType;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvGrab = tvGrab;
    this.tvMobileReceive = tvMobileReceive;
    this.tvMobileSend = tvMobileSend;
    this.tvNavigation = tvNavigation;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvVehicleLength = tvVehicleLength;
    this.tvVehicleType = tvVehicleType;
  }

  /**
   * Returns the view passed to bind, which after inflate is the freshly inflated layout root; this
   * is the view to hand to whatever displays the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere; the caller must place it.
   */
  @NonNull
  public static ActivityGrabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityGrabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_grab_detail, parent, false);
    // The view is added before bind runs. bind only searches within the given root, so this order
    // does not change which views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere. findViewById
   * matches the root itself as well as its descendants, and only one view per id is taken.
   */
  @NonNull
  public static ActivityGrabDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // The labeled block gives a single failure exit. Each failed lookup breaks out with id still
    // set to the id it just tried, and only the return inside the block leaves it normally.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the earliest one
      // in this sequence is named in the exception.
      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dotReceive;
      View dotReceive = rootView.findViewById(id);
      if (dotReceive == null) {
        break missingId;
      }

      id = R.id.dotSend;
      View dotSend = rootView.findViewById(id);
      if (dotSend == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = rootView.findViewById(id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = rootView.findViewById(id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = rootView.findViewById(id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = rootView.findViewById(id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = rootView.findViewById(id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.labelSymbolMoney;
      TextView labelSymbolMoney = rootView.findViewById(id);
      if (labelSymbolMoney == null) {
        break missingId;
      }

      id = R.id.labelTotalPrice;
      TextView labelTotalPrice = rootView.findViewById(id);
      if (labelTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvAddressReceive;
      TextView tvAddressReceive = rootView.findViewById(id);
      if (tvAddressReceive == null) {
        break missingId;
      }

      id = R.id.tvAddressSend;
      TextView tvAddressSend = rootView.findViewById(id);
      if (tvAddressSend == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCallPhone;
      TextView tvCallPhone = rootView.findViewById(id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tvCustomerReceive;
      TextView tvCustomerReceive = rootView.findViewById(id);
      if (tvCustomerReceive == null) {
        break missingId;
      }

      id = R.id.tvCustomerSend;
      TextView tvCustomerSend = rootView.findViewById(id);
      if (tvCustomerSend == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvGoodsDetail;
      TextView tvGoodsDetail = rootView.findViewById(id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tvGoodsType;
      TextView tvGoodsType = rootView.findViewById(id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tvGoodsWeight;
      TextView tvGoodsWeight = rootView.findViewById(id);
      if (tvGoodsWeight == null) {
        break missingId;
      }

      id = R.id.tvGrab;
      TextView tvGrab = rootView.findViewById(id);
      if (tvGrab == null) {
        break missingId;
      }

      id = R.id.tvMobileReceive;
      TextView tvMobileReceive = rootView.findViewById(id);
      if (tvMobileReceive == null) {
        break missingId;
      }

      id = R.id.tvMobileSend;
      TextView tvMobileSend = rootView.findViewById(id);
      if (tvMobileSend == null) {
        break missingId;
      }

      id = R.id.tvNavigation;
      TextView tvNavigation = rootView.findViewById(id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleLength;
      TextView tvVehicleLength = rootView.findViewById(id);
      if (tvVehicleLength == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast here, after all
      // lookups, so a root that is not a LinearLayout fails with ClassCastException at this point.
      return new ActivityGrabDetailBinding((LinearLayout) rootView, divider2, divider3, dotReceive,
          dotSend, label10, label11, label4, label5, label6, label7, label8, label9,
          labelSymbolMoney, labelTotalPrice, tvAddressReceive, tvAddressSend, tvAmount, tvCallPhone,
          tvCustomerReceive, tvCustomerSend, tvDistance, tvGoodsDetail, tvGoodsType, tvGoodsWeight,
          tvGrab, tvMobileReceive, tvMobileSend, tvNavigation, tvRemark, tvTime, tvVehicleLength,
          tvVehicleType);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing tvTime yields a name ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
