/*
 * Callbacks the UI implements for the common address screen: loading and refresh indicators, a
 * list of addresses or an empty state, and notice that an address was added.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

public interface CommonAddressView extends BaseView {
 void hideLoading();
 void showLoading();
 void showCommonAddresses(List<CommonAddressInfo> addresses);
 void showEmpty();
 void setRefreshing(boolean refreshing);
 void onAddressAdded();
}
