/*
 * Base for fragments that drive an MvpPresenter. onCreateView builds the root once through
 * createRootView and hands the same view back on later calls. onViewCreated then runs
 * initPresenter, attaches the fragment and calls initData, so a subclass must assign presenter
 * inside initPresenter. As the view callbacks it shows and hides a lazily made loading dialog, and
 * turns server and network errors into a dismissed dialog plus a toast.
 */
package com.cynevia.zhuanche.customer.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.loading.LoadingDialog;

import java.io.IOException;

public abstract class BaseFragment<P extends MvpPresenter> extends android.support.v4.app.Fragment
        implements BaseView2, BaseView {
    /**
     * Null until a subclass assigns it in initPresenter; each presenter call in this class is
     * guarded on null.
     */
    public P presenter;

    /**
     * Taken from the root view's context on the first onCreateView and used for toasts, the
     * loading dialog and starting MainActivity.
     */
    public Context context;

    private LoadingDialog loadingDialog;

    /**
     * Built once and kept after the view is destroyed, so a recreated view reuses the same
     * hierarchy.
     */
    View rootView;

    private void attachPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Runs from onDestroy rather than onDestroyView, so the presenter stays attached while the
     * view is torn down and rebuilt.
     */
    private void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
            presenter.cancelRequests();
        }
    }

    public abstract View createRootView();

    @Override
    public void onTokenInvalid(String localizedMessage) {
        SessionUtils.clearSession(context);
        // When the host is already MainActivity only the session is cleared; otherwise
        // MainActivity is started and the current activity finished.
        if (getActivity() instanceof MainActivity) return;
        startActivity(new Intent(context, MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void showLoading(boolean flag) {
        if (flag) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideLoading(boolean flag) {
        if (flag) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the kept view may still sit in its old parent; removing it first lets
        // the framework add it again.
        if (this.rootView != null) {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        } else {
            this.rootView = createRootView();
            context = this.rootView.getContext();
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();//创建presenter
        attachPresenter();
        initData(savedInstanceState);
    }

    public void onFragmentVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onViewCreated has made the presenter; in that case
        // onFragmentVisible is skipped.
        if (presenter == null) return;
        if (isVisibleToUser) {
            onFragmentVisible();
        }
    }


    @Override
    public void onServerError(ApiResponse<?> errorResponse) {
        if (isDetached()) return;
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        ToastUtils.showToast(context.getApplicationContext(), getString(R.string.onServerError));

    }

    @Override
    public void onNetError(IOException throwable) {
        if (isDetached()) return;
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        ToastUtils.showToast(context.getApplicationContext(), getString(R.string.onNetError));

    }
}
