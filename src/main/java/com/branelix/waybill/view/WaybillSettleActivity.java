/*
 * Shows a multi-select list of settlement rows with a select-all checkbox. The adapter keeps the
 * selection for each position, and each row shows it through its selected state.
 */
package com.branelix.waybill.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.branelix.base.base.BaseActivity;
import com.branelix.base.list.adapter.MultiSelectAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.utils.DimensionUtil;
import com.branelix.waybill.R;
import com.branelix.waybill.databinding.ActivityWaybillSettleBinding;

import java.util.Arrays;

@Route(path = "/waybill/settle")
public class WaybillSettleActivity extends BaseActivity<ActivityWaybillSettleBinding> {

    private MultiSelectAdapter<String> adapter;

    @Override
    protected void initView() {
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 10dp below it and none above.
                outRect.bottom = DimensionUtil.dp2px(10);
            }
        });
        // The backing list is six empty strings, so six rows appear and convert binds no text,
        // only the selection.
        adapter = new MultiSelectAdapter<String>(this, R.layout.item_waybill_settle, Arrays.asList("", "", "", "", "", "")) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // setSelected drives the row's selected-state look, and a click flips the
                // selection of that position.
                holder.getConvertView().setSelected(isSelected(position));
                holder.getConvertView().setOnClickListener(view -> toggle(position));
            }
        };
        mBinding.rvList.setAdapter(adapter);
        // Checking the box selects every row and unchecking clears every row, including rows
        // picked one by one. Picking rows one at a time does not change the box.
        mBinding.cbCheckAll.setOnCheckedChangeListener((button, check) -> {
            if (check) {
                adapter.selectAll();
            } else {
                adapter.cancelAll();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
