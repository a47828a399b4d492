/*
 * Shows one tab of the trip list for a single order state, loading pages of orders through
 * TravelPresenter and rendering them with TravelListAdapter inside a refresh layout. The state
 * passed to newInstance decides which presenter query loadData calls. The TravelView callbacks
 * clear the list on page 1 and append on later pages. pageIndex is shared state: refresh and the
 * month filter reset it to 1, load-more raises it, and failures during load-more step it back.
 * Edit mode is entered and left through EventBus string events or the host, and lets the user tick
 * rows into selectedOrderIds, which deleteSelected and applyForItinerary send to the presenter.
 */
package com.cynevia.zhuanche.customer.ui.travel;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TravelListBinding;
import com.cynevia.zhuanche.customer.TravelView;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.DatePickerDialog;
import com.cynevia.zhuanche.customer.dialog.EmailInputDialog;
import com.cynevia.zhuanche.customer.ui.adapter.TravelListAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseFragment;
import com.cynevia.zhuanche.customer.ui.orderprocess.PayActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity;
import com.cynevia.zhuanche.customer.ui.presenter.TravelPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.NetworkUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行程列表页面, 单Tab页 (进行中, 待支付, 已完成, 已取消)
 */
public class TravelListFragment extends BaseFragment<TravelPresenter> implements TravelView {

    /**
     * Bundle key under which newInstance stores the order state and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "OrderState";

    /**
     * Order state code for this tab; showEmptyView labels OS00005, OS00007, OS00009 and OS00010 as
     * ongoing, awaiting payment, finished and cancelled. It is read in onCreate, so it must come
     * through newInstance before loadData runs, because a switch on a null String throws.
     */
    private String orderState;
    /**
     * Host activity, set in onAttach and nulled in onDetach.
     */
    private OnFragmentInteractionListener listener;
    private TravelListBinding binding;
    private TravelListAdapter adapter;
    private EmailInputDialog emailDialog;  // 邮箱输入框
    private CommonDialog confirmDialog;  // 二次确认弹窗
    /**
     * Holds the ids of checked rows. deselectAll and exitEditMode clear it.
     */
    private List<String> selectedOrderIds = new ArrayList<>();
    /**
     * Last value passed to setUserVisibleHint; onStart reloads only while it is true and initData
     * loads only while it is false.
     */
    private boolean visibleToUser;
    private int pageIndex = 1;  // 请求行程列表分页页码
    private int pageSize = 10;  // 请求行程列表分页数
    private String startTime;  // 已完成,已取消行程查询开始时间
    private String endTime;  // 已完成,已取消行程查询结束时间
    private TextView footerView;  // 无更多footerView提示

    public TravelListFragment() {
    }

