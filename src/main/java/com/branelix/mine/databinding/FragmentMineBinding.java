/*
 * Gives typed access to the views of the fragment_mine layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up all 22 required children by ID and calls
 * the private constructor only if every one is found. On the first missing child it throws, so a
 * returned instance never holds a null view. The object keeps only these final references into one
 * view tree, whose root getRoot returns.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.branelix.mine.R;

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public field below are final and were checked non-null in bind, so
   * callers need no null test.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivNarrowRight;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView labelPersonalAccount;

  @NonNull
  public final ConstraintLayout layoutPersonal;

  @NonNull
  public final ConstraintLayout layoutWallet;

  @NonNull
  public final TextView tvCanWithdraw;

  @NonNull
  public final TextView tvCertificationStatus;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvIncomeBalance;

  @NonNull
  public final TextView tvMyCar;

  @NonNull
  public final TextView tvPendingSettle;

  @NonNull
  public final TextView tvWaybillAll;

  @NonNull
  public final TextView tvWaybillPending;

  @NonNull
  public final TextView tvWaybillPendingLoading;

  @NonNull
  public final TextView tvWaybillPendingSettle;

  @NonNull
  public final TextView tvWaybillPendingSign;

  /**
   * Stores the references exactly as bind found them and does no checks of its own.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivMessage, @NonNull ImageView ivNarrowRight, @NonNull ImageView ivService,
      @NonNull ImageView ivSetting, @NonNull TextView labelPersonalAccount,
      @NonNull ConstraintLayout layoutPersonal, @NonNull ConstraintLayout layoutWallet,
      @NonNull TextView tvCanWithdraw, @NonNull TextView tvCertificationStatus,
      @NonNull TextView tvCompanyName, @NonNull TextView tvEvaluation, @NonNull TextView tvException,
      @NonNull TextView tvFeedback, @NonNull TextView tvIncomeBalance, @NonNull TextView tvMyCar,
      @NonNull TextView tvPendingSettle, @NonNull TextView tvWaybillAll,
      @NonNull TextView tvWaybillPending, @NonNull TextView tvWaybillPendingLoading,
      @NonNull TextView tvWaybillPendingSettle, @NonNull TextView tvWaybillPendingSign) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMessage = ivMessage;
    this.ivNarrowRight = ivNarrowRight;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.labelPersonalAccount = labelPersonalAccount;
    this.layoutPersonal = layoutPersonal;
    this.layoutWallet = layoutWallet;
    this.tvCanWithdraw = tvCanWithdraw;
    this.tvCertificationStatus = tvCertificationStatus;
    this.tvCompanyName = tvCompanyName;
    this.tvEvaluation = tvEvaluation;
    this.tvException = tvException;
    this.tvFeedback = tvFeedback;
    this.tvIncomeBalance = tvIncomeBalance;
    this.tvMyCar = tvMyCar;
    this.tvPendingSettle = tvPendingSettle;
    this.tvWaybillAll = tvWaybillAll;
    this.tvWaybillPending = tvWaybillPending;
    this.tvWaybillPendingLoading = tvWaybillPendingLoading;
    this.tvWaybillPendingSettle = tvWaybillPendingSettle;
    this.tvWaybillPendingSign = tvWaybillPendingSign;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than the View the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflater gives the
   * root no layout parameters from a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build the root's layout
    // parameters from parent without adding it. With true, the inflater would return the parent
    // instead, so bind would no longer receive the inflated root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true value needs a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants. Each result is cast to its
   * declared type, so a view with the right ID but another class raises a ClassCastException, not
   * the NullPointerException below.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the remaining lookups and
    // the return and lands on the error code after it.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivNarrowRight;
      ImageView ivNarrowRight = (ImageView) rootView.findViewById(id);
      if (ivNarrowRight == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = (ImageView) rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.labelPersonalAccount;
      TextView labelPersonalAccount = (TextView) rootView.findViewById(id);
      if (labelPersonalAccount == null) {
        break missingId;
      }

      id = R.id.layoutPersonal;
      ConstraintLayout layoutPersonal = (ConstraintLayout) rootView.findViewById(id);
      if (layoutPersonal == null) {
        break missingId;
      }

      id = R.id.layoutWallet;
      ConstraintLayout layoutWallet = (ConstraintLayout) rootView.findViewById(id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.tvCanWithdraw;
      TextView tvCanWithdraw = (TextView) rootView.findViewById(id);
      if (tvCanWithdraw == null) {
        break missingId;
      }

      id = R.id.tvCertificationStatus;
      TextView tvCertificationStatus = (TextView) rootView.findViewById(id);
      if (tvCertificationStatus == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvEvaluation;
      TextView tvEvaluation = (TextView) rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tvException;
      TextView tvException = (TextView) rootView.findViewById(id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvIncomeBalance;
      TextView tvIncomeBalance = (TextView) rootView.findViewById(id);
      if (tvIncomeBalance == null) {
        break missingId;
      }

      id = R.id.tvMyCar;
      TextView tvMyCar = (TextView) rootView.findViewById(id);
      if (tvMyCar == null) {
        break missingId;
      }

      id = R.id.tvPendingSettle;
      TextView tvPendingSettle = (TextView) rootView.findViewById(id);
      if (tvPendingSettle == null) {
        break missingId;
      }

      id = R.id.tvWaybillAll;
      TextView tvWaybillAll = (TextView) rootView.findViewById(id);
      if (tvWaybillAll == null) {
        break missingId;
      }

      id = R.id.tvWaybillPending;
      TextView tvWaybillPending = (TextView) rootView.findViewById(id);
      if (tvWaybillPending == null) {
        break missingId;
      }

      id = R.id.tvWaybillPendingLoading;
      TextView tvWaybillPendingLoading = (TextView) rootView.findViewById(id);
      if (tvWaybillPendingLoading == null) {
        break missingId;
      }

      id = R.id.tvWaybillPendingSettle;
      TextView tvWaybillPendingSettle = (TextView) rootView.findViewById(id);
      if (tvWaybillPendingSettle == null) {
        break missingId;
      }

      id = R.id.tvWaybillPendingSign;
      TextView tvWaybillPendingSign = (TextView) rootView.findViewById(id);
      if (tvWaybillPendingSign == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The root is cast only here, after its children
      // have been found.
      return new FragmentMineBinding((LinearLayout) rootView, ivAvatar, ivMessage, ivNarrowRight,
          ivService, ivSetting, labelPersonalAccount, layoutPersonal, layoutWallet, tvCanWithdraw,
          tvCertificationStatus, tvCompanyName, tvEvaluation, tvException, tvFeedback,
          tvIncomeBalance, tvMyCar, tvPendingSettle, tvWaybillAll, tvWaybillPending,
          tvWaybillPendingLoading, tvWaybillPendingSettle, tvWaybillPendingSign);
    }
    // Example: if ivAvatar is found but ivMessage is not, id still equals R.id.ivMessage.
    // getResourceName turns it into its full package:type/entry name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
