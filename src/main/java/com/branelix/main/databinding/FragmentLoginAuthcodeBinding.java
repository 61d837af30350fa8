/*
 * Provides typed references to the fragment_login_authcode layout: a LinearLayout root with a code
 * field and a mobile field plus three text views. inflate creates the view tree unattached, adds
 * it to the parent only on request and hands it to bind. bind resolves each id in turn and throws
 * a NullPointerException naming the first view it cannot find.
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

public final class FragmentLoginAuthcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText edtAuthCode;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final TextView tvByAccount;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  private FragmentLoginAuthcodeBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText edtAuthCode, @NonNull EditText edtMobile, @NonNull TextView tvByAccount,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin) {
    this.rootLayout = rootLayout;
    this.edtAuthCode = edtAuthCode;
    this.edtMobile = edtMobile;
    this.tvByAccount = tvByAccount;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLoginAuthcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from its XML attributes at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAuthcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to the parent stays a separate, optional step;
    // the parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_login_authcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAuthcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: edtAuthCode is tried first,
      // tvLogin last.
      id = R.id.edtAuthCode;
      EditText edtAuthCode = rootView.findViewById(id);
      if (edtAuthCode == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.tvByAccount;
      TextView tvByAccount = rootView.findViewById(id);
      if (tvByAccount == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null; the root itself must be a
      // LinearLayout for the cast to succeed.
      return new FragmentLoginAuthcodeBinding((LinearLayout) rootView, edtAuthCode, edtMobile,
          tvByAccount, tvGetCode, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
