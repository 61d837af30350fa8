/*
 * Fetches one order's detail when the screen is created and shows it. setOrderCode must be called
 * before onCreate, and getGrabDetail returns null until a load succeeds.
 */
package com.branelix.grab.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.grab.model.GrabModel;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.view.GrabDetailActivity;
import com.branelix.model.handle.DialogTransformer;

import javax.inject.Inject;

/**
 * 抢单详情
 */

public class GrabDetailPresenter extends BasePresenter<GrabDetailActivity, GrabModel> {

    /*订单编号*/
    private String orderCode;
    /*货源详情*/
    private GrabDetail grabDetail;


    @Inject
    public GrabDetailPresenter(GrabDetailActivity view, GrabModel model) {
        super(view, model);
    }

    public GrabDetail getGrabDetail() {
        return grabDetail;
    }

    public String getOrderCode() {
        return orderCode;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Starts the first load right after the base class's onCreate.
        requestGrabDetail();
    }

    /**
     * Public so the view can reload. Each success replaces the stored detail before showing it; a
     * failure only toasts the message and keeps the previous detail.
     */
    public void requestGrabDetail() {
        getModel()
                .getGrabDetail(orderCode)
                .compose(new DialogTransformer<>(getView()))
                .as(bindLifecycle())
                .subscribe(grabDetail -> {
                    this.grabDetail = grabDetail;
                    getView().showGrabDetail(grabDetail);
                }, e -> TOAST.showShort(e.getMessage()));
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
