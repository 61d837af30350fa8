/*
 * Gives typed access to item_car_list, a ConstraintLayout root with four TextViews: tvDefaultFlag,
 * tvInfo, tvPlateNumber and tvStatus. The inflate overloads produce the view tree and hand it to
 * bind. bind looks up each ID in turn and leaves the labeled block on the first miss. Otherwise it
 * passes all four views to the private constructor. A failed bind throws rather than returning
 * null.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ItemCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDefaultFlag;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only assigns the fields. Their non-null guarantee comes entirely from the checks in bind.
   */
  private ItemCarListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDefaultFlag,
      @NonNull TextView tvInfo, @NonNull TextView tvPlateNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvDefaultFlag = tvDefaultFlag;
    this.tvInfo = tvInfo;
    this.tvPlateNumber = tvPlateNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens in the next step, so bind
    // always receives the item root, not the parent.
    View root = inflater.inflate(R.layout.item_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarListBinding bind(@NonNull View rootView) {
    int id;
    // The break on each lookup skips every later lookup, so at most one failed ID is ever
    // reported.
    missingId: {
      id = R.id.tvDefaultFlag;
      TextView tvDefaultFlag = (TextView) rootView.findViewById(id);
      if (tvDefaultFlag == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      TextView tvPlateNumber = (TextView) rootView.findViewById(id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemCarListBinding((ConstraintLayout) rootView, tvDefaultFlag, tvInfo,
          tvPlateNumber, tvStatus);
    }
    // Example: if tvDefaultFlag and tvInfo are found but tvPlateNumber is not, id is
    // R.id.tvPlateNumber and the message names it. A wrong-typed view would instead throw a
    // ClassCastException at its cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
