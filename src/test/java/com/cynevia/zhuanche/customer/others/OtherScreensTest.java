/*
 * These tests check screens outside the trip flow: the messages and share screens reached through
 * the drawer's MenuModel, and the CMB web page's return handling. fromDrawer hosts a MenuModel in
 * a throwaway ShareActivity, asserts which activity openPage started, and builds that activity
 * from the recorded Intent.
 */
package com.cynevia.zhuanche.customer.others;

import static com.cynevia.zhuanche.customer.more.Screens.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cynevia.zhuanche.customer.CmbViewBinding;
import com.cynevia.zhuanche.customer.NewsBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TitleBarBinding;
import com.cynevia.zhuanche.customer.ui.others.CMBH5Activity;
import com.cynevia.zhuanche.customer.ui.others.NewsActivity;
import com.cynevia.zhuanche.customer.ui.others.ShareActivity;
import com.cynevia.zhuanche.customer.ui.viewmodel.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /** The screen the drawer's menu model starts for this row number. */
    private static <T extends Activity> T fromDrawer(int row, Class<T> type) {
        // The host only gives MenuModel an activity to start from; its own screen is not checked.
        ShareActivity host = Robolectric.buildActivity(ShareActivity.class).setup().get();
        new MenuModel(host).openPage(row);
        // openPage starts the screen through the host, so the Intent is read from the host's
        // shadow.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theMessagesScreenShowsItsTitleAndMarkAllRead() {
        // Row 5 must lead to NewsActivity; fromDrawer fails on any other target.
        NewsActivity news = fromDrawer(5, NewsActivity.class);
        TitleBarBinding bar = ((NewsBinding) binding(news)).titleBar;
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_mine_message), bar.titleView.getText().toString());
        // The title bar's right text holds the mark-all-read action.
        assertEquals("全部已读", bar.rightText.getText().toString());
    }

    @Test
    public void aShareTargetIsHandedToTheScreensClickHandler() {
        ShareActivity share = fromDrawer(6, ShareActivity.class);
        share.findViewById(R.id.share_sms).performClick();
        // The toast joins "share--" with the clicked view's id, which proves the handler received
        // that view.
        assertEquals("share--" + R.id.share_sms, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCmbPageHandsThePlatformsAnswerBackWhenItReturns() {
        cmbapi.b.setNextResult(0, "支付成功");
        // RequestData holds the JSON request the page posts to the bank.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), CMBH5Activity.class)
                .putExtra("RequestData", "{\"reqData\":{\"branchNo\":\"0931\",\"merchantNo\":\"000054\"}}");
        CMBH5Activity page = Robolectric.buildActivity(CMBH5Activity.class, pay).setup().get();
        CmbViewBinding b = binding(page);
        assertEquals("一网通支付", b.titleBar.titleView.getText().toString());
        WebView web = b.webView;
        // Loading the return URL finishes the page with result code 100. It also carries the
        // respcode extra as 0; the -9 default tells a missing extra apart from a real 0.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://cmb.pay.com/");
        assertTrue(page.isFinishing());
        assertEquals(100, shadowOf(page).getResultCode());
        assertEquals(0, shadowOf(page).getResultIntent().getIntExtra("respcode", -9));
    }
}
