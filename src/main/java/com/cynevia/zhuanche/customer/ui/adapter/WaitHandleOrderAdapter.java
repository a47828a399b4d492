/*
 * Shows a list that mixes tag headers with order rows, and each item's view type decides which one
 * is drawn. A header row shows the item's tag. An order row shows the order type, a time, the
 * start address and the end address. Order rows are always drawn with both check flags off, and a
 * missing end address is replaced by a placeholder string.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.CustomerItemBinding2;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TitleBinding;
import com.cynevia.zhuanche.customer.bean.MultiItemOrder;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;

import java.util.List;

public class WaitHandleOrderAdapter
    extends BaseMultiItemQuickAdapter<MultiItemOrder, BaseViewHolder> {


    public WaitHandleOrderAdapter(List<MultiItemOrder> data) {
        super(data);
        // View type 1 uses the pinned tag layout and type 2 the order layout, so each item's type
        // must be 1 or 2 to match a registered layout.
        addItemType(1, R.layout.item_pinned_tag);
        addItemType(2, R.layout.item_order_detail);

    }

    @Override protected void convert(BaseViewHolder helper, MultiItemOrder item) {
        switch (helper.getItemViewType()) {
            case 1:
                TitleBinding binding = (TitleBinding) DataBindingUtil.bind(helper.itemView);
                binding.setTitle(item.getTag());
                binding.executePendingBindings();
                break;
            case 2:
                CustomerItemBinding2 cb = (CustomerItemBinding2) DataBindingUtil.bind(helper.itemView);
                // Both flags are forced false on every bind, unlike TravelListAdapter, which sets
                // them from its modes.
                cb.setChecked(false);
                cb.setSelected(false);
                TaxiOrderInfo data = item.getOrder();
                // The cost creation time is used only for states OS00007 and OS00008. Any other
                // state, null included, shows the creation time, because equals called on the
                // literal accepts null.
                String statusText = DateTimeUtils.toChineseDateTimeMinute( (!"OS00007".equals(data.getOrderState())&&!"OS00008".equals(data.getOrderState()) )?data.getOrderCreateTime():data.getOrderCostCreateTime());
                String nameText= data.getOrderType();
                cb.setStatus(statusText);
                cb.setName(OrderDisplayHelper.getOrderTypeName(nameText));
                OrderDisplayHelper.applyOrderTypeStyle(cb.statusView, data.getOrderType(), false);
                String locationText= data.getOrderBeginAddress();
                // A null or empty end address shows the str_noEnd_position string instead.
                String destText= TextUtils.isEmpty(data.getOrderEndAddress())?mContext.getString(R.string.str_noEnd_position):data.getOrderEndAddress();
                cb.setPhone(locationText);
                cb.setRemark(destText);
                cb.executePendingBindings();
                break;
        }
    }
}
