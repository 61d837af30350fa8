/*
 * Wraps the views of the activity_feedback layout in typed final fields. Either inflate overload
 * builds the layout and hands its root to bind, which resolves the edit box and the two text views
 * by id. bind then either returns a new binding or throws naming the first id it could not find.
 * The constructor is private, so bind is the only way to get an instance.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtQuestion;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText edtQuestion,
      @NonNull TextView tvCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtQuestion = edtQuestion;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false holds
    // off attaching so that it happens only below, and only when asked.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.edtQuestion;
      EditText edtQuestion = rootView.findViewById(id);
      if (edtQuestion == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast holds only if the root passed in is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edtQuestion, tvCount, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
