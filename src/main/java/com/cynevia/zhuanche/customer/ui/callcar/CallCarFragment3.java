/*
 * Runs one booking screen. The user picks a start, a time and one or more car types, and the
 * fragment loads estimates, coupons and wallets through CallCarPresenter, then checks balance and
 * submits the order. Results come back through the CallCarView callbacks, so control moves in a
 * chain: applyFirstStartLocation or a picked position leads to requestCarTypes, then showCarTypes,
 * requestEstimate, showExpectCost, refreshMinPrice and finally showCoupons. The chain shares state
 * in the fields: selectedCarTypes, selectedWallet, expectCostInfo, carAdapter and the start and
 * time values. An estimate is only requested once the start, the time, a wallet and the adapter
 * all exist, so each callback that fills one of them calls requestEstimate again.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.cynevia.zhuanche.customer.CallCarBaseBinding2;
import com.cynevia.zhuanche.customer.CallCarView;
import com.google.gson.Gson;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.AirportInfo;
import com.cynevia.zhuanche.customer.bean.ConfigInfo;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.dialog.ChooseAccountDialog;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.CostRuleDialog;
import com.cynevia.zhuanche.customer.dialog.FreePayHintDialog;
import com.cynevia.zhuanche.customer.dialog.TimePickerDialog;
import com.cynevia.zhuanche.customer.ui.account.FreePaymentPwdActivity;
import com.cynevia.zhuanche.customer.ui.account.UsableCouponActivity;
import com.cynevia.zhuanche.customer.ui.account.WalletActivity;
import com.cynevia.zhuanche.customer.ui.adapter.CarListAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseFragment;
import com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity;
import com.cynevia.zhuanche.customer.ui.presenter.CallCarPresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.CallCarRequests;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The presenter calls the CallCarView methods as its requests finish, and onClick handles the
 * three content views registered in initData. Most fields below are written by those callbacks and
 * read by submitOrder and callCar.
 */
public class CallCarFragment3 extends BaseFragment<CallCarPresenter> implements CallCarView,View.OnClickListener {
    //页面相关
    public static final String ARG_ORDER_TYPE = "order_type";
    /**
     * The keys in 60 to 64 are written by newInstance and read back in onCreate.
     */
    public static final String ARG_AREA_CODE = "AreaCode";
    public static final String ARG_CITY_CODE = "CityCode";
    public static final String ARG_MY_LOCATION = "MyBdLocation";
    public static final String ARG_START_AROUND_POSITION_LIST = "StartAroundPositionList";
    /**
     * Created in createRootView. Every method that touches a view relies on it being set first.
     */
    private CallCarBaseBinding2 binding;

    /**
     * Request codes passed to startActivityForResult. onActivityResult uses them to tell the
     * returning screens apart.
     */
    public static final int REQUEST_CODE_START_POSITION = 1;//选择起点
    public static final int REQUEST_CODE_CHOOSE_WITH_MSG = 4;//备注
    public static final int REQUEST_CODE_SELECT_PERSONAL_INFO = 5;//乘车人
    public static final int REQUEST_CODE_SELECT_COUPON_INFO = 6;//优惠券
    /**
     * Sent with coupon requests and to the position chooser. onActivityResult replaces it when a
     * picked start is in a different area.
     */
    private String cityCode;
    private String orderType;
    /**
     * Sent with car-type and estimate requests. A picked start with a different area code triggers
     * a new car-type load.
     */
    private String areaCode;
    //所有车型信息
    private CarListAdapter carAdapter;
    /**
     * Null until showExpectCost runs. setExpectCostLoading sets it back to null, and code that
     * reads its price list checks for null first.
     */
    private TaxiExpectCostInfo expectCostInfo;

    //乘车人信息
    private String passengerName;
    private String passengerPhone;
    /**
     * Starts from the customer's gender in initData. The passenger screen can replace it, with 1
     * as the default when the extra is missing.
     */
    private int passengerGender;

    //起点信息
    private String startName;
    private String startAddress;
    /**
     * Copied into the estimate detail page. It is taken from a picked position only when the area
     * changes.
     */
    private String divisionCode;
    /**
     * True once a start has been applied. requestCarTypes loads car types only when it is set.
     */
    private boolean hasStartPosition;
    /**
     * Nearby positions from the arguments. The first one becomes the start in
     * applyFirstStartLocation, and the whole list is handed to the position chooser.
     */
    private ArrayList<HistoryPositionInfo> startAroundPositions;
    /**
     * Stored in degrees and multiplied by 1,000,000 into an int when sent. For example, 116.397128
     * becomes 116397128.
     */
    private double startLongitude;
    private double startLatitude;
    //预约时间
    private String useVehicleTime;
    //备注
    private String orderMessage;

    //优惠券
    private String couponId;
    private String couponName;
    /**
     * Whole units, truncated from the float the coupon sources give. For example, 5.9 is kept as
     * 5.
     */
    private int couponDenomination;
    private String couponHint;
    /**
     * Null means no usable coupon list, and onClick then shows a toast instead of opening the
     * coupon screen.
     */
    private ArrayList<CouponInfo> couponList;

    //钱包
    private WalletAccount selectedWallet;
    private boolean needSignStatusReload;

