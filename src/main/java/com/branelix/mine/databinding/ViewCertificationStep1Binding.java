/*
 * Binds view_certification_step1, a LinearLayout root holding two text inputs, a RoundedImageView
 * and two text views. Instances come only from bind, either called directly on an inflated view or
 * through an inflate overload that inflates the layout first. bind looks the five children up by
 * id in a fixed order, stopping at the first one absent. It throws a NullPointerException naming
 * that id, so a layout edit that drops or renames a view fails as soon as it is bound.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.branelix.mine.R;

public final class ViewCertificationStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final RoundedImageView ivUpIdCard;

  @NonNull
  public final TextView tvNextStep1;

  @NonNull
  public final TextView tvSkipStep1;

  /**
   * Private so that callers cannot build a binding around views that were never checked to exist.
   */
  private ViewCertificationStep1Binding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtNumber, @NonNull RoundedImageView ivUpIdCard,
      @NonNull TextView tvNextStep1, @NonNull TextView tvSkipStep1) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.ivUpIdCard = ivUpIdCard;
    this.tvNextStep1 = tvNextStep1;
    this.tvSkipStep1 = tvSkipStep1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's LinearLayout root, which is also the view bind was called on.
    return rootView;
  }

  @NonNull
  public static ViewCertificationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCertificationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root; when
    // attachToParent is true, the root is added to parent afterward.
    View root = inflater.inflate(R.layout.view_certification_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCertificationStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.edtName;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.ivUpIdCard;
      RoundedImageView ivUpIdCard = rootView.findViewById(id);
      if (ivUpIdCard == null) {
        break missingId;
      }

      id = R.id.tvNextStep1;
      TextView tvNextStep1 = rootView.findViewById(id);
      if (tvNextStep1 == null) {
        break missingId;
      }

      id = R.id.tvSkipStep1;
      TextView tvSkipStep1 = rootView.findViewById(id);
      if (tvSkipStep1 == null) {
        break missingId;
      }

      // The top-level view of the layout must be a LinearLayout; otherwise the cast throws a
      // ClassCastException even though every child was found.
      return new ViewCertificationStep1Binding((LinearLayout) rootView, edtName, edtNumber,
          ivUpIdCard, tvNextStep1, tvSkipStep1);
    }
    // If both edtNumber and tvSkipStep1 are absent, only edtNumber is reported, since it is looked
    // up earlier and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