    /**
     * Wires refresh and load-more, row clicks and the select-all box; it runs at the end of
     * initData because it needs the adapter built there.
     */
    private void initListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading; onNetError and onServerError step it back
                // if this load fails.
                pageIndex++;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and re-enables load-more, which showNoMoreData or
                // showEmptyView may have turned off.
                binding.refreshLayout.finishLoadMore(true);
                binding.refreshLayout.setEnableLoadMore(true);
                pageIndex = 1;
                loadData(false);
                // The footer is dropped only when at least a full page is shown; with pageSize 10,
                // ten rows remove it while seven rows keep it.
                if (footerView != null && adapter != null && adapter.getData().size() >= pageSize) {
                    adapter.removeFooterView(footerView);
                }
            }
        });
        adapter.setItemClickListener((position, info) -> {
            if (adapter.getEditMode()) {  // 编辑模式下
                // In edit mode the tapped row's checkbox is toggled in place, and the row's id is
                // added to or removed from selectedOrderIds so the row flag and the id list stay
                // in step.
                CheckBox checkBox = (CheckBox) adapter.getViewByPosition(binding.rvList, position, R.id.orderCheck);
                checkBox.toggle();
                String orderId = info.getOrderId();
                info.setSelected(checkBox.isChecked());
                if (checkBox.isChecked()) {
                    selectedOrderIds.add(orderId);
                } else {
                    selectedOrderIds.remove(orderId);
                }
                if (selectedOrderIds.size() >= adapter.getData().size()) {  // 全选
                    binding.cbSelectAll.setChecked(true);
                } else {
                    binding.cbSelectAll.setChecked(false);
                }
                adapter.notifyItemChanged(position);
            } else {  // 列表状态下
                Intent intent = new Intent();
                // Outside edit mode the row's state picks the screen: OS00007 or OS00008 open
                // payment, OS00009 opens the detail page with its state, OS00010 the cancelled
                // page, each by id; any other state opens ProcessActivity with the whole order
                // object.
                if (TextUtils.equals("OS00007", info.getOrderState()) || TextUtils.equals("OS00008", info.getOrderState())) {
                    intent.setClass(context, PayActivity.class);
                    intent.putExtra("OrderId", info.getOrderId());
                } else if (TextUtils.equals("OS00009", info.getOrderState())) {
                    intent.setClass(context, OrderDetailActivity.class);
                    intent.putExtra("OrderId", info.getOrderId());
                    intent.putExtra("OrderState", info.getOrderState());
                } else if (TextUtils.equals("OS00010", info.getOrderState())) {
                    intent.setClass(context, OrderCancelledActivity.class);
                    intent.putExtra("OrderId", info.getOrderId());
                } else {
                    intent.setClass(context, ProcessActivity.class);
                    intent.putExtra("OrderInfo", info);
                }
                startActivity(intent);
            }
        });
        binding.cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled itself when onClick runs, so isChecked gives the new
                // state, and the matching select or clear follows.
                if (binding.cbSelectAll.isChecked()) {
                    binding.cbSelectAll.setChecked(true);
                    selectAll();
                } else {
                    binding.cbSelectAll.setChecked(false);
                    deselectAll();
                }
            }
        });
    }

    /**
     * 选择全部行程
     */
    private void selectAll() {
        // Marks every adapter row and adds each id not yet present, so repeated calls leave no
        // duplicates in the list.
        adapter.selectAll();
        for (TaxiOrderInfo info : adapter.getData()) {
            String orderId = info.getOrderId();
            if (!selectedOrderIds.contains(orderId)) {
                selectedOrderIds.add(orderId);
            }
        }
    }

    /**
     * 取消选择全部行程
     */
    private void deselectAll() {
        // Row flags and the id list are cleared together so they stay in step.
        adapter.clearSelection();
        selectedOrderIds.clear();
    }

    /**
     * 进入行程编辑状态
     */
    private void enterEditMode() {
        if (adapter.getData().size() <= 0) {
            return;  // 列表为空, 不进入编辑模式
        }
        // The host relabels its manage button with the given text; the select-all label is set
        // only when a host is attached.
        if (listener != null) {
            listener.onEditModeEntered("取消");
            binding.cbSelectAll.setText("全选");
        }
        // The refreshLayout calls and the filter changes here are undone with true arguments and
        // the arrow icon in exitEditMode.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.tvFilter.setClickable(false);
        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        adapter.setEditMode(true);
        binding.setIsRefreshing(true);
        // The select-all box starts unchecked on each entry.
        binding.cbSelectAll.setChecked(false);
    }

    public void showMonthPicker() {  // 月份选择器
        // After a month is picked, its text gets 01日 00:00:00 appended, in the same year-年 month-月
        // form that initData builds, giving the first instant of that month as startTime, and
        // endTime one month later.
        DatePickerDialog pickerPopWin = new DatePickerDialog(getActivity(), 12);
        pickerPopWin.setListener(date -> {
            binding.tvFilter.setText(date);
            startTime = DateTimeUtils.normalizeChineseDateTime(date + "01日 00:00:00");
            endTime = DateTimeUtils.formatDateOneMonthLater(date + "01日 00:00:00");
            binding.refreshLayout.setEnableLoadMore(true);
            // A new month range restarts paging at page 1 and re-enables load-more before loading
            // with cacheFirst true.
            pageIndex = 1;
            loadData(true);
        });
        pickerPopWin.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void initPresenter() {
        presenter = new TravelPresenter(context);
    }

    /**
     * Asks for confirmation before removing the ticked orders; with none ticked it only shows a
     * toast. In this dialog the onCancel callback runs the deletion and onConfirm only dismisses;
     * the finished tab calls deleteOrders, every other tab removeRecords, and onDeleteSuccess then
     * reloads.
     */
    public void deleteSelected() {
        if (selectedOrderIds.size() > 0) {
            confirmDialog = new CommonDialog(context);
            confirmDialog.setConfirmText("取消");
            confirmDialog.setContentText("确定");
            confirmDialog.setTitleText("您确定要删除所选行程吗？");
            confirmDialog.show();
            confirmDialog.setCallback(new CommonDialog.ButtonCallback() {

                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    if (TextUtils.equals(orderState, "OS00009")) {
                        presenter.deleteOrders(selectedOrderIds);
                    } else {
                        presenter.removeRecords(selectedOrderIds);
                    }
                }
            });
        } else {
            ToastUtils.showToast(getContext(), "请至少选中一个行程");
        }
    }

    @Override
    public View createRootView() {
        // The binding kept here is used by nearly every other method, so none of them may run
        // before this.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_travel_list, null, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments orderState stays null.
            orderState = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Handles string events from the default EventBus on the main thread, only between onStart and
     * onStop. CancelEditAction works on every tab; the other events act only on the tab whose
     * state matches, so finished-tab events are ignored by the cancelled tab and the reverse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAction(String event) {
        if (TextUtils.equals(event, "CancelEditAction")) {
            exitEditMode();
            return;
        }
        if (TextUtils.equals(orderState, "OS00009")) {
            if (TextUtils.equals(event, "EditFinishedOrderAction")) {
                enterEditMode();
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(event, "ChooseFinishedAllAction")) {
                selectAll();
            } else if (TextUtils.equals(event, "ChooseFinishedNullAction")) {
                exitEditMode();
            }
        } else if (TextUtils.equals(orderState, "OS00010")) {
            // On the cancelled tab the title is hidden for any event that gets here, since
            // CancelEditAction already returned above.
            binding.tvTitle.setVisibility(View.INVISIBLE);
            if (TextUtils.equals(event, "EditCancelledOrderAction")) {
                enterEditMode();
            } else if (TextUtils.equals(event, "ChooseCancelledAllAction")) {
                selectAll();
            } else if (TextUtils.equals(event, "ChooseCancelledNullAction")) {
                exitEditMode();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events arrive only while started.
        EventBus.getDefault().register(this);
        // Only the ongoing and awaiting-payment tabs reload on each start, and only while visible,
        // from page 1 with cache first.
        if ("OS00005".equals(orderState) || "OS00007".equals(orderState)) {
            if (visibleToUser) {
                binding.refreshLayout.finishLoadMore(true);
                binding.refreshLayout.setEnableLoadMore(true);
                pageIndex = 1;
                loadData(true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onApplySuccess() {
        ToastUtils.showToast(getContext(), "行程单申请提交成功");
        // emailDialog is non-null here only if applyForItinerary has built it.
        emailDialog.dismiss();
        exitEditMode();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        visibleToUser = isVisibleToUser;
        // Leaving a finished or cancelled tab drops edit mode; hasMore is true only on those two
        // tabs, as set in initData, and binding must already exist when this is called.
        if (!isVisibleToUser && (TextUtils.equals(orderState, "OS00009") || TextUtils.equals(orderState, "OS00010")) && binding.getHasMore()) {
            exitEditMode();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Requests itineraries by email for the ticked orders, only on the finished tab. The dialog is
     * built once and reused, and its callback reads selectedOrderIds when the email is confirmed,
     * so the ids sent are those ticked at that moment.
     */
    public void applyForItinerary() {
        if (selectedOrderIds.size() > 0) {
            if (TextUtils.equals(orderState, "OS00009")) {
                if (emailDialog == null) {
                    emailDialog = new EmailInputDialog(context, new EmailInputDialog.Callback() {
                        @Override
                        public void onEmailConfirmed(boolean regexMatch, String email) {
                            if (regexMatch) {
                                // Ids are joined with commas and the trailing comma is cut; for
                                // ids 11 and 12 the string is "11,12," and then "11,12".
                                String orderIds = "";
                                for (String s : selectedOrderIds) {
                                    orderIds += s + ",";
                                }
                                System.out.print("订单编号" + orderIds);
                                orderIds = orderIds.substring(0, orderIds.length() - 1);
                                System.out.println("订单编号" + orderIds);
                                if (!orderIds.isEmpty() && orderIds != null) {
                                    presenter.applyForRefund(orderIds, email);
                                }
                            } else {
                                ToastUtils.showToast(getContext(), "请输入正确的邮箱号");
                            }
                        }
                    });
                }
                emailDialog.show();
            } else {
                ToastUtils.showToast(getContext(), "当前行程状态无法申请");
            }
        } else {
            ToastUtils.showToast(getContext(), "请至少选中一个行程");
        }
    }

    /**
     * Undoes enterEditMode: re-enables refresh and load-more, restores the filter's arrow and
     * clickability, clears both selection stores and tells the host to show its manage button
     * again. It does all of this even when edit mode is not active.
     */
    public void exitEditMode() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        binding.tvFilter.setClickable(true);
        selectedOrderIds.clear();
        adapter.clearSelection();
        adapter.setEditMode(false);
        binding.setIsRefreshing(false);

        if (listener != null) {
            listener.resetManageButton(true);
        }
    }

    private void loadData(boolean cacheFirst) {  // 根据不同的orderState请求不同的数据
        // Each state maps to its own presenter query, and only the finished and cancelled tabs
        // pass the startTime and endTime range; an unknown state loads nothing.
        switch (orderState) {
            case "OS00005":
                presenter.loadHistoryOrders(pageIndex, pageSize, cacheFirst);
                break;
            case "OS00007":
                presenter.loadOrders(pageIndex, pageSize, cacheFirst);
                break;
            case "OS00009":
                presenter.loadOrdersInRange(startTime, endTime, pageIndex, pageSize, cacheFirst);
                break;
            case "OS00010":
                presenter.loadOrdersByKeyword(startTime, endTime, pageIndex, pageSize, cacheFirst);
                break;
        }
    }

    /**
     * The state goes through arguments so it survives the fragment being recreated by the system.
     */
    public static TravelListFragment newInstance(String orderState) {
        TravelListFragment fragment = new TravelListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSearchResult(List<TaxiOrderInfo> content) {
        // Rows are stamped OS00010 so a click opens the cancelled-order screen whatever state they
        // arrived with.
        for (TaxiOrderInfo info : content) {
            info.setOrderState("OS00010");
        }
        // Tab 3 belongs to OS00010 and tab 2 to OS00009. showEmptyView sets the same tab to
        // false.
        listener.setManageAvailable(3, true);
        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.finishLoadMore(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Page 1 replaces the list and later pages append; after a refresh pageIndex is 1, so old
        // rows are cleared before the new content is added.
        if (pageIndex == 1) {
            List<TaxiOrderInfo> data = adapter.getData();
            if (data != null) {
                data.clear();
            }
        }
        adapter.addData(content);
    }

    @Override
    public void showRangeOrders(List<TaxiOrderInfo> content) {
        // Rows are stamped OS00009 so a click opens the detail screen.
        for (TaxiOrderInfo info : content) {
            info.setOrderState("OS00009");
        }
        listener.setManageAvailable(2, true);
        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.finishLoadMore(true);
        if (pageIndex == 1) {
            List<TaxiOrderInfo> data = adapter.getData();
            if (data != null) {
                data.clear();
            }
        }
        adapter.addData(content);
    }

    @Override
    public void addOrders(List<TaxiOrderInfo> content) {
        for (TaxiOrderInfo info : content) {
            // Rows are stamped OS00007 so a click opens the payment screen.
            info.setOrderState("OS00007");
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (pageIndex == 1) {
            List<TaxiOrderInfo> data = adapter.getData();
            if (data != null) {
                data.clear();
            }
        }
        adapter.addData(content);
    }

    @Override
    public void initData(Bundle arguments) {
        binding.setPresenter(this);
        binding.setIsRefreshing(false);
        binding.setEmptyView(new SpaceItemDecoration(context, 1, 0, 0));
        // Finished and cancelled tabs start filtered to the current month: startTime is the first
        // of the month at midnight and endTime is now. Calendar.MONTH counts from zero, hence the
        // +1.
        if (TextUtils.equals(orderState, "OS00009") || TextUtils.equals(orderState, "OS00010")) {
            binding.setHasMore(true);
            Calendar calendar = Calendar.getInstance();
            String yearAndMonthCh = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
            startTime = DateTimeUtils.normalizeChineseDateTime(yearAndMonthCh + "01日 00:00:00");
            endTime = DateTimeUtils.formatDateTime(new Date());
            binding.tvFilter.setText(yearAndMonthCh);
        } else {
            binding.setHasMore(false);
        }
        // The adapter is created here, after createRootView; initListeners and every load callback
        // depend on it.
        adapter = new TravelListAdapter(false);
        binding.setAdapter(adapter);
        // Loads at once, with cacheFirst false, only when not yet marked visible; onStart covers
        // the visible case for the ongoing and awaiting-payment tabs.
        if (!visibleToUser) {
            loadData(visibleToUser);
        }
        initListeners();
    }

    @Override
    public void showEmptyView() {
        // The label in 暂无…行程 comes from the tab's state, and the finished and cancelled tabs also
        // turn off the host's manage action for their tab index. setNewData(null) empties the list
        // before the empty view is set, and load-more stays off until a refresh turns it back on.
        binding.refreshLayout.finishRefresh(true);
        String message = "";
        switch (orderState) {
            case "OS00005":
                message = "进行中";
                break;
            case "OS00007":
                message = "待支付";
                break;
            case "OS00009":
                listener.setManageAvailable(2, false);
                message = "已完成";
                break;
            case "OS00010":
                listener.setManageAvailable(3, false);
                message = "已取消";
                break;
        }
        adapter.setNewData(null);
        LinearLayout emptyView = EmptyViewUtils.createEmptyView(context, R.drawable.ic_no_travel, "暂无" + message + "行程");
        adapter.setEmptyView(emptyView);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showOrders(List<TaxiOrderInfo> content) {
        // Rows keep the state they arrived with, unlike the other show methods, which stamp a
        // fixed state.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (pageIndex == 1) {
            List<TaxiOrderInfo> data = adapter.getData();
            if (data != null) {
                data.clear();
            }
        }
        adapter.addData(content);
    }

    @Override
    public void onDeleteSuccess() {  // 重载
        // Leaves edit mode, empties the list and reloads page 1 with cache first so the deleted
        // rows disappear.
        exitEditMode();
        adapter.setNewData(null);
        pageIndex = 1;
        loadData(true);
    }

    @Override
    public void showNoMoreData() {
        // Stops further load-more; the footer view is built once and reused, and onRefresh removes
        // it again.
        binding.refreshLayout.finishLoadMore(true);
        binding.refreshLayout.setEnableLoadMore(false);
        if (footerView == null) {
            footerView = EmptyViewUtils.createEmptyView(context, "暂无更多行程");
        }
        adapter.setFooterView(footerView);
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        // If a load-more page failed, the increment from onLoadMore is undone so the next attempt
        // asks for the same page; a failure on page 3 sets pageIndex back to 2.
        if (binding.refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
        // With nothing on screen both gestures are turned off and a reload button is shown;
        // tapping it re-enables refresh and calls autoRefresh, which goes through onRefresh, but
        // only if a network is connected.
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setEmptyView(EmptyViewUtils.createEmptyView(context, R.drawable.ic_no_message, getString(R.string.noNetConnection), getString(R.string.reLoad), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtils.isAnyNetworkConnected(context)) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.autoRefresh();
                    } else {
                        ToastUtils.showToast(context, getString(R.string.PlsCheckNetConnection));
                    }
                }
            }));
        }
    }

    @Override
    public void onServerError(ApiResponse<?> response) {
        super.onServerError(response);
        // Same page rollback as onNetError, but the current rows and gesture settings are kept.
        if (binding.refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
    }

    /**
     * Callbacks the host activity must provide: text for its manage button on entering edit mode,
     * turning the manage action on or off per tab index, and resetting the button when edit mode
     * ends.
     */
    public interface OnFragmentInteractionListener {
        void onEditModeEntered(String buttonText);

        void setManageAvailable(int tab, boolean available);

        void resetManageButton(boolean showManage);
    }

}
