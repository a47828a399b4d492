/*
 * Lists the customer's saved passengers ten per page in a pull-to-refresh list, with removal
 * through the adapter's remove listener and an add button in the title bar. onResume, pull
 * refresh, the retry view and onContactDeleted all restart at page 1 through loadPassengers, while
 * load more asks for the next page. The presenter replies through showContacts, setNoMoreData and
 * onNetError. These stop the refresh animations and manage the empty and retry views inside
 * contentLayout.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ActivityCommonPassengerBinding;
import com.cynevia.zhuanche.customer.PassengerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.ui.adapter.PassengerAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.PassengerPresenter;

import java.io.IOException;
import java.util.List;

/**
 * 常用乘车人列表
 *
 */
public class CommonPassengerActivity extends BaseActivity<PassengerPresenter> implements PassengerView,
        View.OnClickListener {

    private ActivityCommonPassengerBinding binding;
    private int pageIndex;
    private PassengerAdapter passengerAdapter;
    /**
     * Becomes true on the first successful response; after that, onNetError no longer shows the
     * retry view.
     */
    private boolean loaded = false;
    /**
     * Empty view added by setNoMoreData; showContacts removes it again when data arrives.
     */
    private LinearLayout emptyLayout;

    private void initPassengerList() {
        passengerAdapter = new PassengerAdapter();
        binding.passengerList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.passengerList.setAdapter(passengerAdapter);
        passengerAdapter.setCheckable(true);
        // Only sends the delete request; the list reloads when the presenter calls
        // onContactDeleted.
        passengerAdapter.setRemoveListener(contactsInfo -> presenter.deleteContact(contactsInfo.getCustomerCommonPassengerId()));
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadContacts(++pageIndex, 10, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load more is turned off by setNoMoreData when the end is reached; a pull
                // refresh re-enables it and restarts at page 1.
                binding.refreshLayout.setEnableLoadMore(true);
                loadPassengers(false);
            }
        });
    }

    private void loadPassengers(boolean showLoading) {
        // Page 1 makes showContacts replace the adapter data instead of appending to it.
        pageIndex = 1;
        presenter.loadContacts(pageIndex, 10, showLoading);
    }
    @Override
    public void onClick(View view) {
        // No result is read back; onResume reloads page 1 when the user returns from the add
        // screen.
        AppUtils.startActivity(this, AddPassengerActivity.class);
    }

    @Override
    public void initPresenter() {
        presenter = new PassengerPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPassengers(true);
    }

    @Override
    public void showContacts(List<ContactsInfo> contactsInfoList) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        loaded = true;
        // Removes both the view kept from setNoMoreData and any view managed by EmptyViewUtils, so
        // a result that arrives after an empty or error state is not covered.
        if (emptyLayout != null) binding.contentLayout.removeView(emptyLayout);
        EmptyViewUtils.hideEmptyView(binding.contentLayout);

        // Page 1 replaces the data and later pages append to it. For example, a full page 1 gives
        // 10 rows, and a page 2 with 4 entries brings the total to 14.
        if (pageIndex == 1) {
            passengerAdapter.setNewData(contactsInfoList);
        } else {
            passengerAdapter.addData(contactsInfoList);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_passenger);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_common_passenger));
        binding.titleBar.setRightText(getString(R.string.str_add));
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.blue_accent));
        binding.titleBar.rightText.setOnClickListener(this);
        binding.titleBar.setShowRight(true);

        setupRefresh();
        initPassengerList();
        // Starts without any empty or retry view over the list.
        EmptyViewUtils.clearEmptyView(binding.contentLayout);
    }


    @Override
    public void setNoMoreData(boolean isRefresh) {
        // Both branches turn load more off, but only the load-more branch shows the "no data"
        // view.
        if (isRefresh) {
            binding.refreshLayout.finishRefresh(true);
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            binding.refreshLayout.finishLoadMore(true);
            binding.refreshLayout.setEnableLoadMore(false);
            EmptyViewUtils.clearEmptyView(binding.contentLayout);
            // The view is kept in emptyLayout so that showContacts can remove it once data
            // arrives.
            emptyLayout = EmptyViewUtils.createEmptyView(this, R.drawable.ic_no_data, "请去添加常用乘车人");
            binding.contentLayout.addView(emptyLayout);
        }
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        // Keeps a failed page from being skipped. If page 3 fails, pageIndex returns to 2 and the
        // next load more asks for page 3 again.
        if (binding.refreshLayout.isLoading() && pageIndex > 1) pageIndex--;
        // Both animations are finished with false to mark the attempt as failed.
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);

        if (!loaded) {
            EmptyViewUtils.showRetryView(this, binding.contentLayout, () -> loadPassengers(true));
        }
    }

    @Override
    public void onContactDeleted() {
        // Reloads page 1 after a deletion so the removed passenger disappears from the list.
        loadPassengers(true);
    }

    @Override
    public void onPassengerAdded() {

    }

    @Override
    public void onUrgentContactAdded() {

    }
}
