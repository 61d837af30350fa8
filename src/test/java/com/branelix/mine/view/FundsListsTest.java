/*
 * Checks how the funds-details and withdraw-history screens label and colour their rows, using one
 * month of canned data for each. monthRow waits for the outer list to load and lays out the window
 * so the nested rows exist. text and assertRow then read those nested rows by child index.
 */
package com.branelix.mine.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.base.LocalApi;
import com.branelix.mine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.branelix.base.LocalApi.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The labels and colours of the funds details and of the withdraw applications. */
@RunWith(RobolectricTestRunner.class)
public class FundsListsTest {
    private final LocalApi api = new LocalApi();

    @Before
    public void setUp() throws Exception {
        // The funds entries cover objectType 1, 2 and 3, with fundsType 1 twice and 2 once. The
        // company reply has one withdrawal for each status 1, 2 and 3.
        api.reply("api/pay/funds-info/query-page", "{\"pageList\":[{\"month\":\"2026-11\",\"incom\":12.5,\"payout\":30,"
                        + "\"fundsInfoRESList\":["
                        + "{\"dfundsId\":1,\"objectType\":1,\"fundsType\":1,\"fundsAmount\":12.5,\"createTime\":\"2026-11-02 10:00:00\"},"
                        + "{\"dfundsId\":2,\"objectType\":2,\"fundsType\":1,\"fundsAmount\":20},"
                        + "{\"dfundsId\":3,\"objectType\":3,\"fundsType\":2,\"fundsAmount\":30}]}]}")
                .reply("api/pay/company-funds-info/query-page", "{\"pageList\":[{\"month\":\"2026-11\",\"monthData\":["
                        + "{\"fundsAmount\":10,\"status\":1},{\"fundsAmount\":20,\"status\":2},{\"fundsAmount\":30,\"status\":3}]}]}")
                .start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void fundsDetailsShowTypeSignAndColour() {
        Activity activity = Robolectric.buildActivity(FinancialListActivity.class).setup().get();
        RecyclerView month = monthRow(activity);
        // incom 12.5 is shown with two decimals after the label and the ¥ sign.
        assertEquals("收入¥12.50", text(month, 0, R.id.tvIncome).getText().toString());
        // Each month row holds its own RecyclerView of entries.
        RecyclerView rows = month.getChildAt(0).findViewById(R.id.rvDetail);

        // objectType 1 gives 运单结算 with its icon. fundsType 1 gives a plus sign in grey: 12.5 shows
        // as +12.50.
        assertRow(rows, 0, "运单结算", "+12.50", "#6E6E6E", R.drawable.icon_bill_type_tran);
        assertRow(rows, 1, "充值", "+20.00", "#6E6E6E", R.drawable.icon_bill_type_recharge);
        // fundsType 2 gives a minus sign in red: fundsAmount 30 shows as -30.00.
        assertRow(rows, 2, "提现", "-30.00", "#FF5E5E", R.drawable.icon_bill_type_withdraw);
    }

    @Test
    public void withdrawApplicationsShowStatusLabelAndColour() {
        Activity activity = Robolectric.buildActivity(WithdrawApplyHistoryActivity.class).setup().get();
        RecyclerView rows = monthRow(activity).getChildAt(0).findViewById(R.id.rvDetail);

        String[] labels = {"待处理", "已到账", "失败"};
        String[] colours = {"#4B6CFF", "#9D9D9D", "#FF5E5E"};
        // Status i+1 maps to labels[i] and colours[i]: status 1 is 待处理 in blue, 2 is 已到账 in grey
        // and 3 is 失败 in red.
        for (int i = 0; i < labels.length; i++) {
            TextView status = text(rows, i, R.id.tvStatus);
            assertEquals(labels[i], status.getText().toString());
            assertEquals(labels[i], Color.parseColor(colours[i]), status.getCurrentTextColor());
        }
    }

    /** the list of month rows once loaded, laid out so the nested rows exist */
    private static RecyclerView monthRow(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A non-empty adapter means the reply has been parsed into rows.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View root = activity.getWindow().getDecorView();
        // An exact 1080×1920 measure and layout of the whole window makes RecyclerView create its
        // children, including the nested lists. Without it, getChildAt returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list;
    }

    private static TextView text(RecyclerView list, int row, int id) {
        // The child index matches the row position here only because every row fits on screen and
        // nothing is scrolled.
        return list.getChildAt(row).findViewById(id);
    }

    private static void assertRow(RecyclerView rows, int row, String title, String amount, String colour, int icon) {
        assertEquals(title, text(rows, row, R.id.tvTitle).getText().toString());
        TextView amountView = text(rows, row, R.id.tvAmount);
        assertEquals(amount, amountView.getText().toString());
        assertEquals(amount, Color.parseColor(colour), amountView.getCurrentTextColor());
        ImageView logo = rows.getChildAt(row).findViewById(R.id.ivLogo);
        // Compares the resource the drawable was created from, as recorded by Robolectric's
        // shadow; the title labels the failure.
        assertEquals(title, icon, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }
}
