package com.branelix.server;

import com.branelix.server.Records.Attr;
import com.branelix.server.Records.BankCard;
import com.branelix.server.Records.Driver;
import com.branelix.server.Records.FundsRecord;
import com.branelix.server.Records.PendingAccount;
import com.branelix.server.Records.User;
import com.branelix.server.Records.Vehicle;
import com.branelix.server.Records.Withdrawal;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine tab: driver certification, vehicles, bank cards, account and withdrawals, funds
 * records and messages (docs/API.md §5.1 P11/P12, §5.4, flows §7.2–7.5, §7.7).
 */
final class MineApi {

    private final Platform p;

    MineApi(Platform p) {
        this.p = p;
    }

    void register(Map<String, Handler> routes) {
        routes.put("POST api/user/driver-info/certification", this::certification);
        routes.put("PUT api/user/driver-info/update", this::updateCertification);
        routes.put("GET api/order/car/car-attr/get-all-attr", this::carAttrs);
        routes.put("GET api/user/vehicle-info/get-all-vehicle", this::vehicles);
        routes.put("POST api/user/vehicle-info/add", this::addVehicle);
        routes.put("POST api/user/vehicle-info/bind", this::bindVehicle);
        routes.put("PUT api/user/vehicle-info/set-default", this::setDefault);
        routes.put("DELETE api/user/vehicle-info/delete", this::deleteVehicle);
        routes.put("GET api/user/bank-card-info/query-page", this::cards);
        routes.put("POST api/user/bank-card-info/create-account", this::createAccount);
        routes.put("POST api/user/bank-card-info/add", this::addCard);
        routes.put("DELETE api/user/bank-card-info/delete", this::deleteCard);
        routes.put("GET api/pay/account-info/get-by-curr-user", this::account);
        routes.put("PUT api/user/driver-info/withdraw", this::withdraw);
        routes.put("GET api/pay/company-funds-info/query-page", this::withdrawals);
        routes.put("GET api/pay/funds-info/query-page", this::funds);
        routes.put("GET api/pay/funds-info/get-by-dfundsId", this::fundsRecord);
        routes.put("GET api/user/message-info/query-page", this::messages);
    }

    // ---------------------------------------------------------------- certification

    /** M3: the first certification; under review (1), or certified (2) at once with autoApprove. */
    private Object certification(Request r) {
        User u = r.user;
        if (u.driver != null) {
            throw ApiError.bad("已提交过认证，请修改认证信息");
        }
        Driver d = new Driver();
        fill(d, r);
        d.udId = p.newUdId();
        d.userId = u.userId;
        d.phone = u.mobile;
        d.createTime = Platform.now();
        d.updateTime = d.createTime;
        d.auditState = p.autoApprove ? 2 : 1;
        u.driver = d;
        return null;
    }

    /** M4: resubmission; reviewed again as M3. */
    private Object updateCertification(Request r) {
        User u = r.user;
        Driver d = p.requireDriver(u);
        Integer udId = r.integer("udId");
        if (udId != null && udId != d.udId) {
            throw ApiError.bad("司机信息不符");
        }
        fill(d, r);
        // like the other fields, a createTime sent is stored as sent
        if (r.text("createTime") != null) {
            d.createTime = r.text("createTime");
        }
        d.updateTime = Platform.now();
        d.auditState = p.autoApprove ? 2 : 1;
        return null;
    }

    private static void fill(Driver d, Request r) {
        String name = r.required("name", "请填写姓名");
        String idCardNumber = r.required("idCardNumber", "请填写身份证号");
        if (!idCardNumber.matches("^\\d{17}[\\dXx]$")) {
            throw ApiError.bad("身份证号格式不正确");
        }
        String idCardImg = r.required("idCardImg", "请上传身份证人像面");
        String driverLicImg = r.required("driverLicImg", "请上传驾驶证照片");
        String permissionDrive = r.required("permissionDrive", "请填写准驾车型");
        String issuingAuthority = r.required("issuingAuthority", "请填写发证机关");
        String start = Platform.dateTime(r.required("starValidPeriod", "请填写证件有效期"), "有效期");
        String end = Platform.dateTime(r.required("endValidPeriod", "请填写证件有效期"), "有效期");
        if (start.compareTo(end) >= 0) {
            throw ApiError.bad("有效期结束时间须晚于开始时间");
        }
        String birthday = r.text("birthday");
        // no birthday recognised or typed: the one the ID number carries (digits 7-14)
        d.birthday = birthday != null ? Platform.dateTime(birthday, "出生日期")
                : Platform.dateTime(idCardNumber.substring(6, 14), "身份证号中的出生日期");
        d.name = name;
        d.idCardNumber = idCardNumber.toUpperCase();
        d.sex = "0".equals(r.text("sex")) ? 0 : 1;
        d.address = r.text("address");
        d.permissionDrive = permissionDrive;
        d.issuingAuthority = issuingAuthority;
        d.starValidPeriod = start;
        d.endValidPeriod = end;
        d.idCardImg = idCardImg;
        d.driverLicImg = driverLicImg;
    }

