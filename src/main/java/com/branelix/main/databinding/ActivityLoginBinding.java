/*
 * Gives typed access to the views of the activity_login layout, a ConstraintLayout root holding a
 * frame container and a radio group with two radio buttons. Both inflate overloads inflate the
 * layout detached and hand the result to bind. bind resolves each required view by id and throws
 * if one cannot be found.
 */
package com.branelix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.main.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioGroup groupTab;

  @NonNull
  public final RadioButton tabLogin;

  @NonNull
  public final RadioButton tabRegister;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flContainer, @NonNull RadioGroup groupTab,
      @NonNull RadioButton tabLogin, @NonNull RadioButton tabRegister) {
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
    this.groupTab = groupTab;
    this.tabLogin = tabLogin;
    this.tabRegister = tabRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout parameters on
    // the root while making attaching a separate step; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The four ids are checked in this order, so the first absent one is the one reported.
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.groupTab;
      RadioGroup groupTab = rootView.findViewById(id);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.tabLogin;
      RadioButton tabLogin = rootView.findViewById(id);
      if (tabLogin == null) {
        break missingId;
      }

      id = R.id.tabRegister;
      RadioButton tabRegister = rootView.findViewById(id);
      if (tabRegister == null) {
        break missingId;
      }

      // Only after every lookup succeeds is the root cast to ConstraintLayout, so a root of
      // another type throws ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, flContainer, groupTab, tabLogin,
          tabRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
