/*
 * Shows fare-rule web content in a dialog that the public constructor makes non-cancelable. The
 * constructor builds a WebView on the application context and attaches a Chrome client and a page
 * client. loadUrl records the target and resets statusCode, and the page client calls show() in
 * onPageFinished only when no error was recorded and onReceivedTitle kept the title. A
 * LoadingDialog appears on page start and is dismissed on progress 100, on page finish, on a
 * main-frame error or by a two-second timer. initData places the WebView in the bound container
 * and caps the window height, and detaching from the window destroys the WebView.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import android.widget.LinearLayout;

import android.databinding.DataBindingUtil;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.CostRuleBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.widget.loading.LoadingDialog;

public class CostRuleDialog extends BaseDialog {

    /**
     * Built on the application context rather than the dialog's context. It becomes null after
     * releaseWebView, which is why loadUrl and initData check it before use.
     */
    private WebView webView;
    private TaxiExpectCostInfo costInfo;
    /**
     * Created lazily on the first onPageStarted and reused for later loads; every dismiss path
     * checks isShowing first, so dismissing twice is avoided.
     */
    private LoadingDialog loadingDialog2;
    /**
     * Starts at 200 and is reset to 200 by loadUrl. Error callbacks overwrite it with a WebView
     * error code or an HTTP status, and onPageFinished shows the dialog only while it is still
     * 200.
     */
    private int statusCode = 200;
    /**
     * The last URL passed to loadUrl; onReceivedHttpError compares its path with the failing
     * request's path. The url parameter in onPageFinished and the local in openChargeRule shadow
     * it.
     */
    private String url;
    /**
     * Written by onReceivedTitle and cleared to empty when the title fails the check there;
     * onPageFinished needs it non-empty before it calls show().
     */
    private String title;
    private CostRuleBinding binding;

    /**
     * costInfo is assigned after the delegated constructor has already created and configured the
     * WebView; only openChargeRule reads it.
     */
    public CostRuleDialog(Context context, TaxiExpectCostInfo expectCostInfo) {
        this(context, false);
        costInfo = expectCostInfo;
    }

    private CostRuleDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        webView = new WebView(context.getApplicationContext());
        configureWebView();
        webView.setScrollbarFadingEnabled(false);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 means the load completed, so the loading indicator goes away even
                // if onPageFinished arrives later.
                if (newProgress == 100) {
                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                        loadingDialog2.dismiss();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String titleStr) {
                super.onReceivedTitle(view, titleStr);
                title = titleStr;
                // only a page titled "详情" counts as successfully loaded
                if (title.contains("404") || !"详情".equals(title)) {
                    title = "";
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();

                }
                // onPageFinished also runs after a failed load, so both conditions are needed: an
                // error code in statusCode or an emptied title sends control to the toast branch.
                if (statusCode == 200 && !TextUtils.isEmpty(title))
                    show();
                else
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.onServerError));


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only the first page start creates the indicator; later loads reuse the same
                // instance.
                if (loadingDialog2 == null) {

                    loadingDialog2 = new LoadingDialog(getContext());
                }

                if (!loadingDialog2.isShowing()) {
                    loadingDialog2.show();
                }

                // treat a page still loading after two seconds as a server error
                new Handler().postDelayed(() -> {
                    // If progress 100, page finish or an error has already dismissed the
                    // indicator, this timer finds it hidden and does nothing.
                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                        loadingDialog2.dismiss();
                        ToastUtils.showToast(getContext(), getContext().getString(R.string.onServerError));

                    }
                }, 2000);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                // WebView error codes are negative ERROR_ constants, so storing one here makes
                // onPageFinished skip show().
                statusCode = errorCode;
                ToastUtils.showToast(getContext(), getContext().getString(R.string.onServerError));
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only an HTTP error whose path matches the URL given to loadUrl counts, so a
                // failing image or script on another path leaves statusCode alone; hosts and query
                // strings are not compared.
                if (TextUtils.equals(Uri.parse(url).getPath(), request.getUrl().getPath())) {
                    statusCode = errorResponse.getStatusCode();
                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                        loadingDialog2.dismiss();
                    }
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.onServerError));
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }

            // This overload is also called for subresources; only main-frame failures set
            // statusCode and keep the dialog hidden.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                statusCode = error.getErrorCode();
                ToastUtils.showToast(getContext(), getContext().getString(R.string.onServerError));

            }
        });

    }

    // configure webView settings
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {

        // Runs from the constructor before the clients are attached and before any loadUrl, so
        // every load uses these settings.
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultFixedFontSize(14);
        settings.setBuiltInZoomControls(false);
        // A text zoom of 100 together with the fixed default sizes of 14 keeps page text from
        // following the system font scale.
        settings.setTextZoom(100);
        settings.setDefaultFontSize(14);
        settings.setMinimumFontSize(8);
        settings.setMinimumLogicalFontSize(8);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        // LOAD_NO_CACHE makes each loadUrl fetch from the network instead of showing a cached
        // copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW blocks http subresources on an https page; the setter
            // exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setVerticalFadingEdgeEnabled(false);

    }

    /**
     * Resetting statusCode before each load keeps an error from an earlier load from hiding this
     * one. After releaseWebView the call only records the URL.
     */
    public void loadUrl(String url) {
        this.url = url;
        statusCode = 200;
        if (webView != null)
            webView.loadUrl(url);
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_cost_ruler, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // The dialog is 80dp narrower than App.screenWidth; if dpToPx returns 240 for 80dp on a
        // 1080px screen, the width is 840px.
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 80));
        if (webView != null) {
            // WRAP_CONTENT height lets the WebView grow with its page, and the layout listener
            // below caps the window instead.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            webView.setLayoutParams(params);
            // The WebView is added in code because it is created in the constructor, before this
            // binding exists.
            binding.container.addView(webView);
        }

        final Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(R.color.transparent);
            final View decorView = window.getDecorView();
            // measured once laid out; initData runs before the first layout
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // cap the dialog at two thirds of the screen height
                    int permitHeight = decorView.getMeasuredHeight() - ScreenUtils.dpToPx(getContext(), 32) - 88;
                    WindowManager.LayoutParams params = window.getAttributes();
                    // With App.screenHeight 1920 the cap is 1280. While the available height stays
                    // at or below it, the listener keeps running on every layout; once it exceeds
                    // the cap, the height is fixed at 1280 and the listener removes itself.
                    if (permitHeight > App.screenHeight * 2 / 3) {
                        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        params.height = App.screenHeight * 2 / 3;
                        window.setAttributes(params);
                    }
                }
            });
        }
    }

    /**
     * Opens WebViewActivity on the charge rule page for costInfo instead of loading it here;
     * costInfo must be non-null.
     */
    public void openChargeRule() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("WebTitle", "计费规则");
        StringBuilder builder = new StringBuilder();
        builder.append("https://static-pages.example/static_page/customer/chargeRule.html?")
        .append("administrativeDivisionCode=")
        .append(costInfo.getAdministrativeDivisionCode())
        .append("&orderBusinessType=")
        .append(costInfo.getOrderBusinessType());

        // The division code and business type are appended on every call, while useVehicleTime is
        // added as a third parameter only when it is non-empty.
        if (!TextUtils.isEmpty(costInfo.getUseVehicleTime()))
            builder.append("&useVehicleTime=")
                    .append(costInfo.getUseVehicleTime());

        String url = builder.toString();
        intent.putExtra("WebUrl", url);
        getContext().startActivity(intent);
    }


    @Override
    public void onDetachedFromWindow() {
        // Releasing before the superclass call frees the WebView each time the dialog leaves the
        // window. Afterwards loadUrl no longer loads anything.
        releaseWebView();
        super.onDetachedFromWindow();
    }


    public void releaseWebView() {
        // A second call finds webView null and does nothing.
        if (binding != null && binding.container != null && webView != null) {
            // The WebView is detached from the container and has JavaScript switched off and its
            // history cleared before destroy(); the field is then nulled so later calls skip it.
            binding.container.removeView(webView);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * No presenter is created; all behaviour comes from the WebView callbacks.
     */
    @Override
    public void initPresenter() {

    }
}
