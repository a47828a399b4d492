/*
 * Marker view contract that adds nothing to BaseView.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.BaseView;

public interface PlainView extends BaseView {

}
