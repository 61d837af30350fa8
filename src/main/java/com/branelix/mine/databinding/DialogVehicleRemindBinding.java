/*
 * Binds the vehicle reminder dialog layout: a ConstraintLayout root holding a close icon, an inner
 * LinearLayout and two text views. The inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, then call bind. bind resolves ivClose, layoutDialog,
 * tvVehicleAdd and tvVehicleBind in order, and the private constructor stores them once in final
 * fields.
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

import com.branelix.mine.R;

public final class DialogVehicleRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final TextView tvVehicleAdd;

  @NonNull
  public final TextView tvVehicleBind;

  private DialogVehicleRemindBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutDialog, @NonNull TextView tvVehicleAdd,
      @NonNull TextView tvVehicleBind) {
    this.root = root;
    this.ivClose = ivClose;
    this.layoutDialog = layoutDialog;
    this.tvVehicleAdd = tvVehicleAdd;
    this.tvVehicleBind = tvVehicleBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVehicleRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView fail. Otherwise the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_vehicle_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleRemindBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      LinearLayout layoutDialog = rootView.findViewById(id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.tvVehicleAdd;
      TextView tvVehicleAdd = rootView.findViewById(id);
      if (tvVehicleAdd == null) {
        break missingId;
      }

      id = R.id.tvVehicleBind;
      TextView tvVehicleBind = rootView.findViewById(id);
      if (tvVehicleBind == null) {
        break missingId;
      }

      return new DialogVehicleRemindBinding((ConstraintLayout) rootView, ivClose, layoutDialog,
          tvVehicleAdd, tvVehicleBind);
    }
    // Builds the message from the full resource name, for example one ending in id/tvVehicleAdd
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
