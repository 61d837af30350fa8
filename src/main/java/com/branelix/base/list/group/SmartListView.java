/*
 * A SmartRefreshLayout that builds its own content: a full-size FrameLayout holding a full-size
 * RecyclerView. Giving that RecyclerView the id recyclerView lets SmartListHelper.with find it
 * without a layout file.
 */
package com.branelix.base.list.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartListView extends SmartRefreshLayout {
    public SmartListView(Context context) {
        this(context, null);
    }

    public SmartListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        FrameLayout flContent = new FrameLayout(context);
        addView(flContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView recyclerView = new RecyclerView(context);
        // SmartListHelper.with throws NullPointerException if no view with this id is found.
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        flContent.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
