/*
 * Wraps the date selector dialog layout, either by inflating it or by taking an already inflated
 * LinearLayout root. It finds the date wheel and the cancel and confirm texts by id and keeps them
 * in final fields. Both inflate overloads end in bind, so every instance holds all three children,
 * and a missing one stops construction with an exception.
 */
package com.branelix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.selector.time.WheelDatePicker;
import com.branelix.widget.R;

public final class DialogSelectorDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WheelDatePicker datePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogSelectorDateBinding(@NonNull LinearLayout root,
      @NonNull WheelDatePicker datePicker, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.root = root;
    this.datePicker = datePicker;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectorDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false, so parent only supplies layout params; the
    // root is added by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selector_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a failed one breaks out with id still naming
    // the missing view; if tvCancel is absent, the message ends in its full resource name,
    // package:id/tvCancel.
    missingId: {
      id = R.id.datePicker;
      WheelDatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new DialogSelectorDateBinding((LinearLayout) rootView, datePicker, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
