/*
 * Takes the period chosen in PublishTimeDialog and applies it to every list page held by a
 * WaybillFragment. It then shows the period in that fragment's date label: a day range as "start -
 * end", or a month exactly as given.
 */
package com.branelix.waybill.view;

import com.branelix.waybill.view.dialog.PublishTimeDialog;

class WaybillTimeSelectListener implements PublishTimeDialog.OnTimeSelectListener {

    final WaybillFragment fragment;

    WaybillTimeSelectListener(WaybillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void byDay(String startDay, String endDay) {
        // Each page refreshes on its own, so all tabs share the same date filter.
        for (WaybillListFragment listFragment : fragment.listFragments) {
            listFragment.searchByDay(startDay, endDay);
        }
        fragment.mBinding.tvDate.setText(String.format("%s - %s", startDay, endDay));
    }

    @Override
    public void byMonth(String month) {
        for (WaybillListFragment listFragment : fragment.listFragments) {
            listFragment.searchByMonth(month);
        }
        fragment.mBinding.tvDate.setText(month);
    }
}
