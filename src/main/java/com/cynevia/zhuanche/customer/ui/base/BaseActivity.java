/*
 * Base for the app's activities: it ties a presenter's life to the activity and shares the
 * handling of loading, lost network and expired sessions. onCreate creates and attaches the
 * presenter before initData, onStop cancels its requests, and onDestroy detaches it. While in the
 * foreground, the activity listens on EventBus and registers a receiver for connectivity and
 * download-complete broadcasts. A network-change event either shows a no-network dialog or, once
 * back online, dismisses it and calls onNetworkReconnected. Font scale is pinned to 1 through
 * getResources and onConfigurationChanged, and dialogs are created lazily and reused.
 */
package com.cynevia.zhuanche.customer.ui.base;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.DownloadReceiver;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.dialog.CommonNoteDialog;
import com.cynevia.zhuanche.customer.dialog.SingleBtnDialog;
import com.cynevia.zhuanche.customer.ui.login.LoginActivity;
import com.cynevia.zhuanche.customer.utils.AppManager;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.NetworkUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.loading.LoadingDialog;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础Activity
 */
public abstract class BaseActivity<P extends MvpPresenter> extends AppCompatActivity
    implements BaseView2, BaseView {
    /**
     * Set by the subclass in initPresenter and may stay null; each use in this class checks for
     * null first.
     */
    public P presenter;
    /**
     * A new instance is created on each onResume and unregistered in onPause.
     */
    private DownloadReceiver networkReceiver;
    private LoadingDialog loadingDialog;
    private CommonNoteDialog noteDialog;
    private SingleBtnDialog singleBtnDialog;
    /**
     * 绑定P层
     */
    private void attachPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * 解绑P层
     */
    private void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /***
     * 关闭dialog
     */
    private void dismissDialogs() {
        // Both the note and loading dialogs are nulled after dismissal, so the next show builds
        // fresh ones.
        if (noteDialog!=null&&noteDialog.isShowing()){
            noteDialog.dismiss();
        }
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        noteDialog=null;
        loadingDialog=null;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    protected void dismissNoteDialog() {
        if (noteDialog!=null&&noteDialog.isShowing()){
            noteDialog.dismiss();
        }
    }

    /**
     * One dialog is reused, and show is called only when it is not already showing, so repeated
     * calls never stack dialogs.
     */
    protected void showLoadingDialog() {
        if (loadingDialog==null){
            loadingDialog=new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    /***
     * 显示无网络连接dialog
     */
    protected void showNoNetDialog() {
        // Built once and then reused until dismissDialogs clears it; its confirm button opens the
        // wireless settings.
        if (noteDialog==null){
            CommonNoteDialog.Builder builder=new CommonNoteDialog.Builder(this);
            builder.setTitle(getString(R.string.noNetConnection));
            builder.setContent("网络不给力，请检查网络设置");
            builder.setIconRes(R.drawable.ic_no_net);
            builder.setConfirmText(getString(R.string.str_goSetting));
            builder.setOnConfirmListener(v -> NetworkUtils.openWirelessSettings(this));
            noteDialog=builder.build();
        }
        if (!noteDialog.isShowing()){
            noteDialog.show();
        }
    }

    /**
     * A false argument does nothing here, and hideLoading follows the same rule for dismissing.
     */
    @Override
    public void showLoading(boolean display) {
        if (display) {
            showLoadingDialog();
        }
    }

    @Override
    public void finish() {
        AppUtils.releaseView(getWindow().getDecorView());
        super.finish();
    }

    @Override
    public void hideLoading(boolean display) {
        if (display) {
            dismissLoadingDialog();
        }
    }


    private FontScaleResources resources;
    /**
     * Wraps the base resources once and rewrites any font scale other than 1 to 1, so text ignores
     * the system font size; for example, a scale of 1.3 becomes 1. densityDpi is copied from the
     * current display metrics so the update changes only the font scale.
     */
    @Override public Resources getResources() {
        if (resources==null){
            resources = new FontScaleResources(super.getResources());
        }
        if (resources.getConfiguration().fontScale != 1) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.densityDpi = resources.getDisplayMetrics().densityDpi;
            configuration.fontScale=1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Pins the same values on each incoming configuration, so a changed system font size is not
     * passed on.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        newConfig.densityDpi = getResources().getDisplayMetrics().densityDpi;
        newConfig.fontScale=1;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of initData and any subclass setup.
        ScreenUtils.adaptDensityForActivity(this, App.getInstance());
        super.onCreate(savedInstanceState);

        // The order matters: the presenter must exist and hold this view before initData, which
        // may start requests through it.
        initPresenter();
        attachPresenter();
        initData(savedInstanceState);

        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(0xff000000);
        }
        // The activity is registered before the restart check, so it is tracked when finishAll
        // runs. When a restart is needed, the tracked activities are finished and the process
        // exits.
        AppManager.getInstance().addActivity(this);
        if (AppUtils.needsRestart(this)){
            AppManager.getInstance().finishAll();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses dialogs so none outlive the window, then detaches the presenter and
        // unregisters from AppManager.
        dismissDialogs();
        detachPresenter();
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * Only the NetworkChangeAction string is handled, and it is handled on the main thread. The
     * reconnect branch runs only if the no-network dialog was built earlier. dismissDialogs then
     * nulls it, so a second online event does nothing until the network drops again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(String action){
        if ("NetworkChangeAction".equals(action)){
            if (!NetworkUtils.isAnyNetworkConnected(getApplicationContext())) {
                showNoNetDialog();
            }else{
                if (noteDialog!=null){
                    dismissDialogs();
                    onNetworkReconnected();
                }
            }
        }
    }

    /**
     * Paired with onResume, so events and broadcasts arrive only while the activity is in the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (networkReceiver!=null)
            unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        networkReceiver = new DownloadReceiver();
        IntentFilter filter =new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(networkReceiver,filter);
    }

    @Override
    protected void onStop() {
        // Stopping cancels pending requests but leaves the presenter attached; onDestroy detaches
        // it.
        super.onStop();
        if (presenter != null) {
            presenter.cancelRequests();
        }
    }

    /**
     *  网络请求遇到的异常处理
     */
    @Override
    public void onServerError(ApiResponse<?> response) {
        // The response is not inspected: every server error gets the same toast after the loading
        // dialog closes.
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        ToastUtils.showToast(this, getString(R.string.onServerError));

    }

    @Override
    public void onTokenInvalid(String errorCode) {
        // The session is cleared first in every case, and err01006 adds an extra toast. Any
        // activity other than MainActivity opens MainActivity and finishes. MainActivity itself
        // shows a reused dialog whose button opens LoginActivity.
        SessionUtils.clearSession(this);
        if ("err01006".equals(errorCode)){
            ToastUtils.showToast(this,getString(R.string.reLoginReasonForOther));
        }
        if (!(this instanceof MainActivity)){
            Intent i = new Intent(this,MainActivity.class);
            startActivity(i);
            finish();
        }else{
            if (singleBtnDialog==null){
                singleBtnDialog=new SingleBtnDialog(this);
                singleBtnDialog.setContentText("登录信息已失效，请重新登录");
                singleBtnDialog.setButtonText(getString(R.string.str_define));
                singleBtnDialog.setDismissible(true);
                singleBtnDialog.setOnButtonClickListener(v->{
                    Intent i = new Intent(this,LoginActivity.class);
                    startActivity(i);
                });
            }
            if (!singleBtnDialog.isShowing()){
                singleBtnDialog.show();
            }
        }
    }


    /**
     *  请求网络失败（无网络连接、请求超时等）
     */
    @Override
    public void onNetError(IOException e) {
        // Like onServerError, this closes the loading dialog and shows one generic toast; the
        // exception is not examined.
        dismissLoadingDialog();
        ToastUtils.showToast(this, getString(R.string.onNetError));

    }

    /**
     *  初始化注入Presenter
     */
    @Override
    public abstract void initPresenter();

    /**
     * 当网络恢复时调用此方法
     */
    public void onNetworkReconnected(){

    }
}
