/*
 * Screen contract for billing that a caller drives through progress, error, toast, dialog, empty
 * and content states, plain messages and tips, closing the screen, and a title paired with an
 * order id.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.BaseView;

public interface BillingView extends BaseView {

  void showProgress();

  void hideProgress();

  void showError(String title, String message);

  void showToast(String title, String message);

  void showDialog(String title, String message);

  void showEmpty();

  void showMessage(String message);

  void showTip(String message);

  void finishView();

  void showContent();

  void showInfo(String title, String orderId);
}
