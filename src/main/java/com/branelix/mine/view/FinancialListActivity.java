/*
 * Shows a month-filtered, paged list of financial records. SmartListHelper loads pages through
 * FinancialListPresenter.getListData, and this activity, acting as the IListAdapter, supplies an
 * adapter that renders each month group with its income and spending totals above a nested list of
 * entries. Picking a month, from the header tvDate or from a row's date label, stores the
 * "yyyy-MM" string in the presenter, shows it, and refreshes the list so the next request uses
 * that month. Tapping a nested entry opens FinancialDetailActivity for that entry's dfundsId.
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
import com.branelix.base.utils.LaunchUtil;
import com.branelix.mine.R;
import com.branelix.mine.databinding.ActivityFinancialListBinding;
import com.branelix.mine.model.bean.FinancialDetail;
import com.branelix.mine.model.bean.FinancialItem;
import com.branelix.widget.dialog.DateSelectorDialog;
import com.branelix.widget.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FinancialListActivity extends BaseMvpActivity<ActivityFinancialListBinding, FinancialListPresenter> implements IListAdapter<FinancialItem> {

    /**
     * Built in initView. The date-picker callbacks in both initView and getAdapter call
     * refreshData on it, so they depend on initView having run first.
     */
    private SmartListHelper<FinancialItem> listHelper;

    @Override
    public RecyclerView.Adapter<?> getAdapter(List<FinancialItem> list) {
        // Outer adapter, with one item_financial_detail_date row per FinancialItem, each holding
        // its own nested RecyclerView.
        return new CommonAdapter<FinancialItem>(this, R.layout.item_financial_detail_date, list) {
            @Override
            protected void convert(ViewHolder holder, FinancialItem item, int position) {
                holder.setText(R.id.tvDate,item.month);
                // Both totals go through FormatUtils.double2String and are placed after the
                // currency sign in the Chinese income and spending labels.
                holder.setText(R.id.tvIncome, String.format("收入¥%s", FormatUtils.double2String(item.incom)));
                holder.setText(R.id.tvSpending, String.format("支出¥%s", FormatUtils.double2String(item.payout)));
                // The row's date label opens the same month-only picker as the header, capped at
                // the current date. The chosen month replaces the presenter's month and reloads
                // every row, not only this one.
                holder.setOnClickListener(R.id.tvDate, v -> new DateSelectorDialog.Builder()
                        .setDayPickerVisible(false)
                        .setMaxDate(TimeUtils.getNowDate())
                        .setOnDateSelectedListener((picker, date) -> {
                            String dateStr = TimeUtils.date2String(date, "yyyy-MM");
                            getPresenter().setMonth(dateStr);
                            mBinding.tvDate.setText(dateStr);
                            listHelper.refreshData(true);
                        }).show(getSupportFragmentManager()));
                // Gives the nested adapter a non-null list. Note that this writes the empty list
                // back into the item itself.
                if (item.fundsInfoRESList == null) {
                    item.fundsInfoRESList = new ArrayList<>();
                }
                RecyclerView recyclerView = holder.getView(R.id.rvDetail);
                // A new layout manager and adapter are set on every bind, so a recycled row always
                // shows the current item's entries and never the previous ones.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new CommonAdapter<FinancialDetail>(mContext,R.layout.item_financial_detail,item.fundsInfoRESList) {
                    @Override
                    protected void convert(ViewHolder holder, FinancialDetail item, int position) {
                        // objectType: 1 transfer, 2 recharge, otherwise withdraw
                        holder.setImageResource(R.id.ivLogo,item.objectType == null ? 0 : item.objectType==1 ? R.drawable.icon_bill_type_tran : item.objectType == 2 ? R.drawable.icon_bill_type_recharge : R.drawable.icon_bill_type_withdraw);
                        holder.setText(R.id.tvTitle,item.getObjectTypeStr());
                        holder.setText(R.id.tvTime,item.createTime);
                        // The amount text is the sign text from getFundsTypeStr followed directly
                        // by the formatted fundsAmount.
                        holder.setText(R.id.tvAmount,String.format("%s%s",item.getFundsTypeStr(),FormatUtils.double2String(item.fundsAmount)));
                        // Only fundsType 1 gets gray text. A null fundsType or any other value
                        // gets red.
                        holder.setTextColor(R.id.tvAmount, Color.parseColor(item.fundsType !=null && item.fundsType == 1 ? "#6E6E6E" : "#FF5E5E"));
                        // Each entry opens its own detail screen, passing the bundle that
                        // FinancialDetailActivity builds from dfundsId.
                        holder.getConvertView().setOnClickListener(v -> LaunchUtil.start(FinancialListActivity.this,FinancialDetailActivity.class,FinancialDetailActivity.buildBundle(item.dfundsId)));
                    }
                });
            }
        };
    }

    @Override
    protected void initView() {
        // The empty state shows icon_empty_msg with "暂无明细", and the load page receives the
        // helper's reload listener so retry can refetch. The data listener is given each loaded
        // list.
        listHelper = new SmartListHelper<FinancialItem>(this)
                .with(mBinding.listViewGroup)
                .setLayoutManager(new LinearLayoutManager(this))
                .setLoadingAndRetryPage((view,listener) ->
                        new SimpleLoadPage(view,new PageBuilder()
                        .setOnReloadListener(listener)
                        .setEmptyRes(R.drawable.icon_empty_msg)
                        .setEmptyText("暂无明细")))
                .setAdapter(this)
                .setListPresenter(getPresenter())
                .setDataListener(list -> {
                    // the standalone title row is only shown when the list is empty
                    mBinding.layoutTitle.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                    // Re-syncs the header with the presenter's month after data arrives. On the
                    // first load this shows the current month, because the presenter starts with
                    // it.
                    mBinding.tvDate.setText(getPresenter().getMonth());
                })
                .create();

        // Header picker: month only and no later than now, following the same flow as the row date
        // label.
        clickView(mBinding.tvDate).subscribe(o -> {
            new DateSelectorDialog.Builder()
                    .setDayPickerVisible(false)
                    .setMaxDate(TimeUtils.getNowDate())
                    .setOnDateSelectedListener((picker, date) -> {
                        String dateStr = TimeUtils.date2String(date, "yyyy-MM");
                        getPresenter().setMonth(dateStr);
                        mBinding.tvDate.setText(dateStr);
                        // Reloads the list so getListData runs again and reads the month just set.
                        listHelper.refreshData(true);
                    }).show(getSupportFragmentManager());
        });
    }

    @Override
    protected void initData() {
        
    }
}
