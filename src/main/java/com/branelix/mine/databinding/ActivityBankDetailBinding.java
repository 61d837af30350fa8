/*
 * Binds the activity_bank_detail layout: a root LinearLayout holding a SimpleTitleBar and four
 * TextViews, all exposed as public final fields. bind resolves titleBar first and then the
 * TextViews. It stops at the first id with no view and throws NullPointerException with that id's
 * resource name; otherwise the constructor stores all five.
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
import com.branelix.widget.widget.SimpleTitleBar;

public final class ActivityBankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvUserName;

  private ActivityBankDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTitleBar titleBar, @NonNull TextView tvBankName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvIdCardNumber,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvBankName = tvBankName;
    this.tvCardNumber = tvCardNumber;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters for the root here. Passing true
    // with a null parent fails at addView below with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      // findViewById searches rootView and its descendants depth-first and returns the first
      // match. If the layout held two views with this id, the one reached first would be bound.
      SimpleTitleBar titleBar = (SimpleTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = (TextView) rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvIdCardNumber;
      TextView tvIdCardNumber = (TextView) rootView.findViewById(id);
      if (tvIdCardNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type fails here with
      // ClassCastException, and only after every child lookup has succeeded.
      return new ActivityBankDetailBinding((LinearLayout) rootView, titleBar, tvBankName,
          tvCardNumber, tvIdCardNumber, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
