/*
 * Shows saved or past locations, where a row can be swiped open to reveal a delete button. The
 * editable, selected and highlighted flags are adapter-wide and are pushed to every row when it
 * binds. Delete and select taps go to the optional listeners the screen sets.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.LocationItemBinding;

public class LocationListAdapter extends BaseQuickAdapter<HistoryPositionInfo, BaseViewHolder> {

    /**
     * Both flags apply to all rows alike, not to one chosen row.
     */
    private boolean selected, highlighted = false;
    private OnLocationDeleteListener deleteListener;
    private OnLocationSelectListener clickListener;
    private boolean editable = false;

    public LocationListAdapter() {
        super(R.layout.item_location);
    }

    /**
     * Does not redraw, so the change shows only after the next notify or rebind.
     */
    public void setEditable(boolean editable) {

        this.editable = editable;
    }

    public void setDeleteListener(OnLocationDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setClickListener(OnLocationSelectListener clickListener) {

        this.clickListener = clickListener;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryPositionInfo item) {

        LocationItemBinding binding = (LocationItemBinding) DataBindingUtil.bind(holder.itemView);
        binding.setEditable(editable);
        binding.setSelected(selected);
        binding.setHighlighted(highlighted);
        binding.setItem(item);
        // Listeners are set on every bind so that each one closes over the row's current item. The
        // swipe is closed before the callback, and the position is read at tap time.
        binding.deleteView.setOnClickListener(v -> {
            binding.swipeLayout.closeSwipe();
            if (null != deleteListener)
                deleteListener.onDelete(item, holder.getAdapterPosition());
        });
        // Tapping the row reports the item only if a select listener has been set; otherwise the
        // tap is ignored.
        binding.clickView.setOnClickListener(v -> {
            if (null != clickListener)
                clickListener.onSelect(item);
        });
        binding.executePendingBindings();
    }

    /**
     * The position passed is the holder's adapter position at the moment of the tap.
     */
    public interface OnLocationDeleteListener {

        void onDelete(HistoryPositionInfo item, int position);
    }

    public interface OnLocationSelectListener {

        void onSelect(HistoryPositionInfo item);
    }
}
