/*
 * Drives the home-school transfer application. It loads the latest application record, wallet
 * accounts and taxi vehicle types, asks for cost estimates and submits the application, passing
 * every answer to a CustomerListItem view. Each method registers its call with addRequest before
 * attaching a RetrofitCallback. The vehicle-type, estimate and submit callbacks override the
 * client, network and server error hooks. The view hears of those failures through the same method
 * as business failures, told apart by a boolean. The tag given to the vehicle-type and estimate
 * calls is echoed back to the view unchanged with the result.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.bean.ApplyRecordDetail;
import com.cynevia.zhuanche.customer.bean.PassengerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.CustomerListContract;
import com.cynevia.zhuanche.customer.CustomerListItem;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HSTransferPresenter extends BasePresenter<CustomerListItem> implements CustomerListContract {
    public HSTransferPresenter(Context context) {
        super(context);
    }

    /**
     * Passes the latest application record to the view, or null when the request is not
     * successful, so one view method covers both outcomes.
     */
    public void loadApplyRecordDetail() {
        QueryCallback<QueryResult<ApplyRecordDetail>> request = DataServiceAccess.getCustomerApi().getLatestHomeSchoolApplication(SessionUtils.getToken(this.context), SessionUtils.getCustomerId(this.context));
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<ApplyRecordDetail>>(this.view, false) {
            @Override
            public void onResult(QueryResult<ApplyRecordDetail> result) {
                if (result.isSuccess()) {
                    HSTransferPresenter.this.view.showApplyRecordDetail(result.getResult());
                } else {
                    HSTransferPresenter.this.view.showApplyRecordDetail((ApplyRecordDetail)null);
                }
            }
        });
    }

    /**
     * Same shape as loadApplyRecordDetail: the wallet list on success, null otherwise.
     */
    public void loadWalletAccounts() {
        QueryCallback<QueryResult<List<WalletAccount>>> request = DataServiceAccess.getCustomerApi().listWallets(SessionUtils.getToken(this.context), SessionUtils.getCustomerId(this.context));
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<WalletAccount>>>(this.view, false) {
            @Override
            public void onResult(QueryResult<List<WalletAccount>> result) {
                if (result.isSuccess()) {
                    ((CustomerListItem)HSTransferPresenter.this.view).showWalletAccounts(result.getResult());
                } else {
                    ((CustomerListItem)HSTransferPresenter.this.view).showWalletAccounts((List) null);
                }
            }
        });
    }

    /**
     * Fetches vehicle types for a category and tag. The client, network and server hooks report
     * onLoadCarTypesFailed with a null code and true. An unsuccessful or empty answer in onResult
     * reports the exception code and false.
     */
    public void loadTaxiCarTypes(String vehicleCategory, final String tag, boolean showLoading) {
        QueryCallback request = DataServiceAccess.getCustomerApi().listVehicleTypes(SessionUtils.getToken(this.context), vehicleCategory, tag);
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<TaxiCarType>>>(this.view, showLoading) {
            @Override
            public void onClientError(ApiResponse<?> apiResponse) {
                super.onClientError(apiResponse);
                HSTransferPresenter.this.view.onLoadCarTypesFailed(null, true);
            }

            @Override
            public void onNetworkError(IOException exception) {
                // The network and server hooks return early when the view is already gone,
                // skipping both the base handling and the failure callback.
                if (HSTransferPresenter.this.view == null) {
                    return;
                }
                super.onNetworkError(exception);
                HSTransferPresenter.this.view.onLoadCarTypesFailed(null, true);
            }

            @Override
            public void onResult(QueryResult<List<TaxiCarType>> result) {
                HSTransferPresenter.this.removeRequest(request);
                List<TaxiCarType> carTypes = result.getResult();
                // Only a successful answer with at least one business type is flattened; a null or
                // empty list counts as a failure.
                if (result.isSuccess() && carTypes != null && carTypes.size() > 0) {
                    // 展开各业务类型下的车型，并记下所属业务类型
                    List<TaxiCarType> list = new ArrayList<>();
                    // Example: two business types each holding two vehicle types give a flat list
                    // of four, each stamped with its parent's orderBusinessType before
                    // showCarTypes receives it with the original tag.
                    for (TaxiCarType carType : carTypes) {
                        for (TaxiCarType vehicleType : carType.getVehicleTypes()) {
                            vehicleType.setOrderBusinessType(carType.getOrderBusinessType());
                            list.add(vehicleType);
                        }
                    }
                    ((CustomerListItem)HSTransferPresenter.this.view).showCarTypes(list, tag);
                } else {
                    HSTransferPresenter.this.view.onLoadCarTypesFailed(result.getExceptionCode(), false);
                }
            }

            @Override
            public void onServerError(ApiResponse<?> apiResponse) {
                if (HSTransferPresenter.this.view == null) {
                    return;
                }
                super.onServerError(apiResponse);
                HSTransferPresenter.this.view.onLoadCarTypesFailed(null, true);
            }
        });
    }

    /**
     * Requests a fare estimate for the trip. Success needs both isSuccess() and a non-null result,
     * which goes to showExpectCost with the tag. onEstimateCostFailed gets true from the error
     * hooks and false when the answer itself is unusable.
     */
    public void estimateTaxiCost(String category, final String tag, String origin, int originType, int destinationType, String originName, String destinationName, int passengers, int luggage, String departure, String destination, String startTime, String remark) {
        QueryCallback request = DataServiceAccess.getCustomerApi().estimateCost(SessionUtils.getToken(this.context), category, tag, origin, originType, destinationType, originName, destinationName, passengers, luggage, departure, destination, startTime, remark);
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<TaxiExpectCostInfo>>(this.view, false){

            @Override
            public void onClientError(ApiResponse<?> apiResponse) {
                super.onClientError(apiResponse);
                HSTransferPresenter.this.view.onEstimateCostFailed(true);
            }

            @Override
            public void onNetworkError(IOException exception) {
                if (HSTransferPresenter.this.view == null) {
                    return;
                }
                super.onNetworkError(exception);
                HSTransferPresenter.this.view.onEstimateCostFailed(true);
            }

            @Override
            public void onResult(QueryResult<TaxiExpectCostInfo> queryResult) {
                HSTransferPresenter.this.removeRequest(request);
                // A successful answer without a result body is treated as a failure and reported
                // with false.
                if (queryResult.isSuccess() && queryResult.getResult() != null) {
                    HSTransferPresenter.this.view.showExpectCost(queryResult.getResult(), tag);
                    return;
                }
                HSTransferPresenter.this.view.onEstimateCostFailed(false);
            }

            @Override
            public void onServerError(ApiResponse<?> apiResponse) {
                if (HSTransferPresenter.this.view == null) {
                    return;
                }
                super.onServerError(apiResponse);
                HSTransferPresenter.this.view.onEstimateCostFailed(true);
            }
        });
    }

    /**
     * Builds the application as a map whose keys are the field names of the JSON body.
     * DateTimeUtils.toJsonRequestBody turns the map into a request body, which is posted with the
     * session token. The customer id comes from the session, not from the caller.
     */
    public void submitTransferApply(final String openCitySchoolId, final String homeAddress, String homeAddressDetail, Double homeLongitude, Double homeLatitude, List<String> homeToSchoolTimes, String homeToSchoolEstimateId, List<String> schoolToHomeTimes, String schoolToHomeEstimateId, List<PassengerInfo> partnerPassengerList, String applyRemark) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("customerId", SessionUtils.getCustomerId(this.context));
        params.put("openCitySchoolId", openCitySchoolId);
        params.put("homeAddress", homeAddress);
        params.put("homeAddressDetail", homeAddressDetail);
        params.put("homeLongitude", homeLongitude);
        params.put("homeLatitude", homeLatitude);
        params.put("homeToSchoolTimes", homeToSchoolTimes);
        params.put("homeToSchoolEstimateId", homeToSchoolEstimateId);
        params.put("schoolToHomeTimes", schoolToHomeTimes);
        params.put("schoolToHomeEstimateId", schoolToHomeEstimateId);
        params.put("partnerPassengerList", partnerPassengerList);
        params.put("applyRemark", applyRemark);
        QueryCallback request = DataServiceAccess.getCustomerApi().applyHomeSchoolLine(SessionUtils.getToken(this.context), DateTimeUtils.toJsonRequestBody(params));
        this.addRequest(request);
        // The view hears onApplySubmitted(true) only for a successful result; an unsuccessful
        // result and each error hook that reaches the view report false.
        request.onResult(new RetrofitCallback<QueryResult<String>>(this.view, true){

            @Override
            public void onClientError(ApiResponse<?> apiResponse) {
                super.onClientError(apiResponse);
                HSTransferPresenter.this.view.onApplySubmitted(false);
            }

            @Override
            public void onNetworkError(IOException exception) {
                if (HSTransferPresenter.this.view == null) {
                    return;
                }
                super.onNetworkError(exception);
                HSTransferPresenter.this.view.onApplySubmitted(false);
            }

            @Override
            public void onResult(QueryResult<String> queryResult) {
                // onResult removes the request first, before the outcome is reported to the view.
                HSTransferPresenter.this.removeRequest(request);
                if (queryResult.isSuccess()) {
                    HSTransferPresenter.this.view.onApplySubmitted(true);
                    return;
                }
                HSTransferPresenter.this.view.onApplySubmitted(false);
            }

            @Override
            public void onServerError(ApiResponse<?> apiResponse) {
                if (HSTransferPresenter.this.view == null) {
                    return;
                }
                super.onServerError(apiResponse);
                HSTransferPresenter.this.view.onApplySubmitted(false);
            }

        });
    }

}
