// Stand-in for Alipay's PayTask (payment service, not rebuilt): always answers not paid (6001).
// Only a test's own call to setTestResultStatus may make it answer otherwise (e.g. "9000", paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payV2 calls answer; null restores "6001". */
    public static void setTestResultStatus(String status) {
        testResultStatus = status;
    }

    /**
     * orderInfo and showLoading are ignored here, while the Alipay SDK sends the order and may
     * show a loading view.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus == null ? "6001" : testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "支付成功" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
