/*
 * Binds the waybill fragment layout, a LinearLayout root holding a search field, a MagicIndicator,
 * a message icon, a title row, a date text and a ViewPager. bind resolves those six children by id
 * in order. It either returns a binding with all of them or throws naming the first id not found.
 * Both inflate overloads delegate to bind after inflating. The indicator and pager are bound
 * independently, and any linking between them is left to the code using this binding.
 */
package com.branelix.waybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.branelix.waybill.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * MagicIndicator is found with the same findViewById call as platform widgets, so it only has to
   * be a View declared in the layout with this id.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager vpContent;

  private FragmentWaybillBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivMessage,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvDate, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.indicator = indicator;
    this.ivMessage = ivMessage;
    this.layoutTitle = layoutTitle;
    this.tvDate = tvDate;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are generated from it, but attachToRoot stays false so
    // the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaybillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so on a break it identifies the failing view; for
    // example, without vpContent the first five lookups pass and the message names vpContent.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentWaybillBinding((LinearLayout) rootView, edtSearch, indicator, ivMessage,
          layoutTitle, tvDate, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
