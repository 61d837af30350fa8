/*
 * Wraps a dialog layout whose root is itself the content text view, so the binding has no child
 * lookups and exposes the same view twice, as root and as tvContent.
 */
package com.branelix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.widget.R;

public final class DialogAskBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvContent;

  private DialogAskBinding(@NonNull TextView root, @NonNull TextView tvContent) {
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskBinding bind(@NonNull View rootView) {
    // Guards against a null view even though the parameter is annotated non-null, since the
    // annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the content view; a root of any other type fails here with a
    // ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new DialogAskBinding((TextView) rootView, tvContent);
  }
}
