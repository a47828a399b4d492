/*
 * Drives StartActivity through three paths: a first launch (consent dialog, three-page guide, then
 * home), a declined consent, and a later launch that goes straight home after refreshing the
 * stored customer. The package-private idle, click, findPager and findText helpers are shared with
 * AppStart. All view searches walk the tree depth first and return the first match.
 */
package com.cynevia.zhuanche.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.dialog.AuthListDialog;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Null when the activity started nothing, which the decline test relies on.
     */
    private static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Robolectric's main looper runs on a fake clock; this advances it, running every task posted
     * or delayed within the span, so splash delays pass without real waiting.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstLaunchAsksConsentThenShowsTheGuideThenTheHomeScreen() {
        TestBackend.get();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AuthListDialog consent = (AuthListDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        click(consent, R.string.auth_agree);
        idle(1000);
        ViewPager pager = findPager(start.getWindow().getDecorView());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // Steps page by page to the last one, where the enter button appears.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        idle(100);
        // Searches only inside the pager, so the enter text must be on a guide page.
        findText((ViewGroup) pager, RuntimeEnvironment.getApplication().getString(R.string.str_enter)).performClick();

        Intent main = nextStarted(start);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // StartActivity finishes itself once it launches home, so it does not stay behind the home
        // screen.
        assertTrue(start.isFinishing());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle(500);
        // The agreement is stored, so later launches skip the dialog.
        assertTrue(SessionUtils.isAuthAgreed(home.get()));
        assertTrue(home.get().getWindow().getDecorView().isShown());
    }

    @Test
    public void decliningTheConsentClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click((AuthListDialog) ShadowDialog.getLatestDialog(), R.string.auth_disagree);
        assertTrue(start.isFinishing());
        assertEquals(null, nextStarted(start));
    }

    @Test
    public void laterLaunchGoesStraightHomeAndRefreshesTheLoggedInCustomer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // These two flags make StartActivity skip both the consent dialog and the guide.
        SessionUtils.setPrivacyAgreed(context, true);
        SessionUtils.setFirstLaunch(context, false);
        CustomerInfo customer = TestBackend.login(context, "13912340002");
        // The stale record keeps only the id, so its phone stays null until the refresh replaces
        // it; the await below watches for exactly that.
        CustomerInfo stale = new CustomerInfo();
        stale.setCustomerId(customer.getCustomerId());
        SessionUtils.saveCustomerInfo(context, stale);

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestBackend.await(() -> SessionUtils.getCustomerInfo(context).getCustomerPhone() != null);
        assertEquals("13912340002", SessionUtils.getCustomerInfo(context).getCustomerPhone());
        // Two seconds cover the splash delay before home is started.
        idle(2000);
        Intent main = nextStarted(start);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /**
     * Matches by the resource's text, so it follows whatever label the dialog shows.
     */
    static void click(android.app.Dialog dialog, int text) {
        findText(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(text)).performClick();
    }

    static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View findText(View view, String text) {
        // contentEquals needs the whole text to match; unlike TestBackend.shown, this also finds
        // views that are not shown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
