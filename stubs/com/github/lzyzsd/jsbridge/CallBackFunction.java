// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served by the registry): carries an answer across the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
