package com.branelix.grab.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.branelix.base.LocalApi;
import com.branelix.grab.R;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.view.dialog.CarrierDialog;
import com.branelix.model.model.bean.DriverInfo;
import com.branelix.model.model.bean.VehicleInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.branelix.base.LocalApi.idleUntil;
import static com.branelix.base.LocalApi.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carrier screen of a grab: the amount and total per fee type, the over-total refusal, the G5 request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class CarrierDetailActivityTest {
    private static final String SAVE = "api/order/order/tran-info-driver/save-qd";
    private final LocalApi api = new LocalApi();

    @Before
    public void setUp() throws Exception {
        // The save endpoint answers with the body "null"; the server has to be started before any
        // activity opens so the screen's request has somewhere to go.
        api.reply(SAVE, "null").start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** feeType 1: freight per vehicle; deleting a row lowers the amount and the total at once */
    @Test
    public void wholeVehiclePriceCountsVehicles() {
        // Freight 1000 per vehicle and two rows with loads 10 and 12.
        CarrierDetailActivity activity = open(order(1, 1), vehicle(7, 10), vehicle(8, 12));
        TextView amount = amount(activity);
        TextView tonnage = activity.findViewById(R.id.tvTonnage);
        // 1000 × 2 vehicles = 2000.00, and the total is 10 + 12 = 22.
        assertEquals("2000.00", amount.getText().toString());
        assertEquals("共22.00吨", total(tonnage));

        RecyclerView rows = activity.findViewById(R.id.rvList);
        // Row 0 is vehicle 7 with load 10; the delete is handled asynchronously, so the test waits
        // for the adapter count to drop before reading the texts.
        rows.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        // One vehicle left: 1000 × 1, with load 12.
        assertEquals("1000.00", amount.getText().toString());
        assertEquals("共12.00吨", total(tonnage));
    }

    /** feeType 2: unit price × load; a total above the remaining goods is refused, an edited load is sent */
    @Test
    public void unitPriceLoadsMustFitTheRemainingGoods() throws Exception {
        GrabDetail order = order(2, 2);
        // The remaining goods are lowered from the default 100 to 20, below the 22 the two rows
        // carry.
        order.remaintGoods = 20.0;
        CarrierDetailActivity activity = open(order, vehicle(7, 10), vehicle(8, 12));
        TextView amount = amount(activity);
        // Unit price 50 × (10 + 12) = 1100.00; measure 2 shows the total in 方.
        assertEquals("1100.00", amount.getText().toString());
        assertEquals("共22.00方", total(activity.findViewById(R.id.tvTonnage)));

        api.tap(activity.findViewById(R.id.tvSure));
        assertEquals("超出货物总量，请修改承运数量", lastToast());
        // The refusal happens on the screen alone, so no save request reaches the server.
        assertTrue(api.requests(SAVE).isEmpty());

        // the first vehicle carries 5 instead of 10
        RecyclerView rows = activity.findViewById(R.id.rvList);
        // The row's carrier info opens the CarrierDialog, which is looked up by the tag its simple
        // class name gives it.
        api.tap(rows.getChildAt(0).findViewById(R.id.tvCarrierInfo));
        CarrierDialog dialog = (CarrierDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(CarrierDialog.class.getSimpleName());
        EditText value = dialog.requireView().findViewById(R.id.edtValue);
        value.setText("5");
        api.tap(dialog.requireView().findViewById(R.id.tvSure));
        // 50 × (5 + 12) = 850.00, recomputed as soon as the dialog confirms.
        assertEquals("850.00", amount.getText().toString());

        // 5 + 12 = 17 now fits within the 20 remaining, so the save is sent and the screen
        // finishes with RESULT_OK.
        api.tap(activity.findViewById(R.id.tvSure));
        idleUntil(activity::isFinishing);
        assertEquals("抢单成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject sent = JsonParser.parseString(api.requests(SAVE).get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("DD1", sent.get("orderCode").getAsString());
        JsonArray entries = sent.getAsJsonArray("tranInfoAddREQLownerTran");
        // One entry per vehicle row, in row order, carrying the edited load for the first.
        assertEquals(2, entries.size());
        assertLoad(entries.get(0).getAsJsonObject(), 7, 5);
        assertLoad(entries.get(1).getAsJsonObject(), 8, 12);
    }

    /** measure 2: the load goes out as volume, with the driver's udId */
    private static void assertLoad(JsonObject entry, int vehicleId, double volume) {
        assertEquals(vehicleId, entry.get("vehicleCode").getAsInt());
        // "31" is the udId that open gives the driver.
        assertEquals("31", entry.get("driverCode").getAsString());
        assertEquals(2, entry.get("measure").getAsInt());
        assertEquals(volume, entry.get("volume").getAsDouble(), 0);
        // With measure 2 the load goes only into volume; a weight field would mean the measure was
        // read as 吨.
        assertFalse(entry.toString(), entry.has("weight"));
    }

    /** the screen's amount (each row has a tvAmount of its own, before it in the tree) */
    private static TextView amount(CarrierDetailActivity activity) {
        // Each row has its own tvAmount earlier in the view tree, so the search starts from
        // tvSure's parent, the bottom bar, to reach the screen's amount.
        View bottomBar = (View) activity.findViewById(R.id.tvSure).getParent();
        return bottomBar.findViewById(R.id.tvAmount);
    }

    /** the total line without the spacing spans */
    private static String total(TextView tonnage) {
        // Keeps only digits, the dot and the characters 共, 吨 and 方, so "共22.00吨" compares without
        // the spacing spans' characters.
        return tonnage.getText().toString().replaceAll("[^0-9.共吨方]", "");
    }

    private CarrierDetailActivity open(GrabDetail order, VehicleInfo... vehicles) {
        DriverInfo driver = new DriverInfo();
        driver.name = "张师傅";
        driver.udId = 31;
        driver.auditState = 2;
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CarrierDetailActivity.class)
                .putExtras(CarrierDetailActivity.buildBundle(order, driver, new ArrayList<>(Arrays.asList(vehicles))));
        // setup() takes the activity through create, start and resume, so the rows can lay out.
        CarrierDetailActivity activity = Robolectric.buildActivity(CarrierDetailActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rvList);
        // The list binds its rows after setup, so the amount is read only once every vehicle has a
        // child view.
        idleUntil(() -> rows.getChildCount() == vehicles.length);
        return activity;
    }

    /** an order of the given fee type (freight 1000 per vehicle, unit price 50) and measure (1 吨, 2 方) */
    private static GrabDetail order(int feeType, int measure) {
        GrabDetail order = new GrabDetail();
        order.orderCode = "DD1";
        order.feeType = feeType;
        order.measure = measure;
        order.freight = 1000.0;
        order.univalent = 50.0;
        // 100 is enough for every load used here; the unit-price test lowers it to force the
        // refusal.
        order.remaintGoods = 100.0;
        return order;
    }

    private static VehicleInfo vehicle(int id, double permittedWeight) {
        VehicleInfo vehicle = new VehicleInfo();
        vehicle.vehicleId = id;
        vehicle.plateNumber = "粤B1234" + id;
        vehicle.vehicleType = "厢式货车";
        // permittedWeight is the load each row starts with, as the totals 22 and 12 show.
        vehicle.permittedWeight = permittedWeight;
        vehicle.length = 9.6;
        vehicle.status = 2;
        return vehicle;
    }
}
