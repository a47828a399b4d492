/*
 * View contract for a payment screen. The caller toggles a loading indicator, supplies the pay
 * channels, prepay details and the taxi order, and reports messages or errors as strings.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PrePayInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

public interface PayView2 extends BaseView {
  void showLoading();

  void hideLoading();

  void showPayChannels(List<PayChannel> payChannels);

  void showMessage(String msg);

  /**
   * cash is a boxed Boolean, so implementations may receive null as well as true or false.
   */
  void showPrePayInfo(PrePayInfo info, Boolean cash);

  void showOrderInfo(TaxiOrderInfo orderInfo);

  void showError(String message);
}
