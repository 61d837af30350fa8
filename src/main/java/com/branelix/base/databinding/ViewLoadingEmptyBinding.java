/*
 * Wraps the view_loading_empty layout, a LinearLayout holding an image and a text view. Inflating
 * leads to bind, which looks up both children in order and throws on the first one missing; the
 * root itself is also exposed as noDataContainer.
 */
package com.branelix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.R;

public final class ViewLoadingEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Refers to the same LinearLayout as root, not a separate child.
   */
  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final TextView tvEmpty;

  private ViewLoadingEmptyBinding(@NonNull LinearLayout root, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout noDataContainer, @NonNull TextView tvEmpty) {
    this.root = root;
    this.ivEmpty = ivEmpty;
    this.noDataContainer = noDataContainer;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the ID that failed, for example R.id.tvEmpty when
    // the image is found but the text is not, and the message then names that resource.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup is needed here because the root view doubles as this container, so it can never
      // be the missing ID.
      LinearLayout noDataContainer = (LinearLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ViewLoadingEmptyBinding((LinearLayout) rootView, ivEmpty, noDataContainer,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
