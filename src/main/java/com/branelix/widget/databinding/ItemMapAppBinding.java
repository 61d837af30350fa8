/*
 * Binds the map app item: from a ConstraintLayout root it finds the map icon and its label and
 * exposes them as final fields. An instance comes either from inflate, which ends in bind, or from
 * bind called directly on an existing item view.
 */
package com.branelix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.widget.R;

public final class ItemMapAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView tvMap;

  private ItemMapAppBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivMap,
      @NonNull TextView tvMap) {
    this.root = root;
    this.ivMap = ivMap;
    this.tvMap = tvMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMapAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the item take the container's layout params without the
    // inflater attaching it; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_map_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapAppBinding bind(@NonNull View rootView) {
    int id;
    // If ivMap is missing, the block exits before tvMap is searched, so the exception reports the
    // first absent id in declaration order.
    missingId: {
      id = R.id.ivMap;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.tvMap;
      TextView tvMap = rootView.findViewById(id);
      if (tvMap == null) {
        break missingId;
      }

      return new ItemMapAppBinding((ConstraintLayout) rootView, ivMap, tvMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
