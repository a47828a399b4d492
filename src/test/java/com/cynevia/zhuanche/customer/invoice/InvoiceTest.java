/*
 * Robolectric tests of the invoice screens against the shared test backend. Each screen is built
 * by hand from the intent the previous one started, read with next(), and results are passed back
 * with receiveResult as the system would. Trips and applications are set up through the customer
 * API: paidTrip places an order, advances it to its end, pays and confirms the payment, and
 * applyForTrips applies for an invoice directly. Assertions check both the text on screen and what
 * the backend recorded, read back through call. Each test logs in with its own phone number, so
 * the lists it reads hold only its own trips and applications.
 */
package com.cynevia.zhuanche.customer.invoice;

import static org.junit.Assert.assertEquals;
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ActivityInvoiceByTravelBindingBase;
import com.cynevia.zhuanche.customer.CancelBillingBinding;
import com.cynevia.zhuanche.customer.CustomerApi;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.InvoiceByMoneyBinding;
import com.cynevia.zhuanche.customer.InvoiceInfoBinding;
import com.cynevia.zhuanche.customer.OtherMessageBinding;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.adapter.InvoiceTravelAdapter;
import com.cynevia.zhuanche.customer.ui.invoice.CancelBillingActivity;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceActivity;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceByTravelActivity;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceDefaultListActivity;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceDetailActivity;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceHistoryActivity;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceInfoActivity;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceSettingActivity;
import com.cynevia.zhuanche.customer.ui.invoice.OtherMessageActivity;
import com.cynevia.zhuanche.customer.ui.others.ShareActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.ui.viewmodel.MenuModel;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Invoices: by trips, by amount, titles, history and detail, cancel, void, company extras. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    /**
     * The application context, used for the session, string resources and building intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The invoice centre as the drawer's invoice row opens it. */
    private static InvoiceActivity centre() {
        // ShareActivity only serves as an activity host for MenuModel; openPage(4) starts the
        // invoice centre and the centre is built from that intent.
        ShareActivity host = Robolectric.buildActivity(ShareActivity.class).setup().get();
        new MenuModel(host).openPage(4);
        return Robolectric.buildActivity(InvoiceActivity.class, next(host)).setup().get();
    }

    /** The screen an entry of the invoice centre opens. */
    private static <T extends Activity> T open(int entry, Class<T> type) {
        InvoiceActivity centre = centre();
        // Clicking an entry starts its screen, which is then built from the recorded intent as the
        // given type.
        centre.findViewById(entry).performClick();
        return Robolectric.buildActivity(type, next(centre)).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // laid out as on a phone, for the finger's tap
    public void theInvoiceCentreOpensEachOfItsScreens() {
        InvoiceActivity centre = centre();
        // Entries and expected screens are paired by index, and each click is checked against the
        // intent it started.
        int[] entries = {R.id.invoice_by_travel, R.id.invoice_by_money, R.id.invoice_default, R.id.invoice_history, R.id.billing_desc};
        Class<?>[] screens = {InvoiceByTravelActivity.class, InvoiceByMoneyActivity.class, InvoiceDefaultListActivity.class,
                InvoiceHistoryActivity.class, WebViewActivity.class};
        for (int i = 0; i < entries.length; i++) {
            centre.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next(centre).getComponent().getClassName());
        }
        // A real tap needs laid-out sizes, which the phone qualifier above provides.
        TestBackend.tap(findText(centre, context.getString(R.string.str_back))); // the title bar's word
        idle();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void twoFinishedTripsAreInvoicedTogetherAndTheHistoryShowsThemByTrips() throws Exception {
        TestBackend.login(context, "13915000001");
        String first = paidTrip();
        String second = paidTrip();

        InvoiceByTravelActivity trips = open(R.id.invoice_by_travel, InvoiceByTravelActivity.class);
        ActivityInvoiceByTravelBindingBase list = binding(trips);
        // The trip list fills from a backend reply, so it waits for both trips.
        TestBackend.await(() -> ((InvoiceTravelAdapter) list.recyclerView.getAdapter()).getData().size() == 2);
        findText(trips, "全选").performClick();
        // The summary counts the selected trips.
        assertTrue(list.summaryText.getText().toString().startsWith("选择 2 个行程"));
        findText(trips, "下一步").performClick();

        Intent apply = next(trips);
        // The by-trips screen passes BOW0002 to the form; the by-amount screen passes BOW0001.
        assertEquals("BOW0002", apply.getStringExtra("InvoiceType"));
        InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class, apply).setup().get();
        findText(info, context.getString(R.string.str_invoice_private)).performClick();
        submit(info);
        // A successful submit returns to the invoice centre.
        assertEquals(InvoiceActivity.class.getName(), next(info).getComponent().getClassName());

        // Reads the user's first page of applications straight from the backend to check what was
        // sent.
        List<Invoice> applied = call(api().listInvoiceApplications(SessionUtils.getToken(context), SessionUtils.getUserId(context), 1)).getResult();
        assertEquals(1, applied.size());
        assertEquals("IAT0002", applied.get(0).getInvoiceApplicationType());
        assertEquals(0, applied.get(0).getInvoiceType());
        assertEquals("张三", applied.get(0).getContactName());
        // Order ids come comma-joined and are compared as sets, since their order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(Arrays.asList(applied.get(0).getOrderIds().split(","))));

        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get();
        TestBackend.await(() -> findText(history, "按行程") != null);
        assertNotNull(findText(history, "申请中"));
    }

    @Test
    public void anAmountOverTheBalanceIsRefusedAndOneWithinItIsApplied() throws Exception {
        TestBackend.login(context, "13915000002");
        paidTrip();

        InvoiceByMoneyActivity byMoney = byMoney();
        // 9999 is more than one paid trip leaves to invoice, so the screen refuses it with a toast
        // and starts nothing.
        type(byMoney, R.string.hint_invoice_amount, "9999");
        findText(byMoney, "下一步").performClick();
        assertEquals("开票金额不能大于可开票金额", ShadowToast.getTextOfLatestToast());
        // next() gives null because no screen was started by the refused tap.
        assertNull(next(byMoney));

        type(byMoney, R.string.hint_invoice_amount, "10");
        // The amount is shown with two decimals, 10 as 10.00.
        assertNotNull(findText(byMoney, "10.00"));
        findText(byMoney, "下一步").performClick();
        Intent apply = next(byMoney);
        assertEquals("BOW0001", apply.getStringExtra("InvoiceType"));
        fillAndSubmit(apply);

        Invoice applied = call(api().listInvoiceApplications(SessionUtils.getToken(context), SessionUtils.getUserId(context), 1)).getResult().get(0);
        assertEquals("IAT0001", applied.getInvoiceApplicationType());
        // The backend records the single amount typed, 10.
        assertEquals(10f, applied.getInvoiceAmount(), 0.001);
    }

    @Test
    public void anAmountSplitIntoSeveralInvoicesIsAppliedForInFull() throws Exception {
        TestBackend.login(context, "13915000009");
        paidTrip();
        InvoiceByMoneyActivity byMoney = byMoney();
        findText(byMoney, context.getString(R.string.str_invoice_split)).performClick();
        type(byMoney, R.string.hint_invoice_count, "3");
        type(byMoney, R.string.hint_invoice_unit_price, "3.5");
        // Split mode multiplies count by unit price: 3 × 3.5 shows 10.50.
        assertNotNull(findText(byMoney, "10.50"));
        findText(byMoney, "下一步").performClick();
        Intent apply = next(byMoney);
        assertEquals(3, apply.getIntExtra("InvoiceCount", 0));
        // The form gets the count and the unit price, not the total; the backend records the
        // total, 10.5.
        assertEquals(3.5f, apply.getFloatExtra("InvoiceMoney", 0), 0.001);

        fillAndSubmit(apply);
        Invoice applied = call(api().listInvoiceApplications(SessionUtils.getToken(context), SessionUtils.getUserId(context), 1)).getResult().get(0);
        assertEquals(10.5f, applied.getInvoiceAmount(), 0.001);
    }

    @Test
    public void aPersonalTitleIsSavedAndPickedWhenApplying() throws Exception {
        TestBackend.login(context, "13915000003");
        InvoiceDefaultListActivity titles = open(R.id.invoice_default, InvoiceDefaultListActivity.class);
        findText(titles, context.getString(R.string.str_add)).performClick();

        InvoiceSettingActivity setting = Robolectric.buildActivity(InvoiceSettingActivity.class, next(titles)).setup().get();
        // The company radio is ticked when the setting screen opens; the test switches to private
        // before typing.
        assertTrue(((RadioButton) findText(setting, context.getString(R.string.str_invoice_company))).isChecked());
        findText(setting, context.getString(R.string.str_invoice_private)).performClick();
        type(setting, R.string.hint_invoice_title, "张三");
        type(setting, R.string.hint_invoice_contact_name, "张三");
        type(setting, R.string.hint_invoice_contact_phone, "13915000003");
        type(setting, R.string.hint_invoice_address, "兰州市城关区1号");
        type(setting, R.string.hint_invoice_mail, "a@example.com");
        findText(setting, context.getString(R.string.str_save)).performClick();
        // Saving finishes the screen once the backend replies, hence the wait.
        TestBackend.await(setting::isFinishing);

        // The form is built directly with an amount of 10, without going through the by-amount
        // screen.
        Intent money = new Intent(context, InvoiceInfoActivity.class).putExtra("InvoiceType", "BOW0001").putExtra("InvoiceMoney", 10f);
        InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class, money).setup().get();
        findText(info, context.getString(R.string.str_invoice_private)).performClick();
        findText(info, context.getString(R.string.str_invoice_default_info)).performClick();
        // The default-info entry opens the saved-title picker for a result.
        Intent pick = next(info);
        InvoiceDefaultListActivity picker = Robolectric.buildActivity(InvoiceDefaultListActivity.class, pick).setup().get();
        TestBackend.await(() -> findText(picker, "兰州市城关区1号") != null);
        // Clicking a saved title's row picks it and finishes the picker at once.
        row(findText(picker, "兰州市城关区1号")).performClick();
        assertTrue(picker.isFinishing());

        // Delivering the picker's result fills the form from the saved title.
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        InvoiceInfoBinding infoForm = binding(info);
        assertEquals("张三", infoForm.invoiceTitleEdit.getText().toString());
        assertEquals("13915000003", infoForm.contactPhoneEdit.getText().toString());
        assertEquals("a@example.com", infoForm.contactMailEdit.getText().toString());
    }

    @Test
    public void anApplicationOpensFromTheHistoryWithItsDetail() throws Exception {
        TestBackend.login(context, "13915000004");
        // applyForTrips returns the new application's id, which the history row must pass on.
        String id = applyForTrips(paidTrip());

        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get();
        TestBackend.await(() -> findText(history, "测试抬头") != null);
        row(findText(history, "测试抬头")).performClick();
        Intent open = next(history);
        // The history row passes the application id as the "InvoiceInfo" extra.
        assertEquals(id, open.getStringExtra("InvoiceInfo"));

        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, open).setup().get();
        TestBackend.await(() -> findText(detail, "申请中") != null);
        assertNotNull(findText(detail, "按行程"));
        assertNotNull(findText(detail, "取消开票"));
    }

    @Test
    public void aDetailThatCannotBeReachedOffersToLoadItAgain() throws Exception {
        // With the backend stopped, the detail request fails and the screen must offer to reload.
        TestBackend.stop();
        try {
            Intent open = new Intent(context, InvoiceDetailActivity.class).putExtra("InvoiceInfo", "IA0001");
            InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, open).setup().get();
            TestBackend.await(() -> findText(detail, context.getString(R.string.reLoad)) != null);
        } finally {
            // Restarting the backend in finally keeps later tests working even if the wait times
            // out.
            TestBackend.get();
        }
    }

    @Test
    public void cancellingAPendingApplicationShowsItCancelled() throws Exception {
        TestBackend.login(context, "13915000005");
        String id = applyForTrips(paidTrip());
        Intent open = new Intent(context, InvoiceDetailActivity.class).putExtra("InvoiceInfo", id);
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, open).setup().get();
        TestBackend.await(() -> findText(detail, "取消开票") != null);
        findText(detail, "取消开票").performClick();

        CancelBillingActivity cancel = Robolectric.buildActivity(CancelBillingActivity.class, next(detail)).setup().get();
        CancelBillingBinding form = binding(cancel);
        ((ViewGroup) form.getRoot()).getChildAt(3).performClick();
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        form.inputField.setText("信息填错了");
        ((ViewGroup) form.getRoot()).getChildAt(3).performClick();
        // With a reason typed, the cancel is sent and the screen finishes on the reply.
        TestBackend.await(cancel::isFinishing);

        // A fresh detail screen reloads from the backend, so it shows the state and reason as
        // stored there.
        InvoiceDetailActivity again = Robolectric.buildActivity(InvoiceDetailActivity.class, open).setup().get();
        TestBackend.await(() -> findText(again, "已取消") != null);
        assertNotNull(findText(again, "信息填错了"));
        assertNotNull(findText(again, "取消原因"));
    }

    @Test
    public void aCompletedInvoiceOfTwoTripsIsVoided() throws Exception {
        TestBackend.login(context, "13915000006");
        String id = applyForTrips(paidTrip(), paidTrip());
        // issueInvoice moves the application to completed on the backend and returns whether it
        // did.
        assertTrue(TestBackend.get().issueInvoice(id));

        Intent open = new Intent(context, InvoiceDetailActivity.class).putExtra("InvoiceInfo", id);
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, open).setup().get();
        TestBackend.await(() -> findText(detail, "作废发票") != null);
        assertNotNull(findText(detail, "已完成"));
        findText(detail, "作废发票").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The confirm sheet's top text starts with the trip count, two here.
        assertTrue(((TextView) sheet.findViewById(R.id.dialog_content_top)).getText().toString().startsWith("2个行程"));
        sheet.findViewById(R.id.dialog_button_confirm).performClick();
        // Confirming voids the invoice and finishes the detail screen on the reply.
        TestBackend.await(detail::isFinishing);

        Invoice voided = call(api().getInvoiceApplicationDetail(SessionUtils.getToken(context), id)).getResult();
        // The backend stores state 4 for the voided application.
        assertEquals(4, voided.getInvoiceApplicationState());
    }

    @Test
    public void companyExtrasComeBackToTheFormAndAreSent() throws Exception {
        TestBackend.login(context, "13915000007");
        paidTrip();
        Intent money = new Intent(context, InvoiceInfoActivity.class).putExtra("InvoiceType", "BOW0001").putExtra("InvoiceMoney", 5f);
        InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class, money).setup().get();
        // The company entry opens the extras screen for a result.
        info.onCompanyClick();
        Intent extras = next(info);

        OtherMessageActivity other = Robolectric.buildActivity(OtherMessageActivity.class, extras).setup().get();
        OtherMessageBinding form = binding(other);
        form.bankNameInput.setText("兰州银行");
        form.bankAccountInput.setText("6222000011112222");
        form.confirmButton.performClick();
        assertTrue(other.isFinishing());
        shadowOf(info).receiveResult(extras, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        // The summary counts the extras filled: two fields, bank name and account, out of five.
        assertEquals("共5项，已填写2项", ((InvoiceInfoBinding) binding(info)).summaryText.getText().toString());

        submit(info);
        Invoice applied = call(api().listInvoiceApplications(SessionUtils.getToken(context), SessionUtils.getUserId(context), 1)).getResult().get(0);
        // The bank details from the extras screen travel with the submitted form.
        assertEquals("兰州银行", applied.getCompanyAccountBankName());
        assertEquals("6222000011112222", applied.getCompanyAccountBankNumber());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // laid out as on a phone, for the finger's tap
    public void untickingOneTripAfterSelectingAllKeepsTheOther() throws Exception {
        TestBackend.login(context, "13915000008");
        paidTrip();
        paidTrip();
        // Built directly, without going through the invoice centre.
        InvoiceByTravelActivity trips = Robolectric.buildActivity(InvoiceByTravelActivity.class).setup().get();
        ActivityInvoiceByTravelBindingBase list = binding(trips);
        InvoiceTravelAdapter adapter = (InvoiceTravelAdapter) list.recyclerView.getAdapter();
        TestBackend.await(() -> adapter.getData().size() == 2);
        list.selectAllCheck.performClick();
        // Each click is settled on the looper before the next, so the row tap sees select-all
        // already applied.
        idle();
        TestBackend.tap(list.recyclerView.getChildAt(0).findViewById(R.id.itemCheckBox)); // the row's own box
        idle();

        // The summary must show the remaining trip's amount with two decimals.
        float kept = adapter.getData().get(1).getCanOpenInvoiceAmount();
        assertTrue(list.summaryText.getText().toString().startsWith(
                String.format("选择 1 个行程，开票金额 %.2f", kept)));
        // Unticking one row clears select-all while keeping the other trip selected.
        assertTrue(!list.selectAllCheck.isChecked());
    }

    // ---- the form ----

    private InvoiceInfoActivity fillAndSubmit(Intent apply) throws Exception {
        InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class, apply).setup().get();
        submit(info);
        return info;
    }

    private void submit(InvoiceInfoActivity info) throws Exception {
        InvoiceInfoBinding form = binding(info);
        // the radios show what is sent, from the company and electronic the form starts with
        assertEquals(form.getCompanyInvoice(), form.invoiceCompany.isChecked());
        assertEquals(form.getPrivateInvoice(), form.invoiceElectronic.isChecked());
        // A title is typed only when the field is empty, so a title picked from the saved list is
        // kept.
        if (form.invoiceTitleEdit.getText().length() == 0) type(info, R.string.hint_invoice_title, "测试抬头");
        // The taxpayer number is typed only for company invoices.
        if (form.getCompanyInvoice()) type(info, R.string.hint_invoice_taxpayer_no, "91620100MA0000000X");
        type(info, R.string.hint_invoice_contact_name, "张三");
        type(info, R.string.hint_invoice_contact_phone, "13900000000");
        type(info, R.string.hint_invoice_mail, "a@example.com");
        findText(info, context.getString(R.string.str_submit)).performClick();
        // Submitting opens a confirm dialog; its confirm button sends the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_confirm).performClick();
        // The form finishes once the backend accepts, and then the success toast must be the
        // latest one.
        TestBackend.await(info::isFinishing);
        assertEquals("开票申请提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** By amount from the drawer, once the balance shows. */
    private static InvoiceByMoneyActivity byMoney() throws InterruptedException {
        InvoiceByMoneyActivity byMoney = open(R.id.invoice_by_money, InvoiceByMoneyActivity.class);
        InvoiceByMoneyBinding form = binding(byMoney);
        // The balance line appears only after the backend reply, so the screen is returned once it
        // does.
        TestBackend.await(() -> form.maxMoney.getText().toString().startsWith("可开票额度"));
        return byMoney;
    }

    /** Types into the field the user sees with this hint. */
    private static void type(Activity activity, int hint, String text) {
        // Running the looper first applies pending binding and layout changes before searching.
        idle();
        EditText field = findHint(activity.getWindow().getDecorView(), activity.getString(hint));
        assertNotNull(activity.getString(hint), field);
        field.setText(text);
    }

    private static EditText findHint(View view, String hint) {
        // Only shown fields match, so a hidden field with the same hint is skipped; the first
        // match in layout order wins.
        if (view instanceof EditText && view.isShown() && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- setup through the API: a paid trip, an application by trips ----

    /** An immediate trip the drivers take to its end and the customer pays through a pay channel. */
    private String paidTrip() throws Exception {
        String orderId = TestBackend.placeOrder(context).getOrderId();
        String state = null;
        // Six advances take the order through to the end, where its state must be OS00007.
        for (int step = 0; step < 6; step++) state = TestBackend.get().advanceOrder(orderId);
        assertEquals("OS00007", state);
        // Pays through the API and takes the network payment number, which confirmPayment then
        // settles on the backend as the pay channel would.
        String no = call(api().payOrder(SessionUtils.getToken(context), orderId, null, "DCT0001", "PCT0002", true)).getResult().getNetworkPaymentNo();
        assertTrue(TestBackend.get().confirmPayment(no));
        return orderId;
    }

    private String applyForTrips(String... orderIds) throws Exception {
        String token = SessionUtils.getToken(context);
        // The amount sums every invoiceable order on the first page, up to 10, not only the ids
        // passed; for each caller these are the same trips.
        float amount = 0;
        for (TaxiOrderInfo o : call(api().listInvoiceableOrders(token, SessionUtils.getUserId(context), 1, 10)).getResult()) {
            amount += o.getCanOpenInvoiceAmount();
        }
        // Unused optional fields go as null; the order ids are sent comma-joined.
        assertTrue(call(api().applyInvoiceByOrder(token, SessionUtils.getUserId(context), "IAT0002", 0, 1, amount, "测试抬头", null,
                "91620100MA0000000X", null, null, null, null, "张三", "13900000000", null, "a@example.com", null,
                String.join(",", orderIds))).isSuccess());
        // The first application of page 1 is taken as the new one, which holds as each test's user
        // applies once.
        return call(api().listInvoiceApplications(token, SessionUtils.getUserId(context), 1)).getResult().get(0).getCustomerInvoiceApplicationId();
    }

    // ---- helpers ----

    private static CustomerApi api() {
        return DataServiceAccess.getCustomerApi();
    }

    /**
     * Sends any request and blocks until its reply arrives, turning the asynchronous API into a
     * plain call for setup and checks.
     */
    private static <T extends QueryResult> T call(QueryCallback<T> request) throws InterruptedException {
        List<T> out = new ArrayList<>();
        request.enqueue(new RetrofitCallback<T>(null, false) {
            // onResult rather than onSuccess, so a failed reply also comes back and the caller's
            // assertion shows it.
            @Override
            public void onResult(T result, List<String> headers) {
                out.add(result);
            }
        });
        TestBackend.await(() -> !out.isEmpty());
        // Only the first reply is returned; the list just carries it out of the callback.
        return out.get(0);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        // The activity's content root's first child carries its data binding; the caller picks the
        // binding type.
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static Intent next(Activity activity) {
        // Each call takes the next started intent off Robolectric's queue, so calling twice moves
        // on, and null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row holding the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static View findText(Activity activity, String text) {
        // Running the looper first shows the latest text before the search.
        idle();
        return findText(activity.getWindow().getDecorView(), text);
    }

    static View findText(View view, String text) {
        // Buttons and radio buttons are TextViews too, so they are found by their label; only
        // shown views with exactly this text match, depth-first.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
