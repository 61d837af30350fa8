package com.branelix.base.list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows come from delegates; the view type of a position is the index of
 * the first delegate that claims its item. The list given is kept as is (not copied), so changes
 * the caller makes to it show after a notify; a null list counts as empty.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mData = datas;
    }

    /**
     * The index a delegate gets here is its view type. Removing or reordering delegates while rows
     * are shown would mix up the layouts.
     */
    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, so a null list never reaches this line.
        T item = mData.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // Every item must be claimed by some delegate, or layout fails here.
        throw new IllegalArgumentException("No ItemViewDelegate added for position " + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a delegate index returned by getItemViewType.
        return ViewHolder.createViewHolder(mContext, parent, mDelegates.get(viewType).getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The delegate is chosen by the holder's view type; it is not asked again.
        mDelegates.get(holder.getItemViewType()).convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
