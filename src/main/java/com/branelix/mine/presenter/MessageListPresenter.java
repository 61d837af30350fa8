/*
 * Supplies pages of message items to the generic list framework through IListPresenter by handing
 * each page request to MineModel.getMessageList.
 */
package com.branelix.mine.presenter;

import com.branelix.base.list.group.IListPresenter;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.model.bean.MessageItem;
import com.branelix.mine.view.MessageListActivity;
import com.branelix.model.BuildConfig;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class MessageListPresenter extends BasePresenter<MessageListActivity, MineModel> implements IListPresenter<MessageItem> {

    @Inject
    public MessageListPresenter(MessageListActivity activity, MineModel model) {
        super(activity, model);
    }

    /**
     * The model's observable is returned unchanged, and subscribing, threading and error handling
     * are left to the caller.
     */
    @Override
    public Observable<List<MessageItem>> getListData(int page) {
        // Page size is fixed at 20; page is the page index passed in by the list framework.
        return mModel.getMessageList(page, BuildConfig.PAGE_SIZE);
    }
}
