package com.branelix.server;

import com.branelix.server.Records.Vehicle;
import com.branelix.server.Records.Waybill;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The driver's waybills: list, detail, status timeline, and the driver's steps accept (1→2),
 * load (2→3) and unload with the receipt (3 or 4 → 5) (docs/API.md §5.3, flow §7.6).
 * The shipper's steps are the Java API of {@link StandInServer}.
 */
final class WaybillApi {

    /** the list tab 待签收 asks for tranStatus 8: the receipt stage, rejected or awaiting confirmation */
    private static final int RECEIPT_STAGE = 8;

    private final Platform p;

    WaybillApi(Platform p) {
        this.p = p;
    }

    void register(Map<String, Handler> routes) {
        routes.put("GET api/order/order/tran-info-driver/query-page", this::list);
        routes.put("GET api/order/order/tran-info-driver/get-by-tranId", this::detail);
        routes.put("GET api/order/status/tran-status/queryStatus", this::timeline);
        routes.put("POST api/order/order/tran-info-driver/update-take", this::take);
        routes.put("PUT api/order/order/tran-info-driver/update-load", this::load);
        routes.put("PUT api/order/order/tran-info-driver/update-unload", this::unload);
    }

    /** W1: newest first, by status, code, and month or day range of creation. */
    private Object list(Request r) {
        Integer status = r.integer("tranStatus");
        String code = r.text("tranCode");
        String month = r.text("createTimeMonth");
        String dayStart = r.text("createTimeDayStart");
        String dayEnd = r.text("createTimeDayEnd");
        if (month != null && Platform.parse(month, "yyyy-MM") == null) {
            throw ApiError.bad("月份格式不正确");
        }
        if (dayStart != null && Platform.parse(dayStart, Platform.DATE) == null
                || dayEnd != null && Platform.parse(dayEnd, Platform.DATE) == null) {
            throw ApiError.bad("日期格式不正确");
        }
        if (dayStart != null && dayEnd != null && dayStart.compareTo(dayEnd) > 0) {
            throw ApiError.bad("开始日期不能晚于结束日期");
        }
        List<Waybill> rows = new ArrayList<>();
        for (Waybill w : p.waybills.values()) {
            if (w.userId != r.user.userId) {
                continue;
            }
            if (status != null && !(status == RECEIPT_STAGE ? w.tranStatus == 4 || w.tranStatus == 5 : status.equals(w.tranStatus))) {
                continue;
            }
            if (code != null && !w.tranCode.contains(code)) {
                continue;
            }
            String day = w.createTime.substring(0, 10);
            if (month != null && !day.startsWith(month)) {
                continue;
            }
            if (dayStart != null && day.compareTo(dayStart) < 0 || dayEnd != null && day.compareTo(dayEnd) > 0) {
                continue;
            }
            rows.add(w);
        }
        Collections.sort(rows, (a, b) -> b.createTime.compareTo(a.createTime) != 0
                ? b.createTime.compareTo(a.createTime) : b.tranId.compareTo(a.tranId));
        return p.page(rows, r);
    }

    private Waybill mine(Request r, String tranCode) {
        Waybill w = p.waybillByCode(tranCode);
        if (w == null || w.userId != r.user.userId) {
            throw new ApiError(ApiError.NOT_FOUND, "运单不存在");
        }
        return w;
    }

    private Waybill mine(Request r, Integer tranId) {
        Waybill w = tranId == null ? null : p.waybills.get(tranId);
        if (w == null || w.userId != r.user.userId) {
            throw new ApiError(ApiError.NOT_FOUND, "运单不存在");
        }
        return w;
    }

    /** W2 (by tranCode, whatever the path says) */
    private Object detail(Request r) {
        return mine(r, r.text("tranCode"));
    }

    /** W3: the timeline, oldest first, as a page object. */
    private Object timeline(Request r) {
        Waybill w = mine(r, r.text("tranCode"));
        // sent without paging: one page holding every row
        return p.page(w.rows, 1, Math.max(20, w.rows.size()));
    }

    /** W4: accept; only a waybill waiting for the driver (status 1, not tranType 2). */
    private Object take(Request r) {
        List<String> ids = r.list("idList");
        if (ids.isEmpty()) {
            throw ApiError.bad("请选择运单");
        }
        List<Waybill> list = new ArrayList<>();
        for (String id : ids) {
            Waybill w;
            try {
                w = mine(r, (int) Double.parseDouble(id));
            } catch (NumberFormatException e) {
                throw ApiError.bad("运单编号错误");
            }
            if (w.tranStatus != 1 || w.tranType != null && w.tranType == 2) {
                throw ApiError.bad("运单" + w.tranCode + "当前状态不能接单");
            }
            list.add(w);
        }
        for (Waybill w : list) {
            w.tranStatus = 2;
            w.confirmTime = Platform.now();
            p.addStatus(w, "司机已接单，待装货", null, null);
        }
        return null;
    }

    /** W5: loading confirmed with the loaded quantity, the vehicle and an optional photo. */
    private Object load(Request r) {
        Waybill w = mine(r, r.integer("tranId"));
        if (w.tranStatus != 2) {
            throw ApiError.bad("运单当前状态不能装货");
        }
        Double weight = r.number("actuaShippinglWeight");
        Double volume = r.number("actualShippingVolume");
        Double loaded = w.measure == 1 ? weight : volume;
        if (loaded == null || loaded <= 0) {
            throw ApiError.bad("请填写装货量");
        }
        Vehicle v = p.vehicleOf(r.user, r.integer("vehicleCode"));
        p.setVehicle(w, v);
        w.actuaShippinglWeight = weight;
        w.actualShippingVolume = volume;
        w.actuaShippinglImg = r.text("actuaShippinglImg");
        w.actuaShippinglRemarks = r.text("actuaShippinglRemarks");
        w.actualShippingTime = Platform.now();
        w.tranStatus = 3;
        p.addStatus(w, "已装货，运输中", w.actuaShippinglImg, null);
        return null;
    }

    /** W6: unloading with the receipt photo (required); again after a rejected receipt. */
    private Object unload(Request r) {
        Waybill w = mine(r, r.integer("tranId"));
        if (w.tranStatus != 3 && w.tranStatus != 4) {
            throw ApiError.bad("运单当前状态不能卸货");
        }
        String receipt = r.text("receiptImg");
        if (receipt == null) {
            throw ApiError.bad("请上传回单");
        }
        Double weight = r.number("actualUnloadWeight");
        Double volume = r.number("actualUnloadVolume");
        Double unloaded = w.measure == 1 ? weight : volume;
        if (unloaded == null || unloaded <= 0) {
            throw ApiError.bad("请填写卸货量");
        }
        Integer vehicleCode = r.integer("vehicleCode");
        if (vehicleCode != null) {
            p.setVehicle(w, p.vehicleOf(r.user, vehicleCode));
        }
        boolean again = w.tranStatus == 4;
        w.actualUnloadWeight = weight;
        w.actualUnloadVolume = volume;
        w.receiptImg = receipt;
        w.receiptRemarks = r.text("receiptRemarks");
        w.receiptTime = Platform.now();
        w.actualUnloadTime = w.receiptTime;
        w.tranStatus = 5;
        p.addStatus(w, again ? "已重新上传回单，待货主确认" : "已卸货，回单待货主确认", receipt, null);
        return null;
    }
}
