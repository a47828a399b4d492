/*
 * Drives the customer login screens under Robolectric against the test backend, checking which
 * screen each step opens and what session state it leaves behind. Each test reads the intent a
 * screen started through shadowOf and builds the next activity from that intent, so the flow moves
 * screen by screen through intents. The static helpers find the root layout's data binding or its
 * children by position and drain the main looper, so views must keep their child order for these
 * lookups to hold. Backend answers arrive asynchronously, so steps wait on TestBackend.await for a
 * started activity, a toast or a stored session. Each test uses its own phone number, so codes and
 * passwords kept per phone do not mix between tests.
 */
package com.cynevia.zhuanche.customer.login;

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
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.cynevia.zhuanche.customer.BaseLoginActivityBinding;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.SetPwdBinding;
import com.cynevia.zhuanche.customer.SmsCodeBinding;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.VerifyActivityBinding;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.ui.login.LoginActivity;
import com.cynevia.zhuanche.customer.ui.login.SetPwdActivity;
import com.cynevia.zhuanche.customer.ui.login.SmsCodeActivity;
import com.cynevia.zhuanche.customer.ui.login.VerifyActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Source of the SMS codes the server issued, read through lastCode; it is fetched again in
     * setUp before every test.
     */
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() {
        server = TestBackend.get();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes the first child of the content frame, which is the root the activity inflated, and
     * returns its binding. The type is inferred at the call site, so a wrong target type fails
     * only at the assignment, with a ClassCastException.
     */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Runs every task queued on the paused main looper, so text watchers and posted UI updates
     * take effect before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index counts the layout root's direct children in layout order, so reordering the layout
     * makes the tests click a different view.
     */
    static View child(Activity activity, int index) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    /** Enters the phone on the login screen, agrees to the terms and taps log in; returns the next screen. */
    private Intent enterPhone(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BaseLoginActivityBinding b = binding(login);
        b.inputEdit.setText(phone);
        // Lets the text watcher react to the typed phone, which is what enables the login button
        // checked next.
        idle();
        assertTrue(b.loginButton.isEnabled());
        ((ViewGroup) child(login, 3)).getChildAt(0).performClick();
        // The click above went to the first child of the root's fourth child, the agreement
        // toggle; the box must be checked or login is refused.
        assertTrue(b.agreementCheckBox.isChecked());
        b.loginButton.performClick();
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types the code on the SMS code screen and returns the screen it opens (null when it stays). */
    private static Intent typeCode(SmsCodeActivity sms, String code) throws Exception {
        SmsCodeBinding b = binding(sms);
        b.codeView.getEditText().setText(code);
        Intent[] next = new Intent[1];
        // The wait ends on either a started screen or any toast, so a refused code returns null
        // instead of blocking until the wait gives up.
        TestBackend.await(() -> (next[0] = shadowOf(sms).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null);
        return next[0];
    }

    /** A password rule line shows its rule with the right/wrong icon the screen hands it. */
    public static void assertRule(View line, int rule, int icon) {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(rule), ((TextView) line).getText().toString());
        // Index 0 of the relative compound drawables is the start icon; comparing its creating
        // resource id requires the line to set its icon from a resource.
        assertEquals(icon, shadowOf(((TextView) line).getCompoundDrawablesRelative()[0]).getCreatedFromResId());
    }

    /**
     * Works only for explicit intents; an implicit intent has no component and this throws a
     * NullPointerException.
     */
    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void aNewPhoneLogsInWithTheIssuedSmsCodeAndMaySkipThePassword() throws Exception {
        Intent toSms = enterPhone("13900060001");
        assertEquals(SmsCodeActivity.class.getName(), className(toSms));
        assertEquals("13900060001", toSms.getStringExtra("LoginPhone"));
        SmsCodeActivity sms = Robolectric.buildActivity(SmsCodeActivity.class, toSms).setup().get();

        // Types the very code the server issued to this phone, as a user copying the SMS would.
        Intent toSetPwd = typeCode(sms, server.lastCode("13900060001"));
        assertEquals(SetPwdActivity.class.getName(), className(toSetPwd));
        // A correct code alone creates the session, before any password exists.
        CustomerInfo customer = SessionUtils.getCustomerInfo(context);
        assertEquals("13900060001", customer.getCustomerPhone());
        assertTrue(SessionUtils.matchCustomerId(context, customer.getCustomerId()));
        assertTrue(SessionUtils.isLoggedIn(context));

        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, toSetPwd).setup().get();
        // The first child of the set-password screen skips the step, going straight to
        // MainActivity and clearing the need for setup.
        child(setPwd, 0).performClick();
        assertEquals(MainActivity.class.getName(), className(shadowOf(setPwd).getNextStartedActivity()));
        assertFalse(SessionUtils.needsPasswordSetup(context));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessageAndNoSession() throws Exception {
        SmsCodeActivity sms = Robolectric.buildActivity(SmsCodeActivity.class, enterPhone("13900060002")).setup().get();
        // Guarantees a code that differs from the issued one: if the server issued 000000, then
        // 111111 is typed.
        String wrong = server.lastCode("13900060002").equals("000000") ? "111111" : "000000";

        assertNull(typeCode(sms, wrong));
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertNull(SessionUtils.getCustomerInfo(context));
        assertFalse(SessionUtils.isLoggedIn(context));
        // The refused code is cleared from the input so it can be typed again.
        assertEquals("", ((SmsCodeBinding) binding(sms)).codeView.getEditContent());
    }

    @Test
    public void theFirstLoginPasswordIsSetAndAcceptedOnTheNextLogin() throws Exception {
        SmsCodeActivity sms = Robolectric.buildActivity(SmsCodeActivity.class, enterPhone("13900060003")).setup().get();
        Intent toSetPwd = typeCode(sms, server.lastCode("13900060003"));
        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, toSetPwd).setup().get();
        SetPwdBinding b = binding(setPwd);
        // Before anything is typed, the length rule shows the wrong icon.
        assertRule(child(setPwd, 5), R.string.str_pwd_rule_length, R.drawable.ic_incorrect);
        b.passwordInput.setText("abc12345");
        idle();
        // "abc12345" mixes letters and digits and has eight characters, so both rules switch to
        // the correct icon.
        assertRule(child(setPwd, 4), R.string.str_pwd_rule_chars, R.drawable.ic_correct);
        assertRule(child(setPwd, 5), R.string.str_pwd_rule_length, R.drawable.ic_correct);
        child(setPwd, 6).performClick();
        TestBackend.await(() -> shadowOf(setPwd).getNextStartedActivity() != null);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // Logging out makes the same phone, which now has a password, lead to VerifyActivity
        // instead of the SMS code screen.
        SessionUtils.clearSession(context);
        Intent toVerify = enterPhone("13900060003");
        assertEquals(VerifyActivity.class.getName(), className(toVerify));
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, toVerify).setup().get();
        VerifyActivityBinding v = binding(verify);
        // On this screen codeInput takes the password.
        v.codeInput.setText("abc12345");
        idle();
        child(verify, 4).performClick();
        // The session is stored first; idling afterwards lets the screen go on and start
        // MainActivity.
        TestBackend.await(() -> SessionUtils.getCustomerInfo(context) != null);
        idle();
        assertEquals(MainActivity.class.getName(), className(shadowOf(verify).getNextStartedActivity()));
        assertEquals("13900060003", SessionUtils.getUserPhone(context));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheCodeCanBeAskedForInstead() throws Exception {
        // Logging in leaves an issued code on the server, which SetPwdActivity receives as its
        // ResetPwdSms extra.
        TestBackend.login(context, "13900060004");
        // sets a password through the app's own call, as SetPwdActivity does
        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class,
                new Intent().putExtra("LoginPhone", "13900060004").putExtra("ResetPwdSms", server.lastCode("13900060004")))
                .setup().get();
        // Calls the submit path directly, without typing into the rule-checked input.
        setPwd.submitNewPassword("abc12345");
        TestBackend.await(() -> shadowOf(setPwd).getNextStartedActivity() != null);
        SessionUtils.clearSession(context);

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class,
                new Intent().putExtra("LoginPhone", "13900060004")).setup().get();
        ((VerifyActivityBinding) binding(verify)).codeInput.setText("abc99999");
        idle();
        // Child 4 submits; the wrong password brings the server's refusal toast and no session.
        child(verify, 4).performClick();
        TestBackend.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SessionUtils.getCustomerInfo(context));

        // Child 3 switches to code login; HasPwdType true tells the SMS screen this phone already
        // has a password.
        child(verify, 3).performClick();
        Intent[] toSms = new Intent[1];
        TestBackend.await(() -> (toSms[0] = shadowOf(verify).getNextStartedActivity()) != null);
        assertEquals(SmsCodeActivity.class.getName(), className(toSms[0]));
        assertTrue(toSms[0].getBooleanExtra("HasPwdType", false));
    }

    @Test
    public void loginIsRefusedWithoutTheTermsAndTheTermsOpenInTheWebView() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BaseLoginActivityBinding b = binding(login);
        b.inputEdit.setText("13900060005");
        idle();
        // The agreement box is left unchecked, so the tap shows a toast and starts nothing.
        b.loginButton.performClick();
        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        ((ViewGroup) child(login, 3)).getChildAt(1).performClick();
        // The second child of the agreement row opens the terms page; tapping the row itself opens
        // the privacy policy page.
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), className(terms));
        assertTrue(terms.getStringExtra("WebUrl").endsWith("userItem.html"));
        child(login, 3).performClick();
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("WebUrl").endsWith("privacyPolicy.html"));
    }

    @Test
    public void aResendWithinTheMinuteIsRefusedWithTheServersMessageAndAVoiceCodeIsCalledInstead() throws Exception {
        SmsCodeActivity sms = Robolectric.buildActivity(SmsCodeActivity.class, enterPhone("13900060006")).setup().get();
        SmsCodeBinding b = binding(sms);
        assertNotNull(TestBackend.shown(sms.getWindow().getDecorView(), "验证码已发送至 13900060006"));
        // Advances the paused looper clock past the one-minute countdown, so the send button shows
        // its resend label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", b.tvSendCode.getText().toString());

        b.tvSendCode.performClick();
        // The server refuses a resend within the minute, and its message is shown in the screen's
        // views.
        TestBackend.await(() -> TestBackend.shown(sms.getWindow().getDecorView(), "验证码已发送，请查收短信或稍后再试") != null);

        // Child 2 asks for a voice code; the dialog's confirm button is found by its str_define
        // text.
        child(sms, 2).performClick();
        idle();
        Dialog voice = ShadowDialog.getLatestDialog();
        TestBackend.shown(voice.getWindow().getDecorView(), context.getString(R.string.str_define)).performClick();
        TestBackend.await(() -> "语音验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.lastCode("13900060006"));
    }

    @Test
    public void aChangedPhoneIsFilledInWhenTheHomeScreenAsksForANewLogin() throws Exception {
        // MainActivity uses the map SDK, which needs privacy agreed and initialization before
        // setup.
        SDKInitializer.setAgreePrivacy(context, true);
        SDKInitializer.initialize(context);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent delivers the request to the running home screen, which starts LoginActivity
        // carrying the phone.
        home.newIntent(new Intent().putExtra("StartLogin", true).putExtra("LoginPhone", "13900060007"));
        Intent toLogin = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), className(toLogin));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        BaseLoginActivityBinding b = binding(login);
        // Lets the prefilled phone pass through the text watcher, which enables the login button.
        idle();
        assertEquals("13900060007", b.inputEdit.getText().toString());
        assertTrue(b.loginButton.isEnabled());
    }
}
