/*
 * Holds typed references into the R.layout.fragment_grab tree, so callers reach its EditText,
 * list, text views and nested layouts without their own lookups. Both inflate overloads end in
 * bind. bind walks nine ids in a fixed order, stops at the first one with no view, and throws a
 * NullPointerException carrying that id's resource name. Only when all nine resolve is the private
 * constructor called with the ConstraintLayout root.
 */
package com.branelix.grab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.list.group.SmartListView;
import com.branelix.grab.R;

public final class FragmentGrabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivTop;

  /**
   * Nested ConstraintLayout of the same type as the root, so take care not to confuse this field
   * with getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final View line;

  /**
   * Assigned straight from findViewById, so the view under this id must be a SmartListView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SmartListView listViewGroup;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvFilter;

  private FragmentGrabBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivTop, @NonNull ConstraintLayout layoutMenu,
      @NonNull LinearLayout layoutSearch, @NonNull View line,
      @NonNull SmartListView listViewGroup, @NonNull TextView tvAddressEnd,
      @NonNull TextView tvAddressStart, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivTop = ivTop;
    this.layoutMenu = layoutMenu;
    this.layoutSearch = layoutSearch;
    this.line = line;
    this.listViewGroup = listViewGroup;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Attachment happens afterwards and
    // only when asked, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_grab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Order matters for the error: a layout missing both ivTop and tvFilter reports ivTop, because
    // ivTop is looked up first.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      ConstraintLayout layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listViewGroup;
      SmartListView listViewGroup = rootView.findViewById(id);
      if (listViewGroup == null) {
        break missingId;
      }

      id = R.id.tvAddressEnd;
      TextView tvAddressEnd = rootView.findViewById(id);
      if (tvAddressEnd == null) {
        break missingId;
      }

      id = R.id.tvAddressStart;
      TextView tvAddressStart = rootView.findViewById(id);
      if (tvAddressStart == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all nine lookups pass.
      return new FragmentGrabBinding((ConstraintLayout) rootView, edtSearch, ivTop, layoutMenu,
          layoutSearch, line, listViewGroup, tvAddressEnd, tvAddressStart, tvFilter);
    }
    // id still holds the value of the lookup that failed, because the break skips every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
