/*
 * Drives the account screens reached from the more menu (help and feedback, safety, password reset
 * by SMS code, account deletion and about) against the backend TestBackend.get returns, under
 * Robolectric. Each test logs in its own phone number, builds the first screen from the intent
 * MoreListsTest.openFromMore gives for a menu item, and follows each started intent with next.
 * Requests answer asynchronously, so the tests poll with TestBackend.await for a finishing
 * activity, a dialog or a stored session before asserting.
 */
package com.cynevia.zhuanche.customer.more;

import static com.cynevia.zhuanche.customer.TestBackend.shown;
import static com.cynevia.zhuanche.customer.more.Screens.awaitLoaded;
import static com.cynevia.zhuanche.customer.more.Screens.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import backend.BackendServer;

import com.cynevia.zhuanche.customer.ActivityCommonSmsCodeBinding;
import com.cynevia.zhuanche.customer.ActivityFeedbackBinding;
import com.cynevia.zhuanche.customer.ActivitySafetyBinding;
import com.cynevia.zhuanche.customer.ActivitySettingLoginPwdBinding;
import com.cynevia.zhuanche.customer.AuthenticationBinding;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.SingleBtnDialog;
import com.cynevia.zhuanche.customer.login.LoginTest;
import com.cynevia.zhuanche.customer.ui.login.LogoutActivity;
import com.cynevia.zhuanche.customer.ui.login.VerifyActivity;
import com.cynevia.zhuanche.customer.ui.more.AboutActivity;
import com.cynevia.zhuanche.customer.ui.more.AuthenticationActivity;
import com.cynevia.zhuanche.customer.ui.more.CommonSmsCodeActivity;
import com.cynevia.zhuanche.customer.ui.more.FeedbackActivity;
import com.cynevia.zhuanche.customer.ui.more.HelpFeedbackActivity;
import com.cynevia.zhuanche.customer.ui.more.SafetyActivity;
import com.cynevia.zhuanche.customer.ui.more.SettingLoginPwdActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Context context;
    /**
     * Read here for the last SMS code issued to a phone.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = TestBackend.get();
    }

    /**
     * Takes the intent the from activity started, checks it targets type, and builds that activity
     * from the very intent so its extras arrive; getNextStartedActivity removes the intent, so a
     * second call sees the one started after it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static SafetyActivity safety() {
        // Opened the way the more menu item more_account_urgency opens it.
        return Robolectric.buildActivity(SafetyActivity.class, MoreListsTest.openFromMore(R.id.more_account_urgency)).setup().get();
    }

    @Test
    public void aFeedbackTextIsStored() throws Exception {
        // Each test uses its own number, so backend state kept per phone, such as the last code or
        // order, stays its own.
        TestBackend.login(context, "13912341711");
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class,
                MoreListsTest.openFromMore(R.id.more_help)).setup().get();
        shown(help.getWindow().getDecorView(), context.getString(R.string.str_feedback)).performClick();
        FeedbackActivity feedback = next(help, FeedbackActivity.class);
        ActivityFeedbackBinding b = binding(feedback);
        b.contentInput.setText("司机很准时");
        // The screen finishes only after the backend accepts the text, so waiting on isFinishing
        // waits for the whole round trip.
        feedback.validateAndSubmitFeedback();
        TestBackend.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFeedbackIsRefusedByTheScreen() throws Exception {
        TestBackend.login(context, "13912341712");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((ActivityFeedbackBinding) binding(feedback)).contentInput.setText("   ");
        feedback.validateAndSubmitFeedback();
        // The refusal is a toast asking for feedback content, and the screen stays open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void theLoginPasswordIsResetWithTheIssuedCodeAndAcceptedAtTheNextLogin() throws Exception {
        String phone = "13912341713";
        TestBackend.login(context, phone);
        SafetyActivity safety = safety();
        ((ActivitySafetyBinding) binding(safety)).authenticationItem.performClick();
        AuthenticationActivity auth = next(safety, AuthenticationActivity.class);
        // The authentication screen shows a loading dialog; the phone is typed only once it is
        // gone.
        awaitLoaded();
        ((AuthenticationBinding) binding(auth)).etPhone.setText(phone);
        auth.sendSmsCode();
        // peekNextStartedActivity leaves the intent in place, so next can still take it below.
        TestBackend.await(() -> shadowOf(auth).peekNextStartedActivity() != null);

        // the login code was sent less than a minute ago: the stand-in refuses a new SMS (err02003)
        // and the screen opens the code page anyway, where that code is still valid and no countdown runs
        CommonSmsCodeActivity sms = next(auth, CommonSmsCodeActivity.class);
        assertEquals("重新获取", ((ActivityCommonSmsCodeBinding) binding(sms)).backText.getText().toString());
        ((ActivityCommonSmsCodeBinding) binding(sms)).codeInputView.getEditText().setText(server.lastCode(phone));
        TestBackend.await(() -> shadowOf(sms).peekNextStartedActivity() != null);

        SettingLoginPwdActivity setPwd = next(sms, SettingLoginPwdActivity.class);
        ((ActivitySettingLoginPwdBinding) binding(setPwd)).passwordEdit.setText("abc12345");
        // Runs what the typing posted to the main looper, so the rule rows reflect "abc12345"
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The root's fifth child is the length rule row; the eight characters of "abc12345" must
        // show the correct icon there.
        LoginTest.assertRule(((ViewGroup) binding(setPwd).getRoot()).getChildAt(4), R.string.str_pwd_rule_length, R.drawable.ic_correct);
        setPwd.onSubmitClick();
        // The latest dialog must be showing and contain the success text, so an earlier dialog
        // does not end the wait.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码设置成功") != null);

        // Without a session the verify screen has to log in through the new password.
        SessionUtils.clearSession(context);
        // The verify screen gets the phone from the LoginPhone extra.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class,
                new Intent().putExtra("LoginPhone", phone)).setup().get();
        verify.loginWithPassword("abc12345");
        // Customer info appears only once the backend accepted the password; the session's phone
        // must be the reset one.
        TestBackend.await(() -> SessionUtils.getCustomerInfo(context) != null);
        assertEquals(phone, SessionUtils.getUserPhone(context));
    }

    @Test
    public void deletingTheAccountClearsTheSession() throws Exception {
        TestBackend.login(context, "13912341714");
        SafetyActivity safety = safety();
        ((ActivitySafetyBinding) binding(safety)).logoutItem.performClick();
        LogoutActivity logout = next(safety, LogoutActivity.class);
        logout.showLogoutConfirmDialog();
        ((CommonDialog) ShadowDialog.getLatestDialog()).onCancel();
        // Success shows a one-button dialog; clicking its str_define text clears the session at
        // once, which the next line reads without waiting.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof SingleBtnDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        shown(done.getWindow().getDecorView(), context.getString(R.string.str_define)).performClick();
        assertNull(SessionUtils.getCustomerInfo(context));
        Intent home = shadowOf(logout).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default is true, so false here proves the extra was set to false.
        assertFalse(home.getBooleanExtra("ShowLoginNote", true));
        assertTrue(logout.isFinishing());
    }

    @Test
    public void anAccountWithAnUnfinishedOrderIsNotDeletedAndTheReasonIsShown() throws Exception {
        TestBackend.login(context, "13912341715");
        // The open order from placeOrder is what makes the backend refuse the deletion.
        TestBackend.placeOrder(context);
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        logout.showLogoutConfirmDialog();
        ((CommonDialog) ShadowDialog.getLatestDialog()).onCancel();
        // The reason appears on the logout screen itself as a bullet line, and the session is
        // kept.
        TestBackend.await(() -> shown(logout.getWindow().getDecorView(), "·您有未完成的订单") != null);
        assertNotNull(SessionUtils.getCustomerInfo(context));
    }

    @Test
    public void aboutDialsTheCompanyAndOpensTheTermsAndPrivacyPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                MoreListsTest.openFromMore(R.id.more_about)).setup().get();
        // Clicking the company number starts a dial intent, which only opens the dialer and places
        // no call.
        shown(about.getWindow().getDecorView(), context.getString(R.string.str_phone_company)).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + context.getString(R.string.str_phone_company), dial.getDataString());
        // Terms and privacy open the same web view screen, told apart only by the WebUrl extra.
        shown(about.getWindow().getDecorView(), context.getString(R.string.str_user_terms)).performClick();
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://static.example/static_page/customer/userItem.html", terms.getStringExtra("WebUrl"));
        shown(about.getWindow().getDecorView(), context.getString(R.string.str_privacy_policy)).performClick();
        assertEquals("https://static.example/static_page/customer/privacyPolicy.html",
                shadowOf(about).getNextStartedActivity().getStringExtra("WebUrl"));
    }
}
