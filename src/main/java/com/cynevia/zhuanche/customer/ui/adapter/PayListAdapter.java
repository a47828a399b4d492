/*
 * Binds payment channels to rows with an image, a placeholder icon, a selected mark and an
 * optional description. convert takes each field from the first usable of several PayChannel name
 * and type getters. getPayIcon turns a channel type code into a local drawable, which is used as
 * the placeholder.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.ImageTextBinding;

import java.util.List;

public class PayListAdapter extends BaseQuickAdapter<PayChannel, BaseViewHolder> {

    public PayListAdapter(List<PayChannel> data) {
        super(R.layout.item_pay_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannel item) {

        ImageTextBinding binding = (ImageTextBinding) android.databinding.DataBindingUtil.bind(helper.itemView);
        // The image source falls back in this order: the app show name if non-empty, then the
        // order pay channel show name if non-null, then the wallet recharge show name. The middle
        // value is tested only for null, so an empty string there is still passed on.
        if(!TextUtils.isEmpty(item.getAppPayChannelShowName())){
            binding.setImageUrl(item.getAppPayChannelShowName());
        }else {
            binding.setImageUrl(item.getOrderPayChannelTypeShowName() != null ? item.getOrderPayChannelTypeShowName() : item.getCustomerWalletRechargeChannelShowName());
        }
        // The placeholder type comes from the app show type when non-null, and otherwise from the
        // payment channel type.
        binding.setPlaceholder(getPayIcon(item.getAppPayChannelShowType() != null ? item.getAppPayChannelShowType() : item.getPaymentChannelType()));
        // A selected channel gets the success drawable as its error image, and unselected rows
        // pass null.
        binding.setErrorImage(item.isSelected() ? mContext.getResources().getDrawable(R.drawable.ic_result_suc) : null);
        String orderPayChannelTypeShowDesc = item.getOrderPayChannelTypeShowDesc();
        // An empty or null description is passed to the binding as null.
        binding.setTitle(!TextUtils.isEmpty(orderPayChannelTypeShowDesc) ? orderPayChannelTypeShowDesc : null);
        binding.executePendingBindings();
    }

    // Maps a payment channel type code to its icon
    private Drawable getPayIcon(String channelType){

        if (TextUtils.equals("PCT0002", channelType)) {
            return mContext.getResources().getDrawable(R.drawable.ic_pay_zhi);
        }else if (TextUtils.equals("PCT0004", channelType)) {
            return mContext.getResources().getDrawable(R.drawable.ic_pay_weixin);
        }else if (TextUtils.equals("PCT0001", channelType)) {
            return mContext.getResources().getDrawable(R.drawable.ic_pay_balance);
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
