/*
 * Binds the activity_certification layout. Its root LinearLayout holds three iconStep and tvStep
 * TextView pairs numbered 1 to 3, two plain Views named line1 and line2, and three included
 * layouts. Each included layout is bound by its own binding class, so this object exposes nested
 * binding objects for layoutStep1 to layoutStep3 rather than raw views. bind checks the ids in
 * declaration order, and the constructor runs only once every lookup and nested bind has returned.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconStep1;

  @NonNull
  public final TextView iconStep2;

  @NonNull
  public final TextView iconStep3;

  /**
   * Holds the binding for the included layout, not the View itself; that view is reached through
   * the nested object's getRoot.
   */
  @NonNull
  public final ViewCertificationStep1Binding layoutStep1;

  @NonNull
  public final ViewCertificationStep2Binding layoutStep2;

  @NonNull
  public final ViewCertificationStep3Binding layoutStep3;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  private ActivityCertificationBinding(@NonNull LinearLayout rootView, @NonNull TextView iconStep1,
      @NonNull TextView iconStep2, @NonNull TextView iconStep3,
      @NonNull ViewCertificationStep1Binding layoutStep1,
      @NonNull ViewCertificationStep2Binding layoutStep2,
      @NonNull ViewCertificationStep3Binding layoutStep3, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.iconStep1 = iconStep1;
    this.iconStep2 = iconStep2;
    this.iconStep3 = iconStep3;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.line1 = line1;
    this.line2 = line2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconStep1;
      TextView iconStep1 = (TextView) rootView.findViewById(id);
      if (iconStep1 == null) {
        break missingId;
      }

      id = R.id.iconStep2;
      TextView iconStep2 = (TextView) rootView.findViewById(id);
      if (iconStep2 == null) {
        break missingId;
      }

      id = R.id.iconStep3;
      TextView iconStep3 = (TextView) rootView.findViewById(id);
      if (iconStep3 == null) {
        break missingId;
      }

      id = R.id.layoutStep1;
      // The include is first found by its own id as a plain View. A null here therefore reports
      // layoutStep1 itself as the missing view.
      View layoutStep1 = rootView.findViewById(id);
      if (layoutStep1 == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method at once. line1, line2 and the
      // tvStep views are then never looked up, and the missingId handler below is skipped.
      ViewCertificationStep1Binding binding_layoutStep1 = ViewCertificationStep1Binding.bind(layoutStep1);

      id = R.id.layoutStep2;
      View layoutStep2 = rootView.findViewById(id);
      if (layoutStep2 == null) {
        break missingId;
      }
      ViewCertificationStep2Binding binding_layoutStep2 = ViewCertificationStep2Binding.bind(layoutStep2);

      id = R.id.layoutStep3;
      View layoutStep3 = rootView.findViewById(id);
      if (layoutStep3 == null) {
        break missingId;
      }
      ViewCertificationStep3Binding binding_layoutStep3 = ViewCertificationStep3Binding.bind(layoutStep3);

      id = R.id.line1;
      // line1 and line2 are not cast, so a view of any type with these ids satisfies the lookup.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = (TextView) rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = (TextView) rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = (TextView) rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      // The argument order must match the constructor: the three nested bindings come between the
      // icon TextViews and line1.
      return new ActivityCertificationBinding((LinearLayout) rootView, iconStep1, iconStep2,
          iconStep3, binding_layoutStep1, binding_layoutStep2, binding_layoutStep3, line1, line2,
          tvStep1, tvStep2, tvStep3);
    }
    // Example: if line2 is absent, the block exits with id set to R.id.line2 after all three
    // nested bindings were built. Those bindings are dropped, and the message names line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
