/*
 * Asks the server about the user's signing state and turns each answer into a single call on
 * AipaySignView. Every method builds its request from the token and user id that SessionUtils
 * reads from the context, hands it to addRequest, then attaches a RetrofitCallback whose onSuccess
 * picks what the view gets: a yes/no sign status, a yes/no verdict on whether the returned invalid
 * time is still ahead of the clock, or the page sign info text. The presenter keeps no fields of
 * its own, so the three methods can be called in any order.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.app.Activity;

import com.cynevia.zhuanche.customer.AipaySignContract;
import com.cynevia.zhuanche.customer.AipaySignView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.AipaySignDetial;
import com.cynevia.zhuanche.customer.bean.AipaySignInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AipaySignPresenter extends BasePresenter<AipaySignView> implements AipaySignContract {
    public AipaySignPresenter(Activity context) {
        super(context);
    }

    /**
     * Gets the sign status from getUnsignPage; false is passed where the paged loaders in
     * TravelPresenter pass their showLoading flag.
     */
    public void checkSignStatus() {
        QueryCallback<QueryResult<String>> b = DataServiceAccess.getCustomerApi().getUnsignPage(SessionUtils.getToken(context),SessionUtils.getUserId(context));
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<String>>(view, false) {
            @Override
            public void onSuccess(QueryResult<String> stringQueryResult) {
                // Only the success flag decides here: the String result is never read, so every
                // successful answer shows true and every failed one false.
                if (stringQueryResult.isSuccess() && stringQueryResult!=null) {
                    view.showSignStatus(true);
                } else {
                    view.showSignStatus(false);
                }
            }
        });
    }

    public void checkSignExpiry() {
        QueryCallback<QueryResult<AipaySignDetial>> b = DataServiceAccess.getCustomerApi().getAlipaySignDetail(SessionUtils.getToken(context),SessionUtils.getUserId(context));
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<AipaySignDetial>>(view, false) {
            @Override
            public void onSuccess(QueryResult<AipaySignDetial> stringQueryResult) {
                final AipaySignDetial aipaySignDetial = stringQueryResult.getResult();
                if (stringQueryResult.isSuccess() && aipaySignDetial!=null) {
                    String endTime = aipaySignDetial.getInvalidTime();
                    // invalidTime must be in this yyyy-MM-dd HH:mm:ss form to be parsed.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(System.currentTimeMillis());
                    // The current time goes through the same pattern as invalidTime so both sides
                    // lose their milliseconds; at 10:00:00.750, now becomes 10:00:00, and an
                    // invalid time in that same second gives diff 0.
                    String beginTime = simpleDateFormat.format(date);
                    Date dateEnd = null;
                    Date dateBegin = null;
                    try {
                        dateEnd = simpleDateFormat.parse(endTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        dateBegin = simpleDateFormat.parse(beginTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long diff = dateEnd.getTime() - dateBegin.getTime();
                    // A negative diff means the invalid time lies before the current second. For
                    // example, five seconds earlier gives -5000 and showSignExpiry(false). Zero or
                    // more shows true, so a sign expiring in this very second still counts as
                    // valid.
                    if (diff < 0) {
                        view.showSignExpiry(false);
                    } else {
                        view.showSignExpiry(true);
                    }
                } else {
                    // A failed call or a missing detail is reported the same way as an expired
                    // sign.
                    view.showSignExpiry(false);
                }
            }
        });
    }

    public void loadSignInfo() {
        QueryCallback<QueryResult<AipaySignInfo>> b = DataServiceAccess.getCustomerApi().getSignPage(SessionUtils.getToken(context),SessionUtils.getUserId(context));
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<AipaySignInfo>>(view, false) {
            @Override
            public void onSuccess(QueryResult<AipaySignInfo> stringQueryResult) {
                final AipaySignInfo aipaySignInfo = stringQueryResult.getResult();
                // On failure or a null result nothing reaches the view, so whatever sign info it
                // already showed stays.
                if (stringQueryResult.isSuccess() && aipaySignInfo!=null) {
                    String signInfo = aipaySignInfo.getPageSignInfo();
                    view.showSignInfo(signInfo);
                }
            }
        });
    }
}
