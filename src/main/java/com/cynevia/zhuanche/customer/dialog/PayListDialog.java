/*
 * An abstract popup that lists payment channels, with subclasses supplying the item-click handling
 * the class declares. Its inner adapter fills each row's binding with a label and a placeholder
 * icon. The label comes from the first available channel name field, and the icon is chosen by
 * channel type id.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.ImageTextBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.PayChannel;

/**
 * Subclasses must supply onItemClick from BaseQuickAdapter.OnItemClickListener.
 */
public abstract class PayListDialog extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {

    protected PayListDialog() {
        super(null);
    }

    public class PayAdapter extends BaseQuickAdapter<PayChannel, BaseViewHolder> {

        /**
         * getChannelIcon reads dialog.activity for most ids, so this field must be set before rows
         * are bound.
         */
        PayListDialog dialog;

        protected PayAdapter() {
            super(0);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PayChannel payChannel) {
            ImageTextBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            // An empty app name counts as missing, but the next fallback checks only for null, so
            // an empty order name is used as it is.
            if (!TextUtils.isEmpty(payChannel.getAppPayChannelShowName())) {
                binding.setImageUrl(payChannel.getAppPayChannelShowName());
            } else {
                binding.setImageUrl(payChannel.getOrderPayChannelTypeShowName() != null ? payChannel.getOrderPayChannelTypeShowName() :
                        payChannel.getCustomerWalletRechargeChannelShowName());
            }
            // The show type wins when it is non-null; otherwise the payment channel type picks the
            // icon.
            binding.setPlaceholder(getChannelIcon(payChannel.getAppPayChannelShowType() != null ? payChannel.getAppPayChannelShowType() :
                    payChannel.getPaymentChannelType()));
            // Applies the bound values at once so a recycled row does not briefly show the
            // previous channel.
            binding.executePendingBindings();
        }

        /**
         * Compares the id with five fixed ids, and one of them resolves through the adapter's
         * mContext rather than the dialog's activity. A null id or any other id gets the default
         * icon.
         */
        private Drawable getChannelIcon(String channelId) {
            if (TextUtils.equals("PCT0002", channelId)) {
                return dialog.activity.getResources().getDrawable(R.drawable.ic_pay_zhi);
            } else if (TextUtils.equals("PCT0004", channelId)) {
                return dialog.activity.getResources().getDrawable(R.drawable.ic_pay_weixin);
            } else if (TextUtils.equals("PCT0001", channelId)) {
                return dialog.activity.getResources().getDrawable(R.drawable.ic_pay_balance);
            } else if (TextUtils.equals("PCT0006", channelId)) {
                return dialog.activity.getResources().getDrawable(R.drawable.ic_pay_cmb);
            } else if (TextUtils.equals("PCT0007", channelId)) {
                return mContext.getResources().getDrawable(R.drawable.ic_pay_best);
            } else {
                return dialog.activity.getResources().getDrawable(R.drawable.ic_pay_default);
            }
        }

    }

}
