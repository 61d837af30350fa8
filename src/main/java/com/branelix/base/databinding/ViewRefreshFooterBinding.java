/*
 * Wraps the view_refresh_footer layout, whose root is the refresh library's ClassicsFooter. Both
 * root and footer refer to that one view, so the footer can be reached through either field.
 */
package com.branelix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public final class ViewRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final ClassicsFooter root;

  /**
   * Same instance as root; the footer is the layout's top-level view, not a child.
   */
  @NonNull
  public final ClassicsFooter footer;

  private ViewRefreshFooterBinding(@NonNull ClassicsFooter root,
      @NonNull ClassicsFooter footer) {
    this.root = root;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ClassicsFooter getRoot() {
    return root;
  }

  @NonNull
  public static ViewRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is used because the root is the footer; the cast throws ClassCastException
    // if the layout's root is another type.
    ClassicsFooter footer = (ClassicsFooter) rootView;

    return new ViewRefreshFooterBinding((ClassicsFooter) rootView, footer);
  }
}
