/*
 * Lists the user's home-school applications page by page, with pull-to-refresh and load-more on
 * the same refresh layout. pageIndex holds the last page requested: the first load and every
 * refresh ask for page 1, and each load-more raises it by one before requesting. Each response is
 * appended to the adapter. A page shorter than ten rows, or a failed or empty one, turns load-more
 * off and shows the end-of-list footer, or shows the no-data empty view if no rows have ever
 * loaded. Tapping a row opens HSRecordDetailActivity with its application id.
 */
package com.cynevia.zhuanche.customer.ui.school;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.ItemHsRecordBinding;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.cynevia.zhuanche.customer.RefreshListBinding;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.HSApplyRecord;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.util.List;

public class HSRecordActivity extends BaseActivity {

    /**
     * 数据绑定类
     */
    private RefreshListBinding binding;

    /**
     * 适配器
     */
    private HSRecordAdapter adapter;
    /**
     * 页码
     */
    private int pageIndex;
    /**
     * 底部视图
     */
    private TextView footerView;
    /**
     * 是否已经加载过数据
     */
    private boolean hasLoadedData = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout
                .activity_hsrecord);
        //绑定Activity
        binding.toolbar.setActivity(this);
        //设置Header
        binding.toolbar.setTitle(getString(R.string.str_apply_record));
        binding.toolbar.setShowBack(true);
        binding.toolbar.setSubTitle("");

        initRefreshListener();
        initAdapter();

        // The field is set to match the page of the first request, so the first load-more asks for
        // page 2.
        pageIndex = 1;
        // Only this first load passes true as RetrofitCallback's second argument; refresh and
        // load-more pass false.
        loadRecords(1, true);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new HSRecordAdapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter hides the field, so the list is read through
            // HSRecordActivity.this.adapter.
            HSApplyRecord applyRecord =
                    HSRecordActivity.this.adapter.getData().get(position);
            if (null == applyRecord) {
                return;
            }

            Intent intent = new Intent(HSRecordActivity.this,
                    HSRecordDetailActivity.class);
            intent.putExtra("ApplicationId", applyRecord
                    .getApplicationId());
            startActivity(intent);
        });
    }

    /**
     * 初始化刷新监听
     */
    private void initRefreshListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request: after pages 1 and 2 have loaded, pageIndex is 2
                // and the next load-more asks for page 3.
                pageIndex++;
                loadRecords(pageIndex, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Old rows are cleared before reloading because the response is appended with
                // addData, not swapped in.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // Load-more is turned back on, since a short, failed or empty page turned it off.
                binding.refreshLayout.setEnableLoadMore(true);
                loadRecords(pageIndex, false);

                if (null != footerView && null != adapter && adapter.getData().size() >= 10) {
                    adapter.removeFooterView(footerView);
                }

            }
        });
    }

    /**
     * 加载申请记录
     */
    public void loadRecords(int pageIndex, boolean isShowIndicator) {
        // The pageIndex parameter hides the field; the request uses whatever page the caller
        // passes.
        QueryCallback<QueryResult<List<HSApplyRecord>>> queryCallback =
                DataServiceAccess.getCustomerApi().listHomeSchoolApplications(SessionUtils.getToken(this),
                        SessionUtils.getUserId(this), pageIndex);
        queryCallback.enqueue(new RetrofitCallback<QueryResult<List<HSApplyRecord>>>(this, isShowIndicator) {
            @Override
            public void onSuccess(QueryResult<List<HSApplyRecord>> res) {
                // Both end calls run whatever triggered the load, stopping whichever animation is
                // active.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                List<HSApplyRecord> hsApplyRecords = res.getResult();
                if (res.isSuccess() && hsApplyRecords != null && hsApplyRecords.size() > 0) {
                    hasLoadedData = true;
                    adapter.addData(hsApplyRecords);
                    // Ten rows count as a full page. Seven rows mark the last page, while exactly
                    // ten keep load-more on; if the next page then comes back empty, the else
                    // branch shows the footer because hasLoadedData is already true.
                    if (hsApplyRecords.size() < 10) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        // The footer is built once and reused.
                        if (footerView == null) {
                            footerView = EmptyViewUtils.createFooterView(HSRecordActivity.this,
                                    "没有更多了");
                        }
                        adapter.setFooterView(footerView);
                    }
                } else {
                    // A failed or empty page also disables load-more, so paging stops until a
                    // refresh turns it back on.
                    binding.refreshLayout.setEnableLoadMore(false);
                    if (hasLoadedData) {
                        if (footerView == null) {
                            footerView = EmptyViewUtils.createFooterView(HSRecordActivity.this,
                                    "没有更多了");
                        }
                        adapter.setFooterView(footerView);
                    } else {
                        // The empty view is used only when no page has ever returned rows.
                        adapter.setEmptyView(
                                EmptyViewUtils.createEmptyView(HSRecordActivity.this, R
                                        .drawable.ic_no_data, "暂无数据"));
                    }
                }
            }
        });
    }

    /**
     * Inner, not static, so convert can call the activity's getString.
     */
    private class HSRecordAdapter extends
            BaseQuickAdapter<HSApplyRecord, BaseViewHolder> {

        HSRecordAdapter() {
            super(R.layout.item_hs_record);
        }

        @Override
        protected void convert(final BaseViewHolder holder, HSApplyRecord
                item) {
            final ItemHsRecordBinding binding = DataBindingUtil.bind(holder.itemView);
            if (binding != null) {
                binding.setRecord(item);
                binding.setApplyTime(DateTimeUtils.toChineseDateTimeMinute(item.getApplyTime()));
                // applyState is compared as a boxed value with equals. 1, 2 and 0 select the
                // success, fail and applying strings and icons; any other value sets neither text
                // nor icon.
                if (item.getApplyState().equals(1)) {
                    binding.setStateText(getString(R.string.str_apply_success));
                    binding.setStateIcon(mContext.getResources().getDrawable(R.drawable.ic_apply_success));
                } else if (item.getApplyState().equals(2)) {
                    binding.setStateText(getString(R.string.str_apply_fail));
                    binding.setStateIcon(mContext.getResources().getDrawable(R.drawable.ic_apply_fail));
                } else if (item.getApplyState().equals(0)) {
                    binding.setStateText(getString(R.string.str_applying));
                    binding.setStateIcon(mContext.getResources().getDrawable(R.drawable.ic_applying));
                }
            }
            binding.executePendingBindings();
        }
    }

}
