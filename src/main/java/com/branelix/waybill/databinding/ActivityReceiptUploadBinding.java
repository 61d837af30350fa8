/*
 * Holds typed references to the receipt upload layout's root LinearLayout and twelve views under
 * it: two EditTexts, a RoundedImageView, a SimpleTitleBar and eight TextViews. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or they call bind
 * directly on a tree that is already inflated. bind either finds every view or throws, so all
 * public fields are non-null once an instance exists.
 */
package com.branelix.waybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.branelix.waybill.R;
import com.branelix.widget.widget.SimpleTitleBar;

public final class ActivityReceiptUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView labelCar;

  @NonNull
  public final TextView labelEvidence;

  @NonNull
  public final TextView labelNote;

  @NonNull
  public final TextView labelUnit;

  @NonNull
  public final TextView labelWeight;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvSelectedCar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so instances come only from bind. Arguments are matched by position, and several
   * share the TextView type, so reordering them would still compile but wire fields to the wrong
   * views.
   */
  private ActivityReceiptUploadBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtRemark, @NonNull EditText edtWeight, @NonNull RoundedImageView ivImg,
      @NonNull TextView labelCar, @NonNull TextView labelEvidence, @NonNull TextView labelNote,
      @NonNull TextView labelUnit, @NonNull TextView labelWeight, @NonNull SimpleTitleBar titleBar,
      @NonNull TextView tvSelectedCar, @NonNull TextView tvSure, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.edtRemark = edtRemark;
    this.edtWeight = edtWeight;
    this.ivImg = ivImg;
    this.labelCar = labelCar;
    this.labelEvidence = labelEvidence;
    this.labelNote = labelNote;
    this.labelUnit = labelUnit;
    this.labelWeight = labelWeight;
    this.titleBar = titleBar;
    this.tvSelectedCar = tvSelectedCar;
    this.tvSure = tvSure;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, and bind
    // needs that root. Attaching happens on the next line instead, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptUploadBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each step sets id before searching, so when a lookup returns null and breaks out here, the
    // throw below names that view. For example, with both edtWeight and tvSure missing, only
    // edtWeight is reported, because it is checked first.
    missingId: {
      id = R.id.edtRemark;
      EditText edtRemark = rootView.findViewById(id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.edtWeight;
      EditText edtWeight = rootView.findViewById(id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.ivImg;
      // findViewById casts to the declared type. A view that exists under this ID but is not a
      // RoundedImageView therefore fails with ClassCastException at this assignment, not with the
      // missing-view error.
      RoundedImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.labelCar;
      TextView labelCar = rootView.findViewById(id);
      if (labelCar == null) {
        break missingId;
      }

      id = R.id.labelEvidence;
      TextView labelEvidence = rootView.findViewById(id);
      if (labelEvidence == null) {
        break missingId;
      }

      id = R.id.labelNote;
      TextView labelNote = rootView.findViewById(id);
      if (labelNote == null) {
        break missingId;
      }

      id = R.id.labelUnit;
      TextView labelUnit = rootView.findViewById(id);
      if (labelUnit == null) {
        break missingId;
      }

      id = R.id.labelWeight;
      TextView labelWeight = rootView.findViewById(id);
      if (labelWeight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SimpleTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSelectedCar;
      TextView tvSelectedCar = rootView.findViewById(id);
      if (tvSelectedCar == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      return new ActivityReceiptUploadBinding((LinearLayout) rootView, edtRemark, edtWeight, ivImg,
          labelCar, labelEvidence, labelNote, labelUnit, labelWeight, titleBar, tvSelectedCar,
          tvSure, tvWarning);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout ID
    // was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
