/*
 * Shows one invoice application, fetched by the id string passed in the "InvoiceInfo" extra, and
 * offers the next step its state allows. initData inflates the layout and shows a loading view.
 * onStart then requests the detail each time the screen becomes visible, so the state is refreshed
 * after returning from CancelBillingActivity. The success callback stores the result in the
 * invoice field, fills the binding and sets the title bar action by application state: cancel
 * while pending, void when completed, and none otherwise. The void action opens a bottom dialog
 * whose confirm button calls requestAbolishInvoice, which closes the screen once the server
 * accepts.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.InvoiceDetailBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.io.IOException;

public class InvoiceDetailActivity extends BaseActivity {

    private InvoiceDetailBinding binding;

    /**
     * Id string of the application. It stays null when the extra is missing, which turns
     * loadInvoiceDetail into a no-op.
     */
    private String invoiceOrderIds;
    private Invoice invoice;

    private void loadInvoiceDetail() {
        // Without an id no request is sent, so the loading view set in initData stays on screen.
        if (invoiceOrderIds == null) {
            return;
        }
        DataServiceAccess.getCustomerApi().getInvoiceApplicationDetail(
                SessionUtils.getToken(this),
                invoiceOrderIds)
                .enqueue(new RetrofitCallback<QueryResult<Invoice>>(this, true) {
                    @Override
                    public void onSuccess(QueryResult<Invoice> result) {
                        // Replaces the loading or error view with content before the reply is
                        // checked. A reply with isSuccess false therefore shows the layout with
                        // nothing bound.
                        EmptyViewUtils.showContent(binding.contentLayout);
                        // showAbolishDialog reads this field. Its button is wired below only after a
                        // non-null result has arrived.
                        invoice = result.getResult();

                        if (result.isSuccess() && invoice != null) {
                            binding.setInvoice(invoice);
                            // Application type codes other than these two leave the description
                            // unset. Likewise, invoiceWay values other than 0 and 1 leave the
                            // remark unset.
                            if (TextUtils.equals("IAT0001", invoice.getInvoiceApplicationType())) {
                                binding.setDescription("按金额");
                            } else if (TextUtils.equals("IAT0002", invoice.getInvoiceApplicationType())) {
                                binding.setDescription("按行程");
                            }
                            if (String.valueOf(invoice.getInvoiceWay()).equals("0")) {
                                binding.setRemark("电子发票");
                            } else if (String.valueOf(invoice.getInvoiceWay()).equals("1")) {
                                binding.setRemark("纸质发票");
                            }
                            // The amount, formatted to two decimals and followed by the yuan unit,
                            // goes into the companyName binding variable; the layout decides where
                            // it appears.
                            binding.setCompanyName(DateTimeUtils.formatTwoDecimalsDouble(invoice.getInvoiceAmount()) + "元");

                            // Only states 0, 1, 6 and 7 attach a click listener to the title bar
                            // text. States 2 to 5 blank that text, and the default case leaves the
                            // title bar as initData set it.
                            switch (invoice.getInvoiceApplicationState()) {
                                case 0:  //申请中
                                    binding.tvStatus.setText("申请中");
                                    binding.titleBar.setRightText("取消开票");
                                    binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
                                    binding.titleBar.rightText.setTextSize(14);
                                    // Passes the same id string on under "InvoiceOrderIds". This
                                    // screen stays underneath, so onStart reloads it when the user
                                    // comes back.
                                    binding.titleBar.rightText.setOnClickListener(v -> {
                                        Intent intent = new Intent(InvoiceDetailActivity.this, CancelBillingActivity.class);
                                        intent.putExtra("InvoiceOrderIds", invoiceOrderIds);
                                        startActivity(intent);
                                    });
                                    binding.times.setVisibility(View.GONE);
                                    binding.pay.setVisibility(View.GONE);
                                    break;
                                case 1:  //完成
                                case 6:  //完成
                                case 7:  //完成
                                    binding.tvStatus.setText("已完成");
                                    binding.tvStatus.setTextColor(getResources().getColor(R.color.gray_light));
                                    binding.titleBar.setRightText("作废发票");
                                    binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
                                    binding.titleBar.rightText.setTextSize(14);
                                    // Checks the field again at click time because a later reload
                                    // reassigns it and may set it to null.
                                    binding.titleBar.rightText.setOnClickListener(v -> {
                                        if (invoice != null) {
                                            showAbolishDialog();
                                        }
                                    });
                                    binding.times.setVisibility(View.GONE);
                                    binding.pay.setVisibility(View.GONE);
                                    break;
                                case 2:  //已取消
                                    binding.tvStatus.setText("已取消");
                                    binding.tvStatus.setTextColor(getResources().getColor(R.color.gray_light));
                                    binding.titleBar.setRightText("");
                                    // States 2 and 3 reuse the invoiceCategory and invoiceNo
                                    // variables to show the cancel or return time and reason. paid
                                    // is true only when a reason exists, so an empty or null
                                    // reason gives false.
                                    binding.setInvoiceCategory(DateTimeUtils.toChineseDateTimeMinute(invoice.getInvoiceApplicationCancelTime()));
                                    binding.setInvoiceNo(invoice.getInvoiceApplicationCancelReason());
                                    binding.setCancelled(true);
                                    binding.setPaid(!TextUtils.isEmpty(invoice.getInvoiceApplicationCancelReason()));
                                    break;
                                case 3:  //已退回
                                    binding.tvStatus.setText("已退回");
                                    binding.tvStatus.setTextColor(getResources().getColor(R.color.gray_light));
                                    binding.titleBar.setRightText("");
                                    binding.setInvoiceCategory(DateTimeUtils.toChineseDateTimeMinute(invoice.getInvoiceApplicationReturnTime()));
                                    binding.setInvoiceNo(invoice.getInvoiceApplicationReturnReason());
                                    binding.setCancelled(true);
                                    binding.setPaid(!TextUtils.isEmpty(invoice.getInvoiceApplicationReturnReason()));
                                    break;
                                case 4:  //作废申请中
                                    binding.tvStatus.setText("作废申请中");
                                    binding.tvStatus.setTextColor(getResources().getColor(R.color.gray_light));
                                    binding.titleBar.setRightText("");
                                    break;
                                case 5:  //已作废
                                    binding.tvStatus.setText("已作废");
                                    binding.tvStatus.setTextColor(getResources().getColor(R.color.gray_light));
                                    binding.titleBar.setRightText("");
                                    break;
                                default:
                                    break;
                            }

                            // Recomputed on each successful load: the view is editable only for
                            // invoice type 1.
                            binding.setEditable(invoice.getInvoiceType() == 1);
                        }
                    }

                    @Override
                    public void onNetworkError(IOException error) {
                        super.onNetworkError(error);
                        // Skips the error view if binding has not been set yet. The retry action
                        // reruns the whole request.
                        if (binding != null) {
                            EmptyViewUtils.showError(InvoiceDetailActivity.this, binding.contentLayout, () -> {
                                loadInvoiceDetail();
                            });
                        }
                    }
                });
    }


    private void showAbolishDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_bottom_of_invoice, null);
        //初始化视图
        root.findViewById(R.id.dialog_button_close).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        root.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Close and cancel only dismiss the dialog. Confirm dismisses it first and then sends the
        // void request, so the dialog cannot be confirmed a second time.
        root.findViewById(R.id.dialog_button_confirm).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                requestAbolishInvoice();
            }
        });
        TextView title = root.findViewById(R.id.dialog_title);
        TextView titleOne = root.findViewById(R.id.dialog_title_one);
        TextView titleTwo = root.findViewById(R.id.dialog_title_two);
        TextView contentText = root.findViewById(R.id.dialog_content_top);
        LinearLayout invoiceAll = root.findViewById(R.id.dialog_invoice_all_lin);
        TextView deleteReasonText = root.findViewById(R.id.dialog_invoice_delete_reason);
        title.setText(R.string.str_invoice_delete_msg);
        titleOne.setText(R.string.str_invoice_delete_has);
        titleTwo.setText(R.string.str_invoice_delete_notice);
        deleteReasonText.setVisibility(View.VISIBLE);
        invoiceAll.setVisibility(View.GONE);
        // Amount-based applications show only the total. Any other type counts trips as the
        // comma-separated entries of getOrderIds: "12,15,18" gives 3 trips, and because split
        // drops trailing empty strings, "12,15," gives 2.
        if (TextUtils.equals("IAT0001", invoice.getInvoiceApplicationType())) {
            contentText.setText(String.format("开票总金额%s元", DateTimeUtils.formatTwoDecimalsDouble(invoice.getInvoiceAmount())));
        } else {
            contentText.setText(String.format("%s个行程，金额%s元", invoice.getOrderIds().split(",").length, DateTimeUtils
                    .formatTwoDecimalsDouble(invoice.getInvoiceAmount())));
        }
        //将布局设置给Dialog
        dialog.setContentView(root);
        // Only the dialog's own buttons close it; a tap outside does nothing.
        dialog.setCanceledOnTouchOutside(false);
        //获取Dialog所在的窗体
        Window window = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Zero offsets keep the window flush with the bottom edge set by the gravity.
        layoutParams.x = 0;
        layoutParams.y = 0;
        //窗口的宽度充满屏幕
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;

        // Measures with no size limit, so the window height equals the content's natural height;
        // the width is already set to the full screen width.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layoutParams.height = root.getMeasuredHeight();
        layoutParams.alpha = 9f;
        //将属性设置给窗体
        window.setAttributes(layoutParams);

        dialog.show();
    }

    private void requestAbolishInvoice() {
        DataServiceAccess.getCustomerApi().abolishInvoiceApplication(SessionUtils.getToken(this), SessionUtils.getUserId(this), invoiceOrderIds).enqueue(new RetrofitCallback<QueryResult<Invoice>>(this, true) {
            @Override
            public void onSuccess(QueryResult<Invoice> invoiceBaseResult) {
                // A refused request keeps the screen open so the user can try again from the
                // dialog. Acceptance closes the screen.
                if (invoiceBaseResult.isSuccess()) {
                    // The toast uses the application context, which stays valid after finish on
                    // the next line.
                    ToastUtils.showToast(InvoiceDetailActivity.this.getApplicationContext(), "作废申请提交成功");
                    InvoiceDetailActivity.this.finish();
                } else {
                    ToastUtils.showToast(InvoiceDetailActivity.this.getApplicationContext(), "作废申请提交失败");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        loadInvoiceDetail();
        super.onStart();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_detail);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_invoice_detail));
        binding.titleBar.setRightText("");
        binding.titleBar.setShowBack(true);
        //从上个页面传入行程的id
        invoiceOrderIds = getIntent().getStringExtra("InvoiceInfo");

        // Stays until the first reply's showContent, or the error view from a network error,
        // replaces it.
        EmptyViewUtils.showLoading(binding.contentLayout);
    }
}
