/*
 * Binds saved location entries to swipeable rows through data binding, picks an icon for each row
 * and forwards taps to two optional callbacks. The owner sets the flags and listeners through the
 * setters, and convert reads them each time a row is bound, so a changed flag shows only on rows
 * bound afterwards. Action-button taps reach OnItemOperateListener with the row position, and
 * row-body taps reach OnItemClickListener2 with the entry alone.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.LocationElderlyBinding;

public class LocationListElderlyAdapter extends BaseQuickAdapter<HistoryPositionInfo, BaseViewHolder> {

    private boolean selectable = false;
    private boolean editable = false;
    private boolean local;
    private OnItemOperateListener operateListener;
    private OnItemClickListener2 clickListener;

    public LocationListElderlyAdapter() {
        super(R.layout.item_location_elderly);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setOperateListener(OnItemOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setClickListener(OnItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryPositionInfo item) {

        LocationElderlyBinding binding = (LocationElderlyBinding) android.databinding.DataBindingUtil.bind(helper.itemView);
        // When bind returns null, the whole row setup is skipped and the row gets no listeners.
        if (binding != null) {
            binding.setSwipeEnabled(editable);
            binding.setExtraOption(local);
            binding.setHidden(selectable);
            binding.setItem(item);
            // Icons are chosen in priority order: selected, then local, then history. A selected
            // entry in a local list still gets ic_often.
            if(item.isSelected()){
                binding.icon.setImageResource(R.drawable.ic_often);
            }else if(local){
                binding.icon.setImageResource(R.drawable.ic_local);
            }else{
                binding.icon.setImageResource(R.drawable.ic_history);
            }

            // Listeners are set again on every bind so a recycled row reports the entry it shows
            // now. The swipe menu is closed before the callback, and the position is read at tap
            // time, not captured at bind time.
            binding.operateButton.setOnClickListener(view -> {

                binding.swipeMenu.close();
                if (operateListener != null) {
                    operateListener.onOperate(item, helper.getAdapterPosition());
                }
            });

            binding.itemLayout.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            });

            binding.executePendingBindings();
        }
    }

    public interface OnItemOperateListener {

        void onOperate(HistoryPositionInfo info, int position);
    }

    public interface OnItemClickListener2 {

        void onItemClick(HistoryPositionInfo info);
    }
}
