/*
 * Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve: loads a url into
 * AgentWeb's WebView (on the main thread).
 */
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