    // ---------------------------------------------------------------- vehicles

    /** M7 */
    private Object carAttrs(Request r) {
        JsonObject out = new JsonObject();
        out.add("type", p.gson.toJsonTree(p.carTypes));
        out.add("color", p.gson.toJsonTree(p.plateColors));
        out.add("energy", p.gson.toJsonTree(p.energyTypes));
        out.add("length", p.gson.toJsonTree(p.carLengths));
        return out;
    }

    /** P12: a plain array, in the order added or bound. */
    private Object vehicles(Request r) {
        JsonArray list = new JsonArray();
        for (Vehicle v : p.vehiclesOf(r.user)) {
            list.add(p.vehicleJson(v, r.user));
        }
        return list;
    }

    /** M8: a new vehicle; under review (1), or certified (2) at once with autoApprove. */
    private Object addVehicle(Request r) {
        JsonObject body = r.json();
        Vehicle v = p.reader.fromJson(body, Vehicle.class);
        v.plateNumber = Platform.plate(v.plateNumber);
        if (v.plateNumber == null) {
            throw ApiError.bad("请填写车牌号");
        }
        if (v.vin == null || v.vin.trim().isEmpty()) {
            throw ApiError.bad("请填写车辆识别代号");
        }
        if (p.vehicleByPlate(v.plateNumber) != null) {
            throw ApiError.bad("车辆" + v.plateNumber + "已存在，请绑定该车辆");
        }
        checkValue(p.carTypes, v.vehicleType, "车辆类型");
        checkValue(p.plateColors, v.plateColor, "车牌颜色");
        checkValue(p.energyTypes, v.energyType, "能源类型");
        v.vin = v.vin.trim().toUpperCase();
        v.status = p.autoApprove ? 2 : 1;
        p.newVehicle(v, r.user);
        return Reply.of("已添加成功", null);
    }

    private static void checkValue(List<Attr> list, String value, String what) {
        if (value == null) {
            throw ApiError.bad("请选择" + what);
        }
        for (Attr a : list) {
            if (value.equals(a.value)) {
                return;
            }
        }
        throw ApiError.bad(what + "不存在");
    }

    /** M9: binds a vehicle the platform knows, by plate and VIN. */
    private Object bindVehicle(Request r) {
        Vehicle v = p.vehicleByPlate(r.required("plateNumber", "请填写车牌号"));
        String vin = r.required("vin", "请填写车辆识别代号");
        if (v == null || v.vin == null || !v.vin.equalsIgnoreCase(vin)) {
            throw ApiError.bad("车牌号与车辆识别代号不匹配");
        }
        if (r.user.vehicleIds.contains(v.vehicleId)) {
            throw ApiError.bad("已绑定该车辆");
        }
        v.userIds.add(r.user.userId);
        r.user.vehicleIds.add(v.vehicleId);
        return Reply.of("已绑定成功", null);
    }

    /** M10: defautFlag 1 makes it the one default vehicle; 0 clears it. */
    private Object setDefault(Request r) {
        Vehicle v = p.vehicleOf(r.user, r.integer("vehicleId"));
        Integer flag = r.integer("defautFlag");
        if (flag == null) {
            throw ApiError.bad("参数错误: defautFlag");
        }
        if (flag == 1) {
            r.user.defaultVehicleId = v.vehicleId;
        } else if (v.vehicleId.equals(r.user.defaultVehicleId)) {
            r.user.defaultVehicleId = null;
        }
        return null;
    }

    /** M11: the vehicle leaves the driver's list (the platform keeps it for others). */
    private Object deleteVehicle(Request r) {
        Vehicle v = p.vehicleOf(r.user, r.integer("vehicleId"));
        r.user.vehicleIds.remove(v.vehicleId);
        v.userIds.remove(r.user.userId);
        if (v.vehicleId.equals(r.user.defaultVehicleId)) {
            r.user.defaultVehicleId = null;
        }
        return null;
    }

