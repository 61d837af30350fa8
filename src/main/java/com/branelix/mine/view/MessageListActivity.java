/*
 * Shows a paged message list. SmartListHelper loads pages through MessageListPresenter and takes
 * its adapter from getAdapter, which shows each message's time and text. Tapping a message opens
 * grab-order or waybill detail depending on messageFrom. The route path "/mine/message" lets this
 * screen be opened through the router.
 */
package com.branelix.mine.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.list.adapter.CommonAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.list.group.IListAdapter;
import com.branelix.base.list.group.SmartListHelper;
import com.branelix.base.loading.PageBuilder;
import com.branelix.base.loading.SimpleLoadPage;
import com.branelix.mine.R;
import com.branelix.mine.databinding.ActivityMessageListBinding;
import com.branelix.mine.model.bean.MessageItem;
import com.branelix.mine.presenter.MessageListPresenter;
import com.branelix.router.RouterLauncher;

import java.util.List;

@Route(path = "/mine/message")
public class MessageListActivity extends BaseMvpActivity<ActivityMessageListBinding, MessageListPresenter> implements IListAdapter<MessageItem> {
    @Override
    public RecyclerView.Adapter<?> getAdapter(List<MessageItem> list) {
        return new CommonAdapter<MessageItem>(this, R.layout.item_message, list) {

            @Override
            protected void convert(ViewHolder holder, MessageItem item, int position) {
                holder.setText(R.id.tvTime, item.messageTime);
                holder.setText(R.id.tvContent, item.message);
                // item.code is the id handed to the detail screen. A messageFrom other than 2 or 3
                // makes the tap do nothing.
                holder.getConvertView().setOnClickListener(v -> {
                    // messageFrom: 2 grab order, 3 waybill
                    if (item.messageFrom == 2) {
                        RouterLauncher.Grab.DETAIL(mContext,item.code);
                    } else if (item.messageFrom == 3) {
                        RouterLauncher.Waybill.DETAIL(mContext,item.code);
                    }
                });

            }
        };
    }

    @Override
    protected void initView() {
        // The helper is not kept in a field because nothing here refreshes the list after setup.
        // The empty state shows icon_empty_msg with "暂无消息".
        new SmartListHelper<MessageItem>(this)
                .with(mBinding.listViewGroup)
                .setLayoutManager(new LinearLayoutManager(this))
                .setLoadingAndRetryPage((view,listener) ->
                        new SimpleLoadPage(view,new PageBuilder()
                        .setOnReloadListener(listener)
                        .setEmptyRes(R.drawable.icon_empty_msg)
                        .setEmptyText("暂无消息")))
                .setAdapter(this)
                .setListPresenter(getPresenter())
                .create();
    }

    @Override
    protected void initData() {

    }
}
