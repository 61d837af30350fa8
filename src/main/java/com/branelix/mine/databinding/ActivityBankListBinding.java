/*
 * Binds the activity_bank_list layout, exposing its root LinearLayout, a SmartListView and a
 * TextView. Both inflate overloads end in bind, which needs both ids under the given root.
 * Otherwise it throws NullPointerException naming the first missing one, with listViewGroup
 * checked before tvAdd.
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

import com.branelix.base.list.group.SmartListView;
import com.branelix.mine.R;

public final class ActivityBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartListView listViewGroup;

  @NonNull
  public final TextView tvAdd;

  private ActivityBankListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartListView listViewGroup, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.listViewGroup = listViewGroup;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from a container; the
    // three-argument overload supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listViewGroup;
      SmartListView listViewGroup = (SmartListView) rootView.findViewById(id);
      if (listViewGroup == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ActivityBankListBinding((LinearLayout) rootView, listViewGroup, tvAdd);
    }
    // Reached only through a break, so id is the one whose view was absent, for example R.id.tvAdd
    // when only the list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
