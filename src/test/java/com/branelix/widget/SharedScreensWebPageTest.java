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
import com.branelix.server.StandInServer;
import com.branelix.widget.web.SimpleWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J29: the login screen's agreement and policy links open the web page, which loads the link from
 * the platform's side (the server stand-in's copies) and shows the page's title in its title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensWebPageTest {

    private AppHost host;

    @Before
    public void setUp() {
        StandInServer.start();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
        StandInServer.stop();
    }

    @Test
    public void agreementLinks_openThePage_titleFromIt() {
        Activity login = host.launch();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        TextView content = agreement((LoginActivity) login);

        // The link's span is clicked directly, as a tap on its words would do.
        link(content, "《用户协议》").onClick(content);
        SimpleWebActivity web = (SimpleWebActivity) host.settle();
        WebView webView = AppHost.find(web.getWindow().getDecorView(), WebView.class);
        assertNotNull(webView);
        // The web view only records the url here. WebEngine fetches that url and reports its
        // title, which the title bar then shows.
        assertEquals("http://docs.example/index-1.html", shadowOf(webView).getLastLoadedUrl());
        new WebEngine(webView).load();
        assertEquals("用户协议", title(web));

        // the back key on the page leaves it: the agreement is still asked on the login screen
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Identity, not equality: the same login instance must come back after the back press.
        assertTrue(host.settle() == login);
        // agreement checks again that the dialog is still showing on the login screen.
        content = agreement((LoginActivity) login);

        link(content, "《隐私政策》").onClick(content);
        web = (SimpleWebActivity) host.settle();
        webView = AppHost.find(web.getWindow().getDecorView(), WebView.class);
        assertEquals("http://docs.example/policy.html", shadowOf(webView).getLastLoadedUrl());
        new WebEngine(webView).load();
        assertEquals("隐私政策", title(web));
    }

    /** The agreement dialog on the login screen, its text with the two links. */
    private static TextView agreement(LoginActivity login) {
        // Looked up by the tag AskDialog, under which the login screen shows it.
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("AskDialog");
        assertNotNull("agreement dialog", dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog.requireView().findViewById(R.id.tvContent);
    }

    /** The link over the given words of a text. */
    private static ClickableSpan link(TextView text, String words) {
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Matches the exact words under the span, with the 《》 marks included.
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
