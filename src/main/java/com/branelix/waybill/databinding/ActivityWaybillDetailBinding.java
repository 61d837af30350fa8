/*
 * Binds the waybill detail layout: its LinearLayout root plus 46 views under it, among them four
 * plain Views, a RoundedImageView, a ConstraintLayout, a RelativeLayout and many TextViews.
 * inflate inflates the layout resource and forwards the root to bind. bind searches the tree for
 * every required ID in the fixed order below. Only if all are found does it hand them to the
 * private constructor, which copies each into a public final field. Nothing is reassigned
 * afterwards, so an instance keeps pointing at the views of the one tree it was bound to.
 */
package com.branelix.waybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.branelix.waybill.R;

public final class ActivityWaybillDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout, and every
   * other field is a view found somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the XML may declare any view class under this ID, but callers only get
   * the View API through it. The same holds for divider3, dotReceive and dotSend.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dotReceive;

  @NonNull
  public final View dotSend;

  @NonNull
  public final RoundedImageView ivReceiptImg;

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
  public final TextView labelCarPlate;

  @NonNull
  public final TextView labelChengyunxinxi;

  @NonNull
  public final TextView labelDriver;

  @NonNull
  public final TextView labelReceipt;

  @NonNull
  public final TextView labelSinglePrice;

  @NonNull
  public final TextView labelSymbolMoney;

  /**
   * Exposed with its container class, so callers can use ConstraintLayout and RelativeLayout
   * methods on layoutReceipt and layoutStatus. Views nested in them are still found by searching
   * from the root, not from these containers.
   */
  @NonNull
  public final ConstraintLayout layoutReceipt;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final TextView tvAddressReceive;

  @NonNull
  public final TextView tvAddressSend;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCarPlate;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvCustomerReceive;

  @NonNull
  public final TextView tvCustomerSend;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriverMobile;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvGoodsDescribe;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvGoodsWeight;

  @NonNull
  public final TextView tvMobileReceive;

  @NonNull
  public final TextView tvMobileSend;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvReceiptDetail;

  @NonNull
  public final TextView tvReceiptReason;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranCode;

  @NonNull
  public final TextView tvTranStatus;

  @NonNull
  public final TextView tvVehicleLength;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Private, so bind is the only way to build one. Arguments are matched by position across 47
   * parameters, most of them TextView, so swapping two still compiles yet binds each field to the
   * other's view. Keep this parameter list, the field assignments and the call in bind in the same
   * order.
   */
  private ActivityWaybillDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull View divider3, @NonNull View dotReceive, @NonNull View dotSend,
      @NonNull RoundedImageView ivReceiptImg, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9,
      @NonNull TextView labelCarPlate, @NonNull TextView labelChengyunxinxi,
      @NonNull TextView labelDriver, @NonNull TextView labelReceipt,
      @NonNull TextView labelSinglePrice, @NonNull TextView labelSymbolMoney,
      @NonNull ConstraintLayout layoutReceipt, @NonNull RelativeLayout layoutStatus,
      @NonNull TextView tvAddressReceive, @NonNull TextView tvAddressSend,
      @NonNull TextView tvAmount, @NonNull TextView tvCarPlate, @NonNull TextView tvContactService,
      @NonNull TextView tvCustomerReceive, @NonNull TextView tvCustomerSend,
      @NonNull TextView tvDistance, @NonNull TextView tvDriverMobile,
      @NonNull TextView tvDriverName, @NonNull TextView tvGoodsDescribe,
      @NonNull TextView tvGoodsType, @NonNull TextView tvGoodsWeight,
      @NonNull TextView tvMobileReceive, @NonNull TextView tvMobileSend,
      @NonNull TextView tvNavigation, @NonNull TextView tvReceiptDetail,
      @NonNull TextView tvReceiptReason, @NonNull TextView tvRemark, @NonNull TextView tvSure,
      @NonNull TextView tvTime, @NonNull TextView tvTranCode, @NonNull TextView tvTranStatus,
      @NonNull TextView tvVehicleLength, @NonNull TextView tvVehicleType) {
    // Only assignments: no view is read, changed or configured here, so creating the binding has
    // no visible effect on the layout.
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dotReceive = dotReceive;
    this.dotSend = dotSend;
    this.ivReceiptImg = ivReceiptImg;
    this.label10 = label10;
    this.label11 = label11;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.labelCarPlate = labelCarPlate;
    this.labelChengyunxinxi = labelChengyunxinxi;
    this.labelDriver = labelDriver;
    this.labelReceipt = labelReceipt;
    this.labelSinglePrice = labelSinglePrice;
    this.labelSymbolMoney = labelSymbolMoney;
    this.layoutReceipt = layoutReceipt;
    this.layoutStatus = layoutStatus;
    this.tvAddressReceive = tvAddressReceive;
    this.tvAddressSend = tvAddressSend;
    this.tvAmount = tvAmount;
    this.tvCarPlate = tvCarPlate;
    this.tvContactService = tvContactService;
    this.tvCustomerReceive = tvCustomerReceive;
    this.tvCustomerSend = tvCustomerSend;
    this.tvDistance = tvDistance;
    this.tvDriverMobile = tvDriverMobile;
    this.tvDriverName = tvDriverName;
    this.tvGoodsDescribe = tvGoodsDescribe;
    this.tvGoodsType = tvGoodsType;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvMobileReceive = tvMobileReceive;
    this.tvMobileSend = tvMobileSend;
    this.tvNavigation = tvNavigation;
    this.tvReceiptDetail = tvReceiptDetail;
    this.tvReceiptReason = tvReceiptReason;
    this.tvRemark = tvRemark;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvTranCode = tvTranCode;
    this.tvTranStatus = tvTranStatus;
    this.tvVehicleLength = tvVehicleLength;
    this.tvVehicleType = tvVehicleType;
  }

  /**
   * Fulfils the ViewBinding contract while returning the narrower LinearLayout type, which Java
   * allows because override return types are covariant.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate: the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, and that
    // root is what bind must receive. When a parent is given, it still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_waybill_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaybillDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The label and the String declared after the block share the name missingId without conflict,
    // because Java keeps statement labels in a separate namespace from variables.
    missingId: {
      // id is assigned before every lookup so that, when a break leaves the block, it still holds
      // the ID that failed. That ID is the one the exception names.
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

      id = R.id.ivReceiptImg;
      RoundedImageView ivReceiptImg = rootView.findViewById(id);
      if (ivReceiptImg == null) {
        break missingId;
      }

      // Lookups run in plain string order of the names, so label10 and label11 are checked before
      // label4. If label4 and label10 were both absent, only label10 would be reported, and the
      // second missing view would surface only after the first was restored.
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

      id = R.id.labelCarPlate;
      TextView labelCarPlate = rootView.findViewById(id);
      if (labelCarPlate == null) {
        break missingId;
      }

      id = R.id.labelChengyunxinxi;
      TextView labelChengyunxinxi = rootView.findViewById(id);
      if (labelChengyunxinxi == null) {
        break missingId;
      }

      id = R.id.labelDriver;
      TextView labelDriver = rootView.findViewById(id);
      if (labelDriver == null) {
        break missingId;
      }

      id = R.id.labelReceipt;
      TextView labelReceipt = rootView.findViewById(id);
      if (labelReceipt == null) {
        break missingId;
      }

      id = R.id.labelSinglePrice;
      TextView labelSinglePrice = rootView.findViewById(id);
      if (labelSinglePrice == null) {
        break missingId;
      }

      id = R.id.labelSymbolMoney;
      TextView labelSymbolMoney = rootView.findViewById(id);
      if (labelSymbolMoney == null) {
        break missingId;
      }

      // Each findViewById searches the tree from rootView, including rootView itself, so a view
      // can sit at any depth. An ID repeated in the layout resolves to whichever match the search
      // reaches first.
      id = R.id.layoutReceipt;
      // The ConstraintLayout type is enforced only by the cast findViewById performs here. A
      // different container class under this ID throws ClassCastException, while a missing one is
      // handled by the break below.
      ConstraintLayout layoutReceipt = rootView.findViewById(id);
      if (layoutReceipt == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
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

      // Every lookup repeats a search from the root, so one bind call walks the tree 46 times;
      // binding once per inflated tree and keeping the instance avoids repeating that work.
      id = R.id.tvCarPlate;
      TextView tvCarPlate = rootView.findViewById(id);
      if (tvCarPlate == null) {
        break missingId;
      }

      id = R.id.tvContactService;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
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

      id = R.id.tvDriverMobile;
      TextView tvDriverMobile = rootView.findViewById(id);
      if (tvDriverMobile == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvGoodsDescribe;
      TextView tvGoodsDescribe = rootView.findViewById(id);
      if (tvGoodsDescribe == null) {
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

      id = R.id.tvReceiptDetail;
      TextView tvReceiptDetail = rootView.findViewById(id);
      if (tvReceiptDetail == null) {
        break missingId;
      }

      id = R.id.tvReceiptReason;
      TextView tvReceiptReason = rootView.findViewById(id);
      if (tvReceiptReason == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      id = R.id.tvVehicleLength;
      TextView tvVehicleLength = rootView.findViewById(id);
      if (tvVehicleLength == null) {
        break missingId;
      }

      // Last lookup in the sequence. A view that should be bound needs an entry here, a
      // constructor parameter and a field; otherwise it stays unreachable through this class.
      id = R.id.tvVehicleType;
      TextView tvVehicleType = rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // Reached only when all 46 lookups succeeded, so every argument is non-null. The cast then
      // requires the layout's root element to be a LinearLayout.
      return new ActivityWaybillDetailBinding((LinearLayout) rootView, divider2, divider3, dotReceive,
          dotSend, ivReceiptImg, label10, label11, label4, label5, label6, label7, label8, label9,
          labelCarPlate, labelChengyunxinxi, labelDriver, labelReceipt, labelSinglePrice,
          labelSymbolMoney, layoutReceipt, layoutStatus, tvAddressReceive, tvAddressSend, tvAmount,
          tvCarPlate, tvContactService, tvCustomerReceive, tvCustomerSend, tvDistance,
          tvDriverMobile, tvDriverName, tvGoodsDescribe, tvGoodsType, tvGoodsWeight,
          tvMobileReceive, tvMobileSend, tvNavigation, tvReceiptDetail, tvReceiptReason, tvRemark,
          tvSure, tvTime, tvTranCode, tvTranStatus, tvVehicleLength, tvVehicleType);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message shows which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind returns no partial binding: every field is required, so a layout lacking any one of
    // these IDs cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
