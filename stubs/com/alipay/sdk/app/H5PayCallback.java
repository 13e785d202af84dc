// Stand-in for the Alipay SDK (com.alipay.sdk, not served by the registry): answers a web page payment.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
