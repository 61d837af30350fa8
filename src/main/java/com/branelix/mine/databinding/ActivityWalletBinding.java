/*
 * Gives typed access to the views of the activity_wallet layout: a ConstraintLayout and eight
 * TextViews under a LinearLayout root. Either inflate overload builds the tree and passes it to
 * bind, which searches for each ID in a fixed order and, once all nine are found, hands them to
 * the private constructor. The resulting instance keeps the references in final fields, and
 * getRoot returns the root.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branelix.mine.R;

/**
 * Only bind creates instances, so the root and all nine public fields are non-null.
 */
public final class ActivityWalletBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as ConstraintLayout, so the layout must declare layoutBank as that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout layoutBank;
    /**
     * The eight TextView fields below carry no logic of their own; callers use them directly.
     */
    @NonNull
    public final TextView tvApplyHistory;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBankBindStatus;
    @NonNull
    public final TextView tvFinancialDetail;
    @NonNull
    public final TextView tvMyBank;
    @NonNull
    public final TextView tvSevenDayPayout;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    public final TextView tvYesterdayPayout;

    /**
     * Plain assignment; bind has already ensured that each argument is non-null.
     */
    private ActivityWalletBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout layoutBank, @NonNull TextView tvApplyHistory,
            @NonNull TextView tvBalance, @NonNull TextView tvBankBindStatus,
            @NonNull TextView tvFinancialDetail, @NonNull TextView tvMyBank,
            @NonNull TextView tvSevenDayPayout, @NonNull TextView tvWithdraw,
            @NonNull TextView tvYesterdayPayout)
    {
        this.rootView = rootView;
        this.layoutBank = layoutBank;
        this.tvApplyHistory = tvApplyHistory;
        this.tvBalance = tvBalance;
        this.tvBankBindStatus = tvBankBindStatus;
        this.tvFinancialDetail = tvFinancialDetail;
        this.tvMyBank = tvMyBank;
        this.tvSevenDayPayout = tvSevenDayPayout;
        this.tvWithdraw = tvWithdraw;
        this.tvYesterdayPayout = tvYesterdayPayout;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the LinearLayout root, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Delegates with a null parent and attachToParent false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // parent, when given, is used only to build LayoutParams for the root; passing false keeps
        // the inflater from attaching, so that step happens only in the branch below.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent)
        {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView)
    {
        // Each required view is looked up in turn; the first missing one leaves the block and is reported.
        int id;
        missingId:
        {
            // layoutBank is checked first: if it is absent, none of the TextView lookups run and
            // it alone is reported.
            id = R.id.layoutBank;
            ConstraintLayout layoutBank = rootView.findViewById(id);
            if (layoutBank == null)
            {
                break missingId;
            }

            id = R.id.tvApplyHistory;
            TextView tvApplyHistory = rootView.findViewById(id);
            if (tvApplyHistory == null)
            {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null)
            {
                break missingId;
            }

            id = R.id.tvBankBindStatus;
            TextView tvBankBindStatus = rootView.findViewById(id);
            if (tvBankBindStatus == null)
            {
                break missingId;
            }

            id = R.id.tvFinancialDetail;
            TextView tvFinancialDetail = rootView.findViewById(id);
            if (tvFinancialDetail == null)
            {
                break missingId;
            }

            id = R.id.tvMyBank;
            TextView tvMyBank = rootView.findViewById(id);
            if (tvMyBank == null)
            {
                break missingId;
            }

            id = R.id.tvSevenDayPayout;
            TextView tvSevenDayPayout = rootView.findViewById(id);
            if (tvSevenDayPayout == null)
            {
                break missingId;
            }

            id = R.id.tvWithdraw;
            TextView tvWithdraw = rootView.findViewById(id);
            if (tvWithdraw == null)
            {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means all nine IDs resolved.
            id = R.id.tvYesterdayPayout;
            TextView tvYesterdayPayout = rootView.findViewById(id);
            if (tvYesterdayPayout == null)
            {
                break missingId;
            }

            // The cast of the root to LinearLayout can still throw ClassCastException here, after
            // every lookup has passed.
            return new ActivityWalletBinding((LinearLayout) rootView, layoutBank, tvApplyHistory,
                    tvBalance, tvBankBindStatus, tvFinancialDetail, tvMyBank, tvSevenDayPayout,
                    tvWithdraw, tvYesterdayPayout);
        }
        // Java keeps labels in a separate namespace, so this String can share the label's name; id
        // holds the ID whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
