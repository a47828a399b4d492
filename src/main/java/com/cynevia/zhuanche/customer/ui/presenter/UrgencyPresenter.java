/*
 * Loads and deletes the user's emergency contacts for EmergencyContactView. Whenever its onSuccess
 * runs, loadContacts hands the view something. That is the list when the call succeeds with
 * entries, and null when it fails or returns none, so null is the view's only signal for "no
 * contacts". deleteContact sends one contact id and reports the outcome through onContactDeleted
 * or a toast. It does not reload the list itself.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.EmergencyContactView;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.UrgencyContract;
import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.List;

/**
 * 紧急联系人Presenter
 */
public class UrgencyPresenter extends BasePresenter<EmergencyContactView> implements UrgencyContract {


    public UrgencyPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadContacts() {
        // The token and user id are read from the session at call time, so a change of login
        // between calls is picked up.
        QueryCallback<QueryResult<List<ContactsInfo>>> b = DataServiceAccess.getCustomerApi().listEmergencyContacts(
                SessionUtils.getToken(context), SessionUtils.getUserId(context));
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<List<ContactsInfo>>>(view, true) {
            @Override
            public void onSuccess(QueryResult<List<ContactsInfo>> listQueryResult) {
                removeRequest(b);
                List<ContactsInfo> contactsInfos = listQueryResult.getResult();
                // An empty list and a failed call are folded together: both reach setContacts as
                // null rather than as an empty list.
                if (listQueryResult.isSuccess() && contactsInfos != null && contactsInfos.size() > 0) {
                    view.setContacts(contactsInfos);
                } else {
                    //无紧急联系人
                    view.setContacts(null);
                }
            }
        });
    }

    @Override
    public void deleteContact(String contactId) {
        // A raw QueryResult is used because only the success flag is read; the contact id is sent
        // as given.
        QueryCallback<QueryResult> b = DataServiceAccess.getCustomerApi().deleteEmergencyContact(SessionUtils.getToken(context)
                , SessionUtils.getUserId(context),contactId);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult>(view,true) {
            @Override
            public void onSuccess(QueryResult queryResult) {
                // Only success reaches the view; on failure the contact stays in whatever list the
                // view holds and the user sees a toast.
                if (queryResult.isSuccess()) {
                    //删除成功
                    view.onContactDeleted();
                } else {
                    //删除失败
                    ToastUtils.showToast(context,"删除失败");
                }
            }
        });
    }
}
