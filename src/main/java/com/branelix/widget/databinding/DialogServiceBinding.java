/*
 * Holds typed references to the service dialog views, a close icon, a content LinearLayout and a
 * call-phone text, under a ConstraintLayout root. Inflation always passes through bind, which
 * checks the three ids in turn and fails on the first one missing.
 */
package com.branelix.widget.databinding;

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

import com.branelix.widget.R;

public final class DialogServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvCallPhone;

  private DialogServiceBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvCallPhone) {
    this.root = root;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvCallPhone = tvCallPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is added separately, so both
    // inflate paths share bind.
    View root = inflater.inflate(R.layout.dialog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivClose, layoutContent, tvCallPhone. On the first null, the break
    // skips the constructor, and the code below turns the last stored id into a resource name for
    // the NullPointerException message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvCallPhone;
      TextView tvCallPhone = rootView.findViewById(id);
      if (tvCallPhone == null) {
        break missingId;
      }

      // Succeeds only when rootView is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogServiceBinding((ConstraintLayout) rootView, ivClose, layoutContent,
          tvCallPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
