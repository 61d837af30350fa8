/*
 * Binds the certification reminder dialog layout to four typed view fields, held alongside its
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up ivClose, layoutClose,
 * tvGo and tvLater in that order and throws a NullPointerException naming the first id it cannot
 * find; otherwise the private constructor stores the views once in final fields.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class DialogCertificationRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLater;

  private DialogCertificationRemindBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutClose, @NonNull TextView tvGo, @NonNull TextView tvLater) {
    this.root = root;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.tvGo = tvGo;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCertificationRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificationRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, comes back for bind. When
    // attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_certification_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificationRemindBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // On a null lookup the break skips the constructor with id still set to that view's id. Only
    // the first missing view in lookup order is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      RelativeLayout layoutClose = rootView.findViewById(id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = rootView.findViewById(id);
      if (tvLater == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogCertificationRemindBinding((ConstraintLayout) rootView, ivClose,
          layoutClose, tvGo, tvLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
