/*
 * Shows the details of one home-school transport application. initData sets up the screen, then
 * initViews sets up the adapters and the starting binding flags and requests the record by the
 * "ApplicationId" intent extra. A successful response goes to bindRecordDetail, which fills in the
 * review status, the addresses, the partner passengers, two grids of trip times and the cost
 * estimates. The two estimates are kept in fields that the two cost-detail methods read later:
 * each method copies one estimate into a TaxiOrderInfo and opens CostDetailActivity.
 */
package com.cynevia.zhuanche.customer.ui.school;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.HSRecordDetailBinding;
import com.cynevia.zhuanche.customer.InfoBaseBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.AddTimeInfo;
import com.cynevia.zhuanche.customer.bean.ApplyRecordDetail;
import com.cynevia.zhuanche.customer.bean.PassengerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.adapter.UseCarTimeAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.travel.CostDetailActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.TaxiCostUtils;
import com.cynevia.zhuanche.customer.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HSRecordDetailActivity extends BaseActivity {

    /**
     * Set once in initData and used by every later method, so it must be assigned before initViews
     * runs.
     */
    private HSRecordDetailBinding binding;

    /**
     * The three adapters are created in initViews before the request is sent, so bindRecordDetail
     * can always call setNewData on them.
     */
    private PartnerPassengerAdapter partnerAdapter;
    private UseCarTimeAdapter startTimeAdapter;
    private UseCarTimeAdapter endTimeAdapter;

    /**
     * Both stay null until bindRecordDetail finds a non-empty time list for that direction and a
     * non-null estimate in the response.
     */
    private TaxiExpectCostInfo homeToSchoolEstimate;
    private TaxiExpectCostInfo schoolToHomeEstimate;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hsrecord_detail);
        binding.setActivity(this);
        binding.includedBar.setActivity(this);
        binding.includedBar.setTitle(getString(R.string.str_hs_apply_detail));
        binding.includedBar.setShowBack(true);
        // The right-hand text of the title bar is set to an empty string on this screen.
        binding.includedBar.setRightText("");
        initViews();
    }

    @Override
    public void initPresenter() {

    }

    private void initViews() {
        partnerAdapter = new PartnerPassengerAdapter();
        binding.setPartnerAdapter(partnerAdapter);
        // Starting flags: showEnd, enabled, showPartner and loading all start false, and
        // bindRecordDetail turns each one on only when its data is present.
        binding.setShowEnd(false);
        binding.startTimeList.addItemDecoration(new DividerGridItemDecoration(this));
        // Three columns per row, so five times fill one full row of three and a second row of two.
        GridLayoutManager layoutManager0 = new GridLayoutManager(this, 3);
        binding.startTimeList.setLayoutManager(layoutManager0);

        startTimeAdapter = new UseCarTimeAdapter("detail");
        binding.setStartTimeAdapter(startTimeAdapter);
        binding.setEnabled(false);
        binding.endTimeList.addItemDecoration(new DividerGridItemDecoration(this));
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        binding.endTimeList.setLayoutManager(layoutManager1);

        endTimeAdapter = new UseCarTimeAdapter("detail");
        binding.setEndTimeAdapter(endTimeAdapter);
        binding.setShowPartner(false);

        binding.setLoading(false);
        loadRecordDetail();
    }

    /**
     * The token and user id come from the stored session, and the application id comes from the
     * intent extra that started this activity. A result that is not a success leaves the screen in
     * its starting state.
     */
    private void loadRecordDetail() {
        DataServiceAccess.getCustomerApi()
                .getHomeSchoolApplicationDetail(SessionUtils.getToken(this),SessionUtils.getUserId(this),
                        getIntent().getStringExtra("ApplicationId"))
                .enqueue(new RetrofitCallback<QueryResult<ApplyRecordDetail>>(this, true) {

                    @Override
                    public void onSuccess(QueryResult<ApplyRecordDetail> result) {
                        if (result.isSuccess()) {
                            bindRecordDetail(result.getResult());
                        }
                    }
                });
    }

    /**
     * Runs on the response callback after initViews, so the binding, the adapters and the starting
     * flags are all in place. Each section is filled only when its data is present.
     */
    private void bindRecordDetail(ApplyRecordDetail detail) {
        // Apply state 2 shows the review time, the review opinion after a prompt prefix, and the
        // fail image. State 1 shows the review time and the success image. State 0 shows the
        // applying text and image. Any other value leaves nameView and the background unchanged.
        if (detail.getApplyState() == 2) {
            binding.nameView.setText(DateTimeUtils.formatDateToChinese(detail.getExamineTime()));
            binding.actionView.setText(String.format("温馨提示：%s", detail.getExamineOpinion()));
            binding.actionView.setVisibility(View.VISIBLE);
            binding.setBackground(getResources().getDrawable(R.drawable.ic_apply_fail));
        } else if (detail.getApplyState() == 1) {
            binding.nameView.setText(DateTimeUtils.formatDateToChinese(detail.getExamineTime()));
            binding.setBackground(getResources().getDrawable(R.drawable.ic_apply_success));
        } else if (detail.getApplyState() == 0) {
            binding.nameView.setText(getString(R.string.str_applying));
            binding.setBackground(getResources().getDrawable(R.drawable.ic_applying));
        }

        // nameView, addressView, timeView, tipView, noteView, phoneView and emptyView are used
        // here for values other than their names suggest: review time, school name, home address,
        // costs, apply time and remark.
        binding.addressView.setText(detail.getSchoolName());
        binding.timeView.setText(detail.getHomeAddress());

        // A null or empty partner list keeps showEnd false.
        if (detail.getPartnerPassengerList() != null && detail.getPartnerPassengerList().size() > 0) {
            partnerAdapter.setNewData(detail.getPartnerPassengerList());
            binding.setShowEnd(true);
        }

        // Each raw time string is reformatted to month-day hour:minute and wrapped in an
        // AddTimeInfo for the grid adapter. An empty list leaves both the grid data and the
        // enabled flag unchanged.
        if (detail.getHomeToSchoolTimeList() != null && detail.getHomeToSchoolTimeList().size() > 0) {
            List<AddTimeInfo> timeInfos = new ArrayList<>();
            for (String time : detail.getHomeToSchoolTimeList()) {
                String formatted = DateTimeUtils.formatWithPattern(time, "MM-dd HH:mm");
                AddTimeInfo timeInfo = new AddTimeInfo();
                timeInfo.setTime(formatted);
                timeInfos.add(timeInfo);
            }
            startTimeAdapter.setNewData(timeInfos);
            binding.setEnabled(true);

            // Kept in a field so showHomeToSchoolCostDetail can build the cost breakdown later. endLayout
            // appears only when the estimate is non-null.
            homeToSchoolEstimate = detail.getHomeToSchoolEstimate();
            if (homeToSchoolEstimate != null) {
                float cost = TaxiCostUtils.totalExpectCost(homeToSchoolEstimate);
                // The float total is turned into text with %s, so a total of 23.5f shows as
                // "23.5".
                binding.tipView.setText(String.format("%s", cost));
                binding.endLayout.setVisibility(View.VISIBLE);
            }
        }

        // The same steps as the home-to-school block, but this one fills endTimeAdapter and sets
        // showPartner instead of enabled.
        if (detail.getSchoolToHomeTimeList() != null && detail.getSchoolToHomeTimeList().size() > 0) {
            List<AddTimeInfo> timeInfos = new ArrayList<>();
            for (String time : detail.getSchoolToHomeTimeList()) {
                String formatted = DateTimeUtils.formatWithPattern(time, "MM-dd HH:mm");
                AddTimeInfo timeInfo = new AddTimeInfo();
                timeInfo.setTime(formatted);
                timeInfos.add(timeInfo);
            }
            endTimeAdapter.setNewData(timeInfos);
            binding.setShowPartner(true);

            // Kept for showSchoolToHomeCostDetail. startLayout appears only when the estimate is non-null.
            schoolToHomeEstimate = detail.getSchoolToHomeEstimate();
            if (schoolToHomeEstimate != null) {
                float cost = TaxiCostUtils.totalExpectCost(schoolToHomeEstimate);
                binding.noteView.setText(String.format("%s", cost));
                binding.startLayout.setVisibility(View.VISIBLE);
            }
        }

        // The apply time is always shown. The remark, with its prefix, is shown only when it is
        // non-empty, and only then is the loading flag set true.
        binding.phoneView.setText(DateTimeUtils.toChineseDateTimeMinute(detail.getApplyTime()));
        if (!TextUtils.isEmpty(detail.getApplyRemark())) {
            binding.emptyView.setText(String.format("备注：%s", detail.getApplyRemark()));
            binding.setLoading(true);
        }
    }

    /*预估费用（返程）*/
    public void showSchoolToHomeCostDetail() {
        // Reads the field that bindRecordDetail stores, so it needs the school-to-home estimate to
        // be non-null. The pay amount is the same total that bindRecordDetail showed, and the
        // fixed, mileage and duration parts are copied as they are.
        TaxiOrderInfo orderInfo = new TaxiOrderInfo();
        orderInfo.setOrderPayAmount(TaxiCostUtils.totalExpectCost(schoolToHomeEstimate));
        orderInfo.setOrderFixedCost(schoolToHomeEstimate.getFixedCost());
        orderInfo.setOrderMileageCost(schoolToHomeEstimate.getMileageCost());
        orderInfo.setOrderDurationCost(schoolToHomeEstimate.getDurationCost());

        Intent intent = new Intent(this, CostDetailActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("Contacts", getString(R.string.str_estimated_cost_details));
        startActivity(intent);
    }

    /*预估费用（去学校）*/
    public void showHomeToSchoolCostDetail() {
        // The mirror of showSchoolToHomeCostDetail, but for the home-to-school estimate. It is
        // passed under the same "OrderInfo" and "Contacts" extras, so CostDetailActivity shows
        // either direction the same way.
        TaxiOrderInfo orderInfo = new TaxiOrderInfo();
        orderInfo.setOrderPayAmount(TaxiCostUtils.totalExpectCost(homeToSchoolEstimate));
        orderInfo.setOrderFixedCost(homeToSchoolEstimate.getFixedCost());
        orderInfo.setOrderMileageCost(homeToSchoolEstimate.getMileageCost());
        orderInfo.setOrderDurationCost(homeToSchoolEstimate.getDurationCost());

        Intent intent = new Intent(this, CostDetailActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("Contacts", getString(R.string.str_estimated_cost_details));
        startActivity(intent);
    }

    /**
     * Shows each partner passenger's name and phone in item_partner_passenger rows. It is static
     * and holds no reference to the activity.
     */
    public static class PartnerPassengerAdapter extends BaseQuickAdapter<PassengerInfo, BaseViewHolder> {

        public PartnerPassengerAdapter() {
            super(R.layout.item_partner_passenger);
        }

        @Override
        protected void convert(BaseViewHolder helper, PassengerInfo item) {
            // bind returns null when the item view has no data-binding layout, and that case is
            // skipped. executePendingBindings applies the new name and phone right away, so a
            // recycled row does not show the previous passenger.
            InfoBaseBinding binding = DataBindingUtil.bind(helper.itemView);
            if (binding != null) {
                binding.setName(item.getName());
                binding.setValue(item.getPhone());
                binding.executePendingBindings();
            }
        }

    }
}
