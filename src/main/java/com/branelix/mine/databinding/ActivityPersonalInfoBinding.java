/*
 * Binds the activity_personal_info layout's five required children to final fields: a
 * RoundedImageView avatar, a RelativeLayout and three text views. inflate builds the layout and
 * passes its root to bind, attaching it to the parent only when asked. bind resolves the ids in
 * order and stops at the first one that is absent. A returned binding therefore always holds
 * non-null references for all five views.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.branelix.mine.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout layoutCertification;

  @NonNull
  public final TextView tvCertificationStatus;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout layoutCertification,
      @NonNull TextView tvCertificationStatus, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutCertification = layoutCertification;
    this.tvCertificationStatus = tvCertificationStatus;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here gives the root its layout params without attaching it; attaching is
    // decided separately below.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // id always holds the id of the lookup that ran last. For example, if tvContactName is
    // missing, ivAvatar, layoutCertification and tvCertificationStatus resolve, the break leaves
    // id as R.id.tvContactName, and tvContactPhone is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      // The generic findViewById result is cast on assignment, so a view of another type under
      // this id throws ClassCastException rather than reaching the null check.
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutCertification;
      RelativeLayout layoutCertification = rootView.findViewById(id);
      if (layoutCertification == null) {
        break missingId;
      }

      id = R.id.tvCertificationStatus;
      TextView tvCertificationStatus = rootView.findViewById(id);
      if (tvCertificationStatus == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root passed in must be a LinearLayout for
      // this cast to hold.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, ivAvatar,
          layoutCertification, tvCertificationStatus, tvContactName, tvContactPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
