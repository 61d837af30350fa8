/*
 * Provides typed references to the fragment_login_account layout: a LinearLayout root with mobile
 * and password fields and three text views. Both inflate overloads inflate without attaching and
 * pass the root to bind. bind looks up the five ids one by one and throws on the first that is
 * absent, so a returned instance has every field non-null.
 */
package com.branelix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.main.R;

public final class FragmentLoginAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final TextView tvByAuthCode;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  private FragmentLoginAccountBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText edtMobile, @NonNull EditText edtPassword, @NonNull TextView tvByAuthCode,
      @NonNull TextView tvForget, @NonNull TextView tvLogin) {
    this.rootLayout = rootLayout;
    this.edtMobile = edtMobile;
    this.edtPassword = edtPassword;
    this.tvByAuthCode = tvByAuthCode;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no layout parameters from its XML until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_account, parent, false);
    // attachToParent true with a null parent would fail on this addView, so that pair must not be
    // passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go top to bottom; if edtPassword and tvLogin were both missing, only edtPassword
      // would be reported.
      id = R.id.edtMobile;
      EditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.tvByAuthCode;
      TextView tvByAuthCode = rootView.findViewById(id);
      if (tvByAuthCode == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a view whose root is another
      // type throws ClassCastException.
      return new FragmentLoginAccountBinding((LinearLayout) rootView, edtMobile, edtPassword,
          tvByAuthCode, tvForget, tvLogin);
    }
    // The id is turned into its resource name so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
