/*
 * Shows one paged list of the user's vouchers, either the usable set or the used set, chosen by a
 * boolean argument fixed at creation. initData builds the list and asks CouponPresenter for page
 * 1. The presenter answers through the CouponView callbacks, which replace the list on page 1 and
 * append on later pages. Pull-to-refresh resets pageIndex to 1, load-more increments it, and
 * onNetError rolls it back after a failure. The host activity must implement CouponListener, which
 * is told to hide its loading indicator whenever a page or an end-of-data signal arrives.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.CouponView;
import com.cynevia.zhuanche.customer.CouponPagerBinding;
import com.cynevia.zhuanche.customer.ui.adapter.CouponAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseFragment;
import com.cynevia.zhuanche.customer.ui.coupon.VoucherDetailActivity;
import com.cynevia.zhuanche.customer.ui.presenter.CouponPresenter;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.NetworkUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

public class CouponListFragment extends BaseFragment<CouponPresenter> implements CouponView, BaseQuickAdapter.OnItemClickListener {

    private CouponPagerBinding binding;
    private CouponListener listener;
    private CouponAdapter adapter;
    private TextView footerView;

    /**
     * Picks which presenter query loadCoupons uses; it is set only in onCreate, from the
     * COUPON_CAN_USE argument.
     */
    private boolean canUse;
    /**
     * One-based page number, always sent with a page size of 10; the show callbacks compare it
     * with 1 to choose between replacing and appending.
     */
    private int pageIndex = 1;


    public static CouponListFragment newInstance(boolean canUse) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putBoolean("COUPON_CAN_USE", canUse);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupList() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before the request so the callback sees pageIndex > 1 and appends;
                // onNetError steps it back if the request fails.
                pageIndex++;
                loadCoupons(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // setLoading and onNetError can switch load-more off once the last page is
                // reached, so a refresh turns it back on.
                binding.refreshLayout.setEnableLoadMore(true);
                loadCoupons(false);
                //删除footerView
                if (footerView != null && adapter != null && adapter.getData().size() >= 10) {
                    adapter.removeFooterView(footerView);
                }
            }
        });
        // Created before initData's first request, because every callback writes into this
        // adapter.
        adapter = new CouponAdapter(true);
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showUsableCoupons(List<CouponInfo> coupons) {
        listener.hideLoading();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Page 1 comes from the first load or a refresh, so it replaces the old items; a later
        // page is appended, e.g. page 2 adds items 11 to 20 after the first ten.
        if (pageIndex == 1) {
            adapter.setNewData(coupons);
        } else {
            adapter.addData(coupons);
        }
    }

    @Override
    public void showExpiredCoupons(List<CouponInfo> coupons) {
        listener.hideLoading();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (pageIndex == 1) {
            adapter.setNewData(coupons);
        } else {
            adapter.addData(coupons);
        }
    }

    /**
     * showLoading is true only for the first load and for the reload button; pull gestures pass
     * false.
     */
    private void loadCoupons(boolean showLoading) {
        if (canUse) {
            presenter.loadUnusedCoupons(pageIndex, 10, showLoading);
        } else {
            presenter.loadUsedCoupons(pageIndex, 10, showLoading);
        }
    }

    @Override
    public void setLoading(boolean listEmpty) {
        listener.hideLoading();
        // If items are already shown, this stops load-more and adds a single reused footer saying
        // there are no more vouchers; otherwise it ends the refresh and shows the empty-list
        // placeholder.
        if (!listEmpty) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setEnableLoadMore(false);
            //提示无更多代金券
            if (footerView == null) {
                footerView = EmptyViewUtils.createEmptyView(context, "没有更多代金券了");
            }
            adapter.setFooterView(footerView);
        } else {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setEmptyView(EmptyViewUtils.createEmptyView(context, R.drawable.ic_no_coupon, "暂无代金券"));
        }
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // e.g. a failed page 3 puts pageIndex back to 2.
        if (pageIndex > 1) {
            pageIndex--;
        }
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
        // Only an empty list gets the offline placeholder; items already shown stay, and only the
        // gestures are ended.
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setEmptyView(EmptyViewUtils.createEmptyView(context, R.drawable.ic_no_message, getString(R.string.noNetConnection), getString(R.string.reLoad), view -> {
                // Retries only while a network is connected; this re-enables refresh but leaves
                // load-more off until a refresh turns it on.
                if (NetworkUtils.isAnyNetworkConnected(context)) {
                    binding.refreshLayout.setEnableRefresh(true);
                    loadCoupons(true);
                } else {
                    ToastUtils.showToast(context, getString(R.string.PlsCheckNetConnection));
                }
            }));
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CouponPresenter(context);
    }

    @Override
    public View createRootView() {
        LayoutInflater inflater = getLayoutInflater();
        binding = DataBindingUtil.inflate(inflater, R.layout.pager_coupon, null, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callbacks call listener.hideLoading without a null check, so a host that does not
        // implement CouponListener fails here instead.
        if (context instanceof CouponListener) {
            listener = (CouponListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Listener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to true when the key is missing; with no arguments at all, canUse keeps its
            // field default of false.
            canUse = getArguments().getBoolean("COUPON_CAN_USE", true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, VoucherDetailActivity.class);
        intent.putExtra("CouponInfo", (CouponInfo) adapter.getData().get(position));
        startActivity(intent);
    }

    @Override
    public void onFragmentVisible() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupList();
        loadCoupons(true);
    }

    interface CouponListener {
        void hideLoading();
    }
}
