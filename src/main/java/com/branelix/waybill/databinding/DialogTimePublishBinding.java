/*
 * Binds the time-publish dialog layout. Its LinearLayout root holds a wheel date picker, a radio
 * group with by-day and by-month buttons and their containers, and start, end and time rows with
 * their text views. It also holds a label and cancel and confirm texts. Both inflate overloads end
 * in bind, which looks up the fifteen children one after another in constructor-parameter order
 * and throws on the first missing one. Only fully resolved bindings are returned, so callers can
 * use any field without null checks.
 */
package com.branelix.waybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.selector.time.WheelDatePicker;
import com.branelix.waybill.R;

public final class DialogTimePublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * WheelDatePicker comes from the com.branelix.selector.time package, not from the platform.
   */
  @NonNull
  public final WheelDatePicker datePicker;

  /**
   * rbByDay and rbByMonth are bound as their own fields as well, so callers can query them
   * directly or read the group's checked id; the binding itself sets no selection.
   */
  @NonNull
  public final RadioGroup groupMethod;

  @NonNull
  public final TextView labelzhi;

  /**
   * layoutByDay and layoutByMonth are bound independently of the radio buttons; nothing here ties
   * their visibility to the selected option.
   */
  @NonNull
  public final LinearLayout layoutByDay;

  @NonNull
  public final LinearLayout layoutByMonth;

  @NonNull
  public final LinearLayout layoutEnd;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RadioButton rbByDay;

  @NonNull
  public final RadioButton rbByMonth;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Parameter order must match the argument order in bind, since most parameters share the types
   * TextView or LinearLayout and a swap would compile but bind the wrong views.
   */
  private DialogTimePublishBinding(@NonNull LinearLayout rootView,
      @NonNull WheelDatePicker datePicker, @NonNull RadioGroup groupMethod,
      @NonNull TextView labelzhi, @NonNull LinearLayout layoutByDay,
      @NonNull LinearLayout layoutByMonth, @NonNull LinearLayout layoutEnd,
      @NonNull LinearLayout layoutStart, @NonNull LinearLayout layoutTime,
      @NonNull RadioButton rbByDay, @NonNull RadioButton rbByMonth, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTime, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.groupMethod = groupMethod;
    this.labelzhi = labelzhi;
    this.layoutByDay = layoutByDay;
    this.layoutByMonth = layoutByMonth;
    this.layoutEnd = layoutEnd;
    this.layoutStart = layoutStart;
    this.layoutTime = layoutTime;
    this.rbByDay = rbByDay;
    this.rbByMonth = rbByMonth;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind sees the layout's own root; attaching, when asked
    // for, is done by the explicit addView.
    View root = inflater.inflate(R.layout.dialog_time_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any of the fifteen null checks jump straight to the error path with
    // id set to the id that failed; for example, a layout lacking tvTimeEnd passes the thirteen
    // lookups before it and reports tvTimeEnd.
    missingId: {
      id = R.id.datePicker;
      WheelDatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.groupMethod;
      RadioGroup groupMethod = rootView.findViewById(id);
      if (groupMethod == null) {
        break missingId;
      }

      id = R.id.labelzhi;
      TextView labelzhi = rootView.findViewById(id);
      if (labelzhi == null) {
        break missingId;
      }

      id = R.id.layoutByDay;
      LinearLayout layoutByDay = rootView.findViewById(id);
      if (layoutByDay == null) {
        break missingId;
      }

      id = R.id.layoutByMonth;
      LinearLayout layoutByMonth = rootView.findViewById(id);
      if (layoutByMonth == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      LinearLayout layoutEnd = rootView.findViewById(id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      LinearLayout layoutStart = rootView.findViewById(id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.rbByDay;
      RadioButton rbByDay = rootView.findViewById(id);
      if (rbByDay == null) {
        break missingId;
      }

      id = R.id.rbByMonth;
      RadioButton rbByMonth = rootView.findViewById(id);
      if (rbByMonth == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextView tvTimeEnd = rootView.findViewById(id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      TextView tvTimeStart = rootView.findViewById(id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the other fifteen references are already typed by
      // their lookups.
      return new DialogTimePublishBinding((LinearLayout) rootView, datePicker, groupMethod,
          labelzhi, layoutByDay, layoutByMonth, layoutEnd, layoutStart, layoutTime, rbByDay,
          rbByMonth, tvCancel, tvSure, tvTime, tvTimeEnd, tvTimeStart);
    }
    // Skipped whenever every lookup succeeds, because the block returns; the thrown
    // NullPointerException carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
