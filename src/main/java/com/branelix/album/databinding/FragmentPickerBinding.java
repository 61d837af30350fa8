/*
 * Binds the fragment_picker layout, exposing its bottom bar, preview and confirm text views and
 * its RecyclerView. inflate creates the tree from the layout, optionally adds it to a parent, and
 * passes the root to bind. bind can also wrap a tree built elsewhere. Each child is looked up by
 * id in a fixed order, and the first one missing stops construction with an exception.
 */
package com.branelix.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelix.album.R;

public final class FragmentPickerBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout albumBottom;

  @NonNull
  public final TextView albumPreview;

  @NonNull
  public final RecyclerView albumRecycle;

  @NonNull
  public final TextView albumSure;

  private FragmentPickerBinding(@NonNull LinearLayout root, @NonNull RelativeLayout albumBottom,
      @NonNull TextView albumPreview, @NonNull RecyclerView albumRecycle,
      @NonNull TextView albumSure) {
    this.root = root;
    this.albumBottom = albumBottom;
    this.albumPreview = albumPreview;
    this.albumRecycle = albumRecycle;
    this.albumSure = albumSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflate always returns the layout root.
    // When it is true, the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.album_bottom;
      RelativeLayout albumBottom = rootView.findViewById(id);
      if (albumBottom == null) {
        break missingId;
      }

      id = R.id.album_preview;
      TextView albumPreview = rootView.findViewById(id);
      if (albumPreview == null) {
        break missingId;
      }

      id = R.id.album_recycle;
      RecyclerView albumRecycle = rootView.findViewById(id);
      if (albumRecycle == null) {
        break missingId;
      }

      id = R.id.album_sure;
      TextView albumSure = rootView.findViewById(id);
      if (albumSure == null) {
        break missingId;
      }

      // This cast needs the given root to be the LinearLayout the layout starts with; any other
      // root type throws ClassCastException.
      return new FragmentPickerBinding((LinearLayout) rootView, albumBottom, albumPreview,
          albumRecycle, albumSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
