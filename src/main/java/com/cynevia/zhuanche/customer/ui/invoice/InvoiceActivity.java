/*
 * Invoice hub screen. It sets up the toolbar and sends taps on its entries to other screens: four
 * open invoice screens through AppUtils.startActivity, and one opens WebViewActivity with a title
 * and a page address. It keeps no state besides the binding.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.cynevia.zhuanche.customer.InvoiceBinding3;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;

/**
 * 开票中心
 */

public class InvoiceActivity extends BaseActivity {

    private InvoiceBinding3 binding;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_invoice);
        binding.toolbar.setActivity(this);
        binding.toolbar.setTitle("发票");
        binding.toolbar.setRightText("");
        binding.toolbar.setShowBack(true);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Dispatches on the tapped view's id, and any id without a case does nothing. Only the
     * instructions case uses the intent variable.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.invoice_by_travel:
                //按行程开票
                AppUtils.startActivity(this, InvoiceByTravelActivity.class);
                break;
            case R.id.invoice_default:
                //默认发票列表
                AppUtils.startActivity(this, InvoiceDefaultListActivity.class);
                break;
            case R.id.invoice_by_money:
                //按金额开票
                AppUtils.startActivity(this, InvoiceByMoneyActivity.class);
                break;
            case R.id.invoice_history:
                //历史发票
                AppUtils.startActivity(this, InvoiceHistoryActivity.class);
                break;
            case R.id.billing_desc:
                //开票说明
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("WebTitle",getString(R.string.str_invoice_instructions));
                intent.putExtra("WebUrl", "https://static-pages.example/customer/invoiceInstructions.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
