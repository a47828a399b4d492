/*
 * Shows the rider's saved addresses as a list: each row is inflated from one layout, and its views
 * are filled by data binding from the whole address object.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.CommonAddressBinding;
import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;

public class AddressListAdapter extends BaseQuickAdapter<CommonAddressInfo, BaseViewHolder> {

    public AddressListAdapter() {
        super(R.layout.item_address_add);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonAddressInfo item) {

        // Runs the binding at once so that a recycled row shows its new address before the next
        // frame is drawn.
        CommonAddressBinding binding = (CommonAddressBinding) DataBindingUtil.bind(holder.itemView);
        binding.setAddressInfo(item);
        binding.executePendingBindings();
    }
}
