/*
 * Binds the navigation selector dialog layout: a constraint-layout root with a title label and two
 * text views, tvFromCurrent and tvFromOrigin. Inflation and binding share one path, since both
 * inflate overloads end in bind. bind resolves the three children in declaration order and throws
 * on the first one it cannot find.
 */
package com.branelix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.widget.R;

public final class DialogNavigationSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView tvFromCurrent;

  @NonNull
  public final TextView tvFromOrigin;

  private DialogNavigationSelectorBinding(@NonNull ConstraintLayout root,
      @NonNull TextView labelTitle, @NonNull TextView tvFromCurrent,
      @NonNull TextView tvFromOrigin) {
    this.root = root;
    this.labelTitle = labelTitle;
    this.tvFromCurrent = tvFromCurrent;
    this.tvFromOrigin = tvFromOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNavigationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added by hand only when requested; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_navigation_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is rewritten before each lookup so that, on break, it names the view that was not found;
    // with tvFromCurrent absent the block ends there and tvFromOrigin is never searched.
    missingId: {
      id = R.id.labelTitle;
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.tvFromCurrent;
      TextView tvFromCurrent = rootView.findViewById(id);
      if (tvFromCurrent == null) {
        break missingId;
      }

      id = R.id.tvFromOrigin;
      TextView tvFromOrigin = rootView.findViewById(id);
      if (tvFromOrigin == null) {
        break missingId;
      }

      // Construction happens only after all three lookups pass, and the cast needs a
      // ConstraintLayout root.
      return new DialogNavigationSelectorBinding((ConstraintLayout) rootView, labelTitle,
          tvFromCurrent, tvFromOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
