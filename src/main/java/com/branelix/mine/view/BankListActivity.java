/*
 * Lists the user's bound bank cards through SmartListHelper. The helper pairs the layout's list
 * group with the presenter and with this activity as the adapter factory, and shows an empty page
 * when there is nothing to list. In select mode a tapped card is returned to the caller as the
 * result; otherwise it opens the detail screen. Coming back from the bind or detail screen calls
 * refreshData(false).
 */
package com.branelix.mine.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.list.adapter.CommonAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.list.group.IListAdapter;
import com.branelix.base.list.group.SmartListHelper;
import com.branelix.base.loading.PageBuilder;
import com.branelix.base.loading.SimpleLoadPage;
import com.branelix.base.utils.DimensionUtil;
import com.branelix.mine.R;
import com.branelix.mine.databinding.ActivityBankListBinding;
import com.branelix.mine.model.bean.BankDetail;
import com.branelix.mine.presenter.BankListPresenter;
import com.branelix.widget.ForResultHelper;

import java.util.List;

public class BankListActivity extends BaseMvpActivity<ActivityBankListBinding, BankListPresenter> implements IListAdapter<BankDetail> {

    /**
     * Set only from the launch bundle, and false unless the caller passed true through
     * buildBundle.
     */
    private boolean selectMode;
    private SmartListHelper<BankDetail> listHelper;

    public static Bundle buildBundle(boolean selectMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("select", selectMode);
        return bundle;
    }

    @Override
    protected void getExtraData(Bundle data) {
        // A missing bundle keeps the default false, so the screen opens in browse mode.
        if (data != null) {
            selectMode = data.getBoolean("select", false);
        }
    }

    @Override
    protected void initView() {
        listHelper = new SmartListHelper<BankDetail>(this)
                .with(mBinding.listViewGroup)
                .setLoadingAndRetryPage((v, onReloadListener) -> new SimpleLoadPage(v, new PageBuilder()
                        .setOnReloadListener(onReloadListener)
                        .setEmptyRes(R.drawable.icon_empty_msg)
                        .setEmptyText("暂未绑定银行卡")))
                .setLayoutManager(new LinearLayoutManager(this))
                .setItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Only the first row gets a 15dp top gap, and every row gets 10dp below.
                        // Rows are therefore 10dp apart, with 15dp above the first.
                        outRect.top = parent.getChildAdapterPosition(view) == 0 ? DimensionUtil.dp2px(15) : 0;
                        outRect.bottom = DimensionUtil.dp2px(10);
                    }
                })
                .setListPresenter(getPresenter())
                .setAdapter(this)
                .create();

        // Opens the bind screen and reloads the list once the helper emits a result intent.
        clickView(mBinding.tvAdd)
                .subscribe(unit -> {
                    ForResultHelper.start(getSupportFragmentManager(), BankBindActivity.class)
                            .as(bindLifecycle())
                            .subscribe(intent -> listHelper.refreshData(false));
                });
    }

    /**
     * Builds a new adapter around whatever list the helper passes in, with each row showing the
     * bank name and the card number.
     */
    @Override
    public RecyclerView.Adapter<?> getAdapter(List<BankDetail> dataList) {
        return new CommonAdapter<BankDetail>(this, R.layout.item_bank_list, dataList) {
            @Override
            protected void convert(ViewHolder holder, BankDetail item, int position) {
                holder.setText(R.id.tvBankName, item.bank);
                holder.setText(R.id.tvCardNumber, item.cardNumber);
                holder.getConvertView().setOnClickListener(v -> {
                    // In select mode the tapped BankDetail goes back under the "data" extra with
                    // RESULT_OK and this screen closes. Otherwise the detail screen opens with
                    // that card, and the list reloads when it returns.
                    if (selectMode) {
                        setResult(RESULT_OK, new Intent().putExtra("data", item));
                        finish();
                    } else {
                        ForResultHelper.start(getSupportFragmentManager(), BankDetailActivity.class, BankDetailActivity.buildBundle(item))
                                .as(bindLifecycle())
                                .subscribe(intent -> listHelper.refreshData(false));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {

    }
}
