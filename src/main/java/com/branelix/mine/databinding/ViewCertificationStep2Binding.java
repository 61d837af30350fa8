/*
 * Binds view_certification_step2, a LinearLayout root holding two text inputs, a RoundedImageView
 * and four text views. Creating it through either inflate overload always ends in bind, and bind
 * is also the entry point for an already inflated view. bind looks up all seven children by id in
 * a fixed order and throws on the first one that is absent. A returned binding therefore has every
 * public field set. Because the fields are final, the binding keeps pointing at this view tree
 * even if the tree is later detached or replaced.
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

public final class ViewCertificationStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtClassStr;

  @NonNull
  public final EditText edtIssuingAuthority;

  @NonNull
  public final RoundedImageView ivUpVehicle;

  @NonNull
  public final TextView tvNextStep2;

  @NonNull
  public final TextView tvSkipStep2;

  @NonNull
  public final TextView tvValidFrom;

  @NonNull
  public final TextView tvValidTo;

  /**
   * Private and only called at the end of bind, once all seven lookups have returned non-null
   * views.
   */
  private ViewCertificationStep2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText edtClassStr, @NonNull EditText edtIssuingAuthority,
      @NonNull RoundedImageView ivUpVehicle, @NonNull TextView tvNextStep2,
      @NonNull TextView tvSkipStep2, @NonNull TextView tvValidFrom, @NonNull TextView tvValidTo) {
    this.rootView = rootView;
    this.edtClassStr = edtClassStr;
    this.edtIssuingAuthority = edtIssuingAuthority;
    this.ivUpVehicle = ivUpVehicle;
    this.tvNextStep2 = tvNextStep2;
    this.tvSkipStep2 = tvSkipStep2;
    this.tvValidFrom = tvValidFrom;
    this.tvValidTo = tvValidTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view that was passed to bind, typed as the layout's LinearLayout root.
    return rootView;
  }

  @NonNull
  public static ViewCertificationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and it
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCertificationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's root rather than parent; parent
    // only lends layout params, and the view is attached below when attachToParent is true.
    View root = inflater.inflate(R.layout.view_certification_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCertificationStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.edtClassStr;
      // The assignment casts the found view to EditText, so a view with this id of an unrelated
      // class fails with a ClassCastException rather than the missing-view exception.
      EditText edtClassStr = rootView.findViewById(id);
      if (edtClassStr == null) {
        break missingId;
      }

      id = R.id.edtIssuingAuthority;
      EditText edtIssuingAuthority = rootView.findViewById(id);
      if (edtIssuingAuthority == null) {
        break missingId;
      }

      id = R.id.ivUpVehicle;
      RoundedImageView ivUpVehicle = rootView.findViewById(id);
      if (ivUpVehicle == null) {
        break missingId;
      }

      id = R.id.tvNextStep2;
      TextView tvNextStep2 = rootView.findViewById(id);
      if (tvNextStep2 == null) {
        break missingId;
      }

      id = R.id.tvSkipStep2;
      TextView tvSkipStep2 = rootView.findViewById(id);
      if (tvSkipStep2 == null) {
        break missingId;
      }

      id = R.id.tvValidFrom;
      TextView tvValidFrom = rootView.findViewById(id);
      if (tvValidFrom == null) {
        break missingId;
      }

      id = R.id.tvValidTo;
      TextView tvValidTo = rootView.findViewById(id);
      if (tvValidTo == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new ViewCertificationStep2Binding((LinearLayout) rootView, edtClassStr,
          edtIssuingAuthority, ivUpVehicle, tvNextStep2, tvSkipStep2, tvValidFrom, tvValidTo);
    }
    // id still holds the first failed lookup. For example, if only tvValidTo is missing, the six
    // earlier lookups succeed and the message names tvValidTo in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
