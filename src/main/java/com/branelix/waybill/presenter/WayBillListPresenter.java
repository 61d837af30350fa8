/*
 * Supplies pages of waybills to a list fragment, filtered by status, waybill code, month and day
 * range held in the presenter. The fragment sets the filters and the list framework calls
 * getListData with a page index. updateTake accepts one waybill and broadcasts a refresh event
 * instead of changing the list directly.
 */
package com.branelix.waybill.presenter;

import android.text.TextUtils;

import com.branelix.base.list.group.IListPresenter;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.model.BuildConfig;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.WaybillDetail;
import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.view.WaybillListFragment;
import com.branelix.widget.bean.RefreshEvent;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WayBillListPresenter extends BasePresenter<WaybillListFragment, WaybillModel>
        implements IListPresenter<WaybillDetail> {

    /**
     * Nullable. It is forwarded to getWaybillList unchanged, including when it is null.
     */
    private Integer tranStatus; //订单 状态

    private String tranCode; //运单code

    private String createTimeMonth; //月份

    private String createTimeDayStart; //日期start

    private String createTimeDayEnd; //日期end

    @Inject
    public WayBillListPresenter(WaybillListFragment fragment, WaybillModel model) {
        super(fragment, model);
    }

    /**
     * This overload takes an int and stores the same value as the Integer overload below. Java
     * picks this one for a primitive argument.
     */
    public void setTranStatus(int type) {
        this.tranStatus = type;
    }

    public Integer getTranStatus() {
        return tranStatus;
    }

    public String getCreateTimeDayEnd() {
        return createTimeDayEnd;
    }

    public String getCreateTimeDayStart() {
        return createTimeDayStart;
    }

    public String getCreateTimeMonth() {
        return createTimeMonth;
    }

    public String getTranCode() {
        return tranCode;
    }

    public void setCreateTimeDayEnd(String createTimeDayEnd) {
        this.createTimeDayEnd = createTimeDayEnd;
    }

    public void setCreateTimeDayStart(String createTimeDayStart) {
        this.createTimeDayStart = createTimeDayStart;
    }

    public void setCreateTimeMonth(String createTimeMonth) {
        this.createTimeMonth = createTimeMonth;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public void setTranStatus(Integer tranStatus) {
        this.tranStatus = tranStatus;
    }

    /**
     * Each page has BuildConfig.PAGE_SIZE rows at the given index. An empty or null tranCode is
     * sent as null. The month and day strings are passed unchanged, so an empty string is sent as
     * "" and not as null.
     */
    @Override
    public Observable<List<WaybillDetail>> getListData(int index) {
        return mModel.getWaybillList(index,
                BuildConfig.PAGE_SIZE,
                tranStatus,
                TextUtils.isEmpty(tranCode) ? null : tranCode,
                createTimeMonth,
                createTimeDayStart,
                createTimeDayEnd);
    }

    /**
     * 接单操作，会刷新列表
     */
    public void updateTake(Integer tranId) {
        // The single id is sent as a one-element list while a dialog shows the taking message. On
        // success a RefreshEvent is posted on the default EventBus so that subscribers reload. On
        // failure only a toast appears.
        mModel.updateTake(Collections.singletonList(tranId))
                .compose(new DialogTransformer<>(getView(), "正在接单..."))
                .as(bindLifecycle())
                .subscribe(response -> EventBus.getDefault().post(new RefreshEvent()),
                        throwable -> TOAST.showShort(throwable.getMessage()));
    }
}
