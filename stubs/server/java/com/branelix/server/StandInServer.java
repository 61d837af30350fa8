package com.branelix.server;

import com.branelix.server.Records.BankCard;
import com.branelix.server.Records.Driver;
import com.branelix.server.Records.Order;
import com.branelix.server.Records.User;
import com.branelix.server.Records.Vehicle;
import com.branelix.server.Records.Waybill;
import com.branelix.server.Records.Withdrawal;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the platform's server (the app's BuildConfig.BASE_URL, https://ap.vendor.example/),
 * which cannot be reached here: the endpoints of docs/API.md, worked out on in-memory state.
 *
 * <p>The app is not changed to reach it: {@link #start()} binds two free ports on "localhost" and
 * sets the JVM's standard proxy settings to them, http.proxyHost/http.proxyPort and
 * https.proxyHost/https.proxyPort, so every request of this JVM (OkHttp, HttpURLConnection) to the
 * base URL arrives here: plain HTTP in proxy form, HTTPS through a CONNECT tunnel with a
 * certificate of {@link StandInTls}'s CA, which the host trusts. {@link #stop()} shuts it down
 * and clears them.
 *
 * <p>It starts with what other parties of the platform made (stubs/server/platform-data.json:
 * its web client, the car lists, a fleet's vehicles, shippers' orders); everything else is made by
 * the app's requests or by the Java API below, which also plays the shipper's side of a waybill.
 * SMS codes are printed to stdout and read with {@link #lastCode}. The agreement and policy pages
 * the login screen links to (on {@link #DOCS_ORIGIN}) are its copies in stubs/server/docs.
 *
 * <p>Rules worth knowing: certification and new vehicles are approved at once (auditState /
 * status 2) unless {@link #setAutoApprove} false leaves them at 1; the waybill list's status 8
 * (tab 待签收) lists statuses 4 and 5.
 */
public final class StandInServer {

    /** the data file, beside the server's java folder */
    public static final String DATA_FILE = "stubs/server/platform-data.json";
    /** the documents' site of the login screen's links, and its pages in docs/ beside the data file */
    static final String DOCS_ORIGIN = "http://docs.example";
    private static final List<String> DOCS = Arrays.asList("index-1.html", "policy.html");

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /** MockWebServer logs every request at INFO */
    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static StandInServer current;

    private final Platform p = new Platform();
    private final Map<String, Handler> routes = new HashMap<>();
    private final FileApi files = new FileApi(p);
    private final MockWebServer server = new MockWebServer();
    private final MockWebServer tls = new MockWebServer();
    private final Gson envelopeGson = new GsonBuilder().serializeNulls().create();
    private final boolean verbose = Boolean.getBoolean("standin.verbose");
    private final File docs;

    private StandInServer(File data) {
        docs = new File(data.getAbsoluteFile().getParentFile(), "docs");
        try (Reader reader = new InputStreamReader(Files.newInputStream(data.toPath()), UTF_8)) {
            p.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + data, e);
        }
        new AccountApi(p).register(routes);
        new HallApi(p).register(routes);
        new WaybillApi(p).register(routes);
        new MineApi(p).register(routes);
        files.register(routes);
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer queues every request for takeRequest(); nobody takes them here
                while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null
                        || tls.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                    // drop
                }
                return answer(request);
            }
        };
        server.setDispatcher(dispatcher);
        StandInTls.serveTunnel(tls, dispatcher);
    }

    // ------------------------------------------------------------------------ lifecycle

    /** Starts a fresh stand-in on free ports and points the JVM's HTTP and HTTPS proxies at it. */
    public static StandInServer start() {
        return start(0);
    }

    /** As {@link #start()}, its plain HTTP on the given port (0: a free one). */
    public static synchronized StandInServer start(int port) {
        if (current != null) {
            stop();
        }
        StandInServer s = new StandInServer(findDataFile());
        MOCK_LOG.setLevel(Level.WARNING);
        try {
            s.server.start(loopback(), port);
            s.tls.start(loopback(), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(s.server.getPort()));
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(s.tls.getPort()));
        current = s;
        return s;
    }

    /** The running stand-in, or null. */
    public static synchronized StandInServer current() {
        return current;
    }

    /** Shuts the running stand-in down and clears the proxy settings it made. */
    public static synchronized void stop() {
        if (current == null) {
            return;
        }
        String port = String.valueOf(current.server.getPort());
        String tlsPort = String.valueOf(current.tls.getPort());
        try {
            current.server.shutdown();
            current.tls.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            current = null;
            if (port.equals(System.getProperty("http.proxyPort"))) {
                System.clearProperty("http.proxyHost");
                System.clearProperty("http.proxyPort");
            }
            if (tlsPort.equals(System.getProperty("https.proxyPort"))) {
                System.clearProperty("https.proxyHost");
                System.clearProperty("https.proxyPort");
            }
        }
    }

    private static InetAddress loopback() {
        try {
            return InetAddress.getByName("localhost");
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    /**
     * The data file: -Dstandin.data=&lt;path&gt;, else {@link #DATA_FILE} under the working directory
     * (the project dir under Maven) or a parent of it, or of the folder these classes load from.
     */
    static File findDataFile() {
        String configured = System.getProperty("standin.data");
        if (configured != null) {
            return new File(configured);
        }
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir", ".")).getAbsoluteFile());
        try {
            URL location = StandInServer.class.getProtectionDomain().getCodeSource().getLocation();
            starts.add(new File(location.toURI()).getAbsoluteFile());
        } catch (Exception | Error ignored) {
            // no code source (e.g. a test class loader): the working directory only
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File f = new File(d, DATA_FILE);
                if (f.isFile()) {
                    return f;
                }
            }
        }
        throw new IllegalStateException(DATA_FILE + " not found from " + starts + "; set -Dstandin.data=<path>");
    }

    /**
     * Runs the stand-in until killed: {@code java -cp <test classpath> com.branelix.server.StandInServer [port]};
     * the app's JVM then needs the proxy and trust store settings it prints.
     */
    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stand-in] listening on localhost:" + s.port() + " (HTTPS tunnel " + s.tls.getPort()
                + "); point the app at it with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=" + s.port()
                + " -Dhttps.proxyHost=localhost -Dhttps.proxyPort=" + s.tls.getPort()
                + " -Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore")
                + " -Djavax.net.ssl.trustStoreType=PKCS12 -Djavax.net.ssl.trustStorePassword="
                + System.getProperty("javax.net.ssl.trustStorePassword"));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------ HTTP

    private MockResponse answer(RecordedRequest recorded) {
        synchronized (p) {
            Request r;
            try {
                r = new Request(recorded);
            } catch (ApiError e) {
                return envelope(400, e.code, e.getMessage(), null);
            }
            p.requestLog.add(r.method + " " + r.path);
            if (verbose) {
                System.out.println("[stand-in] " + r.method + " " + r.path);
            }
            if ("GET".equals(r.method) && r.path.startsWith(FileApi.FILES)) {
                return files.serve(r.path);
            }
            if ("GET".equals(r.method) && DOCS_ORIGIN.equals(r.origin) && DOCS.contains(r.path)) {
                return document(r.path);
            }
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null) {
                for (String key : routes.keySet()) {
                    if (key.endsWith(" " + r.path)) {
                        return envelope(405, 405, "不支持的请求方法: " + r.method, null);
                    }
                }
                return envelope(404, 404, "接口不存在: " + r.path, null);
            }
            try {
                if (r.path.startsWith("api/")) {
                    r.user = p.userOfAuthorization(r.authorization);
                }
                Object out = h.handle(r);
                if (out instanceof MockResponse) {
                    return (MockResponse) out;
                }
                if (out instanceof Reply) {
                    return envelope(200, 200, ((Reply) out).msg, ((Reply) out).data);
                }
                return envelope(200, 200, "success", out);
            } catch (ApiError e) {
                return envelope(200, e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return envelope(200, 500, "服务器错误: " + e, null);
            }
        }
    }

    private MockResponse document(String name) {
        try {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(new String(Files.readAllBytes(new File(docs, name).toPath()), UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name + " in " + docs, e);
        }
    }

    private MockResponse envelope(int httpStatus, int code, String msg, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data == null ? JsonNull.INSTANCE : p.gson.toJsonTree(data));
        return new MockResponse().setResponseCode(httpStatus)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(envelopeGson.toJson(env));
    }

    // ------------------------------------------------------------------------ Java API: server

    public int port() {
        return server.getPort();
    }

    /** "METHOD path" of every request so far, oldest first (path without query). */
    public List<String> requests() {
        synchronized (p) {
            return new ArrayList<>(p.requestLog);
        }
    }

    /**
     * The last SMS code sent to a phone for a purpose: "0" login, "1" register, "2" password (the
     * sendMsg types), "bank" (create-account, to bankPhone); null when none is pending.
     */
    public String lastCode(String mobile, String type) {
        synchronized (p) {
            return p.smsCodes.get(mobile + "/" + type);
        }
    }

    /** true (default): certification and new vehicles are approved at once; false: left at 1. */
    public void setAutoApprove(boolean autoApprove) {
        synchronized (p) {
            p.autoApprove = autoApprove;
        }
    }

    // ------------------------------------------------------------------------ Java API: users

    /** A registered user (the password rule applies); returns the userId. */
    public int addUser(String mobile, String password) {
        synchronized (p) {
            if (p.userByMobile(mobile) != null) {
                throw new IllegalArgumentException("already registered: " + mobile);
            }
            Platform.checkMobile(mobile);
            Platform.checkPassword(password);
            return p.newUser(mobile, password).userId;
        }
    }

    /** Certifies a device for a user as authenticationEquipment does; returns its client secret. */
    public String certifyDevice(String mobile, String clientId) {
        synchronized (p) {
            return p.certify(p.existingUser(mobile), clientId);
        }
    }

    /** A certified driver record (auditState 2) for the user; returns its udId (driver code). */
    public int certifyDriver(String mobile, String name, String idCardNumber) {
        synchronized (p) {
            User u = p.existingUser(mobile);
            Driver d = u.driver != null ? u.driver : new Driver();
            if (u.driver == null) {
                d.udId = p.newUdId();
                d.userId = u.userId;
                d.phone = u.mobile;
                d.createTime = Platform.now();
            }
            d.name = name;
            d.idCardNumber = idCardNumber;
            d.birthday = Platform.dateTime(idCardNumber.substring(6, 14), "birthday");
            d.sex = (idCardNumber.charAt(16) - '0') % 2 == 1 ? 0 : 1;
            d.permissionDrive = "A2";
            d.issuingAuthority = "公安局交通警察支队";
            d.starValidPeriod = "2020-01-01 00:00:00";
            d.endValidPeriod = "2030-01-01 00:00:00";
            d.updateTime = Platform.now();
            d.auditState = 2;
            u.driver = d;
            return d.udId;
        }
    }

    /** Sets (or, with null, clears) the auditState of the user's driver record. */
    public void setAuditState(String mobile, Integer auditState) {
        synchronized (p) {
            User u = p.existingUser(mobile);
            if (u.driver == null) {
                throw new IllegalStateException(mobile + " has no driver record");
            }
            u.driver.auditState = auditState;
        }
    }

    /** The user as P9 answers it (userId, username, driverInfo, vehicleInfos). */
    public JsonObject userInfo(String mobile) {
        synchronized (p) {
            return AccountApi.userJson(p, p.existingUser(mobile));
        }
    }

    /** Ends the user's sessions: their tokens then get code 406. */
    public void expireSessions(String mobile) {
        synchronized (p) {
            p.revokeAll(p.existingUser(mobile));
        }
    }

    public boolean isTokenValid(String accessToken) {
        synchronized (p) {
            return p.accessTokens.containsKey(accessToken);
        }
    }

    // ------------------------------------------------------------------------ Java API: vehicles

    /**
     * A certified vehicle (status 2) of the user, of a type label of the car type list
     * (e.g. "厢式车"); returns its vehicleId.
     */
    public int addVehicle(String mobile, String plate, String typeLabel, double length, double permittedWeight) {
        synchronized (p) {
            User u = p.existingUser(mobile);
            if (p.vehicleByPlate(plate) != null) {
                throw new IllegalArgumentException("plate exists: " + plate);
            }
            String type = Platform.valueOf(p.carTypes, typeLabel);
            if (type == null) {
                throw new IllegalArgumentException("unknown vehicle type " + typeLabel);
            }
            Vehicle v = new Vehicle();
            v.plateNumber = Platform.plate(plate);
            v.vehicleType = type;
            v.length = length;
            v.permittedWeight = permittedWeight;
            v.tonnage = 5.0;
            v.vin = "LSVTEST" + Math.abs(plate.hashCode());
            v.vehicleOwner = u.driver != null ? u.driver.name : u.mobile;
            v.plateColor = p.plateColors.isEmpty() ? null : p.plateColors.get(0).value;
            v.energyType = p.energyTypes.isEmpty() ? null : p.energyTypes.get(0).value;
            v.status = 2;
            return p.newVehicle(v, u).vehicleId;
        }
    }

    public void setVehicleStatus(String plate, int status) {
        synchronized (p) {
            Vehicle v = p.vehicleByPlate(plate);
            if (v == null) {
                throw new IllegalArgumentException("no vehicle " + plate);
            }
            v.status = status;
        }
    }

    // ------------------------------------------------------------------------ Java API: orders

    /**
     * A shipper's order in the hall, in the data file's format (GrabDetail fields, "vehicleTypes"
     * and "vehicleLengths" label arrays); a missing orderCode is made. Returns the orderCode.
     */
    public String addOrder(String json) {
        synchronized (p) {
            return p.addOrder(JsonParser.parseString(json).getAsJsonObject()).orderCode;
        }
    }

    /** The orderCodes of the hall (open, goods left), newest first. */
    public List<String> hallOrderCodes() {
        synchronized (p) {
            List<String> codes = new ArrayList<>();
            for (Order o : p.orders.values()) {
                if (o.orderStatus == 1 && o.remaintGoods > 0) {
                    codes.add(0, o.orderCode);
                }
            }
            return codes;
        }
    }

    /** The order as G2 answers it. */
    public JsonObject order(String orderCode) {
        synchronized (p) {
            Order o = p.orders.get(orderCode);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderCode);
            }
            return p.gson.toJsonTree(o).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------------ Java API: waybills (the shipper)

    /**
     * The shipper assigns part of an order to a driver's vehicle: a waybill at status 1 with
     * tranType 1, which the driver can accept. Returns its tranCode.
     */
    public String dispatchWaybill(String orderCode, String mobile, String plate, double quantity) {
        synchronized (p) {
            Order o = p.orders.get(orderCode);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderCode);
            }
            User u = p.existingUser(mobile);
            if (u.driver == null) {
                throw new IllegalStateException(mobile + " has no driver record");
            }
            Vehicle v = p.vehicleByPlate(plate);
            if (v == null || !u.vehicleIds.contains(v.vehicleId)) {
                throw new IllegalArgumentException(plate + " is not a vehicle of " + mobile);
            }
            if (quantity <= 0 || quantity > o.remaintGoods + 1e-9) {
                throw new IllegalArgumentException("quantity " + quantity + " not within the remaining " + o.remaintGoods);
            }
            Waybill w = p.newWaybill(o, u, v, quantity, 1);
            p.addStatus(w, "货主已派单，等待司机接单", null, null);
            p.addMessage(u, 3, w.tranCode, "新运单", "货主已派单，运单" + w.tranCode + "等待您接单");
            return w.tranCode;
        }
    }

    /** The shipper confirms a grabbed waybill (1, tranType 2 → tranType 1): the driver can accept it. */
    public void confirmWaybill(String tranCode) {
        synchronized (p) {
            Waybill w = p.existingWaybill(tranCode);
            expect(w, 1);
            if (w.tranType == null || w.tranType != 2) {
                throw new IllegalStateException(tranCode + " is not waiting for the shipper");
            }
            w.tranType = 1;
            p.addStatus(w, "货主已确认，等待司机接单", null, null);
            p.addMessage(p.usersById.get(w.userId), 3, tranCode, "运单确认", "运单" + tranCode + "货主已确认，请接单");
        }
    }

    /** The shipper accepts the receipt (5 → 6); the amount awaits settlement. */
    public void acceptReceipt(String tranCode) {
        synchronized (p) {
            Waybill w = p.existingWaybill(tranCode);
            expect(w, 5);
            w.tranStatus = 6;
            User u = p.usersById.get(w.userId);
            u.settlement = Platform.round2(u.settlement + w.totalTranAmount);
            p.addStatus(w, "回单已确认，待结算", null, null);
            p.addMessage(u, 3, tranCode, "回单已确认", "运单" + tranCode + "的回单已确认，待结算");
        }
    }

    /** The shipper rejects the receipt (5 → 4) with a reason; the driver uploads it again. */
    public void rejectReceipt(String tranCode, String refuseReason) {
        synchronized (p) {
            Waybill w = p.existingWaybill(tranCode);
            expect(w, 5);
            w.tranStatus = 4;
            w.refuseReason = refuseReason;
            w.rejectTime = Platform.now();
            p.addStatus(w, "回单被驳回", null, refuseReason);
            p.addMessage(p.usersById.get(w.userId), 3, tranCode, "回单驳回", "运单" + tranCode + "的回单被驳回：" + refuseReason);
        }
    }

    /**
     * The shipper settles (6 → 7): the amount moves to the driver's balance with a funds record
     * (objectType 1 waybill settlement, fundsType 1 income, objectId the tranCode).
     */
    public void settle(String tranCode) {
        synchronized (p) {
            Waybill w = p.existingWaybill(tranCode);
            expect(w, 6);
            w.tranStatus = 7;
            User u = p.usersById.get(w.userId);
            double amount = w.totalTranAmount;
            u.settlement = Platform.round2(u.settlement - amount);
            u.balance = Platform.round2(u.balance + amount);
            u.withdrawable = Platform.round2(u.withdrawable + amount);
            p.addFunds(u, 1, 1, amount, tranCode, null);
            p.addStatus(w, "运单已结算", null, null);
            p.addMessage(u, 3, tranCode, "运单结算", "运单" + tranCode + "已结算，运费" + Platform.num(amount) + "元已到账");
        }
    }

    /** The shipper cancels a waybill not yet loaded (1 or 2 → 0); its goods go back to the order. */
    public void cancelWaybill(String tranCode) {
        synchronized (p) {
            Waybill w = p.existingWaybill(tranCode);
            if (w.tranStatus != 1 && w.tranStatus != 2) {
                throw new IllegalStateException(tranCode + " is at status " + w.tranStatus);
            }
            w.tranStatus = 0;
            Order o = p.orders.get(w.orderCode);
            o.remaintGoods = o.remaintGoods + w.quantity;
            p.updateRemain(o);
            p.addStatus(w, "运单已取消", null, null);
            p.addMessage(p.usersById.get(w.userId), 3, tranCode, "运单取消", "运单" + tranCode + "已取消");
        }
    }

    /** Sets status and tranType as given, with a timeline row, bypassing the rules. */
    public void setWaybillStatus(String tranCode, int tranStatus, Integer tranType) {
        synchronized (p) {
            Waybill w = p.existingWaybill(tranCode);
            w.tranStatus = tranStatus;
            w.tranType = tranType;
            p.addStatus(w, "状态变更为" + tranStatus, null, null);
        }
    }

    /** Back-dates a waybill (for the month and day filters), "yyyy-MM-dd HH:mm:ss". */
    public void setWaybillCreateTime(String tranCode, String createTime) {
        synchronized (p) {
            p.existingWaybill(tranCode).createTime = Platform.dateTime(createTime, "createTime");
        }
    }

    /** The waybill as W2 answers it. */
    public JsonObject waybill(String tranCode) {
        synchronized (p) {
            return p.gson.toJsonTree(p.existingWaybill(tranCode)).getAsJsonObject();
        }
    }

    /** The user's tranCodes, oldest first. */
    public List<String> waybillCodes(String mobile) {
        synchronized (p) {
            User u = p.existingUser(mobile);
            List<String> codes = new ArrayList<>();
            for (Waybill w : p.waybills.values()) {
                if (w.userId == u.userId) {
                    codes.add(w.tranCode);
                }
            }
            return codes;
        }
    }

    /** The timeline remarks of a waybill, oldest first. */
    public List<String> waybillTimeline(String tranCode) {
        synchronized (p) {
            List<String> remarks = new ArrayList<>();
            for (Records.StatusRow row : p.existingWaybill(tranCode).rows) {
                remarks.add(row.remark);
            }
            return remarks;
        }
    }

    private static void expect(Waybill w, int status) {
        if (w.tranStatus != status) {
            throw new IllegalStateException(w.tranCode + " is at status " + w.tranStatus + ", not " + status);
        }
    }

    // ------------------------------------------------------------------------ Java API: money, messages

    /** A bound bank card; returns its bankCarkId. */
    public int addBankCard(String mobile, String bank, String cardNumber) {
        synchronized (p) {
            User u = p.existingUser(mobile);
            BankCard c = new BankCard();
            c.bankCarkId = p.newCardId();
            c.udId = u.driver != null ? u.driver.udId : null;
            c.bank = bank;
            c.cardNumber = cardNumber;
            c.username = u.driver != null ? u.driver.name : null;
            c.bankIdCard = u.driver != null ? u.driver.idCardNumber : null;
            c.bankPhone = u.mobile;
            c.createTime = Platform.now();
            u.cards.add(c);
            return c.bankCarkId;
        }
    }

    /** Sets the account: balance, withdrawable part and amount awaiting settlement. */
    public void setBalance(String mobile, double balance, double withdrawable, double settlement) {
        synchronized (p) {
            User u = p.existingUser(mobile);
            u.balance = balance;
            u.withdrawable = withdrawable;
            u.settlement = settlement;
        }
    }

    /** {accountOverPrice, accountWithdrawPrice, accountSettlementPrice, bindCard} of the user. */
    public JsonObject account(String mobile) {
        synchronized (p) {
            User u = p.existingUser(mobile);
            JsonObject o = new JsonObject();
            o.addProperty("accountOverPrice", u.balance);
            o.addProperty("accountWithdrawPrice", u.withdrawable);
            o.addProperty("accountSettlementPrice", u.settlement);
            o.addProperty("bindCard", !u.cards.isEmpty());
            return o;
        }
    }

    /**
     * The platform handles the user's pending withdrawals: paid (status 2, the balance lowered,
     * a funds record objectType 3 fundsType 2) or failed (status 3, withdrawable again).
     * Returns how many were pending.
     */
    public int finishWithdrawals(String mobile, boolean paid) {
        synchronized (p) {
            User u = p.existingUser(mobile);
            int n = 0;
            for (Withdrawal w : u.withdrawals) {
                if (w.status != 1) {
                    continue;
                }
                n++;
                w.dealTime = Platform.now();
                if (paid) {
                    w.status = 2;
                    u.balance = Platform.round2(u.balance - w.fundsAmount);
                    p.addFunds(u, 3, 2, w.fundsAmount, String.valueOf(w.tableId), null);
                } else {
                    w.status = 3;
                    u.withdrawable = Platform.round2(u.withdrawable + w.fundsAmount);
                }
            }
            return n;
        }
    }

    /**
     * A funds record (objectType 1 waybill settlement / 2 recharge / other withdrawal; fundsType
     * 1 income, other payout); createTime "yyyy-MM-dd HH:mm:ss" or null for now. Returns dfundsId.
     */
    public int addFundsRecord(String mobile, int objectType, int fundsType, double amount, String objectId, String createTime) {
        synchronized (p) {
            String time = createTime == null ? null : Platform.dateTime(createTime, "createTime");
            return p.addFunds(p.existingUser(mobile), objectType, fundsType, amount, objectId, time).dfundsId;
        }
    }

    /** A message (messageFrom 2: code is an orderCode, 3: a tranCode); returns messageId. */
    public int addMessage(String mobile, int messageFrom, String code, String title, String message) {
        synchronized (p) {
            return p.addMessage(p.existingUser(mobile), messageFrom, code, title, message).messageId;
        }
    }

    // ------------------------------------------------------------------------ Java API: uploads

    public int uploadCount() {
        synchronized (p) {
            return p.uploads.size();
        }
    }

    /** The bytes stored behind an upload URL the server gave, or null. */
    public byte[] uploaded(String url) {
        synchronized (p) {
            int i = url.lastIndexOf('/');
            Records.Upload u = p.uploads.get(url.substring(i + 1));
            return u == null ? null : u.bytes;
        }
    }
}
