/*
 * Tracks selection by adapter position in a SparseBooleanArray on top of the single-layout
 * adapter. Changes to one position store a flag and refresh only that row, while bulk changes
 * write every current position and refresh the whole list.
 */
package com.branelix.base.list.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiSelectAdapter<D> extends CommonAdapter<D> {

    /**
     * A position with no entry reads as unselected, and cancel stores false rather than removing
     * the key.
     */
    protected final SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray();

    public MultiSelectAdapter(Context context, int layoutId, List<D> datas) {
        super(context, layoutId, datas);
    }


    public void cancel(int position) {
        mSparseBooleanArray.put(position, false);
        notifyItemChanged(position);
    }

    /**
     * Writes false only for positions 0 through size minus one; any stored key at or past the
     * current size keeps its value.
     */
    public void cancelAll() {
        for (int i = 0; i < mData.size(); i++) {
            mSparseBooleanArray.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * @return 获取选中的数据
     */
    public List<D> getSelectedData() {
        List<D> datas = new ArrayList<>();
        // Iterates stored keys only; a stored position beyond the current data size (left from
        // a longer list) is skipped.
        for (int i = 0; i < mSparseBooleanArray.size(); i++) {
            if (mSparseBooleanArray.valueAt(i) && mSparseBooleanArray.keyAt(i) < getData().size()) {
                int position = mSparseBooleanArray.keyAt(i);
                datas.add(getData().get(position));
            }
        }
        return datas;
    }

    public boolean isSelected(int position) {
        // Reads false for a position that was never stored.
        return mSparseBooleanArray.get(position);
    }

    public void select(int position) {
        mSparseBooleanArray.put(position, true);
        notifyItemChanged(position);
    }

    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mSparseBooleanArray.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean selected) {
        if (selected) {
            selectAll();
        } else {
            cancelAll();
        }
    }


    /**
     * @return 获取选中的数据长度
     */
    public int sizeOfSelected() {
        int count = 0;
        // Counts every stored true value, so a selected key past the current data size is counted
        // here even though getSelectedData skips it.
        for (int j = 0; j < mSparseBooleanArray.size(); j++) {
            if (mSparseBooleanArray.valueAt(j)) {
                count++;
            }
        }
        return count;
    }

    public void toggle(int position) {
        // For example, an unselected position 3 reads false, is stored as true, and only row 3 is
        // redrawn.
        boolean selected = isSelected(position);
        mSparseBooleanArray.put(position, !selected);
        notifyItemChanged(position);
    }
}
