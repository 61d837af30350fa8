/*
 * Binds view_certification_step3, whose LinearLayout root holds a single required text view. Both
 * inflate overloads end in bind, which either finds tvBackHome and returns a binding or throws a
 * NullPointerException naming the missing id.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ViewCertificationStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBackHome;

  /**
   * Private, so every instance comes from bind with tvBackHome already found.
   */
  private ViewCertificationStep3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBackHome) {
    this.rootView = rootView;
    this.tvBackHome = tvBackHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCertificationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCertificationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's root, and parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.view_certification_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCertificationStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.tvBackHome;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ViewCertificationStep3Binding((LinearLayout) rootView, tvBackHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
