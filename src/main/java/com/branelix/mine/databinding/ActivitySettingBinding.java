/*
 * Binds the activity_setting layout's four required text views (about, logout, modify password and
 * personal info) to final fields. inflate builds the layout, attaches it to the parent only on
 * request and then calls bind. bind resolves each id in turn and returns a binding only if all
 * four are found. Otherwise it throws with the resource name of the first missing id.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvPersonalInfo;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAbout,
      @NonNull TextView tvLogout, @NonNull TextView tvModifyPassword,
      @NonNull TextView tvPersonalInfo) {
    this.rootView = rootView;
    this.tvAbout = tvAbout;
    this.tvLogout = tvLogout;
    this.tvModifyPassword = tvModifyPassword;
    this.tvPersonalInfo = tvPersonalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching waits for the explicit addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each id is stored before its lookup, so the value at a break belongs to the missing view.
    // For example, if tvModifyPassword is absent, tvAbout and tvLogout resolve, id equals
    // R.id.tvModifyPassword, and tvPersonalInfo is never looked up.
    missingId: {
      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvModifyPassword;
      TextView tvModifyPassword = rootView.findViewById(id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfo;
      TextView tvPersonalInfo = rootView.findViewById(id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      // All four views were found; the cast requires the root view to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, tvAbout, tvLogout,
          tvModifyPassword, tvPersonalInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
