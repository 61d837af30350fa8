/*
 * Runs the account jobs end to end through AccountScreens, which starts the app from the launcher
 * against StandInServer and taps the real views. Each test gets a fresh AccountScreens, and with
 * it a fresh server and TestScheduler, which is closed afterwards. A test seeds the server with
 * users and certified devices, then drives the screens by taps and typing and runs the app until a
 * screen or a toast appears. It then checks what the server recorded: the requests made, whether
 * the stored token is still valid, the UserManager login state and the push alias. The helpers
 * chain together: register and the login and password screens all ask for a code through getCode,
 * with code type "1" for registering, "0" for code login and "2" for a password change.
 */
package com.branelix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.branelix.driver.AppHost;
import com.branelix.main.view.ForgetActivity;
import com.branelix.main.view.LoginActivity;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.mine.view.SettingActivity;
import com.branelix.model.UserManager;
import com.branelix.model.model.bean.AccessToken;
import com.branelix.push.PushHelper;
import com.branelix.widget.web.SimpleWebActivity;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J02–J06, J08, J09: the account jobs, from the launcher, by taps, against the server stand-in
 * (J01 and J07: driver.AppStartTest, main.view.MainActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String MOBILE = "13800000031";
    /**
     * Letters and digits, so it passes the password rule that "123456" fails in the register test.
     */
    private static final String PASSWORD = "abc123";

    private AccountScreens app;

    @Before
    public void setUp() {
        // The constructor routes RxJava's computation scheduler to a TestScheduler, starts the
        // server and clears the push alias, so each test begins from a fresh process state.
        app = new AccountScreens();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static String storedToken() {
        // The token the app keeps in default MMKV under "access_token"; null when nobody has
        // logged in.
        AccessToken token = MMKV.defaultMMKV().decodeParcelable("access_token", AccessToken.class);
        return token == null ? null : token.accessToken;
    }

    /** Password login on the login screen (the agreement already accepted). */
    private MainActivity logIn(String mobile, String password) {
        app.type(R.id.edtMobile, mobile);
        app.type(R.id.edtPassword, password);
        app.tap(R.id.tvLogin);
        return app.until(MainActivity.class);
    }

    /** Asks for a code on the screen shown; the countdown starts at 60S. Returns the code sent. */
    private String getCode(String mobile, String type) {
        app.type(R.id.edtMobile, mobile);
        app.tap(R.id.tvGetCode);
        app.untilToast("验证码已发送");
        // The countdown's first label appears only after the clock triggers, so the test waits for
        // "60S" and then checks that the button is disabled while it counts.
        app.until(() -> "60S".equals(app.textOf(R.id.tvGetCode)));
        assertFalse(app.view(R.id.tvGetCode).isEnabled());
        // The code comes from the server's record for this mobile and code type, as an SMS would
        // carry it.
        return app.server.lastCode(mobile, type);
    }

    /** Registers on the 注册 tab of the login screen (the agreement already accepted). */
    private void register(String mobile, String password) {
        app.tap(R.id.tabRegister);
        app.type(R.id.edtAuthCode, getCode(mobile, "1"));
        app.type(R.id.edtPassword, password);
        app.type(R.id.edtPasswordAgain, password);
        app.tap(R.id.tvRegister);
        app.untilToast("注册成功");
    }

    private long screens(Class<? extends Activity> type) {
        // Counts the host's activities of this type, to check that the login route does not stack
        // a second login screen.
        return app.host.activities().stream().filter(type::isInstance).count();
    }

    // ------------------------------------------------------------------ J02 agreement

    @Test
    public void agreement_declineToasts_linksOpenPages_agreeStoredForNextStart() {
        // host.launch instead of app.launch, which would accept the agreement at once; the dialog
        // has to stay up for the decline and the links.
        app.host.launch();
        app.text("服务协议和隐私政策");
        app.tap("暂不使用");
        // Declining only toasts; the dialog stays up for the links below.
        assertEquals("请您阅读并同意用户隐私政策", AppHost.toast());

        app.tapLink("《用户协议》");
        SimpleWebActivity web = app.until(SimpleWebActivity.class);
        assertEquals("http://docs.example/index-1.html", shadowOf(AppHost.find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        // Back from a page returns to the login screen with the dialog still there.
        web.onBackPressed();
        app.until(LoginActivity.class);
        app.tapLink("《隐私政策》");
        web = app.until(SimpleWebActivity.class);
        assertEquals("http://docs.example/policy.html", shadowOf(AppHost.find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        web.onBackPressed();
        app.until(LoginActivity.class);

        app.tap("同意");
        assertNull(app.find("服务协议和隐私政策"));
        // A close and a fresh launch show that acceptance is stored: the launcher leads straight
        // to login with no dialog.
        app.host.close();
        assertTrue(app.host.launch() instanceof LoginActivity);
        assertNull(app.find("服务协议和隐私政策"));
    }

    // ------------------------------------------------------------------ J03 password login

    @Test
    public void passwordLogin_storesTokenAndUser_opensMain() {
        // addUser's id is what the push alias must be bound to after login.
        int userId = app.server.addUser(MOBILE, PASSWORD);
        // Without a certified device, password login is refused, as the next test shows.
        app.deviceKnown(MOBILE);
        app.launch();

        logIn(MOBILE, PASSWORD);
        // The login screen has finished, leaving only the main screen.
        assertEquals(1, app.host.activities().size());
        assertTrue(app.server.isTokenValid(storedToken()));
        assertTrue(app.server.requests().contains("GET api/user/driver-info/get-by-tbUserId"));
        assertEquals(Integer.valueOf(userId), PushHelper.getInstance().getAlias());
    }

    @Test
    public void passwordLogin_badPhone_unknownDevice_wrongPassword_toast() {
        app.server.addUser(MOBILE, PASSWORD);
        app.launch();

        // Ten digits: the app rejects the number locally and never requests a token.
        app.type(R.id.edtMobile, "1380000003");
        app.type(R.id.edtPassword, PASSWORD);
        app.tap(R.id.tvLogin);
        assertEquals("请输入正确的手机号", AppHost.toast());
        assertFalse(app.server.requests().contains("POST oauth/token"));

        // A valid number, but this device was never certified for it.
        app.type(R.id.edtMobile, MOBILE);
        app.tap(R.id.tvLogin);
        app.untilToast("未认证设备，请通过验证码登录");

        // With the device certified, only the wrong password now fails.
        app.deviceKnown(MOBILE);
        app.type(R.id.edtPassword, "abc124");
        app.tap(R.id.tvLogin);
        app.untilToast("用户名或密码错误");
        assertTrue(app.host.current() instanceof LoginActivity);
        assertFalse(UserManager.getInstance().isLogined());
    }

    // ------------------------------------------------------------------ J04 SMS code login

    @Test
    public void codeLogin_countdown_certifiesDevice_refreshesToken_opensMain() {
        app.server.addUser(MOBILE, PASSWORD);
        app.launch();
        app.tap(R.id.tvByAuthCode);

        String code = getCode(MOBILE, "0");
        // Moving the clock 60 s ends the countdown, so the button reads 获取验证码 and is enabled
        // again.
        app.clock.advanceTimeBy(60, TimeUnit.SECONDS);
        app.until(() -> "获取验证码".equals(app.textOf(R.id.tvGetCode)) && app.view(R.id.tvGetCode).isEnabled());

        app.type(R.id.edtAuthCode, code);
        app.tap(R.id.tvLogin);
        app.until(MainActivity.class);
        assertEquals(1, app.host.activities().size());
        // device certification, login with the same code, refresh, user info
        assertTrue(app.server.requests().toString(), Collections.indexOfSubList(app.server.requests(), Arrays.asList(
                "POST oauth/user/authenticationEquipment", "POST oauth/token", "POST oauth/token",
                "GET api/user/driver-info/get-by-tbUserId")) >= 0);
        assertTrue(app.server.isTokenValid(storedToken()));
        // Certifying the device keeps its client secret for later password logins.
        assertNotNull(UserManager.getInstance().getClientSecret());
    }

    @Test
    public void codeLogin_firstAfterRegistering_uncertified_opensCertification() {
        // No user is seeded; register creates one on the server.
        app.launch();
        register(MOBILE, PASSWORD);
        app.tap(R.id.tvByAuthCode);
        app.type(R.id.edtAuthCode, getCode(MOBILE, "0"));
        app.tap(R.id.tvLogin);

        // for this first login, certification (with its skip link) over the main screen
        CertificationActivity cert = app.until(CertificationActivity.class);
        // The certification screen opens above the main screen, not in place of it.
        assertEquals(2, app.host.activities().size());
        assertTrue(app.host.activities().get(0) instanceof MainActivity);
        assertEquals(View.VISIBLE, cert.findViewById(com.branelix.mine.R.id.tvSkipStep1).getVisibility());
    }

    // ------------------------------------------------------------------ J05 register

    @Test
    public void register_successToast_backOnLoginTab() {
        app.launch();
        register(MOBILE, PASSWORD);

        // After registering, the login screen is back on its login tab.
        assertTrue(((RadioButton) app.view(R.id.tabLogin)).isChecked());
        app.view(R.id.tvForget);
        // The server's user record has the mobile as its username.
        assertEquals(MOBILE, app.server.userInfo(MOBILE).get("username").getAsString());
        // register certified this device: its client secret is kept for password login
        assertNotNull(UserManager.getInstance().getClientSecret());
    }

    @Test
    public void register_checksPhone_passwordRule_match() {
        app.launch();
        app.tap(R.id.tabRegister);
        app.type(R.id.edtMobile, "1380000003");
        // A bad number is refused before any code is requested.
        app.tap(R.id.tvGetCode);
        assertEquals("请输入正确的手机号", AppHost.toast());

        // A real code is fetched with the valid number, then the number is spoiled, so the
        // register check itself must reject it.
        app.type(R.id.edtAuthCode, getCode(MOBILE, "1"));
        app.type(R.id.edtMobile, "1380000003");
        app.type(R.id.edtPassword, PASSWORD);
        app.type(R.id.edtPasswordAgain, PASSWORD);
        app.tap(R.id.tvRegister);
        assertEquals("请输入正确的手机号", AppHost.toast());

        app.type(R.id.edtMobile, MOBILE);
        // Digits only: refused by the letters-and-digits rule.
        app.type(R.id.edtPassword, "123456");
        app.type(R.id.edtPasswordAgain, "123456");
        app.tap(R.id.tvRegister);
        assertEquals("密码须为6-18位字母和数字的组合", AppHost.toast());

        app.type(R.id.edtPassword, PASSWORD);
        app.type(R.id.edtPasswordAgain, "abc124");
        app.tap(R.id.tvRegister);
        assertEquals("两次输入的密码不一致", AppHost.toast());
        // Every refusal here is local; the register endpoint is never called.
        assertFalse(app.server.requests().contains("POST oauth/user/registeredUser"));
    }

    // ------------------------------------------------------------------ J06 password

    @Test
    public void forgotPassword_fromLogin_newPasswordWorks() {
        app.server.addUser(MOBILE, PASSWORD);
        app.deviceKnown(MOBILE);
        app.launch();
        app.tap(R.id.tvForget);
        app.until(ForgetActivity.class);
        // Reached from login, the screen is titled 忘记密码.
        app.text("忘记密码");

        app.type(R.id.edtAuthCode, getCode(MOBILE, "2"));
        app.type(R.id.edtPassword, "xyz789");
        app.type(R.id.edtPasswordAgain, "xyz789");
        app.tap(R.id.tvSure);
        app.untilToast("密码修改成功");
        app.until(LoginActivity.class);
        // Returning to login does not leave a second login screen beneath.
        assertEquals(1, screens(LoginActivity.class));

        // The new password is accepted by the server.
        logIn(MOBILE, "xyz789");
        assertEquals(1, app.host.activities().size());
    }

    @Test
    public void modifyPassword_fromSettings_ownTitle_endsOnLogin() {
        // Signs in ahead of launch, so the app opens straight on the main screen.
        app.host.signIn(app.server, MOBILE, PASSWORD);
        app.launch();
        app.tap(R.id.rbMine);
        app.tap(com.branelix.mine.R.id.ivSetting);
        app.until(SettingActivity.class);
        app.tap(com.branelix.mine.R.id.tvModifyPassword);
        app.until(ForgetActivity.class);
        // The same ForgetActivity, titled 修改密码 when opened from settings.
        app.text("修改密码");

        app.type(R.id.edtAuthCode, getCode(MOBILE, "2"));
        app.type(R.id.edtPassword, "xyz789");
        app.type(R.id.edtPasswordAgain, "xyz789");
        app.tap(R.id.tvSure);
        app.untilToast("密码修改成功");
        app.until(LoginActivity.class);
        // A password change from settings also ends the session.
        assertFalse(UserManager.getInstance().isLogined());
    }

    // ------------------------------------------------------------------ J08 session end

    @Test
    public void code406_opensLogin_loginAgainBackToOneMain() {
        app.host.signIn(app.server, MOBILE, PASSWORD);
        app.launch();
        app.until(MainActivity.class);
        // From here on, the server rejects this user's session with code 406.
        app.server.expireSessions(MOBILE);
        // 我的 makes two calls: each 406 opens the login route, which is singleTask
        app.tap(R.id.rbMine);

        app.until(LoginActivity.class);
        // The two 406 responses open the login route twice, but only one login screen results.
        assertEquals(1, screens(LoginActivity.class));
        logIn(MOBILE, PASSWORD);
        // Logging in again leaves a single main screen, not one stacked on the old one.
        assertEquals(1, app.host.activities().size());
    }

    // ------------------------------------------------------------------ J09 logout

    @Test
    public void logout_fromSettings_aliasRemoved_serverLogout_opensLogin() {
        app.server.addUser(MOBILE, PASSWORD);
        app.deviceKnown(MOBILE);
        app.launch();
        logIn(MOBILE, PASSWORD);
        // Kept so that the server can afterwards confirm this token was revoked.
        String token = storedToken();
        assertNotNull(PushHelper.getInstance().getAlias());

        app.tap(R.id.rbMine);
        app.tap(com.branelix.mine.R.id.ivSetting);
        app.until(SettingActivity.class);
        app.tap(com.branelix.mine.R.id.tvLogout);
        // Logout asks for confirmation first.
        app.text("是否退出登录");
        app.tap("确定");

        app.until(LoginActivity.class);
        // Logout unbinds the push alias and revokes the token on the server as well as clearing
        // the local login.
        assertNull(PushHelper.getInstance().getAlias());
        assertFalse(app.server.isTokenValid(token));
        assertFalse(UserManager.getInstance().isLogined());
    }
}
