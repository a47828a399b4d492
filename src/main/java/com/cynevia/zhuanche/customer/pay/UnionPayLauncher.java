/*
 * Hands the order string to UPPayAssistEx.startPay, with null second and third arguments and a
 * fixed "00" last argument.
 */
package com.cynevia.zhuanche.customer.pay;

import android.content.Context;

import com.unionpay.UPPayAssistEx;

public class UnionPayLauncher {

    public static void launch(Context context, String order) {
        UPPayAssistEx.startPay(context, null, null, order, "00");
    }
}
