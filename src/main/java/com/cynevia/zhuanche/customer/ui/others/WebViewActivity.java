/*
 * Displays a web page named by the WebTitle and WebUrl intent extras, loaded by GET or, when
 * RequestPost is present, by POST. initData inflates the layout and calls loadPage, which applies
 * configureWebView before loading, or shows a retryable network-error view when offline.
 * webViewClient routes special URLs out of the WebView: two custom schemes go to external apps,
 * telephone links go to AppUtils.dial, and two return addresses close the activity. onDestroy
 * tears the WebView down and clears app-wide web data.
 */
package com.cynevia.zhuanche.customer.ui.others;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynevia.zhuanche.customer.BaseWebViewBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.NetworkUtils;

import java.io.File;

public class WebViewActivity extends BaseActivity {

    private BaseWebViewBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.titleBar.setActivity(this);
        binding.titleBar.setShowRight(true);
        binding.titleBar.setRightText("");
        loadPage();
    }

    private void loadPage() {
        String title = getIntent().getStringExtra("WebTitle");
        String url = getIntent().getStringExtra("WebUrl");
        binding.titleBar.setTitle(title);
        binding.setLoading(false);
        // For this one title the title text is hidden while the rest of the bar stays.
        if ("和包支付".equals(title)) {
            binding.titleBar.titleView.setVisibility(View.GONE);
        }

        configureWebView(binding.webView);
        String requestPost = getIntent().getStringExtra("RequestPost");
        // The connectivity check only picks between loading now and showing the error view; the
        // retry callback repeats the same GET-or-POST choice with the captured url and body.
        if (NetworkUtils.isAnyNetworkConnected(this)) {
            if (TextUtils.isEmpty(requestPost)) {
                binding.webView.loadUrl(url);
            } else {
                // getBytes uses the platform default charset, which on Android is UTF-8, to encode
                // the RequestPost string as the body.
                binding.webView.postUrl(url, requestPost.getBytes());
            }
        } else {
            EmptyViewUtils.showNetError(this, binding.emptyView, () -> {
                if (TextUtils.isEmpty(requestPost)) {
                    binding.webView.loadUrl(url);
                } else {
                    binding.webView.postUrl(url, requestPost.getBytes());
                }
            });
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is removed from the hierarchy first so destroy runs on a detached view;
        // loading and script are stopped before its resources are released.
        ViewGroup parent = (ViewGroup) binding.webView.getParent();
        if (parent != null) {
            parent.removeView(binding.webView);
        }

        binding.webView.stopLoading();
        binding.webView.getSettings().setJavaScriptEnabled(false);
        binding.webView.clearHistory();
        binding.webView.removeAllViews();
        binding.webView.destroy();

        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeAllCookie();
        WebStorage.getInstance().deleteAllData();

        // Maps the app cache path to the WebView cache folder, e.g. /data/data/app/cache to
        // /data/data/app//app_webview/Cache; its files are only scheduled for deletion at VM exit.
        String webViewDir = getCacheDir().getAbsolutePath().replace("cache", "/app_webview/Cache");
        File webViewDirFile = new File(webViewDir);
        if (webViewDirFile.exists()) {
            File[] files = webViewDirFile.listFiles();
            for (File delFile : files) {
                delFile.deleteOnExit();
            }
        }
    }

    /**
     * Text sizes are pinned to 14 with a 100% text zoom, so the system font scale does not alter
     * the page; file access, password saving and caching are turned off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultFixedFontSize(14);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setDefaultFontSize(14);
        settings.setMinimumFontSize(8);
        settings.setMinimumLogicalFontSize(8);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setDomStorageEnabled(true);//H5缓存

        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setVerticalFadingEdgeEnabled(false);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void finishActivity() {
                WebViewActivity.this.finish();
            }
        }, "finishActivity");
    }

    /**
     * Field initializers run during construction, before initData, so both clients exist when
     * configureWebView attaches them.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if ("http://cmb.pay.com/".equals(url)) {
                finish();
            } else if (url.startsWith("mbspay:")) {
                PackageManager pm = getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.chinamworld.main");
                if (launchIntent != null) { // only when the handling app is installed
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    finish();
                }
            } else if (url.startsWith("bocom:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                finish();
            } else if (url.startsWith(getString(R.string.tel))) {
                AppUtils.dial(WebViewActivity.this, url.replace(getString(R.string.tel), ""));
            } else {
                binding.webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load on any certificate error, so such a page never shows.
            handler.cancel();
        }

        // Both overloads watch for the wallet return address: older WebView versions use the
        // String one, and API 21 onward uses the WebResourceRequest one. They close the activity
        // but still return the default response, so the request itself proceeds.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if ("http://pay-return.example/walletPay".equals(url)) {
                finish();
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if ("http://pay-return.example/walletPay".equals(request.getUrl().toString())) {
                finish();
            }
            return super.shouldInterceptRequest(view, request);
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        // Example: reports of 10, 60 and 100 turn the indicator on at 10, move it to 60 and hide
        // it at 100; the next navigation turns it on again because loading is then false.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (!binding.isLoading()) {
                binding.setLoading(true);
            }
            binding.setProgress(newProgress);
            if (newProgress == 100) {
                binding.setLoading(false);
            }
        }
    };

}
