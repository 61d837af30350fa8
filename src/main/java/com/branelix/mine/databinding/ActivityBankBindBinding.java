/*
 * Turns the activity_bank_bind layout into a holder for its root LinearLayout and nine child
 * views: six EditTexts, one ImageView and two TextViews. inflate builds the view tree and hands
 * its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all nine are found, so every public field is non-null. A missing id stops
 * the lookup at the first gap and raises NullPointerException naming that id.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ActivityBankBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtCardNumber;

  @NonNull
  public final EditText edtIdCardNumber;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final EditText edtVerificationCode;

  @NonNull
  public final ImageView ivBankIdentify;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSure;

  private ActivityBankBindBinding(@NonNull LinearLayout rootView, @NonNull EditText edtBankName,
      @NonNull EditText edtCardNumber, @NonNull EditText edtIdCardNumber,
      @NonNull EditText edtPhone, @NonNull EditText edtUserName,
      @NonNull EditText edtVerificationCode, @NonNull ImageView ivBankIdentify,
      @NonNull TextView tvGetCode, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edtBankName = edtBankName;
    this.edtCardNumber = edtCardNumber;
    this.edtIdCardNumber = edtIdCardNumber;
    this.edtPhone = edtPhone;
    this.edtUserName = edtUserName;
    this.edtVerificationCode = edtVerificationCode;
    this.ivBankIdentify = ivBankIdentify;
    this.tvGetCode = tvGetCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind receives the layout root itself.
    // Attaching through the inflater would make it return the parent instead.
    View root = inflater.inflate(R.layout.activity_bank_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBindBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.edtBankName;
      EditText edtBankName = (EditText) rootView.findViewById(id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edtCardNumber;
      EditText edtCardNumber = (EditText) rootView.findViewById(id);
      if (edtCardNumber == null) {
        break missingId;
      }

      id = R.id.edtIdCardNumber;
      EditText edtIdCardNumber = (EditText) rootView.findViewById(id);
      if (edtIdCardNumber == null) {
        break missingId;
      }

      // If this lookup fails, id equals R.id.edtPhone when the block is left. The exception then
      // names edtPhone, and the three views already found before it are simply dropped.
      id = R.id.edtPhone;
      EditText edtPhone = (EditText) rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      EditText edtUserName = (EditText) rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.edtVerificationCode;
      EditText edtVerificationCode = (EditText) rootView.findViewById(id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivBankIdentify;
      ImageView ivBankIdentify = (ImageView) rootView.findViewById(id);
      if (ivBankIdentify == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityBankBindBinding((LinearLayout) rootView, edtBankName, edtCardNumber,
          edtIdCardNumber, edtPhone, edtUserName, edtVerificationCode, ivBankIdentify, tvGetCode,
          tvSure);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // which makes the message readable. The label and this local share the name missingId without
    // clashing, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
