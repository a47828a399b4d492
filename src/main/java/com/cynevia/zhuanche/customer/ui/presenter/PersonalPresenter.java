/*
 * Edits the signed-in customer's profile through the customer API: birthday, gender and avatar,
 * plus loading the profile detail. Every call uses the session token and user id from
 * SessionUtils, and each result goes back through the view or a toast. These calls are not
 * registered with addRequest. A successful avatar upload chains into loadCustomerInfo, so the view
 * is fed the profile again.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.CustomerInfoView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import okhttp3.MediaType;
import com.cynevia.zhuanche.customer.PersonalContract;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalPresenter extends BasePresenter<CustomerInfoView> implements PersonalContract {
    public PersonalPresenter(Context context) {
        super(context);
    }

    @Override
    public void updateBirthday(String timeStamp) {
        // The timestamp is held in a final local so the callback can echo it: on success the view
        // gets the same value that was sent, not one read back from the server.
        final String birthday = timeStamp;
        DataServiceAccess.getCustomerApi().updateBirthday(
                SessionUtils.getToken(context),
                SessionUtils.getUserId(context),
                timeStamp
        ).onResult(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    view.showMessage(birthday);
                    ToastUtils.show(context,"修改成功");
                } else {
                    // The failure toast uses the application context, while the success toast uses
                    // context directly.
                    ToastUtils.show(context.getApplicationContext(),"生日修改失败");
                }
            }
        });
    }

    @Override
    public void uploadAvatar(String filePath) {
        // The path is not checked here; OkHttp reads the file only when the request body is
        // written.
        File file = new File(filePath);

        // The customer id travels as its own multipart part, alongside the file part.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"),
                SessionUtils.getUserId(context));

        // The part is labelled image/jpg whatever the file's real type, and it is sent under the
        // form field "file" with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        DataServiceAccess.getCustomerApi().uploadHeaderImage(SessionUtils.getToken(context), token, body).
                onResult(new RetrofitCallback<QueryResult>(view, true) {
                    @Override
                    public void onResult(QueryResult result) {
                        if (result.isSuccess()) {
                            loadCustomerInfo();
                            ToastUtils.show(context,"上传成功");
                        } else {
                            ToastUtils.show(context,"上传失败");
                        }
                        // This runs after both branches, passing true on success and false on
                        // failure.
                        view.setLoadingVisible(result.isSuccess());
                    }
                });
    }

    @Override
    public void loadCustomerInfo() {
        DataServiceAccess.getCustomerApi().getCustomerDetail(
                SessionUtils.getToken(context),
                SessionUtils.getUserId(context)
        ).onResult(new RetrofitCallback<QueryResult<CustomerInfo>>(view, true) {
            @Override
            public void onResult(QueryResult<CustomerInfo> result) {
                // A success with a null body counts as a failure: the toast is shown and
                // refreshData is then called on the view.
                if (result.isSuccess() && result.getResult() != null) {
                    view.showCustomerInfo(result.getResult());
                } else {
                    ToastUtils.show(context,"个人信息获取失败");
                    view.refreshData();
                }
            }
        });
    }

    @Override
    public void updateGender(final int gender) {
        DataServiceAccess.getCustomerApi().updateGender(
                SessionUtils.getToken(context),
                SessionUtils.getUserId(context),
                gender
        ).onResult(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    // The same int sent to the server becomes the view's tab position, so gender
                    // values must match the tab indexes.
                    view.setTabPosition(gender);
                    ToastUtils.show(context,"修改成功");
                } else {
                    ToastUtils.show(context,"性别修改失败");
                }
            }
        });
    }
}
