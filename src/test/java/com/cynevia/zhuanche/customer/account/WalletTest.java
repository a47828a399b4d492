/*
 * Drives the customer's wallet screens under Robolectric against the backend that TestBackend
 * serves, from the accounts list through recharging, bills, refunds and password-free pay. Each
 * test logs a customer in and builds each screen from the intent the previous one started. It
 * reads what shows by walking the view tree for text. Waits always go through TestBackend.await
 * with a condition that idles the main looper 50 ms per check, because server answers arrive on
 * other threads and the screens post their updates to the looper. Pay SDK classes are given their
 * next answer before the step that calls them.
 */
package com.cynevia.zhuanche.customer.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.pay.CMBPayResultActivity;
import com.cynevia.zhuanche.customer.pay.CmbPayHelper;
import com.cynevia.zhuanche.customer.ui.account.AccountActivity;
import com.cynevia.zhuanche.customer.ui.account.BillActivity;
import com.cynevia.zhuanche.customer.ui.account.BillDetailActivity;
import com.cynevia.zhuanche.customer.ui.account.FreePaymentPwdActivity;
import com.cynevia.zhuanche.customer.ui.account.GroupWalletActivity;
import com.cynevia.zhuanche.customer.ui.account.PayStatusActivity;
import com.cynevia.zhuanche.customer.ui.account.WalletActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The Robolectric application, used by TestBackend.login and for the package-manager setup.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    static void idle(long millis) {
        // Moves the paused main looper's clock on by the given time and runs every task that falls
        // due, so posted and delayed work happens without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the looper (clock included) until a view of the screen shows the text. */
    static View awaitText(Activity activity, String text) throws InterruptedException {
        // Searches from the activity window's decor view, which does not hold dialogs; for a
        // dialog, pass its own window, as the refund test does.
        return awaitText(activity.getWindow(), text);
    }

    static View awaitText(Window window, String text) throws InterruptedException {
        // A one-slot array lets the lambda hand the found view out, since a captured local must be
        // effectively final.
        View[] found = new View[1];
        TestBackend.await(() -> {
            // Each check moves the looper on 50 ms before searching, so ten checks move its clock
            // half a second.
            idle(50);
            found[0] = find(window.getDecorView(), text);
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view, or the nearest parent that takes taps (a row, a card). */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Climbs from the view through its parents until one has a click listener, so tapping a
        // row's text reaches the row; the climb starts at the view itself, so a text with its own
        // listener is tapped directly.
        view.performClick();
    }

    static View find(View view, String text) {
        // Matches by containment, not equality, and only views that are shown; searching for
        // "100元" finds a label "100元" and also any longer text holding it. The search is
        // depth-first in child order, so the first shown match wins.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first view of the type, the root included; visibility is not
     * checked, so a hidden view can be returned.
     */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T hit = first(((ViewGroup) view).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The view of a bills tab: 0 income, 1 expense. */
    static View billTab(BillActivity bills, int position) {
        // The page is read through the adapter's getItem and that fragment's view; while it has no
        // view, find is handed null and returns null, so the callers' await loops keep waiting.
        ViewPager pager = first(bills.getWindow().getDecorView(), ViewPager.class);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Controller of the wallet opened last by openWallet; an answer from a bank app is handed to
     * the wallet through its newIntent, which needs the controller rather than the activity.
     */
    private ActivityController<WalletActivity> walletScreen;

    /** From the accounts list, the balance row opens the personal wallet; its presets show with all its channels. */
    private WalletActivity openWallet() throws InterruptedException {
        // The balance row is the first shown text containing "元", so this relies on it coming
        // before any other such text in the layout.
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        tap(awaitText(accounts, "元"));
        // getNextStartedActivity removes the intent from Robolectric's record of starts, so each
        // start is read once.
        Intent intent = shadowOf(accounts).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        walletScreen = Robolectric.buildActivity(WalletActivity.class, intent).setup();
        WalletActivity wallet = walletScreen.get();
        awaitText(wallet, "支付宝");
        // The "5000元" preset is absent before showAllChannels; waiting for it afterwards confirms
        // the full list is laid out.
        assertNull(find(wallet.getWindow().getDecorView(), "5000元"));
        wallet.showAllChannels(); // what the row under the first three channels calls
        awaitText(wallet, "5000元");
        return wallet;
    }

    /** The status screen of a recharge the pay app answered paid: credited once the platform confirms it. */
    private void credited(Intent status) throws InterruptedException {
        // The payment number the wallet put on the intent is what the backend confirms; only then
        // does the credited text appear.
        assertEquals(PayStatusActivity.class.getName(), status.getComponent().getClassName());
        PayStatusActivity screen = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
        assertTrue(TestBackend.get().confirmPayment(status.getStringExtra("PaymentNo")));
        awaitText(screen, "充值金额已到账");
    }

    /** Pays 100 (the preset amount) with Alipay; the SDK stand-in answers as the test set it. */
    private Intent recharge(WalletActivity wallet) throws InterruptedException {
        // Taps the "100元" preset; awaitText returns the matching text view, which must be
        // clickable itself since performClick is called on it directly.
        awaitText(wallet, "100元").performClick();
        // The count is taken before confirming, so a toast raised by this recharge can be told
        // apart from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        find(wallet.getWindow().getDecorView(), "确认充值").performClick();
        TestBackend.await(() -> {
            idle(50);
            // Ends when a screen is started (status screen, bank page or CMB result screen) or a
            // new toast appears; peek leaves the intent queued for the line below.
            return shadowOf(wallet).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts;
        });
        // Null when only a toast came, as for a cancelled payment.
        return shadowOf(wallet).getNextStartedActivity();
    }

    /**
     * A company wallet opened on the server with 200 shows that balance on its detail screen, and
     * the same amount is listed as +200.00 under the income tab of its bills.
     */
    @Test
    public void theAccountsListShowsTheWalletsAndACompanyWalletOpensItsDetail() throws Exception {
        BackendServer server = TestBackend.get();
        TestBackend.login(context, "13800130001");
        server.openCompanyWallet("13800130001", "兰州物流", "运营部", 200);

        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Waiting for the personal balance first means the list has loaded before the company row
        // is looked for.
        awaitText(accounts, "0.00元");
        tap(awaitText(accounts, "兰州物流-运营部"));
        Intent intent = shadowOf(accounts).getNextStartedActivity();
        assertEquals(GroupWalletActivity.class.getName(), intent.getComponent().getClassName());

        GroupWalletActivity group = Robolectric.buildActivity(GroupWalletActivity.class, intent).setup().get();
        awaitText(group, "200.00");
        awaitText(group, "账单").performClick();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, shadowOf(group).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> find(billTab(bills, 0), "+200.00") != null);
    }

    @Test
    public void aPaidRechargeRaisesTheBalanceAndShowsAnIncomeBill() throws Exception {
        BackendServer server = TestBackend.get();
        TestBackend.login(context, "13800130002");
        WalletActivity wallet = openWallet();

        PayTask.setNextResult("9000", "", "");
        Intent status = recharge(wallet);
        assertEquals(PayStatusActivity.class.getName(), status.getComponent().getClassName());
        PayStatusActivity screen = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
        // Before the backend confirms the payment the status screen shows 交易正在处理; the confirmation
        // then turns it into the credited text.
        awaitText(screen, "交易正在处理");
        assertTrue(server.confirmPayment(status.getStringExtra("PaymentNo")));
        awaitText(screen, "充值金额已到账");
        awaitText(screen, "返回钱包").performClick();
        // 返回钱包 finishes the status screen rather than starting another.
        assertTrue(screen.isFinishing());

        // A fresh accounts screen loads the balance from the server again, so 100.00元 shows the
        // credit was stored.
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        awaitText(accounts, "100.00元");
        awaitText(wallet, "账单").performClick();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        tap(awaitText(bills, "+100.00"));
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, shadowOf(bills).getNextStartedActivity()).setup().get();
        awaitText(detail, "收入明细");
        assertEquals("100.00", ((TextView) awaitText(detail, "100.00")).getText().toString()); // the sign is gone, not blanked
    }

    @Test
    public void aRechargeThePlatformNeverConfirmsChangesNothingAndItsStatusScreenCanBeLeft() throws Exception {
        TestBackend.get();
        TestBackend.login(context, "13800130003");
        WalletActivity wallet = openWallet();

        PayTask.setNextResult("9000", "", "");
        Intent status = recharge(wallet);
        PayStatusActivity screen = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
        // With no confirmation the screen shows 交易已受理; it can still be left, and the balance stays
        // 0.00元.
        awaitText(screen, "交易已受理");
        awaitText(screen, "返回钱包").performClick();
        assertTrue(screen.isFinishing());

        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        awaitText(accounts, "0.00元");
    }

    @Test
    public void aRefundApplicationIsRecordedAndEmptiesTheWallet() throws Exception {
        BackendServer server = TestBackend.get();
        TestBackend.login(context, "13800130004");
        WalletActivity wallet = openWallet();
        PayTask.setNextResult("9000", "", "");
        // The recharge is confirmed straight away, without its status screen, so the wallet
        // already shown still holds the old balance.
        assertTrue(server.confirmPayment(recharge(wallet).getStringExtra("PaymentNo")));

        // Opening the wallet again from the accounts list reloads the balance and replaces
        // walletScreen.
        wallet = openWallet();
        awaitText(wallet, "100.00");
        wallet.findViewById(R.id.refund_money).performClick();
        // The refund is confirmed in a dialog, so the dialog's own window is searched.
        awaitText(ShadowDialog.getLatestDialog().getWindow(), "申请退款").performClick();
        TestBackend.await(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        awaitText(wallet, "账单").performClick();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The refund is listed under the expense tab (position 1) as -100.00.
        TestBackend.await(() -> find(billTab(bills, 1), "-100.00") != null);
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        awaitText(accounts, "0.00元");
    }

    @Test
    public void passwordFreePayShowsTheStateTheServerHolds() throws Exception {
        BackendServer server = TestBackend.get();
        TestBackend.login(context, "13800130005");
        FreePaymentPwdActivity screen = Robolectric.buildActivity(FreePaymentPwdActivity.class).setup().get();

        View open = awaitText(screen, "去开通");
        // The server marks the signing done before the tap, so after the authorisation the screen
        // reads the opened state back from the server.
        OpenAuthTask.setNextResult(9000, "", null);
        server.confirmAlipaySign("13800130005");
        open.performClick();
        awaitText(screen, "已开通").performClick();

        ((CommonDialog) ShadowDialog.getLatestDialog()).onCancel();
        // Invoking the dialog's onCancel switches the feature off; the screen shows 去开通 again and
        // the hint_pay_close toast shows the closing path ran.
        TestBackend.await(() -> { idle(50); return find(screen.getWindow().getDecorView(), "去开通") != null; });
        assertEquals(screen.getString(R.string.hint_pay_close), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAmountOrACancelledPaymentAddsNothing() throws Exception {
        TestBackend.get();
        TestBackend.login(context, "13800130006");
        WalletActivity wallet = openWallet();
        EditText amount = first(wallet.getWindow().getDecorView(), EditText.class);
        // The amount field keeps at most two decimals: typing 12.345 leaves 12.34.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText("");
        find(wallet.getWindow().getDecorView(), "确认充值").performClick();
        // An empty amount is refused with the 金额不能为0 toast before any pay step.
        assertEquals("金额不能为0", ShadowToast.getTextOfLatestToast());

        // No PayTask answer is set in this test; the payment ends in the rechargeCancel toast and
        // starts no screen, so recharge returns null.
        assertNull(recharge(wallet));
        assertEquals(wallet.getString(R.string.rechargeCancel), ShadowToast.getTextOfLatestToast());
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        awaitText(accounts, "0.00元");
    }

    @Test
    public void aRechargeThroughTheCmbAppComesBackToTheWalletAndIsCredited() throws Exception {
        TestBackend.login(context, "13800130008");
        CmbPayHelper.release(); // a fresh start has no CMB registration
        // Robolectric's package manager now lists the package as installed for the wallet's
        // lookup.
        shadowOf(context.getPackageManager()).installPackage(installed("cmb.pb"));
        WalletActivity wallet = openWallet();
        tap(awaitText(wallet, "一网通支付"));
        // The next result of cmbapi.b is set before the recharge reaches it.
        cmbapi.b.setNextResult(0, "支付成功");
        Intent cmb = recharge(wallet);
        assertEquals(CMBPayResultActivity.class.getName(), cmb.getComponent().getClassName());

        Robolectric.buildActivity(CMBPayResultActivity.class, cmb).setup();
        // Robolectric records started intents for the whole application, so the intent the result
        // screen started is read through the wallet's shadow and delivered to the wallet as a new
        // intent.
        walletScreen.newIntent(shadowOf(wallet).getNextStartedActivity()); // the CMB app's answer
        // The wallet answers that intent by starting the status screen, which credited then
        // checks.
        credited(shadowOf(wallet).getNextStartedActivity());
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        awaitText(accounts, "100.00元");
    }

    @Test
    public void aRechargeThroughTheCcbPageIsCreditedWhenTheBankAppReportsIt() throws Exception {
        TestBackend.login(context, "13800130009");
        WalletActivity wallet = openWallet();
        tap(awaitText(wallet, "建行龙支付"));
        Intent page = recharge(wallet);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("建行龙支付", page.getStringExtra("WebTitle"));
        // The bank page's URL carries the payment number as its ORDERID query parameter.
        String paymentNo = Uri.parse(page.getStringExtra("WebUrl")).getQueryParameter("ORDERID");
        Robolectric.buildActivity(WebViewActivity.class, page).setup();

        // The bank app's report reaches the wallet as a new intent whose CCBPARAM names that order
        // with SUCCESS=Y; the wallet then starts the status screen for the same payment.
        walletScreen.newIntent(new Intent().putExtra("CCBPARAM", "ORDERID=" + paymentNo + "&SUCCESS=Y"));
        Intent status = shadowOf(wallet).getNextStartedActivity();
        assertEquals(paymentNo, status.getStringExtra("PaymentNo"));
        credited(status);
    }

    private static PackageInfo installed(String packageName) {
        // Only the package name is set, which is what the package manager is asked about here.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        return info;
    }

    @Test
    public void aCancelledAuthorisationLeavesPasswordFreePayOff() throws Exception {
        TestBackend.get();
        TestBackend.login(context, "13800130007");
        FreePaymentPwdActivity screen = Robolectric.buildActivity(FreePaymentPwdActivity.class).setup().get();
        // No OpenAuthTask answer is set here; the authorisation ends in the 开通失败 toast and the
        // button still reads 去开通.
        awaitText(screen, "去开通").performClick();
        TestBackend.await(() -> "开通失败".equals(ShadowToast.getTextOfLatestToast()));
        awaitText(screen, "去开通");
    }
}
