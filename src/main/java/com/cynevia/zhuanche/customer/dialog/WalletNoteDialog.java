/*
 * Shows the wallet description page in a WebView inside a dialog with a checkbox and one button,
 * in either recharge mode or plain mode. The constructor builds and configures the WebView and
 * starts loading at once, so the page can load before initData places it in the layout's
 * container. The WebView clients write the shared pageState and pageTitle, which isReady combines.
 * initData stores an agreement flag through SessionUtils and keeps it in step with the checkbox.
 * Confirm dismisses the dialog and then fires the Callback. releaseWebView detaches and destroys
 * the view and nulls the context field.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.CheckableBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

public class WalletNoteDialog extends BaseDialog {

    public interface Callback {
        void onConfirm();
    }

    CheckableBinding binding;
    private String url;
    private String buttonText;
    private WebView webView;
    private boolean recharge;
    /**
     * 0 until the load settles, 1 after a main-page error, 2 after a successful load; isReady
     * accepts only 2.
     */
    private int pageState = 0;
    /**
     * Stays null until the first title arrives; isReady treats null and an empty string alike as
     * not ready.
     */
    private String pageTitle = null;
    private Callback callback;

    public WalletNoteDialog(Context context, boolean recharge) {
        super(context, false);
        this.recharge = recharge;
        this.url = "https://static.example/static_page/customer/walletDescription.html";
        if (this.recharge) {
            this.buttonText = "同意并充值";
        } else {
            this.buttonText = "确定";
        }
        // Built on the application context, so the WebView holds no reference to the dialog's own
        // context. It exists before any layout does and is attached later in initData.
        webView = new WebView(context.getApplicationContext());
        configureWebView();
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                pageTitle = title;
                // Any title other than "详情" clears pageTitle, and isReady then returns
                // false.
                if (pageTitle.contains("404") || !"详情".equals(pageTitle)) {
                    pageTitle = "";
                }
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 当 1 时说明加载过程中出现了错误，则不改变页面状态
                if (pageState != 1) {
                    // 如果没有错误则将状态值置为 2，表示加载成功
                    pageState = 2;
                }
            }

            // 如果因网络问题等原因导致网页内容加载失败则调用此方法
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts leave pageState alone; only
                // a failure of the main document marks the page as broken.
                if (!request.isForMainFrame()) {
                    return;
                }
                // 将状态值置为 1， 表示加载错误
                pageState = 1;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // url here is the dialog's field, not a parameter. Only a response whose path
                // equals the wallet page's own path changes pageState, and hosts and query strings
                // are not compared.
                if (TextUtils.equals(Uri.parse(url).getPath(), request.getUrl().getPath())) {
                    if (errorResponse.getStatusCode() != 200) {
                        // 将状态值置为 1，表示加载错误
                        pageState = 1;
                    } else {
                        // 将状态值置为 2， 表示加载成功
                        pageState = 2;
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = super.shouldInterceptRequest(view, request);
                // API21 以后新（拦）增（截）的请求
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && null != response) {
                    if (response.getStatusCode() != 200) { // 其他 StatusCode
                        pageState = 1;
                    } else {
                        pageState = 2;
                    }
                }
                return response;
            }
        });
        // Loading starts as soon as the dialog is constructed, so the page may already have
        // finished, and isReady may already be true, before the dialog is shown.
        webView.loadUrl(this.url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);//自动缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultFixedFontSize(14);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setDefaultFontSize(14);
        webSettings.setMinimumFontSize(8);
        webSettings.setMinimumLogicalFontSize(8);
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript
        webSettings.setGeolocationEnabled(true);// 设置支持地理
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAllowFileAccess(false);//不允许访问本地文件
        webSettings.setSavePassword(false);// 关闭WebView密码保存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用webview  加载缓存  每次新加载
        webSettings.setAllowFileAccess(false);//file协议
        webSettings.setAllowFileAccessFromFileURLs(false);//在file协议下，可以获得其他的file协议
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);

        // The mixed content setting exists only from API 21. With it, http resources inside the
        // https page are blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setVerticalFadingEdgeEnabled(false);
    }


    /**
     * Both conditions must hold. Example: a page that finishes with the title "Not Found" ends
     * with pageState 2 but pageTitle "", so this returns false. Only the title "详情" together with
     * a finished load gives true.
     */
    public boolean isReady() {
        if (pageState == 2 && !TextUtils.isEmpty(pageTitle)) {
            return true;
        } else {
            return false;
        }
    }

    public void onDismissClicked() {
        dismiss();
    }

    /**
     * Dismisses first and then notifies, so the callback runs after the dialog is already
     * dismissed. Without a callback, only the dismissal happens.
     */
    public void onConfirmClicked() {
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Before initData has created the binding, the WebView is left untouched, yet context is still
     * cleared. After a full release, webView is null, so a later initData adds nothing to the
     * container.
     */
    public void releaseWebView() {
        if (binding != null && binding.container != null && webView != null) {
            binding.container.removeView(webView);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        context = null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_wallet_note, null, false);
        setContentView(binding.getRoot());
        // Example: on a 1080-pixel-wide screen, where dpToPx returns 144 for 48 dp, the dialog is
        // 936 pixels wide.
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 48.0F));
        setCancelable(false);
        binding.setDialog(this);
        binding.setText(buttonText);
        // The agreement is stored to match the box's starting state as soon as the layout is built.
        // The box starts checked only in recharge mode, and every toggle overwrites the stored flag.
        if (recharge) {
            SessionUtils.setRechargeNoteAgreed(context, true);
        } else {
            SessionUtils.setWalletNoteAgreed(context, false);
        }
        binding.setChecked(recharge);
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (recharge) {
                SessionUtils.setRechargeNoteAgreed(context, isChecked);
            } else {
                SessionUtils.setWalletNoteAgreed(context, isChecked);
            }
        });
        // The view fills the container's width and takes the height of its own content.
        if (webView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            webView.setLayoutParams(params);
            binding.container.addView(webView);
        }

        final Window window = getWindow();
        if (window != null) {
            final View decorView = window.getDecorView();
            // Caps the dialog at half the screen height. Example: with App.screenHeight 1920, a
            // decor view that measures 1200 is cut to 960, while one measuring 800 is left as it
            // is.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int measuredHeight = decorView.getMeasuredHeight();
                    // 判断对话框的高度是否大于了屏幕高度的一半
                    if (measuredHeight > App.screenHeight / 2) {
                        // The listener removes itself only once it has applied the cap. While the
                        // dialog stays at or under half the screen, it checks again on every
                        // layout pass, such as when the page content grows.
                        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        final WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = (App.screenHeight / 2);
                        window.setAttributes(attributes);
                    }
                }
            });
        }
    }

    /**
     * Returns this as a Dialog, so a caller can chain show() directly after setting the callback.
     */
    public Dialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }
}
