/*
 * Builds a RecyclerView adapter bound to the given item list.
 */
package com.branelix.base.list.group;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface IListAdapter<D> {
    RecyclerView.Adapter<?> getAdapter(List<D> list);
}
