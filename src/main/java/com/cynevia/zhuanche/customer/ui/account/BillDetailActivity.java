/*
 * Shows one wallet record passed from BillFragment under the "AccountRecord" extra. The record
 * type decides the title and the isRecharge flag, and the leading sign that BillFragment added to
 * the amount is removed before the record is bound to the layout.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.BillDetailBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.WalletRecordInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

public class BillDetailActivity extends BaseActivity {
    private BillDetailBinding binding;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_detail);
        binding.headerInclude.setActivity(this);
        binding.headerInclude.setRightText("");
        binding.headerInclude.setShowBack(true);
        // A missing extra leaves recordInfo null, and the getters below would then throw.
        WalletRecordInfo recordInfo = (WalletRecordInfo)getIntent().getSerializableExtra("AccountRecord");

        String amount = recordInfo.getRecordMoney();
        // BillFragment.showIncomes labels its records "充值" with a "+" amount; any other type is
        // handled as an expense, so "-12.50" is shown as "12.50".
        if(recordInfo.getRecordType().equals("充值")) {
            binding.headerInclude.setTitle(getString(R.string.inBillDetail));
            binding.setIsRecharge(true);
            recordInfo.setRecordMoney(amount.replace("+", ""));
        } else {
            binding.headerInclude.setTitle(getString(R.string.outBillDetail));
            binding.setIsRecharge(false);
            recordInfo.setRecordMoney(amount.replace("-", ""));
        }
        binding.setRecordInfo(recordInfo);
    }
}
