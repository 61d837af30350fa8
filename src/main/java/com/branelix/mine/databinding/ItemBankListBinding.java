/*
 * Gives typed access to item_bank_list, a ConstraintLayout root with three TextViews held in final
 * fields. Both inflate overloads end in bind. bind looks up tvBankName, tvCardNumber and
 * tvCardType in turn. It returns an instance only when all three exist, and otherwise throws,
 * naming the first missing ID.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

public final class ItemBankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  private ItemBankListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBankName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.tvBankName = tvBankName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
  }

  /**
   * Returns the view that was passed to bind, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container. A later addView
   * call without parameters gives it that container's defaults.
   */
  @NonNull
  public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only decides which ID the error names when several are missing. For example,
    // with tvCardNumber and tvCardType both absent, the message names tvCardNumber.
    missingId: {
      id = R.id.tvBankName;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = (TextView) rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = (TextView) rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      return new ItemBankListBinding((ConstraintLayout) rootView, tvBankName, tvCardNumber,
          tvCardType);
    }
    // The id still holds the failed lookup's ID here, and getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
