/*
 * Drives the call-car screen, where a rider picks car types, passenger, message, coupon and
 * wallet, sees fare estimates and submits a ride order. It shows its data through a data-binding
 * layout and asks a presenter for car types, wallets, estimates, coupons, free-pay sign status and
 * order creation; the answers come back through the CallCarView callbacks below. Shared fields
 * hold the trip endpoints, the selection map, the current wallet and the latest estimate. Most
 * callbacks chain on: car types or a wallet trigger an estimate, an estimate triggers a coupon
 * lookup, and submission runs only after canSubmit has selected the submit button. Address changes
 * arrive as EventBus events, and the host activity must implement FragmentListener.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.CallCarBaseBinding;
import com.google.gson.Gson;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.AirportInfo;
import com.cynevia.zhuanche.customer.bean.ConfigInfo;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.PositionInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.CallCarView;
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
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.CallCarRequests;
import com.cynevia.zhuanche.customer.widget.MotionContent;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

public class CallCarFragment extends BaseFragment<CallCarPresenter> implements CallCarView, View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach, so the goBack and onOrderPlaced calls below assume
     * the fragment is still attached.
     */
    private FragmentListener listener;

    /**
     * Device location handed in by the caller; doSubmitOrder reads it for the order-creation
     * address and coordinates and copes with it being null.
     */
    private BDLocation location;

    /**
     * Order type code; initData treats OT00001 and OT00002 differently, and callCar requires
     * useCarTime for OT00002.
     */
    private String orderType;
    private String useCarTime;

    private String startAddress;
    private String startAddressDetail;
    /**
     * Trip coordinates are stored as degrees times 1e6, truncated to int, and passed to the
     * estimate request in that form; for example a latitude of 31.2345678 becomes 31234567.
     */
    private int startLatitude = 0;
    private int startLongitude = 0;

    private String endAddress;
    private String endAddressDetail;
    private int endLatitude;
    private int endLongitude;

    private String passengerPhone;
    private String passengerName;
    private String orderMessage;
    private int passengerSex;

    /**
     * Current coupon choice, filled by showCoupons (its first coupon) or by the coupon screen
     * result; couponMoney keeps only the whole part, and coupons stays null until a list arrives.
     */
    private String couponId;
    private String couponName;
    private String couponText;
    private int couponMoney = 0;
    private ArrayList<CouponInfo> coupons;
    /**
     * Latest fare estimate; per-type prices sit in getOrderEstimatePriceList. It is null before
     * the first estimate and again after a failed one, and submission, coupon lookup and the
     * detail dialog all check for that.
     */
    private TaxiExpectCostInfo expectCostInfo;

    /**
     * Checked in onStart; when set, they force a wallet reload or a sign-status reload and are
     * then reset.
     */
    private boolean needReloadWallet = false;
    private boolean needRefreshCoupons = false;
    /**
     * Set when the car types and wallets load successfully; canSubmit and the error handlers
     * require both before submission is allowed.
     */
    private boolean hasCarTypes = false;
    private boolean hasWallets = false;

    private List<WalletAccount> wallets;
    /**
     * The account that estimates and orders are charged to; requestEstimate does nothing until it
     * is set.
     */
    private WalletAccount walletAccount;

    /**
     * Keyed by vehicle type id and kept in step with each TaxiCarType's selected flag by the list
     * click listener; canSubmit, coupon lookup and the order all read it.
     */
    private Map<String, TaxiCarType> selectedCarTypes = new HashMap<>();
    private CallCarBaseBinding binding;
    private CarListAdapter carAdapter;

    private String areaCode;
    private String regionCode;
    private String cityCode;

    /**
     * priceRequested turns true once showAipaySignStatus has answered, and the retry button asks
     * again while it is false; freePayConfirmed decides whether callCar shows the free-pay hint.
     */
    private boolean priceRequested = false;
    private boolean freePayConfirmed = false;

    /**
     * Vehicle type id of the OBT0003 type from the latest showCarTypes; ordering that type alone
     * skips the free-pay hint and the order-detail lookup.
     */
    private String specialCarTypeId = "";

    /**
     * Set when order creation fails with err04206, so that showWalletAccounts resubmits once the
     * fresh wallets arrive.
     */
    private Boolean pendingSubmit = false;

    /**
     * Packs the keys that onCreate reads back. Both LatLng values must be non-null, because
     * onCreate reads their fields without a check.
     */
    public static CallCarFragment newInstance(Bundle bundle, LatLng startLatLng, LatLng endLatLng) {
        CallCarFragment fragment = new CallCarFragment();
        Bundle args = new Bundle();
        args.putBundle("order_info", bundle);
        args.putParcelable("StartLatLng", startLatLng);
        args.putParcelable("EndLatLng", endLatLng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new CallCarPresenter(context);
    }

    @Override
    public View createRootView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_call_car, null, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When arguments exist, the order_info bundle must be present too, because its strings
            // are read without a null check.
            Bundle orderBundle = getArguments().getBundle("order_info");
            orderType = orderBundle.getString("OrderType");
            startAddress = orderBundle.getString("StartPosition");
            startAddressDetail = orderBundle.getString("StartPositionDetail");
            endAddress = orderBundle.getString("EndPosition");
            endAddressDetail = orderBundle.getString("EndPositionDetail");
            useCarTime = orderBundle.getString("UseCarTime");
            location = orderBundle.getParcelable("MyBdLocation");
            cityCode = orderBundle.getString("CityCode");
            areaCode = orderBundle.getString("AreaCode");
            regionCode = orderBundle.getString("RegionCode");
            LatLng startLatLng = getArguments().getParcelable("StartLatLng");
            // Same micro-degree conversion as the fields, e.g. a longitude of 121.4737021 is
            // stored as 121473702.
            startLatitude = (int) (startLatLng.latitude * 1e6);
            startLongitude = (int) (startLatLng.longitude * 1e6);
            LatLng endLatLng = getArguments().getParcelable("EndLatLng");
            endLatitude = (int) (endLatLng.latitude * 1e6);
            endLongitude = (int) (endLatLng.longitude * 1e6);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FragmentListener fails at attach time, so later listener
        // calls need no type check.
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that closes without a result intent leaves every field unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Code 4 is the message screen opened from choose_with_msg; a non-empty message puts a
            // fixed label in the count view, and an empty one clears it.
            case 4:
                orderMessage = data.getStringExtra("PassengerMessage");
                if (!TextUtils.isEmpty(orderMessage)) {
                    binding.content.countView.setText("已捎话");
                } else {
                    binding.content.countView.setText("");
                }
                break;
            // Code 5 is the passenger screen; sex defaults to 1 when missing, an empty name shows
            // the phone instead, and the name 自己 is stored as empty so doSubmitOrder falls back to
            // the customer's own nickname and phone.
            case 5:
                passengerName = data.getStringExtra("PassengerName");
                passengerPhone = data.getStringExtra("PassengerPhone");
                passengerSex = data.getIntExtra("PassengerSex", 1);

                if (TextUtils.isEmpty(passengerName)) {
                    binding.content.dateView.setText(passengerPhone);
                } else {
                    if (passengerName.equals("自己")) {
                        passengerName = "";
                    }
                    binding.content.dateView.setText(passengerName);
                }

                break;
            // Code 6 is the coupon screen. The amount is truncated, so 9.9 becomes 9. A zero
            // amount clears the text and name but keeps the CouponId that came back. The discount
            // also goes to the adapter and into the current estimate.
            case 6:
                couponId = data.getStringExtra("CouponId");
                couponName = data.getStringExtra("CouponName");
                couponMoney = (int) data.getFloatExtra("CouponMoney", 0);

                if (couponMoney > 0) {
                    couponText = "可优惠" + couponMoney + "元";
                } else {
                    couponText = "";
                    couponName = "";
                }

                binding.content.timeView.setText(couponText);
                carAdapter.setDiscount(couponMoney);
                if (this.expectCostInfo != null) {
                    expectCostInfo.setCouponDenomination(couponMoney);
                    expectCostInfo.setCouponName(data.getStringExtra("CouponName"));
                }
                break;
            // Code 21 returns from the free-payment password screen opened by the hint dialog;
            // reloading the sign status lets showAipaySignStatus update freePayConfirmed before
            // the next submit.
            case 21:
                presenter.loadAipaySignStatus(context);
                break;
        }
    }

    /**
     * Runs on the main thread because it touches the binding. Type 1 updates the pickup point and
     * type 2 the drop-off point, and any other type only re-estimates. It is registered in
     * initData and unregistered in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPositionEvent(PositionInfo positionInfo) {
        if (positionInfo.getType() == 1) {

            startAddress = positionInfo.getPosition();
            startAddressDetail = positionInfo.getPositionDetail();
            startLatitude = (int) (positionInfo.getLatitude() * 1e6);
            startLongitude = (int) (positionInfo.getLongitude() * 1e6);

            // 如果地区变化了，需要重新请求可用车辆类型
            if (positionInfo.getAreaCode() != null &&
                    !TextUtils.equals(areaCode, positionInfo.getAreaCode())) {
                // regionCode is replaced only when the event carries one, while cityCode is
                // replaced even with null.
                if (positionInfo.getRegionCode() != null) {
                    regionCode = positionInfo.getRegionCode();
                }
                areaCode = positionInfo.getAreaCode();
                cityCode = positionInfo.getCityCode();
                // Returns early without estimating, because showCarTypes calls requestEstimate
                // itself once the new area's types arrive; estimating now would price the old
                // area's types.
                presenter.loadTaxiCarTypes(SessionUtils.getToken(context), areaCode, orderType, true);
                return;
            }

        } else if (positionInfo.getType() == 2) {
            endAddress = positionInfo.getPosition();
            endAddressDetail = positionInfo.getPositionDetail();
            endLatitude = (int) (positionInfo.getLatitude() * 1e6);
            endLongitude = (int) (positionInfo.getLongitude() * 1e6);
        }

        // requestEstimate skips quietly until a wallet and the car list exist, so events that
        // arrive early only update the stored endpoints.
        requestEstimate();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Clicks within 500 ms of the last accepted one are dropped; with taps at 0 ms and 300 ms
        // only the first opens a screen.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.change_passenger:
                Intent intentPassenger = new Intent(context, PassengerActivity.class);
                intentPassenger.putExtra("PassengerName", passengerName);
                intentPassenger.putExtra("PassengerPhone", passengerPhone);
                intentPassenger.putExtra("PassengerSex", passengerSex);
                startActivityForResult(intentPassenger, 5);
                break;
            case R.id.choose_coupon:
                // A null list means showCoupons has not yet delivered coupons, so only a toast is
                // shown.
                if (coupons == null) {
                    ToastUtils.showToast(context, getString(R.string.noCanUseCoupon));
                    return;
                }
                Intent intentCoupon = new Intent(context, UsableCouponActivity.class);
                Bundle extrasBundle = new Bundle();
                extrasBundle.putParcelableArrayList("CouponList", coupons);
                intentCoupon.putExtra("Bundle", extrasBundle);
                startActivityForResult(intentCoupon, 6);
                break;
            case R.id.choose_with_msg:
                Intent intentMessage = new Intent(context, MessageActivity.class);
                intentMessage.putExtra("PassengerMessage", orderMessage);
                intentMessage.putExtra("OrderType", orderType);
                startActivityForResult(intentMessage, 4);
                break;
            case R.id.arrow:
                if (carAdapter == null || carAdapter.getData().isEmpty()) {
                    return;
                }
                // The tag comes from setSheetExpanded, where 1 means expanded and 0 collapsed; a
                // missing tag counts as collapsed, so the first tap expands.
                Object tag = binding.content.arrowView.getTag();
                boolean shouldExpand = tag == null || (int) tag == 0;
                setSheetExpanded(shouldExpand);
                break;
        }
    }

    /**
     * Wires the views, then starts the wallet, sign-status and car-type loads and registers for
     * position events. The listeners are set before the loads because the responses update these
     * views.
     */
    @Override
    public void initData(Bundle bundle) {
        //初始化相关数据
        if ("OT00001".equals(orderType)) {
            // While the content loading flag is true (OT00002), showExpectCost and
            // setExpectCostLoading do not stop the loading animation or enable submission.
            binding.content.setLoading(false);
        } else if ("OT00002".equals(orderType)) {
            binding.content.setLoading(true);
            // OT00002 shows useCarTime as month, day and time, and tapping the title reopens the
            // time picker.
            binding.content.titleView.setText(DateTimeUtils.formatMonthDayTimeFromDate(DateTimeUtils.parseDateTime(useCarTime)));
            binding.content.titleView.setOnClickListener(v -> showTimePicker());
        }
        binding.setHandler(this);
        binding.content.setExpanded(true);
        binding.content.leftLayout.setOnClickListener(this);
        binding.content.dateView.setOnClickListener(this);
        binding.content.rightLayout.setOnClickListener(this);
        binding.content.arrowView.setOnClickListener(this);
        binding.content.motionContent.setOnClickListener(this);
        // Drag handler for the car sheet: a positive dy drags down and shrinks the list.
        binding.content.motionContent.setMoveListener(new MotionContent.MotionListener() {
            @Override
            public void onMove(float dy) {
                ViewGroup.LayoutParams lp = binding.content.list.getLayoutParams();
                int listHeight = binding.content.list.getMeasuredHeight();
                // The new height is the measured height minus dy, e.g. 400 px dragged by 30
                // becomes 370. The clamps test the height before this move, so the list stops at
                // the collapsed or maximum height once it has reached it.
                lp.height = (int) (listHeight - dy);
                if (dy > 0) {
                    int min = collapsedSheetHeight();
                    if (listHeight <= min) {
                        lp.height = min;
                    }
                } else {
                    int max = maxSheetHeight();
                    if (listHeight >= max) {
                        lp.height = max;
                    }
                }
                binding.content.list.setLayoutParams(lp);
            }

            @Override
            public void onRelease() {
                int listHeight = binding.content.list.getMeasuredHeight();
                int max = maxSheetHeight();
                int min = collapsedSheetHeight();
                // The sheet expands when released past halfway; with min 300 and max 700 the
                // midpoint is 200, so 550 (250 over min) expands and 480 (180 over) collapses.
                boolean shouldExpand = (listHeight - min) > (max - min) / 2;
                setSheetExpanded(shouldExpand);
            }
        });

        // Reloads only what failed: wallets if none loaded; car types if none loaded (restarting
        // the animation), or else a missing estimate; and the sign status if it never answered.
        // Then the button hides itself.
        binding.retryButton.setOnClickListener(v -> {
            if (!hasWallets) {
                presenter.loadWalletAccounts(context, false);
            }
            if (!hasCarTypes) {
                binding.setLoadingVisible(true);
                ((GifDrawable) binding.loadingImage.getDrawable()).setLoopCount(200);
                ((GifDrawable) binding.loadingImage.getDrawable()).start();
                presenter.loadTaxiCarTypes(SessionUtils.getToken(context), areaCode, orderType, false);
            } else if (expectCostInfo == null) {
                requestEstimate();
            }
            if (!priceRequested) {
                presenter.loadAipaySignStatus(context);
            }
            binding.retryButton.setVisibility(View.GONE);
        });

        // Submission stays off until showExpectCost or setExpectCostLoading stops the startup
        // loading animation.
        binding.setSubmitEnabled(false);

        CustomerInfo customerInfo = SessionUtils.getCustomerInfo(context);
        if (customerInfo != null) {
            // The passenger sex defaults to the logged-in customer's gender until the passenger
            // screen returns another value.
            passengerSex = customerInfo.getCustomerGender();
        }
        presenter.loadWalletAccounts(context, false);
        presenter.loadAipaySignStatus(context);
        // The error area starts visible and is hidden only when showExpectCost gets an estimate.
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.setLoadingVisible(true);
        ((GifDrawable) binding.loadingImage.getDrawable()).setLoopCount(200);
        ((GifDrawable) binding.loadingImage.getDrawable()).start();
        presenter.loadTaxiCarTypes(SessionUtils.getToken(context), areaCode, orderType, false);

        // Registration follows the initial loads; onDestroyView unregisters, so the two must stay
        // paired.
        EventBus.getDefault().register(this);

        // Stays hidden until the first estimate; maxSheetHeight subtracts its height only while it
        // is visible.
        binding.estimateLayout.setVisibility(View.GONE);
    }

    /**
     * The picked date and time are parsed with a guessed year and stored as the useCarTime string
     * used by the estimate and the order; the estimate is requested before the title is updated.
     */
    public void showTimePicker() {
        TimePickerDialog dialog = new TimePickerDialog(context);

        dialog.setOnTimeSelectedListener((date, time) -> {
            useCarTime = DateTimeUtils.formatDateTime(DateTimeUtils.parseDateWithYearGuess(date, time));
            String formatTime = DateTimeUtils.formatMonthDayTimeFromDate(DateTimeUtils.parseDateWithYearGuess(date, time));
            requestEstimate();

            binding.content.titleView.setText(formatTime);
        });

        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // Saves the selected type ids so the next showCarTypes preselects them; an empty selection
        // saves nothing and leaves the earlier saved set in place.
        if (!selectedCarTypes.isEmpty()) {
            Set<String> carTypeIds = new HashSet<>();
            for (TaxiCarType carType : selectedCarTypes.values()) {
                carTypeIds.add(carType.getVehicleTypeId());
            }
            SessionUtils.saveSelectedCarTypes(context, carTypeIds);
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Both reloads run before super.onStart. Dropping the wallet list and choice makes
        // showWalletAccounts pick the CWT0001 account again.
        if (needReloadWallet) {
            wallets = null;
            needReloadWallet = false;
            walletAccount = null;
            presenter.loadWalletAccounts(this.context, false);
        }
        if (needRefreshCoupons) {
            needRefreshCoupons = false;
            presenter.loadAipaySignStatus(this.context);
        }

        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void showCarTypes(List<TaxiCarType> availableCarTypes) {
        hasCarTypes = true;
        binding.submitButton.setSelected(canSubmit());
        selectedCarTypes.clear();

        Set<String> selectedCarTypeIds = SessionUtils.getSelectedCarTypes(context);
        boolean hasFastCar = false;
        for (TaxiCarType carType : availableCarTypes) {
            // When several OBT0003 types exist the last one wins; with none, the id from a
            // previous load is kept.
            if ("OBT0003".equals(carType.getOrderBusinessType())) {
                specialCarTypeId = carType.getVehicleTypeId();
            }

            // Saved ids missing from the new list are ignored; if none match, nothing is
            // preselected and submission stays blocked until the user picks a type.
            if (selectedCarTypeIds != null && selectedCarTypeIds.size() > 0) {
                // 如果手机里面记录过上次选中的车型，则默认选上这些车型
                if (selectedCarTypeIds.contains(carType.getVehicleTypeId())) {
                    carType.setSelected(true);
                    selectedCarTypes.put(carType.getVehicleTypeId(), carType);
                }
            } else {
                // 没有记录时，默认选中第一个 OBT0001 车型
                if ("OBT0001".equals(carType.getOrderBusinessType()) && !hasFastCar) {
                    carType.setSelected(true);
                    selectedCarTypes.put(carType.getVehicleTypeId(), carType);
                    hasFastCar = true;
                }
            }
        }

        if (carAdapter == null) {
            carAdapter = new CarListAdapter(availableCarTypes);
        } else {
            carAdapter.setNewData(availableCarTypes);
        }

        setupCarList();

        // The arrow appears only with more than three types, the same limit maxSheetHeight uses
        // for a fixed height.
        binding.content.arrowView.setVisibility(availableCarTypes.size() <= 3 ?
                View.GONE : View.VISIBLE);
        setSheetExpanded(true);
        requestEstimate();
    }

    @Override
    public void showCreateOrderError(String errorCode) {
        binding.submitButton.setSelected(true);
        if ("err04210".equals(errorCode)) {

            CommonDialog dialog = new CommonDialog(context);
            dialog.setContentText("返回首页");
            dialog.setConfirmText("我知道了");
            dialog.setTitleText("您的下单数量达到上限");
            dialog.setCallback(new CommonDialog.ButtonCallback() {
                @Override
                public void onCancel() {
                    listener.goBack();
                }

                @Override
                public void onConfirm() {
                }
            });
            dialog.show();
        } else if ("err04206".equals(errorCode)) {
            // Remember that a submit was interrupted. Once showWalletAccounts has the fresh
            // wallets, it retries callCar.
            pendingSubmit = true;
            // Passing true to the wallet reload here pairs with pendingSubmit.
            presenter.loadWalletAccounts(context, true);
        } else if ("err04232".equals(errorCode)) {
            // err04232 shows a long toast and leaves the screen; other codes only re-enable
            // submission.
            ToastUtils.showToast(context, getString(R.string.str_order_msg_expire), Toast.LENGTH_LONG);
            listener.goBack();
        }
    }

    @Override
    public void onServerError(ApiResponse<?> apiResponse) {
        super.onServerError(apiResponse);
        if (!(hasCarTypes && hasWallets)) {
            binding.submitButton.setSelected(false);
        }
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        // Returns early once detached, before touching the binding.
        if (isDetached()) {
            return;
        }
        if (!(hasCarTypes && hasWallets)) {
            binding.submitButton.setSelected(false);
        }
    }

    @Override
    public void showCarTypesError(String carListMessage, boolean needRetry) {
        if (((GifDrawable) binding.loadingImage.getDrawable()).isPlaying()) {
            ((GifDrawable) binding.loadingImage.getDrawable()).stop();
            binding.setLoadingVisible(false);
        }
        hasCarTypes = false;
        binding.setSubmitEnabled(false);
        binding.submitButton.setSelected(false);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorText.setText("提示：暂无可用车型，请稍后尝试");
        binding.retryButton.setVisibility(needRetry ? View.VISIBLE : View.GONE);
        binding.estimateLayout.setVisibility(View.GONE);
    }

    @Override
    public void showExpectCost(TaxiExpectCostInfo costInfo) {
        binding.estimateLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        this.expectCostInfo = costInfo;

        carAdapter.setCostInfo(costInfo);
        updateWalletLabel();
        requestFloatEstimate();

        binding.submitButton.setSelected(canSubmit());
        if (binding.isLoading() != null && binding.isLoading()) {
            return;
        }
        if (((GifDrawable) binding.loadingImage.getDrawable()).isPlaying()) {
            ((GifDrawable) binding.loadingImage.getDrawable()).stop();
            binding.setLoadingVisible(false);
            binding.setSubmitEnabled(true);
            updateSelectedCarText();
        }
    }

    @Override
    public void showBigOrderConfig(ConfigInfo configInfo) {

    }

    @Override
    public void setExpectCostLoading(boolean needRetry) {
        if (binding.isLoading() == null || !binding.isLoading()) {
            if (((GifDrawable) binding.loadingImage.getDrawable()).isPlaying()) {
                ((GifDrawable) binding.loadingImage.getDrawable()).stop();
                binding.setLoadingVisible(false);
                binding.setSubmitEnabled(true);
                updateSelectedCarText();
            }
        }

        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorText.setText("提示：预估费用获取失败，请稍后尝试");
        binding.retryButton.setVisibility(needRetry ? View.VISIBLE : View.GONE);
        binding.estimateLayout.setVisibility(View.GONE);

        carAdapter.setCostInfo(null);
        this.expectCostInfo = null;

        binding.submitButton.setSelected(false);
    }

    @Override
    public void showWalletAccounts(List<WalletAccount> walletAccounts) {
        if (walletAccounts != null && walletAccounts.size() > 0) {
            hasWallets = true;
            wallets = walletAccounts;
            if (walletAccount == null || TextUtils.equals(walletAccount.getCustomerWalletType(),
                    "CWT0001")) {
                for (WalletAccount account : walletAccounts) {
                    if (TextUtils.equals(account.getCustomerWalletType(), "CWT0001")) {
                        account.setGroupCustomerName("个人账户");
                        walletAccount = account;
                        break;
                    }
                }
            }
            if (pendingSubmit) {
                pendingSubmit = false;
                // Clearing lastSubmitTime keeps callCar's 500 ms debounce from dropping this
                // automatic retry, which can follow the failed press closely.
                lastSubmitTime = 0;
                callCar();
            } else {
                requestEstimate();
            }
        } else {
            ToastUtils.showToast(context, getString(R.string.walletListNull));
        }
    }

    @Override
    public void showAirportList(List<AirportInfo> airports) {

    }

    @Override
    public void showCoupons(List<CouponInfo> couponInfos) {
        coupons = (ArrayList<CouponInfo>) couponInfos;
        if (coupons != null) {
            CouponInfo couponInfo = coupons.get(0);
            couponId = couponInfo.getCustomerCouponId();
            couponMoney = (int) couponInfo.getCouponDenomination();
            couponText = "可优惠" + couponMoney + "元";
            couponName = couponInfo.getCouponName();
            binding.content.timeView.setText(couponText);

            if (expectCostInfo != null) {
                expectCostInfo.setCouponDenomination(couponInfo.getCouponDenomination());
                expectCostInfo.setCouponName(couponInfo.getCouponName());
            }
        } else {
            couponId = null;
            couponText = "";
            couponName = "";
            couponMoney = 0;
            binding.content.timeView.setText("");
        }
        carAdapter.setDiscount(couponMoney);
    }

    @Override
    public void showOrderCreated(TaxiOrderInfo orderInfo) {
        listener.onOrderPlaced();
        // 只选中 OBT0003 车型时直接打开流程页
        if (selectedCarTypes.size() == 1 && selectedCarTypes.containsKey(specialCarTypeId)) {
            openProcessPage(orderInfo);
        } else {
            presenter.loadOrderDetail(SessionUtils.getToken(getContext()), orderInfo.getOrderId());
        }
    }

    /**
     * Leaves the screen through the host when the session token is rejected.
     */
    @Override
    public void onTokenInvalid(String message) {
        listener.goBack();
    }

    @Override
    public void showOrderDetail(TaxiOrderInfo orderInfo) {
        if (orderInfo.getNeedAdvanceAmount() == orderInfo.getPaidAdvanceAmount()) {
            openProcessPage(orderInfo);
        } else {
            Intent intent = new Intent(context, PrepaymentActivity.class);
            intent.putExtra("OrderInfo", orderInfo);
            startActivity(intent);
        }
    }

    private void openProcessPage(TaxiOrderInfo orderInfo) {
        Intent intent = new Intent(context, ProcessActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("OrderFromCallCar", true);
        startActivity(intent);
    }

    /**
     * Needs both a wallet and the car list. It prices every listed type, not only the selected
     * ones, so changing the selection needs no new estimate, only requestFloatEstimate. Types A,
     * B, C give "A,B,C", and the adapter is flagged as estimating first.
     */
    private void requestEstimate() {
        if (walletAccount == null || carAdapter == null) {
            return;
        }

        StringBuilder carTypeIds = new StringBuilder();
        List<TaxiCarType> carTypes = carAdapter.getData();
        for (int i = 0; i < carTypes.size(); i++) {
            carTypeIds.append(carTypes.get(i).getVehicleTypeId());
            if (i != carTypes.size() - 1) {
                carTypeIds.append(",");
            }
        }

        carAdapter.setEstimating(true);
        presenter.loadExpectCost(areaCode, orderType,
                carTypeIds.toString(), startLatitude, startLongitude, startAddress, startAddressDetail,
                endLatitude, endLongitude, endAddress, endAddressDetail, useCarTime, walletAccount.getCustomerWalletId());
    }

    /**
     * Finds the lowest float price among the selected types that have an estimate entry and
     * requests coupons for that amount and those ids. For example, A at 32.5 and B at 28.0 give
     * 28.0 and "A,B". If no entry matches, the amount stays at Integer.MAX_VALUE and the ids are
     * empty. walletAccount is set whenever an estimate exists, because requestEstimate requires
     * it.
     */
    private void requestFloatEstimate() {
        if (selectedCarTypes.isEmpty() || expectCostInfo == null
                || expectCostInfo.getOrderEstimatePriceList() == null) {
            return;
        }
        float floatAmount = Integer.MAX_VALUE;
        StringBuilder builder = new StringBuilder();
        String carTypeIds;

        for (TaxiExpectCostInfo costItem : expectCostInfo.getOrderEstimatePriceList()) {
            String carTypeId = costItem.getVehicleTypeId();
            if (selectedCarTypes.containsKey(carTypeId)) {
                builder.append(carTypeId);
                builder.append(",");

                float floatPrice = carAdapter.computeFloatPrice(costItem);
                floatAmount = Math.min(floatPrice, floatAmount);
            }
        }
        carTypeIds = builder.toString();

        if (!TextUtils.isEmpty(carTypeIds)) {
            // Drops the trailing comma, so "A,B," becomes "A,B".
            carTypeIds = carTypeIds.substring(0, carTypeIds.length() - 1);
        }

        presenter.loadCoupons(floatAmount, orderType, carTypeIds, useCarTime, cityCode, walletAccount.getCustomerWalletId());
    }

    /**
     * The expanded height is the visible frame bottom minus 66 dp, minus the estimate area, the
     * header and a top offset of the status bar plus 113 dp. It is capped at 50 dp per row plus 1
     * dp, so 5 types cap at 251 dp. Measured heights read 0 before layout.
     */
    private int maxSheetHeight() {
        // Three or fewer types fit the collapsed sheet, so expanding does not change its height.
        // This matches hiding the arrow in showCarTypes.
        if (carAdapter == null || carAdapter.getData().size() <= 3) {
            return collapsedSheetHeight();
        }

        int headHeight = binding.content.motionContent.getMeasuredHeight();
        int estimateHeight = 0;
        if (binding.estimateLayout.getVisibility() == View.VISIBLE) {
            estimateHeight = binding.estimateLayout.getMeasuredHeight();
        }

        int listTop = EmptyViewUtils.getStatusBarHeight(context) + ScreenUtils.dpToPx(context, 113);
        Rect rootViewVisibleDisplayFrame = new Rect();
        binding.estimateLayout.getWindowVisibleDisplayFrame(rootViewVisibleDisplayFrame);
        int overFlowHeight = ScreenUtils.dpToPx(context, 66);
        int height = rootViewVisibleDisplayFrame.bottom - overFlowHeight - estimateHeight - headHeight - listTop;
        height = Math.min(height, ScreenUtils.dpToPx(context, carAdapter.getData().size() * 50 + 1));
        return height;
    }

    /**
     * A fixed 150.5 dp once a car list exists, and 0 before, so the sheet helpers give zero
     * heights before any types load.
     */
    private int collapsedSheetHeight() {
        if (carAdapter == null) {
            return 0;
        }
        return ScreenUtils.dpToPx(context, 150.5f);
    }

    /**
     * Installs the decoration, the adapter and both click listeners; showCarTypes calls it on
     * every load.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setupCarList() {
        CallCarRequests divider = new CallCarRequests(context, carAdapter.getData());
        binding.content.list.addItemDecoration(divider);
        binding.content.list.setItemAnimator(null);//去掉动画

        binding.content.list.setAdapter(carAdapter);

        carAdapter.setOnItemClickListener((adapter, view, position) -> {

            TaxiCarType carType = carAdapter.getData().get(position);
            // Selecting an OBT0003 type, or any type while the special type is the only one
            // selected, first deselects everything, so the special type is always ordered alone.
            // With A and B selected, tapping the special type leaves only it; with it alone,
            // tapping A leaves only A.
            if (!carAdapter.getData().get(position).isSelected() &&
                    ("OBT0003".equals(carType.getOrderBusinessType()) ||
                            selectedCarTypes.size() == 1 && selectedCarTypes.containsKey(specialCarTypeId))) {
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    carAdapter.getData().get(i).setSelected(false);
                }
                selectedCarTypes.clear();
                carAdapter.notifyDataSetChanged();
            }

            // The flag is toggled first and then mirrored in the map; both must stay in step
            // because canSubmit, coupon lookup and the order read the map.
            carType.toggleSelect();

            if (selectedCarTypes.containsKey(carType.getVehicleTypeId())) {
                selectedCarTypes.remove(carType.getVehicleTypeId());
            } else {
                selectedCarTypes.put(carType.getVehicleTypeId(), carType);
            }
            carAdapter.notifyItemChanged(position);
            // After a change, this refreshes the wallet label, the coupon lookup for the new
            // minimum float price, the submit state and the button text.
            updateWalletLabel();
            requestFloatEstimate();
            binding.submitButton.setSelected(canSubmit());
            updateSelectedCarText();
        });
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Detail taps do nothing without an estimate; otherwise the entry for the tapped row
            // is stamped with its business type and shown.
            if (expectCostInfo == null || expectCostInfo.getOrderEstimatePriceList() == null) {
                return;
            }
            for (TaxiExpectCostInfo costInfo : expectCostInfo.getOrderEstimatePriceList()) {
                TaxiCarType carType = carAdapter.getData().get(position);
                if (!TextUtils.equals(costInfo.getVehicleTypeId(), carType.getVehicleTypeId())) {
                    continue;
                }

                costInfo.setOrderBusinessType(carType.getOrderBusinessType());
                showEstimateDetail(costInfo);
                break;
            }
        });

        updateWalletLabel();
    }

    /**
     * True only when car types and wallets have both loaded and at least one type is selected.
     */
    private boolean canSubmit() {
        if (!hasCarTypes || !hasWallets) {
            return false;
        }
        return !selectedCarTypes.isEmpty();
    }

    /**
     * Runs only when an OBT0001 type is selected, an estimate exists and the wallet is CWT0001.
     * Rates of exactly 0 or 1 are skipped, and among rates below 1 the largest max float price is
     * kept; rates 0.9 (max 40) and 1.2 (max 55) keep 40.
     */
    private void computeFloatPrice() {
        boolean hasFastCar = false;
        for (TaxiCarType carType : selectedCarTypes.values()) {
            if ("OBT0001".equals(carType.getOrderBusinessType())) {
                hasFastCar = true;
                break;
            }
        }

        if (!hasFastCar || expectCostInfo == null || walletAccount == null
                || !"CWT0001".equals(walletAccount.getCustomerWalletType())) {
            return;
        }

        float currentFloatAmount = 0;

        List<TaxiExpectCostInfo> priceList = expectCostInfo.getOrderEstimatePriceList();
        for (TaxiExpectCostInfo costInfo : priceList) {
            float floatRate = costInfo.getFloatRate();
            if (floatRate == 0 || floatRate == 1) {
                continue;
            }
            float maxFloatPrice = costInfo.getMaxFloatPrice();

            if (floatRate < 1 && maxFloatPrice > currentFloatAmount) {
                currentFloatAmount = maxFloatPrice;
            }
        }
    }

    /**
     * Three selected types give 同时呼叫3种车型; zero or one gives the single-call text.
     */
    private void updateSelectedCarText() {
        int count = selectedCarTypes.size();
        String text;
        if (count > 1) {
            text = "同时呼叫" + count + "种车型";
        } else {
            text = "呼叫车辆";
        }

        binding.submitButton.setText(text);
    }

    /**
     * Group mode, which shows the wallet name, turns on only when an OBT0001 type is selected and
     * more than one wallet exists; findDefaultWalletId later reads this mode. walletAccount must
     * be set when group mode turns on.
     */
    private void updateWalletLabel() {
        computeFloatPrice();

        boolean hasFastCar = false;
        for (TaxiCarType carType : selectedCarTypes.values()) {
            if ("OBT0001".equals(carType.getOrderBusinessType())) {
                hasFastCar = true;
                break;
            }
        }

        if (hasFastCar && wallets != null && wallets.size() > 1) {
            binding.setGroupMode(true);

            String walletInfo = walletAccount.getGroupCustomerName();
            if ("CWT0002".equals(walletAccount.getCustomerWalletType())) {
                walletInfo = "集团账户";
            }

            binding.setWalletName(walletInfo);
        } else {
            binding.setGroupMode(false);
        }
    }


    /**
     * Fills the tapped type's entry with region, time, order type, the current coupon and the
     * top-level mileage and duration. It then serializes the entry to JSON and URL-encodes it as
     * the expectCostInfo query parameter of the detail page loaded in CostRuleDialog, so quotes
     * and braces survive the URL.
     */
    public void showEstimateDetail(TaxiExpectCostInfo costInfo) {

        costInfo.setAdministrativeDivisionCode(regionCode);
        costInfo.setUseVehicleTime(useCarTime);
        costInfo.setOrderType(orderType);
        costInfo.setCouponName(couponName);
        costInfo.setCouponDenomination(couponMoney);
        costInfo.setOrderEstimateMileage(expectCostInfo.getOrderEstimateMileage());
        costInfo.setOrderEstimateDuration(expectCostInfo.getOrderEstimateDuration());

        CostRuleDialog dialog = new CostRuleDialog(context, costInfo);
        Gson encoder = new Gson();
        String params = "expectCostInfo=" + Uri.encode(encoder.toJson(costInfo));
        String url = "https://static-pages.example/customer/estimatesDetails.html?" + params;

        dialog.loadUrl(url);
    }

    /**
     * Timestamps for the 500 ms debounce windows of onClick and callCar.
     */
    private long lastClickTime = 0;
    private long lastSubmitTime = 0;

    /**
     * Checks run in order: selected button, debounce, both addresses, a non-empty car list, a
     * selection, the OT00002 time, a wallet, and the balance for the wallet type. Only then does
     * it submit directly for the special type or go through the free-pay hint.
     */
    public void callCar() {
        if (!binding.submitButton.isSelected()) {
            return;
        }
        if (System.currentTimeMillis() - lastSubmitTime < 500) {
            return;
        }
        lastSubmitTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(startAddress) || TextUtils.isEmpty(startAddressDetail)) {
            ToastUtils.showToast(context, "上车位置获取失败，请返回重新选择");
            return;
        }

        if (TextUtils.isEmpty(endAddress) || TextUtils.isEmpty(endAddressDetail)) {
            ToastUtils.showToast(context, "下车位置获取失败，请返回重新选择");
            return;
        }

        if (carAdapter == null || carAdapter.getData().isEmpty()) {
            ToastUtils.showToast(context, "无可用车型，禁止下单");
            return;
        }

        if (selectedCarTypes.isEmpty()) {
            ToastUtils.showToast(context, "请选择车型");
            return;
        }

        if ("OT00002".equals(orderType) && TextUtils.isEmpty(useCarTime)) {
            ToastUtils.showToast(context, getString(R.string.appointTimeNull));
            return;
        }

        // A missing wallet triggers a reload and a toast; pendingSubmit is not set, so the user
        // has to press again.
        if (walletAccount == null || TextUtils.isEmpty(walletAccount.getCustomerWalletId())) {
            presenter.loadWalletAccounts(context, false);
            ToastUtils.showToast(context, "获取钱包信息中");
            return;
        }
        if ("CWT0001".equals(walletAccount.getCustomerWalletType())) {
            // A CWT0001 wallet is blocked only by a negative balance, so zero passes; the dialog's
            // onCancel opens the wallet screen for this account.
            if (walletAccount.getAvailableBalance() < 0) {

                CommonDialog dialog = new CommonDialog(context);
                dialog.setContentText(getString(R.string.str_go_recharge));
                dialog.setConfirmText(getString(R.string.str_cancel));
                dialog.setTitleText(getString(R.string.str_not_enough_balance));
                dialog.setCallback(new CommonDialog.ButtonCallback() {
                    @Override
                    public void onCancel() {
                        Intent intent = new Intent(context, WalletActivity.class);
                        intent.putExtra("IsFromCallCar", true);
                        intent.putExtra("AccountId", walletAccount.getCustomerWalletId());
                        startActivity(intent);
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
                dialog.show();
                return;
            }
        }

        if ("CWT0002".equals(walletAccount.getCustomerWalletType())) {
            // A CWT0002 wallet with no estimate requests one and stops, because the balance check
            // below needs per-type prices.
            if (expectCostInfo == null || expectCostInfo.getOrderEstimatePriceList() == null) {
                requestEstimate();
                ToastUtils.showToast(context, "获取预估费用中");
                return;
            }
            float maxFloatPrice = 0;

            for (TaxiExpectCostInfo costInfo : expectCostInfo.getOrderEstimatePriceList()) {
                if (selectedCarTypes.containsKey(costInfo.getVehicleTypeId())) {
                    float floatPrice = carAdapter.computeFloatPrice(costInfo);
                    maxFloatPrice = Math.max(maxFloatPrice, floatPrice);

                    // The running maximum is rounded half-up to 2 decimals, e.g. 35.456 becomes
                    // 35.46; a balance of 35.40 then fails the check below.
                    maxFloatPrice = BigDecimal.valueOf(maxFloatPrice)
                            .setScale(2, RoundingMode.HALF_UP)
                            .floatValue();
                }

            }

            // When the group balance cannot cover the highest selected float price, the dialog's
            // onCancel leaves through goBack.
            if (walletAccount.getAvailableBalance() < maxFloatPrice) {

                CommonDialog dialog = new CommonDialog(context);
                dialog.setContentText(getString(R.string.str_back_main));
                dialog.setConfirmText(getString(R.string.str_i_know));
                dialog.setTitleText(getString(R.string.str_not_enough_balance));
                dialog.setCallback(new CommonDialog.ButtonCallback() {
                    @Override
                    public void onCancel() {
                        listener.goBack();
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
                dialog.show();
                return;
            }
        }

        // Ordering only the special type bypasses the free-pay hint.
        if (selectedCarTypes.size() == 1 && selectedCarTypes.containsKey(specialCarTypeId)) {
            doSubmitOrder();
            return;
        }

        // Shown while the free-pay agreement is unconfirmed and the hint is enabled. Confirm
        // submits anyway, while cancel opens the password screen with code 21 and does not submit.
        if (!freePayConfirmed && SessionUtils.isFreePayHintEnabled(context)) {
            FreePayHintDialog freePayDialog = new FreePayHintDialog(getActivity());
            freePayDialog.setListener(new FreePayHintDialog.HintCallback() {
                @Override
                public void onConfirm() {
                    doSubmitOrder();
                }

                @Override
                public void onCancel() {
                    Intent intent = new Intent(context, FreePaymentPwdActivity.class);
                    startActivityForResult(intent, 21);
                }
            });
            freePayDialog.show();
        } else {
            doSubmitOrder();
        }

    }

    private void doSubmitOrder() {

        CustomerInfo customerInfo = SessionUtils.getCustomerInfo(context);
        TaxiOrderInfo orderInfo = new TaxiOrderInfo();
        orderInfo.setCustomerId(SessionUtils.getCustomerId(context));
        orderInfo.setCustomerWalletId(findDefaultWalletId());
        orderInfo.setPassengerName(TextUtils.isEmpty(passengerName) ?
                (customerInfo == null ? "" : customerInfo.getCustomerNickname()) : passengerName);
        orderInfo.setPassengerPhone(TextUtils.isEmpty(passengerPhone) ?
                (customerInfo == null ? "" : customerInfo.getCustomerPhone()) : passengerPhone);
        orderInfo.setPassengerGender(passengerSex);
        orderInfo.setOrderMessage(orderMessage);

        // Creation coordinates are sent only when both are non-zero, in the same micro-degree form
        // as the trip points.
        if (location != null) {
            if (location.getLongitude() != 0 && location.getLatitude() != 0) {
                orderInfo.setCustomerCreateOrderAddressLongitude((int) (location.getLongitude() * 1e6));
                orderInfo.setCustomerCreateOrderAddressLatitude((int) (location.getLatitude() * 1e6));
            }
            String createAddress = "";
            List<Poi> poiList = location.getPoiList();
            // The creation address is the first POI name, falling back to the full address string;
            // both fields are set only when both are non-empty.
            if (poiList != null && poiList.size() > 0) {
                createAddress = poiList.get(0).getName();
            }

            String createAddressDetail = "";
            if (location.getAddress() != null) {
                createAddressDetail = location.getAddrStr();
            }
            if (TextUtils.isEmpty(createAddress)) {
                createAddress = createAddressDetail;
            }
            if (!TextUtils.isEmpty(createAddress) && !TextUtils.isEmpty(createAddressDetail)) {
                orderInfo.setCustomerCreateOrderAddress(createAddress);
                orderInfo.setCustomerCreateOrderAddressDetail(createAddressDetail);
            }
        }

        StringBuilder builder = new StringBuilder();

        // Each selected type's mark id is followed by a comma, so two types give "m1,m2,"; the
        // string is empty when no estimate exists.
        if (expectCostInfo != null && expectCostInfo.getOrderEstimatePriceList() != null) {
            for (TaxiExpectCostInfo costInfo : expectCostInfo.getOrderEstimatePriceList()) {
                if (!selectedCarTypes.containsKey(costInfo.getVehicleTypeId())) {
                    continue;
                }

                builder.append(costInfo.getOrderMarkId());
                builder.append(",");
            }
        }

        orderInfo.setCustomerCouponId(couponId);
        orderInfo.setDeviceChannelType("DCT0001");
        orderInfo.setDeviceChannelVersion(AppUtils.getVersionName(context));
        orderInfo.setOrderCreateEntrance("OCE0001");

        if (!TextUtils.isEmpty(useCarTime))
            orderInfo.setUseVehicleTime(useCarTime);

        // Deselecting the button stops callCar from passing its first check until a
        // response selects it again.
        binding.submitButton.setSelected(false);
        presenter.createOrder(SessionUtils.getToken(context), orderInfo, builder.toString());
    }

    /**
     * Group mode or a single wallet uses the chosen account. Otherwise the first CWT0001 wallet in
     * the list is used even if another was chosen, and "" when none exists or nothing has loaded.
     * Wallets [CWT0002 g, CWT0001 p] with g chosen and group mode off give p.
     */
    private String findDefaultWalletId() {
        if (wallets == null || walletAccount == null) {
            return "";
        }
        if (binding.isGroupMode() != null && binding.isGroupMode()) {
            return walletAccount.getCustomerWalletId();
        }
        if (wallets.size() == 1) {
            return walletAccount.getCustomerWalletId();
        }
        for (WalletAccount account : wallets) {
            if ("CWT0001".equals(account.getCustomerWalletType())) {
                return account.getCustomerWalletId();
            }
        }
        return "";
    }

    public void chooseWalletAccount() {
        // Does nothing until the wallets have loaded.
        if (null == wallets) {
            return;
        }

        ChooseAccountDialog dialog = new ChooseAccountDialog(getActivity(), wallets);
        dialog.setOnAccountSelectedListener(account -> {
            walletAccount = account;

            if ("CWT0002".equals(account.getCustomerWalletType())) {
                binding.setWalletName("集团账户");
            } else {
                // For accounts other than CWT0002, updateWalletLabel decides group mode, and the
                // label is then set to the account's group customer name anyway.
                updateWalletLabel();
                binding.setWalletName(account.getGroupCustomerName());
            }
            // The estimate runs again because it is requested with the wallet id.
            requestEstimate();
        });
        dialog.show();
    }

    /**
     * Animates from the current measured height, scaling 300 ms by the fraction of the distance
     * left; expanding from 300 to 600 px takes (600 - 300) / 600 * 300 = 150 ms. The tag records
     * the state for the arrow click.
     */
    private void setSheetExpanded(boolean expanded) {
        int listHeight = binding.content.list.getMeasuredHeight();
        if (expanded) {
            int newHeight = maxSheetHeight();
            long duration = (long) (((float) newHeight - listHeight) / newHeight * 300);
            binding.content.arrowView.setImageResource(R.drawable.ic_call_arrow_down);
            binding.content.arrowView.setTag(1);

            binding.content.motionContent.animateListHeight(binding.content.list, listHeight, newHeight, duration);
        } else {
            int newHeight = collapsedSheetHeight();
            long duration = (long) (((float) listHeight - newHeight) / listHeight * 300);
            binding.content.arrowView.setImageResource(R.drawable.ic_call_arrow_up);
            binding.content.arrowView.setTag(0);

            binding.content.motionContent.animateListHeight(binding.content.list, listHeight, newHeight, duration);
        }
    }

    @Override
    public void showAipaySignStatus(boolean isConfirmed) {
        freePayConfirmed = isConfirmed;
        priceRequested = true;
    }

    /**
     * Host callbacks: onOrderPlaced after an order is created, and goBack for the order limit,
     * expiry, an invalid token or an insufficient group balance.
     */
    public interface FragmentListener {
        void onOrderPlaced();

        void goBack();
    }
}
