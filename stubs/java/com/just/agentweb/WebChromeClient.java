/*
 * Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve: the chrome
 * client the app subclasses (e.g. for onReceivedTitle). It is the platform's WebChromeClient, and
 * also moves AgentWeb's top progress bar, when one is shown, with the page's load progress.
 */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
