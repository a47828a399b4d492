/*
 * Setup hooks; BaseFragment calls initPresenter before initData.
 */
package com.cynevia.zhuanche.customer.ui.base;

import android.os.Bundle;

public interface BaseView2 {
    void initPresenter();

    void initData(Bundle savedInstanceState);
}
