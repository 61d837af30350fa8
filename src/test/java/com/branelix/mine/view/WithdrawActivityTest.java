/*
 * Checks WithdrawActivity's order of checks before a withdrawal: a card first, then an amount,
 * then a limit set by the withdrawable figure from the account reply. A valid request is posted
 * and the screen finishes with RESULT_OK. A failed account fetch leaves every amount refused.
 */
package com.branelix.mine.view;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.branelix.base.LocalApi;
import com.branelix.mine.R;
import com.branelix.mine.presenter.WithdrawPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.branelix.base.LocalApi.idleUntil;
import static com.branelix.base.LocalApi.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private final LocalApi api = new LocalApi();

    @Before
    public void setUp() throws Exception {
        api.reply("api/user/driver-info/withdraw", "null").start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void withdrawNeedsACardAnAmountAndNoMoreThanTheWithdrawable() throws Exception {
        // The balance is 300 but the withdrawable amount is 100; the limit follows the
        // withdrawable figure.
        api.reply("api/pay/account-info/get-by-curr-user",
                "{\"accountOverPrice\":300.0,\"accountWithdrawPrice\":100.0,\"bindCard\":true}");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView hint = activity.findViewById(R.id.tvHint);
        // Waiting for the hint makes sure the account reply is in before any check runs.
        idleUntil(() -> "可提现金额100.00".equals(hint.getText().toString()));
        WithdrawPresenter presenter = activity.getPresenter();
        EditText amount = activity.findViewById(R.id.edtAmount);

        presenter.withdraw();
        assertEquals("请选择提现的银行卡", lastToast());
        presenter.setAccount("6222020200112233445");
        presenter.withdraw();
        assertEquals("请填写提现金额", lastToast());
        // 100.01 is just over the limit of 100.
        amount.setText("100.01");
        presenter.withdraw();
        assertEquals("提现金额不能超过可提现金额", lastToast());

        // the whole withdrawable amount is allowed and sent
        ShadowToast.reset();
        // Exactly 100 passes, so the limit is inclusive.
        amount.setText("100");
        presenter.withdraw();
        idleUntil(activity::isFinishing);
        assertEquals("已提交申请", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String body = api.last("api/user/driver-info/withdraw").getBody().readUtf8();
        // The amount is sent as the string "100.0", the text of a double, not the typed "100".
        assertTrue(body, body.contains("\"fundsAmount\":\"100.0\"") && body.contains("\"account\":\"6222020200112233445\""));
    }

    /** the account request failed: a withdrawal is refused with a message and nothing is sent */
    @Test
    public void withdrawWithoutTheAccountIsRefused() {
        // This test registers no account reply, so the account request fails.
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The failure shows a toast; waiting for it means the fetch is over.
        idleUntil(() -> lastToast() != null);
        WithdrawPresenter presenter = activity.getPresenter();
        presenter.setAccount("6222020200112233445");
        ((EditText) activity.findViewById(R.id.edtAmount)).setText("100");
        presenter.withdraw();
        // With no account data, the limit message appears even for 100.
        assertEquals("提现金额不能超过可提现金额", lastToast());
        // No withdraw request reached the server.
        assertTrue(api.requests("api/user/driver-info/withdraw").isEmpty());
    }
}
