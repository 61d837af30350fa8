package com.branelix.base;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.model.RetrofitClient;
import com.branelix.server.StandInTls;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the rule tests do: a local server for the app's base URL (reached through the JVM's HTTPS
 * proxy settings, a tunnel to the server stand-in's certificate; each path answers
 * {"code":200,"msg":"ok","data":…}, any other 404), taps past clickView's 500 ms throttle, waits
 * on the main thread, reads the last toast.
 */
public final class LocalApi {
    /**
     * Written by reply() on the test thread and read by the dispatcher on the server's threads.
     */
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> data = new ConcurrentHashMap<>();
    /**
     * Appended on the server's threads while requests(path) iterates it on the test thread.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** the computation scheduler clickView's throttle runs on */
    private final TestScheduler clock = new TestScheduler();

    /** answers path (relative to the base URL) with the given JSON as data */
    public LocalApi reply(String path, String dataJson) {
        data.put(path, dataJson);
        return this;
    }

    public LocalApi start() throws IOException {
        StandInTls.serveTunnel(server, new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String json = data.get(path(request));
                // An unknown path still gets HTTP 200; only the body's code is 404, so the app
                // sees it as an answer rather than a network failure.
                String body = json == null
                        ? "{\"code\":404,\"msg\":\"no route " + path(request) + "\",\"data\":null}"
                        : "{\"code\":200,\"msg\":\"ok\",\"data\":" + json + "}";
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        // The port is read after start(), so the proxy points at this run's server.
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        // From here on, clickView's throttle takes its time from clock, which only tap() moves
        // forward.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // This must follow the proxy settings, or pooled connections would bypass them.
        dropPooledConnections();
        return this;
    }

    public void stop() throws IOException {
        RxJavaPlugins.reset();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.shutdown();
        // After shutdown, so the next test opens new connections through its own proxy.
        dropPooledConnections();
    }

    /**
     * The app's one OkHttpClient keeps idle connections through the proxy of an earlier test (a server
     * still running is a healthy connection, and would get this test's requests); new ones go
     * through the proxy set now.
     */
    private static void dropPooledConnections() {
        ((OkHttpClient) RetrofitClient.getInstance().getRetrofit().callFactory()).connectionPool().evictAll();
    }

    /** the requests made to path so far */
    public List<RecordedRequest> requests(String path) {
        // A new list each call, so later requests don't change what a caller holds.
        List<RecordedRequest> found = new CopyOnWriteArrayList<>();
        for (RecordedRequest request : requests) {
            if (path.equals(path(request))) {
                found.add(request);
            }
        }
        return found;
    }

    /** the last request to path, or null */
    public RecordedRequest last(String path) {
        List<RecordedRequest> found = requests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** the next request to reach the server (past a tunnel's CONNECT), waiting up to 10 s */
    public RecordedRequest next() throws InterruptedException {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Tunnel CONNECTs are skipped, each wait taking up to 10 s, so the whole call can take
        // longer than 10 s.
        while (request != null && "CONNECT".equals(request.getMethod())) {
            request = server.takeRequest(10, TimeUnit.SECONDS);
        }
        if (request == null) {
            fail("no request reached the server");
        }
        return request;
    }

    /** a tap, then past the 500 ms in which clickView drops further taps */
    public void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One second is well past the 500 ms window; the idle before runs the click, the idle
        // after runs what the throttle releases.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** a tap, and the toast it showed (null if none) */
    public String tapForToast(View view) {
        // Without this, a toast from an earlier tap would be returned as this tap's.
        ShadowToast.reset();
        tap(view);
        return lastToast();
    }

    /** runs the main looper until the condition holds (network replies arrive on other threads; a first
     * request in a fresh sandbox can take seconds on a busy machine) */
    public static void idleUntil(BooleanSupplier condition) {
        // The condition is checked right after each idle, so one that already holds returns
        // without sleeping.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** the text of the last TOAST shown (its custom view's message), or null */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // A plain text toast has no custom view, so it reads as null here.
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView message = toast.getView().findViewById(R.id.message);
        return message.getText().toString();
    }

    /**
     * the request's path without the leading slash; a request proxied in plain HTTP names the
     * whole URL in its request line
     */
    public static String path(RecordedRequest request) {
        String target = request.getRequestLine().split(" ")[1];
        HttpUrl url = HttpUrl.parse(target.startsWith("/") ? "http://localhost" + target : target);
        // A target HttpUrl cannot parse, such as CONNECT's host:port, is returned as it stands.
        return url == null ? target : url.encodedPath().substring(1);
    }
}
