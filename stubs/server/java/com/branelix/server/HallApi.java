package com.branelix.server;

import com.branelix.server.Records.Driver;
import com.branelix.server.Records.Order;
import com.branelix.server.Records.User;
import com.branelix.server.Records.Vehicle;
import com.branelix.server.Records.Waybill;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The order hall: shippers' orders filtered and paged, the vehicles that suit an order, the car
 * type and length lists, and grabbing (save-qd) (docs/API.md §5.2, flow §7.6).
 */
final class HallApi {

    private final Platform p;

    HallApi(Platform p) {
        this.p = p;
    }

    void register(Map<String, Handler> routes) {
        routes.put("POST api/order/order-info/query-page-qd", this::hall);
        routes.put("GET api/order/order-info/get-by-orderCode", this::order);
        routes.put("GET api/order/order/tran-info-driver/order-car", this::orderCar);
        routes.put("GET api/order/order/car-type-code/query-car-type", this::carTypes);
        routes.put("POST api/order/order/tran-info-driver/save-qd", this::saveQd);
    }

    /** G1: open orders with goods left, newest first, narrowed by each filter given. */
    private Object hall(Request r) {
        String code = r.text("orderCode");
        List<String> types = r.list("carTypeList");
        List<String> lengths = r.list("carLengthList");
        List<Order> rows = new ArrayList<>();
        for (Order o : p.orders.values()) {
            if (o.orderStatus != 1 || o.remaintGoods <= 0) {
                continue;
            }
            if (code != null && !o.orderCode.contains(code)) {
                continue;
            }
            if (!same(r, "starProvince", o.starProvince) || !same(r, "starCity", o.starCity)
                    || !same(r, "starArea", o.starArea) || !same(r, "endProvince", o.endProvince)
                    || !same(r, "endCity", o.endCity) || !same(r, "endArea", o.endArea)) {
                continue;
            }
            if (!accepts(o.vehicleTypes, types) || !accepts(o.vehicleLengths, lengths)) {
                continue;
            }
            rows.add(o);
        }
        Collections.reverse(rows);
        return p.page(rows, r);
    }

    private static boolean same(Request r, String name, String value) {
        String wanted = r.text(name);
        return wanted == null || wanted.equals(value);
    }

    /** An order takes the chosen labels when it accepts any vehicle or one of them. */
    private static boolean accepts(List<String> orderLabels, List<String> chosen) {
        if (chosen.isEmpty() || orderLabels.isEmpty()) {
            return true;
        }
        for (String c : chosen) {
            if (orderLabels.contains(c)) {
                return true;
            }
        }
        return false;
    }

    private Order orderOf(Request r) {
        Order o = p.orders.get(String.valueOf(r.text("orderCode")));
        if (o == null) {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    /** G2 */
    private Object order(Request r) {
        return orderOf(r);
    }

    /** G3: the driver and their vehicles, those meeting the order's type and length first. */
    private Object orderCar(Request r) {
        Order o = orderOf(r);
        JsonObject out = new JsonObject();
        out.add("driverInfo", r.user.driver == null ? null : p.gson.toJsonTree(r.user.driver));
        JsonArray yes = new JsonArray();
        JsonArray no = new JsonArray();
        for (Vehicle v : p.vehiclesOf(r.user)) {
            (p.matches(o, v) ? yes : no).add(p.vehicleJson(v, r.user));
        }
        out.add("vehicleInfoYes", yes);
        out.add("vehicleInfoNo", no);
        return out;
    }

    /** G4 */
    private Object carTypes(Request r) {
        JsonObject out = new JsonObject();
        out.add("carType", p.gson.toJsonTree(p.carTypes));
        out.add("carLength", p.gson.toJsonTree(p.carLengths));
        return out;
    }

    /**
     * G5: one waybill per chosen vehicle (tranStatus 1, tranType 2: waiting for the shipper),
     * each taking its load from the order's remaining goods. Unit-price orders (feeType 2) refuse
     * loads over what is left; a whole-vehicle order (feeType 1) gives each vehicle its load or
     * what is left.
     */
    private Object saveQd(Request r) {
        JsonObject body = r.json();
        Order o = p.orders.get(body.has("orderCode") ? body.get("orderCode").getAsString() : null);
        if (o == null) {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }
        if (o.orderStatus != 1 || o.remaintGoods <= 0) {
            throw ApiError.bad("该订单已无剩余货量");
        }
        User u = r.user;
        Driver d = p.requireCertifiedDriver(u);
        JsonArray entries = body.has("tranInfoAddREQLownerTran") && body.get("tranInfoAddREQLownerTran").isJsonArray()
                ? body.getAsJsonArray("tranInfoAddREQLownerTran") : new JsonArray();
        if (entries.size() == 0) {
            throw ApiError.bad("请选择车辆");
        }
        List<Vehicle> chosen = new ArrayList<>();
        List<Double> loads = new ArrayList<>();
        double left = o.remaintGoods;
        double total = 0;
        for (JsonElement e : entries) {
            JsonObject t = e.getAsJsonObject();
            if (!String.valueOf(d.udId).equals(str(t, "driverCode"))) {
                throw ApiError.bad("司机编号不符");
            }
            String vehicleCode = str(t, "vehicleCode");
            Vehicle v;
            try {
                v = p.vehicleOf(u, vehicleCode == null ? null : (int) Double.parseDouble(vehicleCode));
            } catch (NumberFormatException bad) {
                throw ApiError.bad("车辆不存在");
            }
            if (chosen.contains(v)) {
                throw ApiError.bad("车辆重复: " + v.plateNumber);
            }
            String measure = str(t, "measure");
            if (measure != null && !measure.equals(String.valueOf(o.measure))) {
                throw ApiError.bad("计量单位与订单不符");
            }
            String key = o.measure == 1 ? "weight" : "volume";
            double load;
            try {
                load = str(t, key) == null ? 0 : Double.parseDouble(str(t, key));
            } catch (NumberFormatException bad) {
                throw ApiError.bad("承运量格式不正确");
            }
            if (load <= 0) {
                throw ApiError.bad("请填写车辆" + v.plateNumber + "的承运量");
            }
            if (o.feeType == 1) {
                load = Math.min(load, left - total);
                if (load <= 0) {
                    throw ApiError.bad("剩余货量不足");
                }
            }
            total += load;
            chosen.add(v);
            loads.add(load);
        }
        if (total > left + 1e-9) {
            throw ApiError.bad("承运量超过剩余货量");
        }
        for (int i = 0; i < chosen.size(); i++) {
            Waybill w = p.newWaybill(o, u, chosen.get(i), loads.get(i), 2);
            p.addStatus(w, "司机抢单成功，等待货主确认", null, null);
            p.addMessage(u, 3, w.tranCode, "抢单成功", "您已抢到订单" + o.orderCode + "，运单" + w.tranCode + "等待货主确认");
        }
        return Reply.of("抢单成功", null);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
