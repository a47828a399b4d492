/*
 * These tests cover the profile end to end against TestBackend: loading and editing the personal
 * data, the once-only birthday, an avatar upload, a phone change, logout and the personal centre.
 * Each test logs in its own phone number, so backend records do not collide. openProfile waits
 * until a gender text shows, which signals the data arrived. The helpers find views by their
 * visible text after idling the main looper, and carry results between activities by hand with
 * receiveResult. FileProvider's static cache is cleared around every test.
 */
package com.cynevia.zhuanche.customer.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ActivityCommonSmsCodeBinding;
import com.cynevia.zhuanche.customer.ChangePhoneActivityBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.PersonEditBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.more.CommonSmsCodeActivity;
import com.cynevia.zhuanche.customer.ui.personal.CertifyActivity;
import com.cynevia.zhuanche.customer.ui.personal.ChangePhoneActivity;
import com.cynevia.zhuanche.customer.ui.personal.MemberCenterActivity;
import com.cynevia.zhuanche.customer.ui.personal.PersonEditActivity;
import com.cynevia.zhuanche.customer.ui.personal.PersonalActivity;
import com.cynevia.zhuanche.customer.ui.personal.PersonalDataActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.widget.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The profile: personal data and its edits, avatar, phone change, log out, personal centre. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * Robolectric's application, used for string lookups and the session store.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** FileProvider keeps the roots of the first data folder it served in a static; each test has its own folder. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private and static, so reflection is the only way to reach it. Running as both
        // @Before and @After also keeps other test classes from inheriting roots this one left.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void theProfileShowsTheCustomer() throws Exception {
        TestBackend.login(context, "13916000001");
        PersonalDataActivity profile = openProfile();
        assertNotNull(findText(profile, "用户0001"));
        // The phone shows with its middle four digits masked.
        assertNotNull(findText(profile, "139****0001"));
        assertNotNull(findText(profile, "男"));
    }

    @Test
    public void aNewNicknameAndEmailShowAfterReloadingTheProfile() throws Exception {
        TestBackend.login(context, "13916000002");
        PersonalDataActivity profile = openProfile();
        edit(profile, findText(profile, "用户0002"), "小明同学你好"); // the field keeps 5 characters
        // Six characters were typed; only the first five were kept.
        assertNotNull(findText(profile, "小明同学你"));
        edit(profile, field(profile, R.string.str_email), "xiaoming@example.com");
        assertNotNull(findText(profile, "xiaoming@example.com"));

        // A new activity loads from the backend again, so the values must have been saved, not
        // only shown.
        PersonalDataActivity reloaded = openProfile();
        assertNotNull(findText(reloaded, "小明同学你"));
        assertNotNull(findText(reloaded, "xiaoming@example.com"));
    }

    @Test
    public void aNewGenderShowsAfterReloadingTheProfile() throws Exception {
        TestBackend.login(context, "13916000003");
        PersonalDataActivity profile = openProfile();
        findText(profile, context.getString(R.string.str_change_gender)).performClick();
        PopupWindow genders = popup();
        assertTrue(genders.isShowing());
        ((ViewGroup) genders.getContentView()).getChildAt(1).performClick();
        TestBackend.await(() -> findText(profile, "女") != null);
        // The popup dismisses itself once a gender is chosen.
        assertFalse(genders.isShowing());

        assertNotNull(findText(openProfile(), "女"));
    }

    @Test
    public void theBirthdayIsSetOnceAndShowsAfterReloading() throws Exception {
        TestBackend.login(context, "13916000004");
        PersonalDataActivity profile = openProfile();
        View birthdayRow = field(profile, R.string.str_birthday);
        birthdayRow.performClick();
        // The wheels are left as they open, so the confirmed date is today's, as the formatted
        // text below expects.
        confirm(popup());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // Setting a birthday first asks for confirmation; str_define accepts it.
        findText(warning.getWindow().getDecorView(), context.getString(R.string.str_define)).performClick();

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; %02d pads the month and day, so month index
        // 0 becomes "01".
        String shown = String.format("%d年%02d月%02d日", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        TestBackend.await(() -> findText(profile, shown) != null);
        // Once set, the birthday row stops taking clicks.
        assertFalse(birthdayRow.isClickable());
        assertNotNull(findText(openProfile(), shown));

        // Calling the presenter directly tries a second change that the UI no longer allows. The
        // backend refuses it with the "生日修改失败" toast, and the stored date stays.
        profile.presenter.updateBirthday("2000-01-01");
        TestBackend.await(() -> "生日修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown, ((TextView) field(openProfile(), R.string.str_birthday)).getText().toString());
    }

    @Test
    public void aYearTurnedOnTheBirthdayPickerRenewsItsDays() throws Exception {
        TestBackend.login(context, "13916000009");
        PersonalDataActivity profile = openProfile();
        field(profile, R.string.str_birthday).performClick();
        PopupWindow picker = popup();
        // The picker's second child holds the year, month and day wheels, in that order.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(1);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(2000 - 1949);
        ((WheelView) wheels.getChildAt(2)).setCurrentItem(28);
        confirm(picker);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "生日将设置为2000年02月29日，设置成功后不可修改"));
    }

    @Test
    public void anAvatarFromTheGalleryIsCroppedUploadedAndStored() throws Exception {
        TestBackend.login(context, "13916000005");
        PersonalDataActivity profile = openProfile();
        // The header is tapped with real touch events through the window, not performClick.
        touch(profile.findViewById(R.id.userHeader));
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the chooser is the gallery, as the ACTION_PICK Intent below shows.
        shadowOf(choose).clickOnItem(1);
        Intent gallery = next(profile);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        File picked = new File(context.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // The gallery answer carries the picked file's Uri as its data.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = next(profile);
        assertEquals("com.android.camera.action.CROP", crop.getAction());

        byte[] cropped = {(byte) 0x89, 'P', 'N', 'G', 7, 7, 7};
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The cropped bytes are written under the output Uri's file name in the cache folder,
        // where the app reads the crop's output once it gets the crop result.
        Files.write(new File(context.getCacheDir(), output.getLastPathSegment()).toPath(), cropped);
        // The crop answer needs only RESULT_OK; its data Intent is null.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        TestBackend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        String avatar = customerDetail().getCustomerHeaderImagePath();
        assertNotNull(avatar);
        try (InputStream in = new URL(avatar).openStream()) {
            // The avatar URL stored for the customer must serve exactly the cropped bytes, so the
            // upload sent the cropped file and not the picked one.
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }

    @Test
    public void aPhoneChangeWithTheIssuedCodeMovesTheAccountAndLogsOut() throws Exception {
        CustomerInfo before = TestBackend.login(context, "13916000006");
        PersonalDataActivity profile = openProfile();
        findText(profile, "139****0006").performClick();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, next(profile)).setup().get();
        ((ChangePhoneActivityBinding) binding(change)).phoneEdit.setText("13916000016");
        findText(change, context.getString(R.string.str_get_sms_code)).performClick();
        // The code request is asynchronous; the code screen starts only after the backend answers.
        TestBackend.await(() -> shadowOf(change).peekNextStartedActivity() != null);

        Intent codeScreen = next(change);
        assertEquals(CommonSmsCodeActivity.class.getName(), codeScreen.getComponent().getClassName());
        CommonSmsCodeActivity code = Robolectric.buildActivity(CommonSmsCodeActivity.class, codeScreen).setup().get();
        ((ActivityCommonSmsCodeBinding) binding(code)).codeInputView.getEditText().setText(TestBackend.get().lastCode("13916000016"));
        // An empty token shows the session was cleared after the change.
        TestBackend.await(() -> SessionUtils.getToken(context).isEmpty());
        Dialog done = ShadowDialog.getLatestDialog();
        findText(done.getWindow().getDecorView(), "重新登录").performClick();

        Intent main = next(code);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("StartLogin", false));
        // Logging in with the new number returns the same customer id, so the account was moved,
        // not created anew.
        assertEquals(before.getCustomerId(), TestBackend.login(context, "13916000016").getCustomerId());
        assertEquals("13916000016", customerDetail().getCustomerPhone());
    }

    @Test
    public void loggingOutEmptiesTheSessionAndReturnsHome() throws Exception {
        TestBackend.login(context, "13916000007");
        PersonalDataActivity profile = openProfile();
        findText(profile, context.getString(R.string.str_logout_login)).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        findText(confirm.getWindow().getDecorView(), context.getString(R.string.str_define)).performClick();

        assertFalse(SessionUtils.isLoggedIn(context));
        // Logging out removes the stored customer info as well as the login flag.
        assertNull(SessionUtils.getCustomerInfo(context));
        Intent main = next(profile);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The extra defaults to true here, so a false proves the app put false explicitly.
        assertFalse(main.getBooleanExtra("ShowLoginNote", true));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void thePersonalCentreLeadsToCertificationAndTheMemberCentre() throws Exception {
        TestBackend.login(context, "13916000008");
        // The personal centre opens with no extras and reads the logged-in customer.
        PersonalActivity centre = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertNotNull(findText(centre, "139****0008"));
        findText(centre, context.getString(R.string.str_user_verified)).performClick();
        assertEquals(CertifyActivity.class.getName(), next(centre).getComponent().getClassName());
        findText(centre, "普通会员").performClick();
        Intent member = next(centre);
        assertEquals(MemberCenterActivity.class.getName(), member.getComponent().getClassName());
        // The member type shown is passed on in the "MemberType" extra.
        assertEquals("普通会员", member.getStringExtra("MemberType"));
    }

    // ---- helpers ----

    private PersonalDataActivity openProfile() throws Exception {
        // The profile's data arrives asynchronously after setup.
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // Every profile shows one of the two genders once loaded, so either text appearing means
        // the data is in.
        TestBackend.await(() -> findText(profile, "男") != null || findText(profile, "女") != null);
        return profile;
    }

    /** Edits the row's value in PersonEditActivity and brings the result back to the profile. */
    private void edit(PersonalDataActivity profile, View row, String value) throws Exception {
        row.performClick();
        // The row's click starts PersonEditActivity; its Intent is taken from the profile's
        // shadow.
        Intent open = next(profile);
        PersonEditActivity edit = Robolectric.buildActivity(PersonEditActivity.class, open).setup().get();
        PersonEditBinding form = binding(edit);
        form.etName.setText(value);
        // The header's right text saves the edit and finishes the edit screen with a result.
        form.includedHeader.rightText.performClick();
        TestBackend.await(edit::isFinishing);
        // Robolectric does not return results between activities, so the edit screen's result is
        // handed to the profile here.
        shadowOf(profile).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** The value beside the field's label on the profile. */
    private View field(PersonalDataActivity profile, int label) {
        View name = findText(profile, context.getString(label));
        ViewGroup row = (ViewGroup) name.getParent();
        // The value is the label's next sibling in the same row; a row laid out differently would
        // return the wrong view.
        return row.getChildAt(row.indexOfChild(name) + 1);
    }

    /** A finger's tap on the middle of the view, sent through the window as a user's would be. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is the window location plus half the size: a view at (40, 300) sized 200 by
        // 100 is tapped at (140, 350).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, at the same point, so the pair counts as one
        // tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click the view posts after the touch ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CustomerInfo customerDetail() throws Exception {
        // The Retrofit callback runs later on the main looper, so the result is collected in a
        // list and awaited.
        List<CustomerInfo> out = new ArrayList<>();
        DataServiceAccess.getCustomerApi().getCustomerDetail(SessionUtils.getToken(context), SessionUtils.getUserId(context))
                .enqueue(new RetrofitCallback<QueryResult<CustomerInfo>>(null, false) {
                    @Override
                    public void onSuccess(QueryResult<CustomerInfo> result) {
                        out.add(result.getResult());
                    }
                });
        TestBackend.await(() -> !out.isEmpty());
        // Only the first answer is used.
        return out.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the date picker's confirm, at the end of its top row. */
    private static void confirm(PopupWindow picker) {
        ((ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(0)).getChildAt(1).performClick();
    }

    /** The popup last shown, its bindings applied. */
    private static PopupWindow popup() {
        // Idling first lets pending work show and fill the popup before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View findText(View view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(view, text);
    }

    private static View find(View view, String text) {
        // Only TextViews actually on screen match. contentEquals compares any CharSequence, so
        // styled text matches too.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // The search is depth first in child order and returns the first match, so when the
            // same text shows twice, the earlier view in the tree wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
