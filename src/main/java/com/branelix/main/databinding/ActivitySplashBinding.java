/*
 * Binds the activity_splash layout, a FrameLayout root holding one GifImageView, and exposes that
 * view as a typed field. inflate creates the tree unattached and may add it to a parent. bind does
 * the id lookup and throws a NullPointerException naming ivGif if it is absent.
 */
package com.branelix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.main.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final GifImageView ivGif;

  private ActivitySplashBinding(@NonNull FrameLayout rootLayout, @NonNull GifImageView ivGif) {
    this.rootLayout = rootLayout;
    this.ivGif = ivGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching happens
    // afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivGif;
      GifImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, since it is cast without a check.
      return new ActivitySplashBinding((FrameLayout) rootView, ivGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
