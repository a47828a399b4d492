/*
 * Implements the ride-hailing screen's presenter: each public method issues one customer-API
 * request and pushes the outcome into the attached CallCarView. Every method follows the same
 * sequence: build a QueryCallback, register it with addRequest, then attach an anonymous
 * RetrofitCallback. Most methods unregister the request with removeRequest once the result
 * arrives. The view field can be null when callbacks fire, so most handlers test it before
 * touching it. Error overrides usually let the base RetrofitCallback handle the response first,
 * then give the view a null or empty value so it can reset its own state.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.CallCarView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.ItemListView;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.bean.AipaySignDetial;
import com.cynevia.zhuanche.customer.bean.AirportInfo;
import com.cynevia.zhuanche.customer.bean.ConfigInfo;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.ui.travel.TravelListActivity;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * usage: 叫车presenter
 */
public class CallCarPresenter extends BasePresenter<CallCarView> implements ItemListView{

    public CallCarPresenter(Context context) {
        super(context);
    }

    /**
     * Requests the airports for cityCode using the session token stored for the presenter's
     * context. The view always receives either a non-empty list or null, so it only needs to
     * handle one "nothing to show" case.
     */
    public void loadAirportList(String cityCode) {
        QueryCallback<QueryResult<List<AirportInfo>>> request = DataServiceAccess.getCustomerApi().listAirports(
                SessionUtils.getSessionToken(context), cityCode);
        addRequest(request);
        // The false flag is the same parameter that loadTaxiCarTypes fills from its showLoading
        // argument, so this lookup runs without the loading indicator.
        request.onResult(new RetrofitCallback<QueryResult<List<AirportInfo>>>(view, false) {

            @Override
            public void onServerError(ApiResponse<?> response) {
                // The view check comes before super, so the base error handling is also skipped
                // when the view is already gone.
                if(null == view)
                    return;
                super.onServerError(response);
                view.showAirportList(null);
            }

            @Override
            public void onResult(QueryResult<List<AirportInfo>> airportResult) {
                if(null == view)
                    return;
                List<AirportInfo> airportInfos = airportResult.getResult();
                // A successful reply with an empty or null list is mapped to null, the same value
                // the error paths send.
                if(airportResult.isSuccess() && null != airportInfos && airportInfos.size() > 0) {
                    view.showAirportList(airportInfos);
                } else {
                    view.showAirportList(null);
                }
            }

            @Override
            public void onClientError(ApiResponse<?> response) {
                if(null == view)
                    return;
                super.onClientError(response);
                view.showAirportList(null);
            }

            @Override
            public void onNetworkError(IOException e) {
                if(null == view)
                    return;
                super.onNetworkError(e);
                view.showAirportList(null);
            }

            @Override
            public void onRequestEnd() {
                // Here the request is unregistered in onRequestEnd rather than in onResult.
                super.onRequestEnd();
                removeRequest(request);
            }
        });
    }

