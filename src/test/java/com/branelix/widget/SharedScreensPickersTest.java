/*
 * Drives the app's wheel pickers through AppHost against a fresh StandInServer: the hall's city
 * selector, the date selectors of the funds list, the waybill filter and the certification
 * validity, and the bottom selectors of add vehicle and confirm loading. Each test checks the
 * items a wheel draws, where it starts, and what the screen shows after confirm or cancel. Wheels
 * are turned with drag(wheel, rows), which moves the middle row by that many items, and read with
 * shown() and items(). Two tests build WheelTimePicker, SelectorDialog, SimpleTitleBar and
 * ExpendTextView directly in a bare AppCompatActivity, outside any app screen.
 */
package com.branelix.widget;

import static com.branelix.driver.AppHost.fragment;
import static com.branelix.widget.SharedJobsSupport.certification;
import static com.branelix.widget.SharedJobsSupport.dialog;
import static com.branelix.widget.SharedJobsSupport.drag;
import static com.branelix.widget.SharedJobsSupport.grid;
import static com.branelix.widget.SharedJobsSupport.items;
import static com.branelix.widget.SharedJobsSupport.openAlbum;
import static com.branelix.widget.SharedJobsSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.branelix.album.ui.ImagePickerActivity;
import com.branelix.driver.AppHost;
import com.branelix.grab.view.GrabFragment;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.mine.view.FinancialListActivity;
import com.branelix.mine.view.VehicleAddActivity;
import com.branelix.mine.view.VehicleListActivity;
import com.branelix.mine.view.WalletActivity;
import com.branelix.mine.view.dialog.VehicleRemindDialog;
import com.branelix.selector.time.WheelDatePicker;
import com.branelix.selector.time.WheelTimePicker;
import com.branelix.selector.wheel.WheelPicker;
import com.branelix.server.StandInServer;
import com.branelix.waybill.view.ConfirmLoadActivity;
import com.branelix.waybill.view.WaybillFragment;
import com.branelix.waybill.view.dialog.PublishTimeDialog;
import com.branelix.widget.dialog.BottomSelectorDialog;
import com.branelix.widget.dialog.CitySelectorDialog;
import com.branelix.widget.dialog.DateSelectorDialog;
import com.branelix.widget.dialog.SelectorDialog;
import com.branelix.widget.widget.ExpendTextView;
import com.branelix.widget.widget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J30: the wheels as the app opens them — the hall's city wheels from the city asset, the date
 * wheels within the bounds of the funds list, the waybill date filter and the certification's
 * validity (none: open-ended from today), the bottom selector of confirm loading and add
 * vehicle — and the time wheels and selector dialog, which no screen uses yet, through their own
 * classes.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensPickersTest {

    private static final String MOBILE = "13800000301";

    private AppHost host;
    private StandInServer server;

    @Before
    public void setUp() {
        // Each test starts its own server and host, and tearDown closes both, so accounts,
        // vehicles and waybills made in one test do not carry into the next.
        server = StandInServer.start();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
        StandInServer.stop();
    }

    /**
     * Certification is set on the server after sign-in but before MainActivity launches, so the
     * screens opened from main see it from their first load.
     */
    private MainActivity signedIn(boolean certified) {
        host.signIn(server, MOBILE, "abc123");
        if (certified) {
            server.certifyDriver(MOBILE, "张三", "110101199003071234");
        }
        return host.launchMain();
    }

    @Test
    public void hallCityWheels_fromTheCityAsset_linked_andPresetOnReopening() {
        MainActivity main = signedIn(false);
        TextView start = main.findViewById(com.branelix.grab.R.id.tvAddressStart);
        GrabFragment hall = fragment(main, GrabFragment.class);

        host.tap(start);
        CitySelectorDialog city = dialog(main, CitySelectorDialog.class);
        WheelPicker province = city.requireView().findViewById(com.branelix.selector.R.id.wheelProvince);
        WheelPicker cities = city.requireView().findViewById(com.branelix.selector.R.id.wheelCity);
        WheelPicker areas = city.requireView().findViewById(com.branelix.selector.R.id.wheelArea);
        // "不限" first, then the asset's 31 provinces in its order
        assertEquals(32, province.getData().size());
        assertEquals(Arrays.asList("不限", "北京市", "天津市", "河北省"), items(province).subList(0, 4));
        assertEquals(Arrays.asList("不限"), items(cities));
        assertEquals(Arrays.asList("不限"), items(areas));

        // From position 0, three rows down lands on index 3, 河北省. The city wheel is refilled with
        // that province's cities and reset to its "不限" entry.
        drag(province, 3);
        assertEquals("河北省", shown(province));
        assertEquals(Arrays.asList("不限", "石家庄市", "唐山市"), items(cities).subList(0, 3));
        assertEquals("不限", shown(cities));
        // Two rows down the new city list is index 2, 唐山市. One row down the area list is index 1,
        // 路南区.
        drag(cities, 2);
        assertEquals("唐山市", shown(cities));
        assertEquals(Arrays.asList("不限", "路南区", "路北区"), items(areas).subList(0, 3));
        drag(areas, 1);
        host.tap(city.requireView().findViewById(R.id.tv_confirm));

        assertFalse(city.isAdded());
        // The start field shows the most specific level chosen, and the presenter stores that area
        // with id 130202.
        assertEquals("路南区", start.getText().toString());
        assertEquals("130202", hall.getPresenter().getStarArea().getId());

        // opened again, the wheels stand on the region chosen
        host.tap(start);
        city = dialog(main, CitySelectorDialog.class);
        // Reopening presets all three wheels to the saved region rather than to "不限".
        assertEquals("河北省", shown(city.requireView().findViewById(com.branelix.selector.R.id.wheelProvince)));
        assertEquals("唐山市", shown(city.requireView().findViewById(com.branelix.selector.R.id.wheelCity)));
        assertEquals("路南区", shown(city.requireView().findViewById(com.branelix.selector.R.id.wheelArea)));
        // back to the whole country: the province wheel's "不限" clears city and area
        drag(city.requireView().findViewById(com.branelix.selector.R.id.wheelProvince), -3);
        host.tap(city.requireView().findViewById(R.id.tv_confirm));
        assertEquals("全国", start.getText().toString());
    }

    @Test
    public void dateWheels_keepToTheBoundsOfTheFundsListAndTheWaybillFilter() {
        MainActivity main = signedIn(true);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;

        // funds list: months up to this one, no day wheel
        host.tap(main.findViewById(com.branelix.main.R.id.rbMine));
        host.tap(main.findViewById(com.branelix.mine.R.id.layoutWallet));
        WalletActivity wallet = (WalletActivity) host.current();
        host.tap(wallet.findViewById(com.branelix.mine.R.id.tvFinancialDetail));
        FinancialListActivity funds = (FinancialListActivity) host.current();
        TextView month1 = funds.findViewById(com.branelix.mine.R.id.tvDate);
        host.settle();
        host.tap(month1);
        WheelDatePicker picker = dialog(funds, DateSelectorDialog.class).requireView().findViewById(R.id.datePicker);
        // The funds list picks a month, so its day wheel is hidden.
        assertEquals(View.GONE, picker.getWheelDayPicker().getVisibility());
        assertEquals(year + "年", shown(picker.getWheelYearPicker()));
        List<String> years = items(picker.getWheelYearPicker());
        assertEquals(year + "年", years.get(years.size() - 1));
        // Months run only up to the current one: if the current month is May, the wheel has five
        // entries with the fifth preselected.
        assertEquals(month, picker.getWheelMonthPicker().getData().size());
        assertEquals(month + "月", shown(picker.getWheelMonthPicker()));
        // a year back: all twelve months
        drag(picker.getWheelYearPicker(), -1);
        // In an earlier year all twelve months are offered.
        assertEquals(12, picker.getWheelMonthPicker().getData().size());
        // Twelve rows back reaches January from any month, the wheel stopping at its first item,
        // so the field reads last year followed by -01.
        drag(picker.getWheelMonthPicker(), -12);
        host.tap(dialog(funds, DateSelectorDialog.class).requireView().findViewById(R.id.tvSure));
        assertEquals((year - 1) + "-01", month1.getText().toString());

        // waybill date filter: from January 2020 to today
        funds.finish();
        host.settle();
        wallet.finish();
        host.settle();
        host.tap(main.findViewById(com.branelix.main.R.id.rbWaybill));
        WaybillFragment waybills = fragment(main, WaybillFragment.class);
        host.tap(waybills.requireView().findViewById(com.branelix.waybill.R.id.tvDate));
        PublishTimeDialog filter = dialog(main, PublishTimeDialog.class);
        picker = filter.requireView().findViewById(com.branelix.waybill.R.id.datePicker);
        years = items(picker.getWheelYearPicker());
        assertEquals("2020年", years.get(0));
        assertEquals(year + "年", years.get(years.size() - 1));
        // The filter opens on the current year and month, formatted with a two-digit month.
        assertEquals(String.format("%d-%02d", year, month),
                ((TextView) filter.requireView().findViewById(com.branelix.waybill.R.id.tvTime)).getText().toString());
        host.tap(filter.requireView().findViewById(com.branelix.waybill.R.id.rbByDay));
        assertEquals(View.VISIBLE, picker.getWheelDayPicker().getVisibility());
        // In by-day mode, the day wheel shows only the days up to today: on the ninth of a month,
        // nine entries.
        assertEquals(now.get(Calendar.DAY_OF_MONTH), picker.getWheelDayPicker().getData().size());
        // Moving back by the number of years since 2020 reaches the first year entry, where all
        // twelve months are offered.
        drag(picker.getWheelYearPicker(), -(year - 2020));
        assertEquals("2020年", shown(picker.getWheelYearPicker()));
        assertEquals(12, picker.getWheelMonthPicker().getData().size());
    }

    @Test
    public void dateWheels_ofTheCertificationsValidity_openEnded_fromToday() {
        // Only this test needs the album: one photo means two cells (capture and photo), and
        // position 1 is the photo. The upload is polled for up to ten seconds before step one can
        // go on.
        DeviceMediaStore.install();
        DeviceMediaStore.photo("DCIM/Camera", "IMG_0001.png", Color.RED, 1000);
        host.signIn(server, MOBILE, "abc123");
        CertificationActivity certification = certification(host);
        ImagePickerActivity album = openAlbum(host, certification);
        host.tap(grid(host, album, 2).findViewHolderForAdapterPosition(1).itemView);
        long end = System.currentTimeMillis() + 10000;
        while (certification.getPresenter().getIdCardImg() == null && System.currentTimeMillis() < end) {
            host.settle(100);
        }
        // the recognition leaves the fields empty: the user types them
        ((EditText) certification.findViewById(com.branelix.mine.R.id.edtName)).setText("张三");
        ((EditText) certification.findViewById(com.branelix.mine.R.id.edtNumber)).setText("110101199003071234");
        // The name and ID number are typed before next step, because the recognition leaves them
        // empty.
        host.tap(certification.findViewById(com.branelix.mine.R.id.tvNextStep1));
        TextView validTo = certification.findViewById(com.branelix.mine.R.id.tvValidTo);

        host.tap(validTo);
        DateSelectorDialog dialog = dialog(certification, DateSelectorDialog.class);
        WheelDatePicker picker = dialog.requireView().findViewById(R.id.datePicker);
        Calendar now = Calendar.getInstance();
        List<String> years = items(picker.getWheelYearPicker());
        // The validity wheel is open-ended: years run from 1000 to 3000, and the wheels start on
        // today.
        assertEquals("1000年", years.get(0));
        assertEquals("3000年", years.get(years.size() - 1));
        assertEquals(now.get(Calendar.YEAR) + "年", shown(picker.getWheelYearPicker()));
        assertEquals((now.get(Calendar.MONTH) + 1) + "月", shown(picker.getWheelMonthPicker()));
        assertEquals(now.get(Calendar.DAY_OF_MONTH) + "日", shown(picker.getWheelDayPicker()));
        // The day wheel holds the full month, not just the days up to today as in the waybill
        // filter.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), picker.getWheelDayPicker().getData().size());

        // ten years on, the first day of that month
        drag(picker.getWheelYearPicker(), 10);
        drag(picker.getWheelDayPicker(), -31);
        host.tap(dialog.requireView().findViewById(R.id.tvSure));
        assertEquals(String.format("%d-%02d-01", now.get(Calendar.YEAR) + 10, now.get(Calendar.MONTH) + 1),
                validTo.getText().toString());
    }

    @Test
    public void bottomSelector_ofAddVehicle_showsTheServersTypes_andSetsThePickedOne() {
        MainActivity main = signedIn(true);
        host.tap(main.findViewById(com.branelix.main.R.id.rbMine));
        host.tap(main.findViewById(com.branelix.mine.R.id.tvMyCar));
        VehicleListActivity vehicles = (VehicleListActivity) host.current();
        // The right button of the vehicle list opens the reminder dialog, whose add entry leads to
        // the add screen.
        host.tap(vehicles.findViewById(R.id.tvRight));
        host.tap(dialog(vehicles, VehicleRemindDialog.class).requireView().findViewById(com.branelix.mine.R.id.tvVehicleAdd));
        VehicleAddActivity add = (VehicleAddActivity) host.current();
        TextView type = add.findViewById(com.branelix.mine.R.id.tvVehicleType);

        host.tap(type);
        BottomSelectorDialog selector = dialog(add, BottomSelectorDialog.class);
        WheelPicker wheel = selector.requireView().findViewById(R.id.picker);
        List<String> types = items(wheel);
        // The types come from the server. More than two are required so that a drag of two rows
        // lands on index 2, whose text must end up in the field.
        assertTrue(types.toString(), types.size() > 2);
        drag(wheel, 2);
        host.tap(selector.requireView().findViewById(R.id.tvSure));
        assertEquals(types.get(2), type.getText().toString());

        // cancel leaves the choice
        host.tap(type);
        selector = dialog(add, BottomSelectorDialog.class);
        // The wheel is moved and then cancelled, so the field keeps the earlier choice and the
        // dialog is removed.
        drag((WheelPicker) selector.requireView().findViewById(R.id.picker), -2);
        host.tap(selector.requireView().findViewById(R.id.tvCancel));
        assertFalse(selector.isAdded());
        assertEquals(types.get(2), type.getText().toString());

        // shown when the screen is recreated, it closes
        host.tap(type);
        dialog(add, BottomSelectorDialog.class);
        add.recreate();
        // After recreation the dialog fragment is not restored: the new activity holds none.
        assertNull(fragment((VehicleAddActivity) host.settle(), BottomSelectorDialog.class));
    }

    @Test
    public void bottomSelector_ofConfirmLoading_offersMyVehicles_andSetsThePickedPlate() {
        host.signIn(server, MOBILE, "abc123");
        server.certifyDriver(MOBILE, "张三", "110101199003071234");
        // Two vehicles are added, and the first hall order is dispatched with 京A12345. The status
        // is then set so that the waybill appears among those waiting to be loaded.
        server.addVehicle(MOBILE, "京A12345", "厢式车", 9.6, 18);
        server.addVehicle(MOBILE, "京B67890", "厢式车", 9.6, 18);
        String tranCode = server.dispatchWaybill(server.hallOrderCodes().get(0), MOBILE, "京A12345", 1);
        server.setWaybillStatus(tranCode, 2, 1);
        MainActivity main = host.launchMain();
        // the mine tab's shortcut opens the waybills waiting to be loaded
        host.tap(main.findViewById(com.branelix.main.R.id.rbMine));
        host.tap(main.findViewById(com.branelix.mine.R.id.tvWaybillPendingLoading));
        View load = null;
        long end = System.currentTimeMillis() + 10000;
        // The waybill list loads asynchronously inside main's window. The loop polls up to ten
        // seconds for a shown confirm-loading button.
        while (load == null && System.currentTimeMillis() < end) {
            host.settle(100);
            load = AppHost.findShown(main.getWindow().getDecorView(), com.branelix.waybill.R.id.tvSureLoading);
        }
        assertNotNull("no waybill to load", load);
        host.tap(load);
        ConfirmLoadActivity confirm = (ConfirmLoadActivity) host.current();
        TextView car = confirm.findViewById(com.branelix.waybill.R.id.tvSelectedCar);
        host.settle();
        // The screen preselects the vehicle the waybill was dispatched with.
        assertEquals("京A12345", car.getText().toString());

        host.tap(car);
        BottomSelectorDialog selector = dialog(confirm, BottomSelectorDialog.class);
        WheelPicker wheel = selector.requireView().findViewById(R.id.picker);
        List<String> plates = items(wheel);
        assertEquals(2, plates.size());
        assertTrue(plates.containsAll(Arrays.asList("京A12345", "京B67890")));
        // Only the set of plates is asserted, not their order, so the drag distance is taken from
        // the plate's index in the list.
        drag(wheel, plates.indexOf("京B67890"));
        host.tap(selector.requireView().findViewById(R.id.tvSure));
        assertEquals("京B67890", car.getText().toString());
    }

    @Test
    public void pickersShownWhenTheScreenIsRecreated_close_andOpenAgain() {
        MainActivity main = signedIn(true);
        host.tap(main.findViewById(com.branelix.grab.R.id.tvAddressStart));
        dialog(main, CitySelectorDialog.class);
        main.recreate();
        main = (MainActivity) host.settle();
        // A city dialog open during recreation is gone afterwards. A new one opens normally, and
        // one row from "不限" chooses 北京市.
        assertNull(fragment(main, CitySelectorDialog.class));
        TextView start = main.findViewById(com.branelix.grab.R.id.tvAddressStart);
        host.tap(start);
        CitySelectorDialog city = dialog(main, CitySelectorDialog.class);
        drag(city.requireView().findViewById(com.branelix.selector.R.id.wheelProvince), 1);
        host.tap(city.requireView().findViewById(R.id.tv_confirm));
        assertEquals("北京市", start.getText().toString());

        host.tap(main.findViewById(com.branelix.main.R.id.rbMine));
        host.tap(main.findViewById(com.branelix.mine.R.id.layoutWallet));
        host.tap(host.current().findViewById(com.branelix.mine.R.id.tvFinancialDetail));
        FinancialListActivity funds = (FinancialListActivity) host.current();
        host.settle();
        host.tap(funds.findViewById(com.branelix.mine.R.id.tvDate));
        dialog(funds, DateSelectorDialog.class);
        funds.recreate();
        funds = (FinancialListActivity) host.settle();
        // The same holds for the funds list's date dialog.
        assertNull(fragment(funds, DateSelectorDialog.class));
    }

    @Test
    public void timeWheelsAndSelectorDialog_throughTheirOwnClasses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WheelTimePicker time = new WheelTimePicker(activity);
        activity.setContentView(time);
        shadowOf(Looper.getMainLooper()).idle();
        List<int[]> picked = new ArrayList<>();
        time.setOnTimeSelectedListener((p, hour, minute) -> picked.add(new int[]{hour, minute}));
        // Hour 0 is drawn as 24点. Twenty-three rows back reaches 1点.
        time.setSelectedHour(0);
        time.setSelectedMinute(0);
        assertEquals("24点", shown(time.getWheelHourPicker()));
        drag(time.getWheelHourPicker(), -23);
        drag(time.getWheelMinutePicker(), -59);
        assertEquals("1点", shown(time.getWheelHourPicker()));
        // The listener fires once per drag, so there are two entries, and the last one reports
        // hour 1 and minute 1.
        assertEquals(2, picked.size());
        assertEquals(1, picked.get(1)[0]);
        assertEquals(1, picked.get(1)[1]);

        List<Object> chosen = new ArrayList<>();
        SelectorDialog.show(activity.getSupportFragmentManager(), new ArrayList<Object>(Arrays.asList("整车", "零担", "冷链")), chosen::add);
        shadowOf(Looper.getMainLooper()).idle();
        SelectorDialog selector = dialog(activity, SelectorDialog.class);
        // Two rows from the first item selects the third, 冷链. The click is made directly on the
        // view and the looper idled so the callback and dismissal run.
        drag((WheelPicker) selector.requireView().findViewById(R.id.picker), 2);
        selector.requireView().findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The callback gets the chosen object once, and the dialog is removed.
        assertEquals(Arrays.asList("冷链"), chosen);
        assertFalse(selector.isAdded());
    }

    @Test
    public void titleBarAndExpandText_builtInCode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        SimpleTitleBar bar = new SimpleTitleBar(activity);
        ExpendTextView text = new ExpendTextView(activity);
        column.addView(bar);
        column.addView(text);
        activity.setContentView(column);
        // the posted width check runs with no text set
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, text.getChildAt(1).getVisibility());

        List<View> backs = new ArrayList<>();
        bar.setOnBackClickListener(backs::add);
        bar.setTitleText("运单详情");
        assertEquals("运单详情", ((TextView) bar.findViewById(R.id.tvTitle)).getText().toString());
        // The back listener gets the clicked view once per click.
        bar.findViewById(R.id.ivBack).performClick();
        assertEquals(1, backs.size());
    }
}