    // ---------------------------------------------------------------- bank cards

    /** M12 */
    private Object cards(Request r) {
        return p.page(r.user.cards, r);
    }

    /** M14: opens the account request; the bank's code goes to bankPhone; msg is the merId. */
    private Object createAccount(Request r) {
        PendingAccount a = new PendingAccount();
        a.cardNumber = cardNumber(r.required("cardNumber", "请填写银行卡号"));
        a.bank = r.required("bank", "请填写所属银行");
        a.bankPhone = r.text("bankPhone");
        Platform.checkMobile(a.bankPhone);
        a.userId = r.user.userId;
        a.merId = p.newMerId();
        // The bank's code is made here by newSmsCode, not by a bank, so it is printed to the
        // console and kept in smsCodes under the bank purpose. addCard reads it back from the
        // PendingAccount.
        a.code = p.newSmsCode(a.bankPhone, Platform.SMS_BANK);
        p.pendingAccounts.put(a.merId, a);
        return Reply.of(a.merId, null);
    }

    private static String cardNumber(String text) {
        String n = text.replace(" ", "");
        if (!n.matches("^\\d{12,19}$")) {
            throw ApiError.bad("银行卡号格式不正确");
        }
        return n;
    }

    /** M15: binds the card of a create-account request with its code. */
    private Object addCard(Request r) {
        User u = r.user;
        String username = r.required("username", "请填写持卡人");
        String bankIdCard = r.required("bankIdCard", "请填写身份证号码");
        String cardNumber = cardNumber(r.required("cardNumber", "请填写银行卡号"));
        String bank = r.required("bank", "请填写所属银行");
        String bankPhone = r.required("bankPhone", "请填写银行预留手机号");
        PendingAccount a = p.pendingAccounts.get(String.valueOf(r.text("merId")));
        if (a == null || a.userId != u.userId) {
            throw ApiError.bad("请先获取验证码");
        }
        if (!a.cardNumber.equals(cardNumber) || !a.bankPhone.equals(bankPhone)) {
            throw ApiError.bad("银行卡号或预留手机号与获取验证码时不一致");
        }
        if (!a.code.equals(r.text("verificationCode"))) {
            throw ApiError.bad("验证码错误");
        }
        for (BankCard c : u.cards) {
            if (c.cardNumber.equals(cardNumber)) {
                throw ApiError.bad("该银行卡已绑定");
            }
        }
        p.pendingAccounts.remove(a.merId);
        p.smsCodes.remove(bankPhone + "/" + Platform.SMS_BANK);
        BankCard c = new BankCard();
        c.bankCarkId = p.newCardId();
        c.udId = u.driver != null ? u.driver.udId : null;
        c.bank = bank;
        c.cardNumber = cardNumber;
        c.username = username;
        c.bankIdCard = bankIdCard;
        c.bankPhone = bankPhone;
        c.merId = a.merId;
        c.createTime = Platform.now();
        u.cards.add(c);
        return Reply.of("绑定成功", null);
    }

    /** M16 */
    private Object deleteCard(Request r) {
        Integer id = r.integer("bankCarkId");
        for (BankCard c : r.user.cards) {
            if (c.bankCarkId.equals(id)) {
                r.user.cards.remove(c);
                return Reply.of("解绑成功", null);
            }
        }
        throw ApiError.bad("银行卡不存在");
    }

    // ---------------------------------------------------------------- account, withdrawals, funds

