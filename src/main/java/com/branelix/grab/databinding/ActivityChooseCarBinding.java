/*
 * Holds direct references to the check box, list and confirm text of the activity_choose_car
 * layout under a LinearLayout root. inflate passes its result to bind, which finds the three views
 * by id in order. bind throws a NullPointerException naming the first missing id if any of them is
 * absent.
 */
package com.branelix.grab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.list.group.SmartListView;
import com.branelix.grab.R;

public final class ActivityChooseCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final SmartListView listViewGroup;

  @NonNull
  public final TextView tvSure;

  private ActivityChooseCarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkAll,
      @NonNull SmartListView listViewGroup, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.listViewGroup = listViewGroup;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so root remains the inflated layout; the parent is added to by hand
    // only on request and must then be non-null.
    View root = inflater.inflate(R.layout.activity_choose_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCarBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.checkAll;
      CheckBox checkAll = rootView.findViewById(id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.listViewGroup;
      SmartListView listViewGroup = rootView.findViewById(id);
      if (listViewGroup == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Only reached when all three views exist; a root of a type other than LinearLayout fails at
      // this cast.
      return new ActivityChooseCarBinding((LinearLayout) rootView, checkAll, listViewGroup,
          tvSure);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
