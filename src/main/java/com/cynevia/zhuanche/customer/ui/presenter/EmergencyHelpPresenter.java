/*
 * Posts emergency-help reports through the customer API, one to the platform and one to the
 * operating company, each with the session token and customer id. Both methods register the call
 * and remove it again when a result arrives. Only the company variant reports back to the view.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.TripView;
import com.cynevia.zhuanche.customer.EmergencyHelpView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

/**
 * 紧急救助 P实现类
 */
public class EmergencyHelpPresenter extends BasePresenter<EmergencyHelpView> implements TripView {

    public EmergencyHelpPresenter(Context context) {
        super(context);
    }

    /**
     * The result is not inspected: success and failure are handled the same way, so the view gets
     * no call from this method's onResult.
     */
    public void submitEmergencyHelp(int emergencyType, int emergencyLevel, String emergencyDesc, String helpIds) {
        QueryCallback request = DataServiceAccess.getCustomerApi().saveEmergencyHelpPlatform(SessionUtils.getToken(context), SessionUtils.getCustomerId(context), emergencyType, emergencyLevel, emergencyDesc, helpIds);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(view, true) {

            @Override
            public void onResult(QueryResult result) {
                EmergencyHelpPresenter.this.removeRequest(request);
            }
        });
    }

    /**
     * Unlike submitEmergencyHelp it also sends requestId. It tells the view
     * onEmergencyHelpSubmitted only when result.isSuccess() holds, and failures end silently here.
     */
    public void submitEmergencyHelpDetail(String requestId, int emergencyType, int emergencyLevel, String emergencyDesc, String helpIds) {
        QueryCallback request = DataServiceAccess.getCustomerApi().saveEmergencyHelpOperationCompany(SessionUtils.getToken(context), SessionUtils.getCustomerId(context), requestId, emergencyType, emergencyLevel, emergencyDesc, helpIds);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(view, true) {

            @Override
            public void onResult(QueryResult result) {
                EmergencyHelpPresenter.this.removeRequest(request);
                if (result.isSuccess())
                    EmergencyHelpPresenter.this.view.onEmergencyHelpSubmitted();
            }
        });
    }

}
