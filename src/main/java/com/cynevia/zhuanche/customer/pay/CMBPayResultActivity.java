/*
 * Receives the request that CmbPayHelper serialized with Gson, rebuilds the cmbapi.g object and,
 * when it is not null, hands it to the object returned by cmbapi.b.a(). When a new intent reaches
 * this activity, it returns that intent with result code 100 and finishes.
 */
package com.cynevia.zhuanche.customer.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CMBPayResultActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String request = getIntent().getStringExtra("CMBRequest");
        cmbapi.g cmbRequest = (cmbapi.g) new Gson().fromJson(request, new TypeToken<cmbapi.g>(){}.getType());
        // Gson gives null when the extra is absent, so a missing request passes nothing on, and
        // the activity stays open until a new intent arrives.
        if (cmbRequest != null) {
            cmbapi.b.a().在出席解放军和武警部队代表团全体会议时强调(cmbRequest);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setResult(100, intent);
        finish();
    }
}
