package com.branelix.server;

import com.branelix.server.Records.Token;
import com.branelix.server.Records.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Registration, SMS codes, device certification, oauth/token, logout, password and user info
 * (docs/API.md §5.1, flows §7.1).
 */
final class AccountApi {

    private final Platform p;

    AccountApi(Platform p) {
        this.p = p;
    }

    void register(Map<String, Handler> routes) {
        routes.put("POST oauth/user/sendMsg", this::sendMsg);
        routes.put("POST oauth/user/registeredUser", this::registeredUser);
        routes.put("POST oauth/user/authenticationEquipment", this::authenticationEquipment);
        routes.put("POST oauth/token", this::token);
        routes.put("GET oauth/user/myLogout", this::logout);
        routes.put("POST oauth/user/newPassword", this::newPassword);
        routes.put("GET api/user/driver-info/get-by-tbUserId", this::userInfo);
    }

    /** P1: a code per phone and purpose (0 login, 1 register, 2 password). */
    private Object sendMsg(Request r) {
        String mobile = r.text("mobile");
        Platform.checkMobile(mobile);
        String type = r.required("type", "验证码类型不能为空");
        String userType = r.text("userType");
        if (userType != null && !"2".equals(userType)) {
            throw ApiError.bad("用户类型错误");
        }
        User u = p.userByMobile(mobile);
        if (Platform.SMS_REGISTER.equals(type)) {
            if (u != null) {
                throw ApiError.bad("该手机号已注册");
            }
        } else if (Platform.SMS_LOGIN.equals(type) || Platform.SMS_PASSWORD.equals(type)) {
            if (u == null) {
                throw ApiError.bad("该手机号未注册");
            }
        } else {
            throw ApiError.bad("验证码类型错误");
        }
        p.newSmsCode(mobile, type);
        return Reply.of("验证码已发送", null);
    }

    /** P2: a new user, its first device certified. */
    private Object registeredUser(Request r) {
        String mobile = r.text("mobile");
        Platform.checkMobile(mobile);
        if (p.userByMobile(mobile) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        String password = r.param("password");
        Platform.checkPassword(password);
        String clientId = r.required("clientId", "设备标识不能为空");
        p.checkCode(mobile, Platform.SMS_REGISTER, r.text("code"), true);
        User u = p.newUser(mobile, password);
        return clientSecret(p.certify(u, clientId));
    }

    /** P3: certifies this device for the user; the login code stays valid for P5. */
    private Object authenticationEquipment(Request r) {
        String mobile = r.text("mobile");
        Platform.checkMobile(mobile);
        User u = p.userByMobile(mobile);
        if (u == null) {
            throw ApiError.bad("该手机号未注册");
        }
        String clientId = r.required("clientId", "设备标识不能为空");
        p.checkCode(mobile, Platform.SMS_LOGIN, r.text("code"), false);
        return clientSecret(p.certify(u, clientId));
    }

    private static JsonObject clientSecret(String secret) {
        JsonObject o = new JsonObject();
        o.addProperty("clientSecret", secret);
        return o;
    }

    /** P4, P5, P6: the password, mobile_type and refresh_token grants. */
    private Object token(Request r) {
        String grant = r.text("grant_type");
        String clientId = r.text("client_id");
        String clientSecret = r.text("client_secret");
        if ("password".equals(grant)) {
            User u = userOfName(r.text("username"));
            if (u == null) {
                throw ApiError.bad("用户名或密码错误");
            }
            p.checkClient(u, clientId, clientSecret);
            if (!u.password.equals(r.param("password"))) {
                throw ApiError.bad("用户名或密码错误");
            }
            return tokenJson(p.issueToken(u, clientId, null));
        }
        if ("mobile_type".equals(grant)) {
            // "<mobile>-<code>-2"
            String[] parts = String.valueOf(r.text("mobile")).split("-");
            if (parts.length != 3 || !"2".equals(parts[2])) {
                throw ApiError.bad("手机号或验证码错误");
            }
            User u = p.userByMobile(parts[0]);
            if (u == null) {
                throw ApiError.bad("该手机号未注册");
            }
            p.checkClient(u, clientId, clientSecret);
            p.checkCode(u.mobile, Platform.SMS_LOGIN, parts[1], true);
            return tokenJson(p.issueToken(u, clientId, null));
        }
        if ("refresh_token".equals(grant)) {
            Token old = p.refreshTokens.get(String.valueOf(r.text("refresh_token")));
            if (old == null) {
                throw ApiError.bad("refresh_token无效");
            }
            User u = p.usersById.get(old.userId);
            p.checkClient(u, clientId, clientSecret);
            p.revoke(old);
            return tokenJson(p.issueToken(u, clientId, old.refreshToken));
        }
        throw ApiError.bad("不支持的授权类型");
    }

    /** A user of "&lt;mobile&gt;-2" (drivers are user type 2). */
    private User userOfName(String username) {
        if (username == null || !username.endsWith("-2")) {
            return null;
        }
        return p.userByMobile(username.substring(0, username.length() - 2));
    }

    /** The token as OAuth2 names it (AccessToken reads access_token, token_type, refresh_token). */
    private static JsonObject tokenJson(Token t) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.accessToken);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", t.refreshToken);
        o.addProperty("expires_in", 43199);
        o.addProperty("scope", "all");
        return o;
    }

    /** P7: the token stops working. */
    private Object logout(Request r) {
        Token t = p.accessTokens.get(String.valueOf(r.text("token")));
        if (t != null) {
            p.revoke(t);
        }
        return Reply.of("退出成功", null);
    }

    /** P8: a new password with the password code; the user's sessions end. */
    private Object newPassword(Request r) {
        String mobile = r.text("mobile");
        Platform.checkMobile(mobile);
        User u = p.userByMobile(mobile);
        if (u == null) {
            throw ApiError.bad("该手机号未注册");
        }
        String password = r.param("newPassword");
        Platform.checkPassword(password);
        p.checkCode(mobile, Platform.SMS_PASSWORD, r.text("code"), true);
        u.password = password;
        p.revokeAll(u);
        return Reply.of("密码修改成功", null);
    }

    /** P9: the signed-in user with its driver record (null before certification). */
    private Object userInfo(Request r) {
        return userJson(p, r.user);
    }

    static JsonObject userJson(Platform p, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("avatarUrl", u.avatarUrl);
        o.addProperty("username", u.mobile);
        o.add("driverInfo", u.driver == null ? null : p.gson.toJsonTree(u.driver));
        JsonArray vehicles = new JsonArray();
        for (Records.Vehicle v : p.vehiclesOf(u)) {
            vehicles.add(p.vehicleJson(v, u));
        }
        o.add("vehicleInfos", vehicles);
        return o;
    }
}
