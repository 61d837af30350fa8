/*
 * Opens a URL in an AgentWeb view inside this activity and shows the page title in the title bar.
 * launch puts the URL into the Intent extras, getExtraData reads it back, initView builds the
 * AgentWeb in flContainer, and initData loads the URL, so initView must run before initData. Back
 * presses and key events go to the web page first, and pause, resume and destroy are forwarded to
 * AgentWeb's lifecycle.
 */
package com.branelix.widget.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.branelix.base.base.BaseActivity;
import com.branelix.widget.databinding.ActivityWebBinding;

public class SimpleWebActivity extends BaseActivity<ActivityWebBinding> {

/**
 * Built in initView and used by every later lifecycle and key callback.
 */
private AgentWeb agentWeb;
    private String url;
    private static final String KEY_URL = "url";

    public static void launch(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getExtraData(Bundle extras) {
        // BaseActivity passes the Intent extras here, so the url given to launch is read.
        if (extras != null) {
            url = extras.getString(KEY_URL);
        }
    }

    @Override
    protected void initData() {
        // Loads the URL read from the extras into the AgentWeb that initView has already built.
        agentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    protected void initView() {
        // AgentWeb fills flContainer at full size and uses its default progress indicator.
        // ready().get() returns the built instance.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mBinding.flContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Each title the page reports replaces the title bar text.
                        mBinding.titleBar.setTitleText(title);
                    }
                })
                .createAgentWeb()
                .ready().get();
    }
    @Override
    public void onBackPressed() {
        // back returns false when the web view has no earlier page, and only then does the
        // activity handle back itself.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb may consume the key, for example back for the page history. Returning true
        // stops any further handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the base onPause runs, and resumed before the base
        // onResume runs.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Mirrors onPause: the web view resumes first, then the activity.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


}
