package com.branelix.server;

import com.branelix.server.Records.Attr;
import com.branelix.server.Records.Driver;
import com.branelix.server.Records.FundsRecord;
import com.branelix.server.Records.Message;
import com.branelix.server.Records.Order;
import com.branelix.server.Records.StatusRow;
import com.branelix.server.Records.Token;
import com.branelix.server.Records.User;
import com.branelix.server.Records.Vehicle;
import com.branelix.server.Records.Waybill;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in platform's state, kept in memory, and the rules shared by its endpoints.
 * Every access holds this object's monitor (the server's connection threads and the tests).
 */
final class Platform {

    static final String DATETIME = "yyyy-MM-dd HH:mm:ss";
    static final String DATE = "yyyy-MM-dd";
    static final String PASSWORD_RULE = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
    static final String MOBILE_RULE = "^1\\d{10}$";

    /** SMS code purposes: the sendMsg types, and the bank's code of create-account */
    static final String SMS_LOGIN = "0";
    static final String SMS_REGISTER = "1";
    static final String SMS_PASSWORD = "2";
    static final String SMS_BANK = "bank";

    /** writes responses: leaves out the server's own fields */
    final Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Records.Internal.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();
    /** reads the data file and the tests' JSON, own fields included */
    final Gson reader = new Gson();
    final Random random = new Random();
    final long startedAt = System.currentTimeMillis();

    /** certification and new vehicles are approved at once (auditState / status 2) */
    boolean autoApprove = true;

    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<Integer, User> usersById = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new LinkedHashMap<>();
    final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    /** clients of the platform itself (e.g. its web client), valid for every user */
    final Map<String, String> platformClients = new LinkedHashMap<>();
    final Map<Integer, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Waybill> waybills = new LinkedHashMap<>();
    final Map<String, Records.Upload> uploads = new LinkedHashMap<>();
    final Map<String, Records.PendingAccount> pendingAccounts = new LinkedHashMap<>();
    final List<String> requestLog = new ArrayList<>();

    List<Attr> carTypes = new ArrayList<>();
    List<Attr> carLengths = new ArrayList<>();
    List<Attr> plateColors = new ArrayList<>();
    List<Attr> energyTypes = new ArrayList<>();

    private int nextUserId = 10001;
    private int nextUdId = 20001;
    private int nextVehicleId = 30001;
    private int nextTranId = 40001;
    private int nextSid = 1;
    private int nextCardId = 50001;
    private int nextTableId = 60001;
    private int nextFundsId = 70001;
    private int nextMessageId = 80001;
    private int nextUploadId = 1;
    private int nextOrderSeq = 1;
    private int nextMerSeq = 1;

    // ---------------------------------------------------------------- data file

    /** Loads what the platform's other parties made: clients, car lists, fleet vehicles, orders. */
    void load(Reader data) {
        JsonObject root = JsonParser.parseReader(data).getAsJsonObject();
        if (root.has("clients")) {
            for (JsonElement e : root.getAsJsonArray("clients")) {
                JsonObject c = e.getAsJsonObject();
                platformClients.put(c.get("clientId").getAsString(), c.get("clientSecret").getAsString());
            }
        }
        carTypes = attrs(root, "carTypes");
        carLengths = attrs(root, "carLengths");
        plateColors = attrs(root, "plateColors");
        energyTypes = attrs(root, "energyTypes");
        if (root.has("vehicles")) {
            for (JsonElement e : root.getAsJsonArray("vehicles")) {
                addFleetVehicle(e.getAsJsonObject());
            }
        }
        if (root.has("orders")) {
            for (JsonElement e : root.getAsJsonArray("orders")) {
                addOrder(e.getAsJsonObject());
            }
        }
    }

    private List<Attr> attrs(JsonObject root, String key) {
        List<Attr> list = root.has(key)
                ? reader.<List<Attr>>fromJson(root.get(key), new TypeToken<List<Attr>>() {
                }.getType())
                : null;
        return list == null ? new ArrayList<Attr>() : list;
    }

    /** A vehicle registered by a fleet (no driver yet), to be bound by plate and VIN. */
    Vehicle addFleetVehicle(JsonObject o) {
        Vehicle v = reader.fromJson(o, Vehicle.class);
        if (v.userIds == null) {
            v.userIds = new java.util.LinkedHashSet<>();
        }
        v.plateNumber = plate(v.plateNumber);
        if (v.plateNumber == null || vehicleByPlate(v.plateNumber) != null) {
            throw new IllegalArgumentException("fleet vehicle without plate or duplicated: " + o);
        }
        v.vehicleId = nextVehicleId++;
        if (v.status == null) {
            v.status = 2;
        }
        if (v.createTime == null) {
            v.createTime = now();
        }
        vehicles.put(v.vehicleId, v);
        return v;
    }

