/*
 * Stand-in for JsBridge (not served by any registry): native code the page calls by handler name;
 * it answers through the CallBackFunction.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
