/*
 * Opens the given payment URL in WebViewActivity under a fixed title. Unlike BankcommPayLauncher,
 * it checks for no installed package first.
 */
package com.cynevia.zhuanche.customer.pay;

import android.content.Context;
import android.content.Intent;

import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;

public class CcbPayLauncher {
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WebTitle", "建行龙支付");
        intent.putExtra("WebUrl", url);
        context.startActivity(intent);
    }
}
