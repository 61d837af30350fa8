/*
 * Binds R.layout.item_carmodel, whose root is itself a TextView, so bind has no children to look
 * up and tvValue is the root.
 */
package com.branelix.grab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.grab.R;

public final class ItemCarmodelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private ItemCarmodelBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarmodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carmodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarmodelBinding bind(@NonNull View rootView) {
    // Nothing is searched here. Failure comes only from a null argument, reported as a
    // NullPointerException with message rootView, or from a root that is not a TextView, which
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvValue = (TextView) rootView;

    // rootView and tvValue are the same object, so getRoot() and tvValue are interchangeable.
    return new ItemCarmodelBinding((TextView) rootView, tvValue);
  }
}
