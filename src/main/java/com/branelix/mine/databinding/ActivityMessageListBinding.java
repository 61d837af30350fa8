/*
 * Binds the activity_message_list layout, whose only required child is a SmartListView. inflate
 * and bind follow the same path as the other bindings, but with a single lookup bind checks the
 * result directly instead of using a labeled block.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.list.group.SmartListView;
import com.branelix.mine.R;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartListView listViewGroup;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartListView listViewGroup) {
    this.rootView = rootView;
    this.listViewGroup = listViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    int id = R.id.listViewGroup;
    SmartListView listViewGroup = rootView.findViewById(id);
    // A null result means no view with the listViewGroup id exists under the root; the exception
    // carries that id's full resource name.
    if (listViewGroup == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root view to be a LinearLayout.
    return new ActivityMessageListBinding((LinearLayout) rootView, listViewGroup);
  }
}
