package com.dormeza.android.countdown.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map that the Alipay SDK hands back after a payment. 支付宝返回结果
 * <p>
 * resultStatus "9000" means success; memo is the SDK's message for the user.
 */
public class AuthResult {

    private String resultStatus;
    private String memo;

    /**
     * @param rawResult      the SDK's map (keys resultStatus, result, memo); null leaves both fields
     *                       null
     * @param removeBrackets strip the "{...}" some SDK versions put around each value
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            // A null map leaves both fields null.
            return;
        }
        // Only resultStatus and memo are kept; other keys, result among them, are ignored.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            // TextUtils.equals is null-safe, so an entry with a null key is skipped.
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = clean(entry.getValue(), removeBrackets);
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = clean(entry.getValue(), removeBrackets);
            }
        }
    }

    private static String clean(String value, boolean removeBrackets) {
        // Strips only when both braces are present: "{9000}" gives "9000". A null value stays
        // null.
        if (removeBrackets && value != null && value.startsWith("{") && value.endsWith("}")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    /** 结果码, "9000" for a successful payment */
    public String getResultStatus() {
        return resultStatus;
    }

    /** 结果说明 */
    public String getMemo() {
        return memo;
    }
}
