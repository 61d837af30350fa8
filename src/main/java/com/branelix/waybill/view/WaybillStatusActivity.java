/*
 * Shows the status history of one waybill as a timeline. The waybill code arrives through
 * buildBundle and getExtraData and is passed to the presenter. showStatus receives the entries and
 * builds an adapter with three delegates, so the first entry, the middle entries and the last
 * entry each get their own layout.
 */
package com.branelix.waybill.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.list.adapter.ItemViewDelegate;
import com.branelix.base.list.adapter.MultiItemTypeAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.utils.DialogUtils;
import com.branelix.base.utils.ImageLoader;
import com.branelix.waybill.R;
import com.branelix.waybill.databinding.ActivityWaybillStatusBinding;
import com.branelix.waybill.model.bean.TranStatus;
import com.branelix.waybill.presenter.WaybillStatusPresenter;

import java.util.List;

public class WaybillStatusActivity extends BaseMvpActivity<ActivityWaybillStatusBinding, WaybillStatusPresenter> {

    private MultiItemTypeAdapter<TranStatus> statusAdapter;

    /**
     * Pairs with getExtraData, which reads the same "code" key.
     */
    public static Bundle buildBundle(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        return bundle;
    }

    @Override
    protected void getExtraData(Bundle bundle) {
        // Without extras, the presenter is given no code.
        if (bundle != null) {
            String code = bundle.getString("code");
            getPresenter().setTranCode(code);
        }
    }

    @Override
    protected void initView() {
        mBinding.rvStatus.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds a new adapter on every call. Each position matches exactly one delegate. With three
     * entries, position 0 uses the start layout, 1 the middle layout and 2 the end layout. With
     * two entries, 0 is start and 1 is end. With one entry, only the start layout is used.
     */
    public void showStatus(List<TranStatus> statusList) {
        statusAdapter = new MultiItemTypeAdapter<TranStatus>(this, statusList)
                .addItemViewDelegate(new ItemViewDelegate<TranStatus>() {
                    @Override
                    public void convert(ViewHolder holder, TranStatus tranStatus, int position) {
                        // The connecting line on the first entry shows only when at least one more
                        // entry follows.
                        holder.setVisible(R.id.line, statusList.size() > 1);
                        holder.setText(R.id.tvStatus, tranStatus.remark);
                        holder.setText(R.id.tvDate, tranStatus.createTime);
                        // The image shows only when imagePath is non-empty, and tapping it opens
                        // the large-image dialog.
                        holder.setVisible(R.id.ivImg, !TextUtils.isEmpty(tranStatus.imagePath));
                        ImageLoader.display(tranStatus.imagePath, holder.getView(R.id.ivImg));
                        // The reason text is always set, but it is visible only when remarkFail is
                        // non-empty.
                        holder.setVisible(R.id.tvReason, !TextUtils.isEmpty(tranStatus.remarkFail));
                        holder.setText(R.id.tvReason, String.format("驳回理由：%s", tranStatus.remarkFail));
                        holder.setOnClickListener(R.id.ivImg, view -> DialogUtils.showBigImage(holder.getView(R.id.ivImg),
                                tranStatus.imagePath));
                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_waybill_status_start;
                    }

                    @Override
                    public boolean isForViewType(TranStatus tranStatus, int position) {
                        return position == 0;
                    }
                })
                .addItemViewDelegate(new ItemViewDelegate<TranStatus>() {
                    @Override
                    public void convert(ViewHolder holder, TranStatus tranStatus, int position) {
                        holder.setText(R.id.tvStatus, tranStatus.remark);
                        holder.setText(R.id.tvDate, tranStatus.createTime);
                        holder.setVisible(R.id.ivImg, !TextUtils.isEmpty(tranStatus.imagePath));
                        ImageLoader.display(tranStatus.imagePath, holder.getView(R.id.ivImg));
                        holder.setVisible(R.id.tvReason, !TextUtils.isEmpty(tranStatus.remarkFail));
                        holder.setText(R.id.tvReason, String.format("驳回理由：%s", tranStatus.remarkFail));
                        holder.setOnClickListener(R.id.ivImg, view -> DialogUtils.showBigImage(holder.getView(R.id.ivImg),
                                tranStatus.imagePath));
                    }

                    @Override
                    public boolean isForViewType(TranStatus tranStatus, int position) {
                        // statusAdapter is read only here, at binding time. It is assigned before
                        // setAdapter lets the RecyclerView ask for view types, so it is set when
                        // this runs.
                        return position != 0 && position != statusAdapter.getItemCount() - 1;
                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_waybill_status;
                    }
                })
                .addItemViewDelegate(new ItemViewDelegate<TranStatus>() {
                    @Override
                    public void convert(ViewHolder holder, TranStatus tranStatus, int position) {
                        holder.setText(R.id.tvStatus, tranStatus.remark);
                        holder.setText(R.id.tvDate, tranStatus.createTime);
                        holder.setVisible(R.id.ivImg, !TextUtils.isEmpty(tranStatus.imagePath));
                        ImageLoader.display(tranStatus.imagePath, holder.getView(R.id.ivImg));
                        holder.setVisible(R.id.tvReason, !TextUtils.isEmpty(tranStatus.remarkFail));
                        holder.setText(R.id.tvReason, String.format("驳回理由：%s", tranStatus.remarkFail));
                        holder.setOnClickListener(R.id.ivImg, view -> DialogUtils.showBigImage(holder.getView(R.id.ivImg),
                                tranStatus.imagePath));
                    }

                    @Override
                    public boolean isForViewType(TranStatus tranStatus, int position) {
                        // The position != 0 test keeps a single entry out of this delegate, so it
                        // matches only the start delegate instead of two.
                        return position != 0 && position == statusAdapter.getItemCount() - 1;
                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_waybill_status_end;
                    }
                });
        mBinding.rvStatus.setAdapter(statusAdapter);
    }

    @Override
    protected void initData() {

    }
}
