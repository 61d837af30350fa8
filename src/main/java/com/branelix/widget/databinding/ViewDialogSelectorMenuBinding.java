/*
 * Binds the selector menu shell: a LinearLayout root holding a FrameLayout container and cancel
 * and confirm texts. Callers get the three children as final fields once bind has found each id,
 * or an exception naming the first id not found.
 */
package com.branelix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.widget.R;

public final class ViewDialogSelectorMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The lookup in bind assigns whatever view carries this id to a FrameLayout variable, so the
   * layout must declare it with that type.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private ViewDialogSelectorMenuBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout layoutContainer, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.root = root;
    this.layoutContainer = layoutContainer;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewDialogSelectorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSelectorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params from that parent; the addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.view_dialog_selector_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSelectorMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single error exit: any failed lookup breaks out with id holding
    // that resource, so a layout without tvSure yields a message ending in id/tvSure.
    missingId: {
      id = R.id.layoutContainer;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new ViewDialogSelectorMenuBinding((LinearLayout) rootView, layoutContainer, tvCancel,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
