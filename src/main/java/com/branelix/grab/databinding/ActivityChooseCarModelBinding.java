/*
 * Holds direct references to the two lists and the confirm text of the activity_choose_car_model
 * layout, whose root is a LinearLayout. Both inflate methods hand the new view to bind, which
 * finds the three views by id in order. bind returns the object only when all three are present,
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.branelix.grab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelix.grab.R;

public final class ActivityChooseCarModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLengths;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tvSure;

  private ActivityChooseCarModelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLengths, @NonNull RecyclerView rvTypes, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvLengths = rvLengths;
    this.rvTypes = rvTypes;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout itself rather than the parent; when
    // attachToParent is true the view is added afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_choose_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCarModelBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // Each lookup sets id first, so a failed lookup leaves id naming the missing view for the
      // message below.
      id = R.id.rvLengths;
      RecyclerView rvLengths = rootView.findViewById(id);
      if (rvLengths == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = rootView.findViewById(id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached once all three lookups succeed; the root must be a LinearLayout for this cast.
      return new ActivityChooseCarModelBinding((LinearLayout) rootView, rvLengths, rvTypes,
          tvSure);
    }
    // The name lookup turns the numeric id into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
