package com.branelix.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.driver.AppHost;
import com.branelix.grab.view.CarrierDetailActivity;
import com.branelix.grab.view.ChooseCarModelActivity;
import com.branelix.grab.view.ChooseVehicleActivity;
import com.branelix.grab.view.GrabDetailActivity;
import com.branelix.grab.view.GrabFragment;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.selector.wheel.WheelPicker;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order hall jobs J10–J13 through the app: the 抢单 tab after login, its filters, the order
 * detail and grabbing, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HallJobsTest {
    private OrderJobs jobs;
    /**
     * Set by each test from jobs.open or jobs.launch; hall() reads the fragment from it, so no
     * hall helper may run before it is set.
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

    private View hall() {
        return AppHost.fragment(main, GrabFragment.class).getView();
    }

    private List<View> hallRows() {
        // OrderJobs.rows lays the list out at 720 by 20000 so every bound row becomes a child; an
        // adapter with no items gives an empty list, even if old children remain.
        return OrderJobs.rows((RecyclerView) hall().findViewById(com.branelix.base.R.id.recyclerView));
    }

    private List<String> hallStarts() {
        List<String> starts = new ArrayList<>();
        for (View row : hallRows()) {
            // The start text is city and area joined by two spaces, the form every expected value
            // in this class uses.
            starts.add(OrderJobs.text(row, R.id.tvAddressStart));
        }
        return starts;
    }

    private void openFromHall(String start) {
        // row() fails the test when no row holds the text, so a missing order stops here rather
        // than with a null tap.
        jobs.tap(OrderJobs.row(hallRows(), start).findViewById(R.id.tvCheckDetail));
    }

    private void swipe(boolean loadMore) {
        SmartRefreshLayout list = hall().findViewById(R.id.listViewGroup);
        if (loadMore) {
            list.autoLoadMore();
        } else {
            list.autoRefresh();
        }
        // autoLoadMore and autoRefresh start the refresh layout's animations on the main looper;
        // idling three seconds of looper time runs them through to the load, and settle then moves
        // the RxJava clock and waits for the server's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        jobs.settle();
    }

    private static String order(String code, String area, String lat, String lon) {
        JsonObject o = new JsonObject();
        o.addProperty("orderCode", code);
        o.addProperty("starProvince", "440000");
        o.addProperty("starProvinceStr", "广东省");
        o.addProperty("starCity", "440300");
        o.addProperty("starCityStr", "深圳市");
        o.addProperty("starArea", "440305");
        o.addProperty("starAreaStr", area);
        o.addProperty("endCityStr", "广州市");
        o.addProperty("endAreaStr", "天河区");
        o.addProperty("latStart", lat);
        o.addProperty("lonStart", lon);
        o.addProperty("allDistance", 120.0);
        o.addProperty("measure", 1);
        o.addProperty("allGoodsWeight", 10.0);
        o.addProperty("goodsTypeStr", "电子");
        o.addProperty("feeType", 2);
        o.addProperty("univalent", 100.0);
        return o.toString();
    }

    /** J10: pages of 20, load more, pull to refresh, distance from the device to the loading place. */
    @Test
    public void j10_hallPagesAndDistance() {
        for (int i = 1; i <= 21; i++) {
            jobs.server.addOrder(order(String.format("DD2099%04d", i), "区" + i, "22.5", "113.9"));
        }
        jobs.server.addOrder(order("DD20990022", "南山区", "22.6000", "113.9000"));
        // Set before open, so the position is in place when the hall first loads.
        jobs.locateAt(22.5000, 113.9000);
        main = jobs.open(true);

        List<View> rows = hallRows();
        assertEquals(20, rows.size());
        // newest first; 0.1 degree of latitude north of the device
        assertEquals("深圳市  南山区", OrderJobs.text(rows.get(0), R.id.tvAddressStart));
        // The order starts 0.1 degree of latitude north of the device; at about 111.2 km per
        // degree that is 11.12 km.
        assertEquals("装货11.12公里", OrderJobs.text(rows.get(0), R.id.tvLocalDistance));
        // The order's goods weight is 10.0 from order() and nothing of it has been grabbed, so all
        // of it remains.
        assertEquals("剩余10.00吨（100.00%）", OrderJobs.text(rows.get(0), R.id.tvRemainDetail));

        swipe(true);
        // The first page held 20 of the 26 orders; loading more appends the other 6.
        assertEquals(26, hallRows().size());

        jobs.server.addOrder(order("DD20990023", "福田区", "22.5", "113.9"));
        swipe(false);
        // A refresh goes back to the first page: 20 rows again, with the order just added at the
        // top.
        assertEquals(20, hallRows().size());
        assertEquals("深圳市  福田区", OrderJobs.text(hallRows().get(0), R.id.tvAddressStart));
    }

    /** J10: nothing found gives the empty page; a server that does not answer, the failure page. */
    @Test
    public void j10_emptyAndFailurePages() {
        main = jobs.open(true);
        // No order has this code, so the list is empty and the empty page's text shows.
        jobs.search(R.id.edtSearch, "DD19000101");
        assertEquals(0, hallRows().size());
        assertNotNull(AppHost.visible(hall(), View.NO_ID, "暂无抢单货源"));

        jobs.search(R.id.edtSearch, "");
        assertEquals(4, hallRows().size());
        jobs.serverDown();
        swipe(false);
        View failText = hall().findViewById(com.branelix.base.R.id.tvText);
        // describe() dumps the screen into the message when the failure text is missing.
        assertNotNull(jobs.host.describe(), failText);
        assertTrue(failText.isShown());
        assertFalse(hall().findViewById(com.branelix.base.R.id.recyclerView).isShown());
    }

    /** J11: order code search, vehicle type from the choose-car-model screen, start and end region. */
    @Test
    public void j11_hallFilters() {
        main = jobs.open(true);
        assertEquals(4, hallRows().size());

        jobs.search(R.id.edtSearch, "DD202406010004");
        assertEquals(java.util.Collections.singletonList("北京市  东城区"), hallStarts());
        jobs.search(R.id.edtSearch, "");

        jobs.tap(hall().findViewById(R.id.tvFilter));
        ChooseCarModelActivity models = jobs.until(ChooseCarModelActivity.class);
        // The type name is looked up inside rvTypes only, so the tap lands on the type cell.
        jobs.tap(AppHost.clickable(AppHost.visible(models.findViewById(R.id.rvTypes), View.NO_ID, "厢式车")));
        jobs.tap(R.id.tvSure);
        // One type chosen gives the count of one on the filter button.
        assertEquals("筛选(1个)", OrderJobs.text(hall(), R.id.tvFilter));
        assertEquals(java.util.Arrays.asList("北京市  东城区", "深圳市  南山区"), hallStarts());

        // start 北京市 (the row after 不限), then end 上海市
        jobs.tap(hall().findViewById(R.id.tvAddressStart));
        // Row 1 of the province wheel, the one after 不限.
        AppHost.drag((WheelPicker) jobs.host.view(com.branelix.selector.R.id.wheelProvince), 1);
        jobs.tap(com.branelix.widget.R.id.tv_confirm);
        assertEquals("北京市", OrderJobs.text(hall(), R.id.tvAddressStart));
        assertEquals(java.util.Collections.singletonList("北京市  东城区"), hallStarts());

        jobs.search(R.id.edtSearch, "");
        jobs.tap(hall().findViewById(R.id.tvFilter));
        jobs.until(ChooseCarModelActivity.class);
        jobs.tap("厢式车");
        jobs.tap(R.id.tvSure);
        jobs.tap(hall().findViewById(R.id.tvAddressEnd));
        // Row 9 of the province wheel, which the next assertion checks as 上海市.
        AppHost.drag((WheelPicker) jobs.host.view(com.branelix.selector.R.id.wheelProvince), 9);
        jobs.tap(com.branelix.widget.R.id.tv_confirm);
        assertEquals("上海市", OrderJobs.text(hall(), R.id.tvAddressEnd));
        // The start region 北京市 stays in force alongside the end region just chosen.
        assertEquals(java.util.Collections.singletonList("北京市  朝阳区"), hallStarts());
    }

    /** J11: at most 5 vehicle types and 5 lengths. */
    @Test
    public void j11_atMostFiveTypesAndLengths() {
        main = jobs.open(true);
        jobs.tap(hall().findViewById(R.id.tvFilter));
        ChooseCarModelActivity models = jobs.until(ChooseCarModelActivity.class);
        // Five types reach the limit, so the sixth tap below is refused with the toast and not
        // added.
        String[] types = {"平板车", "高栏车", "厢式车", "冷藏车", "自卸车"};
        for (String t : types) {
            jobs.tap(t);
        }
        jobs.tap("集装箱车");
        assertEquals("车型要求不能超过5个", AppHost.toast());
        String[] lengths = {"4.20", "5.20", "6.80", "7.60", "9.60"};
        for (String l : lengths) {
            jobs.tap(AppHost.clickable(AppHost.visible(models.findViewById(R.id.rvLengths), View.NO_ID, l)));
        }
        jobs.tap(AppHost.clickable(AppHost.visible(models.findViewById(R.id.rvLengths), View.NO_ID, "13.00")));
        assertEquals("车长要求不能超过5个", AppHost.toast());
        jobs.tap(R.id.tvSure);
        // Five types plus five lengths give the count of ten.
        assertEquals("筛选(10个)", OrderJobs.text(hall(), R.id.tvFilter));
    }

    /** J12: a certified driver opens the detail, navigates with an installed map app, calls service. */
    @Test
    public void j12_orderDetailNavigationAndService() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a package of this name makes the package manager report the map app as
        // installed, so it is offered as a choice.
        shadowOf(jobs.host.app().getPackageManager()).installPackage(amap);
        main = jobs.open(true);

        openFromHall("上海市  黄浦区");
        GrabDetailActivity detail = jobs.until(GrabDetailActivity.class);
        // The detail's figures arrive from the server asynchronously; the amount reaching 520.00
        // marks the load as done before the texts are read.
        jobs.until(() -> "520.00".equals(OrderJobs.text(detail.getWindow().getDecorView(), R.id.tvAmount)));
        assertEquals("15.00吨", jobs.host.textOf(R.id.tvGoodsWeight));
        assertEquals("冷藏车", jobs.host.textOf(R.id.tvVehicleType));
        assertEquals("全程1452.00公里", jobs.host.textOf(R.id.tvDistance));

        jobs.tap(R.id.tvNavigation);
        jobs.tap(com.branelix.widget.R.id.tvFromOrigin);
        Intent nav = jobs.tapToLeaveApp(AppHost.clickable(jobs.host.text("高德地图")));
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // With tvFromOrigin the URI's start coordinates are the ones asserted here; the
        // destination only has to be present.
        assertTrue(nav.getDataString(), nav.getDataString().contains("slat=31.2400&slon=121.4900"));
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat="));

        // The call button starts the dialler with the service number from the app's resources.
        Intent dial = jobs.tapToLeaveApp(jobs.host.view(R.id.tvCallPhone));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + detail.getString(R.string.service_phone), dial.getDataString());
    }

    /** J12: an uncertified driver gets the reminder, which leads to certification. */
    @Test
    public void j12_uncertifiedGetsTheReminder() {
        main = jobs.open(false);
        openFromHall("上海市  黄浦区");
        // An uncertified driver is stopped before the detail screen: the main activity stays on
        // top and the reminder shows over it.
        assertTrue(jobs.host.current() instanceof MainActivity);
        jobs.host.text("您还未进行身份认证");
        jobs.tap("前往认证");
        jobs.until(CertificationActivity.class);
    }

    /** J12: navigation without a map app installed ends in its toast. */
    @Test
    public void j12_noMapAppInstalled() {
        main = jobs.open(true);
        openFromHall("上海市  黄浦区");
        GrabDetailActivity detail = jobs.until(GrabDetailActivity.class);
        jobs.until(() -> "520.00".equals(OrderJobs.text(detail.getWindow().getDecorView(), R.id.tvAmount)));
        jobs.tap(R.id.tvNavigation);
        jobs.tap(com.branelix.widget.R.id.tvFromCurrent);
        // tvFromCurrent with no map package registered ends in the toast and offers no map choice.
        assertEquals("请先安装地图软件", AppHost.toast());
        assertNull(jobs.host.find("高德地图"));
    }

    private GrabDetailActivity grabOrder3() {
        // signIn rather than open, so the two vehicles are registered on the server between
        // signing in and launching; their last figures, 10.0 and 8.0, are the loads used in the
        // grab tests.
        jobs.signIn(true);
        jobs.server.addVehicle(OrderJobs.MOBILE, "沪C11111", "冷藏车", 9.6, 10.0);
        jobs.server.addVehicle(OrderJobs.MOBILE, "沪C22222", "冷藏车", 9.6, 8.0);
        main = jobs.launch();
        openFromHall("上海市  黄浦区");
        GrabDetailActivity detail = jobs.until(GrabDetailActivity.class);
        jobs.until(() -> "520.00".equals(OrderJobs.text(detail.getWindow().getDecorView(), R.id.tvAmount)));
        jobs.tap(R.id.tvGrab);
        jobs.until(ChooseVehicleActivity.class);
        // The vehicle list fills from the server; the second plate appearing shows both rows are
        // bound.
        jobs.until(() -> jobs.host.find("沪C22222") != null);
        return detail;
    }

    /** J13: choose vehicles, delete a row, set a load, submit: success toast, waybill, hall refreshed. */
    @Test
    public void j13_grabAnOrder() {
        grabOrder3();
        jobs.tap("沪C11111");
        jobs.tap("沪C22222");
        jobs.tap(R.id.tvSure);
        CarrierDetailActivity carrier = jobs.until(CarrierDetailActivity.class);
        // Both vehicles chosen: 10.0 plus 8.0 gives 18.00.
        assertTrue(jobs.host.textOf(R.id.tvTonnage), jobs.host.textOf(R.id.tvTonnage).contains("18.00"));

        View second = OrderJobs.row(OrderJobs.rows((RecyclerView) carrier.findViewById(R.id.rvList)), "沪C22222");
        jobs.tap(second.findViewById(R.id.tvDelete));
        // With 沪C22222 deleted only the 10.0 vehicle is left.
        assertTrue(jobs.host.textOf(R.id.tvTonnage), jobs.host.textOf(R.id.tvTonnage).contains("10.00"));
        jobs.tap(OrderJobs.rows((RecyclerView) carrier.findViewById(R.id.rvList)).get(0).findViewById(R.id.tvCarrierInfo));
        jobs.type(R.id.edtValue, "12");
        jobs.tap(R.id.tvSure);
        // The bottom bar is read through tvTonnage's parent, so tvAmount is the bar's figure and
        // not another view with the same id.
        View bottom = (View) jobs.host.view(R.id.tvTonnage).getParent();
        // A load of 12 at the detail's 520.00 gives 12 × 520.00 = 6240.00.
        assertEquals("6240.00", OrderJobs.text(bottom, R.id.tvAmount));

        jobs.tap(R.id.tvSure);
        // The submit's answer comes asynchronously, so the success toast is waited for before
        // checking the server.
        jobs.until(() -> "抢单成功".equals(AppHost.toast()));
        jobs.until(GrabDetailActivity.class);
        // Exactly one waybill exists for the driver, with the remaining vehicle and the load of 12
        // typed above.
        List<String> codes = jobs.server.waybillCodes(OrderJobs.MOBILE);
        assertEquals(1, codes.size());
        JsonObject waybill = jobs.server.waybill(codes.get(0));
        assertEquals("沪C11111", waybill.get("carNum").getAsString());
        assertEquals(12.0, waybill.get("weight").getAsDouble(), 0.001);

        jobs.host.current().onBackPressed();
        jobs.until(MainActivity.class);
        // The order's goods weight is 15.00 per its detail; 15 − 12 leaves 3.00, which is 20.00%
        // of 15.
        assertEquals("剩余3.00吨（20.00%）", OrderJobs.text(OrderJobs.row(hallRows(), "上海市  黄浦区"), R.id.tvRemainDetail));
    }

    /** J13: no vehicle chosen, and loads over the goods left, each end in their toast. */
    @Test
    public void j13_noVehicleAndOverTotal() {
        grabOrder3();
        // With no vehicle chosen, the choose screen refuses to go on and shows the toast.
        jobs.tap(R.id.tvSure);
        assertEquals("请选择符合运载要求的车辆", AppHost.toast());

        // checkAll chooses both vehicles, 10.0 plus 8.0 = 18.0, more than the order's 15.00, so
        // the carrier screen's submit is refused and no waybill is made.
        jobs.tap(R.id.checkAll);
        jobs.tap(R.id.tvSure);
        jobs.until(CarrierDetailActivity.class);
        jobs.tap(R.id.tvSure);
        assertEquals("超出货物总量，请修改承运数量", AppHost.toast());
        assertTrue(jobs.server.waybillCodes(OrderJobs.MOBILE).isEmpty());
    }
}
