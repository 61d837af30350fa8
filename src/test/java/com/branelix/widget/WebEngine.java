package com.branelix.widget;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowWebView;

/**
 * The part of a browser engine that Robolectric's WebView (a shadow that only records calls)
 * leaves out: it fetches the page the WebView was asked for over HTTP (so through the JVM's proxy),
 * keeps it in the WebView's history and tells the chrome client the app set the page's title.
 */
final class WebEngine {

    /**
     * Lazy, so the match stops at the first closing tag. DOTALL lets the title span lines.
     */
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL);

    private final WebView webView;
    private final ShadowWebView shadow;

    WebEngine(WebView webView) {
        this.webView = webView;
        this.shadow = shadowOf(webView);
    }

    /** Loads the url last given to loadUrl as a new history entry. */
    void load() {
        String url = shadow.getLastLoadedUrl();
        assertNotNull("nothing asked to load", url);
        // Pushed before the fetch, because the fetch reads the url back through getUrl.
        shadow.pushEntryToHistory(url);
        Matcher title = TITLE.matcher(fetch(webView.getUrl()));
        WebChromeClient chrome = shadow.getWebChromeClient();
        if (chrome != null) {
            // Progress reaches 100 before the title is reported.
            chrome.onProgressChanged(webView, 100);
            // A page with no title element reports its url as the title.
            chrome.onReceivedTitle(webView, title.find() ? title.group(1) : webView.getUrl());
        }
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Statuses of 400 and above are read from the error stream, so their body is still
            // returned.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // in is null when an error response has no body. The loop then reads nothing and
                // an empty page results.
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Decoded as UTF-8 whatever the response declares.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError("cannot load " + url, e);
        }
    }
}
