/*
 * Shows coupons with a name, a whole-number denomination, an optional spending threshold and an
 * end-of-validity date. Every row's selected state comes from the one flag passed to the
 * constructor.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.TicketBinding;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

public class TicketAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    private boolean selected;

    public TicketAdapter(boolean selected) {
        super(R.layout.item_car_ticket);
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo item) {

        TicketBinding binding = (TicketBinding) android.databinding.DataBindingUtil.bind(helper.itemView);
        binding.setName(item.getCouponName());
        // The cast drops the fraction, so a denomination of 12.5 shows as "12".
        binding.setAmount((int) item.getCouponDenomination() + "");
        float couponLimitedAmount = item.getCouponLimitedAmount();
        // A limit of 0 or less means no spending threshold, so the limit text is cleared.
        if(couponLimitedAmount > 0) {
            // The same truncation applies here: a limit of 99.9 shows as 99 in the threshold text.
            binding.setLimitText("满" + (int) couponLimitedAmount + "可用");
        } else {
            binding.setLimitText("");
        }
        binding.setValidity("有效期至" + DateTimeUtils.formatDateToChinese(item.getCouponEffectiveTimeEnd()));
        // All rows share this flag, and it cannot change after construction because the class has
        // no setter for it.
        binding.setSelected(selected);
        binding.executePendingBindings();
    }
}
