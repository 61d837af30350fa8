/*
 * Lists withdrawal applications grouped by month. Each outer row shows a month label and a nested
 * list of that month's entries with amount, time and a colored status. The selected month is
 * stored on the presenter. Picking a month from the header date view or from any row's date stores
 * it as yyyy-MM and calls refreshData(true). The data listener shows the header date view only
 * when the loaded list is null or empty, so the month picker stays reachable when there are no
 * rows to tap.
 */
package com.branelix.mine.view;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.list.adapter.CommonAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.list.group.IListAdapter;
import com.branelix.base.list.group.SmartListHelper;
import com.branelix.base.loading.PageBuilder;
import com.branelix.base.loading.SimpleLoadPage;
import com.branelix.mine.R;
import com.branelix.mine.databinding.ActivityWithdrawApplyHistoryBinding;
import com.branelix.mine.model.bean.WithdrawApplyInfo;
import com.branelix.mine.presenter.WithdrawApplyHistoryPresenter;
import com.branelix.widget.dialog.DateSelectorDialog;
import com.branelix.widget.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawApplyHistoryActivity extends BaseMvpActivity<ActivityWithdrawApplyHistoryBinding, WithdrawApplyHistoryPresenter>
        implements IListAdapter<WithdrawApplyInfo> {

    /**
     * Assigned once in initView and used by both month-picker callbacks to reload.
     */
    private SmartListHelper<WithdrawApplyInfo> listHelper;

    @Override
    protected void initView() {
        listHelper = new SmartListHelper<WithdrawApplyInfo>(this)
                .with(mBinding.listViewGroup)
                .setLoadingAndRetryPage((retryView, listener) -> new SimpleLoadPage(retryView,
                        new PageBuilder()
                                .setOnReloadListener(listener)
                                .setEmptyRes(R.drawable.icon_empty_msg)
                                .setEmptyText("暂无申请历史")))
                .setLayoutManager(new LinearLayoutManager(this))
                .setListPresenter(getPresenter())
                .setAdapter(this)
                .setDataListener(infoList -> {
                    // A null or empty list shows the header date view and any other list hides it,
                    // because each month row then has its own date label. The text is reset from
                    // the presenter's month on every data callback.
                    mBinding.tvDate.setVisibility(infoList != null && !infoList.isEmpty() ? View.GONE : View.VISIBLE);
                    mBinding.tvDate.setText(getPresenter().getMonth());
                })
                .create();

        // The day picker is hidden, so only a year and month are chosen; they are formatted with
        // the pattern yyyy-MM.
        clickView(mBinding.tvDate).subscribe((unit) -> new DateSelectorDialog.Builder()
                .setDayPickerVisible(false)
                .setOnDateSelectedListener((picker, date) -> {
                    getPresenter().setMonth(TimeUtils.date2String(date, "yyyy-MM"));
                    // The month is stored on the presenter before refreshData(true) is called, and
                    // the header text is then read back from the presenter.
                    listHelper.refreshData(true);
                    mBinding.tvDate.setText(getPresenter().getMonth());
                })
                .show(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {

    }

    @Override
    public RecyclerView.Adapter<?> getAdapter(List<WithdrawApplyInfo> pageList) {
        // Outer row adapter: one item_apply_date row per month group.
        return new CommonAdapter<WithdrawApplyInfo>(this, R.layout.item_apply_date, pageList) {
            @Override
            protected void convert(ViewHolder holder, WithdrawApplyInfo applyInfo, int pos) {
                holder.setText(R.id.tvDate, applyInfo.month);
                // Each row's date opens the same month picker as the header and reloads the list,
                // but it does not set the header text itself.
                holder.setOnClickListener(R.id.tvDate, v -> new DateSelectorDialog.Builder()
                        .setDayPickerVisible(false)
                        .setOnDateSelectedListener((picker, date) -> {
                            getPresenter().setMonth(TimeUtils.date2String(date, "yyyy-MM"));
                            listHelper.refreshData(true);
                        })
                        .show(getSupportFragmentManager()));

                // A null monthData is replaced by an empty list stored on the item, so the nested
                // adapter always gets a list and later binds reuse it.
                if (applyInfo.monthData == null) {
                    applyInfo.monthData = new ArrayList<>();
                }

                // The nested list gets a new layout manager and adapter on every bind, so a
                // recycled row never keeps the previous month's entries.
                RecyclerView detailList = holder.getView(R.id.rvDetail);
                detailList.setLayoutManager(new LinearLayoutManager(mContext));
                detailList.setAdapter(new CommonAdapter<WithdrawApplyInfo.Detail>(mContext, R.layout.item_apply_detail, applyInfo.monthData) {
                    @Override
                    protected void convert(ViewHolder holder, WithdrawApplyInfo.Detail detail, int pos) {
                        // The amount is shown after a "¥ " prefix.
                        holder.setText(R.id.tvAmount, String.format("¥ %s", FormatUtils.double2String(detail.fundsAmount)));
                        holder.setText(R.id.tvTime, detail.createTime);
                        holder.setText(R.id.tvStatus, detail.getStatusStr());

                        // Status colors: null and 2 keep #9D9D9D, 1 uses #4B6CFF, and any other
                        // value uses #FF5E5E.
                        String color = "#9D9D9D";
                        if (detail.status != null) {
                            switch (detail.status) {
                                case 1:
                                    color = "#4B6CFF";
                                    break;
                                case 2:
                                    break;
                                default:
                                    color = "#FF5E5E";
                                    break;
                            }
                        }
                        holder.setTextColor(R.id.tvStatus, Color.parseColor(color));
                    }
                }) ;
            }
        };
    }
}
