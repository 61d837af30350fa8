/*
 * Binds the dialog_album_preview layout, giving typed access to its back and confirm text views,
 * the bottom bar and the AlbumViewPager. Both inflate overloads lead into bind, which checks the
 * four children in turn and only then builds the instance. So any instance a caller holds has
 * every field set.
 */
package com.branelix.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.album.R;
import com.branelix.album.widge.AlbumViewPager;

public final class DialogAlbumPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView albumBack;

  @NonNull
  public final RelativeLayout albumBottom;

  /**
   * Typed as AlbumViewPager, so findViewById's result for album_pager is cast to that class. A
   * different view class at that id would fail with ClassCastException.
   */
  @NonNull
  public final AlbumViewPager albumPager;

  @NonNull
  public final TextView albumSure;

  private DialogAlbumPreviewBinding(@NonNull RelativeLayout root, @NonNull TextView albumBack,
      @NonNull RelativeLayout albumBottom, @NonNull AlbumViewPager albumPager,
      @NonNull TextView albumSure) {
    this.root = root;
    this.albumBack = albumBack;
    this.albumBottom = albumBottom;
    this.albumPager = albumPager;
    this.albumSure = albumSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.album_back;
      TextView albumBack = rootView.findViewById(id);
      if (albumBack == null) {
        break missingId;
      }

      id = R.id.album_bottom;
      RelativeLayout albumBottom = rootView.findViewById(id);
      if (albumBottom == null) {
        break missingId;
      }

      id = R.id.album_pager;
      AlbumViewPager albumPager = rootView.findViewById(id);
      if (albumPager == null) {
        break missingId;
      }

      id = R.id.album_sure;
      TextView albumSure = rootView.findViewById(id);
      if (albumSure == null) {
        break missingId;
      }

      return new DialogAlbumPreviewBinding((RelativeLayout) rootView, albumBack, albumBottom,
          albumPager, albumSure);
    }
    // Reached only through a break. getResourceName turns the id left by the failed step into its
    // package-qualified name; for example, a missing pager reports the name for id/album_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
