/*
 * Sends the frequent-passenger and emergency-contact requests of the customer API, each signed
 * with the session token and user id from SessionUtils, and turns each reply into a view callback
 * or a failure toast. Every request is registered with addRequest before its callback is attached;
 * deleteContact and loadContacts remove theirs again when the reply arrives. loadContacts is
 * paged, and the hasLoadedContacts flag carries state from page to page, so an empty later page
 * does not wipe a list that is already shown.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.PassengerView;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.List;

public class PassengerPresenter extends BasePresenter<PassengerView> implements com.cynevia.zhuanche.customer.PassengerPresenter {

    /**
     * True once any page since the last page-1 load has returned at least one contact. Only a
     * page-1 request resets it, and it decides whether an empty or failed page clears the list or
     * keeps it.
     */
    private boolean hasLoadedContacts = false;

    public PassengerPresenter(Context context) {
        super(context);
    }

    @Override
    public void deleteContact(String urgirentContactId) {
        QueryCallback<QueryResult> request = DataServiceAccess.getCustomerApi().deleteCommonPassenger(
                SessionUtils.getToken(context),
                SessionUtils.getUserId(context),
                urgirentContactId
        );
        addRequest(request);
        // On success the view gets onContactDeleted with no data; any other result only shows a
        // toast.
        request.onResult(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
                removeRequest(request);
                if (result.isSuccess()) {
                    view.onContactDeleted();
                } else {
                    ToastUtils.show(context, "常用乘车人删除失败");
                }
            }
        });
    }

    @Override
    public void addPassenger(String name, String phone, int useChild) {
        // The third argument is always null here; name, phone and useChild follow exactly as
        // given.
        QueryCallback<QueryResult> request = DataServiceAccess.getCustomerApi().saveCommonPassenger(
                SessionUtils.getToken(context),
                SessionUtils.getUserId(context),
                null,
                name,
                phone,
                useChild
        );
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    view.onPassengerAdded();
                } else {
                    // A failure with exception code err70001 shows no toast; every other failure
                    // does.
                    if (!"err70001".equals(result.getExceptionCode())) {
                        ToastUtils.show(context, "常用乘车人添加失败");
                    }
                }
            }
        });
    }

    @Override
    public void addUrgentContact(String name, String phone, String relation) {
        QueryCallback<QueryResult> request = DataServiceAccess.getCustomerApi().saveEmergencyContact(
                SessionUtils.getToken(context),
                SessionUtils.getUserId(context),
                name,
                phone,
                relation
        );
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    view.onUrgentContactAdded();
                } else {
                    ToastUtils.show(context, "紧急联系人添加失败");
                }
            }
        });
    }

    @Override
    public void loadContacts(final int page, final int pageSize, boolean showOverlay) {
        // A page-1 request starts a fresh list, so the flag is cleared before the reply can set it
        // again.
        if (page == 1) {
            hasLoadedContacts = false;
        }
        QueryCallback<QueryResult<List<ContactsInfo>>> request = DataServiceAccess.getCustomerApi().
                listCommonPassengers(
                        SessionUtils.getToken(context),
                        SessionUtils.getUserId(context),
                        page,
                        pageSize
                );
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<ContactsInfo>>>(view, showOverlay) {
            @Override
            public void onResult(QueryResult<List<ContactsInfo>> result) {
                removeRequest(request);

                List<ContactsInfo> contacts = result.getResult();
                if (result.isSuccess() && contacts != null && contacts.size() > 0) {
                    hasLoadedContacts = true;
                    view.showContacts(contacts);
                    // A short page marks the end. With pageSize 10, a page of 3 contacts is shown
                    // and then no more data is flagged, while a full page of 10 leaves loading
                    // open.
                    if (contacts.size() < pageSize) {
                        view.setNoMoreData(true);
                    }
                } else {
                    // Empty, null or failed page: if nothing has been shown yet, the view gets
                    // null and no-more-data is false; after earlier pages the list is kept and
                    // no-more-data is set true. So with exactly 10 contacts in pages of 10, page 2
                    // comes back empty and ends the list.
                    if (!hasLoadedContacts) {
                        view.showContacts(null);
                    }
                    view.setNoMoreData(hasLoadedContacts);
                }
            }
        });
    }
}
