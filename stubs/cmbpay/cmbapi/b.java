// Stand-in for the CMB pay SDK's api factory (obfuscated name b; the SDK is not served): registers and keeps the one api, and holds a test's next answer.
package cmbapi;

import android.app.Activity;

public class b {

    private static a api;
    private static h nextResult;

    /** Registers the app: creates the api for the activity, which also receives the answers. */
    public static a 在出席解放军和武警部队代表团全体会议时强调(Activity activity, String appId) {
        api = new a(activity, appId);
        return api;
    }

    /** The registered api, or null. */
    public static a a() {
        return api;
    }

    /** Drops the registered api. */
    public static void 在出席解放军和武警部队代表团全体会议时强调() {
        api = null;
    }

    /** Tests only: the answer to the next payment request, e.g. code 0 for paid. */
    public static synchronized void setNextResult(int respCode, String respMsg) {
        nextResult = new h(respCode, respMsg);
    }

    /** The test's answer once, else the user cancelled (code 8). */
    static synchronized h takeResult() {
        h result = nextResult != null ? nextResult : new h(8, "用户取消");
        nextResult = null;
        return result;
    }
}
