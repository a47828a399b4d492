// Stand-in for the CMCC wallet open-pay SDK (not served on Maven Central): receives a payment's status (0 paid, -1 cancelled), transaction id and data.
package com.cmcc.wallet.openpay;

public interface MocamOpenPayListener {
    void onMocamPayResponse(int status, String transID, String data);
}
