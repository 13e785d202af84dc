// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served by the registry): a handler that a page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** data is the page's message ("" when it sent none); function answers the page. */
    void handler(String data, CallBackFunction function);
}
