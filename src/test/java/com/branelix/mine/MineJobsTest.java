package com.branelix.mine;

import static com.branelix.mine.MineAppDriver.MOBILE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.branelix.driver.AppHost;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.AboutActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.mine.view.VehicleAddActivity;
import com.branelix.mine.view.VehicleBindActivity;
import com.branelix.mine.view.FeedbackActivity;
import com.branelix.mine.view.PersonalInfoActivity;
import com.branelix.mine.view.SettingActivity;
import com.branelix.mine.view.VehicleListActivity;
import com.branelix.mine.view.WalletActivity;
import com.branelix.waybill.view.WaybillFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine jobs J20–J28 (docs/JOBS.md), each as a user does it: the app started from the
 * launcher against the server stand-in, the 我的 tab, taps on what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private MineAppDriver app;

    @Before
    public void setUp() {
        app = new MineAppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** J20: the tab shows the user, the badge and the balances; its shortcuts lead on. */
    @Test
    public void j20_mineTabShowsUserAndBalancesAndLeadsOn() {
        app.signIn(true);
        // The balances are fed so the tab's two-decimal formatting can be checked, for example
        // 1280.5 shown as 1280.50.
        app.server.setBalance(MOBILE, 1280.5, 1000, 320);
        MainActivity main = app.openMineTab();

        app.until(() -> "1280.50".equals(app.textOf(R.id.tvIncomeBalance)));
        assertEquals("1000.00", app.textOf(R.id.tvCanWithdraw));
        assertEquals("320.00", app.textOf(R.id.tvPendingSettle));
        assertEquals("张三", app.textOf(R.id.tvCompanyName));
        assertEquals("已认证", app.textOf(R.id.tvCertificationStatus));

        app.tap(R.id.layoutWallet);
        app.until(WalletActivity.class);
        // Going back from each shortcut returns to MainActivity before the next tap, so the tab's
        // views are found in the top window again.
        app.host.current().onBackPressed();
        app.until(MainActivity.class);
        app.tap(R.id.tvMyCar);
        app.until(VehicleListActivity.class);
        app.host.current().onBackPressed();
        app.until(MainActivity.class);

        // 待装货 opens the waybill tab on its page
        app.tap(R.id.tvWaybillPendingLoading);
        assertTrue(((RadioButton) main.findViewById(R.id.rbWaybill)).isChecked());
        WaybillFragment waybills = AppHost.fragment(main, WaybillFragment.class);
        // The waybill fragment's inner pager is found through its root view and must be at index
        // 2, the page this shortcut opens.
        assertEquals(2, ((ViewPager) waybills.getView().findViewById(R.id.vpContent)).getCurrentItem());
    }

    /** J21: personal info shows the user; a certified user is told so instead of a new form. */
    @Test
    public void j21_personalInfo() {
        app.signIn(true);
        app.openMineTab();

        app.tap(R.id.layoutPersonal);
        app.until(PersonalInfoActivity.class);
        app.until(() -> "张三".equals(app.textOf(R.id.tvContactName)));
        assertEquals(MOBILE, app.textOf(R.id.tvContactPhone));
        assertEquals("已认证", app.textOf(R.id.tvCertificationStatus));
        app.tap(R.id.layoutCertification);
        // For a certified user the certification row only yields a toast, and PersonalInfoActivity
        // stays on top instead of opening the form.
        assertEquals("已完成身份认证", AppHost.toast());
        assertTrue(app.host.current() instanceof PersonalInfoActivity);
    }

    /**
     * J22: an uncertified user certifies from personal info: both photos picked in the album and
     * uploaded, the fields recognition left empty typed, the validity picked; the done page. Set
     * back to review, the user opens the form again (twice): it shows what was sent, and a submit
     * updates the record and keeps its creation time.
     */
    @Test
    public void j22_certificationCreatedThenUpdated() throws Exception {
        app.signIn(false);
        File idCard = app.photo("idcard.jpg", Color.BLUE);
        File licence = app.photo("licence.jpg", Color.GREEN);
        app.openMineTab();
        app.tap(R.id.layoutPersonal);
        app.until(PersonalInfoActivity.class);
        app.until(() -> "未认证".equals(app.textOf(R.id.tvCertificationStatus)));
        app.tap(R.id.layoutCertification);
        app.until(CertificationActivity.class);

        // uploadPhoto waits on the server's running upload total, so the ID card photo is expected
        // as upload 1 and the licence as upload 2.
        app.uploadPhoto(R.id.ivUpIdCard, idCard, 1);
        // the picked photo shows in its slot
        app.until(() -> ((ImageView) app.view(R.id.ivUpIdCard)).getDrawable() != null);
        app.type(R.id.edtName, "李四");
        app.type(R.id.edtNumber, "110101199001011234");
        app.tap(R.id.tvNextStep1);

        app.uploadPhoto(R.id.ivUpVehicle, licence, 2);
        app.type(R.id.edtClassStr, "A2");
        app.type(R.id.edtIssuingAuthority, "北京市公安局交通管理局");
        app.tap(R.id.tvValidFrom);
        // pickDate takes a 1-based month, so 2020, 1, 1 appears as 2020-01-01 in the field checked
        // below.
        app.pickDate(2020, 1, 1);
        app.tap(R.id.tvValidTo);
        app.pickDate(2030, 1, 1);
        assertEquals("2020-01-01", app.textOf(R.id.tvValidFrom));
        app.tap(R.id.tvNextStep2);
        // Submission counts as done when the submitting dialog has gone and the back-home button
        // is shown.
        app.until(() -> app.find("正在提交认证...") == null && app.view(R.id.tvBackHome).isShown());

        JsonObject driver = app.server.userInfo(MOBILE).getAsJsonObject("driverInfo");
        assertEquals("李四", driver.get("name").getAsString());
        assertEquals("110101199001011234", driver.get("idCardNumber").getAsString());
        assertEquals("A2", driver.get("permissionDrive").getAsString());
        // The end of validity is stored as the picked day with a midnight time appended.
        assertEquals("2030-01-01 00:00:00", driver.get("endValidPeriod").getAsString());
        // The bytes the server stored for each image field are compared, byte for byte, with the
        // photo file on disk.
        assertArrayEquals(Files.readAllBytes(idCard.toPath()), app.server.uploaded(driver.get("idCardImg").getAsString()));
        assertArrayEquals(Files.readAllBytes(licence.toPath()), app.server.uploaded(driver.get("driverLicImg").getAsString()));
        // The creation time is kept so it can be compared after the update.
        String created = driver.get("createTime").getAsString();
        app.tap(R.id.tvBackHome);
        app.until(PersonalInfoActivity.class).onBackPressed();
        app.until(MainActivity.class);
        app.until(() -> "已认证".equals(app.textOf(R.id.tvCertificationStatus)));

        // under review again: the user opens the form twice from personal info
        app.server.setAuditState(MOBILE, 1);
        app.tap(R.id.rbGrab);
        app.tap(R.id.rbMine);
        app.until(() -> "未认证".equals(app.textOf(R.id.tvCertificationStatus)));
        app.tap(R.id.layoutPersonal);
        // The form is opened twice, backing out after the first opening. Each opening must show
        // the name sent earlier. The second opening stays open for the edit below.
        for (int entry = 0; entry < 2; entry++) {
            app.until(PersonalInfoActivity.class);
            app.tap(R.id.layoutCertification);
            app.until(CertificationActivity.class);
            app.until(() -> "李四".equals(app.textOf(R.id.edtName)));
            if (entry == 0) {
                app.host.current().onBackPressed();
            }
        }
        app.tap(R.id.tvNextStep1);
        // Step two still holds both validity dates sent earlier.
        assertEquals("2020-01-01", app.textOf(R.id.tvValidFrom));
        assertEquals("2030-01-01", app.textOf(R.id.tvValidTo));
        app.type(R.id.edtClassStr, "B1");
        app.tap(R.id.tvNextStep2);
        app.until(() -> app.find("正在提交认证...") == null && app.view(R.id.tvBackHome).isShown());
        // The edit goes out as a PUT to the driver-info update path, as the server's request log
        // records. After it, auditState reads 2 and createTime is unchanged.
        assertTrue(app.server.requests().contains("PUT api/user/driver-info/update"));
        driver = app.server.userInfo(MOBILE).getAsJsonObject("driverInfo");
        assertEquals("B1", driver.get("permissionDrive").getAsString());
        assertEquals(2, driver.get("auditState").getAsInt());
        // the update keeps the record's creation time
        assertEquals(created, driver.get("createTime").getAsString());
    }

    /** J23: the vehicle list; a vehicle set as default and back from its swipe menu. */
    @Test
    public void j23_vehicleListDefaultFromTheSwipeMenu() {
        app.signIn(true);
        app.server.addVehicle(MOBILE, "京A10001", "厢式车", 9.6, 18);
        app.server.addVehicle(MOBILE, "京A10002", "高栏车", 6.8, 10);
        app.openMineTab();
        app.tap(R.id.tvMyCar);
        app.until(VehicleListActivity.class);
        app.untilShown("京A10002");
        // The summary line shows tonnage, then length, each with two decimals, so 10 and 6.8
        // appear as 10.00 and 6.80.
        app.untilShown("高栏车 | 10.00吨 | 6.80米");
        // At the start neither vehicle is default, so no 取消默认 label is on screen.
        assertEquals(null, app.find("取消默认"));

        app.swipeMenu("京A10002", "设为默认");
        app.tap("确认");
        // After the confirm, the server's defautFlag is 1 for the chosen vehicle and still 0 for
        // the other, and the row's menu now offers 取消默认.
        app.until(() -> defaultFlag("京A10002") == 1);
        app.until(() -> app.find("取消默认") != null);
        assertEquals(0, defaultFlag("京A10001"));

        app.swipeMenu("京A10002", "取消默认");
        app.tap("确认");
        app.until(() -> defaultFlag("京A10002") == 0);
    }

    /**
     * Returns the defautFlag of the vehicle with this plate in the user's vehicleInfos. It throws
     * when no vehicle has the plate, so a missing vehicle fails at once instead of being read as a
     * flag value inside until.
     */
    private int defaultFlag(String plate) {
        for (JsonElement v : app.server.userInfo(MOBILE).getAsJsonArray("vehicleInfos")) {
            if (plate.equals(v.getAsJsonObject().get("plateNumber").getAsString())) {
                return v.getAsJsonObject().get("defautFlag").getAsInt();
            }
        }
        throw new AssertionError("no vehicle " + plate);
    }

    /**
     * Same lookup, returning the whole vehicle object, or null when no vehicle has the plate. A
     * caller reading a field from that null then fails with a NullPointerException.
     */
    private JsonObject vehicle(String plate) {
        for (JsonElement v : app.server.userInfo(MOBILE).getAsJsonArray("vehicleInfos")) {
            if (plate.equals(v.getAsJsonObject().get("plateNumber").getAsString())) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * J23: a vehicle added from the list: licence photos from the album, the plate typed in lower
     * case gives the road-transport number, type/colour/energy and dates picked.
     */
    @Test
    public void j23_addVehicle() throws Exception {
        app.signIn(true);
        File front = app.photo("front.jpg", Color.RED);
        File back = app.photo("back.jpg", Color.YELLOW);
        app.openMineTab();
        app.tap(R.id.tvMyCar);
        app.until(VehicleListActivity.class);
        app.untilShown("暂无车辆");
        app.tap("添加");
        app.tap(R.id.tvVehicleAdd);
        app.until(VehicleAddActivity.class);

        app.uploadPhoto(R.id.ivVehicleLicFrontImg, front, 1);
        app.uploadPhoto(R.id.ivVehicleLicBackImg, back, 2);

        // The plate is typed in lower case, but the list and the server record are looked up by
        // the upper-case plate. The road-transport number field is expected to be filled in as
        // soon as the plate is typed.
        app.type(R.id.edtPlateNumber, "京a12345");
        assertEquals("110100000000", app.textOf(R.id.edtRtcNomber));
        app.type(R.id.edtVehicleOwner, "张三");
        app.tap(R.id.tvVehicleType);
        app.pickItem("厢式车");
        app.tap(R.id.tvPlateColor);
        app.pickItem("黄色");
        app.tap(R.id.tvEnergyType);
        app.pickItem("柴油");
        app.type(R.id.edtPermittedWeight, "18");
        // Tonnage is typed with a decimal and must come back from the server as exactly 12.5.
        app.type(R.id.edtTonnage, "12.5");
        app.type(R.id.edtLength, "9.6");
        app.type(R.id.edtUseNature, "货运");
        app.type(R.id.edtIssuingAuthority, "北京市公安局交通管理局");
        app.tap(R.id.tvRegisterDate);
        app.pickDate(2019, 5, 20);
        app.tap(R.id.tvIssueDate);
        app.pickDate(2019, 5, 21);
        app.type(R.id.edtVin, "LFWSRXRJ5K1A09999");
        app.tap(R.id.tvSubmit);

        app.until(VehicleListActivity.class);
        app.untilShown("京A12345");
        JsonObject added = vehicle("京A12345");
        assertEquals("110100000000", added.get("rtcNomber").getAsString());
        assertEquals("厢式车", added.get("vehicleType").getAsString());
        assertEquals("黄色", added.get("plateColor").getAsString());
        assertEquals("柴油", added.get("energyType").getAsString());
        assertEquals(12.5, added.get("tonnage").getAsDouble(), 0);
        // Only the first ten characters of the stored issue date, its date part, are compared.
        assertEquals("2019-05-21", added.get("issueDate").getAsString().substring(0, 10));
        assertArrayEquals(Files.readAllBytes(front.toPath()), app.server.uploaded(added.get("vehicleLicFrontImg").getAsString()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), app.server.uploaded(added.get("vehicleLicBackImg").getAsString()));
    }

    /** J23: a fleet's vehicle bound by plate and VIN from the list. */
    @Test
    public void j23_bindVehicle() {
        app.signIn(true);
        app.openMineTab();
        app.tap(R.id.tvMyCar);
        app.until(VehicleListActivity.class);
        app.tap("添加");
        app.tap(R.id.tvVehicleBind);
        app.until(VehicleBindActivity.class);
        app.type(R.id.edtPlateNumber, "粤B12345");
        app.type(R.id.edtVin, "LFWSRXRJ5K1A00001");
        app.tap(R.id.tvSubmit);

        app.until(VehicleListActivity.class);
        assertEquals("已绑定成功", AppHost.toast());
        app.untilShown("粤B12345");
        // Nothing was typed for the owner, so the owner on the new record comes from the server's
        // own record for that plate and VIN.
        assertEquals("深圳市顺达运输有限公司", vehicle("粤B12345").get("vehicleOwner").getAsString());
    }

    /** J28: settings, about with the service number dialled, feedback counting characters. */
    @Test
    public void j28_settingsAboutFeedback() {
        app.signIn(true);
        app.openMineTab();

        app.tap(R.id.ivSetting);
        app.until(SettingActivity.class);
        app.tap(R.id.tvPersonalInfo);
        app.until(PersonalInfoActivity.class).onBackPressed();
        app.until(SettingActivity.class);
        app.tap(R.id.tvAbout);
        AboutActivity about = app.until(AboutActivity.class);
        // tapToLeaveApp returns the intent the app asked the system to start, without starting it.
        // It must be ACTION_DIAL with a tel: URI built from the service_phone string.
        android.content.Intent dial = app.tapToLeaveApp(R.id.tvCallPhone);
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + about.getString(R.string.service_phone), dial.getData().toString());
        about.onBackPressed();
        app.until(SettingActivity.class).onBackPressed();
        app.until(MainActivity.class);

        app.tap(R.id.tvFeedback);
        app.until(FeedbackActivity.class);
        // The counter shows the typed character count over 200. The six Chinese characters typed
        // below count as 6.
        assertEquals("0/200", app.textOf(R.id.tvCount));
        app.type(R.id.edtQuestion, "运费到账太慢");
        assertEquals("6/200", app.textOf(R.id.tvCount));
    }
}
