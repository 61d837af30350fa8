/*
 * Binds the item_capture layout, whose square root view holds a single camera text view. The
 * inflate overloads build the view and pass it to bind, which checks for that one child and wraps
 * both in a binding.
 */
package com.branelix.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.album.R;
import com.branelix.album.widge.SquareRelativeLayout;

public final class ItemCaptureBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout root;

  @NonNull
  public final TextView albumCamera;

  private ItemCaptureBinding(@NonNull SquareRelativeLayout root, @NonNull TextView albumCamera) {
    this.root = root;
    this.albumCamera = albumCamera;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptureBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block. The missing case throws at once, with a
    // message built from the package-qualified name of album_camera.
    int id = R.id.album_camera;
    TextView albumCamera = rootView.findViewById(id);
      if (albumCamera == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The root must be a SquareRelativeLayout, or this cast fails.
      return new ItemCaptureBinding((SquareRelativeLayout) rootView, albumCamera);
    }
}
