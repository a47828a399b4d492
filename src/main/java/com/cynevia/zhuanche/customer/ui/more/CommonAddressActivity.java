/*
 * Shows the customer's saved addresses, with home and company held in two fixed swipeable slots
 * and every other entry in a paged list below them. Each onResume and each pull refresh resets
 * pageIndex to 1 and asks the presenter for 20 entries; load more asks for the next page. The
 * presenter replies through showCommonAddresses, which sorts each entry by its label into a slot
 * or into the list, and through showEmpty, setRefreshing and onNetError. The public edit and
 * delete methods act on the stored slot entries, either opening AddressInputActivity or asking the
 * presenter to delete by id.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ActivityCommonAddressBinding;
import com.cynevia.zhuanche.customer.CommonAddressView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.cynevia.zhuanche.customer.SwipeItemBinding3;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;
import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.AddressPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 常用地址列表
 * 
 */
public class CommonAddressActivity extends BaseActivity<AddressPresenter> implements CommonAddressView,
        View.OnClickListener {

    private ActivityCommonAddressBinding binding;
    private CommonAddressAdapter addressAdapter;
    /**
     * hasHome and hasCompany record whether a slot holds an entry, and showEmpty reads them.
     * loaded turns true on the first successful response and stops onNetError from showing the
     * retry view after that.
     */
    private boolean hasHome = false, hasCompany = false, loaded = false;
    /**
     * The ids are what the delete methods send to the presenter; the full entries are what the
     * edit methods pass to AddressInputActivity.
     */
    private String homeAddressId, companyAddressId;
    private CommonAddressInfo homeAddress, companyAddress;
    private int pageIndex;
    /**
     * Collects the entries that are neither home nor company across pages; the same list object is
     * handed to the adapter on every response.
     */
    private ArrayList<CommonAddressInfo> addresses = new ArrayList<>();

    /**
     * Both slots start with swiping off, and showCommonAddresses turns a slot's swipe on only when
     * it finds an entry for it. The general list lives in the RecyclerView bound as homeIcon.
     */
    private void initRecyclerView() {
        binding.setActivity(this);
        binding.setHomeSwipeEnabled(false);
        binding.setCompanySwipeEnabled(false);
        addressAdapter = new CommonAddressAdapter();

        binding.homeIcon.addItemDecoration(new SpaceItemDecoration(this, RecyclerView.VERTICAL, 8, 8));
        binding.homeIcon.setAdapter(addressAdapter);
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Later pages ask for 20 entries, the same size as page 1; pageIndex advances before
                // the request, so showCommonAddresses sees the new page number.
                presenter.loadAddresses(++pageIndex, 20, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // setRefreshing turns load more off when the end is reached, so a pull refresh
                // turns it back on before restarting at page 1.
                binding.refreshLayout.setEnableLoadMore(true);
                loadAddresses(false);
            }
        });
    }

    /**
     * Resetting to page 1 makes showCommonAddresses clear the list before adding the new entries.
     */
    private void loadAddresses(boolean showLoading) {
        pageIndex = 1;
        presenter.loadAddresses(pageIndex, 20, showLoading);
    }

    @Override
    public void initPresenter() {
        presenter = new AddressPresenter(this);
    }

    /**
     * hasCompany is cleared before the request so that a later showEmpty blanks the company slot.
     */
    public void deleteCompanyAddress() {
        hasCompany = false;
        presenter.deleteAddress(companyAddressId);
        binding.companySwipeMenu.close();
    }

    /**
     * Same as deleteCompanyAddress, for the home slot.
     */
    public void deleteHomeAddress() {
        hasHome = false;
        presenter.deleteAddress(homeAddressId);
        binding.homeSwipeMenu.close();
    }

    /**
     * If no company entry has been loaded, companyAddress is still null and the edit screen
     * receives a null AddressEdit extra.
     */
    public void editCompanyAddress() {
        Intent intent = new Intent(this, AddressInputActivity.class);
        intent.putExtra("AddressEdit", companyAddress);
        intent.putExtra("AddressLabel", getString(R.string.str_company));
        startActivity(intent);
    }

    public void editHomeAddress() {
        Intent intent = new Intent(this, AddressInputActivity.class);
        intent.putExtra("AddressEdit", homeAddress);
        intent.putExtra("AddressLabel", getString(R.string.str_home));
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
        // Ends both animations because the call does not say whether a refresh or a load more was
        // running.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's add text is wired to this listener; it opens the input screen with
        // no extras.
        startActivity(new Intent(this, AddressInputActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a change made in AddressInputActivity shows when the user
        // returns.
        loadAddresses(true);
    }

    @Override
    public void showCommonAddresses(List<CommonAddressInfo> commonAddresses) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        loaded = true;
        // Page 1 replaces the list and later pages append to it. For example, page 1 with home
        // plus three others leaves three list items, and page 2 with two others makes five.
        if (pageIndex == 1) {
            addresses.clear();
        }
        for (CommonAddressInfo commonAddressInfo : commonAddresses) {
            // 居家
            if (getString(R.string.str_home).equals(commonAddressInfo.getCommonAddressLabelName())) {
                hasHome = true;
                homeAddress = commonAddressInfo;
                homeAddressId = commonAddressInfo.getCustomerCommonAddressId();
                binding.setHomeAddress(commonAddressInfo.getCommonAddress());
                binding.setHomeSwipeEnabled(true);
            } else if (getString(R.string.str_company).equals(commonAddressInfo.getCommonAddressLabelName())) {
                // 公司
                hasCompany = true;
                companyAddress = commonAddressInfo;
                companyAddressId = commonAddressInfo.getCustomerCommonAddressId();
                binding.setCompanyAddress(commonAddressInfo.getCommonAddress());
                binding.setCompanySwipeEnabled(true);
            } else {
                addresses.add(commonAddressInfo);
            }
        }
        if (addressAdapter != null) addressAdapter.setNewData(addresses);
        // showDetails reflects only the general list; the home and company slots do not count.
        if (addresses.size() > 0) {
            binding.setShowDetails(true);
        } else {
            binding.setShowDetails(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_address);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_common_address));
        binding.titleBar.setRightText(getString(R.string.str_add));
        binding.titleBar.setShowRight(true);
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.blue_accent));
        binding.titleBar.rightText.setOnClickListener(this);
        binding.setShowDetails(false);

        setupRefresh();
        initRecyclerView();
    }

    @Override
    public void showEmpty() {
        // Blanks only the slots whose flag is false, then reloads page 1 with the loading
        // indicator.
        if (!hasHome) {
            homeAddress = null;
            binding.setHomeAddress("");
        }
        if (!hasCompany) {
            companyAddress = null;
            binding.setCompanyAddress("");
        }
        loadAddresses(true);
    }

    @Override
    public void setRefreshing(boolean pullRefresh) {
        // Both branches turn load more off. The load-more branch also hides the details section.
        if (pullRefresh) {
            binding.refreshLayout.finishRefresh(true);
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            binding.refreshLayout.finishLoadMore(true);
            binding.refreshLayout.setEnableLoadMore(false);
            binding.setShowDetails(false);
        }
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        // Rolls back the page that failed to load. If the request for page 3 fails, pageIndex
        // returns to 2, so the next load more asks for page 3 again.
        if (binding.refreshLayout.isLoading() && pageIndex > 1) pageIndex--;
        if (!loaded) {
            // The retry view appears only while nothing has loaded yet, and it reloads page 1.
            EmptyViewUtils.showRetryView(this, binding.contentLayout, () -> loadAddresses(true));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onAddressAdded() {

    }

    class CommonAddressAdapter extends BaseQuickAdapter<CommonAddressInfo, BaseViewHolder> {

        CommonAddressAdapter() {
            super(R.layout.item_common_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonAddressInfo item) {
            // Binds the recycled item view again on every convert and fills it from the current
            // item.
            SwipeItemBinding3 itemBinding = DataBindingUtil.bind(helper.itemView);
            itemBinding.setTitle(item.getCommonAddressLabelName());
            itemBinding.setSubtitle(item.getCommonAddress());
            // Tapping the title closes the swipe menu and deletes the entry by its id; the list
            // changes only when the presenter reports back.
            itemBinding.titleView.setOnClickListener(view -> {
                itemBinding.swipeMenu.close();
                presenter.deleteAddress(item.getCustomerCommonAddressId());
            });

            itemBinding.executePendingBindings();
        }
    }
}
