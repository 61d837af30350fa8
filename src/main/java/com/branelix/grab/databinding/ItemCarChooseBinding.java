/*
 * Binds one R.layout.item_car_choose tree, a LinearLayout root with an ImageView and six
 * TextViews, to final fields. inflate creates the tree, optionally attaches it to a parent
 * afterwards, and hands it to bind. bind resolves the seven ids in order and throws on the first
 * missing one. Each inflate or bind call yields a separate binding for its own tree.
 */
package com.branelix.grab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.grab.R;

/**
 * No setters exist; to point the fields at a different tree, call bind on that tree and use the
 * new binding.
 */
public final class ItemCarChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverStatus;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvPlateStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemCarChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvDescribe, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverStatus, @NonNull TextView tvPlateNumber,
      @NonNull TextView tvPlateStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDescribe = tvDescribe;
    this.tvDriverName = tvDriverName;
    this.tvDriverStatus = tvDriverStatus;
    this.tvPlateNumber = tvPlateNumber;
    this.tvPlateStatus = tvPlateStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root gets that parent's LayoutParams even when attachToParent is
    // false. Pass true only when nothing else adds the view, because a second addView of the same
    // view throws IllegalStateException.
    View root = inflater.inflate(R.layout.item_car_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // ivCheck is tried first, so if it is among several missing ids, it is the one reported.
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverStatus;
      TextView tvDriverStatus = rootView.findViewById(id);
      if (tvDriverStatus == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      TextView tvPlateNumber = rootView.findViewById(id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvPlateStatus;
      TextView tvPlateStatus = rootView.findViewById(id);
      if (tvPlateStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast comes after all seven lookups succeed.
      return new ItemCarChooseBinding((LinearLayout) rootView, ivCheck, tvDescribe, tvDriverName,
          tvDriverStatus, tvPlateNumber, tvPlateStatus, tvTitle);
    }
    // Reports the id of the lookup that failed, because each break leaves id at the value just
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
