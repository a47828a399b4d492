/*
 * Callbacks for the customer info screen: show the loaded CustomerInfo, switch tab, toggle
 * loading, show a message and ask for a data refresh.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

public interface CustomerInfoView extends BaseView {
 void showCustomerInfo(CustomerInfo customerInfo);
 void setTabPosition(int position);
 void setLoadingVisible(boolean visible);
 void showMessage(String message);
 void refreshData();
}
