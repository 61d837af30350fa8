/*
 * Bottom-anchored dialog that lets the user pick either one month or a start and end day from a
 * single date picker, then hands the choice to a listener. onViewCreated bounds the picker and
 * wires the mode switch, the start and end slots and the picker callback, which all write into the
 * shared month, startDay and endDay fields. The confirm button validates those fields, calls
 * byMonth or byDay, and only then dismisses. The mode listener is registered before month mode is
 * checked, so the fields start out filled from the picker's current date.
 */
package com.branelix.waybill.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.TimeUtils;
import com.branelix.base.base.BaseDialog;
import com.branelix.base.utils.TOAST;
import com.branelix.waybill.R;
import com.branelix.waybill.databinding.DialogTimePublishBinding;

import java.util.Calendar;

public class PublishTimeDialog extends BaseDialog<DialogTimePublishBinding> {
    /**
     * Set only through show(); while it is null, confirm does nothing and the dialog stays open.
     */
    private OnTimeSelectListener selectListener;
    /**
     * month holds "yyyy-MM"; startDay and endDay hold "yyyy-MM-dd", all produced by
     * TimeUtils.date2String from the picker.
     */
    private String month;//按月选的时间
    private String startDay;
    private String endDay;

    /**
     * byMonth gets a "yyyy-MM" string; byDay gets two "yyyy-MM-dd" strings, with the start not
     * after the end and at most 14 days apart.
     */
    public interface OnTimeSelectListener {
        void byMonth(String month);

        void byDay(String startDay, String endDay);
    }

    /**
     * The listener is set on the instance rather than in arguments, so it can't survive a
     * recreation; a recreated dialog closes (closesWhenRecreated).
     */
    public static void show(FragmentManager manager, OnTimeSelectListener selectListener) {
        PublishTimeDialog dialog = new PublishTimeDialog();
        dialog.selectListener = selectListener;
        dialog.show(manager, PublishTimeDialog.class.getSimpleName());
    }

    @Override
    protected boolean closesWhenRecreated() {
        // The listener is not restored.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.datePicker.setVisibleItemCount(4);
        mBinding.datePicker.setAtmospheric(false);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2020);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mBinding.datePicker.setMinDate(calendar.getTime());
        // Reuses the same Calendar reset to the current instant, so the picker's upper bound is
        // today and no future date can be chosen.
        calendar.setTimeInMillis(System.currentTimeMillis());
        mBinding.datePicker.setMaxDate(calendar.getTime());

        clickView(mBinding.tvCancel).subscribe(unit -> dismiss());

        clickView(mBinding.tvSure).subscribe(unit -> {
            if (selectListener != null) {
                if (mBinding.rbByDay.isChecked()) {
                    if (TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
                        TOAST.showShort("请选择时间");
                        return;
                    }
                    // Both strings are parsed with the same pattern, so the difference is the day
                    // gap in milliseconds; a negative value means the end precedes the start.
                    long spanMillis = TimeUtils.string2Millis(endDay, "yyyy-MM-dd") - TimeUtils.string2Millis(startDay, "yyyy-MM-dd");
                    if (spanMillis < 0) {
                        TOAST.showShort("结束时间不能早于开始时间");
                        return;
                    }
                    // 1000*60*60*24*14 = 1,209,600,000 ms, which fits in an int. A start on the
                    // 1st and an end on the 15th gives exactly that and passes, while an end on
                    // the 16th exceeds it and is rejected.
                    if (spanMillis > 1000 * 60 * 60 * 24 * 14) {
                        TOAST.showShort("查询时间不能超过15天");
                        return;
                    }
                    selectListener.byDay(startDay, endDay);
                } else {
                    if (TextUtils.isEmpty(month)) {
                        TOAST.showShort("请选择时间");
                        return;
                    }
                    selectListener.byMonth(month);
                }
                // Reached only after the listener is called; every failed check above returns
                // early and leaves the dialog open.
                dismiss();
            }
        });

        // Switching mode shows the matching layout, hides the picker's day column outside day
        // mode, and resets all three fields to the picker's current date, so earlier choices are
        // discarded.
        mBinding.groupMethod.setOnCheckedChangeListener((group, checkedId) -> {
            mBinding.layoutByDay.setVisibility(checkedId == R.id.rbByDay ? View.VISIBLE : View.GONE);
            mBinding.layoutByMonth.setVisibility(checkedId == R.id.rbByMonth ? View.VISIBLE : View.GONE);
            mBinding.datePicker.setDayPickerVisible(checkedId == R.id.rbByDay);
            // Preselecting the start slot makes the next picker change edit the start day.
            if (checkedId == R.id.rbByDay) {
                mBinding.layoutStart.setSelected(true);
                mBinding.layoutEnd.setSelected(false);
            }
            month = TimeUtils.date2String(mBinding.datePicker.getCurrentDate(), "yyyy-MM");
            startDay = TimeUtils.date2String(mBinding.datePicker.getCurrentDate(), "yyyy-MM-dd");
            endDay = TimeUtils.date2String(mBinding.datePicker.getCurrentDate(), "yyyy-MM-dd");
            mBinding.tvTime.setText(month);
            mBinding.tvTimeStart.setText(startDay);
            mBinding.tvTimeEnd.setText(endDay);
        });
        // Because the listener above is already registered, this check (when it changes the
        // group's selection) runs it once and fills month, startDay and endDay; without them,
        // confirm would only show the "select a time" toast.
        mBinding.rbByMonth.setChecked(true);
        // Tapping a slot selects it and immediately copies the picker's current date into it, even
        // if the picker is not touched afterwards.
        clickView(mBinding.layoutStart).subscribe(unit -> {
            mBinding.layoutStart.setSelected(true);
            mBinding.layoutEnd.setSelected(false);
            startDay = TimeUtils.date2String(mBinding.datePicker.getCurrentDate(), "yyyy-MM-dd");
            mBinding.tvTimeStart.setText(startDay);
        });
        clickView(mBinding.layoutEnd).subscribe(unit -> {
            mBinding.layoutStart.setSelected(false);
            mBinding.layoutEnd.setSelected(true);
            endDay = TimeUtils.date2String(mBinding.datePicker.getCurrentDate(), "yyyy-MM-dd");
            mBinding.tvTimeEnd.setText(endDay);
        });

        // In month mode only month changes. In day mode the date goes to whichever text view is
        // selected, and it is dropped if neither is. That selected state comes from layoutStart
        // and layoutEnd, because ViewGroup.setSelected passes the state down to child views.
        mBinding.datePicker.setOnDateSelectedListener((picker, date) -> {
            if (mBinding.rbByMonth.isChecked()) {
                month = TimeUtils.date2String(date, "yyyy-MM");
                mBinding.tvTime.setText(month);
            } else {
                if (mBinding.tvTimeStart.isSelected()) {
                    startDay = TimeUtils.date2String(date, "yyyy-MM-dd");
                    mBinding.tvTimeStart.setText(startDay);
                } else if (mBinding.tvTimeEnd.isSelected()) {
                    endDay = TimeUtils.date2String(date, "yyyy-MM-dd");
                    mBinding.tvTimeEnd.setText(endDay);
                }
            }
        });
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Stretches the window to full width and docks it at the bottom edge, with the slide
        // animation style applied to its show and hide.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.Anim_bottom2Top);
    }
}
