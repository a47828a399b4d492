/*
 * Binds wallet recharge channels to rows showing a name, a rate multiplier, a minimum amount, an
 * activity description, a channel icon and a selected mark. When an activity rate is set, convert
 * takes the rate and minimum from the activity fields, and otherwise from the regular fields.
 * getRechargeIcon maps the channel type code to a drawable.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.RechargeChannelBinding;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

public class RechargeChannelAdapter extends BaseQuickAdapter<PayChannel, BaseViewHolder> {

    public RechargeChannelAdapter() {
        super(R.layout.item_recharge_channel);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannel item) {

        RechargeChannelBinding binding = (RechargeChannelBinding) android.databinding.DataBindingUtil.bind(helper.itemView);
        binding.setName(item.getCustomerWalletRechargeChannelShowName());
        // Activity rates take precedence over the regular recharge rate
        if(item.getActivityRechargeRate() > 0){
            // Only rates above 1 get the 倍 suffix. For example, 1.5 shows in two-decimal form
            // followed by 倍, while a rate of exactly 1 shows no multiplier.
            if(item.getActivityRechargeRate() > 1){
                binding.setRate(DateTimeUtils.formatTwoDecimalsDouble(item.getActivityRechargeRate()) + "倍");
            }else{
                binding.setRate(null);
            }
            if(item.getMinimumRechargeAmount() > 1) {
                binding.setMinAmount((int) item.getActivityMiniAmount() + "元起充");
            }else{
                binding.setMinAmount("");
            }
        }else{
            // With no activity rate (zero or negative), the regular rate and the regular minimum
            // amount are used under the same rules.
            if(item.getRechargeRate() > 1){
                binding.setRate(DateTimeUtils.formatTwoDecimalsDouble(item.getRechargeRate()) + "倍");
            }else{
                binding.setRate(null);
            }
            if(item.getMinimumRechargeAmount() > 1) {
                // The minimum is truncated to a whole number before the suffix, so 99.9 shows as
                // 99. An empty string, not null, is bound when there is no minimum.
                binding.setMinAmount((int) item.getMinimumRechargeAmount() + "元起充");
            }else{
                binding.setMinAmount("");
            }
        }
        binding.setDesc(item.getActivityDesc());
        binding.setIcon(getRechargeIcon(item.getPaymentChannelType()));
        // Only a selected channel gets the success drawable. Others get null, which clears any
        // mark left on a recycled row.
        binding.setSelectedIcon(item.isSelected() ? mContext.getResources().getDrawable(R.drawable.ic_result_suc) : null);
        binding.executePendingBindings();
    }

    // Maps a payment channel type code to its icon
    private Drawable getRechargeIcon(String channelType){

        if (TextUtils.equals("PCT0002", channelType)) {
            return mContext.getResources().getDrawable(R.drawable.ic_pay_zhi);
        }else if (TextUtils.equals("PCT0004", channelType)) {
            return mContext.getResources().getDrawable(R.drawable.ic_pay_weixin);
        }else if(TextUtils.equals("PCT0006", channelType)){
            return mContext.getResources().getDrawable(R.drawable.ic_pay_cmb);
        }else if(TextUtils.equals("PCT0007", channelType)){
            return mContext.getResources().getDrawable(R.drawable.ic_pay_best);
        }else if(TextUtils.equals("PCT0014", channelType)){
            return mContext.getResources().getDrawable(R.drawable.ic_pay_ccb);
        }else if(TextUtils.equals("PCT0015", channelType)){
            return mContext.getResources().getDrawable(R.drawable.ic_pay_hebao);
        }else if (TextUtils.equals("PCT0018", channelType)){
            return mContext.getResources().getDrawable(R.drawable.ic_pay_up);
        }else if(TextUtils.equals("PCT0020", channelType)){
            return mContext.getResources().getDrawable(R.drawable.ic_pay_bc);
        }else{
            return mContext.getResources().getDrawable(R.drawable.ic_pay_default);
        }
    }
}
