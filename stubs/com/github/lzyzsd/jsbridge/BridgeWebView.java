// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served by the registry): a WebView that keeps handlers by
// name, hands each page message to the named handler with a callback that answers the page, and calls the page's
// own handlers (callHandler), keeping the answer's callback until the page replies.
// Transport: the page loads "yy://message/" + the message as URI-encoded JSON; the app calls
// WebViewJavascriptBridge._fromApp(json) in the page. The page side is the script below, put into each page
// when it finishes loading; messages sent before that wait for it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    private static final String MESSAGE_PREFIX = SCHEME + "message/";
    private static final String PAGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0,fallback=null;"
            + "function send(m){var f=document.createElement('iframe');f.style.display='none';"
            + "f.src='" + MESSAGE_PREFIX + "'+encodeURIComponent(JSON.stringify(m));"
            + "document.documentElement.appendChild(f);setTimeout(function(){f.parentNode.removeChild(f);},0);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){fallback=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){m.callbackId='js_'+(++seq);callbacks[m.callbackId]=cb;}send(m);},"
            + "_fromApp:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var reply=function(d){if(m.callbackId)send({responseId:m.callbackId,responseData:d});};"
            + "var h=handlers[m.handlerName]||fallback;if(h)h(m.data,reply);else reply('');}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<String> waiting = new ArrayList<>();
    private boolean pageReady = false;
    private long nextId = 0;

    public BridgeWebView(Context context) {
        super(context);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler handlerName with data; the page's answer goes to responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (responseCallback != null) {
                String id = "app_" + (++nextId);
                callbacks.put(id, responseCallback);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        toPage(message);
    }

    /** A bridge URL that the page loaded: an answer to callHandler, or a call of a registered handler. */
    void receive(String url) {
        if (!url.startsWith(MESSAGE_PREFIX)) {
            return;
        }
        JSONObject message;
        try {
            message = new JSONObject(Uri.decode(url.substring(MESSAGE_PREFIX.length())));
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback = callbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(text(message, "responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction answer = data -> {
            if (callbackId != null) {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data == null ? "" : data);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                toPage(response);
            }
        };
        BridgeHandler handler = handlers.get(message.optString("handlerName"));
        if (handler != null) {
            handler.handler(text(message, "data"), answer);
        } else {
            // The library hands a message whose handler is not registered to its default handler,
            // which answers "DefaultHandler response data"; this stub answers "" instead.
            answer.onCallBack("");
        }
    }

    private static String text(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    private void toPage(JSONObject message) {
        Runnable send = () -> {
            if (pageReady) {
                evaluateJavascript("WebViewJavascriptBridge._fromApp(" + JSONObject.quote(message.toString()) + ")", null);
            } else {
                waiting.add(message.toString());
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            post(send);
        }
    }

    void pageStarted() {
        // The library holds messages only until its first page finishes loading and sends later
        // ones at once; here every page start makes new messages wait for that page to finish.
        pageReady = false;
    }

    void pageFinished() {
        evaluateJavascript(PAGE_SCRIPT, null);
        pageReady = true;
        for (String message : waiting) {
            evaluateJavascript("WebViewJavascriptBridge._fromApp(" + JSONObject.quote(message) + ")", null);
        }
        waiting.clear();
    }
}
