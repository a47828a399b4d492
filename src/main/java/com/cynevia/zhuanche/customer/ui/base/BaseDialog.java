/*
 * Base for dialogs that carry their own presenter, in the same pattern as BaseActivity. onCreate
 * creates and attaches the presenter, runs initData, then sizes and styles the window. Detaching
 * from the window cancels requests, detaches the presenter and drops it. Loading and errors are
 * shown through a lazily created loading dialog and toasts.
 */
package com.cynevia.zhuanche.customer.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.loading.LoadingDialog;

import java.io.IOException;

/**
 * dialog基础
 */

public abstract class BaseDialog<P extends MvpPresenter> extends Dialog implements BaseView2,BaseView {
    public P presenter;
    public Context context;
    private LoadingDialog loadingDialog;
    private boolean cancelOnTouchOutside=true;
    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT. Width is used as given, while a height of
     * zero or less becomes WRAP_CONTENT. Both are read only in onCreate, so the setters must be
     * called before then.
     */
    private int width = -1;
    private int height = -1;

    public Dialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public Dialog setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * Uses the common dialog style; the other constructor takes any theme and always allows
     * cancelling on an outside touch.
     */
    public BaseDialog(Context context, boolean cancelOnTouchOutside) {
        super(context,R.style.dialog_common_style);
        this.context=context;
        this.cancelOnTouchOutside=cancelOnTouchOutside;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        cancelOnTouchOutside=true;
    }
    /**
     * 绑定P层
     */
    private void attachPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void hideLoading(boolean b){
        if (b){
            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        attachPresenter();
        initData(savedInstanceState);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width; //设置宽度
        // With the defaults, the window matches the parent's width and wraps its content in
        // height; setHeight(400) gives a fixed height of 400 pixels.
        lp.height = height<=0?ViewGroup.LayoutParams.WRAP_CONTENT:height;
        getWindow().setAttributes(lp);
        // The transparent decor background means only the content layout's own background shows.
        getWindow().getDecorView().setBackgroundResource(R.color.transparent);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //释放资源
        if (presenter != null) {
            // Requests are cancelled before the view is detached, and then the presenter is
            // nulled.
            presenter.cancelRequests();
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onServerError(ApiResponse<?> response) {
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        ToastUtils.showToast(getContext(), getContext().getString(R.string.onServerError));
    }

    @Override
    public void onNetError(IOException e){
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // The toast uses the application context here, while onServerError uses the dialog's own
        // context.
        ToastUtils.showToast(context.getApplicationContext(), getContext().getString(R.string.onNetError));
    }

    @Override
    public void onTokenInvalid(String errorCode) {

    }

    @Override public void showLoading(boolean b) {
        if (b){
            if (loadingDialog==null){
                loadingDialog=new LoadingDialog(getContext());
            }
            if (!loadingDialog.isShowing()){
                loadingDialog.show();
            }
        }
    }
}
