/*
 * Maps the activity_vehicle_bind layout to five typed views plus its LinearLayout root. inflate
 * builds the tree and passes it to bind, which looks up each view by ID and, if all are present,
 * calls the private constructor to store them. Callers then work through the public fields and
 * getRoot.
 */
package com.branelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.branelix.mine.R;

/**
 * Uses several of the same ID names as the vehicle-add binding, but it is a separate type tied to
 * its own layout, so neither class can be used where the other is expected.
 */
public final class ActivityVehicleBindBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText edtPlateNumber;
    @NonNull
    public final EditText edtVin;
    @NonNull
    public final RoundedImageView ivVehicleLicBackImg;
    @NonNull
    public final RoundedImageView ivVehicleLicFrontImg;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Each field is set once here and never changes afterwards.
     */
    private ActivityVehicleBindBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPlateNumber,
            @NonNull EditText edtVin, @NonNull RoundedImageView ivVehicleLicBackImg,
            @NonNull RoundedImageView ivVehicleLicFrontImg, @NonNull TextView tvSubmit)
    {
        this.rootView = rootView;
        this.edtPlateNumber = edtPlateNumber;
        this.edtVin = edtVin;
        this.ivVehicleLicBackImg = ivVehicleLicBackImg;
        this.ivVehicleLicFrontImg = ivVehicleLicFrontImg;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleBindBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Same as passing a null parent with attachToParent set to false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // parent, when given, supplies only LayoutParams for the root, because attaching is always
        // deferred to the branch below.
        View root = inflater.inflate(R.layout.activity_vehicle_bind, parent, false);
        if (attachToParent)
        {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleBindBinding bind(@NonNull View rootView)
    {
        // Each required view is looked up in turn; the first missing one leaves the block and is reported.
        int id;
        missingId:
        {
            // Five lookups follow in a fixed order, and only the first one to come back null is
            // reported, since each break skips every later lookup.
            id = R.id.edtPlateNumber;
            EditText edtPlateNumber = rootView.findViewById(id);
            if (edtPlateNumber == null)
            {
                break missingId;
            }

            id = R.id.edtVin;
            EditText edtVin = rootView.findViewById(id);
            if (edtVin == null)
            {
                break missingId;
            }

            id = R.id.ivVehicleLicBackImg;
            RoundedImageView ivVehicleLicBackImg = rootView.findViewById(id);
            if (ivVehicleLicBackImg == null)
            {
                break missingId;
            }

            id = R.id.ivVehicleLicFrontImg;
            RoundedImageView ivVehicleLicFrontImg = rootView.findViewById(id);
            if (ivVehicleLicFrontImg == null)
            {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null)
            {
                break missingId;
            }

            // Once every lookup has succeeded, the cast to LinearLayout is the only step left that
            // can fail.
            return new ActivityVehicleBindBinding((LinearLayout) rootView, edtPlateNumber, edtVin,
                    ivVehicleLicBackImg, ivVehicleLicFrontImg, tvSubmit);
        }
        // id still holds the value set just before the failing lookup, and getResourceName turns
        // it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