    /** P11: balances; the payouts are the waybill settlements of yesterday and of the last 7 days. */
    private Object account(Request r) {
        User u = r.user;
        Calendar c = Calendar.getInstance();
        String today = Platform.format(c.getTime(), Platform.DATE);
        c.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = Platform.format(c.getTime(), Platform.DATE);
        c.add(Calendar.DAY_OF_MONTH, -5);
        String weekStart = Platform.format(c.getTime(), Platform.DATE);
        double yesterdayPayout = 0;
        double sevenDayPayout = 0;
        for (FundsRecord f : u.funds) {
            if (f.objectType != 1 || f.fundsType != 1) {
                continue;
            }
            String day = f.createTime.substring(0, 10);
            if (day.equals(yesterday)) {
                yesterdayPayout += f.fundsAmount;
            }
            if (day.compareTo(weekStart) >= 0 && day.compareTo(today) <= 0) {
                sevenDayPayout += f.fundsAmount;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("accountId", u.userId);
        o.addProperty("objectId", u.userId);
        o.addProperty("accountType", 2);
        o.addProperty("accountOverPrice", Platform.round2(u.balance));
        o.addProperty("accountWithdrawPrice", Platform.round2(u.withdrawable));
        o.addProperty("accountSettlementPrice", Platform.round2(u.settlement));
        o.addProperty("yesterdayPayout", Platform.round2(yesterdayPayout));
        o.addProperty("sevenDayPayout", Platform.round2(sevenDayPayout));
        o.addProperty("bindCard", !u.cards.isEmpty());
        return o;
    }

    /** M17: an application (status 1) to a bound card; the amount leaves the withdrawable balance. */
    private Object withdraw(Request r) {
        User u = r.user;
        Double amount = r.number("fundsAmount");
        if (amount == null || amount <= 0) {
            throw ApiError.bad("请输入提现金额");
        }
        if (amount > u.withdrawable + 1e-9) {
            throw ApiError.bad("可提现余额不足");
        }
        String account = r.required("account", "请选择银行卡");
        boolean bound = false;
        for (BankCard c : u.cards) {
            bound |= c.cardNumber.equals(account);
        }
        if (!bound) {
            throw ApiError.bad("银行卡未绑定");
        }
        Withdrawal w = new Withdrawal();
        w.tableId = p.newTableId();
        w.userId = u.userId;
        w.username = u.driver != null ? u.driver.name : u.mobile;
        w.account = account;
        w.bankPhone = r.text("bankPhone");
        w.fundsType = 2;
        w.fundsChannel = 2;
        w.fundsAmount = Platform.round2(amount);
        w.status = 1;
        w.code = "TX" + w.tableId;
        w.createTime = Platform.now();
        u.withdrawals.add(w);
        u.withdrawable = Platform.round2(u.withdrawable - amount);
        return Reply.of("已提交申请", null);
    }

    /** M18: applications grouped by month (newest first), one month when month is given. */
    private Object withdrawals(Request r) {
        String month = r.text("month");
        Map<String, List<Withdrawal>> byMonth = new LinkedHashMap<>();
        for (Withdrawal w : newestFirst(r.user.withdrawals)) {
            String m = w.createTime.substring(0, 7);
            if (month == null || month.equals(m)) {
                group(byMonth, m).add(w);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<Withdrawal>> e : byMonth.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("month", e.getKey());
            row.add("monthData", p.gson.toJsonTree(e.getValue()));
            rows.add(row);
        }
        return p.page(rows, r);
    }

    /** M19: funds records grouped by month with the month's income and payout. */
    private Object funds(Request r) {
        String month = r.text("month");
        List<FundsRecord> all = new ArrayList<>(r.user.funds);
        Collections.sort(all, (a, b) -> b.createTime.compareTo(a.createTime) != 0
                ? b.createTime.compareTo(a.createTime) : b.dfundsId.compareTo(a.dfundsId));
        Map<String, List<FundsRecord>> byMonth = new LinkedHashMap<>();
        for (FundsRecord f : all) {
            String m = f.createTime.substring(0, 7);
            if (month == null || month.equals(m)) {
                group(byMonth, m).add(f);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<FundsRecord>> e : byMonth.entrySet()) {
            double income = 0;
            double payout = 0;
            for (FundsRecord f : e.getValue()) {
                if (f.fundsType == 1) {
                    income += f.fundsAmount;
                } else {
                    payout += f.fundsAmount;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("month", e.getKey());
            row.addProperty("incom", Platform.round2(income));
            row.addProperty("payout", Platform.round2(payout));
            row.add("fundsInfoRESList", p.gson.toJsonTree(e.getValue()));
            rows.add(row);
        }
        return p.page(rows, r);
    }

    private static <T> List<T> group(Map<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    private static List<Withdrawal> newestFirst(List<Withdrawal> list) {
        List<Withdrawal> out = new ArrayList<>(list);
        Collections.sort(out, (a, b) -> b.createTime.compareTo(a.createTime) != 0
                ? b.createTime.compareTo(a.createTime) : b.tableId.compareTo(a.tableId));
        return out;
    }

    /** M20 */
    private Object fundsRecord(Request r) {
        Integer id = r.integer("dfundsId");
        for (FundsRecord f : r.user.funds) {
            if (f.dfundsId.equals(id)) {
                return f;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "资金记录不存在");
    }

    /** M21: newest first. */
    private Object messages(Request r) {
        List<Records.Message> list = new ArrayList<>(r.user.messages);
        Collections.reverse(list);
        return p.page(list, r);
    }
}
