/*
 * Checks the plate-prefix table and VehicleAddActivity's plate field. Typing a plate fills the
 * road-transport number from the prefix's area code and stores the plate upper-cased. A complete
 * form is then posted, a toast is shown, and the screen finishes with RESULT_OK.
 */
package com.branelix.mine.view;

import android.app.Activity;
import android.widget.EditText;

import com.branelix.base.LocalApi;
import com.branelix.mine.R;
import com.branelix.mine.utils.PlateCityUtils;
import com.branelix.model.model.bean.VehicleInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.branelix.base.LocalApi.idleUntil;
import static com.branelix.base.LocalApi.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleAddActivityTest {
    private final LocalApi api = new LocalApi();

    @Before
    public void setUp() throws Exception {
        // Only the add endpoint is answered, with null data.
        api.reply("api/user/vehicle-info/add", "null").start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void plateCityTableGivesTheRegionOfEachPrefix() {
        assertEquals("110100", PlateCityUtils.getCityInfoByPlate("京A12345").AreaCode);
        assertEquals("441900", PlateCityUtils.getCityInfoByPlate("粤S").AreaCode);
        assertEquals("650100", PlateCityUtils.getCityInfoByPlate("新A88888").AreaCode);
        // A prefix missing from the table gives null rather than a default.
        assertNull(PlateCityUtils.getCityInfoByPlate("港A12345"));
    }

    /** a plate typed in lower case is looked up and sent upper-case, with its road-transport number */
    @Test
    public void typedPlateFillsTheRoadTransportNumberAndIsSentUpperCase() throws Exception {
        VehicleAddActivity activity = Robolectric.buildActivity(VehicleAddActivity.class).setup().get();
        EditText plate = activity.findViewById(R.id.edtPlateNumber);
        EditText rtc = activity.findViewById(R.id.edtRtcNomber);

        plate.setText("京a1");
        // The lookup runs even with one character after the prefix: area code 110100 followed by
        // six zeros gives 110100000000.
        assertEquals("110100000000", rtc.getText().toString());
        plate.setText("港a1");
        // An unknown prefix clears the number.
        assertEquals("", rtc.getText().toString());
        plate.setText("京a12345");
        assertEquals("110100000000", rtc.getText().toString());

        VehicleInfo v = activity.getPresenter().getVehicleInfo();
        // The typed "京a12345" is held as "京A12345".
        assertEquals("京A12345", v.plateNumber);
        // The other fields are set on the presenter's VehicleInfo directly instead of through
        // their views.
        v.vehicleOwner = "张三";
        v.vehicleType = "1";
        v.plateColor = "2";
        v.energyType = "3";
        v.permittedWeight = 4.5;
        v.tonnage = 2.5;
        v.length = 6.8;
        v.useNature = "货运";
        v.issuingAuthority = "北京市公安局";
        v.registerDate = "2020-01-01";
        v.issueDate = "2020-01-02";
        v.vin = "LSVAA4182E2123456";
        api.tap(activity.findViewById(R.id.tvSubmit));

        // The activity finishes only after the add reply arrives, so this wait covers the request.
        idleUntil(activity::isFinishing);
        assertEquals("已添加成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String body = api.last("api/user/vehicle-info/add").getBody().readUtf8();
        // The sent body carries both the upper-cased plate and the derived number.
        assertTrue(body, body.contains("\"plateNumber\":\"京A12345\"") && body.contains("\"rtcNomber\":\"110100000000\""));
    }
}
