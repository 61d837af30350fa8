/*
 * Wraps the view_loading_failure layout, a LinearLayout with a single text view. The root is
 * exposed twice, as root and as loadFailure, and bind fails with the name of tvText if that child
 * cannot be found.
 */
package com.branelix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.R;

public final class ViewLoadingFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same object as root; bind assigns it from the root view without a lookup.
   */
  @NonNull
  public final LinearLayout loadFailure;

  @NonNull
  public final TextView tvText;

  private ViewLoadingFailureBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout loadFailure, @NonNull TextView tvText) {
    this.root = root;
    this.loadFailure = loadFailure;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLoadingFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a view that is not a LinearLayout fails with
      // ClassCastException before any child lookup.
      LinearLayout loadFailure = (LinearLayout) rootView;

      id = R.id.tvText;
      TextView tvText = (TextView) rootView.findViewById(id);
      // Only tvText can break out, so id always holds R.id.tvText when the exception message is
      // built.
      if (tvText == null) {
        break missingId;
      }

      return new ViewLoadingFailureBinding((LinearLayout) rootView, loadFailure, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
