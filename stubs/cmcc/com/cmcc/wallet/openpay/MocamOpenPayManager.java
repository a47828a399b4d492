// Stand-in for the CMCC wallet open-pay SDK (not served on Maven Central): answers every payment as cancelled by the user (status -1); only a test may set a paid answer.
package com.cmcc.wallet.openpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MocamOpenPayManager {

    private static final MocamOpenPayManager INSTANCE = new MocamOpenPayManager();

    private static Integer nextStatus;
    private static String nextTransID;
    private static String nextData;

    private MocamOpenPayListener listener;

    public static MocamOpenPayManager getInstance() {
        return INSTANCE;
    }

    /** The listener gets the answer of each later pay call; a new one replaces the old. */
    public void setMocamOpenPayListener(MocamOpenPayListener listener) {
        this.listener = listener;
    }

    /** The answer reaches the listener on the main thread, after this call returns. */
    public void pay(Activity activity, String payInfo, String userId) {
        final int status;
        final String transID;
        final String data;
        synchronized (MocamOpenPayManager.class) {
            status = nextStatus != null ? nextStatus : -1;
            transID = nextStatus != null ? nextTransID : "";
            data = nextStatus != null ? nextData : "";
            nextStatus = null;
            nextTransID = null;
            nextData = null;
        }
        final MocamOpenPayListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() -> target.onMocamPayResponse(status, transID, data));
    }

    /** Tests only: the answer to the next pay call, e.g. status 0 for paid. */
    public static synchronized void setNextResult(int status, String transID, String data) {
        nextStatus = status;
        nextTransID = transID;
        nextData = data;
    }
}
