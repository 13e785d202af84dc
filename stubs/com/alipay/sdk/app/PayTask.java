// Stand-in for the Alipay SDK (com.alipay.sdk, not served by the registry). A billing service is not rebuilt:
// payV2 makes no payment and answers unpaid (resultStatus "6001", the user left without paying), and
// payInterceptorWithUrl takes no URL. Only a test's own call to setAnswerPaidForTest(true) makes payV2 answer paid
// ("9000"); no code of the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid = false;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once on any thread, while the Alipay SDK's payV2 blocks until the user
        // finishes paying and has to be called off the main thread.
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo == null ? "" : orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "No payment: Alipay is not available in this build.");
        }
        return result;
    }

    /** Never takes the URL, so the web view goes on loading it; the callback is not called. */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
