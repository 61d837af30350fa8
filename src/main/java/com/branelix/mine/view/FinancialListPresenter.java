/*
 * Keeps the selected month and serves pages of FinancialItem to the list helper. getListData
 * forwards the page number, BuildConfig.PAGE_SIZE and the current month to
 * MineModel.getFinancialList. The activity changes the month through setMonth before it asks for a
 * refresh.
 */
package com.branelix.mine.view;

import com.blankj.utilcode.util.TimeUtils;
import com.branelix.base.list.group.IListPresenter;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.model.bean.FinancialItem;
import com.branelix.model.BuildConfig;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class FinancialListPresenter extends BasePresenter<FinancialListActivity, MineModel> implements IListPresenter<FinancialItem> {

    /**
     * Starts at the current month in "yyyy-MM", the same pattern the date picker writes, so the
     * model always receives month strings in one format.
     */
    private String month = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM"));

    @Inject
    public FinancialListPresenter(FinancialListActivity mView, MineModel mModel) {
        super(mView, mModel);
    }

    @Override
    public Observable<List<FinancialItem>> getListData(int pagerNo) {
        // The month is read at call time, so a setMonth made just before a refresh changes the
        // very next request.
        return mModel.getFinancialList(pagerNo,BuildConfig.PAGE_SIZE,month);
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
