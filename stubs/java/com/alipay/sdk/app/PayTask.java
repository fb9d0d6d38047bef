// Stand-in for the Alipay payment SDK: paying needs the Alipay app or its cashier service, which
// this device does not have, so every payment comes back unpaid (status 6001, the user cancelled).
// A billing stand-in answers unpaid; only a test may, through answerForTests, set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** One payment request for an order string signed by the app's server. */
public class PayTask {
    /** resultStatus of a payment the user cancelled */
    public static final String STATUS_CANCELLED = "6001";

    private static volatile Map<String, String> testAnswer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays orderInfo. Answer map: resultStatus, result, memo. Without a test answer it is always
     * {resultStatus=6001, memo=用户中途取消, result=""}.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // orderInfo and showPayLoading are ignored, and no payment service is contacted, unlike
        // the real PayTask, which pays the given order and may show a loading view.
        Map<String, String> preset = testAnswer;
        if (preset != null) {
            return new HashMap<>(preset);
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", STATUS_CANCELLED);
        answer.put("result", "");
        answer.put("memo", "用户中途取消");
        return answer;
    }

    public String getVersion() {
        // A fixed text, where the real PayTask reports its SDK version.
        return "stand-in";
    }

    /** for tests only: the answer every later payV2 returns (null = back to unpaid) */
    public static void answerForTests(Map<String, String> answer) {
        testAnswer = answer == null ? null : new HashMap<>(answer);
    }
}
