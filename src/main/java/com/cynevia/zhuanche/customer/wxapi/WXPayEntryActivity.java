/*
 * Lets the WeChat SDK parse each incoming intent and call back onResp, records the payment outcome
 * in the shared static App.userToken, and closes itself whether or not the intent was a payment
 * answer.
 */
package com.cynevia.zhuanche.customer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.App;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat comes back here after a payment WeChatPayHelper started. The answer is left in
 * App.userToken ("successed", "cancel" or "failed"), which the paying screen reads in onResume.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery, since this activity can be reused for
        // a later answer.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent returns false when the intent is not an SDK callback; finishing then keeps
        // an empty screen from lingering.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of any other type leave App.userToken as it was but still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                App.userToken = "successed";
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                App.userToken = "cancel";
            } else {
                App.userToken = "failed";
            }
        }
        finish();
    }
}
