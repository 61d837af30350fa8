/*
 * Lets the user pick up to five car types and up to five car lengths from two four-column grids,
 * and returns the picked labels as string lists. The caller passes its current picks through
 * buildBundle. setAdapter receives the option lists, builds both multi-select adapters, and
 * preselects options whose labels appear in the intent extras. The confirm button collects the
 * selected labels under the same keys and finishes with RESULT_OK.
 */
package com.branelix.grab.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.list.adapter.MultiSelectAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.utils.DimensionUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.grab.R;
import com.branelix.grab.databinding.ActivityChooseCarModelBinding;
import com.branelix.grab.model.bean.CarModel;
import com.branelix.grab.presenter.ChooseCarModelPresenter;
import com.branelix.widget.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：选择车型和车长
 */

public class ChooseCarModelActivity extends BaseMvpActivity<ActivityChooseCarModelBinding, ChooseCarModelPresenter> {

    /**
     * Used for both the incoming extras and the result Intent, so the caller reads the result with
     * the same keys.
     */
    public static final String CAR_TYPE_LIST = "carTypeList";
    public static final String CAR_LENGTH_LIST = "carLengthList";

    /**
     * Both lists must be non-null, because the ArrayList copy constructor throws on null. The
     * copies make the values Serializable.
     */
    public static Bundle buildBundle(List<String> carTypeList, List<String> carLengthList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CAR_TYPE_LIST, new ArrayList<>(carTypeList));
        bundle.putSerializable(CAR_LENGTH_LIST, new ArrayList<>(carLengthList));
        return bundle;
    }

    private MultiSelectAdapter<CarModel.CarType> carTypeAdapter;
    private MultiSelectAdapter<CarModel.CarLength> carLengthAdapter;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mBinding.rvTypes.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.rvLengths.setLayoutManager(new GridLayoutManager(this, 4));
        // Puts 6dp on every side of each cell, giving 12dp between neighbours and 6dp at the grid
        // edges. The same spacing is used for the lengths grid.
        mBinding.rvTypes.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DimensionUtil.dp2px(6);
                outRect.right = DimensionUtil.dp2px(6);
                outRect.top = DimensionUtil.dp2px(6);
                outRect.bottom = DimensionUtil.dp2px(6);
            }
        });
        mBinding.rvLengths.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DimensionUtil.dp2px(6);
                outRect.right = DimensionUtil.dp2px(6);
                outRect.top = DimensionUtil.dp2px(6);
                outRect.bottom = DimensionUtil.dp2px(6);
            }
        });
        // setAdapter must have run before this tap, because both adapters are created there.
        clickView(mBinding.tvSure).subscribe(unit -> {
            Bundle bundle = new Bundle();
            ArrayList<String> carType = new ArrayList<>();
            ArrayList<String> carLength = new ArrayList<>();
            for (CarModel.CarType type : carTypeAdapter.getSelectedData()) {
                // Returns the raw labels. For lengths this is not the price-formatted text shown
                // in the grid.
                carType.add(type.label);
            }
            for (CarModel.CarLength length : carLengthAdapter.getSelectedData()) {
                carLength.add(length.label);
            }
            bundle.putSerializable(CAR_TYPE_LIST, carType);
            bundle.putSerializable(CAR_LENGTH_LIST, carLength);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        });
    }

    public void setAdapter(List<CarModel.CarType> data, List<CarModel.CarLength> carLengthList) {
        // The adapter is also kept in a field so the confirm handler can read its selection.
        mBinding.rvTypes.setAdapter(carTypeAdapter = new MultiSelectAdapter<CarModel.CarType>(this, R.layout.item_carmodel, data) {
            @Override
            protected void convert(ViewHolder holder, CarModel.CarType item, int position) {
                holder.setText(R.id.tvValue, item.label);
                holder.getConvertView().setSelected(isSelected(position));
                holder.getConvertView().setOnClickListener(v -> {
                    // Selecting an unselected cell succeeds only while fewer than five are
                    // selected; a sixth tap shows a toast instead. Tapping a selected cell cancels
                    // it.
                    if (!isSelected(position)) {
                        if (sizeOfSelected() < 5) {
                            select(position);
                            notifyDataSetChanged();
                        } else {
                            TOAST.showShort("车型要求不能超过5个");
                        }
                    } else {
                        cancel(position);
                    }

                });
            }
        });

        mBinding.rvLengths.setAdapter(carLengthAdapter = new MultiSelectAdapter<CarModel.CarLength>(this, R.layout.item_carmodel, carLengthList) {
            @Override
            protected void convert(ViewHolder holder, CarModel.CarLength item, int position) {
                // Only the display goes through string2Price. Matching the incoming extras and the
                // result both use the raw label.
                holder.setText(R.id.tvValue, FormatUtils.string2Price(item.label));
                holder.getConvertView().setSelected(isSelected(position));
                holder.getConvertView().setOnClickListener(v -> {
                    if (!isSelected(position)) {
                        if (sizeOfSelected() < 5) {
                            select(position);
                            notifyDataSetChanged();
                        } else {
                            TOAST.showShort("车长要求不能超过5个");
                        }
                    } else {
                        cancel(position);
                    }
                });
            }
        });

        Bundle bundle = getIntent().getExtras();
        // With no extras there is nothing to preselect, but both adapters are already set.
        if (bundle == null) return;
        List<String> carTypeList = (List<String>) bundle.getSerializable(CAR_TYPE_LIST);
        List<String> carLengthValueList = (List<String>) bundle.getSerializable(CAR_LENGTH_LIST);
        // Matches by label, and labels with no matching option are ignored. This path calls select
        // directly, so the five-item limit is not applied here.
        if (carTypeList != null) {
            for (int i = 0; i < data.size(); i++) {
                if (carTypeList.contains(data.get(i).label)) {
                    carTypeAdapter.select(i);
                }
            }
        }

        if (carLengthValueList != null) {
            for (int i = 0; i < carLengthList.size(); i++) {
                if (carLengthValueList.contains(carLengthList.get(i).label)) {
                    carLengthAdapter.select(i);
                }
            }
        }
    }

}
