/*
 * Stand-in for JsBridge (not served by any registry): a WebView whose page and native code call
 * each other's handlers by name. The page side is window.WebViewJavascriptBridge
 * (registerHandler, callHandler), installed by BRIDGE_JS when a page has loaded. Page to native:
 * a hidden frame navigates to MESSAGE_URL + the JSON message, which BridgeWebViewClient takes
 * out; native to page: evaluateJavascript. A message is {handlerName, data, callbackId} or the
 * answer {responseId, responseData}.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs handlers by name in both directions between the page and native code. In this stub the page
 * object comes from BRIDGE_JS and offers only registerHandler and callHandler, unlike JsBridge's
 * own script, which also has init and send, so a page that calls either of those gets a script
 * error here.
 */
public class BridgeWebView extends WebView {

    static final String MESSAGE_URL = "jsbridge://message/";

    private static final String BRIDGE_JS = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var handlers = {}, callbacks = {}, seq = 0;"
            + "function send(message) {"
            + "  var frame = document.createElement('iframe');"
            + "  frame.style.display = 'none';"
            + "  frame.src = '" + MESSAGE_URL + "' + encodeURIComponent(JSON.stringify(message));"
            + "  document.documentElement.appendChild(frame);"
            + "  setTimeout(function() { frame.parentNode.removeChild(frame); }, 0);"
            + "}"
            + "window.WebViewJavascriptBridge = {"
            + "  registerHandler: function(name, handler) { handlers[name] = handler; },"
            + "  callHandler: function(name, data, callback) {"
            + "    var message = {handlerName: name, data: data};"
            + "    if (callback) { message.callbackId = 'js_' + (++seq); callbacks[message.callbackId] = callback; }"
            + "    send(message);"
            + "  },"
            + "  _handleMessageFromNative: function(json) {"
            + "    var message = JSON.parse(json);"
            + "    if (message.responseId) {"
            + "      var callback = callbacks[message.responseId];"
            + "      delete callbacks[message.responseId];"
            + "      if (callback) { callback(message.responseData); }"
            + "      return;"
            + "    }"
            + "    var handler = handlers[message.handlerName];"
            + "    if (handler) {"
            + "      handler(message.data, function(responseData) {"
            + "        if (message.callbackId) { send({responseId: message.callbackId, responseData: responseData}); }"
            + "      });"
            + "    }"
            + "  }"
            + "};"
            + "var event = document.createEvent('Events');"
            + "event.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(event);"
            + "})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    // Messages to the page wait here until the first page has the bridge installed.
    private List<JSONObject> mStartupMessages = new ArrayList<>();
    private long mCallbackSeq;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** The page's callHandler(name, ...) runs handler. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    /** Runs the page's handler registered as handlerName; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "native_" + (++mCallbackSeq);
                mCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        queueMessage(message);
    }

    void onPageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> messages = mStartupMessages;
        mStartupMessages = null;
        if (messages != null) {
            for (JSONObject message : messages) {
                dispatchMessage(message);
            }
        }
    }

    void handleMessageUrl(String url) {
        JSONObject message;
        try {
            message = new JSONObject(Uri.decode(url.substring(MESSAGE_URL.length())));
        } catch (JSONException e) {
            return;
        }
        if (message.has("responseId")) {
            CallBackFunction callBack = mCallbacks.remove(message.optString("responseId"));
            if (callBack != null) {
                callBack.onCallBack(stringOrNull(message, "responseData"));
            }
            return;
        }
        // In this stub a message without a handler name looks up the empty name and is dropped,
        // whereas JsBridge hands such a message to the view's default handler.
        BridgeHandler handler = mHandlers.get(message.optString("handlerName"));
        if (handler == null) {
            return;
        }
        String callbackId = stringOrNull(message, "callbackId");
        handler.handler(stringOrNull(message, "data"), data -> {
            if (callbackId != null) {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                queueMessage(response);
            }
        });
    }

    private void queueMessage(JSONObject message) {
        if (mStartupMessages != null) {
            mStartupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");", null);
    }

    private static String stringOrNull(JSONObject object, String name) {
        return object.isNull(name) ? null : object.optString(name);
    }
}
