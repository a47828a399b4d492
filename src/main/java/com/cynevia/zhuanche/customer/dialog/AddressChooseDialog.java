/*
 * Shows the caller's saved addresses as a list pinned to the bottom of the screen, where tapping a
 * row passes that address to a registered listener and closes the dialog. The constructor only
 * stores the list and context. initData inflates the layout, fills the list through
 * setUpAddressList, then anchors the window to the bottom. Each row is bound by
 * AddressAdapter.convert, and the listener is read only at click time, so it can be set any time
 * before a row is tapped.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.AddressListBindingBase;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.SwipeMenuBinding;
import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.util.List;

public class AddressChooseDialog extends BaseDialog {

    private List<CommonAddressInfo> addresses;
    private AddressListBindingBase binding;
    private Context context;

    /**
     * Read only inside row click handlers, so while it is null a tap just closes the dialog.
     */
    private OnAddressSelectedListener listener;

    public interface OnAddressSelectedListener {
        void onAddressSelected(CommonAddressInfo info);
    }

    public AddressChooseDialog(Context context, List<CommonAddressInfo> addresses) {
        super(context, R.style.dialog_bottom_style);
        this.addresses = addresses;
        this.context = context;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_common_address, null, false);
        this.setContentView(binding.getRoot());
        setUpAddressList();
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * A null or empty list gets the adapter's empty view with the icon and fixed message instead
     * of any rows; otherwise the stored list becomes the adapter's data as given.
     */
    private void setUpAddressList() {
        BaseQuickAdapter adapter = new AddressAdapter();
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(context, 1, 0, 0));
        binding.recyclerView.setAdapter(adapter);
        if (addresses != null && addresses.size() > 0) {
            adapter.setNewData(addresses);
        } else {
            adapter.setEmptyView(EmptyViewUtils.createEmptyView(getContext(), R.drawable.ic_no_message, "暂无常用地址, 请前往更多添加"));
        }
    }

    class AddressAdapter extends BaseQuickAdapter<CommonAddressInfo, BaseViewHolder> {

        AddressAdapter() {
            super(R.layout.item_address);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommonAddressInfo info) {
            // Swiping is turned off so the shared swipe-menu row layout behaves as a plain
            // tappable row here.
            SwipeMenuBinding swipeBinding = DataBindingUtil.bind(baseViewHolder.itemView);
            swipeBinding.swipeMenu.setSwipeEnable(false);
            swipeBinding.setCode(info.getCommonAddressLabelName());
            swipeBinding.setValue(info.getCommonAddress());
            swipeBinding.setName(info.getCommonAddressDetail());
            swipeBinding.container.setOnClickListener(view -> {
                // The listener runs before dismiss, so it receives the choice while the dialog is
                // still showing.
                if (listener != null) listener.onAddressSelected(info);
                AddressChooseDialog.this.dismiss();
            });
            swipeBinding.executePendingBindings();
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

}
