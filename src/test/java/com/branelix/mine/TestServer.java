package com.branelix.mine;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.branelix.model.RetrofitClient;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A local server for the app's base URL, reached through the JVM's proxy settings: each path
 * answers a {"code":200,"msg":"ok","data":…} envelope with the data given, any other path code 404.
 */
public final class TestServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> data = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** answers path (relative to the base URL) with the given JSON as data */
    public TestServer reply(String path, String dataJson) {
        data.put(path, dataJson);
        return this;
    }

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String json = data.get(path(request));
                String body = json == null
                        ? "{\"code\":404,\"msg\":\"no route " + path(request) + "\",\"data\":null}"
                        : "{\"code\":200,\"msg\":\"ok\",\"data\":" + json + "}";
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        dropPooledConnections();
    }

    public void stop() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
        dropPooledConnections();
    }

    /**
     * The app's one OkHttpClient keeps idle connections to the proxy of an earlier test (a server
     * still running is a healthy connection, and would get this test's requests); new ones go
     * through the proxy set now.
     */
    private static void dropPooledConnections() {
        ((OkHttpClient) RetrofitClient.getInstance().getRetrofit().callFactory()).connectionPool().evictAll();
    }

    /** the last request to path, or null */
    public RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : requests) {
            if (path.equals(path(request))) {
                found = request;
            }
        }
        return found;
    }

    /** the request's path without the leading slash; a proxied request names the whole URL */
    private static String path(RecordedRequest request) {
        String target = request.getRequestLine().split(" ")[1];
        HttpUrl url = HttpUrl.parse(target.startsWith("/") ? "http://localhost" + target : target);
        return url == null ? target : url.encodedPath().substring(1);
    }
}
