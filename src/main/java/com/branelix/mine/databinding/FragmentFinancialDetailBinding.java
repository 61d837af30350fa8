/*
 * Binds the financial detail fragment layout, whose root view is a SmartListView also exposed as
 * listViewGroup. Both inflate overloads inflate the layout unattached and pass it to bind. bind
 * throws on a null root, casts it, and gives the constructor the same object twice, so no child
 * lookup can be missing.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.list.group.SmartListView;
import com.branelix.mine.R;

public final class FragmentFinancialDetailBinding implements ViewBinding {
  @NonNull
  private final SmartListView root;

  @NonNull
  public final SmartListView listViewGroup;

  private FragmentFinancialDetailBinding(@NonNull SmartListView root,
      @NonNull SmartListView listViewGroup) {
    this.root = root;
    this.listViewGroup = listViewGroup;
  }

  @Override
  @NonNull
  public SmartListView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFinancialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. When attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_financial_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancialDetailBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not a SmartListView throws ClassCastException.
    SmartListView listViewGroup = (SmartListView) rootView;

    return new FragmentFinancialDetailBinding((SmartListView) rootView, listViewGroup);
  }
}
