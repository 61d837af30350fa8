/*
 * Binds the activity_customer_modify layout, which exposes no child views; the instance only wraps
 * the root LinearLayout.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ActivityCustomerModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCustomerModifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerModifyBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard. It throws
    // NullPointerException with the message "rootView" instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast means bind accepts only a LinearLayout root; any other view type throws
    // ClassCastException.
    return new ActivityCustomerModifyBinding((LinearLayout) rootView);
  }
}