    //我的位置
    private BDLocation myLocation;
    //已选车型
    private Map<String,TaxiCarType> selectedCarTypes = new HashMap<>();
    /**
     * Null means the wallets are not loaded yet. requestCarTypes and showWalletChooser check this
     * before using it.
     */
    private List<WalletAccount> walletAccounts;
    private boolean needWalletReload;
    /**
     * Set by showAipaySignStatus. When it is false, callCar may show the free-pay hint before
     * submitting.
     */
    private boolean freePayAllowed = false;
    /**
     * Set on err04206 in showCreateOrderError. It is consumed in showWalletAccounts to re-run
     * callCar.
     */
    private Boolean pendingSubmit = false;
    /**
     * Last accepted click time in milliseconds. onClick ignores any click within 500 ms of it.
     */
    long lastClickTime = 0L;
    public CallCarFragment3() {
        // Required empty public constructor
    }

    /**
     * Builds the order from the fragment's state and sends it along with the selected types.
     * callCar runs every check before this method is reached.
     */
    private void submitOrder() {
        CustomerInfo customerInfo = SessionUtils.getCustomerInfo(context);
        //组成API必须数据
        TaxiOrderInfo orderInfo = new TaxiOrderInfo();
        orderInfo.setCustomerId(SessionUtils.getCustomerId(context));
        orderInfo.setCustomerWalletId(getSelectedWalletId());
        // An empty passenger name or phone falls back to the logged-in customer's nickname or
        // phone. If there is no customer info either, it falls back to an empty string.
        orderInfo.setPassengerName(TextUtils.isEmpty(passengerName) ? (customerInfo == null ? "" : customerInfo.getCustomerNickname()) : passengerName);
        orderInfo.setPassengerPhone(TextUtils.isEmpty(passengerPhone) ? (customerInfo == null ? "" : customerInfo.getCustomerPhone()) : passengerPhone);
        orderInfo.setPassengerGender(passengerGender);
        orderInfo.setOrderMessage(orderMessage);
        if (myLocation != null) {
            // Coordinates are sent only when both are nonzero, scaled by 1E6 and truncated to int.
            if (myLocation.getLongitude() != 0.0 && myLocation.getLatitude() != 0) {
                orderInfo.setCustomerCreateOrderAddressLongitude((int)(myLocation.getLongitude() * 1E6));
                orderInfo.setCustomerCreateOrderAddressLatitude((int)(myLocation.getLatitude() * 1E6));
            }
            String positionName = "";
            // The name comes from the first POI. If there is no POI, the address string is used as
            // the name. The address is only set when both name and address are non-empty.
            List<Poi> poiList = myLocation.getPoiList();
            if (poiList != null && poiList.size() > 0) {
                positionName = poiList.get(0).getName();
            }
            String positionAddress = "";
            if (myLocation.getAddress() != null) {
                positionAddress = myLocation.getAddrStr();
            }
            if (TextUtils.isEmpty(positionName)) {
                positionName = positionAddress;
            }
            if (!TextUtils.isEmpty(positionName) && !TextUtils.isEmpty(positionAddress)) {
                orderInfo.setCustomerCreateOrderAddress(positionName);
                orderInfo.setCustomerCreateOrderAddressDetail(positionAddress);
            }
        }
        orderInfo.setCustomerCouponId(couponId);
        orderInfo.setDeviceChannelType("DCT0001");
        orderInfo.setDeviceChannelVersion(AppUtils.getVersionName(context));
        orderInfo.setUseVehicleTime(useVehicleTime);
        orderInfo.setOrderCreateEntrance("OCE0001");
        // Lists the order mark ids of the selected types in the estimate list's order. Each id is
        // followed by a comma, so two types give "m1,m2," with the trailing comma kept.
        StringBuilder selectTypes = new StringBuilder();
        if (expectCostInfo != null && expectCostInfo.getOrderEstimatePriceList() != null) {
            for (TaxiExpectCostInfo item : expectCostInfo.getOrderEstimatePriceList()) {
                if (selectedCarTypes.containsKey(item.getVehicleTypeId())) {
                    selectTypes.append(item.getOrderMarkId());
                    selectTypes.append(",");
                }
            }
        }
        // The button is deselected while the order request runs. showCreateOrderError selects
        // it again.
        binding.callCarButton.setSelected(false);
        presenter.createOrder(SessionUtils.getToken(context),orderInfo,selectTypes.toString());
    }



    /**
     * Loads wallets first if they are missing. With a start position it loads car types, whose
     * callback continues to the estimate. Without one it deselects the button and clears the
     * coupon hint shown in timeView.
     */
    private void requestCarTypes() {

        binding.setHasStartPosition(hasStartPosition);
        if (walletAccounts == null) {
            presenter.loadWalletAccounts(context, false);
        }
        if (hasStartPosition) {
            presenter.loadTaxiCarTypes(SessionUtils.getToken(context),areaCode,orderType,true);
        } else {
            binding.callCarButton.setSelected(false);
            binding.content.timeView.setText("");
        }
    }

    /**
     * Does nothing until the start name, the time, a selected wallet and the adapter are all
     * present. Each of those setters calls back into this method, so the last one to arrive
     * triggers the request.
     */
    private void requestEstimate() {
        if (!TextUtils.isEmpty(startName) && !TextUtils.isEmpty(useVehicleTime) && selectedWallet != null && carAdapter != null) {

            // Joins every listed type id, whether selected or not, without a trailing comma. For
            // example, ids A, B and C give "A,B,C".
            StringBuilder vehicleTypeIds = new StringBuilder();
            List<TaxiCarType> cars = carAdapter.getData();
            for (int i = 0; i < cars.size(); i++) {
                vehicleTypeIds.append(cars.get(i).getVehicleTypeId());
                if (i != cars.size() - 1) {
                    vehicleTypeIds.append(",");
                }
            }
            // Marks the list as estimating before the request. showExpectCost or
            // setExpectCostLoading then replaces the adapter's cost info.
            carAdapter.setEstimating(true);
                presenter.loadExpectCost(areaCode,orderType,vehicleTypeIds.toString(),(int)(startLatitude*1000000),(int)(startLongitude*1000000),startName,startAddress,0,0,"","",useVehicleTime,selectedWallet.getCustomerWalletId());
            }
    }

