/*
 * Gives typed access to the views of the activity_main layout: a LinearLayout root, three radio
 * buttons, a radio group and a ForbidViewPager for the content. Instances come either from
 * inflate, which inflates the layout unattached and optionally adds it to a parent, or straight
 * from bind on an existing tree. bind looks up all five ids and throws on the first one it cannot
 * find.
 */
package com.branelix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.main.R;
import com.branelix.widget.widget.ForbidViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RadioButton rbGrab;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbWaybill;

  @NonNull
  public final RadioGroup tbGroup;

  @NonNull
  public final ForbidViewPager vpContent;

  private ActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull RadioButton rbGrab,
      @NonNull RadioButton rbMine, @NonNull RadioButton rbWaybill, @NonNull RadioGroup tbGroup,
      @NonNull ForbidViewPager vpContent) {
    this.rootLayout = rootLayout;
    this.rbGrab = rbGrab;
    this.rbMine = rbMine;
    this.rbWaybill = rbWaybill;
    this.tbGroup = tbGroup;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes produce no layout parameters; the
    // container that later receives it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the message: if both rbGrab and tbGroup were missing, the exception
      // would name rbGrab.
      id = R.id.rbGrab;
      RadioButton rbGrab = rootView.findViewById(id);
      if (rbGrab == null) {
        break missingId;
      }

      id = R.id.rbMine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rbWaybill;
      RadioButton rbWaybill = rootView.findViewById(id);
      if (rbWaybill == null) {
        break missingId;
      }

      id = R.id.tbGroup;
      RadioGroup tbGroup = rootView.findViewById(id);
      if (tbGroup == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ForbidViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The unchecked cast requires that rootView is this layout's LinearLayout root.
      return new ActivityMainBinding((LinearLayout) rootView, rbGrab, rbMine, rbWaybill, tbGroup,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
