/*
 * Loads and shows one waybill's details, looked up by its code, and lets the user accept it. The
 * activity must call setTranCode before the lifecycle's onCreate, because onCreate starts the
 * query. The loaded detail is kept for getWaybillDetail and getOrderCode.
 */
package com.branelix.waybill.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.Response;
import com.branelix.model.model.bean.WaybillDetail;
import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.view.WaybillDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.Collections;

import javax.inject.Inject;

public class WaybillDetailPresenter extends BasePresenter<WaybillDetailActivity, WaybillModel> {
    /**
     * Stays null until the first query succeeds.
     */
    private WaybillDetail waybillDetail;
    private String tranCode;

    @Inject
    public WaybillDetailPresenter(WaybillDetailActivity activity, WaybillModel model) {
        super(activity, model);
    }

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public WaybillDetail getWaybillDetail() {
        return waybillDetail;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        requestWaybillDetail();
    }

    public void requestWaybillDetail() {
        mModel.queryWaybillDetail(tranCode)
                .compose(new DialogTransformer<>(mView))
                .as(bindLifecycle())
                .subscribe(detail -> {
                    // The detail is stored before the view is told, so getOrderCode and
                    // getWaybillDetail already see it while showWaybillDetail runs.
                    this.waybillDetail = detail;
                    mView.showWaybillDetail(waybillDetail);
                }, throwable -> TOAST.showShort(throwable.getMessage()));
    }

    /**
     * The caller decides what happens after a successful accept. Errors are shown as a toast here
     * and do not reach onNext.
     */
    public void updateTake(Integer tranId, Consumer<Response<Object>> onNext) {
        mModel.updateTake(Collections.singletonList(tranId))
                .compose(new DialogTransformer<>(getView(), "正在接单..."))
                .as(bindLifecycle())
                .subscribe(onNext, throwable -> TOAST.showShort(throwable.getMessage()));
    }

    /**
     * This dereferences waybillDetail, so it must not be called before a detail has loaded.
     */
    public String getOrderCode() {
        return waybillDetail.orderCode;
    }
}