    /**
     * 加载大单配置信息
     */
    public void loadBigOrderConfig() {
        // Fetches a single ConfigInfo entry, selected by the fixed config code "BIG_ORDER".
        QueryCallback<QueryResult<ConfigInfo>> request = DataServiceAccess.getCustomerApi().getConfigByCode(
                SessionUtils.getSessionToken(context), "BIG_ORDER");
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<ConfigInfo>>(view, false) {
            @Override
            public void onResult(QueryResult<ConfigInfo> result) {
                removeRequest(request);
                // Only a successful result reaches the view; a failed reply produces no view call
                // from this override.
                if (result.isSuccess() && null != view) {
                    view.showBigOrderConfig(result.getResult());
                }
            }
        });
    }

    /**
     * Loads vehicle types for the city, filtered by business and service type, and passes
     * showLoading through to the callback. The server groups vehicle types under business-type
     * entries, and the view receives them as one flat list.
     */
    public void loadTaxiCarTypes(final String cityCode, String orderBusinessTypes, String serviceType, final boolean showLoading) {
        QueryCallback<QueryResult<List<TaxiCarType>>> request = DataServiceAccess.getCustomerApi().listVehicleTypes
                (cityCode, orderBusinessTypes, serviceType);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<TaxiCarType>>>(view, showLoading) {
            @Override
            public void onServerError(ApiResponse<?> response) {
                if(null == view)
                    return;
                super.onServerError(response);
                // The true flag marks a transport or HTTP failure that carries no business code.
                // Compare the false flag used when the server answers with an exception code.
                view.showCarTypesError(null, true);
            }

            @Override
            public void onResult(QueryResult<List<TaxiCarType>> queryResult) {
                removeRequest(request);
                if(null == view)
                    return;
                List<TaxiCarType> orderTypes = queryResult.getResult();
                if (queryResult.isSuccess() && null != orderTypes && orderTypes.size() > 0) {
                    // Flattens the groups and copies each parent's business type onto its
                    // children. For example, two business entries with two vehicle types each
                    // become four TaxiCarType items, each tagged with its parent's
                    // orderBusinessType.
                    List<TaxiCarType> flattenTypes = new ArrayList<>();
                    for (TaxiCarType orderBusinessType : orderTypes) {
                        for (TaxiCarType carType : orderBusinessType.getVehicleTypes()) {
                            carType.setOrderBusinessType(orderBusinessType.getOrderBusinessType());
                            flattenTypes.add(carType);
                        }
                    }
                    view.showCarTypes(flattenTypes);
                } else {
                    // Reached on a business failure or an empty list. The server's exception code,
                    // which may be null, is passed with false.
                    view.showCarTypesError(queryResult.getExceptionCode(), false);
                }
            }

            @Override
            public void onClientError(ApiResponse<?> response) {
                if(null == view)
                    return;
                super.onClientError(response);
                view.showCarTypesError(null, true);
            }

            @Override
            public void onNetworkError(IOException e) {
                if(null == view)
                    return;
                super.onNetworkError(e);
                view.showCarTypesError(null, true);
            }
        });
    }

    public void loadExpectCost(String cityCode, String startLat, String startLng,
                               int orderBusinessId, int orderBusinessTypeId, String endLat, String endLng,int isTrip,
                               int orderWalletBalanceDeduct, String customerWalletId, String sessionToken,
                               String callCarTime, String userPhone) {
        // The token read from the presenter's context goes first, and the caller-supplied
        // sessionToken is sent as a separate later argument. Both are forwarded unchanged.
        QueryCallback<QueryResult<TaxiExpectCostInfo>> request = DataServiceAccess.getCustomerApi()
                .estimateCost(
                        SessionUtils.getSessionToken(context), cityCode, startLat, startLng,
                        orderBusinessId, orderBusinessTypeId, endLat, endLng, isTrip, orderWalletBalanceDeduct,
                        customerWalletId, sessionToken, callCarTime, userPhone);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<TaxiExpectCostInfo>>(view, false) {
            @Override
            public void onServerError(ApiResponse<?> response) {
                if(null == view)
                    return;
                super.onServerError(response);
                // Transport-level failures call setExpectCostLoading(true), while an unsuccessful
                // or empty server reply below calls it with false, so the view can tell the two
                // cases apart.
                view.setExpectCostLoading(true);
            }

            @Override
            public void onResult(QueryResult<TaxiExpectCostInfo> result) {
                removeRequest(request);
                if(null == view)
                    return;
                if (result.isSuccess() && null != result.getResult()) {
                    // Only a successful reply with a non-null TaxiExpectCostInfo is shown.
                    view.showExpectCost(result.getResult());
                } else {
                    view.setExpectCostLoading(false);
                }
            }

            @Override
            public void onClientError(ApiResponse<?> response) {
                if(null == view)
                    return;
                super.onClientError(response);
                view.setExpectCostLoading(true);
            }

            @Override
            public void onNetworkError(IOException e) {
                if(null == view)
                    return;
                super.onNetworkError(e);
                view.setExpectCostLoading(true);
            }
        });
    }

    public void loadCoupons(float cost, String vehicleTypeId, String orderBusinessType, String serviceType,
                            String startLat, String startLng) {
        // Asks for the coupons usable on an order of the given cost, vehicle type, business type,
        // service type and start point, on behalf of the session user.
        QueryCallback<QueryResult<List<CouponInfo>>> request = DataServiceAccess.getCustomerApi().listUsableCouponsForOrder(
                    SessionUtils.getSessionToken(context), SessionUtils.getSessionUserId(context), cost, vehicleTypeId,
                    orderBusinessType, serviceType, startLat, startLng);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<CouponInfo>>>(view, false) {
            @Override
            public void onServerError(ApiResponse<?> response) {
                if(null == view)
                    return;
                super.onServerError(response);
                view.showCoupons(null);
            }

            @Override
            public void onResult(QueryResult<List<CouponInfo>> result) {
                removeRequest(request);
                if(null == view)
                    return;
                if (result.isSuccess()) {
                    List<CouponInfo> results = result.getResult();
                    // A successful reply with no coupons becomes null, matching the failure paths,
                    // so the view treats "none usable" and "failed" the same way.
                    if (null != results && results.size() > 0)
                        view.showCoupons(results);
                    else
                        view.showCoupons(null);
                } else {
                    view.showCoupons(null);
                }
            }

            @Override
            public void onNetworkError(IOException e) {
                if(null == view)
                    return;
                super.onNetworkError(e);
                view.showCoupons(null);
            }
        });
    }

    public void loadWalletAccounts(Context context, Boolean showLoading) {
        // The token and user id are read from the presenter's own context field. A successful
        // reply's list goes to the view as returned, even if it is null or empty; a failure sends
        // null.
        QueryCallback<QueryResult<List<WalletAccount>>> request = DataServiceAccess.getCustomerApi().listWallets(
                SessionUtils.getSessionToken(this.context), SessionUtils.getSessionUserId(this.context));
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<WalletAccount>>>(view, showLoading) {
            @Override
            public void onResult(QueryResult<List<WalletAccount>> response) {
                if(null == view)
                    return;
                if (response.isSuccess()) {
                    view.showWalletAccounts(response.getResult());
                } else {
                    view.showWalletAccounts(null);
                }
            }
        });
    }

    public void loadAipaySignStatus(Context context) {
        QueryCallback<QueryResult<AipaySignDetial>> request = DataServiceAccess.getCustomerApi().getAlipaySignDetail
                (SessionUtils.getSessionToken(this.context), SessionUtils.getSessionUserId(this.context));
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<AipaySignDetial>>(view, false) {

            @Override
            public void onResult(QueryResult<AipaySignDetial> response) {
                if(null == view)
                    return;
                // Only the success flag reaches the view; the returned sign detail itself is not
                // used.
                view.showAipaySignStatus(response.isSuccess());
            }
        });
    }

    /**
     * Submits a new order built from the fields of order plus the map string, using the caller's
     * sessionToken rather than the stored one.
     */
    public void createOrder(String sessionToken, TaxiOrderInfo order, String map) {
        // A null order returns before any request is created or registered.
        if(null == order)
            return;
        QueryCallback<QueryResult<TaxiOrderInfo>> request = DataServiceAccess.getCustomerApi().saveOrder(sessionToken,
                order.getCustomerId(), order.getCustomerWalletId(), order.getPassengerName(), order.getPassengerPhone(),
                order.getPassengerGender(), order.getOrderMessage(), order.getFlightNumber(),
                order.getCustomerCreateOrderAddressLongitude(), order.getCustomerCreateOrderAddressLatitude(),
                order.getCustomerCreateOrderAddress(), order.getCustomerCreateOrderAddressDetail(),
                order.getDeviceChannelType(), order.getDeviceChannelVersion(), order.getCustomerCouponId(),
                order.getUseVehicleTime(), map, order.getOrderWalletBalanceDeduction(),
                order.getOrderCreateEntrance());

        addRequest(request);
        // True here, unlike the lookups above, so order submission runs with the loading flag the
        // base callback receives.
        request.onResult(new RetrofitCallback<QueryResult<TaxiOrderInfo>>(view, true) {
            @Override
            public void onServerError(ApiResponse<?> response) {
                super.onServerError(response);
                if(null != view)
                view.showCreateOrderError("");
            }

            @Override
            public void onResult(QueryResult<TaxiOrderInfo> result) {
                if(null == view)
                    return;
                if (result.isSuccess()) {
                    // Writes the server-assigned order id into the caller's own TaxiOrderInfo
                    // instance, then hands that same instance to the view.
                    order.setOrderId(result.getResult().getOrderId());
                    view.showOrderCreated(order);
                } else {
                    // Every failure first sends an empty error to the view, so it can reset its
                    // submit state. The exception code then decides any extra feedback.
                    view.showCreateOrderError("");
                    // Some codes are passed back to the view a second time, this time with the
                    // code itself, so the view can react to those specific failures.
                    if("err04206".equals(result.getExceptionCode())){
                        view.showCreateOrderError(result.getExceptionCode());
                    } else if("err04207".equals(result.getExceptionCode())){
                        // For this code, a dialog is shown. Its confirm button opens
                        // TravelListActivity, and its cancel button does nothing.
                        CommonDialog commonDialog = new CommonDialog(context);
                        commonDialog.setContentText("现在支付");
                        commonDialog.setConfirmText("暂不支付");
                        commonDialog.setTitleText("您有未支付的订单，请前往支付");
                        commonDialog.setCallback(new CommonDialog.ButtonCallback() {
                            @Override
                            public void onConfirm() {
                                Intent in = new Intent(context, TravelListActivity.class);
                                // StartPosition 1 is the extra handed to TravelListActivity when
                                // it is opened from the dialog.
                                in.putExtra("StartPosition", 1);
                                context.startActivity(in);
                            }

                            @Override
                            public void onCancel() {}
                        });
                        commonDialog.show();
                    } else if("err04208".equals(result.getExceptionCode())){
                        ToastUtils.showToast(context,"所选优惠券不可使用");
                    } else if("err04209".equals(result.getExceptionCode())){
                        ToastUtils.showToast(context,"用车时间不能在当前时间之前");
                    } else if("err04210".equals(result.getExceptionCode())){
                        view.showCreateOrderError(result.getExceptionCode());
                    }else if("err04232".equals(result.getExceptionCode())) {
                        view.showCreateOrderError(result.getExceptionCode());
                    }
                    else {
                        // Any other code is turned into a display string by OrderDisplayHelper,
                        // with "下单失败" as the default text.
                        ToastUtils.showToast(context, OrderDisplayHelper.resolveStringResource(context,
                                result.getExceptionCode(), "下单失败"));
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                // A message callback is also treated as a failed submission, after the base class
                // handles the message.
                super.onMessage(message);
                if(null != view)
                view.showCreateOrderError("");
            }

            @Override
            public void onClientError(ApiResponse<?> response) {
                super.onClientError(response);
                if(null != view)
                view.showCreateOrderError("");
            }

            @Override
            public void onNetworkError(IOException e) {
                super.onNetworkError(e);
                if(null != view)
                view.showCreateOrderError("");
            }
        });
    }

    /**
     * Fetches one order by id for the given customer without the stored session token. Only a
     * successful result is forwarded to the view.
     */
    public void loadOrderDetail(String orderId, String customerId) {
        QueryCallback<QueryResult<TaxiOrderInfo>> request = DataServiceAccess.getCustomerApi().getOrderDetail(
                orderId,customerId);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<TaxiOrderInfo>>(view, false) {
            @Override
            public void onResult(QueryResult<TaxiOrderInfo> result) {
                removeRequest(request);
                if (result.isSuccess() && null != view) {
                    view.showOrderDetail(result.getResult());
                }
            }
        });
    }

}
