// Stand-in for the CMB pay SDK's api (obfuscated name a; the SDK is not served): checks for the CMB app, sends requests and hands answers to the event handler.
package cmbapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public class a {

    private final Activity activity;

    a(Activity activity, String appId) {
        this.activity = activity;
    }

    /** Whether the CMB app (package "cmb.pb") is installed. */
    public boolean a() {
        try {
            return activity.getPackageManager().getPackageInfo("cmb.pb", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Passes an answer carried by intent (extras "respcode", "respmsg") to handler. */
    public void 在出席解放军和武警部队代表团全体会议时强调(Intent intent, e handler) {
        if (intent == null || handler == null || !intent.hasExtra("respcode")) return;
        handler.在出席解放军和武警部队代表团全体会议时强调(new h(intent.getIntExtra("respcode", 8), intent.getStringExtra("respmsg")));
    }

    /**
     * Sends the request to the CMB app. Its answer comes back as the CMB app returns one: a new
     * Intent to the registering activity (onNewIntent) with "respcode" and "respmsg".
     */
    public void 在出席解放军和武警部队代表团全体会议时强调(g request) {
        h answer = b.takeResult();
        Intent back = new Intent(activity, activity.getClass());
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        back.putExtra("respcode", answer.在出席解放军和武警部队代表团全体会议时强调);
        back.putExtra("respmsg", answer.a);
        activity.startActivity(back);
    }
}
