/*
 * Supplies paged bank-card lists to the list framework through IListPresenter and hands each page
 * request to MineModel with a fixed page size.
 */
package com.branelix.mine.presenter;

import com.branelix.base.list.group.IListPresenter;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.model.bean.BankDetail;
import com.branelix.mine.view.BankListActivity;
import com.branelix.model.BuildConfig;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class BankListPresenter extends BasePresenter<BankListActivity, MineModel> implements IListPresenter<BankDetail> {
    @Inject
    public BankListPresenter(BankListActivity v, MineModel m) {
        super(v, m);
    }

    /**
     * pageNum goes through unchanged, and the page size comes from the BuildConfig of the
     * com.branelix.model package, not from this module.
     */
    @Override
    public Observable<List<BankDetail>> getListData(int pageNum) {
        return getModel().getBankCardList(pageNum, BuildConfig.PAGE_SIZE);
    }
}