    /**
     * Finds the lowest adapter float price among the selected types that appear in the estimate.
     * It then asks for coupons usable at that price. For example, selected prices of 23.5 and 31.0
     * give 23.5.
     */
    private void refreshMinPrice() {
        if (selectedCarTypes.isEmpty()) {
            return;
        }
        if (expectCostInfo == null || expectCostInfo.getOrderEstimatePriceList() == null) {
            return;
        }
        // Starts at Integer.MAX_VALUE so the first matching price always replaces it.
        float price = Integer.MAX_VALUE;
        StringBuilder selectTypes = new StringBuilder();
        for (TaxiExpectCostInfo item : expectCostInfo.getOrderEstimatePriceList()) {
            String vehicleTypeId = item.getVehicleTypeId();
            if (selectedCarTypes.containsKey(vehicleTypeId)) {
                selectTypes.append(vehicleTypeId);
                selectTypes.append(",");
                float floatPrice = carAdapter.computeFloatPrice(item);
                price = Math.min(floatPrice,price);
            }
        }
        String types = selectTypes.toString();
        if (!TextUtils.isEmpty(types)) {
            // Drops the trailing comma, so "A,B," becomes "A,B".
            types = types.substring(0,types.length() - 1);
        }
        presenter.loadCoupons(price,orderType,types,useVehicleTime,cityCode,selectedWallet.getCustomerWalletId());

    }

    /**
     * Returns the id sent as the order's wallet. It is the selected wallet when the group account
     * row is shown or only one wallet exists. Otherwise it is the first CWT0001 wallet, and it is
     * empty while wallets are not loaded.
     */
    private String getSelectedWalletId() {
        String walletId = "";
        if (walletAccounts != null && selectedWallet != null) {
            // The && binds tighter than ||. So either a shown group row or a single wallet is
            // enough. For example, with three wallets, a hidden row and a CWT0002 selection, the
            // CWT0001 wallet's id is sent.
            if (binding.getShowGroupAccount() != null && binding.getShowGroupAccount() || walletAccounts.size() == 1) {
                walletId = selectedWallet.getCustomerWalletId();
            } else {
                for (WalletAccount item : walletAccounts) {
                    if ("CWT0001".equals(item.getCustomerWalletType())) {
                        walletId = item.getCustomerWalletId();
                        break;
                    }
                }
            }
        }
        return walletId;
    }

    /**
     * Called once from initData. An empty or missing nearby list leaves the start unset and the
     * button disabled until the user picks a position.
     */
    private void applyFirstStartLocation() {
        if (startAroundPositions == null || startAroundPositions.size() == 0) {
            return;
        }
        HistoryPositionInfo item = startAroundPositions.get(0);
        startName = item.getPosition();
        startAddress = item.getPositionDetail();
        startLongitude = item.getLongitude();
        startLatitude = item.getLatitude();
        divisionCode = item.getRegionCode();
        binding.startPositionText.setText(startName);
        // Must be set before requestCarTypes, which reads it to decide whether to load car types.
        hasStartPosition = true;
        requestCarTypes();
    }

