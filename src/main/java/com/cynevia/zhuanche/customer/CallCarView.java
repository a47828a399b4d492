/*
 * Callbacks through which the presenter pushes the results of its requests to the call-car screen:
 * lists of airports, car types, coupons and wallet accounts, one estimate, and the created or
 * detailed order. Car types, the estimate and order creation also have failure callbacks.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.AirportInfo;
import com.cynevia.zhuanche.customer.bean.ConfigInfo;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

/**
 * View of the call-car screens, as CallCarPresenter drives it. List arguments are null when there
 * is nothing to show.
 */
public interface CallCarView extends BaseView {

    void showAirportList(List<AirportInfo> airports);

    void showBigOrderConfig(ConfigInfo configInfo);

    void showCarTypes(List<TaxiCarType> carTypes);

    /**
     * needRetry is true for transport failures (code null), false when the server answered code.
     */
    void showCarTypesError(String code, boolean needRetry);

    /**
     * Delivers a successful estimate; a failed one goes to setExpectCostLoading instead.
     */
    void showExpectCost(TaxiExpectCostInfo costInfo);

    /**
     * The estimate failed; needRetry as in showCarTypesError.
     */
    void setExpectCostLoading(boolean needRetry);

    void showCoupons(List<CouponInfo> coupons);

    void showWalletAccounts(List<WalletAccount> walletAccounts);

    void showAipaySignStatus(boolean signed);

    void showOrderCreated(TaxiOrderInfo orderInfo);

    /**
     * "" for any failure, then the code itself for err04206, err04210 and err04232.
     */
    void showCreateOrderError(String code);

    void showOrderDetail(TaxiOrderInfo orderInfo);
}
