/*
 * Stand-in for AgentWeb (not served by any registry): how links that no web page can show (other
 * apps' schemes) are opened.
 */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        /** Ask the user before handing the link to the app that opens it. */
        ASK
    }
}
