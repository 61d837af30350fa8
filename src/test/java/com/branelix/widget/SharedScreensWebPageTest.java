package com.branelix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.branelix.driver.AppHost;
import com.branelix.main.view.LoginActivity;
import com.branelix.widget.web.SimpleWebActivity;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J29: the login screen's agreement and policy links open the web page, which loads the link,
 * shows the page's title in its title bar and goes back through the pages it has shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensWebPageTest {

    private AppHost host;
    private MockWebServer docs;

    @Before
    public void setUp() throws IOException {
        // the documents' site, reached as every plain-HTTP host is here: through the JVM's proxy
        docs = new MockWebServer();
        docs.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // a proxy request names the whole url
                String path = request.getRequestLine().split(" ")[1].replace("http://docs.example", "");
                if ("/index-1.html".equals(path)) {
                    return page("用户服务协议", "<a href=\"http://docs.example/index-2.html\">第二章 账户</a>");
                }
                if ("/index-2.html".equals(path)) {
                    return page("第二章 账户", "<p>账户的注册与使用</p>");
                }
                if ("/policy.html".equals(path)) {
                    return page("隐私政策", "<p>我们收集的信息</p>");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        docs.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(docs.getPort()));
        host = new AppHost();
    }

    @After
    public void tearDown() throws IOException {
        host.close();
        docs.shutdown();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static MockResponse page(String title, String body) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + title + "</title></head><body>" + body + "</body></html>");
    }

    @Test
    public void agreementLinks_openThePage_titleFromIt_backThroughItsHistory() {
        Activity login = host.launch();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        TextView content = agreement((LoginActivity) login);

        link(content, "《用户协议》").onClick(content);
        SimpleWebActivity web = (SimpleWebActivity) host.settle();
        WebView webView = SharedJobsSupport.find(web.getWindow().getDecorView(), WebView.class);
        assertNotNull(webView);
        assertEquals("http://docs.example/index-1.html", shadowOf(webView).getLastLoadedUrl());
        WebEngine engine = new WebEngine(webView);
        engine.load();
        assertEquals("用户服务协议", title(web));

        engine.follow("第二章 账户");
        assertEquals("http://docs.example/index-2.html", webView.getUrl());
        assertEquals("第二章 账户", title(web));

        // the title bar's back arrow goes one page back, the page stays open
        web.findViewById(R.id.ivBack).performClick();
        engine.show();
        assertEquals("http://docs.example/index-1.html", webView.getUrl());
        assertEquals("用户服务协议", title(web));
        assertTrue(host.settle() == web);

        // the back key on the first page leaves it: the agreement is still asked on the login screen
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(host.settle() == login);
        content = agreement((LoginActivity) login);

        link(content, "《隐私政策》").onClick(content);
        web = (SimpleWebActivity) host.settle();
        webView = SharedJobsSupport.find(web.getWindow().getDecorView(), WebView.class);
        assertEquals("http://docs.example/policy.html", shadowOf(webView).getLastLoadedUrl());
        new WebEngine(webView).load();
        assertEquals("隐私政策", title(web));
    }

    /** The agreement dialog on the login screen, its text with the two links. */
    private static TextView agreement(LoginActivity login) {
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("AskDialog");
        assertNotNull("agreement dialog", dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog.requireView().findViewById(R.id.tvContent);
    }

    /** The link over the given words of a text. */
    private static ClickableSpan link(TextView text, String words) {
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(words)) {
                return span;
            }
        }
        throw new AssertionError("no link " + words + " in " + spanned);
    }

    private static String title(SimpleWebActivity web) {
        return ((TextView) web.findViewById(R.id.tvTitle)).getText().toString();
    }
}
