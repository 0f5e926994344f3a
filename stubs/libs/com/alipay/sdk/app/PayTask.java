// Stand-in for the alipay SDK's PayTask (not served; a billing service is not rebuilt).
// Every payment answers unpaid ("6001", cancelled); only a test's own call to setResultForTest changes that.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String sResultStatus = "6001";
    private static String sResult = "unpaid";

    public PayTask(Activity activity) {
    }

    /** For tests only: the status and result text that later payV2 calls answer. */
    public static void setResultForTest(String resultStatus, String result) {
        sResultStatus = resultStatus;
        sResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", sResultStatus);
        map.put("result", sResult);
        map.put("memo", "");
        return map;
    }
}
