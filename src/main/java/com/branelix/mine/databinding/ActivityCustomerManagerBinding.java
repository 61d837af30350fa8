/*
 * Binds the activity_customer_manager layout, exposing a RadioGroup, two RadioButtons and a
 * ViewPager under a root LinearLayout. The inflate overloads build the tree and pass its root to
 * bind. bind finds the four children by id in field order and builds the instance only when all of
 * them exist. The class holds references only and adds no listeners or adapters.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.branelix.mine.R;

public final class ActivityCustomerManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupTab;

  @NonNull
  public final RadioButton rbReceive;

  @NonNull
  public final RadioButton rbSend;

  @NonNull
  public final ViewPager vpContent;

  private ActivityCustomerManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupTab, @NonNull RadioButton rbReceive, @NonNull RadioButton rbSend,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.groupTab = groupTab;
    this.rbReceive = rbReceive;
    this.rbSend = rbSend;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupTab;
      RadioGroup groupTab = (RadioGroup) rootView.findViewById(id);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.rbReceive;
      // The buttons are searched from rootView, not from groupTab, so they are bound wherever they
      // sit in the tree.
      RadioButton rbReceive = (RadioButton) rootView.findViewById(id);
      if (rbReceive == null) {
        break missingId;
      }

      id = R.id.rbSend;
      RadioButton rbSend = (RadioButton) rootView.findViewById(id);
      if (rbSend == null) {
        break missingId;
      }

      id = R.id.vpContent;
      // The cast is to the androidx ViewPager, so a view of an unrelated class with this id throws
      // ClassCastException.
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityCustomerManagerBinding((LinearLayout) rootView, groupTab, rbReceive,
          rbSend, vpContent);
    }
    // If groupTab is found but rbReceive is not, id still holds R.id.rbReceive here, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
