/*
 * These tests open WebViewActivity with the "WebTitle" and "WebUrl" extras and check what it shows
 * and loads. They also check how its WebView client routes intercepted URLs: tel: links dial,
 * other app schemes are handed on, and a script bridge closes the screen. open() idles the main
 * looper after setup so posted work is done, and binding() recovers the generated binding from the
 * content root.
 */
package com.cynevia.zhuanche.customer.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cynevia.zhuanche.customer.BaseWebViewBinding;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("WebTitle", title);
        intent.putExtra("WebUrl", url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Without this idle, posted work from setup may not have run when getLastLoadedUrl or the
        // bridge is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static BaseWebViewBinding binding(WebViewActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's root view is the first child under android.R.id.content, and its binding is
        // attached there.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        WebViewActivity activity = open("用户条款", "https://static.example/static_page/customer/userItem.html");
        assertEquals("用户条款", binding(activity).titleBar.titleView.getText().toString());
        assertEquals("https://static.example/static_page/customer/userItem.html",
                shadowOf((WebView) binding(activity).webView).getLastLoadedUrl());
    }

    @Test
    public void aTelLinkOpensTheDialer() {
        WebViewActivity activity = open("客服", "https://static.example/customer/problem.html");
        WebView web = binding(activity).webView;
        // A true return means the client handled the tel: link itself, by starting ACTION_DIAL,
        // and the WebView does not load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void thePageScriptsFinishClosesTheScreen() throws Exception {
        WebViewActivity activity = open("支付", "https://static.example/customer/pay.html");
        // The bridge object is registered under the name "finishActivity"; the script calls a
        // method of the same name on it.
        Object bridge = shadowOf((WebView) binding(activity).webView).getJavascriptInterface("finishActivity");
        // getMethod only finds public methods, so the bridge's method must be public.
        java.lang.reflect.Method finish = bridge.getClass().getMethod("finishActivity");
        finish.setAccessible(true); // the page's script reaches the bridge as the WebView does
        finish.invoke(bridge);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBankAppLinkIsHandedOnAndClosesTheScreen() {
        WebViewActivity activity = open("交行惠智付", "https://pay.example/bocom.html");
        WebView web = binding(activity).webView;
        // A bocom: URL is not loaded in the WebView. It is passed to the system as ACTION_VIEW
        // with the same data, and the screen then closes.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bocom://pay?order=1");
        Intent bank = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertEquals("bocom://pay?order=1", bank.getDataString());
        assertTrue(activity.isFinishing());
    }
}
