/*
 * Binds a selector dialog layout consisting of a linear-layout root, an included menu that is
 * wrapped in its own ViewDialogSelectorMenuBinding, and a WheelPicker. bind finds the menu view,
 * binds it, then finds the picker, and builds the binding only when both are found.
 */
package com.branelix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.selector.wheel.WheelPicker;
import com.branelix.widget.R;

public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ViewDialogSelectorMenuBinding menu;

  @NonNull
  public final WheelPicker picker;

  private DialogSelectorBinding(@NonNull LinearLayout root,
      @NonNull ViewDialogSelectorMenuBinding menu, @NonNull WheelPicker picker) {
    this.root = root;
    this.menu = menu;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here; attaching, if asked, is the explicit addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.menu;
      View menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }
      // The include is bound before picker is looked up, so the nested binding is created even
      // when the picker turns out to be missing.
      ViewDialogSelectorMenuBinding binding_menu = ViewDialogSelectorMenuBinding.bind(menu);

      id = R.id.picker;
      WheelPicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      return new DialogSelectorBinding((LinearLayout) rootView, binding_menu, picker);
    }
    // Only a break reaches here, with id holding R.id.menu or R.id.picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
