/*
 * Binds view_loading_empty_waybill, a LinearLayout root holding an empty-state image and two
 * TextViews, one for the empty message and one for an action. noDataContainer is not looked up by
 * id: bind assigns the root itself to it, so noDataContainer and getRoot() return the same
 * LinearLayout. The inflate overloads delegate to bind, which throws if ivEmpty, tvAction or
 * tvEmpty is missing.
 */
package com.branelix.waybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.waybill.R;

public final class ViewLoadingEmptyWaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEmpty;

  private ViewLoadingEmptyWaybillBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout noDataContainer,
      @NonNull TextView tvAction, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.noDataContainer = noDataContainer;
    this.tvAction = tvAction;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingEmptyWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingEmptyWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading_empty_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingEmptyWaybillBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup or null check is needed because the container is the root view. This cast, like
      // the one in the constructor call, throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout noDataContainer = (LinearLayout) rootView;

      // A missing tvAction makes the message name tvAction even though ivEmpty was found, because
      // id is overwritten before each lookup.
      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ViewLoadingEmptyWaybillBinding((LinearLayout) rootView, ivEmpty, noDataContainer,
          tvAction, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
