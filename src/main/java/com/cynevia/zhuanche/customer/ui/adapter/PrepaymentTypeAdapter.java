/*
 * Lists advance payments, each as one text value combining a payment label, an amount and a unit
 * string, plus a refund label when money was refunded.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.PrepaymentInfo;
import com.cynevia.zhuanche.customer.SimpleStringBinding;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

public class PrepaymentTypeAdapter extends BaseQuickAdapter<PrepaymentInfo, BaseViewHolder> {

    public PrepaymentTypeAdapter() {
        super(R.layout.item_prepayment_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepaymentInfo item) {

        SimpleStringBinding binding = (SimpleStringBinding) android.databinding.DataBindingUtil.bind(helper.itemView);
        String paymentLabel = OrderDisplayHelper.getPaymentLabel(item.getPaymentChannelType());
        // The label is looked up from the channel type, and the advance amount is formatted by
        // formatTwoDecimalsDouble. The unit string from resources is appended after the amount.
        binding.setValue(String.format("%s%s" + mContext.getString(R.string.str_elderly_unit), paymentLabel, DateTimeUtils.formatTwoDecimalsDouble(item.getAdvanceAmount().doubleValue())));
        // Only a positive refund sets a label. Zero or negative refunds clear the label.
        if(item.getRefundedAmount() > 0){

            // The refunded amount goes through the same two-decimal formatter as the advance
            // amount before it is placed in the refund text.
            binding.setLabel(String.format("退款%s元", DateTimeUtils.formatTwoDecimalsDouble(item.getRefundedAmount().doubleValue())));
        } else {
            binding.setLabel(null);
        }

        binding.executePendingBindings();
    }
}
