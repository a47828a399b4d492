package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

/**
 * 客户界面的View接口
 */
public interface CustomerView2 extends BaseView {

    /**
     * 显示提示语句
     *
     * @param msg 提示语句
     */
    void showToast(final String msg);

    /**
     * This takes a separate title and message, unlike showMessage, which takes only text.
     */
    void showDialog(String title, String msg);

    void showMessage(String msg);

    /**
     * 显示提示语句
     *
     * @param title 标题
     * @param msg   提示语句
     */
    void showMessageWithTitle(String title, String msg);

    /**
     * 显示顾客电话
     *
     * @param phone 顾客电话
     */
    void showPhone(String phone);

    /**
     * This interface declares only the hide half of the loading indicator.
     */
    void hideLoading();

    /**
     * 显示顾客信息
     *
     * @param customerInfo 获取到的顾客信息
     */
    void showCustomerInfo(CustomerInfo customerInfo);

}
