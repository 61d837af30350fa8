/*
 * Shows the user's vehicles in a swipeable list. Each row's right swipe menu toggles whether that
 * vehicle is the default, and the presenter is called only after a confirmation dialog. initView
 * wires the title bar's right button to a dialog whose listener opens the add and bind screens. It
 * then builds the swipe menu and its click handler, and last the SmartListHelper that owns the
 * page list and adapter. The swipe creator and the click handler both look up rows in
 * listHelper.getPageList() by position, so they depend on listHelper being assigned at the end of
 * initView.
 */
package com.branelix.mine.view;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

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
import com.branelix.mine.databinding.ActivityVehicleListBinding;
import com.branelix.mine.presenter.VehicleListPresenter;
import com.branelix.mine.view.dialog.VehicleRemindDialog;
import com.branelix.model.model.bean.VehicleInfo;
import com.branelix.widget.dialog.AskDialog;
import com.branelix.widget.utils.FormatUtils;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

/**
 * 车辆列表
 */
public class VehicleListActivity extends BaseMvpActivity<ActivityVehicleListBinding, VehicleListPresenter> implements IListAdapter<VehicleInfo> {

    /**
     * Left package-private so VehicleRemindListener can reload it after the add or bind screen
     * returns. It stays null until the last statement of initView assigns it.
     */
    SmartListHelper<VehicleInfo> listHelper;

    @Override
    protected void initView() {
        // The listener is given this activity so its add and bind callbacks can reach the fragment
        // manager, the lifecycle binding and listHelper.
        mBinding.titleBar.setOnRightClickListener(v -> VehicleRemindDialog.show(getSupportFragmentManager(), new VehicleRemindListener(VehicleListActivity.this)));

        // Runs for each position as its swipe menu is built. The label follows that row's current
        // defautFlag: a flag of 1 gets the cancel-default text, and any other value gets the
        // set-default text.
        mBinding.recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            VehicleInfo vehicleInfo = listHelper.getPageList().get(position);
            SwipeMenuItem defaultItem = new SwipeMenuItem(VehicleListActivity.this);
            // 文字和颜色属性设置。
            String text = vehicleInfo.defautFlag == 1 ? "取消默认" : "设为默认";
            defaultItem.setText(text);
            defaultItem.setTextSize(12);
            defaultItem.setTextColor(Color.WHITE);
            defaultItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The width is 55 dp converted to pixels, while MATCH_PARENT height lets the button
            // fill the row vertically.
            defaultItem.setWidth(DimensionUtil.dp2px(55));
            defaultItem.setBackgroundColor(Color.parseColor("#FF5E5E"));

            // 在Item右侧添加一个菜单。
            rightMenu.addMenuItem(defaultItem);
        });

        mBinding.recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu closes before either branch runs, so the row slides back even when the
            // dialog is cancelled.
            menuBridge.closeMenu();
            // Only one right-side menu item is ever added, so position 0 is the default toggle.
            // The delete branch for 1 has no item that produces it here.
            int menuPosition = menuBridge.getPosition();
            // adapterPosition indexes the same page list the adapter binds, so this is the vehicle
            // of the swiped row.
            VehicleInfo vehicleInfo = listHelper.getPageList().get(adapterPosition);

            if (menuPosition == 0) {
                // The prompt mirrors the current flag: 1 asks whether to cancel the default, and
                // anything else asks whether to set it.
                String content = vehicleInfo.defautFlag == 1 ? "是否取消默认" : "是否设为默认？";
                new AskDialog.Builder()
                        .setContent(content)
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setOnRightClickListener(v -> getPresenter().setVehicleDefault(vehicleInfo, response -> {
                            // Runs only in the presenter's success callback. The flag is flipped
                            // locally (0 becomes 1, 1 becomes 0), so the badge and the next swipe
                            // label match the new state without waiting for a reload.
                            vehicleInfo.defautFlag = vehicleInfo.defautFlag == 1 ? 0 : 1;
                            // Rebinding just this position redraws its default badge from the
                            // flipped flag before the helper's refreshData(false) call.
                            listHelper.getAdapter().notifyItemChanged(adapterPosition);
                            listHelper.refreshData(false);
                        }))
                        .show(getSupportFragmentManager());
            } else if (menuPosition == 1) {
                new AskDialog.Builder()
                        .setContent("是否确认删除该车辆？")
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setOnRightClickListener(v -> getPresenter().deleteVehicle(vehicleInfo, response -> {
                            listHelper.getPageList().remove(vehicleInfo);
                            listHelper.getAdapter().notifyItemRemoved(adapterPosition);
                            listHelper.getAdapter().notifyItemRangeChanged(adapterPosition, listHelper.getPageList().size() - adapterPosition);
                        }))
                        .show(getSupportFragmentManager());
            }

        });

        // The helper combines the list view group, a loading/empty/retry page built from the retry
        // view and reload listener, the row spacing, this activity's getAdapter, and the injected
        // presenter as its list presenter. create() completes the setup.
        listHelper = new SmartListHelper<VehicleInfo>(this)
                .with(mBinding.listViewGroup)
                .setLayoutManager(new LinearLayoutManager(this))
                .setLoadingAndRetryPage((retryView, listener) -> new SimpleLoadPage(retryView,
                        new PageBuilder()
                                .setOnReloadListener(listener)
                                .setEmptyRes(R.drawable.icon_empty_driver)
                                .setEmptyText("暂无车辆")))
                .setItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // super zeroes the offsets first, so only the values set below apply.
                        super.getItemOffsets(outRect, view, parent, state);
                        // The first row gets 10 dp above it and every row gets 10 dp below. Rows
                        // end up 10 dp apart, and the list has matching margins at top and bottom.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = DimensionUtil.dp2px(10);
                        }
                        outRect.bottom = DimensionUtil.dp2px(10);
                    }
                })
                .setAdapter(this::getAdapter)
                .setListPresenter(mPresenter)
                .create();
    }

    /**
     * Binds each vehicle row: the default badge is visible only when defautFlag is 1, followed by
     * the plate number and a summary line.
     */
    @Override
    public RecyclerView.Adapter<?> getAdapter(List<VehicleInfo> pageList) {
        return new CommonAdapter<VehicleInfo>(this, R.layout.item_car_list, pageList) {
            @Override
            protected void convert(ViewHolder holder, VehicleInfo vehicleInfo, int pos) {
                holder.setVisible(R.id.tvDefaultFlag, vehicleInfo.defautFlag == 1);
                holder.setText(R.id.tvPlateNumber, vehicleInfo.plateNumber);
                // Joins vehicle type, permitted weight and length with " | " separators, and puts
                // the ton and meter unit after each number.
                String info = String.format("%s | %s吨 | %s米", vehicleInfo.vehicleType, FormatUtils.double2String(vehicleInfo.permittedWeight), FormatUtils.double2String(vehicleInfo.length));
                holder.setText(R.id.tvInfo, info);
                // status is a nullable Integer, so the null check guards the unboxing. Only status
                // 2 marks the status view selected, which lets its selector style that state.
                holder.getView(R.id.tvStatus).setSelected(vehicleInfo.status != null && vehicleInfo.status == 2);
                holder.setText(R.id.tvStatus, vehicleInfo.getStatusStr());
            }
        };
    }

    @Override
    protected void initData() {

    }
}
