/*
 * Shows one grab item with a driver and the vehicles picked to carry it. Each vehicle's carried
 * quantity can be edited, vehicles can be removed, and an amount and tonnage line is kept in step.
 * The data arrives in a Bundle made by buildBundle, and getExtraData stores it in the presenter.
 * initData then starts every vehicle at its permittedWeight. The list rows and the confirm button
 * work on that presenter state. measure == 1 means weight in 吨, and any other value means volume
 * in 方. feeType == 1 prices per whole vehicle, and any other value prices per unit of quantity.
 */
package com.branelix.grab.view;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.list.adapter.CommonAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.utils.DimensionUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.grab.R;
import com.branelix.grab.databinding.ActivityCarrierDetailBinding;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.presenter.CarrierDetailPresenter;
import com.branelix.grab.view.dialog.CarrierDialog;
import com.branelix.model.model.bean.DriverInfo;
import com.branelix.model.model.bean.VehicleInfo;
import com.branelix.widget.utils.FormatUtils;

import java.util.ArrayList;

/**
 * @描述：承运详情
 */
public class CarrierDetailActivity extends BaseMvpActivity<ActivityCarrierDetailBinding, CarrierDetailPresenter> {

    /**
     * The keys must match those read in getExtraData. The vehicle list is an ArrayList so it can
     * be stored as Serializable.
     */
    public static Bundle buildBundle(GrabDetail grabDetail, DriverInfo driverInfo, ArrayList<VehicleInfo> vehicleInfoList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("grabDetail", grabDetail);
        bundle.putSerializable("driverInfo", driverInfo);
        bundle.putSerializable("vehicleInfo", vehicleInfoList);
        return bundle;
    }

    /**
     * With feeType 1 the amount is freight times the number of vehicles, for example 800 × 3 =
     * 2400. Otherwise it is univalent times the total quantity, for example 50 × 12.5 = 625.
     */
    private void refreshAmountAndTonnage(){
        GrabDetail grabDetail = getPresenter().getGrabDetail();
        double totalTonnage = getTotalTonnage();
        mBinding.tvAmount.setText(FormatUtils.double2String(grabDetail.feeType == 1 ? grabDetail.freight * getPresenter().getVehicleInfoList().size() : grabDetail.univalent * totalTonnage));
        SpanUtils.with(mBinding.tvTonnage)
                .append("共")
                .appendSpace(2)
                .append(FormatUtils.double2String(totalTonnage))
                .setForegroundColor(Color.parseColor("#1D85FF"))
                .appendSpace(1)
                .append(grabDetail.getMeasureStr())
                .create();
    }

    @Override
    protected void getExtraData(Bundle bundle) {
        GrabDetail grabDetail = (GrabDetail) bundle.getSerializable("grabDetail");
        DriverInfo driverInfo = (DriverInfo) bundle.getSerializable("driverInfo");
        // Unchecked cast that relies on buildBundle having stored an ArrayList of VehicleInfo
        // under this key.
        ArrayList<VehicleInfo> vehicleInfoList = (ArrayList<VehicleInfo>) bundle.getSerializable("vehicleInfo");
        getPresenter().setGrabDetail(grabDetail);
        getPresenter().setDriverInfo(driverInfo);
        getPresenter().setVehicleInfoList(vehicleInfoList);
    }

    /**
     * Sums weight when measure is 1 and volume otherwise; weights 10 and 2.5 give 12.5. An empty
     * vehicle list gives 0.
     */
    public double getTotalTonnage() {
        double totalTonnage = 0;
        for (VehicleInfo vehicleInfo : getPresenter().getVehicleInfoList()) {
            totalTonnage = totalTonnage + (getPresenter().getGrabDetail().measure == 1 ? vehicleInfo.weight : vehicleInfo.volume);
        }
        return totalTonnage;
    }

    @Override
    protected void initData() {
        // Overwrites any existing weight or volume with permittedWeight, so each vehicle starts at
        // its full capacity before the totals are first computed.
        for (VehicleInfo vehicleInfo : getPresenter().getVehicleInfoList()) {
            if (getPresenter().getGrabDetail().measure == 1) {
                vehicleInfo.weight = vehicleInfo.permittedWeight;
            } else {
                vehicleInfo.volume = vehicleInfo.permittedWeight;
            }
        }
        refreshAmountAndTonnage();
    }

