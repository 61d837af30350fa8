/*
 * Binds a layout whose root view is itself the SmartListView, so there are no children to look up
 * and both rootView and listViewGroup hold the same object. inflate delegates to bind after
 * inflating.
 */
package com.branelix.waybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.list.group.SmartListView;
import com.branelix.waybill.R;

public final class FragmentWaybillListBinding implements ViewBinding {
  @NonNull
  private final SmartListView rootView;

  @NonNull
  public final SmartListView listViewGroup;

  private FragmentWaybillListBinding(@NonNull SmartListView rootView,
      @NonNull SmartListView listViewGroup) {
    this.rootView = rootView;
    this.listViewGroup = listViewGroup;
  }

  @Override
  @NonNull
  public SmartListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaybillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaybillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_waybill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaybillListBinding bind(@NonNull View rootView) {
    // Instead of a missing-id message, a null root fails here with a NullPointerException whose
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a SmartListView; the same
    // instance is then stored in both fields.
    SmartListView listViewGroup = (SmartListView) rootView;

    return new FragmentWaybillListBinding((SmartListView) rootView, listViewGroup);
  }
}
