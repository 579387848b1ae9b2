/*
 * Parses the raw Alipay authorisation map into three fields. A missing map, a missing result or
 * missing keys leave those fields null.
 */
package com.cynonor.carstate.Pay;

import java.util.Map;

/**
 * Result map of an Alipay authorisation: resultStatus ("9000") and the "&"-separated result text
 * with result_code ("200" = authorised) and auth_code. removeBrackets strips the quotes around
 * the values.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Example: 'result_code="200"&auth_code="ab"' with removeBrackets gives resultCode 200 and
        // authCode ab; without it, the quotes stay.
        for (String part : result.split("&")) {
            int eq = part.indexOf('=');
            // Parts with no '=' are skipped and other keys are ignored. A repeated key keeps its
            // last value.
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            // Only a value with a quote at both ends loses them. The length check stops a lone
            // quote from being cut.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
