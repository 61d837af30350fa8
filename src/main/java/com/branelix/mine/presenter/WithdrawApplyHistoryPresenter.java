/*
 * Pages the withdrawal application history for one month. getListData passes the requested page,
 * the fixed PAGE_SIZE and the current month filter to the model. The view can read or replace that
 * filter through getMonth and setMonth.
 */
package com.branelix.mine.presenter;

import com.blankj.utilcode.util.TimeUtils;
import com.branelix.base.list.group.IListPresenter;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.model.bean.WithdrawApplyInfo;
import com.branelix.mine.view.WithdrawApplyHistoryActivity;
import com.branelix.model.BuildConfig;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class WithdrawApplyHistoryPresenter extends BasePresenter<WithdrawApplyHistoryActivity, MineModel> implements IListPresenter<WithdrawApplyInfo> {

    /**
     * Month filter as a string in yyyy-MM form; the constructor starts it at the current month.
     */
    private String month;

    @Inject
    public WithdrawApplyHistoryPresenter(WithdrawApplyHistoryActivity view, MineModel model) {
        super(view, model);
        month = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM"));
    }

    @Override
    public Observable<List<WithdrawApplyInfo>> getListData(int page) {
        return getModel().getWithdrawApplyList(page, BuildConfig.PAGE_SIZE, month);
    }

    public String getMonth() {
        return month;
    }

    /**
     * Only changes the filter. The list reflects the new month on the next getListData call,
     * because no reload is started here.
     */
    public void setMonth(String month) {
        this.month = month;
    }
}
