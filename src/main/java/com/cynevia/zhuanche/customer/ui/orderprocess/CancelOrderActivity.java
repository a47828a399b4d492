/*
 * Lets a rider pick or type a reason for cancelling an order and sends it with the order id.
 * initData shows an empty placeholder and asks the presenter for reasons for the intent's order
 * id. showCancelReason then fills the list, appends a free-text last entry and shows any
 * cancellation charge. cancelReason is shared state: it is set to the first row on load, to a
 * tapped row's text, or to the typed text when the last row is selected, and submitCancel sends
 * it.
 */
package com.cynevia.zhuanche.customer.ui.orderprocess;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.CancelOrderActivityBinding;
import com.cynevia.zhuanche.customer.CancelReasonView;
import com.cynevia.zhuanche.customer.ItemCommonBinding;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CancelOrderReasonInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.CancelOrderPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SpanUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

public class CancelOrderActivity
        extends BaseActivity<CancelOrderPresenter>
        implements CancelReasonView, BaseQuickAdapter.OnItemClickListener {

    private CancelOrderActivityBinding binding;
    private String orderId;
    /**
     * Reason sent on submit; it is null until reasons load, so an earlier submit shows the prompt
     * toast instead of calling the presenter.
     */
    private String cancelReason;
    /**
     * Server reasons plus the appended free-text entry; it stays null until the first successful
     * load, which onNetError uses to decide whether to offer a retry.
     */
    private List<CancelOrderReasonInfo.CancelOrderReason> cancelReasons;
    private CancelOrderAdapter adapter;
    /**
     * Time in milliseconds of the last accepted submit tap, used for the 500 ms debounce.
     */
    long lastClickTime = 0L;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_order);
        binding.setActivity(this);
        binding.includedBar.setActivity(this);
        binding.includedBar.setShowBack(true);
        binding.includedBar.setTitle(getString(R.string.cancelTravel));
        binding.includedBar.setRightText("");
        // The orderId binding variable holds the character counter text, starting at 0 of 30.
        binding.setOrderId("0/30");
        // Free-text input stays off until the last row is tapped.
        binding.setCanCancel(false);

        EmptyViewUtils.showEmptyView(binding.contentLayout);
        loadCancelReasons();
    }

    private void setupReasonList() {
        // The adapter is built over cancelReasons after the extra entry is appended, so that entry
        // is the last row and its index matches the check in onItemClick.
        adapter = new CancelOrderAdapter(cancelReasons);
        binding.reasonList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.reasonList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new CancelOrderPresenter(this);
    }

    // Shows the typed length against the 30-character limit
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Counts the whole current text, so a 12-character input shows 12/30 whatever start or
        // lengthAfter say.
        binding.setOrderId(text.toString().length() + "/30");
    }

    public void submitCancel() {
        // Ignore repeated taps within 500 ms
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // Only when the free-text row is selected does the typed text replace the tapped reason;
        // an empty box then leaves cancelReason empty and triggers the toast.
        if (binding.getCanCancel()) {
            cancelReason = binding.reasonInput.getText().toString();
        }
        if (TextUtils.isEmpty(cancelReason)) {
            ToastUtils.showToast(this, "请输入取消原因");
        } else {
            presenter.cancelOrder(orderId, cancelReason);
        }
    }

    public void loadCancelReasons() {
        // Reads the order id again on each call, including retries started from the empty view.
        orderId = getIntent().getStringExtra("OrderId");
        presenter.loadCancelReasons(orderId);
    }

    @Override
    public void clearReasons() {
        // Leaves the flow by starting MainActivity and finishing this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void selectReason(int position) {
        // Clears the tick on every row, then sets it on the chosen one; rows with no bound view
        // are skipped by the null checks.
        for (int i = 0; i < adapter.getData().size(); i++) {
            View icon = adapter.getViewByPosition(binding.reasonList, i, R.id.common_icon);
            if (icon != null) icon.setBackground(null);
        }
        View selected = adapter.getViewByPosition(binding.reasonList, position, R.id.common_icon);
        if (selected != null) selected.setBackgroundResource(R.drawable.ic_result_suc);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes cancelReasons directly because the adapter was built over
        // the same list.
        cancelReason = cancelReasons.get(position).getOrderCancelReasonContent();
        selectReason(position);
        // The last index is the appended free-text entry; with 3 server reasons the list has 4
        // items, so only position 3 enables input.
        if (position == cancelReasons.size() - 1) {
            binding.setCanCancel(true);
        } else {
            binding.setCanCancel(false);
        }
    }

    private class CancelOrderAdapter extends BaseQuickAdapter<CancelOrderReasonInfo.CancelOrderReason, BaseViewHolder> {

        CancelOrderAdapter(List<CancelOrderReasonInfo.CancelOrderReason> data) {
            super(R.layout.item_common, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CancelOrderReasonInfo.CancelOrderReason item) {
            // Binds the data-binding object to the item view on each convert, then flushes it so
            // the text is set before layout.
            ItemCommonBinding itemCommonBinding = DataBindingUtil.bind(helper.itemView);
            itemCommonBinding.setText(item.getOrderCancelReasonContent());
            itemCommonBinding.executePendingBindings();
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Position 0 gets the tick on bind, matching cancelReason defaulting to the first
            // entry.
            if (position == 0) {
                holder.getView(R.id.common_icon).setBackgroundResource(R.drawable.ic_result_suc);
            }
        }
    }

    @Override
    public void showCancelReason(CancelOrderReasonInfo cancelOrderReasonInfo) {
        EmptyViewUtils.hideEmptyView(binding.contentLayout);
        // For null info this clears the loading flag and enables input; otherwise both flags are
        // set again below from the list size.
        binding.setLoading(cancelOrderReasonInfo != null);
        binding.setCanCancel(cancelOrderReasonInfo == null);

        if (cancelOrderReasonInfo == null) return;

        cancelReasons = cancelOrderReasonInfo.getCancelReasonList();
        // The flags come from the server count before the free-text entry is added, so an empty
        // server list leaves input enabled.
        binding.setLoading(cancelReasons.size() > 0);
        binding.setCanCancel(cancelReasons.size() == 0);
        // Append a free-text "other reason" entry as the last item
        CancelOrderReasonInfo reasonInfo = new CancelOrderReasonInfo();
        CancelOrderReasonInfo.CancelOrderReason otherReason = reasonInfo.new CancelOrderReason();
        otherReason.setOrderCancelReasonContent("其他原因");
        cancelReasons.add(otherReason);
        setupReasonList();
        // Defaults the reason to the first row, which is the free-text entry's label when the
        // server sent no reasons.
        cancelReason = cancelReasons.get(0).getOrderCancelReasonContent();
        // The charge notice appears only for a positive total cost.
        if (cancelOrderReasonInfo.getOrderTotalCost() > 0) {
            binding.cancelButton.setVisibility(View.VISIBLE);
            String cost = DateTimeUtils.formatTwoDecimalsDouble(cancelOrderReasonInfo.getOrderTotalCost());
            // The coloured span starts after the six-character prefix and covers the cost string;
            // for a five-character cost it spans indices 6 to 11.
            SpannableStringBuilder builder = SpanUtils.buildColoredSpan("取消将会扣费" + cost + "元", getResources().getColor(R.color.orange_accent), 6, 6 + cost.length());
            binding.cancelButton.setText(builder);
        }
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        // Offers a retry view only if reasons never loaded; later failures, such as a failed
        // cancel, keep the list on screen.
        if (cancelReasons == null) EmptyViewUtils.showEmptyWithRetry(this, binding.contentLayout, this::loadCancelReasons);
    }
}
