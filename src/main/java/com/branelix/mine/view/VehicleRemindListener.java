/*
 * Handles the two choices of the vehicle reminder dialog. add opens VehicleAddActivity for a
 * result and bind opens VehicleBindActivity for a result. Either result reloads the owning
 * activity's list through listHelper.loadData(true). Each subscription is tied to the activity
 * through as(bindLifecycle()).
 */
package com.branelix.mine.view;

import com.branelix.mine.view.dialog.VehicleRemindDialog;
import com.branelix.widget.ForResultHelper;

class VehicleRemindListener implements VehicleRemindDialog.OnClickListener {

    final VehicleListActivity activity;

    VehicleRemindListener(VehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void add() {
        ForResultHelper.start(activity.getSupportFragmentManager(), VehicleAddActivity.class)
                .as(activity.bindLifecycle())
                .subscribe(intent -> activity.listHelper.loadData(true));
    }

    @Override
    public void bind() {
        ForResultHelper.start(activity.getSupportFragmentManager(), VehicleBindActivity.class)
                .as(activity.bindLifecycle())
                .subscribe(intent -> activity.listHelper.loadData(true));
    }
}
