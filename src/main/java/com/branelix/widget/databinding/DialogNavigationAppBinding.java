/*
 * Binds the navigation app dialog layout: a constraint-layout root holding a title label and the
 * RecyclerView rvApp. Views come from inflate, which always routes through bind, or from bind
 * called directly on an existing view. bind resolves both children by id before building the
 * binding, whose fields are final.
 */
package com.branelix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelix.widget.R;

public final class DialogNavigationAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final RecyclerView rvApp;

  private DialogNavigationAppBinding(@NonNull ConstraintLayout root,
      @NonNull TextView labelTitle, @NonNull RecyclerView rvApp) {
    this.root = root;
    this.labelTitle = labelTitle;
    this.rvApp = rvApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNavigationAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_navigation_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If labelTitle is missing, the block exits before rvApp is searched, so the message names
    // labelTitle even when both are absent.
    missingId: {
      id = R.id.labelTitle;
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.rvApp;
      RecyclerView rvApp = rootView.findViewById(id);
      if (rvApp == null) {
        break missingId;
      }

      return new DialogNavigationAppBinding((ConstraintLayout) rootView, labelTitle, rvApp);
    }
    // Converts the failing id into its resource name for the exception text; for example, when
    // only rvApp is absent the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
