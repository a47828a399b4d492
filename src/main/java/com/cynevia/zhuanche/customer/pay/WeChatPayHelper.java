/*
 * Starts a WeChat payment from server-supplied prepay data. pay creates an IWXAPI, registers it
 * and keeps it in a static field, stops with a toast if WeChat is not installed, then copies the
 * prepay map into a PayReq and sends it. release later unregisters and detaches that same instance
 * and clears the field.
 */
package com.cynevia.zhuanche.customer.pay;

import android.content.Context;

import com.cynevia.zhuanche.customer.bean.PrePayInfo;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WeChatPayHelper {
    /**
     * Shared by pay and release. Each pay call replaces it without detaching the previous
     * instance, so release only tears down the one from the latest pay.
     */
    private static IWXAPI wxApi;

    public static void pay(Context context, PrePayInfo info){
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // On this early return the instance is already registered and stays in wxApi, so release
        // still has something to clean up.
        if(!wxApi.isWXAppInstalled()){
            ToastUtils.showToast(context, "请安装微信APP");
            return;
        }
        PayReq payRequest = new PayReq();
        // Fails with ClassCastException unless getPayInfo() returns a Map and each value is
        // a String. Map keys are case-sensitive and must match exactly as spelled.
        Map<?, ?> params = (Map<?, ?>) info.getPayInfo();
        payRequest.appId = (String) params.get("appId");
        payRequest.partnerId = (String) params.get("partnerid");
        payRequest.prepayId = (String) params.get("prepayId");
        payRequest.packageValue = (String) params.get("packAge");
        payRequest.nonceStr = (String) params.get("nonceStr");
        payRequest.timeStamp = (String) params.get("timeStamp");
        payRequest.sign = (String) params.get("paySign");
        wxApi.sendReq(payRequest);
    }

    public static void release() {
        if(wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }
}
