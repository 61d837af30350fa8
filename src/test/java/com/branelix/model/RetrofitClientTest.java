/*
 * Sends PublicModel calls through an HTTPS tunnel to MockWebServer, then checks the requests on
 * the wire and how the reply envelope becomes values or errors. setUp points the JVM's https proxy
 * properties at the server and queues the response that answers the CONNECT and upgrades to TLS.
 * It also makes Rx deliver on the calling thread and stores a token in MMKV. Each test queues its
 * own replies after that, and tearDown undoes the global settings.
 */
package com.branelix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.branelix.model.exception.ErrorThrowable;
import com.branelix.model.model.PublicModel;
import com.branelix.model.model.bean.AccessToken;
import com.branelix.model.model.bean.AccountInfo;
import com.branelix.server.StandInTls;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's requests (PublicModel over RetrofitClient, BASE_URL unchanged) go to a local server
 * through the JVM's HTTPS proxy settings: a CONNECT tunnel, then TLS with the server stand-in's
 * certificate, whose CA the host trusts.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // The true flag makes the server act as a tunnelling proxy, answering CONNECT before TLS.
        server.useHttps(StandInTls.serverCertificates().sslSocketFactory(), true);
        // This is queued before any test's replies, so the first request, the CONNECT, gets it and
        // the socket switches to TLS.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END));
        server.start();
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        // results are delivered on the calling thread instead of the main looper
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // MMKV must be initialized with a context before defaultMMKV can store the token.
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        AccessToken token = new AccessToken();
        // The expected Authorization header is tokenType, a space and accessToken: "bearer tok-1".
        token.tokenType = "bearer";
        token.accessToken = "tok-1";
        MMKV.defaultMMKV().encode("access_token", token);
    }

    @After
    public void tearDown() throws Exception {
        // The properties are JVM-wide, so they are cleared to keep later tests off this proxy.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        RxAndroidPlugins.reset();
        server.shutdown();
    }

    private static <T> TestObserver<T> await(TestObserver<T> observer) {
        // On timeout the observer is returned unfinished, and the assertions that follow fail
        // instead.
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return observer;
    }

    @Test
    public void envelope_code200GivesData_otherCodeGivesMsgAsError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"accountOverPrice\":12.5,\"bindCard\":true}}"));
        // Code 500 with a msg must come out as an error carrying both, not as a value.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"账户不存在\",\"data\":null}"));
        PublicModel model = new PublicModel();

        AccountInfo info = await(model.getMyAccountInfo().test()).assertNoErrors().values().get(0);
        assertEquals(12.5, info.accountOverPrice, 0);
        assertTrue(info.bindCard);

        TestObserver<AccountInfo> failed = await(model.getMyAccountInfo().test());
        failed.assertNoValues();
        ErrorThrowable error = (ErrorThrowable) failed.errors().get(0);
        assertEquals(500, error.code);
        assertEquals("账户不存在", error.getMessage());

        // Only one CONNECT is expected, because both calls are taken to share the tunnel. The next
        // recorded request is therefore the first API call.
        assertEquals("CONNECT ap.vendor.example:443 HTTP/1.1", server.takeRequest().getRequestLine());
        RecordedRequest request = server.takeRequest();
        assertNotNull("over TLS", request.getTlsVersion());
        // getMyAccountInfo adds accountType=2 to the query itself.
        assertEquals("/api/pay/account-info/get-by-curr-user?accountType=2", request.getPath());
        assertEquals("bearer tok-1", request.getHeader("Authorization"));
    }

    @Test
    public void jsonMarkedForm_isSentAsJsonBody_withToken() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));

        await(new PublicModel().getAuthCode("13800000000", 1).test()).assertNoErrors().assertValueCount(1);

        server.takeRequest(); // the tunnel's CONNECT
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getRequestLine().startsWith("POST /oauth/user/sendMsg"));
        // The body is JSON, and no header named request is sent.
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertNull(request.getHeader("request"));
        assertEquals("bearer tok-1", request.getHeader("Authorization"));
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        // The body holds exactly the two arguments plus userType 2, all as strings; type 1 arrives
        // as "1".
        assertEquals(3, body.size());
        assertEquals("13800000000", body.get("mobile").getAsString());
        assertEquals("1", body.get("type").getAsString());
        assertEquals("2", body.get("userType").getAsString());
    }

    @Test
    public void userInfoFailure_keepsTheCache_passwordResetNeedsNoToken() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"username\":\"张三\"}}"));
        // A bare HTTP 500 with no envelope.
        server.enqueue(new MockResponse().setResponseCode(500));
        PublicModel model = new PublicModel();
        await(model.getUserInfo().test()).assertNoErrors();
        // a failed fetch answers an empty user info, and the cache keeps the last good one
        assertNull(await(model.getUserInfo().test()).values().get(0).userName);
        assertEquals("张三", await(model.getUserInfoCache().test()).values().get(0).userName);

        // forgot password while logged out: no token stored
        MMKV.defaultMMKV().encode("access_token", (AccessToken) null);
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));
        await(model.newPassword("13800000000", "1234", "xyz789").test()).assertNoErrors().assertValueCount(1);
        RecordedRequest reset;
        // Skips any other recorded request, such as a new CONNECT, until the reset call.
        do {
            reset = server.takeRequest();
        } while (!reset.getRequestLine().contains("newPassword"));
        JsonObject body = JsonParser.parseString(reset.getBody().readUtf8()).getAsJsonObject();
        assertEquals("xyz789", body.get("newPassword").getAsString());
        // With no stored token, the body carries no token field.
        assertFalse(body.has("token"));
    }
}
