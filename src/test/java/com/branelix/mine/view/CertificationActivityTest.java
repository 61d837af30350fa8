/*
 * Runs CertificationActivity's two-step form against LocalApi's canned replies. It checks that
 * each next-step tap names the first unfilled field in order, that a full form is posted and step
 * 3 appears, and that a saved certification shows again each time the screen is reopened. Each
 * test loads the user through MineModel before building the activity, because the screen reads
 * that cached user.
 */
package com.branelix.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branelix.base.LocalApi;
import com.branelix.mine.R;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.presenter.CertificationPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.branelix.base.LocalApi.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {
    /**
     * Holds the canned replies for each test; setUp starts it and tearDown stops it.
     */
    private final LocalApi api = new LocalApi();

    @Before
    public void setUp() throws Exception {
        // a driver not yet certified: the first certification call is taken
        api.reply("api/user/driver-info/get-by-tbUserId", "{\"userId\":7,\"username\":\"13800000000-2\"}")
                .reply("api/user/driver-info/certification", "null")
                .start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void eachStepNamesItsFirstGapThenSubmits() throws Exception {
        // This must run before the activity is built, so the cached user is there when the screen
        // reads it.
        loadUser();
        CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        CertificationPresenter presenter = activity.getPresenter();
        View next1 = activity.findViewById(R.id.tvNextStep1);
        View next2 = activity.findViewById(R.id.tvNextStep2);
        EditText number = activity.findViewById(R.id.edtNumber);

        // step 1: photo, name, then an 18-character id number
        assertEquals("请上传身份证人像面", api.tapForToast(next1));
        // The photo is set through the presenter, not through a view, so the check moves on to the
        // name.
        presenter.setIdCardImg("http://img.example/id.jpg");
        assertEquals("请填写姓名", api.tapForToast(next1));
        ((EditText) activity.findViewById(R.id.edtName)).setText("张三");
        assertEquals("请填写18位的身份证号", api.tapForToast(next1));
        // Seventeen digits still get the 18-digit message; only the next value, with eighteen
        // characters, passes.
        number.setText("11010119900307123");
        assertEquals("请填写18位的身份证号", api.tapForToast(next1));
        number.setText("110101199003071234");
        // The toast from this tap is not checked; the panel switch below shows that step 1 passed.
        api.tapForToast(next1);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutStep1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutStep2).getVisibility());
        // The step-2 icon turns selected as the second panel shows.
        assertTrue(activity.findViewById(R.id.iconStep2).isSelected());

        // step 2: photo, licence class, authority, start and end of validity
        assertEquals("请上传驾驶证照片", api.tapForToast(next2));
        presenter.setDriverLicImg("http://img.example/licence.jpg");
        assertEquals("请填写准驾车型", api.tapForToast(next2));
        ((EditText) activity.findViewById(R.id.edtClassStr)).setText("C1");
        assertEquals("请填写发证机关", api.tapForToast(next2));
        ((EditText) activity.findViewById(R.id.edtIssuingAuthority)).setText("北京市公安局");
        assertEquals("请选择证件有效期的开始时间", api.tapForToast(next2));
        // The validity dates go in through the presenter in yyyy-MM-dd form.
        presenter.setStarValidPeriod("2020-01-01");
        assertEquals("请选择证件有效期的结束时间", api.tapForToast(next2));
        presenter.setEndValidPeriod("2030-01-01");
        api.tapForToast(next2);

        // all filled: the form is sent and step 3 shows
        idleUntil(() -> activity.findViewById(R.id.layoutStep3).getVisibility() == View.VISIBLE);
        // Reads the body of the latest certification request, which setUp answers with null data.
        String body = api.last("api/user/driver-info/certification").getBody().readUtf8();
        // The body is the failure message, so a failing run shows what was sent.
        assertTrue(body, body.contains("\"name\":\"张三\"") && body.contains("\"idCardNumber\":\"110101199003071234\"")
                && body.contains("\"permissionDrive\":\"C1\"") && body.contains("\"endValidPeriod\":\"2030-01-01\""));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutStep2).getVisibility());
    }

    /** opening the form again still shows the saved licence (the cached user keeps its dates) */
    @Test
    public void reopeningShowsTheSavedCertificationAgain() {
        // Replaces setUp's reply for this test with a user whose driverInfo holds a filled
        // certification.
        api.reply("api/user/driver-info/get-by-tbUserId", "{\"userId\":7,\"driverInfo\":{\"auditState\":2,"
                + "\"name\":\"张三\",\"idCardNumber\":\"110101199003071234\",\"sex\":0,\"birthday\":\"1990-03-07 00:00:00\","
                + "\"starValidPeriod\":\"2020-01-01 00:00:00\",\"endValidPeriod\":\"2030-01-01 00:00:00\","
                + "\"permissionDrive\":\"C1\",\"issuingAuthority\":\"北京市公安局\",\"udId\":3,\"userId\":7}}");
        loadUser();

        // Two passes: the second checks that the cached user still holds the dates after the first
        // screen has used them and finished.
        for (int entry = 0; entry < 2; entry++) {
            CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
            TextView validFrom = activity.findViewById(R.id.tvValidFrom);
            // The stored "2020-01-01 00:00:00" is expected to appear cut to its date. The fields
            // fill in asynchronously, so the test waits for them.
            idleUntil(() -> "2020-01-01".equals(validFrom.getText().toString()));
            assertEquals("张三", ((EditText) activity.findViewById(R.id.edtName)).getText().toString());
            activity.finish();
        }
    }

    /** fetches the user as the app does after login; the model caches it for the screens */
    private static void loadUser() {
        // A one-slot array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] loaded = {false};
        new MineModel().getUserInfo().subscribe(userInfo -> loaded[0] = true);
        // Blocks until the subscriber has run, so the cache is filled before any screen is built.
        idleUntil(() -> loaded[0]);
    }
}
