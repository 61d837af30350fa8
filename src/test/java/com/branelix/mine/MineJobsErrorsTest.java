package com.branelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.BankBindActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.mine.view.VehicleBindActivity;
import com.branelix.mine.view.VehicleListActivity;
import com.branelix.mine.view.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The error paths of the mine jobs, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsErrorsTest {

    private MineAppDriver app;

    @Before
    public void setUp() {
        app = new MineAppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** J20: wallet and vehicles stay closed to an uncertified user; the reminder leads to certification. */
    @Test
    public void uncertifiedUserGetsTheReminderForWalletAndVehicles() {
        app.signIn(false);
        app.openMineTab();
        // Waits for the tab to show the uncertified status, so the taps below act on the loaded
        // user rather than on an empty header.
        app.until(() -> "未认证".equals(app.textOf(R.id.tvCertificationStatus)));

        app.tap(R.id.layoutWallet);
        // text asserts that the reminder is on screen. After 稍后认证, find must return null, which
        // proves the dismiss closed it.
        app.text("您还未进行身份认证");
        app.tap("稍后认证");
        assertEquals(null, app.find("您还未进行身份认证"));
        app.tap(R.id.tvMyCar);
        app.tap("前往认证");
        app.until(CertificationActivity.class);
        // MainActivity stays at the bottom of the stack, and the loop checks that no wallet or
        // vehicle-list screen was ever pushed. So the reminder blocked both shortcuts.
        assertTrue(app.host.activities().get(0) instanceof MainActivity);
        for (Object screen : app.host.activities()) {
            assertTrue(!(screen instanceof WalletActivity) && !(screen instanceof VehicleListActivity));
        }
    }

    /** J23, J24: what the server refuses is told and the form stays for another try. */
    @Test
    public void refusedBindingsAreToldAndTheFormStays() {
        app.signIn(true);
        app.openMineTab();
        app.tap(R.id.tvMyCar);
        app.until(VehicleListActivity.class);
        app.tap("添加");
        app.tap(R.id.tvVehicleBind);
        app.until(VehicleBindActivity.class);
        app.type(R.id.edtPlateNumber, "粤B12345");
        app.type(R.id.edtVin, "LFWSRXRJ5K1A99999");
        app.tap(R.id.tvSubmit);
        // Waits for the server's refusal toast. The bind screen must still be current so the user
        // can correct the form and resubmit.
        app.untilToast("车牌号与车辆识别代号不匹配");
        assertTrue(app.host.current() instanceof VehicleBindActivity);
        app.host.current().onBackPressed();
        app.until(VehicleListActivity.class).onBackPressed();

        app.until(MainActivity.class);
        app.openBankBind();
        app.type(R.id.edtBankName, "招商银行");
        app.type(R.id.edtCardNumber, "6225880112345678");
        app.type(R.id.edtPhone, "13900000099");
        app.tap(R.id.tvGetCode);
        app.until(() -> app.server.lastCode("13900000099", "bank") != null);
        // Reads the server's last code for this phone and types a code that differs from it:
        // 111111 when the code is 000000, otherwise 000000. The submitted code therefore never
        // matches.
        app.type(R.id.edtVerificationCode, "000000".equals(app.server.lastCode("13900000099", "bank")) ? "111111" : "000000");
        app.tap(R.id.tvSure);
        app.untilToast("验证码错误");
        assertTrue(app.host.current() instanceof BankBindActivity);
        // The account's bindCard flag staying false shows that the refused code bound nothing on
        // the server.
        assertEquals(false, app.server.account(MineAppDriver.MOBILE).get("bindCard").getAsBoolean());
    }
}
