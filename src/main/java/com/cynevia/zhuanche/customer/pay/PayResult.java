/*
 * Wraps the raw key-value answer of an Alipay payment; parse copies its resultStatus, result and
 * memo into fields for the getters.
 */
package com.cynevia.zhuanche.customer.pay;

import java.util.Map;

/**
 * The answer of an Alipay payment (PayTask.payV2): resultStatus "9000" paid, "8000" being
 * processed, "6001" cancelled by the user, anything else failed.
 */
public class PayResult {

    private final Map<String, String> raw;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> raw) {
        this.raw = raw;
    }

    /** Reads the status, result and memo out of the answer. */
    public void parse() {
        // A null answer leaves all three fields null, as they are before parse runs, so parse must
        // be called before the getters mean anything.
        if (raw == null) {
            return;
        }
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
        memo = raw.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
