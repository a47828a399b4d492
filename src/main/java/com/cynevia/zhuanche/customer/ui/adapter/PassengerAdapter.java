/*
 * Shows saved passengers as swipeable rows of name and phone. A tap on the row goes to the select
 * listener and a tap on delete goes to the remove listener. Both listeners are read at click time,
 * so they can be set after the rows exist. The checkable flag is read at bind time and only
 * reaches rows bound afterwards.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.SwipeItemBinding;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

public class PassengerAdapter extends BaseQuickAdapter<ContactsInfo, BaseViewHolder> {

    private OnPassengerSelectListener selectListener;
    private OnPassengerRemoveListener removeListener;
    private boolean checkable = false;

    public PassengerAdapter() {
        super(R.layout.item_quick_message);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The msg_item view gets a 16 dp left padding and zero on the other three sides, replacing
        // whatever padding the layout gave it.
        View itemView = getItemView(R.layout.item_quick_message, parent);
        View msgItem = itemView.findViewById(R.id.msg_item);
        msgItem.setPadding(ScreenUtils.dpToPx(parent.getContext(), 16f),
                0, 0, 0);
        return createBaseViewHolder(itemView);
    }

    public void setRemoveListener(OnPassengerRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsInfo item) {

        SwipeItemBinding binding = (SwipeItemBinding) android.databinding.DataBindingUtil.bind(helper.itemView);
        // Name and phone are joined by two spaces into a single line of text.
        binding.setText(item.getPassengerName() + "  " + item.getPassengerPhone());
        // The checkable flag sets the binding's enabled state the same way for every row.
        binding.setEnabled(checkable);
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener != null){

                    selectListener.onPassengerSelected(item);
                }
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The swipe layout is closed before the remove callback, so the row is not left
                // open if it stays in the list or is reused.
                binding.swipeLayout.close();
                if(removeListener != null){

                    removeListener.onPassengerRemoved(item);
                }
            }
        });

        binding.executePendingBindings();
    }

    public interface OnPassengerRemoveListener{

        void onPassengerRemoved(ContactsInfo info);
    }

    public void setSelectListener(OnPassengerSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnPassengerSelectListener{

        void onPassengerSelected(ContactsInfo info);
    }
}
