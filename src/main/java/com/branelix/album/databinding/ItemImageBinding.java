/*
 * Binds the item_image layout: a square root holding a CheckBox and an ImageView. inflate builds
 * the tree and hands its root to bind. bind finds both children, reports whichever is missing
 * first, and only then creates the binding that holds them.
 */
package com.branelix.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.album.R;
import com.branelix.album.widge.SquareRelativeLayout;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout root;

  @NonNull
  public final CheckBox albumCheck;

  @NonNull
  public final ImageView albumImg;

  private ItemImageBinding(@NonNull SquareRelativeLayout root, @NonNull CheckBox albumCheck,
      @NonNull ImageView albumImg) {
    this.root = root;
    this.albumCheck = albumCheck;
    this.albumImg = albumImg;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the square root itself, which is what bind needs. The
    // parent, when given, contributes layout params and receives the view through addView.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The check box is looked up before the image, so if both are absent the error names
      // album_check.
      id = R.id.album_check;
      CheckBox albumCheck = rootView.findViewById(id);
      if (albumCheck == null) {
        break missingId;
      }

      id = R.id.album_img;
      ImageView albumImg = rootView.findViewById(id);
      if (albumImg == null) {
        break missingId;
      }

      return new ItemImageBinding((SquareRelativeLayout) rootView, albumCheck, albumImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