    /**
     * Runs after every car-type load. It attaches the adapter and wires the item taps.
     */
    private void setupCarList() {
        CallCarRequests carRequests = new CallCarRequests(context,carAdapter.getData());
        binding.content.list.addItemDecoration(carRequests);
        binding.content.list.setItemAnimator(null);
        binding.content.list.setAdapter(carAdapter);
        // A tap toggles the type in both the item and selectedCarTypes. Then the group row, the
        // coupon price, the button state and the button text are recomputed from the new
        // selection.
        carAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaxiCarType carInfo = carAdapter.getData().get(position);
            carInfo.toggleSelect();
            if (selectedCarTypes.containsKey(carInfo.getVehicleTypeId())) {
                selectedCarTypes.remove(carInfo.getVehicleTypeId());
            } else {
                selectedCarTypes.put(carInfo.getVehicleTypeId(),carInfo);
            }
            carAdapter.notifyItemChanged(position);
            updateGroupState();
            refreshMinPrice();
            binding.callCarButton.setSelected(canOrder());
            updateSubmitText();
        });
        // The detail tap finds the estimate entry with the same vehicle type id. It copies the
        // car's business type onto that entry and opens the detail. Nothing happens before an
        // estimate exists.
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (expectCostInfo == null || expectCostInfo.getOrderEstimatePriceList() == null) {
                return;
            }
            for (TaxiExpectCostInfo item : expectCostInfo.getOrderEstimatePriceList()) {
                TaxiCarType carInfo = carAdapter.getData().get(position);
                if (!TextUtils.equals(item.getVehicleTypeId(),carInfo.getVehicleTypeId())) {
                    continue;
                }
                item.setOrderBusinessType(carInfo.getOrderBusinessType());
                showEstimateDetail(item);
                break;
            }
        });
        updateGroupState();
    }

    /**
     * The wallet is not checked here. callCar checks it when submitting.
     */
    private boolean canOrder() {
        // The call button's selected state mirrors this after taps and estimates.
        return !TextUtils.isEmpty(startName) && !TextUtils.isEmpty(useVehicleTime) && carAdapter != null && !selectedCarTypes.isEmpty();
    }

    /**
     * Proceeds only when an OBT0001 type is selected, an estimate exists and the selected wallet
     * is CWT0001.
     */
    private void updateFloatRate() {
        boolean hasFastCar = false;
        for (TaxiCarType item : selectedCarTypes.values()) {
            if ("OBT0001".equals(item.getOrderBusinessType())) {
                hasFastCar = true;
                break;
            }
        }
        if (!hasFastCar) {
            return;
        }
        if (expectCostInfo == null) {
            return;
        }
        if (selectedWallet == null) {
            return;
        }
        if (!"CWT0001".equals(selectedWallet.getCustomerWalletType())) {
            return;
        }
        float maxPrice = 0.0f;
        // Skips entries whose rate is exactly 0 or 1, and keeps the largest max float price among
        // rates below 1.
        for (TaxiExpectCostInfo item : expectCostInfo.getOrderEstimatePriceList()) {
            float rate = item.getFloatRate();
            if (rate == 0.0f || rate == 1.0f) {
                continue;
            }
            float floatPrice = item.getMaxFloatPrice();
            if (rate < 1.0f && floatPrice > maxPrice) {
                maxPrice = floatPrice;
            }
        }
    }

    /**
     * Sets the button text from the number of selected types. For example, 3 types give
     * "同时呼叫3种车型", while 0 or 1 give "呼叫车辆".
     */
    private void updateSubmitText() {
        int count = selectedCarTypes.size();
        String text;
        if (count > 1) {
            text = "同时呼叫" + count + "种车型";
        } else {
            text = "呼叫车辆";
        }
        binding.callCarButton.setText(text);
    }

    /**
     * The group account row is shown only when an OBT0001 type is selected and more than one
     * wallet is loaded. A CWT0002 wallet gets the fixed "集团账户" label, and any other wallet shows
     * its group customer name.
     */
    private void updateGroupState() {
        updateFloatRate();
        boolean hasFastCar = false;
        for (TaxiCarType item : selectedCarTypes.values()) {
            if ("OBT0001".equals(item.getOrderBusinessType())) {
                hasFastCar = true;
                break;
            }
        }
        if (!hasFastCar || walletAccounts == null || walletAccounts.size() <= 1) {
            binding.setShowGroupAccount(false);
            return;
        }
        binding.setShowGroupAccount(true);
        String groupName = selectedWallet.getGroupCustomerName();
        if ("CWT0002".equals(selectedWallet.getCustomerWalletType())) {
            groupName = "集团账户";
        }
        binding.setGroupName(groupName);
    }

    /**
     * Does nothing until wallets are loaded. A pick re-estimates because the estimate request
     * carries the wallet id.
     */
    public void showWalletChooser() {
        if (walletAccounts == null) {
            return;
        }
        ChooseAccountDialog dialog = new ChooseAccountDialog(getActivity(), walletAccounts);
        dialog.setOnAccountSelectedListener(wallet -> {
            selectedWallet = wallet;
            // A CWT0002 pick only relabels the row. Other wallets first recompute the row through
            // updateGroupState and then show their own group name.
            if ("CWT0002".equals(wallet.getCustomerWalletType())) {
                binding.setGroupName("集团账户");
            } else {
                updateGroupState();
                binding.setGroupName(wallet.getGroupCustomerName());
            }
            requestEstimate();
        });
        dialog.show();
    }


    @Override
    public void initPresenter() {
        presenter = new CallCarPresenter(context);
    }

    /**
     * The picked date and time are parsed once per format. The full form is sent to the API, and
     * the month-day form is bound for display.
     */
    public void showTimePicker() {
                TimePickerDialog timePickerDialog = new TimePickerDialog (context);
                timePickerDialog.setOnTimeSelectedListener((date, time) -> {
                    //预约用车的时间
                    useVehicleTime = DateTimeUtils.formatDateTime(DateTimeUtils.parseDateWithYearGuess(date, time));
                    //处理完成,显示界面
                    String monthDayTime = DateTimeUtils.formatMonthDayTimeFromDate(DateTimeUtils.parseDateWithYearGuess(date,time));
                    //时间选择,会重新请求预估
                    binding.setUseTime(monthDayTime);
                    requestEstimate();
                });
                timePickerDialog.show();
            }

    @Override
    public void showAipaySignStatus(boolean allowed) {
            freePayAllowed = allowed;
    }

    @Override
    public View createRootView() {
        // Inflated without a parent. The base class is expected to place the returned root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_rent, null, false);
        return binding.getRoot();
    }

    /**
     * Every failure re-enables the button that submitOrder deselected. Only three messages get
     * extra handling, and any other message just re-enables the button.
     */
    @Override
    public void showCreateOrderError(String message) {
        binding.callCarButton.setSelected(true);
        if ("err04210".equals(message)) {
            // Confirming this dialog finishes the hosting activity. Cancelling it does nothing.
            CommonDialog dialog = new CommonDialog(context);
            dialog.setContentText("返回首页");
            dialog.setConfirmText("我知道了");
            dialog.setTitleText("您的下单数量达到上限");
            dialog.setCallback(new CommonDialog.ButtonCallback() {
                @Override
                public void onConfirm() {
                    getActivity().finish();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        } else if ("err04206".equals(message)) {
            // The submit is re-run from showWalletAccounts once fresh wallets arrive.
            pendingSubmit = true;
            // Passes true here, unlike the other wallet loads, which pass false.
            presenter.loadWalletAccounts(context, true);
        } else if ("err04232".equals(message)) {
            ToastUtils.showWithDuration(context, getString(R.string.str_order_msg_expire), Toast.LENGTH_LONG);
            getActivity().finish();
        }
    }

    /**
     * A null intent is ignored for every request code, including the coupon result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        // The position branch is entered only for result code 3. The other request codes are
        // matched regardless of result code.
        if (3 == resultCode) {
            HistoryPositionInfo positionInfo = data.getParcelableExtra("SelectedLocation");
            if (positionInfo == null) {
                return;
            }
            if (requestCode == REQUEST_CODE_START_POSITION) {
                startName = positionInfo.getPosition();
                startAddress = positionInfo.getPositionDetail();
                // Name and address must both be present. Otherwise both are cleared, so canOrder
                // and callCar treat the start as missing.
                if (TextUtils.isEmpty(startName) || TextUtils.isEmpty(startAddress)) {
                    startName = null;
                    startAddress = null;
                    binding.startPositionText.setText(getString(R.string.str_position_failure));
                    ToastUtils.show(context, getString(R.string.str_position_failure));
                    return;
                }
                //起点信息
                startLongitude = positionInfo.getLongitude();
                startLatitude = positionInfo.getLatitude();
                // A new area needs a new car-type list, and showCarTypes then re-estimates.
                // The division code is only updated on an area change, so within the same area the
                // previous one is kept.
                if (positionInfo.getAreaCode() != null && !TextUtils.equals(areaCode, positionInfo.getAreaCode())) {
                    if (positionInfo.getRegionCode() != null) {
                        divisionCode = positionInfo.getRegionCode();
                    }
                    hasStartPosition = true;
                    areaCode = positionInfo.getAreaCode();
                    cityCode = positionInfo.getCityCode();
                    presenter.loadTaxiCarTypes(SessionUtils.getToken(context),areaCode,orderType,true);
                } else if (!hasStartPosition) {
                    hasStartPosition = true;
                    requestCarTypes();
                } else {
                    requestEstimate();
                }

                binding.startPositionText.setText(startName);
            }
        } else if (REQUEST_CODE_CHOOSE_WITH_MSG == requestCode) {
            orderMessage = data.getStringExtra("PassengerMessage");
            if (!TextUtils.isEmpty(orderMessage)) {
                binding.content.countView.setText(getString(R.string.str_carry_message_complete));
            } else {
                binding.content.countView.setText("");
            }
        } else if (REQUEST_CODE_SELECT_PERSONAL_INFO == requestCode) {
            passengerName = data.getStringExtra("PassengerName");
            passengerPhone = data.getStringExtra("PassengerPhone");
            // The passenger fields are read back as returned. A missing gender extra becomes 1.
            passengerGender = data.getIntExtra("PassengerSex",1);

            if (TextUtils.isEmpty(passengerName)) {
                binding.content.dateView.setText(passengerPhone);
            } else {
                // A name equal to the str_oneself string is cleared, so submitOrder falls back to
                // the customer's own nickname.
                if (passengerName.equals(getString(R.string.str_oneself))) {
                    passengerName = "";
                }
                binding.content.dateView.setText(passengerName);
            }
        } else if (REQUEST_CODE_SELECT_COUPON_INFO == requestCode) {
            couponId = data.getStringExtra("CouponId");
            couponName = data.getStringExtra("CouponName");
            // The float amount is truncated. For example, 5.9 becomes 5 and shows "可优惠5元". Zero or
            // less clears the hint and name but keeps the returned coupon id.
            couponDenomination = (int) data.getFloatExtra("CouponMoney",0);
            if (couponDenomination > 0) {
                couponHint = "可优惠" + couponDenomination + "元";
            } else {
                couponHint = "";
                couponName = "";
            }
            binding.content.timeView.setText(couponHint);
            carAdapter.setDiscount(couponDenomination);
            //预估费用
            if (expectCostInfo != null) {
                // Keeps the estimate's coupon fields in step, because showEstimateDetail and the
                // detail page read them from there.
                expectCostInfo.setCouponDenomination(couponDenomination);
                expectCostInfo.setCouponName(data.getStringExtra("CouponName"));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the empty marker interface, or attaching throws.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // 防止重复点击
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.choose_with_msg:
                Intent messageIntent = new Intent(context, MessageActivity.class);
                messageIntent.putExtra("PassengerMessage",orderMessage);
                messageIntent.putExtra("OrderType",orderType);
                startActivityForResult(messageIntent,REQUEST_CODE_CHOOSE_WITH_MSG);
                break;
            case R.id.change_passenger:
                Intent intent = new Intent(context, PassengerActivity.class);
                intent.putExtra("PassengerName", passengerName);
                intent.putExtra("PassengerPhone", passengerPhone);
                intent.putExtra("PassengerSex",passengerGender);
                startActivityForResult(intent, REQUEST_CODE_SELECT_PERSONAL_INFO);
                break;
            case R.id.choose_coupon:
                // showCoupons sets this list. Before any coupon response arrives, the coupon
                // screen cannot open.
                if (couponList == null) {
                    ToastUtils.show(context, getString(R.string.noCanUseCoupon));
                    return;
                }
                Intent couponIntent = new Intent(context, UsableCouponActivity.class);
                Bundle bundleCoupon = new Bundle();
                bundleCoupon.putParcelableArrayList("CouponList",couponList);
                couponIntent.putExtra("Bundle",bundleCoupon);
                startActivityForResult(couponIntent,REQUEST_CODE_SELECT_COUPON_INFO);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the order type, codes, location and nearby list stay null.
        if (getArguments() != null) {
            orderType = getArguments().getString(ARG_ORDER_TYPE);
            areaCode = getArguments().getString(ARG_AREA_CODE);
            cityCode = getArguments().getString(ARG_CITY_CODE);
            myLocation = getArguments().getParcelable(ARG_MY_LOCATION);
            startAroundPositions = getArguments().getParcelableArrayList(ARG_START_AROUND_POSITION_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The selection is saved only while the page is visible to the user. showCarTypes
        // reads it back on the next load.
        if (getUserVisibleHint() && !selectedCarTypes.isEmpty()) {
            Set<String> selectedCarTypeIds = new HashSet<>();
            for (TaxiCarType carInfo : selectedCarTypes.values()) {
                selectedCarTypeIds.add(carInfo.getVehicleTypeId());
            }
            SessionUtils.saveSelectedCarTypes(context,selectedCarTypeIds);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        // Clears the cached wallets and choice before reloading, so showWalletAccounts selects
        // the personal wallet again.
        if (needWalletReload) {
            walletAccounts = null;
            needWalletReload = false;
            selectedWallet = null;
            presenter.loadWalletAccounts(context, false);
        }
        // Reloads the sign status, which showAipaySignStatus writes into freePayAllowed.
        if (needSignStatusReload) {
            needSignStatusReload = false;
            presenter.loadAipaySignStatus(context);
        }
        super.onStart();
    }

    @Override
    public void showCarTypes(List<TaxiCarType> carTypes) {
        binding.content.headerLayout.setVisibility(View.VISIBLE);
        binding.carTypesErrorLayout.setVisibility(View.GONE);
        binding.estimateLayout.setVisibility(View.VISIBLE);
        selectedCarTypes.clear();
        Set<String> savedCarTypeIds = SessionUtils.getSelectedCarTypes(context);
        boolean fastCarSelected = false;
        boolean specialCarSelected = false;
        for (TaxiCarType carInfo : carTypes) {
            // A saved set, even one that matches nothing, replaces the defaults. Every listed type
            // whose id is saved is selected.
            if (savedCarTypeIds != null) {
                if (savedCarTypeIds.contains(carInfo.getVehicleTypeId())) {
                    carInfo.setSelected(true);
                    selectedCarTypes.put(carInfo.getVehicleTypeId(),carInfo);
                }
            } else {
                // Without a saved set, the first OBT0001 and the first OBT0003 types are selected.
                // For example, types X (OBT0001), Y (OBT0001) and Z (OBT0003) select X and Z, and
                // the loop stops at Z.
                if ("OBT0001".equals(carInfo.getOrderBusinessType()) && !fastCarSelected) {
                    carInfo.setSelected(true);
                    selectedCarTypes.put(carInfo.getVehicleTypeId(),carInfo);
                    fastCarSelected = true;
                }
                if ("OBT0003".equals(carInfo.getOrderBusinessType()) && !specialCarSelected) {
                    carInfo.setSelected(true);
                    selectedCarTypes.put(carInfo.getVehicleTypeId(),carInfo);
                    specialCarSelected = true;
                }
                if (fastCarSelected && specialCarSelected) {
                    break;
                }
            }
        }
        updateSubmitText();
        // The adapter is created once and then refilled. setupCarList re-attaches it and its
        // listeners on every load.
        if (carAdapter == null) {
            carAdapter = new CarListAdapter(carTypes);
        } else {
            carAdapter.setNewData(carTypes);
        }
        setupCarList();
        requestEstimate();
    }

    long lastSubmitTime = 0;

    /**
     * Checks run in a fixed order, and the first failure returns after a toast, a dialog or a
     * reload request. The order is: start, car types, selection, time, wallet, balance, then the
     * free-pay hint.
     */
    public void callCar() {
        // A 500 ms debounce separate from the onClick guard. showWalletAccounts resets it before
        // its automatic retry.
        if (System.currentTimeMillis() - lastSubmitTime < 500) {
            return;
        }
        lastSubmitTime = System.currentTimeMillis();
        // Both fields are cleared together, as onActivityResult does, so the start counts as
        // missing until a new one is picked.
        if (TextUtils.isEmpty(startName) || TextUtils.isEmpty(startAddress)) {
            startName = null;
            startAddress = null;
            binding.startPositionText.setText(getString(R.string.str_position_failure));
            ToastUtils.show(context, "位置获取失败，请重新选择");
            return;
        }
        //检测车信息是否获取成功
        if (carAdapter == null) {
            requestCarTypes();
            ToastUtils.show(context, "获取车辆信息中");
            return;
        } else {
            if (carAdapter.getData().isEmpty()) {
                ToastUtils.show(context, "无可用车型，禁止下单");
                return;
            }
            if (selectedCarTypes.isEmpty()) {
                ToastUtils.show(context, "请选择车型");
                return;
            }
        }
        //检测是否已经选择时间(要求选择)
        if (TextUtils.isEmpty(useVehicleTime)) {
            ToastUtils.show(context, getString(R.string.appointTimeNull));
            return;
        }
        //钱包选择
        if (selectedWallet == null || TextUtils.isEmpty(selectedWallet.getCustomerWalletId())) {
            presenter.loadWalletAccounts(context, false);
            ToastUtils.show(context, "获取钱包信息中");
            return;
        }
        //检查起点信息
        if (TextUtils.isEmpty(startName)) {
            ToastUtils.show(context, "起点不能为空");
            return;
        }
        // A CWT0001 wallet is blocked only by a negative balance. The dialog's cancel callback
        // opens WalletActivity for this wallet.
        if ("CWT0001".equals(selectedWallet.getCustomerWalletType()) && selectedWallet.getAvailableBalance() < 0) {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setContentText(getString(R.string.str_go_recharge));
            dialog.setConfirmText(getString(R.string.str_cancel));
            dialog.setTitleText(getString(R.string.str_not_enough_balance));
            dialog.setCallback(new CommonDialog.ButtonCallback() {
                @Override
                public void onCancel() {
                    Intent intent = new Intent(context, WalletActivity.class);
                    intent.putExtra("IsFromCallCar", true);
                    intent.putExtra("AccountId", selectedWallet.getCustomerWalletId());
                    startActivity(intent);
                }

                @Override
                public void onConfirm() {

                }
            });
            dialog.show();
            return;
        }
        // A CWT0002 wallet needs the estimate. Its balance must cover the highest float price
        // among the selected types.
        if ("CWT0002".equals(selectedWallet.getCustomerWalletType())) {
            if (expectCostInfo == null || expectCostInfo.getOrderEstimatePriceList() == null) {
                requestEstimate();
                ToastUtils.show(context, "获取预估费用中");
                return;
            }
            float requirePrice = 0;
            for (TaxiExpectCostInfo item : expectCostInfo.getOrderEstimatePriceList()) {
                if (selectedCarTypes.containsKey(item.getVehicleTypeId())) {
                    requirePrice = Math.max(requirePrice,carAdapter.computeFloatPrice(item));
                    // Rounds HALF_UP to 2 decimals after each step. For example, prices 23.456 and
                    // 18.2 give 23.46, so a balance of 20 shows the dialog.
                    requirePrice = BigDecimal.valueOf(requirePrice).setScale(2, RoundingMode.HALF_UP).floatValue();
                }
            }
            if (selectedWallet.getAvailableBalance() < requirePrice) {
                CommonDialog dialog = new CommonDialog(context);
                dialog.setContentText(getString(R.string.str_back_main));
                dialog.setConfirmText(getString(R.string.str_i_know));
                dialog.setTitleText(getString(R.string.str_not_enough_balance));
                dialog.setCallback(new CommonDialog.ButtonCallback() {
                    @Override
                    public void onConfirm() {
                        getActivity().finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                return;
            }
        }
        // The hint is shown only when free pay is not allowed and the session still enables the
        // hint. Confirming submits, and cancelling opens FreePaymentPwdActivity without
        // submitting.
        if (!freePayAllowed && SessionUtils.isFreePayHintEnabled(context)) {
            FreePayHintDialog dialog = new FreePayHintDialog(getActivity());
            dialog.setListener(new FreePayHintDialog.HintCallback() {
                @Override
                public void onConfirm() {
                    submitOrder();
                }

                @Override
                public void onCancel() {
                    Intent intent = new Intent(context,FreePaymentPwdActivity.class);
                    context.startActivity(intent);
                }
            });
            dialog.show();
        } else {
            submitOrder();
        }
    }

    /**
     * The nearby list travels inside a Bundle under the same key. The chosen position returns to
     * onActivityResult under REQUEST_CODE_START_POSITION.
     */
    public void chooseStartPosition() {
        //跳转到选择起点界面
        Intent searchIntent = new Intent(context, ChoosePositionActivity.class);
        searchIntent.setAction("ChooseStartPositionAction");
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("StartAroundPositionList",startAroundPositions);
        searchIntent.putExtra("StartAroundPositionList",bundle);
        searchIntent.putExtra("CityCode",cityCode);
        searchIntent.putExtra("OrderType",orderType);
        startActivityForResult(searchIntent,REQUEST_CODE_START_POSITION);
    }

    /**
     * Checked in onAttach and has no methods.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Packs the arguments that onCreate reads back. The location and nearby list may be null.
     */
    public static CallCarFragment3 newInstance(String cityCode, String areaCode, String orderType, ArrayList<HistoryPositionInfo> startAroundPositions, BDLocation myLocation) {
        CallCarFragment3 fragment = new CallCarFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_TYPE, orderType);
        args.putString(ARG_AREA_CODE,areaCode);
        args.putString(ARG_CITY_CODE,cityCode);
        args.putParcelable(ARG_MY_LOCATION,myLocation);
        args.putParcelableArrayList(ARG_START_AROUND_POSITION_LIST,startAroundPositions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBigOrderConfig(ConfigInfo configInfo) {

    }

    @Override
    public void showCoupons(List<CouponInfo> coupons) {
        couponList = (ArrayList<CouponInfo>) coupons;
        if (couponList != null) {
            // The first coupon in the list is applied by default. Its amount is truncated to whole
            // units and shown as the hint.
            CouponInfo info = couponList.get(0);
            couponId = info.getCustomerCouponId();
            couponDenomination = (int) info.getCouponDenomination();
            couponHint = "可优惠" + couponDenomination + "元";
            couponName = info.getCouponName();
            binding.content.timeView.setText(couponHint);
            if (expectCostInfo != null) {
                expectCostInfo.setCouponDenomination(info.getCouponDenomination());
                expectCostInfo.setCouponName(info.getCouponName());
            }
        } else {
            // A null list clears every coupon field, so submitOrder sends a null coupon id.
            couponId = null;
            couponHint = "";
            couponName = "";
            couponDenomination = 0;
            binding.content.timeView.setText("");
        }
        // The adapter's displayed discount follows both branches, and is zero when coupons are
        // cleared.
        carAdapter.setDiscount(couponDenomination);
    }

    /**
     * Fills the tapped entry with the page's current state and serializes it with Gson. The JSON
     * is URL-encoded into the expectCostInfo query parameter of a fixed page loaded in the dialog.
     * expectCostInfo must be non-null here, as the child-click handler ensures.
     */
    public void showEstimateDetail(TaxiExpectCostInfo item) {
        item.setAdministrativeDivisionCode(divisionCode);
        item.setUseVehicleTime(useVehicleTime);
        item.setOrderType(orderType);
        item.setCouponName(couponName);
        item.setCouponDenomination(couponDenomination);
        // Mileage and duration come from the overall estimate, not from the entry.
        item.setOrderEstimateMileage(expectCostInfo.getOrderEstimateMileage());
        item.setOrderEstimateDuration(expectCostInfo.getOrderEstimateDuration());
        CostRuleDialog dialog = new CostRuleDialog(context, item);
        String jsonString = "expectCostInfo=" + Uri.encode(new Gson().toJson(item));
        String url = "https://static-pages.example/customer/estimatesDetails.html" + "?" + jsonString;
        dialog.loadUrl(url);
    }

    @Override
    public void initData(Bundle bundle) {
        // The layout binds its handlers to this fragment's public methods, such as callCar,
        // showTimePicker, showWalletChooser and chooseStartPosition.
        binding.setHandler(this);
        binding.content.setExpanded(false);
        binding.content.leftLayout.setOnClickListener(this);
        binding.content.dateView.setOnClickListener(this);
        binding.content.rightLayout.setOnClickListener(this);
        // Each retry button hides itself after re-requesting. Its visibility is restored by
        // showCarTypesError or setExpectCostLoading.
        binding.carTypesRetryButton.setOnClickListener(v -> {
            requestCarTypes();
            binding.carTypesRetryButton.setVisibility(View.GONE);
        });
        binding.estimateRetryButton.setOnClickListener(v -> {
            requestEstimate();
            binding.estimateRetryButton.setVisibility(View.GONE);
        });
        // Wallets are requested here and possibly again from requestCarTypes, because
        // walletAccounts is still null at that point.
        presenter.loadWalletAccounts(context, false);
        presenter.loadAipaySignStatus(context);
        CustomerInfo customerInfo = SessionUtils.getCustomerInfo(context);
        if (customerInfo != null) {
            passengerGender = customerInfo.getCustomerGender();
        }
        // Runs last, after the click handlers are set. A first nearby position starts the estimate
        // chain through requestCarTypes.
        applyFirstStartLocation();
    }

    @Override
    public void setExpectCostLoading(boolean canRetry) {
        binding.estimateLayout.setVisibility(View.GONE);
        binding.estimateErrorLayout.setVisibility(View.VISIBLE);
        binding.estimateRetryButton.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        carAdapter.setCostInfo(null);
        expectCostInfo = null;
        binding.callCarButton.setSelected(false);
    }

    @Override
    public void showWalletAccounts(List<WalletAccount> accountList) {
        // A null or empty list only shows a toast and keeps any wallets already loaded.
        if (accountList != null && accountList.size() > 0) {
            walletAccounts = accountList;
            // A CWT0002 choice is kept. Otherwise the first CWT0001 wallet becomes the selection,
            // labelled "个人账户", even when one was already chosen.
            if (selectedWallet == null || "CWT0001".equals(selectedWallet.getCustomerWalletType())) {
                for (WalletAccount item : accountList) {
                    if ("CWT0001".equals(item.getCustomerWalletType())) {
                        item.setGroupCustomerName("个人账户");
                        selectedWallet = item;
                        break;
                    }
                }
            }
            // Set by showCreateOrderError on err04206. After the wallets reload, the submit is
            // retried instead of only refreshing the estimate.
            if (pendingSubmit) {
                pendingSubmit = false;
                // Reset the submit debounce so that this automatic retry is not dropped by the 500
                // ms guard in callCar.
                lastSubmitTime = 0;
                callCar();
            } else {
                //钱包更新成功
                requestEstimate();
            }
        } else {
            ToastUtils.show(context, getString(R.string.walletListNull));
        }
    }

    @Override
    public void showCarTypesError(String errorMsg, boolean canRetry) {
        // Hides the list header and estimate and shows the car-types error panel.
        binding.content.headerLayout.setVisibility(View.GONE);
        binding.estimateLayout.setVisibility(View.GONE);
        binding.carTypesErrorLayout.setVisibility(View.VISIBLE);
        binding.carTypesRetryButton.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        // A null adapter makes callCar reload car types instead of submitting.
        carAdapter = null;
        binding.callCarButton.setSelected(false);

    }

    @Override
    public void showExpectCost(TaxiExpectCostInfo info) {
        binding.estimateErrorLayout.setVisibility(View.GONE);
        binding.estimateLayout.setVisibility(View.VISIBLE);
        expectCostInfo = info;
        carAdapter.setCostInfo(info);
        updateGroupState();
        refreshMinPrice();
        binding.callCarButton.setSelected(canOrder());
    }

    @Override
    public void showOrderCreated(TaxiOrderInfo orderInfo) {
        // Order creation returns only the id, so the full detail is loaded before leaving the
        // screen.
        presenter.loadOrderDetail(SessionUtils.getToken(getContext()),orderInfo.getOrderId());
    }

    @Override
    public void showOrderDetail(TaxiOrderInfo info) {
        Intent intent;
        // Equal needed and paid advance amounts go straight to the process screen, with the flag
        // marking it as coming from here. Any other case opens PrepaymentActivity, and either way
        // this screen finishes.
        if (info.getNeedAdvanceAmount() == info.getPaidAdvanceAmount()) {
            //跳转到流程界面, 告诉流程界面是从这里过去的
            intent = new Intent(context, ProcessActivity.class);
            intent.putExtra("OrderInfo", info);
            intent.putExtra("OrderFromCallCar",true);
        } else {
            //需要预付费
            intent = new Intent(context, PrepaymentActivity.class);
            intent.putExtra("OrderInfo",info);
        }
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showAirportList(List<AirportInfo> airportList) {

    }

}
