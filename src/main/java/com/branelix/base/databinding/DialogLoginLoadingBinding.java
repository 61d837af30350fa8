/*
 * Wraps the dialog_login_loading layout, whose root is a RelativeLayout with no children held by
 * ID. Inflating goes through bind, which only checks and casts the root.
 */
package com.branelix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.R;

public final class DialogLoginLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private DialogLoginLoadingBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoginLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a RelativeLayout; no child lookups
    // happen, so a wrong layout is only caught by its root type.
    return new DialogLoginLoadingBinding((RelativeLayout) rootView);
  }
}
