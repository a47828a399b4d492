/*
 * View callback with a single hook, invoked when an emergency help submission completes.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.BaseView;

/**
 * View of the emergency help screen, as EmergencyHelpPresenter drives it.
 */
public interface EmergencyHelpView extends BaseView {

    void onEmergencyHelpSubmitted();
}
