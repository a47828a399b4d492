/*
 * WebView chrome client that keeps its constructor argument in a final field and leaves JavaScript
 * alerts to the default handling.
 */
package com.galtaria.e;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class b extends WebChromeClient {
    final a 在出席解放军和武警部队代表团全体会议时强调;

    public b(a host) {
        this.在出席解放军和武警部队代表团全体会议时强调 = host;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The base implementation returns false, so the WebView falls back to its own alert
        // handling.
        return super.onJsAlert(view, url, message, result);
    }
}
