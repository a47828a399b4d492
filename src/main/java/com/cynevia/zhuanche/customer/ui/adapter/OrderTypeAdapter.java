/*
 * Shows service types as fixed-size items, each with a label and an icon that OrderDisplayHelper
 * chooses from the item's order value. The checked state comes from the item's select flag.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.OrderTypeSort;
import com.cynevia.zhuanche.customer.OrderTypeBinding;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

import java.util.List;

public class OrderTypeAdapter extends BaseQuickAdapter<OrderTypeSort, BaseViewHolder> {


    public OrderTypeAdapter(List<OrderTypeSort> data) {
        super(R.layout.item_order_type, data);
    }

    // Each item takes a quarter of the list's width
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The width is the parent's current width divided by four with integer division, so a 1080
        // px list gives 270 px items. The height is 36 dp converted to pixels.
        View itemView = getItemView(R.layout.item_order_type, parent);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() / 4, ScreenUtils.dpToPx(mContext, 36f)));
        return createBaseViewHolder(itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeSort item) {

        OrderTypeBinding binding = (OrderTypeBinding) android.databinding.DataBindingUtil.bind(helper.itemView);
        binding.setLabel(OrderDisplayHelper.getServiceTypeName(item.getOrder()));
        binding.setChecked(item.isSelect());
        // The icon lookup also receives the select flag, so checked and unchecked items of the
        // same order can show different drawables.
        binding.setIcon(mContext.getResources().getDrawable(OrderDisplayHelper.getServiceTypeIcon(item.getOrder(), item.isSelect())));
        binding.executePendingBindings();
    }
}
