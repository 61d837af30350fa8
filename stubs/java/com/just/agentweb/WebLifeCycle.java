/*
 * Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve: passes the
 * activity's lifecycle on to AgentWeb's WebView.
 */
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
