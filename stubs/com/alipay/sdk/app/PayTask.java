package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment call. No payment can be made from this host (no Alipay app, no
 * reachable gateway), so every payment answers unpaid: resultStatus "6001", the user cancelled.
 * Only a test may set the answer to the next call, through answerNextWith.
 * The answer map has the keys resultStatus, result and memo.
 */
public class PayTask {
    private static Map<String, String> sNextAnswer;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * For tests only: the next payV2 call, and only that one, returns this answer.
     */
    public static synchronized void answerNextWith(Map<String, String> answer) {
        sNextAnswer = answer;
    }

    private static synchronized Map<String, String> takeNextAnswer() {
        Map<String, String> answer = sNextAnswer;
        sNextAnswer = null;
        return answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = takeNextAnswer();
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled: no payment can be made on this host");
        return result;
    }
}
