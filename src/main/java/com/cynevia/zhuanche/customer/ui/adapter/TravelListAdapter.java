/*
 * Binds taxi orders into order-detail rows showing the order type name and style, the begin and
 * end addresses, and a time picked by the order's state. Each order carries its own selected flag.
 * selectAll and clearSelection set that flag across all loaded data and then redraw every row. The
 * edit-mode and checkable flags are pushed into each row's binding on every bind. A tap on a row's
 * action area goes to an optional listener, with the row's current adapter position and its order.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.CustomerItemBinding2;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;

public class TravelListAdapter
    extends BaseQuickAdapter<TaxiOrderInfo, BaseViewHolder> {
    private boolean checkable = true;
    /**
     * Rows show their tick when checkable, or else in edit mode. editMode starts false until
     * setEditMode is called.
     */
    public TravelListAdapter(boolean checkable) {
        super(R.layout.item_order_detail);
        this.checkable = checkable;
    }

    private boolean editMode = false;

    /**
     * Null until setItemClickListener is called; taps on the action area are ignored while it is
     * null.
     */
    private OnItemClickListener2 itemClickListener;

    public void setItemClickListener(final OnItemClickListener2 itemClickListener2) {
        itemClickListener = itemClickListener2;
    }

    private void bindOrderType(CustomerItemBinding2 binding, String orderType) {
        String statusText = OrderDisplayHelper.getOrderTypeName(orderType);
        OrderDisplayHelper.applyOrderTypeStyle(binding.statusView, orderType, false);
        binding.setName(statusText);
    }

    /**
     * Clears the flag on the orders themselves, not on the views, so rows rebound later through
     * recycling also show unticked boxes.
     */
    public void clearSelection() {
        for (TaxiOrderInfo selectedData : getData()) {
            selectedData.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public boolean getEditMode() {
        return editMode;
    }

    public  interface OnItemClickListener2{
        public void onItemClick(int index, TaxiOrderInfo data);
    }

    public void selectAll() {
        for (TaxiOrderInfo selectedData : getData()) {
            selectedData.setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so the new mode reaches each binding at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override protected void convert(final BaseViewHolder holder, final TaxiOrderInfo bean) {

        CustomerItemBinding2 binding = (CustomerItemBinding2) DataBindingUtil.bind(holder.itemView);

        binding.setChecked(editMode);

        // The creation time is the default; it stays for a null state and for any state code not
        // listed in the switch.
        String statusText = DateTimeUtils.toChineseDateTimeMinute(bean.getOrderCreateTime());
        if (bean.getOrderState()==null){
            statusText = DateTimeUtils.toChineseDateTimeMinute(bean.getOrderCreateTime());
          } else {
            // For example, state OS00009 shows the pay time, OS00007 or OS00008 the cost creation
            // time, OS00010 the cancel time, and OS00001 through OS00006 the creation time.
            switch (bean.getOrderState()) {
                case "OS00001":
                case "OS00002":
                case "OS00003":
                case "OS00004":
                case "OS00005":
                case "OS00006":
                    statusText = DateTimeUtils.toChineseDateTimeMinute(bean.getOrderCreateTime());
                    break;
                case "OS00007":
                case "OS00008":
                    statusText = DateTimeUtils.toChineseDateTimeMinute(bean.getOrderCostCreateTime());
                    break;
                case "OS00009":
                    statusText = DateTimeUtils.toChineseDateTimeMinute(bean.getOrderPayTime());
                    break;
                case "OS00010":
                    statusText = DateTimeUtils.toChineseDateTimeMinute(bean.getOrderCancelTime());
                    break;
            }
        }
        String nameText= bean.getOrderType();

        String locationText= bean.getOrderBeginAddress();
        String destText= bean.getOrderEndAddress();

        binding.setPhone(locationText);
        binding.setRemark(destText);
        // The box is set from the order's own flag on each bind, so a recycled view never keeps
        // the previous row's tick.
        binding.checkBox.setChecked(bean.isSelected());

        bindOrderType(binding, nameText);
        binding.setStatus(statusText);

        // A selected row shows its tick in place of the arrow.
        binding.setSelected(this.checkable || editMode);
        // The position is read when the tap happens rather than at bind time, so it follows later
        // inserts and removals. It can be RecyclerView.NO_POSITION while the row is being removed.
        binding.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(),bean);
                }
            }
        });
        binding.nameView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });

        // Applies the bound values now instead of on the next frame, so a recycled row does not
        // briefly show the previous order.
        binding.executePendingBindings();
    }
}
