// Stand-in for the Alipay SDK (com.alipay.sdk, not served by the registry): the result of a web page payment.
package com.alipay.sdk.util;

public class H5PayResultModel {
    /**
     * Holds only the return URL; the Alipay SDK's model also carries a result code.
     */
    private final String returnUrl;

    public H5PayResultModel(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /** The page to load after the payment, or null. */
    public String getReturnUrl() {
        return returnUrl;
    }
}
