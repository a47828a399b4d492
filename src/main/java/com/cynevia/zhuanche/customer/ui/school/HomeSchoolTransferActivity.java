/*
 * Runs a form for applying for home-to-school transfer rides. The user picks a school and a home
 * location, adds pickup and return time slots, up to three fellow passengers and a remark, then
 * submits through HSTransferPresenter. Choices come back through onActivityResult. Once both
 * places are known, the activity asks the presenter for two fare estimates, one per order code,
 * using car types and a wallet id that the presenter delivered through showCarTypes and
 * showWalletAccounts. updateSubmitButton recomputes the binding flags after each change to places
 * or times. initData must run first, because it creates the binding and every adapter the other
 * methods use.
 */
package com.cynevia.zhuanche.customer.ui.school;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevia.zhuanche.customer.CustomerListItem;
import com.cynevia.zhuanche.customer.HomeSchoolTransferBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.AddTimeInfo;
import com.cynevia.zhuanche.customer.bean.ApplyRecordDetail;
import com.cynevia.zhuanche.customer.bean.ChooseSchoolInfo;
import com.cynevia.zhuanche.customer.bean.PassengerInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.dialog.AddTimeDialog;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.ui.adapter.PeerPeopleAdapter;
import com.cynevia.zhuanche.customer.ui.adapter.UseCarTimeAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.callcar.ChoosePositionActivity;
import com.cynevia.zhuanche.customer.ui.presenter.HSTransferPresenter;
import com.cynevia.zhuanche.customer.ui.travel.CostDetailActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.TaxiCostUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;
import com.cynevia.zhuanche.customer.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeSchoolTransferActivity extends BaseActivity<HSTransferPresenter> implements CustomerListItem, View.OnClickListener {

    private String areaCode;
    /**
     * Filled by showCarTypes for any code other than OT00007. It is null until car types arrive
     * and is passed to the estimate as it is.
     */
    private String pickupCarTypeId;
    private String returnCarTypeId;
    /**
     * First entry of the OT00008 estimate, set by showExpectCost. While it is null, no pickup
     * total is shown and submitApplication sends a null mark id.
     */
    private TaxiExpectCostInfo pickupCostInfo;
    private TaxiExpectCostInfo returnCostInfo;
    /**
     * Set only when showApplyRecordDetail receives a non-null record, and openApplyRecord
     * dereferences it.
     */
    private ApplyRecordDetail applyRecordDetail;
    private HistoryPositionInfo homeLocation;
    private ChooseSchoolInfo schoolInfo;
    private HomeSchoolTransferBinding binding;
    private PeerPeopleAdapter peerPeopleAdapter;
    private UseCarTimeAdapter pickupTimeAdapter;
    private UseCarTimeAdapter returnTimeAdapter;
    private WalletAccount walletAccount;
    /**
     * Captured once in initViews, so every estimate uses the time the form opened, formatted as
     * yyyy-MM-dd HH:mm:ss.
     */
    private String applyTime;
    /**
     * Trimmed and sanitized remark kept by onRemarkTextChanged. It stays null until the first edit
     * and is submitted as it is.
     */
    private String remark;

    @Override
    public void initPresenter() {
        presenter = new HSTransferPresenter(this);
    }

    public void addReturnTimes() {
        AddTimeDialog dialog = new AddTimeDialog(this);
        dialog.setListener(new AddTimeDialog.OnTimesAddedListener() {
            @Override
            public void onTimesAdded(List<AddTimeInfo> times) {
                // Seeding the set with the current rows drops slots that are already listed and
                // also repeats inside one batch. For example, with A listed and a batch of A, B,
                // B, only one B is added. This depends on the equals and hashCode of AddTimeInfo.
                Set<AddTimeInfo> infos = new HashSet<>(returnTimeAdapter.getData());
                for (AddTimeInfo time : times) {
                    if (infos.add(time)) {
                        returnTimeAdapter.addData(time);
                    }
                }
                binding.setRouteVisible(true);
                // The total is shown here only if the estimate arrived before the times did.
                // Otherwise showExpectCost shows it when the estimate lands.
                if (returnCostInfo != null) {
                    float amount = TaxiCostUtils.totalExpectCost(returnCostInfo);
                    binding.tvB.setText(String.valueOf(amount));
                    binding.setTimeVisible(true);
                }
                updateSubmitButton();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    public void addPickupTimes() {
        AddTimeDialog dialog = new AddTimeDialog(this);
        dialog.setListener(new AddTimeDialog.OnTimesAddedListener() {
            @Override
            public void onTimesAdded(List<AddTimeInfo> times) {
                // Same de-duplication as addReturnTimes, applied to the pickup list.
                Set<AddTimeInfo> infos = new HashSet<>(pickupTimeAdapter.getData());
                for (AddTimeInfo time : times) {
                    if (infos.add(time)) {
                        pickupTimeAdapter.addData(time);
                    }
                }
                // updateSubmitButton below then recomputes the peer and route flags from the
                // current places and times.
                binding.setRoundTrip(true);
                if (pickupCostInfo != null) {
                    float amount = TaxiCostUtils.totalExpectCost(pickupCostInfo);
                    binding.tvSubmit.setText(String.valueOf(amount));
                    binding.setCarVisible(true);
                }
                updateSubmitButton();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    public void addPeerPassenger() {
        // The cap is checked before adding, so the list never grows past three rows.
        if (peerPeopleAdapter.getData().size() == 3) {
            ToastUtils.showToast(this, "最多添加三个同乘人");
            return;
        }
        binding.setRemarkVisible(true);
        // The new row starts blank. submitApplication skips rows whose name and phone are both
        // still empty.
        PassengerInfo info = new PassengerInfo();
        info.setName("");
        info.setPhone("");
        peerPeopleAdapter.addData(info);
        // When the third row is added, the date flag is turned off. The delete listener turns it
        // back on when the count drops to two.
        if (peerPeopleAdapter.getData().size() > 2) {
            binding.setDateVisible(false);
        }
    }

    private void updateSubmitButton() {
        // The peer section appears only once a school, a home location and at least one pickup or
        // return time are all set.
        // The submit label is enabled by the route flag, so it follows the same check.
        if (schoolInfo == null || homeLocation == null || (pickupTimeAdapter.getData().size() <= 0 && returnTimeAdapter.getData().size() <= 0)) {
            binding.setPeerVisible(false);
            binding.setRouteVisible(false);
        } else {
            binding.setPeerVisible(true);
            binding.setRouteVisible(true);
        }
    }

    public void scrollToBottom() {
        // Each call adds another layout listener that is never removed. The flag in the array
        // limits each listener to a single scroll.
        binding.setSchoolVisible(true);
        // Scroll down only once, after the first layout pass
        final boolean[] firstLayout = {true};
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout[0]) {
                    // Posting the scroll defers it until the current layout pass has finished, so
                    // fullScroll measures the new content height.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    firstLayout[0] = false;
                }
            }
        });
    }

    public void openChoosePosition() {
        Intent intent = new Intent(this, ChoosePositionActivity.class);
        intent.setAction("ChooseHomePositionAction");
        // Request code 3 is matched in onActivityResult to read SelectedLocation.
        startActivityForResult(intent, 3);
    }

    public void openChooseSchool() {
        Intent intent = new Intent(this, ChooseSchoolActivity.class);
        intent.putExtra("CityCode", getIntent().getStringExtra("CityCode"));
        // The current school id goes along, or an empty string when no school has been picked.
        // Request code 32 is matched in onActivityResult.
        intent.putExtra("SchoolId", schoolInfo != null ? schoolInfo.getOpenCitySchoolId() : "");
        startActivityForResult(intent, 32);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void clearReturnTimes() {
        // Clears the adapter's own list in place, so a full notify is needed to redraw. The pickup
        // time click listener also calls this when its list becomes empty.
        returnTimeAdapter.getData().clear();
        returnTimeAdapter.notifyDataSetChanged();
        binding.setRouteVisible(false);
        // Restores the default amount text, which openReturnCostDetail cannot parse as a number.
        binding.tvB.setText(getString(R.string.str_amount_default));
        binding.setTimeVisible(false);
        updateSubmitButton();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearPickupTimes() {
        pickupTimeAdapter.getData().clear();
        pickupTimeAdapter.notifyDataSetChanged();
        binding.setRoundTrip(false);
        binding.tvSubmit.setText(getString(R.string.str_amount_default));
        binding.setCarVisible(false);
        updateSubmitButton();
    }

    public void openApplyRecord() {
        // Requires a record loaded by showApplyRecordDetail, because applyRecordDetail is
        // dereferenced here.
        Intent intent = new Intent(this, HSRecordDetailActivity.class);
        intent.putExtra("ApplicationId", applyRecordDetail.getApplicationId());
        startActivity(intent);
    }

    public void openReturnCostDetail() {
        TaxiOrderInfo orderInfo = new TaxiOrderInfo();
        // Parses whatever tvB shows, so this only succeeds after an estimate has replaced the
        // default amount text. returnCostInfo must also be set by then.
        orderInfo.setOrderPayAmount(Float.parseFloat(binding.tvB.getText().toString()));
        // The detail screen receives the fixed, mileage and duration parts of the stored estimate
        // next to the shown total.
        orderInfo.setOrderFixedCost(returnCostInfo.getFixedCost());
        orderInfo.setOrderMileageCost(returnCostInfo.getMileageCost());
        orderInfo.setOrderDurationCost(returnCostInfo.getDurationCost());
        Intent intent = new Intent(this, CostDetailActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("Contacts", getString(R.string.str_estimated_cost_details));
        startActivity(intent);
    }

    public void openPickupCostDetail() {
        TaxiOrderInfo orderInfo = new TaxiOrderInfo();
        // Same precondition as openReturnCostDetail, but for tvSubmit and pickupCostInfo.
        orderInfo.setOrderPayAmount(Float.parseFloat(binding.tvSubmit.getText().toString()));
        orderInfo.setOrderFixedCost(pickupCostInfo.getFixedCost());
        orderInfo.setOrderMileageCost(pickupCostInfo.getMileageCost());
        orderInfo.setOrderDurationCost(pickupCostInfo.getDurationCost());
        Intent intent = new Intent(this, CostDetailActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("Contacts", getString(R.string.str_estimated_cost_details));
        startActivity(intent);
    }

    public void submitApplication() {
        List<PassengerInfo> passengers = new ArrayList<>();
        List<PassengerInfo> infos = peerPeopleAdapter.getData();
        // Each non-blank row must have both a name and a valid phone. The first failing row shows
        // a toast and stops the whole submission before the dialog opens.
        if (infos.size() > 0) {
            for (PassengerInfo info : infos) {
                // Rows left completely blank are ignored
                if (TextUtils.isEmpty(info.getName()) && TextUtils.isEmpty(info.getPhone())) continue;
                if (TextUtils.isEmpty(info.getName()) || TextUtils.isEmpty(info.getPhone())) {
                    ToastUtils.showToast(this, getString(R.string.hint_finish_fellow_passenger));
                    return;
                }
                if (!ValidateUtils.isValidPhone(info.getPhone())) {
                    ToastUtils.showToast(this, getString(R.string.hint_correct_phone_number));
                    return;
                }
                passengers.add(info);
            }
        }

        // The content text is the ok string and the confirm text is the cancel string. Only the
        // onCancel override below sends the request.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText(getString(R.string.homeSchoolApplyHint));
        dialog.setContentText(getString(R.string.ok));
        dialog.setConfirmText(getString(R.string.str_cancel));
        dialog.setCancelable(true);
        dialog.setCallback(new CommonDialog.EmptyCallback() {
            @Override
            public void onCancel() {
                super.onCancel();
                List<String> pickupTimes = new ArrayList<>();
                for (AddTimeInfo info : pickupTimeAdapter.getData()) {
                    pickupTimes.add(info.getContent());
                }
                List<String> returnTimes = new ArrayList<>();
                for (AddTimeInfo info : returnTimeAdapter.getData()) {
                    returnTimes.add(info.getContent());
                }
                // Estimates still missing are sent as null mark ids, while the time lists may be
                // empty.
                String pickupOrderMarkId = pickupCostInfo != null ? pickupCostInfo.getOrderMarkId() : null;
                String returnOrderMarkId = returnCostInfo != null ? returnCostInfo.getOrderMarkId() : null;
                // Dereferences schoolInfo and homeLocation, so both must have been picked before
                // this callback runs.
                presenter.submitTransferApply(schoolInfo.getOpenCitySchoolId(), homeLocation.getPosition(), homeLocation.getPositionDetail(), homeLocation.getLongitude(), homeLocation.getLatitude(),
                        pickupTimes, pickupOrderMarkId, returnTimes, returnOrderMarkId, passengers, remark);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data returns before updateSubmitButton, leaving every flag as it was.
        // resultCode is not checked.
        if (data == null) return;
        if (requestCode == 32) {
            schoolInfo = data.getParcelableExtra("SchoolLocation");
            binding.tvEmpty.setText(schoolInfo.getSchoolName());
        } else if (requestCode == 3) {
            homeLocation = data.getParcelableExtra("SelectedLocation");
            binding.tvC.setText(homeLocation.getPosition());
        }
        // Both legs are re-estimated each time either place changes, but only once both places are
        // set.
        if (schoolInfo != null && homeLocation != null) {
            estimatePickupCost();
            estimateReturnCost();
        }
        updateSubmitButton();
    }

    @Override
    public void onClick(View v) {
        // rightText is the only view this file registers with this listener, and any click opens
        // the record list.
        startActivity(new Intent(this, HSRecordActivity.class));
    }

    @Override
    public void showWalletAccounts(List<WalletAccount> accounts) {
        if (accounts != null && accounts.size() > 0) {
            for (WalletAccount account : accounts) {
                // Keeps the first account whose wallet type is CWT0001 and relabels its group
                // name. If none matches, walletAccount stays null with no toast, and the estimates
                // then send a null wallet id.
                if ("CWT0001".equals(account.getCustomerWalletType())) {
                    account.setGroupCustomerName("个人账户");
                    walletAccount = account;
                    break;
                }
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.walletListNull));
        }
    }

    @Override
    public void onLoadCarTypesFailed(String progress, boolean visible) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding must exist before presenter callbacks such as showApplyRecordDetail write to
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_school_transfer);
        binding.setActivity(this);
        binding.headerInclude.setActivity(this);
        binding.headerInclude.setTitle(getString(R.string.str_home_school_application));
        binding.headerInclude.setShowRight(true);
        binding.headerInclude.setRightText(getString(R.string.str_apply_record));
        binding.headerInclude.rightText.setOnClickListener(this);
        binding.headerInclude.rightText.setTextSize(14);
        binding.headerInclude.rightText.setTextColor(getResources().getColor(R.color.gray_99));
        presenter.loadApplyRecordDetail();
        initViews();
    }

    private void initViews() {
        binding.setLoading(false);
        peerPeopleAdapter = new PeerPeopleAdapter();
        binding.setPeerAdapter(peerPeopleAdapter);
        peerPeopleAdapter.setDeleteListener(new PeerPeopleAdapter.OnPeerDeleteListener() {
            @Override
            public void onPeerDelete(int position) {
                List<PassengerInfo> infos = peerPeopleAdapter.getData();
                // Removes the row from the adapter's own list and then resets the adapter with
                // that same list. Dropping to zero rows hides the remark section, and dropping to
                // two brings back the date flag.
                infos.remove(position);
                peerPeopleAdapter.setNewData(infos);
                if (infos.size() == 0) {
                    binding.setRemarkVisible(false);
                } else if (infos.size() == 2) {
                    binding.setDateVisible(true);
                }
            }
        });
        binding.setRemarkVisible(false);
        binding.setDateVisible(true);
        binding.rvTimes.addItemDecoration(new DividerGridItemDecoration(this));
        // Three-column grid for the rvTimes list.
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        binding.rvTimes.setLayoutManager(manager1);
        pickupTimeAdapter = new UseCarTimeAdapter("apply");
        binding.setTimeAdapter(pickupTimeAdapter);
        binding.setRoundTrip(false);
        pickupTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AddTimeInfo> infos = pickupTimeAdapter.getData();
                // Tapping a time removes it. When the last one goes, clearPickupTimes also resets
                // the total text and the flags.
                infos.remove(position);
                pickupTimeAdapter.setNewData(infos);
                if (infos.size() < 1) {
                    clearPickupTimes();
                }
            }
        });

        binding.rvPeers.addItemDecoration(new DividerGridItemDecoration(this));
        // Three-column grid for the rvPeers list.
        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        binding.rvPeers.setLayoutManager(manager2);
        returnTimeAdapter = new UseCarTimeAdapter("apply");
        binding.setReturnTimeAdapter(returnTimeAdapter);
        binding.setRouteVisible(false);
        returnTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AddTimeInfo> infos = returnTimeAdapter.getData();
                infos.remove(position);
                returnTimeAdapter.setNewData(infos);
                if (infos.size() < 1) {
                    clearReturnTimes();
                }
            }
        });
        binding.setSchoolVisible(false);
        // The counter uses the form n/100, which onRemarkTextChanged keeps up to date.
        binding.setSelectedDate("0/100");
        binding.setPeerVisible(false);
        presenter.loadWalletAccounts();
        areaCode = getIntent().getStringExtra("AreaCode");
        applyTime = DateTimeUtils.formatDateWithPattern(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss");
        // One request per order code. showCarTypes routes each answer by its code to the pickup or
        // return car type.
        presenter.loadTaxiCarTypes(areaCode, "OT00008", false);
        presenter.loadTaxiCarTypes(areaCode, "OT00007", false);
    }

    public void onRemarkTextChanged(CharSequence s, int start, int before, int count) {
        // The cleaned text is written back into the field and the cursor moves to its end, so the
        // field always shows what will be submitted. For example, typing "  hi " leaves "hi" with
        // the counter at 2/100, unless sanitizeText changes it further.
        remark = s.toString().trim();
        remark = ValidateUtils.sanitizeText(remark);
        binding.setSelectedDate(remark.length() + "/100");
        binding.etInput.setText(remark);
        binding.etInput.setSelection(remark.length());
    }

    // Coordinates are sent to the presenter as integer micro-degrees
    private void estimateReturnCost() {
        // Multiplying by one million and casting truncates toward zero. For example, 31.2304567
        // becomes 31230456. Even ±180 degrees, at 180000000, fits in an int.
        int startLat = (int) (homeLocation.getLatitude() * 1000000);
        int startLng = (int) (homeLocation.getLongitude() * 1000000);
        int endLat = (int) (schoolInfo.getSchoolLatitude() * 1000000);
        int endLng = (int) (schoolInfo.getSchoolLongitude() * 1000000);
        // For this order type the school is passed as the first point and home as the second, the
        // reverse of estimatePickupCost. The car type comes from onCarTypesLoaded for the same
        // code.
        presenter.estimateTaxiCost(areaCode, "OT00007", returnCarTypeId, endLat, endLng, schoolInfo.getSchoolAddress(),
                schoolInfo.getSchoolAddressDetail(), startLat, startLng, homeLocation.getPosition(), homeLocation.getPositionDetail(),
                applyTime, walletAccount != null ? walletAccount.getCustomerWalletId() : null);
    }

    private void estimatePickupCost() {
        int startLat = (int) (homeLocation.getLatitude() * 1000000);
        int startLng = (int) (homeLocation.getLongitude() * 1000000);
        int endLat = (int) (schoolInfo.getSchoolLatitude() * 1000000);
        int endLng = (int) (schoolInfo.getSchoolLongitude() * 1000000);
        // Home is the start point and the school is the end point for this order code.
        presenter.estimateTaxiCost(areaCode, "OT00008", pickupCarTypeId, startLat, startLng, homeLocation.getPosition(), homeLocation.getPositionDetail(),
                endLat, endLng, schoolInfo.getSchoolAddress(), schoolInfo.getSchoolAddressDetail(),
                applyTime, walletAccount != null ? walletAccount.getCustomerWalletId() : null);
    }

    @Override
    public void showApplyRecordDetail(ApplyRecordDetail info) {
        // A null record sets the loading flag to true and leaves the previous record in place.
        if (info != null) {
            applyRecordDetail = info;
            binding.tvFooter.setText(info.getHomeAddress());
            binding.tvTip.setText(info.getSchoolName());
            binding.llContent.setVisibility(View.VISIBLE);
            binding.setLoading(false);
        } else {
            binding.setLoading(true);
        }
    }

    @Override
    public void showCarTypes(List<TaxiCarType> types, String orderType) {
        // Any order code other than "OT00007" is stored as the pickup car type. Only the
        // first type in the list is used.
        if (orderType.equals("OT00007")) {
            // An empty list would throw here, so the presenter must deliver at least one type.
            returnCarTypeId = types.get(0).getVehicleTypeId();
        } else {
            pickupCarTypeId = types.get(0).getVehicleTypeId();
        }
    }

    @Override
    public void onEstimateCostFailed(boolean loading) {
    }

    @Override
    public void showExpectCost(TaxiExpectCostInfo info, String orderType) {
        if (orderType.equals("OT00008")) {
            // Stores the first estimate even when there are no pickup times yet. addPickupTimes
            // shows it later, once times are added.
            pickupCostInfo = info.getOrderEstimatePriceList().get(0);
            if (pickupTimeAdapter.getData().size() > 0) {
                float amount = TaxiCostUtils.totalExpectCost(pickupCostInfo);
                binding.tvSubmit.setText(String.valueOf(amount));
                binding.setCarVisible(true);
            }
        } else if (orderType.equals("OT00007")) {
            // Same as the pickup branch, but for OT00007, tvB and the return times.
            returnCostInfo = info.getOrderEstimatePriceList().get(0);
            if (returnTimeAdapter.getData().size() > 0) {
                float amount = TaxiCostUtils.totalExpectCost(returnCostInfo);
                binding.tvB.setText(String.valueOf(amount));
                binding.setTimeVisible(true);
            }
        }
    }

    @Override
    public void onApplySubmitted(Boolean success) {
        if (success) {
            ToastUtils.showToast(this, getString(R.string.str_application_submitted));
            // After a successful submission the record is reloaded, so showApplyRecordDetail
            // refreshes the footer and tip text.
            presenter.loadApplyRecordDetail();
        } else {
            ToastUtils.showToast(this, getString(R.string.str_application_submit_fail));
        }
    }
}
