/*
 * Shows one filtered page of waybills in a refreshable list and offers each row's status action. A
 * parent fragment creates it through newInstance, and getExtraData passes the optional status on
 * to the presenter. SmartListHelper is built in initView and gets its data through the presenter
 * and its adapter from getAdapter. Filters reach the presenter in three ways: the search key
 * shared through the parent fragment's ViewModel, searchByDay or searchByMonth, and a RefreshEvent
 * on EventBus. Each ends in listHelper.refreshData, so initView must have run before any of them
 * fire.
 */
package com.branelix.waybill.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.branelix.base.base.BaseMvpFragment;
import com.branelix.base.list.adapter.CommonAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.list.group.IListAdapter;
import com.branelix.base.list.group.SmartListHelper;
import com.branelix.base.loading.PageBuilder;
import com.branelix.base.loading.SimpleLoadPage;
import com.branelix.base.utils.ClipboardUtil;
import com.branelix.base.utils.DimensionUtil;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.model.model.bean.WaybillDetail;
import com.branelix.waybill.R;
import com.branelix.waybill.databinding.FragmentWaybillListBinding;
import com.branelix.waybill.presenter.WayBillListPresenter;
import com.branelix.waybill.widget.WaybillEmptyCallback;
import com.branelix.widget.ForResultHelper;
import com.branelix.widget.bean.RefreshEvent;
import com.branelix.widget.bean.SearchKey;
import com.branelix.widget.dialog.AskDialog;
import com.branelix.widget.utils.FormatUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillListFragment extends BaseMvpFragment<FragmentWaybillListBinding, WayBillListPresenter> implements
        IListAdapter<WaybillDetail> {

    /**
     * Assigned in initView and null before that, which is why onRefreshEvent checks it.
     */
    private SmartListHelper<WaybillDetail> listHelper;

    /**
     * A null status stores no arguments at all rather than a 0 entry; the null check in the
     * loading page relies on the presenter's status staying unset in that case.
     */
    public static WaybillListFragment newInstance(Integer tranStatus) {
        WaybillListFragment fragment = new WaybillListFragment();
        if (tranStatus != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("tranStatus", tranStatus);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public RecyclerView.Adapter<?> getAdapter(List<WaybillDetail> rows) {
        return new CommonAdapter<WaybillDetail>(requireContext(), R.layout.item_waybill_list, rows) {
            @Override
            protected void convert(ViewHolder holder, WaybillDetail waybill, int position) {
                holder.setText(R.id.tvTranCode, waybill.tranCode);
                // Tapping the code copies it to the clipboard and confirms with a short toast.
                holder.setOnClickListener(R.id.tvTranCode, view -> {
                    ClipboardUtil.copyText(waybill.tranCode);
                    TOAST.showShort(getString(R.string.warning_copy_text));
                });
                holder.setText(R.id.tvTranStatus, waybill.getTranStatusStr());
                String starAddress = String.format("%s  %s", waybill.starCityStr, waybill.starAreaStr);
                String endAddress = String.format("%s  %s", waybill.endCityStr, waybill.endAreaStr);
                holder.setText(R.id.tvAddressStart, starAddress);
                holder.setText(R.id.tvAddressEnd, endAddress);
                // The pieces are joined with " | ": total distance, then quantity with its unit,
                // then goods type followed by description. Measure 1 shows weight through
                // double2String, and any other measure shows volume through string2Price.
                String describe = "全程" + FormatUtils.double2String(waybill.allDistance) + "公里" + " | " +
                        (waybill.measure == 1 ? FormatUtils.double2String(waybill.weight) : FormatUtils.string2Price(waybill.volume))
                        + waybill.getMeasureStr() + " | " +
                        waybill.goodsTypeStr + waybill.goodsDescription;
                holder.setText(R.id.tvGoodsDescribe, describe);
                // null2Length0 turns a missing name, phone or plate into an empty string rather
                // than the word null; with all three missing, the line is just two spaces.
                String carrierDetail = String.format("%s %s %s", StringUtils.null2Length0(waybill.driverName),
                        StringUtils.null2Length0(waybill.driverPhone), StringUtils.null2Length0(waybill.carNum));
                holder.setText(R.id.tvCarrierDetail, carrierDetail);
                holder.setText(R.id.tvAmount, FormatUtils.double2String(waybill.totalTranAmount));
                // Accept is offered only for status 1 with a tranType other than 2. Status 1 with
                // tranType null shows it, and status 1 with tranType 2 hides it. The null test
                // comes first, so a null tranType is never compared with 2.
                holder.setVisible(R.id.tvTake, waybill.tranStatus == 1 && (waybill.tranType == null || waybill.tranType != 2));
                // The confirmation dialog stands between the tap and the request; only its right
                // button calls updateTake with the waybill id.
                holder.setOnClickListener(R.id.tvTake, view -> new AskDialog.Builder().setContent("是否确认接单")
                        .setLeftText("取消").setRightText("确认")
                        .setOnRightClickListener(view1 -> getPresenter().updateTake(waybill.tranId))
                        .show(getChildFragmentManager()));
                // Statuses 2, 3 and 4 each show a different button, so the four visibility checks
                // never show two buttons at once.
                holder.setVisible(R.id.tvSureLoading, waybill.tranStatus == 2);
                // The screen is started for a result, and a returned intent posts a RefreshEvent,
                // so every RefreshEvent subscriber reloads, including onRefreshEvent here.
                // bindLifecycle ties the subscription to this fragment's lifecycle.
                holder.setOnClickListener(R.id.tvSureLoading, view -> ForResultHelper.start(getChildFragmentManager(),
                        ConfirmLoadActivity.class, ConfirmLoadActivity.buildBundle(waybill))
                        .as(bindLifecycle())
                        .subscribe(intent -> EventBus.getDefault().post(new RefreshEvent())));
                holder.setVisible(R.id.tvSureUnLoading, waybill.tranStatus == 3);
                holder.setOnClickListener(R.id.tvSureUnLoading, view -> ForResultHelper.start(getChildFragmentManager(),
                        ConfirmUnLoadActivity.class, ConfirmUnLoadActivity.buildBundle(waybill))
                        .as(bindLifecycle())
                        .subscribe(intent -> EventBus.getDefault().post(new RefreshEvent())));
                holder.setVisible(R.id.tvUploadReceipt, waybill.tranStatus == 4);
                holder.setOnClickListener(R.id.tvUploadReceipt, view -> ForResultHelper.start(getChildFragmentManager(),
 ConfirmUnLoadActivity.class, ConfirmUnLoadActivity.buildBundle(waybill))
                        .as(bindLifecycle())
                        .subscribe(intent -> EventBus.getDefault().post(new RefreshEvent())));
                // A tap on the row outside its buttons opens the detail screen, keyed by tranCode.
                holder.getConvertView().setOnClickListener(view -> LaunchUtil.start(requireActivity(),
                        WaybillDetailActivity.class,
                        WaybillDetailActivity.buildBundle(waybill.tranCode)));
            }
        };
    }

    @Override
    protected void getExtraData(Bundle bundle) {
        if (bundle != null) {
            int tranStatus = bundle.getInt("tranStatus", 0);
            getPresenter().setTranStatus(tranStatus);
        }
    }

    @Override
    protected void initData() {
        ViewModelProvider provider = new ViewModelProvider(requireParentFragment());
        SearchKey searchKey = provider.get(SearchKey.class);
        searchKey.getLiveData().observe(this, s -> {
            getPresenter().setTranCode(s);
            listHelper.refreshData(true);
        });
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        listHelper = new SmartListHelper<WaybillDetail>(this)
                .with(mBinding.listViewGroup)
                .setLayoutManager(new LinearLayoutManager(requireContext()))
                .setLoadingAndRetryPage((view, listener) -> {
                    PageBuilder builder = new PageBuilder()
                            .setEmptyRes(R.drawable.icon_empty_msg)
                            .setOnReloadListener(listener)
                            .setEmptyText("暂无相关运单");
                    // Only a list created without a status gets the extra empty-state callback.
                    if (getPresenter().getTranStatus() == null) {
                        builder.setEmptyCallback(new WaybillEmptyCallback());
                    }
                    return new SimpleLoadPage(view, builder);
                })
                .setItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                               @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // The first row gets 10dp above it and every row gets 10dp below it, so
                        // rows sit 10dp apart with a 10dp margin at both ends of the list.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = DimensionUtil.dp2px(10);
                        }
                        outRect.bottom = DimensionUtil.dp2px(10);
                    }
                })
                .setAdapter(this::getAdapter)
                .setListPresenter(mPresenter)
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the refresh on the main thread even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (listHelper != null) {
            listHelper.refreshData(false);
        }
    }

    /**
     * The day range and the month exclude each other: this clears the month and searchByMonth
     * clears the range, so the presenter holds only one date filter.
     */
    public void searchByDay(String startDay, String endDay) {
        getPresenter().setCreateTimeDayStart(startDay);
        getPresenter().setCreateTimeDayEnd(endDay);
        getPresenter().setCreateTimeMonth(null);
        listHelper.refreshData(true);
    }

    public void searchByMonth(String month) {
        getPresenter().setCreateTimeDayStart(null);
        getPresenter().setCreateTimeDayEnd(null);
        getPresenter().setCreateTimeMonth(month);
        listHelper.refreshData(true);
    }
}
