/*
 * Stand-in for AgentWeb (not served by any registry): ties the web page to the page holding it.
 */
package com.just.agentweb;

public interface WebLifeCycle {
    /** Takes the WebView off the screen and releases it. */
    void onDestroy();
}
