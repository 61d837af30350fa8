package com.branelix.widget;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
 * keeps it in the WebView's history and tells the chrome client the app set the page's title;
 * it follows a link of the page as a tap on it would.
 */
final class WebEngine {

    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL);

    private final WebView webView;
    private final ShadowWebView shadow;
    private String html;

    WebEngine(WebView webView) {
        this.webView = webView;
        this.shadow = shadowOf(webView);
    }

    /** Loads the url last given to loadUrl as a new history entry. */
    void load() {
        String url = shadow.getLastLoadedUrl();
        assertNotNull("nothing asked to load", url);
        shadow.pushEntryToHistory(url);
        show();
    }

    /** Shows the page of the current history entry (after a load, back or forward). */
    void show() {
        html = fetch(webView.getUrl());
        Matcher title = TITLE.matcher(html);
        WebChromeClient chrome = shadow.getWebChromeClient();
        if (chrome != null) {
            chrome.onProgressChanged(webView, 100);
            chrome.onReceivedTitle(webView, title.find() ? title.group(1) : webView.getUrl());
        }
    }

    /** A tap on the link with the given text: the client may take it, else the page opens here. */
    void follow(String linkText) {
        Matcher a = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(linkText) + "</a>").matcher(html);
        if (!a.find()) {
            throw new AssertionError("no link " + linkText + " on " + webView.getUrl());
        }
        WebViewClient client = shadow.getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(webView, a.group(1))) {
            webView.loadUrl(a.group(1));
            load();
        }
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError("cannot load " + url, e);
        }
    }
}
