/*
 * Draws coupons in a list with name, face value and expiry. A flag fixed at construction chooses
 * between two row styles. With the flag set, each row also shows the minimum spend and an icon for
 * its use state; without it, the minimum-spend view is hidden.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.CouponItemBinding;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

public class CouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; it controls both the limit text and the state icon.
     */
    private boolean showState;

    public CouponAdapter(boolean showState) {

        super(R.layout.item_coupon);
        this.showState = showState;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponInfo item) {

        CouponItemBinding binding = (CouponItemBinding) DataBindingUtil.bind(holder.itemView);
        binding.setCouponName(item.getCouponName());
        // The cast drops any fraction, so a face value of 9.9 shows as ¥9. The limit amount on the
        // next lines is cast the same way.
        binding.setDenomination("¥" + (int) item.getCouponDenomination());
        if (showState)
            binding.setLimitText("满" + (int) item.getCouponLimitedAmount() + "元可用");
        else
            binding.limitView.setVisibility(View.GONE);
        binding.setValidityText("有效期至" + DateTimeUtils.formatDateToChinese
                (item.getCouponEffectiveTimeEnd()));
        // Four use-state codes each map to their own icon. Any other code sets no icon in this
        // bind.
        if (showState) {
            if ("CS00003".equals(item.getCouponUseState()))
                binding.setStateIcon(holder.itemView.getContext().getResources()
                        .getDrawable(R.drawable.ic_coupon_used));
            else if ("CS00004".equals(item.getCouponUseState()))
                binding.setStateIcon(holder.itemView.getContext().getResources()
                        .getDrawable(R.drawable.ic_coupon_out_time));
            else if ("CS00002".equals(item.getCouponUseState()))
                binding.setStateIcon(holder.itemView.getContext().getResources()
                        .getDrawable(R.drawable.ic_coupon_frozen));
            else if ("CS00005".equals(item.getCouponUseState()))
                binding.setStateIcon(holder.itemView.getContext().getResources()
                        .getDrawable(R.drawable.ic_coupon_unavailable));
        }
        binding.executePendingBindings();
    }
}
