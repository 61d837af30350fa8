/*
 * Binds the activity_driver_choose layout: a root LinearLayout with a MagicIndicator, a TextView
 * and a ViewPager. bind looks these up in that order and stops at the first absent one with a
 * NullPointerException carrying its resource name. Otherwise the private constructor stores all
 * three. Like the other bindings here, it holds only references and sets no listeners or adapters.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.branelix.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDriverChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final ViewPager vpContent;

  private ActivityDriverChooseBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TextView tvNextStep,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvNextStep = tvNextStep;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driver_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // A view with this id but of an unrelated class fails the cast with ClassCastException
      // rather than the missing-id NullPointerException.
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = (TextView) rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.vpContent;
      // ActivityCustomerManagerBinding also uses R.id.vpContent. Lookups are made under each
      // binding's own root view, so the shared id does not make one layout's pager appear in the
      // other.
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityDriverChooseBinding((LinearLayout) rootView, indicator, tvNextStep,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
