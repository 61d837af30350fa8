/*
 * Shows a waybill's status history as soon as the screen is created. The activity sets tranCode
 * before onCreate, and the presenter then queries the statuses and hands the list to the view.
 */
package com.branelix.waybill.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.view.WaybillStatusActivity;

import javax.inject.Inject;

public class WaybillStatusPresenter extends BasePresenter<WaybillStatusActivity, WaybillModel> {
    private String tranCode;

    @Inject
    public WaybillStatusPresenter(WaybillStatusActivity activity, WaybillModel model) {
        super(activity, model);
    }

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // The response is a paged wrapper, and map pulls out its pageList so that the view
        // receives only the status list. A failure shows its message as a toast and nothing is
        // displayed.
        mModel.queryStatus(tranCode)
                .map(pageList -> pageList.pageList)
                .compose(new DialogTransformer<>(mView))
                .as(bindLifecycle())
                .subscribe(tranStatusList -> mView.showStatus(tranStatusList),
                        throwable -> TOAST.showShort(throwable.getMessage()));
    }
}
