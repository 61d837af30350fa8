/*
 * Binds the activity_withdraw_apply_history layout: a SmartRefreshLayout, a SwipeRecyclerView and
 * a TextView under a LinearLayout root. inflate builds the tree and delegates to bind, which
 * confirms each view by ID before the private constructor stores them in final public fields.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Same shape as the vehicle-list binding, with tvDate taking the place of the title bar; the two
 * are still separate types bound to separate layouts.
 */
public final class ActivityWithdrawApplyHistoryBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SmartRefreshLayout listViewGroup;
    @NonNull
    public final SwipeRecyclerView recyclerView;
    /**
     * Typed as TextView, so any TextView subclass declared under this ID in the layout also binds.
     */
    @NonNull
    public final TextView tvDate;

    private ActivityWithdrawApplyHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout listViewGroup, @NonNull SwipeRecyclerView recyclerView,
            @NonNull TextView tvDate)
    {
        this.rootView = rootView;
        this.listViewGroup = listViewGroup;
        this.recyclerView = recyclerView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawApplyHistoryBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawApplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Always inflates detached; parent, if present, lends only its LayoutParams.
        View root = inflater.inflate(R.layout.activity_withdraw_apply_history, parent, false);
        if (attachToParent)
        {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawApplyHistoryBinding bind(@NonNull View rootView)
    {
        // Each required view is looked up in turn; the first missing one leaves the block and is reported.
        int id;
        missingId:
        {
            // Checks run in the order listViewGroup, recyclerView, tvDate, and a break at any
            // point skips the rest.
            id = R.id.listViewGroup;
            SmartRefreshLayout listViewGroup = rootView.findViewById(id);
            if (listViewGroup == null)
            {
                break missingId;
            }

            id = R.id.recyclerView;
            SwipeRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null)
            {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null)
            {
                break missingId;
            }

            // The cast comes last, after all three views are known to exist.
            return new ActivityWithdrawApplyHistoryBinding((LinearLayout) rootView, listViewGroup,
                    recyclerView, tvDate);
        }
        // Builds the error from the last id assigned, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
