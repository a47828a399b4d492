/*
 * Maps the status codes of a mobile wallet payment response to outcomes. Only status 0 reaches the
 * subclass's onSuccess; every other status shows a toast. For -2 and -3 it also reads a url entry
 * from the JSON in data and, when it is not empty, opens it in WebViewActivity. The context is
 * held only through a WeakReference.
 */
package com.cynevia.zhuanche.customer.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cmcc.wallet.openpay.MocamOpenPayListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class CMCCMocamOpenPayListener implements MocamOpenPayListener {

    private WeakReference<Context> contextRef;

    public CMCCMocamOpenPayListener(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void onMocamPayResponse(int status, String transID, String data) {
        switch (status) {
            case 0:
                onSuccess();
                break;
            case -1:
                ToastUtils.show(contextRef.get(), "取消支付");
                break;
            case -2:
            case -3:
                ToastUtils.show(contextRef.get(), "和包未安装或者版本过低，请使用网页支付");
                // data is read as a JSON object of string values. For example, a url entry of "x"
                // opens x, while a missing or empty url stops after the toast.
                HashMap<String, String> returnObject = new Gson().<HashMap<String, String>>fromJson(data, new TypeToken<HashMap<String, String>>(){}.getType());
                String url = returnObject.get("url");
                if (TextUtils.isEmpty(url)) return;
                Intent intent = new Intent(contextRef.get(), WebViewActivity.class);
                intent.putExtra("WebTitle", "和包支付");
                intent.putExtra("WebUrl", url);
                contextRef.get().startActivity(intent);
                break;
            case -9:
                ToastUtils.show(contextRef.get(), "网络错误");
                break;
            default:
                ToastUtils.show(contextRef.get(), "支付失败");
                break;
        }
    }

    public abstract void onSuccess();
}
