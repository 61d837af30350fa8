/*
 * Wraps the view_refresh_header layout, whose root is the refresh library's ClassicsHeader. Both
 * root and header refer to that one view, so the header can be reached through either field.
 */
package com.branelix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

public final class ViewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final ClassicsHeader root;

  /**
   * Same instance as root; the header is the layout's top-level view, not a child.
   */
  @NonNull
  public final ClassicsHeader header;

  private ViewRefreshHeaderBinding(@NonNull ClassicsHeader root,
      @NonNull ClassicsHeader header) {
    this.root = root;
    this.header = header;
  }

  @Override
  @NonNull
  public ClassicsHeader getRoot() {
    return root;
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is used because the root is the header; the cast throws ClassCastException
    // if the layout's root is another type.
    ClassicsHeader header = (ClassicsHeader) rootView;

    return new ViewRefreshHeaderBinding((ClassicsHeader) rootView, header);
  }
}
