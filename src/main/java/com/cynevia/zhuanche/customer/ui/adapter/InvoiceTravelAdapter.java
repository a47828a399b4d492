/*
 * Lists finished trips that can be invoiced, each with start and end address, invoiceable amount
 * and a check box. Selection lives in each order's own selected flag. selectAll and deselectAll
 * rewrite that flag on every order and redraw, and convert copies it into the check box.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.CheckItemBinding;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

public class InvoiceTravelAdapter extends BaseQuickAdapter<TaxiOrderInfo, BaseViewHolder> {

    public InvoiceTravelAdapter() {

        super(R.layout.item_invoice_travel);
    }

    /**
     * Clears the flag on every loaded order, then redraws so the check boxes match.
     */
    public void deselectAll() {

        for (TaxiOrderInfo order : getData()) {
            order.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {

        for (TaxiOrderInfo order : getData()) {
            order.setSelected(true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TaxiOrderInfo item) {

        CheckItemBinding binding = (CheckItemBinding) DataBindingUtil.bind(holder.itemView);
        binding.setSubtitle(item.getOrderBeginAddress());
        binding.setValue(item.getOrderEndAddress());
        // The invoiceable amount is formatted to two decimals after the currency sign.
        binding.setTitle("¥ " + DateTimeUtils.formatTwoDecimalsDouble(item.getCanOpenInvoiceAmount()));
        // The check box only mirrors the order's flag here; taps on it are not written back by
        // this adapter.
        binding.checkBox.setChecked(item.isSelected());
        binding.executePendingBindings();
    }
}
