/*
 * View contract for screens that display a list of airports and can clear it.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.AirportInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

public interface AirportListView extends BaseView {
  void showAirports(List<AirportInfo> list);

  void clear();
}
