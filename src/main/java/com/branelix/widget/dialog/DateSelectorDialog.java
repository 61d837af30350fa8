/*
 * Shows a full-width date wheel pinned to the bottom of the screen and reports the chosen date to
 * a listener. A Builder collects the initial date, the upper and lower bounds, the day-column flag
 * and the listener. Builder.show creates the dialog around that Builder, and onViewCreated copies
 * its values into the picker and wires the two buttons. Confirm passes the picker and its current
 * date to the listener and then closes the dialog, while cancel only closes it.
 */
package com.branelix.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.branelix.base.base.BaseDialog;
import com.branelix.selector.time.WheelDatePicker;
import com.branelix.widget.R;
import com.branelix.widget.databinding.DialogSelectorDateBinding;

import java.util.Date;

/**
 * Bottom-sheet date picker. Configuration lives in the Builder, which is held by reference, so the
 * dialog is shown only through Builder.show.
 */
public class DateSelectorDialog extends BaseDialog<DialogSelectorDateBinding> {
    /**
     * Read in onViewCreated and again inside the confirm handler. It is null only for an instance
     * made by the no-argument constructor.
     */
    private final Builder builder;

    private DateSelectorDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * For the fragment manager, which recreates the dialog after a rotation or a process restore;
     * the Builder is gone then and the dialog closes (closesWhenRecreated).
     */
    public DateSelectorDialog() {
        this(null);
    }

    @Override
    protected boolean closesWhenRecreated() {
        // The Builder's bounds and listener are not restored.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The day column is shown unless the Builder turned it off, because dayPickerVisible
        // starts as true.
        mBinding.datePicker.setDayPickerVisible(builder.isDayPickerVisible());
        // The initial date and each bound are applied only when set, so a value left null keeps
        // the picker's own setting.
        if (builder.getDefaultDate() != null) {
            mBinding.datePicker.setSelectedTime(builder.getDefaultDate());
        }
        if (builder.getMaxDate() != null) {
            mBinding.datePicker.setMaxDate(builder.getMaxDate());
        }
        if (builder.getMinDate() != null) {
            mBinding.datePicker.setMinDate(builder.getMinDate());
        }

        // Cancel closes the dialog without calling the listener.
        clickView(mBinding.tvCancel).subscribe(unit -> dismiss());
        // The listener is fetched from the Builder at tap time, so one set on the same Builder
        // after show but before the tap is still called.
        clickView(mBinding.tvSure).subscribe(unit -> {
            if (builder.getOnDateSelectedListener() != null) {
                // The date passed on is the wheel's position at the moment of the tap, which may
                // differ from the default date.
                builder.getOnDateSelectedListener().onDateSelected(mBinding.datePicker, mBinding.datePicker.getCurrentDate());
            }
            dismiss();
        });
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        window.setWindowAnimations(R.style.Anim_bottom2Top);
    }

    /**
     * Every setter returns this same Builder so calls can be chained. The getters return the
     * stored values, which stay null for any date or listener never set.
     */
    public static class Builder {
        private Date defaultDate;
        private Date maxDate;
        private Date minDate;
        /**
         * Defaults to true, so the day column is shown unless setDayPickerVisible(false) is
         * called.
         */
        private boolean dayPickerVisible = true;

        private WheelDatePicker.OnDateSelectedListener onDateSelectedListener;

        public Date getDefaultDate() {
            return defaultDate;
        }

        public Date getMaxDate() {
            return maxDate;
        }

        public Date getMinDate() {
            return minDate;
        }

        public WheelDatePicker.OnDateSelectedListener getOnDateSelectedListener() {
            return onDateSelectedListener;
        }

        public boolean isDayPickerVisible() {
            return dayPickerVisible;
        }

        public Builder setDayPickerVisible(boolean dayPickerVisible) {
            this.dayPickerVisible = dayPickerVisible;
            return this;
        }

        public Builder setDefaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setOnDateSelectedListener(WheelDatePicker.OnDateSelectedListener onDateSelectedListener) {
            this.onDateSelectedListener = onDateSelectedListener;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this Builder and is tagged in the given
         * manager with the dialog class's simple name.
         */
        public void show(FragmentManager manager) {
            new DateSelectorDialog(this).show(manager, DateSelectorDialog.class.getSimpleName());
        }
    }
}
