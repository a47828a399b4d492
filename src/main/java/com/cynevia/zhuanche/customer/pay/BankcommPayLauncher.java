/*
 * Opens a payment URL in the app's WebViewActivity under a fixed title, but only when AppUtils
 * reports the required package as installed; otherwise it shows a toast and opens nothing.
 */
package com.cynevia.zhuanche.customer.pay;

import android.content.Context;
import android.content.Intent;

import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

public class BankcommPayLauncher {

    public static void launch(Context context, String url) {
        boolean installed = AppUtils.isPackageInstalled(context);
        if (!installed) {
            ToastUtils.show(context, "请安装交通银行APP");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WebTitle", "交行惠智付");
        intent.putExtra("WebUrl", url);
        context.startActivity(intent);
    }
}
