/*
 * Purchase screen for ride vouchers that lists two blank CouponInfo items, each row with plus and
 * minus buttons changing a count shown in the row. The title bar is set up first, then the adapter
 * is filled and handed to the binding.
 */
package com.cynevia.zhuanche.customer.ui.coupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.ItemVoucherPurchaseBinding;
import com.cynevia.zhuanche.customer.PurchaseBinding;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends BaseActivity {

    private PurchaseBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(PurchaseActivity.this, R.layout.activity_purchase);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle("购买用车券");
        binding.titleBar.setRightText("");
        binding.titleBar.setLoading(true);

        PurchaseAdapter adapter = new PurchaseAdapter();
        List<CouponInfo> data = new ArrayList<>();
        data.add(new CouponInfo());
        data.add(new CouponInfo());
        adapter.addData(data);
        binding.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Inner adapter that binds each row to item_voucher_purchase and keeps the count only in the
     * row's text.
     */
    public class PurchaseAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

        public PurchaseAdapter() {
            super(R.layout.item_voucher_purchase);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponInfo item) {
            ItemVoucherPurchaseBinding binding = DataBindingUtil.bind(helper.itemView);
            // Each convert call resets the row to "0", so a recycled row always starts at zero.
            binding.setAmount("0");

            binding.plusButton.setOnClickListener(v -> {
                // The count is read back from the shown text, so that text is the only state;
                // parseInt requires it to stay a plain integer.
                int count = Integer.parseInt(binding.amountView.getText().toString());
                binding.setAmount((count + 1) + "");
            });

            binding.minusButton.setOnClickListener(v -> {
                int count = Integer.parseInt(binding.amountView.getText().toString());
                // The minus button stops at zero: 3 becomes 2, and 0 stays 0.
                binding.setAmount((count == 0 ? 0 : (count - 1)) + "");
            });

            // Applies setAmount at once instead of on the next frame, so the row already shows "0"
            // when it is drawn.
            binding.executePendingBindings();
        }
    }
}
