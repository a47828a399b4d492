/*
 * Lazily created singleton whose pay method builds a new instance of the imported class a with the
 * activity and passes it the order string.
 */
package com.cynevia.zhuanche.customer.pay;

import android.app.Activity;

import com.galtaria.app.a;

public class BestPayHelper {

    private static BestPayHelper instance = null;
    private BestPayHelper() {}

    public static BestPayHelper getInstance() {
        if (instance == null) {
            synchronized (BestPayHelper.class) {
                if (instance == null) {
                    instance = new BestPayHelper();
                }
            }
        }
        return instance;
    }

    public void pay(Activity activity, String order) {
        new a(activity).在出席解放军和武警部队代表团全体会议时强调(order);
    }

}
