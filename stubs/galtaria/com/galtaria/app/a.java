// Stand-in for the com.galtaria pay SDK (obfuscated name a; not served): opens the stand-in payment screen, which answers cancelled by the user.
package com.galtaria.app;

import android.app.Activity;
import android.content.Intent;

public class a {

    static final int REQUEST_CODE = 1000;

    private final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the order: starts the payment screen com.galtaria.e.a for a result, and the activity's
     * onActivityResult gets an Intent whose "pay_result" is "success", "fail" or "cancel".
     */
    public void 在出席解放军和武警部队代表团全体会议时强调(String order) {
        Intent intent = new Intent(activity, com.galtaria.e.a.class);
        intent.putExtra("order", order);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
