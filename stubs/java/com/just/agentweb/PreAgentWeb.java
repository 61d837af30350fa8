/*
 * Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve: the built
 * AgentWeb before use; ready() places its WebView in the parent (once), get() returns it.
 */
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb agentWeb;
    private boolean isReady;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!isReady) {
            agentWeb.ready();
            isReady = true;
        }
        return this;
    }

    public AgentWeb get() {
        ready();
        return agentWeb;
    }
}
