/*
 * Runs the waybill jobs end to end through OrderJobs. driver() signs in and registers two vehicles
 * on jobs.server, and waybill() has the server dispatch a waybill and move it to a status.
 * openWaybills() launches MainActivity and opens the waybill tab. The list helpers find the child
 * WaybillListFragment whose presenter filters on a given status (null for 全部), read its rows and
 * compare sorted codes, so row order never matters. Each test seeds the server before it opens the
 * tab, and a new OrderJobs is made for each test and closed after it.
 */
package com.branelix.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.branelix.driver.AppHost;
import com.branelix.grab.OrderJobs;
import com.branelix.main.view.MainActivity;
import com.branelix.router.RouterLauncher;
import com.branelix.selector.time.WheelDatePicker;
import com.branelix.selector.wheel.WheelPicker;
import com.branelix.waybill.view.ConfirmLoadActivity;
import com.branelix.waybill.view.ConfirmUnLoadActivity;
import com.branelix.waybill.view.ReceiptAuditActivity;
import com.branelix.waybill.view.WaybillDetailActivity;
import com.branelix.waybill.view.WaybillFragment;
import com.branelix.waybill.view.WaybillListFragment;
import com.branelix.waybill.view.WaybillSettleActivity;
import com.branelix.waybill.view.WaybillStatusActivity;
import com.branelix.waybill.view.dialog.ReceiptRejectDialog;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The waybill jobs J14–J19 through the app: the 运单 tab after login, its lists, the waybill
 * screens and the shipper's side played by the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillJobsTest {
    /**
     * Every dispatched waybill uses this same order code.
     */
    private static final String ORDER = "DD202406010001";
    /**
     * Plate of the first vehicle; waybills are dispatched to it, and the load and unload screens
     * prefill it.
     */
    private static final String PLATE = "沪C11111";
    /**
     * Made again in setUp for each test and closed in tearDown.
     */
    private OrderJobs jobs;
    /**
     * Set by openWaybills; the tab and list helpers read it, so they need openWaybills to run
     * first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        jobs = new OrderJobs();
    }

    @After
    public void tearDown() {
        jobs.close();
    }

    /** The signed-in, certified driver with two vehicles; waybills are made after this. */
    private void driver() {
        jobs.signIn(true);
        jobs.server.addVehicle(OrderJobs.MOBILE, PLATE, "平板车", 13, 10.0);
        jobs.server.addVehicle(OrderJobs.MOBILE, "京A33333", "高栏车", 13, 9.0);
    }

    /** A waybill the shipper dispatched to the driver, moved on to a status. */
    private String waybill(int status) {
        // The weight 2.0 shows later in j18 as the goods weight 2.00吨.
        String code = jobs.server.dispatchWaybill(ORDER, OrderJobs.MOBILE, PLATE, 2.0);
        // Status 1 is left as dispatched, so only other statuses need a server update.
        if (status != 1) {
            jobs.server.setWaybillStatus(code, status, 1);
        }
        return code;
    }

    /** Opens the app and its 运单 tab. */
    private void openWaybills() {
        main = jobs.launch();
        // Tapping the bottom bar's waybill button puts WaybillFragment on screen.
        jobs.tap(main.findViewById(com.branelix.main.R.id.rbWaybill));
    }

    private View waybillTab() {
        return AppHost.fragment(main, WaybillFragment.class).getView();
    }

    /** Taps the status tab with this title. */
    private void tab(String title) {
        // Finds the tab by its title inside the indicator rather than by its index.
        jobs.tap(AppHost.visible(waybillTab().findViewById(R.id.indicator), View.NO_ID, title));
    }

    private WaybillListFragment list(Integer status) {
        // The tab's lists are child fragments of WaybillFragment. The list picked is the one whose
        // presenter filters on this status; Objects.equals lets null match the 全部 list.
        for (Fragment f : AppHost.fragment(main, WaybillFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof WaybillListFragment
                    && java.util.Objects.equals(((WaybillListFragment) f).getPresenter().getTranStatus(), status)) {
                return (WaybillListFragment) f;
            }
        }
        // Throwing names the status whose list was missing, instead of failing later on null.
        throw new AssertionError("no list for status " + status);
    }

    private List<View> rows(Integer status) {
        return OrderJobs.rows((RecyclerView) list(status).getView().findViewById(com.branelix.base.R.id.recyclerView));
    }

    private List<String> codes(Integer status) {
        List<String> codes = new ArrayList<>();
        for (View row : rows(status)) {
            codes.add(OrderJobs.text(row, R.id.tvTranCode));
        }
        // Sorted because list order is not under test; sorted() below sorts the expected side the
        // same way.
        Collections.sort(codes);
        return codes;
    }

    private static List<String> sorted(String... codes) {
        List<String> list = new ArrayList<>(Arrays.asList(codes));
        Collections.sort(list);
        return list;
    }

    private void pullToRefresh(Integer status) {
        ((SmartRefreshLayout) list(status).getView().findViewById(R.id.listViewGroup)).autoRefresh();
        // autoRefresh only starts the pull. Idling the main looper for three seconds lets the
        // refresh run, and settle() follows before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        jobs.settle();
    }

    private int currentTab() {
        // Page 0 is 全部, so the i-th status tab is page i + 1.
        return ((ViewPager) waybillTab().findViewById(R.id.vpContent)).getCurrentItem();
    }

    /** J14: the seven status tabs, search by code, the month filter. */
    @Test
    public void j14_listsByStatusSearchAndMonth() {
        driver();
        String toAccept = waybill(1);
        String toLoad = waybill(2);
        String moving = waybill(3);
        String toSign = waybill(5);
        String toSettle = waybill(6);
        String done = waybill(7);
        // Moved outside the current month so that the month filter below drops it.
        jobs.server.setWaybillCreateTime(done, "2025-01-15 10:00:00");
        openWaybills();

        // The null filter is the 全部 list, which holds all six waybills.
        assertEquals(sorted(toAccept, toLoad, moving, toSign, toSettle, done), codes(null));
        String[] titles = {"待接单", "待装货", "运输中", "待签收", "待结算", "已完成"};
        // The waybill of status 5 is listed under 待签收, whose list filters on 8, so a tab's filter
        // code can differ from the waybill status.
        Integer[] statuses = {1, 2, 3, 8, 6, 7};
        String[] expected = {toAccept, toLoad, moving, toSign, toSettle, done};
        for (int i = 0; i < titles.length; i++) {
            tab(titles[i]);
            assertEquals(i + 1, currentTab());
            assertEquals(titles[i], Collections.singletonList(expected[i]), codes(statuses[i]));
        }
        assertEquals("回单待确认", OrderJobs.text(rows(8).get(0), R.id.tvTranStatus));

        tab("全部");
        // Searching a code narrows the 全部 list and leaves the 待接单 list, which has no match, empty.
        jobs.search((EditText) waybillTab().findViewById(R.id.edtSearch), moving);
        assertEquals(Collections.singletonList(moving), codes(null));
        assertEquals(Collections.emptyList(), codes(1));
        jobs.search((EditText) waybillTab().findViewById(R.id.edtSearch), "");
        assertEquals(6, codes(null).size());

        // Confirming the date dialog with no pick applies the current month, so the waybill moved
        // to another month drops out of every list.
        jobs.tap(waybillTab().findViewById(R.id.tvDate));
        jobs.tap(R.id.tvSure);
        // Locale.ROOT keeps the expected label apart from the device locale.
        String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
        assertEquals(month, OrderJobs.text(waybillTab(), R.id.tvDate));
        assertEquals(sorted(toAccept, toLoad, moving, toSign, toSettle), codes(null));
        assertEquals(Collections.emptyList(), codes(7));
    }

    /** J14: the day range's checks, through the date filter of the 运单 tab. */
    @Test
    public void j14_dateFilterChecks() {
        driver();
        openWaybills();
        jobs.tap(waybillTab().findViewById(R.id.tvDate));
        jobs.tap(R.id.rbByDay);
        WheelDatePicker picker = (WheelDatePicker) jobs.host.view(R.id.datePicker);

        // the end a year before the start
        jobs.tap(R.id.layoutEnd);
        // Moving the end's year back one item puts the end before the start.
        AppHost.drag((WheelPicker) picker.getWheelYearPicker(), -1);
        jobs.tap(R.id.tvSure);
        assertEquals("结束时间不能早于开始时间", AppHost.toast());

        // a year from start to end
        jobs.tap(R.id.layoutStart);
        jobs.tap(R.id.layoutEnd);
        AppHost.drag((WheelPicker) picker.getWheelYearPicker(), 1);
        jobs.tap(R.id.tvSure);
        assertEquals("查询时间不能超过15天", AppHost.toast());
        // the dialog stays for another choice
        assertNotNull(jobs.host.find(R.id.datePicker));
    }

    /** J15: accept from the list (asks first), and from the detail. */
    @Test
    public void j15_acceptFromListAndDetail() {
        driver();
        String first = waybill(1);
        String second = waybill(1);
        openWaybills();
        tab("待接单");
        // 接单 in the list asks first. Once confirmed, the waybill moves from the 待接单 list to the
        // 待装货 list and its server status becomes 2.
        jobs.tap(OrderJobs.row(rows(1), first).findViewById(R.id.tvTake));
        jobs.host.text("是否确认接单");
        jobs.tap("确认");
        // The accept and the reload finish later, so the test polls until the list shrinks.
        jobs.until(() -> codes(1).size() == 1);
        assertEquals(2, jobs.server.waybill(first).get("tranStatus").getAsInt());
        assertEquals(Collections.singletonList(first), codes(2));

        jobs.tap(OrderJobs.row(rows(1), second));
        jobs.until(WaybillDetailActivity.class);
        // The detail's button reads 接单 only after the detail has loaded; after the accept it turns
        // to 确认装货, so the button follows the fetched status.
        jobs.until(() -> "接单".equals(jobs.host.textOf(R.id.tvSure)));
        jobs.tap(R.id.tvSure);
        jobs.tap("确认");
        jobs.until(() -> "确认装货".equals(jobs.host.textOf(R.id.tvSure)));
        assertEquals(2, jobs.server.waybill(second).get("tranStatus").getAsInt());
    }

    /** J16: confirm loading: quantity, a photo from the album, the vehicle prefilled; uploaded. */
    @Test
    public void j16_confirmLoading() throws Exception {
        driver();
        String code = waybill(2);
        // Stages the photo that pickNewestInAlbum chooses below.
        jobs.photo("load.jpg");
        openWaybills();
        tab("待装货");
        jobs.tap(OrderJobs.row(rows(2), code).findViewById(R.id.tvSureLoading));
        jobs.until(ConfirmLoadActivity.class);
        // The load screen prefills the dispatched vehicle's plate; the test waits for it before
        // typing.
        jobs.until(() -> PLATE.equals(jobs.host.textOf(R.id.tvSelectedCar)));
        assertEquals("吨", jobs.host.textOf(R.id.labelUnit));
        jobs.type(R.id.edtWeight, "2");
        jobs.type(R.id.edtRemark, "已装车");
        jobs.tap(R.id.ivImg);
        jobs.pickNewestInAlbum();
        jobs.until(ConfirmLoadActivity.class);
        jobs.tap(R.id.tvSure);
        jobs.until(MainActivity.class);

        // Weight, remark and the image the app uploaded are stored on the waybill, and the image
        // field must name a file the server received.
        JsonObject w = jobs.server.waybill(code);
        assertEquals(3, w.get("tranStatus").getAsInt());
        assertEquals(2.0, w.get("actuaShippinglWeight").getAsDouble(), 0.001);
        assertEquals("已装车", w.get("actuaShippinglRemarks").getAsString());
        assertNotNull(jobs.server.uploaded(w.get("actuaShippinglImg").getAsString()));
        // After the return to MainActivity, the waybill leaves 待装货 and shows under 运输中.
        jobs.until(() -> codes(2).isEmpty() && codes(3).contains(code));
    }

    /**
     * The unload flow shared by both paths. It waits for a prefilled vehicle and checks the title,
     * because the same screen serves unloading and the receipt re-upload. It then enters weight 2
     * and a photo and confirms the 是否确认卸货 prompt.
     */
    private void unload(View action, String title) {
        jobs.tap(action);
        jobs.until(ConfirmUnLoadActivity.class);
        jobs.until(() -> !jobs.host.textOf(R.id.tvSelectedCar).isEmpty());
        assertEquals(title, jobs.host.textOf(com.branelix.widget.R.id.tvTitle));
        jobs.type(R.id.edtWeight, "2");
        jobs.tap(R.id.ivImg);
        jobs.pickNewestInAlbum();
        jobs.until(ConfirmUnLoadActivity.class);
        jobs.tap(R.id.tvSure);
        jobs.host.text("是否确认卸货");
        jobs.tap("确认");
        jobs.until(MainActivity.class);
    }

    /** J17: confirm unloading with another vehicle picked; after a rejection, the receipt again. */
    @Test
    public void j17_unloadAndUploadTheReceiptAgain() throws Exception {
        driver();
        String code = waybill(3);
        jobs.photo("receipt.jpg");
        openWaybills();
        tab("运输中");
        jobs.tap(OrderJobs.row(rows(3), code).findViewById(R.id.tvSureUnLoading));
        jobs.until(ConfirmUnLoadActivity.class);
        jobs.until(() -> PLATE.equals(jobs.host.textOf(R.id.tvSelectedCar)));
        jobs.tap(R.id.tvSelectedCar);
        // One item down the vehicle wheel moves from the prefilled first plate to the second
        // vehicle registered in driver().
        AppHost.drag((WheelPicker) jobs.host.view(com.branelix.widget.R.id.picker), 1);
        jobs.tap(com.branelix.widget.R.id.tvSure);
        assertEquals("京A33333", jobs.host.textOf(R.id.tvSelectedCar));
        jobs.type(R.id.edtWeight, "2");
        jobs.tap(R.id.ivImg);
        jobs.pickNewestInAlbum();
        jobs.until(ConfirmUnLoadActivity.class);
        jobs.tap(R.id.tvSure);
        jobs.tap("确认");
        jobs.until(MainActivity.class);
        JsonObject w = jobs.server.waybill(code);
        assertEquals(5, w.get("tranStatus").getAsInt());
        // Kept to show that the re-upload stores a different receipt image.
        String firstReceipt = w.get("receiptImg").getAsString();

        jobs.server.rejectReceipt(code, "回单不清晰");
        tab("待签收");
        // The 待签收 list, filter 8, is pulled to refresh so that it shows the rejection made on the
        // server.
        pullToRefresh(8);
        assertEquals("回单驳回", OrderJobs.text(rows(8).get(0), R.id.tvTranStatus));
        unload(rows(8).get(0).findViewById(R.id.tvUploadReceipt), "上传回单");
        w = jobs.server.waybill(code);
        // The re-upload keeps status 5 and replaces the receipt image.
        assertEquals(5, w.get("tranStatus").getAsInt());
        assertFalse(firstReceipt.equals(w.get("receiptImg").getAsString()));

        // the detail shows the receipt; a tap opens it in the image viewer
        jobs.tap(OrderJobs.row(rows(8), code));
        jobs.until(WaybillDetailActivity.class);
        jobs.until(() -> jobs.host.find(R.id.layoutReceipt) != null);
        // The 2 typed during the re-upload is shown to two decimal places.
        assertEquals("回单总量2.00吨", jobs.host.textOf(R.id.tvReceiptDetail));
        jobs.tap(R.id.ivReceiptImg);
        jobs.until(() -> viewer() != null);
    }

    /** The image viewer: a window over the screen paging the images. */
    private View viewer() {
        List<View> windows = jobs.host.windows();
        for (View root : windows.subList(1, windows.size())) {
            ViewPager pager = AppHost.find(root, ViewPager.class);
            if (pager != null && pager.getChildCount() > 0) {
                return root;
            }
        }
        return null;
    }

    /** J18: the detail, copy its code, its timeline, the service dialog, navigation. */
    @Test
    public void j18_detailAndTimeline() {
        // Registers a navigation app's package so that the navigation choices can offer it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(jobs.host.app().getPackageManager()).installPackage(amap);
        driver();
        String code = waybill(1);
        jobs.server.setWaybillStatus(code, 2, 1);
        openWaybills();
        jobs.tap(OrderJobs.row(rows(null), code));
        WaybillDetailActivity detail = jobs.until(WaybillDetailActivity.class);
        jobs.until(() -> code.equals(jobs.host.textOf(R.id.tvTranCode)));
        assertEquals("待装货", jobs.host.textOf(R.id.tvTranStatus));
        assertEquals(PLATE, jobs.host.textOf(R.id.tvCarPlate));
        assertEquals("2.00吨", jobs.host.textOf(R.id.tvGoodsWeight));

        jobs.tap(R.id.tvTranCode);
        assertEquals("运单号已复制", AppHost.toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The tap on the code puts it on the clipboard as the first clip item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        jobs.tap(R.id.tvNavigation);
        jobs.tap(com.branelix.widget.R.id.tvFromCurrent);
        // tapToLeaveApp returns the intent meant for another app; its URI must carry the
        // destination coordinates.
        Intent nav = jobs.tapToLeaveApp(AppHost.clickable(jobs.host.text("高德地图")));
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=31.2036&dlon=121.5905"));

        jobs.tap(R.id.tvContactService);
        Intent dial = jobs.tapToLeaveApp(jobs.host.view(com.branelix.widget.R.id.tvCallPhone));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        jobs.tap(R.id.layoutStatus);
        WaybillStatusActivity timeline = jobs.until(WaybillStatusActivity.class);
        // The timeline must show exactly the server's remarks, in the server's order.
        jobs.until(() -> OrderJobs.rows((RecyclerView) timeline.findViewById(R.id.rvStatus)).size() == 2);
        List<View> rows = OrderJobs.rows((RecyclerView) timeline.findViewById(R.id.rvStatus));
        List<String> remarks = jobs.server.waybillTimeline(code);
        assertEquals(remarks.get(0), OrderJobs.text(rows.get(0), R.id.tvStatus));
        assertEquals(remarks.get(1), OrderJobs.text(rows.get(1), R.id.tvStatus));
    }

    /** J19: the settlement screen by its route (rows, select all) and the receipt audit screen. */
    @Test
    public void j19_settlementAndReceiptAudit() throws Exception {
        driver();
        openWaybills();
        // build is found by reflection and called with a null receiver, so it is static; its
        // Postcard opens the settle route.
        Method build = RouterLauncher.class.getDeclaredMethod("build", String.class);
        build.setAccessible(true);
        ((Postcard) build.invoke(null, "/waybill/settle")).navigation(jobs.host.app());
        WaybillSettleActivity settle = jobs.until(WaybillSettleActivity.class);
        List<View> rows = OrderJobs.rows((RecyclerView) settle.findViewById(R.id.rvList));
        // No waybill was dispatched in this test, so these six rows do not come from waybill().
        assertEquals(6, rows.size());
        jobs.tap(rows.get(1));
        // A row tap toggles its selection; the check-all box then selects every row, and a second
        // tap clears them all.
        assertTrue(OrderJobs.rows((RecyclerView) settle.findViewById(R.id.rvList)).get(1).isSelected());
        jobs.tap(R.id.cbCheckAll);
        assertTrue(((CheckBox) jobs.host.view(R.id.cbCheckAll)).isChecked());
        for (View row : OrderJobs.rows((RecyclerView) settle.findViewById(R.id.rvList))) {
            assertTrue(row.isSelected());
        }
        jobs.tap(R.id.cbCheckAll);
        for (View row : OrderJobs.rows((RecyclerView) settle.findViewById(R.id.rvList))) {
            assertFalse(row.isSelected());
        }
        settle.onBackPressed();
        jobs.until(MainActivity.class);

        // FLAG_ACTIVITY_NEW_TASK is required because an application context, not an activity,
        // starts this screen.
        jobs.host.app().startActivity(new Intent(jobs.host.app(), ReceiptAuditActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ReceiptAuditActivity audit = jobs.until(ReceiptAuditActivity.class);
        jobs.tap(R.id.tvPass);
        jobs.host.text("是否确认签收该运单？");
        jobs.tap("确认");
        // Confirming the prompt closes it.
        assertNull(jobs.host.find("是否确认签收该运单？"));
        jobs.tap(R.id.tvReject);
        assertNotNull(AppHost.fragment(audit, ReceiptRejectDialog.class));
        jobs.host.view(R.id.tvTitle);
        // Confirming the reject dialog with no reason typed still closes it.
        jobs.tap(R.id.tvSure);
        assertNull(AppHost.fragment(audit, ReceiptRejectDialog.class));
    }
}
