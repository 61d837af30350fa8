package com.branelix.mine;

import static com.branelix.mine.MineAppDriver.MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.branelix.driver.AppHost;
import com.branelix.grab.view.GrabDetailActivity;
import com.branelix.mine.view.BankDetailActivity;
import com.branelix.mine.view.BankListActivity;
import com.branelix.mine.view.FinancialDetailActivity;
import com.branelix.mine.view.FinancialListActivity;
import com.branelix.mine.view.MessageListActivity;
import com.branelix.mine.view.WalletActivity;
import com.branelix.mine.view.WithdrawActivity;
import com.branelix.mine.view.WithdrawApplyHistoryActivity;
import com.branelix.waybill.view.WaybillDetailActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine jobs of money and messages, J24–J27 (docs/JOBS.md), as a user does them from the
 * 我的 tab of the app started from the launcher against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsMoneyTest {

    private MineAppDriver app;

    @Before
    public void setUp() {
        app = new MineAppDriver();
        app.signIn(true);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * J24: from the wallet without a card: bind one (card photo from the album, the holder from
     * the certification, the bank's code), then browse the list, open the card and unbind it.
     */
    @Test
    public void j24_bindBrowseAndUnbindABankCard() throws Exception {
        File card = app.photo("card.jpg", Color.CYAN);
        app.openMineTab();
        app.openBankBind();
        // The holder's name and ID number come prefilled from the certification made in setUp, so
        // nothing is typed for them.
        app.until(() -> "张三".equals(app.textOf(R.id.edtUserName)));
        assertEquals("110101199003071234", app.textOf(R.id.edtIdCardNumber));

        app.tap(R.id.ivBankIdentify);
        app.pickInAlbum(card);
        // One upload is expected for the card photo. The test then waits for the recognising
        // dialog to close before typing, so the fields are set after recognition has finished.
        app.until(() -> app.server.uploadCount() == 1);
        app.untilGone("正在识别...");
        app.type(R.id.edtBankName, "招商银行");
        app.type(R.id.edtCardNumber, "6225880112345678");
        app.type(R.id.edtPhone, "13900000099");
        app.tap(R.id.tvGetCode);
        app.until(() -> app.server.lastCode("13900000099", "bank") != null);
        // The code button turning disabled confirms the request went out. The code the server
        // issued is then typed back.
        app.until(() -> !app.view(R.id.tvGetCode).isEnabled());
        app.type(R.id.edtVerificationCode, app.server.lastCode("13900000099", "bank"));
        app.tap(R.id.tvSure);

        app.until(WalletActivity.class);
        app.until(() -> "已绑定".equals(app.textOf(R.id.tvBankBindStatus)));
        assertTrue(app.server.account(MOBILE).get("bindCard").getAsBoolean());

        app.tap(R.id.layoutBank);
        app.until(BankListActivity.class);
        app.untilShown("6225880112345678");
        app.tap("招商银行");
        app.until(BankDetailActivity.class);
        app.until(() -> "张三".equals(app.textOf(R.id.tvUserName)));
        assertEquals("6225880112345678", app.textOf(R.id.tvCardNumber));
        // The first 解绑 is the detail screen's button and the second is the same label in the
        // dialog it opens, since tap looks in the top window first.
        app.tap("解绑");
        app.tap("解绑");
        app.until(BankListActivity.class);
        app.untilShown("暂未绑定银行卡");
        assertFalse(app.server.account(MOBILE).get("bindCard").getAsBoolean());
    }

    /** J25: the wallet's balances, a withdrawal to a card picked from the list, the history by month. */
    @Test
    public void j25_walletWithdrawAndHistoryByMonth() {
        app.server.addBankCard(MOBILE, "招商银行", "6225880112345678");
        // Sets a balance of 1500 and a withdrawable amount of 1200. The third value is zero.
        app.server.setBalance(MOBILE, 1500, 1200, 0);
        app.openMineTab();
        app.tap(R.id.layoutWallet);
        app.until(WalletActivity.class);
        app.until(() -> "1500.00".equals(app.textOf(R.id.tvBalance)));
        assertEquals("已绑定", app.textOf(R.id.tvBankBindStatus));

        app.tap(R.id.tvWithdraw);
        app.until(WithdrawActivity.class);
        app.until(() -> "可提现金额1200.00".equals(app.textOf(R.id.tvHint)));
        app.tap(R.id.layoutBank);
        app.until(BankListActivity.class);
        app.untilShown("6225880112345678");
        app.tap("招商银行");
        app.until(WithdrawActivity.class);
        assertEquals("6225880112345678", app.textOf(R.id.tvCardNumber));
        app.type(R.id.edtAmount, "200");
        app.tap(R.id.tvWithdraw);
        app.tap("确认");

        app.until(WalletActivity.class);
        // The toast is read right after returning to the wallet, before any other tap, because the
        // driver's tap resets the recorded toasts.
        assertEquals("已提交申请", AppHost.toast());
        // The withdrawable 1200 minus the 200 applied for leaves 1000 in the server's
        // accountWithdrawPrice.
        assertEquals(1000, app.server.account(MOBILE).get("accountWithdrawPrice").getAsDouble(), 0);

        app.tap(R.id.tvApplyHistory);
        app.until(WithdrawApplyHistoryActivity.class);
        app.untilShown("¥ 200.00");
        app.text("待处理");
        // another month: nothing applied there
        app.tap(month(0));
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Picks day 1 of the previous month. Calendar.MONTH is 0-based and pickDate takes a
        // 1-based month, hence the +1. In January, add(-1) rolls back to December of the year
        // before, so the year comes from last as well.
        app.pickDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, 1);
        app.untilShown("暂无申请历史");
        // The header then shows the picked month in yyyy-MM form.
        assertEquals(month(-1), app.textOf(R.id.tvDate));
    }

    /**
     * J26: the funds of this month and of another month; a waybill settlement opens its detail,
     * which opens the waybill.
     */
    @Test
    public void j26_fundsByMonthAndDetailOpeningTheWaybill() {
        app.server.addVehicle(MOBILE, "京A20001", "厢式车", 9.6, 18);
        // A hall order is dispatched to the user on the new vehicle, so the first funds record can
        // point at a real waybill through tranCode.
        String tranCode = app.server.dispatchWaybill(app.server.hallOrderCodes().get(0), MOBILE, "京A20001", 1);
        app.server.addFundsRecord(MOBILE, 1, 1, 300, tranCode, null);
        // The second record is dated mid-month last month and carries no waybill, so it only
        // appears after the month is switched.
        app.server.addFundsRecord(MOBILE, 2, 1, 50, null, month(-1) + "-15 10:00:00");
        app.openMineTab();
        app.tap(R.id.layoutWallet);
        app.until(WalletActivity.class);
        app.tap(R.id.tvFinancialDetail);
        app.until(FinancialListActivity.class);
        app.untilShown("收入¥300.00");

        app.tap("运单结算");
        app.until(FinancialDetailActivity.class);
        app.until(() -> "+300.00".equals(app.textOf(R.id.tvAmount)));
        assertEquals(tranCode, app.textOf(R.id.tvBillNO));
        app.tap(R.id.layoutDetail);
        app.until(WaybillDetailActivity.class);
        app.until(() -> tranCode.equals(app.textOf(R.id.tvTranCode)));
        app.host.current().onBackPressed();
        app.until(FinancialDetailActivity.class).onBackPressed();

        app.until(FinancialListActivity.class);
        app.tap(month(0));
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        app.pickDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, 1);
        app.untilShown("收入¥50.00");
        // After the switch, the current month's 300 income is no longer shown and last month's 50
        // record is.
        assertEquals(null, app.find("收入¥300.00"));
        app.text("充值");
    }

    /** J27: the messages; an order message opens the order, a waybill message the waybill. */
    @Test
    public void j27_messagesOpenTheirOrderOrWaybill() {
        app.server.addVehicle(MOBILE, "京A30001", "厢式车", 9.6, 18);
        String orderCode = app.server.hallOrderCodes().get(0);
        String tranCode = app.server.dispatchWaybill(orderCode, MOBILE, "京A30001", 1);
        // Only the order message is added here. The waybill message tapped later names tranCode,
        // so the test expects the dispatch itself to produce it.
        app.server.addMessage(MOBILE, 2, orderCode, "新货源", "您关注的线路有新货源");
        app.openMineTab();
        app.tap(R.id.ivMessage);
        app.until(MessageListActivity.class);
        app.untilShown("您关注的线路有新货源");

        app.tap("您关注的线路有新货源");
        app.until(GrabDetailActivity.class);
        String contact = app.server.order(orderCode).get("starContactName").getAsString();
        app.untilShown("联系人：" + contact);
        app.host.current().onBackPressed();

        app.until(MessageListActivity.class);
        app.tap("货主已派单，运单" + tranCode + "等待您接单");
        app.until(WaybillDetailActivity.class);
        app.until(() -> tranCode.equals(app.textOf(R.id.tvTranCode)));
    }

    /** "yyyy-MM" of this month moved by the given number of months. */
    private static String month(int add) {
        // Calendar.add carries across years, so in January month(-1) gives December of the
        // previous year as yyyy-MM, formatted with Locale.CHINA in the default time zone.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, add);
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(c.getTime());
    }
}
