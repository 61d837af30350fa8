/*
 * Binds the activity_vehicle_list layout, where bind expects a SmartRefreshLayout, a
 * SwipeRecyclerView and a SimpleTitleBar under a LinearLayout root. inflate produces the tree and
 * delegates to bind, which checks for each view and builds the instance through the private
 * constructor.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;
import com.branelix.widget.widget.SimpleTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The fields are public and final, so once the instance exists a caller configures the refresh
 * layout, the list and the title bar through them.
 */
public final class ActivityVehicleListBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SmartRefreshLayout listViewGroup;
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final SimpleTitleBar titleBar;

    private ActivityVehicleListBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout listViewGroup, @NonNull SwipeRecyclerView recyclerView,
            @NonNull SimpleTitleBar titleBar)
    {
        this.rootView = rootView;
        this.listViewGroup = listViewGroup;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Short form for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflation always leaves the tree detached; the attachToParent flag is honoured by the
        // addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_vehicle_list, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleListBinding bind(@NonNull View rootView)
    {
        // Each required view is looked up in turn; the first missing one leaves the block and is reported.
        int id;
        missingId:
        {
            // Lookups run from listViewGroup to titleBar, and the first one that comes back null
            // stops the rest.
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

            id = R.id.titleBar;
            SimpleTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null)
            {
                break missingId;
            }

            // The root is cast only after all three views have been found.
            return new ActivityVehicleListBinding((LinearLayout) rootView, listViewGroup,
                    recyclerView, titleBar);
        }
        // The message carries the resource name of the first ID that was not found, so it points
        // straight at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