    /**
     * A shipper's order: GrabDetail fields plus "vehicleTypes"/"vehicleLengths" (labels of the car
     * lists; empty accepts any) and optionally "shippingInDays" [from, to].
     */
    Order addOrder(JsonObject o) {
        Order ord = reader.fromJson(o, Order.class);
        if (ord.orderCode == null) {
            ord.orderCode = String.format(Locale.ROOT, "DD%s%04d", format(new Date(), "yyyyMMdd"), nextOrderSeq++);
        }
        if (orders.containsKey(ord.orderCode)) {
            throw new IllegalArgumentException("duplicated order " + ord.orderCode);
        }
        if (ord.measure != 1 && ord.measure != 2) {
            throw new IllegalArgumentException("order " + ord.orderCode + ": measure must be 1 (t) or 2 (m3)");
        }
        if (ord.feeType != 1 && ord.feeType != 2) {
            throw new IllegalArgumentException("order " + ord.orderCode + ": feeType must be 1 or 2");
        }
        Double total = ord.measure == 1 ? ord.allGoodsWeight : ord.allGoodsVolume;
        if (total == null || total <= 0) {
            throw new IllegalArgumentException("order " + ord.orderCode + ": no goods quantity");
        }
        if (ord.feeType == 1 && ord.freight == null || ord.feeType == 2 && ord.univalent == null) {
            throw new IllegalArgumentException("order " + ord.orderCode + ": no price for its feeType");
        }
        if (ord.vehicleTypes == null) {
            ord.vehicleTypes = new ArrayList<>();
        }
        if (ord.vehicleLengths == null) {
            ord.vehicleLengths = new ArrayList<>();
        }
        for (String t : ord.vehicleTypes) {
            if (valueOf(carTypes, t) == null) {
                throw new IllegalArgumentException("order " + ord.orderCode + ": unknown vehicle type " + t);
            }
        }
        for (String l : ord.vehicleLengths) {
            if (valueOf(carLengths, l) == null) {
                throw new IllegalArgumentException("order " + ord.orderCode + ": unknown vehicle length " + l);
            }
        }
        ord.vehicleType = join(ord.vehicleTypes);
        ord.vehicleLength = join(ord.vehicleLengths);
        if (ord.remaintGoods == null) {
            ord.remaintGoods = total;
        }
        if (ord.tranQuantity <= 0) {
            ord.tranQuantity = 1;
        }
        if (ord.orderStatus == 0) {
            ord.orderStatus = 1;
        }
        ord.qdFlag = 1;
        ord.totalAmount = round2(ord.feeType == 1 ? ord.freight * ord.tranQuantity : ord.univalent * total);
        if (ord.createTime == null) {
            // published in the data file's order, the last one a minute before the start
            ord.createTime = format(new Date(startedAt - 3600000L + 60000L * orders.size()), DATETIME);
        }
        if (ord.shippingTimeStart == null && ord.shippingInDays != null && ord.shippingInDays.size() == 2) {
            ord.shippingTimeStart = format(daysFromStart(ord.shippingInDays.get(0), 8), DATETIME);
            ord.shippingTimeEnd = format(daysFromStart(ord.shippingInDays.get(1), 18), DATETIME);
        }
        updateRemain(ord);
        orders.put(ord.orderCode, ord);
        return ord;
    }

    private Date daysFromStart(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startedAt);
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    void updateRemain(Order o) {
        double total = o.measure == 1 ? o.allGoodsWeight : o.allGoodsVolume;
        o.remaintGoods = round2(Math.max(0, o.remaintGoods));
        o.remainPercentage = round2(o.remaintGoods * 100 / total);
    }

    // ---------------------------------------------------------------- users, codes, tokens

    User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    /** For the tests' Java API: the user must exist. */
    User existingUser(String mobile) {
        User u = usersByMobile.get(mobile);
        if (u == null) {
            throw new IllegalArgumentException("no user with mobile " + mobile);
        }
        return u;
    }

    User newUser(String mobile, String password) {
        User u = new User();
        u.userId = nextUserId++;
        u.mobile = mobile;
        u.password = password;
        u.createTime = now();
        usersByMobile.put(mobile, u);
        usersById.put(u.userId, u);
        return u;
    }

