/*
 * Connects the activity_vehicle_add layout to typed view references. A caller builds the view tree
 * with either inflate overload, and that tree then passes through bind; bind can also be called on
 * a tree that already exists. bind finds seventeen views by ID under the root and passes them,
 * with the root cast to LinearLayout, to the private constructor, which stores them in final
 * fields. Each call yields a new instance with no shared state, and getRoot hands back the root
 * view.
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
 * The only constructor is private and only bind calls it, so every instance holds views that were
 * actually found in the tree, and no field is null.
 */
public final class ActivityVehicleAddBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    /**
     * The nine EditText fields are public and final: callers read or set their contents directly,
     * but the references stay fixed once bind has found them.
     */
    @NonNull
    public final EditText edtIssuingAuthority;
    @NonNull
    public final EditText edtLength;
    @NonNull
    public final EditText edtPermittedWeight;
    @NonNull
    public final EditText edtPlateNumber;
    @NonNull
    public final EditText edtRtcNomber;
    @NonNull
    public final EditText edtTonnage;
    @NonNull
    public final EditText edtUseNature;
    @NonNull
    public final EditText edtVehicleOwner;
    @NonNull
    public final EditText edtVin;
    /**
     * Both image fields are typed as RoundedImageView, so the layout must declare these IDs with
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivVehicleLicBackImg;
    @NonNull
    public final RoundedImageView ivVehicleLicFrontImg;
    @NonNull
    public final TextView tvEnergyType;
    @NonNull
    public final TextView tvIssueDate;
    @NonNull
    public final TextView tvPlateColor;
    @NonNull
    public final TextView tvRegisterDate;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvVehicleType;

    /**
     * Only stores its arguments; bind has already checked each one for null, so the constructor
     * does no checks of its own.
     */
    private ActivityVehicleAddBinding(@NonNull LinearLayout rootView, @NonNull EditText edtIssuingAuthority,
            @NonNull EditText edtLength, @NonNull EditText edtPermittedWeight, @NonNull EditText edtPlateNumber,
            @NonNull EditText edtRtcNomber, @NonNull EditText edtTonnage, @NonNull EditText edtUseNature,
            @NonNull EditText edtVehicleOwner, @NonNull EditText edtVin,
            @NonNull RoundedImageView ivVehicleLicBackImg, @NonNull RoundedImageView ivVehicleLicFrontImg,
            @NonNull TextView tvEnergyType, @NonNull TextView tvIssueDate, @NonNull TextView tvPlateColor,
            @NonNull TextView tvRegisterDate, @NonNull TextView tvSubmit, @NonNull TextView tvVehicleType)
    {
        this.rootView = rootView;
        this.edtIssuingAuthority = edtIssuingAuthority;
        this.edtLength = edtLength;
        this.edtPermittedWeight = edtPermittedWeight;
        this.edtPlateNumber = edtPlateNumber;
        this.edtRtcNomber = edtRtcNomber;
        this.edtTonnage = edtTonnage;
        this.edtUseNature = edtUseNature;
        this.edtVehicleOwner = edtVehicleOwner;
        this.edtVin = edtVin;
        this.ivVehicleLicBackImg = ivVehicleLicBackImg;
        this.ivVehicleLicFrontImg = ivVehicleLicFrontImg;
        this.tvEnergyType = tvEnergyType;
        this.tvIssueDate = tvIssueDate;
        this.tvPlateColor = tvPlateColor;
        this.tvRegisterDate = tvRegisterDate;
        this.tvSubmit = tvSubmit;
        this.tvVehicleType = tvVehicleType;
    }

    /**
     * Returns LinearLayout instead of the View declared by ViewBinding, a covariant return that
     * spares callers a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    /**
     * With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
     * are dropped and the tree stays unattached.
     */
    @NonNull
    public static ActivityVehicleAddBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // false is always passed here, so parent is used only to build matching LayoutParams for
        // the root, and attaching is left to the branch below.
        View root = inflater.inflate(R.layout.activity_vehicle_add, parent, false);
        if (attachToParent)
        {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a tree built elsewhere, as long as its root is a LinearLayout and it holds every
     * ID looked up below.
     */
    @NonNull
    public static ActivityVehicleAddBinding bind(@NonNull View rootView)
    {
        // Each required view is looked up in turn; the first missing one leaves the block and is reported.
        int id;
        missingId:
        {
            // id is set before each lookup, so after a break it names the view that failed, and
            // the order here decides which ID is reported: with both edtLength and edtVin absent,
            // edtLength is named.
            id = R.id.edtIssuingAuthority;
            EditText edtIssuingAuthority = rootView.findViewById(id);
            if (edtIssuingAuthority == null)
            {
                break missingId;
            }

            id = R.id.edtLength;
            EditText edtLength = rootView.findViewById(id);
            if (edtLength == null)
            {
                break missingId;
            }

            id = R.id.edtPermittedWeight;
            EditText edtPermittedWeight = rootView.findViewById(id);
            if (edtPermittedWeight == null)
            {
                break missingId;
            }

            id = R.id.edtPlateNumber;
            EditText edtPlateNumber = rootView.findViewById(id);
            if (edtPlateNumber == null)
            {
                break missingId;
            }

            id = R.id.edtRtcNomber;
            EditText edtRtcNomber = rootView.findViewById(id);
            if (edtRtcNomber == null)
            {
                break missingId;
            }

            id = R.id.edtTonnage;
            EditText edtTonnage = rootView.findViewById(id);
            if (edtTonnage == null)
            {
                break missingId;
            }

            id = R.id.edtUseNature;
            EditText edtUseNature = rootView.findViewById(id);
            if (edtUseNature == null)
            {
                break missingId;
            }

            id = R.id.edtVehicleOwner;
            EditText edtVehicleOwner = rootView.findViewById(id);
            if (edtVehicleOwner == null)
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

            id = R.id.tvEnergyType;
            TextView tvEnergyType = rootView.findViewById(id);
            if (tvEnergyType == null)
            {
                break missingId;
            }

            id = R.id.tvIssueDate;
            TextView tvIssueDate = rootView.findViewById(id);
            if (tvIssueDate == null)
            {
                break missingId;
            }

            id = R.id.tvPlateColor;
            TextView tvPlateColor = rootView.findViewById(id);
            if (tvPlateColor == null)
            {
                break missingId;
            }

            id = R.id.tvRegisterDate;
            TextView tvRegisterDate = rootView.findViewById(id);
            if (tvRegisterDate == null)
            {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null)
            {
                break missingId;
            }

            id = R.id.tvVehicleType;
            TextView tvVehicleType = rootView.findViewById(id);
            if (tvVehicleType == null)
            {
                break missingId;
            }

            // The cast comes only after all seventeen lookups, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            return new ActivityVehicleAddBinding((LinearLayout) rootView, edtIssuingAuthority,
                    edtLength, edtPermittedWeight, edtPlateNumber, edtRtcNomber, edtTonnage,
                    edtUseNature, edtVehicleOwner, edtVin, ivVehicleLicBackImg, ivVehicleLicFrontImg,
                    tvEnergyType, tvIssueDate, tvPlateColor, tvRegisterDate, tvSubmit, tvVehicleType);
        }
        // Labels and local variables live in separate namespaces, so this String may share the
        // label's name; getResourceName gives the full package:id/entry form of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        // There is no null return path: any missing view ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
