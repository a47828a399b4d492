/*
 * Lays out the available business channels side by side as equal-width tabs. Each row shows a
 * label and an icon looked up from the channel's business type, plus the channel's selected flag.
 * The row width is fixed when the holder is created, not when the row is bound.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ItemStateBinding;
import com.cynevia.zhuanche.customer.bean.taxi.BusinessChannel;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;

public class BusinessChannelAdapter extends BaseQuickAdapter<BusinessChannel, BaseViewHolder> {

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        final View view = getItemView(R.layout.item_business_channel, parent);
        // Splits the parent's current width evenly among the channels. For example, a 1080 px
        // parent with 3 channels gives 360 px per tab. The data list must not be empty here, and
        // the split uses the item count at the time the holder is created.
        view.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth()
                / getData().size(), RecyclerView.LayoutParams.MATCH_PARENT));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessChannel item) {

        // Every value is pushed again on each bind, because a recycled holder still carries the
        // previous channel's state.
        ItemStateBinding binding = (ItemStateBinding) DataBindingUtil.bind(holder.itemView);
        binding.setIsSelected(item.isSelected());
        binding.setLabel(OrderDisplayHelper.getCarTypeName(item.getOrderBusinessType()));
        binding.setIcon(mContext.getResources().getDrawable(OrderDisplayHelper
                .getCarTypeIcon(item.getOrderBusinessType())));
        binding.executePendingBindings();
    }

    // The item layout is inflated in onCreateDefViewHolder
    protected BusinessChannelAdapter() {
        super(0);
    }
}
