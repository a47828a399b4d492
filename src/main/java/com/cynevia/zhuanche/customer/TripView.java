/*
 * A presenter contract typed to EmergencyHelpView that adds no methods of its own.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface TripView extends MvpPresenter<EmergencyHelpView> {

}
