/*
 * Checks the waybill detail's status label and action button for each tranStatus, with LocalApi
 * answering the detail request. One activity starts once. For each later case the reply is swapped
 * and the presenter loads again. The test then waits until the shown code changes to that case's
 * YD number before it reads the labels, so a stale reply is never read. An empty expected action
 * means the button must be GONE.
 */
package com.branelix.waybill.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.branelix.base.LocalApi;
import com.branelix.waybill.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.branelix.base.LocalApi.idleUntil;
import static org.junit.Assert.assertEquals;

/** The waybill detail's action button (W2), status by status. */
@RunWith(RobolectricTestRunner.class)
public class WaybillDetailActivityTest {
    /**
     * The request path LocalApi answers; each reply() for it swaps the body served.
     */
    private static final String DETAIL = "api/order/order/tran-info-driver/get-by-tranId";
    private final LocalApi api = new LocalApi();

    @Before
    public void setUp() throws Exception {
        // The cancelled waybill YD0 is served before the activity starts, since case 0 expects it.
        api.reply(DETAIL, detail(0, 0, null)).start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** 1 接单 (not while waiting for the shipper, tranType 2), 2 确认装货, 3 确认卸货, 4 上传回单; no action otherwise */
    @Test
    public void actionFollowsTheStatus() {
        // Columns: tranStatus; tranType, where null leaves it out of the JSON; the expected status
        // label; the expected action text.
        Object[][] cases = {
                {0, null, "已取消", ""},
                {1, null, "待接单", "接单"},
                {1, 2, "接单待确认", ""},
                {2, null, "待装货", "确认装货"},
                {3, null, "运输中", "确认卸货"},
                {4, null, "回单驳回", "上传回单"},
                {5, null, "回单待确认", ""},
                {6, null, "待结算", ""},
                {7, null, "已完成", ""},
        };
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WaybillDetailActivity.class)
                .putExtras(WaybillDetailActivity.buildBundle("YD0"));
        WaybillDetailActivity activity = Robolectric.buildActivity(WaybillDetailActivity.class, intent).setup().get();
        TextView code = activity.findViewById(R.id.tvTranCode);
        TextView status = activity.findViewById(R.id.tvTranStatus);
        TextView action = activity.findViewById(R.id.tvSure);
        for (int i = 0; i < cases.length; i++) {
            if (i > 0) {
                api.reply(DETAIL, detail(i, (Integer) cases[i][0], (Integer) cases[i][1]));
                activity.getPresenter().requestWaybillDetail();
            }
            String shown = "YD" + i;
            // Each reply carries its own code, so waiting for that code proves the new detail was
            // bound.
            idleUntil(() -> shown.equals(code.getText().toString()));
            assertEquals(shown, cases[i][2], status.getText().toString());
            assertEquals(shown, cases[i][3], action.getText().toString());
            assertEquals(shown, "".equals(cases[i][3]) ? View.GONE : View.VISIBLE, action.getVisibility());
        }
    }

    /**
     * Builds the detail JSON; n gives tranId 100 + n and the code YD plus n, so n = 2 yields
     * tranId 102 and YD2. The other fields are fixed.
     */
    private static String detail(int n, int tranStatus, Integer tranType) {
        return "{\"tranId\":" + (100 + n) + ",\"tranCode\":\"YD" + n + "\",\"tranStatus\":" + tranStatus
                + (tranType == null ? "" : ",\"tranType\":" + tranType)
                + ",\"measure\":1,\"weight\":10.0,\"allDistance\":120.5,\"totalTranAmount\":800.0}";
    }
}
