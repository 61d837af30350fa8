/*
 * Wraps the sample ID card dialog layout, whose root is itself the only bound view. bind casts the
 * root to ImageView and stores that same object as both root and ivImg, so no child lookup can
 * fail.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class DialogSampleIdCardBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView ivImg;

  private DialogSampleIdCardBinding(@NonNull ImageView root, @NonNull ImageView ivImg) {
    this.root = root;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static DialogSampleIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSampleIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sample_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleIdCardBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here with an exception named
    // after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    ImageView ivImg = (ImageView) rootView;

    return new DialogSampleIdCardBinding((ImageView) rootView, ivImg);
  }
}