    static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches(MOBILE_RULE)) {
            throw ApiError.bad("手机号格式不正确");
        }
    }

    static void checkPassword(String password) {
        if (password == null || !password.matches(PASSWORD_RULE)) {
            throw ApiError.bad("密码须为6-18位字母和数字组合");
        }
    }

    /** Generates the code "sent" to the phone: printed, and kept per phone and purpose. */
    String newSmsCode(String mobile, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + purpose, code);
        // The code is only printed to standard output and kept in smsCodes. No text message
        // reaches the phone, so a caller has to read the code from the console or from smsCodes.
        System.out.println("[stand-in] SMS code for " + mobile + " (" + purposeName(purpose) + "): " + code);
        return code;
    }

    private static String purposeName(String purpose) {
        if (SMS_LOGIN.equals(purpose)) {
            return "login";
        }
        if (SMS_REGISTER.equals(purpose)) {
            return "register";
        }
        if (SMS_PASSWORD.equals(purpose)) {
            return "password";
        }
        return purpose;
    }

    /** Checks a code; a used code (consume) cannot be used again. */
    void checkCode(String mobile, String purpose, String code, boolean consume) {
        String key = mobile + "/" + purpose;
        String expected = smsCodes.get(key);
        if (expected == null) {
            throw ApiError.bad("请先获取验证码");
        }
        if (!expected.equals(code)) {
            throw ApiError.bad("验证码错误");
        }
        if (consume) {
            smsCodes.remove(key);
        }
    }

    /** Device certification: the client secret of (user, clientId), made on first use. */
    String certify(User u, String clientId) {
        String secret = u.clientSecrets.get(clientId);
        if (secret == null) {
            secret = UUID.randomUUID().toString().replace("-", "");
            u.clientSecrets.put(clientId, secret);
        }
        return secret;
    }

    /** The client of a token request must be a device certified for that user or a platform client. */
    void checkClient(User u, String clientId, String clientSecret) {
        if (clientId == null || clientSecret == null) {
            throw new ApiError(ApiError.UNAUTHORIZED, "未认证设备");
        }
        if (clientSecret.equals(platformClients.get(clientId)) || clientSecret.equals(u.clientSecrets.get(clientId))) {
            return;
        }
        throw new ApiError(ApiError.UNAUTHORIZED, "未认证设备");
    }

    Token issueToken(User u, String clientId, String refreshToken) {
        Token t = new Token();
        t.accessToken = UUID.randomUUID().toString();
        t.refreshToken = refreshToken != null ? refreshToken : UUID.randomUUID().toString();
        t.clientId = clientId;
        t.userId = u.userId;
        accessTokens.put(t.accessToken, t);
        refreshTokens.put(t.refreshToken, t);
        return t;
    }

    void revoke(Token t) {
        accessTokens.remove(t.accessToken);
        refreshTokens.remove(t.refreshToken);
    }

    void revokeAll(User u) {
        for (Token t : new ArrayList<>(accessTokens.values())) {
            if (t.userId == u.userId) {
                revoke(t);
            }
        }
    }

    /** The user of an "Authorization: bearer &lt;token&gt;" header; else code 406. */
    User userOfAuthorization(String authorization) {
        if (authorization != null) {
            String[] parts = authorization.trim().split("\\s+");
            if (parts.length == 2 && parts[0].equalsIgnoreCase("bearer")) {
                Token t = accessTokens.get(parts[1]);
                if (t != null && usersById.containsKey(t.userId)) {
                    return usersById.get(t.userId);
                }
            }
        }
        throw new ApiError(ApiError.TOKEN_INVALID, "登录已失效，请重新登录");
    }

    Driver requireDriver(User u) {
        if (u.driver == null) {
            throw ApiError.bad("请先完成司机认证");
        }
        return u.driver;
    }

    Driver requireCertifiedDriver(User u) {
        Driver d = requireDriver(u);
        if (d.auditState == null || d.auditState != 2) {
            throw ApiError.bad("司机认证尚未通过");
        }
        return d;
    }

    int newUdId() {
        return nextUdId++;
    }

    // ---------------------------------------------------------------- vehicles

    static String plate(String plate) {
        return plate == null || plate.trim().isEmpty() ? null : plate.trim().toUpperCase(Locale.ROOT);
    }

    Vehicle vehicleByPlate(String plate) {
        String p = plate(plate);
        for (Vehicle v : vehicles.values()) {
            if (v.plateNumber.equals(p)) {
                return v;
            }
        }
        return null;
    }

    Vehicle newVehicle(Vehicle v, User u) {
        v.vehicleId = nextVehicleId++;
        v.userIds = new java.util.LinkedHashSet<>();
        v.userIds.add(u.userId);
        v.createTime = now();
        vehicles.put(v.vehicleId, v);
        u.vehicleIds.add(v.vehicleId);
        return v;
    }

    /** A vehicle of the user (added or bound), or the request is refused. */
    Vehicle vehicleOf(User u, Integer vehicleId) {
        if (vehicleId == null || !u.vehicleIds.contains(vehicleId)) {
            throw ApiError.bad("车辆不存在");
        }
        return vehicles.get(vehicleId);
    }

    List<Vehicle> vehiclesOf(User u) {
        List<Vehicle> list = new ArrayList<>();
        for (Integer id : u.vehicleIds) {
            list.add(vehicles.get(id));
        }
        return list;
    }

    /** A vehicle as the app reads it: list values written as their labels, defautFlag per user. */
    JsonObject vehicleJson(Vehicle v, User u) {
        JsonObject o = gson.toJsonTree(v).getAsJsonObject();
        o.addProperty("vehicleType", labelOf(carTypes, v.vehicleType));
        o.addProperty("plateColor", labelOf(plateColors, v.plateColor));
        o.addProperty("energyType", labelOf(energyTypes, v.energyType));
        o.addProperty("defautFlag", u.defaultVehicleId != null && u.defaultVehicleId.equals(v.vehicleId) ? 1 : 0);
        return o;
    }

    /** The label of a value in a list (the value itself when it is not in the list). */
    static String labelOf(List<Attr> list, String value) {
        if (value == null) {
            return null;
        }
        for (Attr a : list) {
            if (value.equals(a.value)) {
                return a.label;
            }
        }
        return value;
    }

    /** The value of a label in a list, or null. */
    static String valueOf(List<Attr> list, String label) {
        for (Attr a : list) {
            if (a.label != null && a.label.equals(label)) {
                return a.value;
            }
        }
        return null;
    }

    /** Whether a vehicle meets an order's vehicle type and length (an empty list accepts any). */
    boolean matches(Order o, Vehicle v) {
        boolean type = o.vehicleTypes.isEmpty() || o.vehicleTypes.contains(labelOf(carTypes, v.vehicleType));
        boolean length = o.vehicleLengths.isEmpty();
        for (String l : o.vehicleLengths) {
            try {
                if (v.length != null && Math.abs(Double.parseDouble(l) - v.length) < 0.001) {
                    length = true;
                }
            } catch (NumberFormatException ignored) {
                // a length label that is not a number never matches
            }
        }
        return type && length;
    }

    // ---------------------------------------------------------------- waybills

    /** A waybill for a driver's vehicle, taking quantity from the order's remaining goods. */
    Waybill newWaybill(Order o, User u, Vehicle v, double quantity, int tranType) {
        Driver d = u.driver;
        Waybill w = new Waybill();
        w.tranId = nextTranId++;
        w.tranCode = String.format(Locale.ROOT, "YD%s%05d", format(new Date(), "yyyyMMdd"), w.tranId);
        w.orderCode = o.orderCode;
        w.userId = u.userId;
        w.quantity = quantity;
        w.tranStatus = 1;
        w.tranType = tranType;
        w.measure = o.measure;
        if (o.measure == 1) {
            w.weight = quantity;
        } else {
            w.volume = num(quantity);
        }
        w.feeType = o.feeType;
        w.freight = o.freight;
        w.univalent = o.univalent;
        w.totalTranAmount = round2(o.feeType == 1 ? o.freight : o.univalent * quantity);
        w.allDistance = o.allDistance;
        w.gdId = o.goodsOwnerId;
        w.starProvince = o.starProvince;
        w.starProvinceStr = o.starProvinceStr;
        w.starCity = o.starCity;
        w.starCityStr = o.starCityStr;
        w.starArea = o.starArea;
        w.starAreaStr = o.starAreaStr;
        w.starAddress = o.starAddress;
        w.starContactName = o.starContactName;
        w.starContactPhone = o.starContactPhone;
        w.endProvince = o.endProvince;
        w.endProvinceStr = o.endProvinceStr;
        w.endCity = o.endCity;
        w.endCityStr = o.endCityStr;
        w.endArea = o.endArea;
        w.endAreaStr = o.endAreaStr;
        w.endAddress = o.endAddress;
        w.endContactName = o.endContactName;
        w.endContactPhone = o.endContactPhone;
        w.latStart = o.latStart;
        w.lonStart = o.lonStart;
        w.latEnd = o.latEnd;
        w.lonEnd = o.lonEnd;
        w.starShippingTime = o.shippingTimeStart;
        w.endtShippingTime = o.shippingTimeEnd;
        w.goodsType = o.goodsType;
        w.goodsTypeStr = o.goodsTypeStr;
        w.goodsDescription = o.goodsDescription;
        w.orderRemarks = o.orderRemarks;
        w.driverName = d != null ? d.name : null;
        w.driverPhone = u.mobile;
        w.driverCode = d != null ? String.valueOf(d.udId) : null;
        setVehicle(w, v);
        w.createTime = now();
        w.updateTime = w.createTime;
        o.remaintGoods = o.remaintGoods - quantity;
        o.updateTime = w.createTime;
        updateRemain(o);
        waybills.put(w.tranId, w);
        return w;
    }

    void setVehicle(Waybill w, Vehicle v) {
        w.vehicleCode = String.valueOf(v.vehicleId);
        w.carNum = v.plateNumber;
        w.vehicleType = labelOf(carTypes, v.vehicleType);
        w.vehicleLength = v.length == null ? null : num(v.length);
    }

    void addStatus(Waybill w, String remark, String imagePath, String remarkFail) {
        StatusRow row = new StatusRow();
        row.sid = nextSid++;
        row.tranCode = w.tranCode;
        row.orderCode = w.orderCode;
        row.status = w.tranStatus;
        row.remark = remark;
        row.imagePath = imagePath;
        row.remarkFail = remarkFail;
        row.createTime = now();
        w.rows.add(row);
        w.updateTime = row.createTime;
    }

    Waybill waybillByCode(String tranCode) {
        for (Waybill w : waybills.values()) {
            if (w.tranCode.equals(tranCode)) {
                return w;
            }
        }
        return null;
    }

    /** For the tests' Java API. */
    Waybill existingWaybill(String tranCode) {
        Waybill w = waybillByCode(tranCode);
        if (w == null) {
            throw new IllegalArgumentException("no waybill " + tranCode);
        }
        return w;
    }

    // ---------------------------------------------------------------- messages, funds

    Message addMessage(User u, int messageFrom, String code, String title, String text) {
        Message m = new Message();
        m.messageId = nextMessageId++;
        m.userId = u.userId;
        m.messageFrom = messageFrom;
        m.code = code;
        m.title = title;
        m.message = text;
        m.readFlag = false;
        m.messageTime = now();
        u.messages.add(m);
        return m;
    }

    FundsRecord addFunds(User u, int objectType, int fundsType, double amount, String objectId, String createTime) {
        FundsRecord f = new FundsRecord();
        f.dfundsId = nextFundsId++;
        f.userId = u.userId;
        f.objectType = objectType;
        f.fundsType = fundsType;
        f.fundsAmount = round2(amount);
        f.fundsChannel = 2;
        f.objectId = objectId;
        f.createTime = createTime != null ? createTime : now();
        u.funds.add(f);
        return f;
    }

    int newCardId() {
        return nextCardId++;
    }

    int newTableId() {
        return nextTableId++;
    }

    String newMerId() {
        return String.format(Locale.ROOT, "MER%08d", nextMerSeq++);
    }

    String newUploadId() {
        return String.valueOf(nextUploadId++);
    }

    // ---------------------------------------------------------------- formats, pages

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(d);
    }

    static String now() {
        return format(new Date(), DATETIME);
    }

    static Date parse(String text, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setLenient(false);
        try {
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A date the app sends (yyyy-MM-dd from its pickers, or a full time) as the
     * "yyyy-MM-dd HH:mm:ss" text that DriverInfo must carry; null stays null.
     */
    static String dateTime(String text, String field) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{DATETIME, DATE, "yyyy/MM/dd", "yyyy.MM.dd", "yyyyMMdd"}) {
            Date d = parse(text, pattern);
            if (d != null && text.length() == pattern.length()) {
                return format(d, DATETIME);
            }
        }
        throw ApiError.bad(field + "格式不正确");
    }

    static double round2(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A quantity as text: 20.0 → "20", 9.6 → "9.6". */
    static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    static String join(List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /** A list page {totalRow, pageSize, currentPage, pageList} by currentPage (from 1) and pageSize. */
    JsonObject page(List<?> rows, Request r) {
        return page(rows, Math.max(1, r.integer("currentPage", 1)), Math.max(1, r.integer("pageSize", 20)));
    }

    JsonObject page(List<?> rows, int currentPage, int pageSize) {
        JsonArray list = new JsonArray();
        int from = (currentPage - 1) * pageSize;
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            Object row = rows.get(i);
            list.add(row instanceof JsonElement ? (JsonElement) row : gson.toJsonTree(row));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalRow", String.valueOf(rows.size()));
        page.addProperty("pageSize", pageSize);
        page.addProperty("currentPage", currentPage);
        page.add("pageList", list);
        return page;
    }
}
