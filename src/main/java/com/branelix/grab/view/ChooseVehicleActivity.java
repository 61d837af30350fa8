/*
 * Lets the user pick one or more vehicles for a grab order, then sends the choice, the order and
 * the driver to CarrierDetailActivity. The GrabDetail arrives in the extras and is stored on the
 * presenter. SmartListHelper ties the list group to the presenter and gets its adapter from
 * getAdapter here. The confirm button and the select-all box both use the adapter field, which
 * getAdapter sets. When the carrier screen's result stream emits, this screen reports RESULT_OK
 * and closes.
 */
package com.branelix.grab.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.list.adapter.MultiSelectAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.list.group.IListAdapter;
import com.branelix.base.list.group.SmartListHelper;
import com.branelix.base.utils.DimensionUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.grab.R;
import com.branelix.grab.databinding.ActivityChooseCarBinding;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.presenter.ChooseVehiclePresenter;
import com.branelix.model.model.bean.VehicleInfo;
import com.branelix.widget.ForResultHelper;
import com.branelix.widget.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 选择车辆
 */
public class ChooseVehicleActivity extends BaseMvpActivity<ActivityChooseCarBinding, ChooseVehiclePresenter>
    implements IListAdapter<VehicleInfo> {
    /**
     * Holds the selection state; it is assigned only in getAdapter, so it stays null until the
     * list helper asks for an adapter.
     */
    private MultiSelectAdapter<VehicleInfo> multiSelectAdapter;

    /**
     * The key "data" must match the one read in getExtraData.
     */
    public static Bundle buildBundle(GrabDetail grabDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", grabDetail);
        return bundle;
    }

    /**
     * Null extras leave the presenter's GrabDetail unset, and a bundle without "data" passes null
     * through the cast to the presenter.
     */
    @Override protected void getExtraData(@Nullable Bundle extras) {
        if (extras != null) {
            GrabDetail grabDetail = (GrabDetail) extras.getSerializable("data");
            getPresenter().setGrabDetail(grabDetail);
        }
    }

    /**
     * Builds the adapter and also keeps it in the field as a side effect of the assignment-return.
     */
    @Override public RecyclerView.Adapter<?> getAdapter(List<VehicleInfo> data) {
        return multiSelectAdapter = new MultiSelectAdapter<VehicleInfo>(this, R.layout.item_car_choose, data) {
            @Override protected void convert(ViewHolder holder, VehicleInfo item, int position) {
                // A section header shows on row 0 and wherever isMatch differs from the row above;
                // e.g. isMatch values true, true, false show headers on rows 0 and 2 only, so rows
                // with the same value form one section only when they are adjacent.
                holder.setVisible(R.id.tvTitle, position == 0 || mData.get(position).isMatch != mData.get(position - 1).isMatch);
                holder.setText(R.id.tvTitle, item.isMatch ? "推荐车辆" : "其它车辆");
                holder.setSelected(R.id.ivCheck, isSelected(position));
                // Driver name and status come from the presenter's single driver, so every row
                // shows the same driver beside its own vehicle.
                holder.setText(R.id.tvDriverName, getPresenter().getDriverInfo().name);
                holder.setText(R.id.tvDriverStatus, getPresenter().getDriverInfo().getStateStr());
                holder.setSelected(R.id.tvDriverStatus, getPresenter().getDriverInfo().isCertification());
                holder.setText(R.id.tvPlateNumber, item.plateNumber);
                holder.setText(R.id.tvPlateStatus, item.getStatusStr());
                holder.setSelected(R.id.tvPlateStatus, item.isCertification());
                holder.setText(R.id.tvDescribe, String.format("%s | %s吨 | %s米", item.vehicleType, FormatUtils.double2String(item.permittedWeight),
                    FormatUtils.double2String(item.length)));
                // Uses the position captured when this row was bound; a tap flips that row's
                // selection and redraws only that row.
                holder.getConvertView().setOnClickListener(v -> {
                    toggle(position);
                    notifyItemChanged(position);
                });
            }

        };
    }

    @Override protected void initView() {
        new SmartListHelper<VehicleInfo>(this)
            .with(mBinding.listViewGroup)
            .setLayoutManager(new LinearLayoutManager(this))
            .setItemDecoration(new RecyclerView.ItemDecoration() {
                // Adds a 10dp gap, converted to pixels, below every item.
                @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    outRect.bottom = DimensionUtil.dp2px(10f);
                }
            })
            .setListPresenter(mPresenter)
            .setAdapter(this)
            .create();

        //确定
        clickView(mBinding.tvSure)
            .subscribe(o -> {
                // Confirming with nothing selected only shows a toast and stops.
                if (multiSelectAdapter.getSelectedData().size() == 0) {
                    TOAST.showShort("请选择符合运载要求的车辆");
                    return;
                }
                // The selection is copied into a new ArrayList, so the bundle gets its own list
                // rather than the adapter's.
                ForResultHelper.start(getSupportFragmentManager(),CarrierDetailActivity.class, CarrierDetailActivity.buildBundle(getPresenter().getGrabDetail(), getPresenter()
                    .getDriverInfo(), new  ArrayList<>(multiSelectAdapter.getSelectedData())))
                    .as(bindLifecycle())
                    .subscribe(intent -> {
                        // Reports success to whoever started this screen for a result, then closes
                        // it.
                        setResult(RESULT_OK);
                        finish();
                    });
            });

        //全选
        mBinding.checkAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking or unchecking the box selects or clears every row through the adapter.
            multiSelectAdapter.selectAll(isChecked);
        });
    }

    @Override protected void initData() {

    }
}