    @Override
    protected void initView() {
        mBinding.titleBar.setOnRightClickListener(v -> finish());
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp above the first row only and 10dp below every row, so each gap between rows is
        // 10dp.
        mBinding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DimensionUtil.dp2px(10);
                }
                outRect.bottom = DimensionUtil.dp2px(10);
            }
        });
        mBinding.rvList.setAdapter(new CommonAdapter<VehicleInfo>(this, R.layout.item_carrier_detail, getPresenter().getVehicleInfoList()) {
            @Override
            protected void convert(ViewHolder holder, VehicleInfo item, int position) {
                GrabDetail grabDetail = getPresenter().getGrabDetail();
                DriverInfo driverInfo = getPresenter().getDriverInfo();
                holder.getView(R.id.tvCarrierInfo).setVisibility(grabDetail.feeType == 2 ? View.VISIBLE : View.INVISIBLE);
                holder.setText(R.id.tvDriverName, driverInfo.name);
                holder.setText(R.id.tvDriverStatus, driverInfo.getStateStr());
                holder.setSelected(R.id.tvDriverStatus, driverInfo.isCertification());
                holder.setText(R.id.tvPlateNumber, item.plateNumber);
                holder.setText(R.id.tvVehicleStatus, item.getStatusStr());
                holder.setSelected(R.id.tvVehicleStatus, item.isCertification());
                // Builds a line such as "type | 10吨 | 9.6米" from the vehicle type, permittedWeight
                // and length.
                String vehicleInfo = String.format("%s | %s吨 | %s米", item.vehicleType, FormatUtils.double2String(item.permittedWeight), FormatUtils.double2String(item.length));
                holder.setText(R.id.tvDescribe, vehicleInfo);
                // The label and the per-row price follow feeType: freight for 1, and univalent for
                // any other value.
                holder.setText(R.id.labelAmount,grabDetail.feeType == 1 ? "整车" : "单价");
                holder.setText(R.id.tvAmount, FormatUtils.double2String(grabDetail.feeType == 1 ? grabDetail.freight : grabDetail.univalent));

                holder.setVisible(R.id.tvCarrierInfo, grabDetail.feeType != 1);
                holder.setText(R.id.tvCarrierInfo, String.format("承运 %s %s", FormatUtils.double2String(item.permittedWeight), getPresenter().getGrabDetail().measure == 1 ? "吨" : "方"));
                // The dialog opens prefilled with permittedWeight. The returned text is parsed
                // into weight or volume according to measure, the row label is updated and the
                // totals are recomputed. The value is not checked here; the only limit check
                // happens on confirm.
                holder.setOnClickListener(R.id.tvCarrierInfo, v -> CarrierDialog.show(getSupportFragmentManager(), FormatUtils.double2String(item.permittedWeight), text -> {
                    holder.setText(R.id.tvCarrierInfo, String.format("承运 %s %s", text, getPresenter().getGrabDetail().measure == 1 ? "吨" : "方"));
                    if (getPresenter().getGrabDetail().measure == 1) {
                        item.weight = FormatUtils.string2Double(text);
                    } else {
                        item.volume = FormatUtils.string2Double(text);
                    }
                    refreshAmountAndTonnage();
                }));
                holder.setOnClickListener(R.id.tvDelete, v -> {
                    // position is the one captured when the row was bound. The range change
                    // rebinds the later rows so their captured positions shift down after the
                    // removal.
                    mData.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mData.size() - position);
                    refreshAmountAndTonnage();
                });
            }
        });
        clickView(mBinding.tvSure).subscribe(unit -> {
            //重新算货物量
            if (getPresenter().getGrabDetail().feeType == 2) {
                if (getPresenter().getGrabDetail().remaintGoods - getTotalTonnage() < 0) {
                    TOAST.showShort("超出货物总量，请修改承运数量");
                    return;
                }
            }
            getPresenter().saveGrab();
        });
    }
}
