/*
 * Loads a single financial detail record when the view is created and passes it to the view's
 * showFinancialDetail. A failure only shows a toast of the throwable's message.
 */
package com.branelix.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.FinancialDetailActivity;
import com.branelix.model.handle.DialogTransformer;

import javax.inject.Inject;

public class FinancialDetailPresenter extends BasePresenter<FinancialDetailActivity, MineModel> {
    /**
     * Id of the record to load. It must be set through setDFundsId before onCreate runs; otherwise
     * getFinancialDetail is called with null.
     */
    private Integer dFundsId;

    @Inject
    public FinancialDetailPresenter(FinancialDetailActivity activity, MineModel model) {
        super(activity, model);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        mModel.getFinancialDetail(dFundsId)
                .compose(new DialogTransformer<>(mView))
                .as(bindLifecycle())
                .subscribe(financialDetail -> mView.showFinancialDetail(financialDetail),
                        throwable -> TOAST.showShort(throwable.getMessage()));
    }

    public void setDFundsId(Integer dFundsId) {
        this.dFundsId = dFundsId;
    }
}
