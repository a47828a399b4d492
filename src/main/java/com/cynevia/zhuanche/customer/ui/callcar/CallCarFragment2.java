/*
 * Drives a ride-booking screen for airport-related orders: it collects pickup and drop-off points,
 * use time, passenger, message, coupon and paying wallet, shows the car types for the current area
 * with price estimates, and submits the order. Requests go through the presenter and results come
 * back through the CallCarView callbacks, which chain the steps: initData loads wallets and car
 * types, showCarTypes requests estimates, and showExpectCost triggers a coupon query through
 * updateSelectedPrice. The steps share the fragment's fields, so addresses, wallet, use time and
 * car types must all be present before estimates are requested, and requestEstimatePrices quietly
 * does nothing until they are. Picker screens report back through onActivityResult, and the chosen
 * car types are stored in the session in onDestroyView and restored by the next showCarTypes.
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
import com.cynevia.zhuanche.customer.CallCarBindingBase;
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
 * Implements CallCarView so the presenter can push results back, and serves as the click listener
 * for the binding and for three rows of the bottom panel.
 */
public class CallCarFragment2 extends BaseFragment<CallCarPresenter>
    implements CallCarView, View.OnClickListener {
  /**
   * onCreate reads the arguments back with literal strings equal to these constants, plus a
   * "StartAroundPositionList" key that has no constant.
   */
  private static final String ARG_ORDER_TYPE = "order_type";
  private static final String ARG_AREA_CODE = "AreaCode";
  private static final String ARG_CITY_CODE = "CityCode";
  private static final String ARG_MY_BD_LOCATION = "MyBdLocation";
  private CallCarBindingBase viewBinding;
  private CarListAdapter carAdapter;
  /**
   * Device location passed in at creation; createOrder reports its coordinates and address as the
   * place where the order was made.
   */
  private BDLocation location;
  /**
   * Nearby positions; initData uses the first entry as a default start or destination, and the
   * list is passed on to the start picker.
   */
  private ArrayList<HistoryPositionInfo> startAroundPositions;
  private String passengerName;
  private String passengerPhone;
  private String orderMessage;
  /**
   * Set before opening the wallet screen; onStart then drops the cached accounts and reloads them.
   */
  private boolean needWalletReload;
  /**
   * Set before opening the free-payment setup screen; onStart then reloads the sign status.
   */
  private boolean needSignStatusReload;
  /**
   * Latest estimate response. Its price list holds entries per vehicle type id; it is null until
   * showExpectCost runs and again after setExpectCostLoading.
   */
  private TaxiExpectCostInfo estimateInfo;
  /**
   * Coupon value as an int; the casts in showCoupons and onActivityResult truncate any fraction.
   */
  private int couponDenomination;
  private String couponName;
  private String couponId;
  private String couponHint;
  /**
   * Coupon list from the last coupon query; null means none, and the coupon row then only shows a
   * toast.
   */
  private ArrayList<CouponInfo> coupons;
  private int passengerGender;
  private String startAddress;
  private String startAddressDetail;
  /**
   * Start coordinates are kept in degrees and scaled by 1,000,000 only when sent in
   * requestEstimatePrices.
   */
  private double startLatitude;
  private double startLongitude;
  private String endAddress;
  private String endAddressDetail;
  /**
   * End coordinates are stored already scaled by 1,000,000 and truncated, e.g. 31.2304 degrees is
   * kept as 31230400.
   */
  private int endLatitude;
  private int endLongitude;
  /**
   * Use time string from the time picker; while empty, estimates are not requested and the order
   * is not ready.
   */
  private String useVehicleTime;
  private String flightNumber;
  String airportId;
  /**
   * Wallet that pays; set by showWalletAccounts or the account dialog, and its id goes into the
   * estimate and coupon queries.
   */
  private WalletAccount selectedWallet;
  private List<WalletAccount> walletAccounts;
  private String orderType;
  private String areaCode;
  private String cityCode;
  private String cityName;
  /**
   * Region code of the chosen start or destination, passed to the fee detail page.
   */
  private String divisionCode;
  /**
   * Set in initData; before that, requestCarTypes only clears the call button and coupon text
   * instead of loading.
   */
  private boolean ready;
  /**
   * Selected car types keyed by vehicle type id; the key set drives the call button label, the
   * coupon query, the balance check and the order's mark ids.
   */
  private Map<String, TaxiCarType> selectedCarTypes = new HashMap<>();
  /**
   * Result of the sign status query; when true, submitOrder skips the free-payment hint.
   */
  private boolean freePayChecked = false;
  /**
   * Set when order creation fails with err04206; the next wallet list then resubmits
   * automatically.
   */
  private Boolean pendingSubmit = false;
  /**
   * Timestamps for the 500 ms debounce in onClick and submitOrder.
   */
  long lastClickTime = 0L;
  long lastSubmitTime = 0L;

  /**
   * Puts the arguments in a Bundle so they survive the system recreating the fragment; onCreate
   * unpacks them.
   */
  public static CallCarFragment2 newInstance(
      String cityCode,
      String areaCode,
      String orderType,
      ArrayList<HistoryPositionInfo> startAroundPositions,
      BDLocation location) {
    CallCarFragment2 fragment = new CallCarFragment2();
    Bundle args = new Bundle();
    args.putString(ARG_ORDER_TYPE, orderType);
    args.putString(ARG_AREA_CODE, areaCode);
    args.putString(ARG_CITY_CODE, cityCode);
    args.putParcelable(ARG_MY_BD_LOCATION, location);
    args.putParcelableArrayList("StartAroundPositionList", startAroundPositions);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initPresenter() {
    this.presenter = new CallCarPresenter(this.context);
  }

  /**
   * Runs reloads requested before leaving for another screen, so coming back after a recharge or
   * payment setup shows fresh data. selectedWallet is cleared so showWalletAccounts selects the
   * personal account again.
   */
  @Override
  public void onStart() {
    if (this.needWalletReload) {
      this.walletAccounts = null;
      this.needWalletReload = false;
      this.selectedWallet = null;
      this.presenter.loadWalletAccounts(this.context, false);
    }

    if (this.needSignStatusReload) {
      this.needSignStatusReload = false;
      this.presenter.loadAipaySignStatus(this.context);
    }

    super.onStart();
  }

  /**
   * Inflates the bound layout without a parent; the binding is kept for every later view update.
   */
  @Override
  public View createRootView() {
    this.viewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.fragment_plane, null, false);
    return this.viewBinding.getRoot();
  }

  /**
   * A null list, for OT00003, shows the no-airport hint and still loads car types with an empty
   * region code. Otherwise only the first airport is used: for OT00004 it becomes the destination,
   * scaled by 1,000,000 like the other end coordinates, and for any other type it becomes the
   * start, in plain degrees.
   */
  @Override
  public void showAirportList(List<AirportInfo> airports) {
    if (airports == null) {
      if ("OT00003".equals(this.orderType)) {
        this.viewBinding.noAirportHint.setText(R.string.note_city_no_airport);
        this.divisionCode = "";
        this.requestCarTypes();
      }

    } else {
      AirportInfo airportInfo = airports.get(0);
      this.airportId = airportInfo.getOpenCityAirportId();
      if ("OT00004".equals(this.orderType)) {
        this.endAddress = airportInfo.getAirportAddress();
        this.endAddressDetail = airportInfo.getAirportAddressDetail();
        this.endLatitude = (int) (airportInfo.getAirportLatitude() * 1000000.0D);
        this.endLongitude = (int) (airportInfo.getAirportLongitude() * 1000000.0D);
        this.viewBinding.setEndAddress(this.endAddress);
      } else {
        this.startAddress = airportInfo.getAirportAddress();
        this.startAddressDetail = airportInfo.getAirportAddressDetail();
        this.startLatitude = airportInfo.getAirportLatitude();
        this.startLongitude = airportInfo.getAirportLongitude();
        this.viewBinding.startAddressView.setText(this.startAddress);
      }
    }

  }

  /**
   * Opens the flight number screen with the current number; the result comes back in
   * onActivityResult under request code 7.
   */
  public void startPlaneNumber() {
    Intent intent = new Intent(this.context, PlaneNumberActivity.class);
    intent.putExtra("PlaneNumber", this.flightNumber);
    startActivityForResult(intent, 7);
  }

  /**
   * Does nothing until wallet accounts have loaded. Picking an account relabels the wallet row,
   * with a fixed label for CWT0002, and requests new estimates because the wallet id is part of
   * the estimate query.
   */
  public void showWalletDialog() {
    if (this.walletAccounts != null) {
      ChooseAccountDialog dialog = new ChooseAccountDialog(this.getActivity(), this.walletAccounts);
      dialog.setOnAccountSelectedListener(
          account -> {
            this.selectedWallet = account;
            if ("CWT0002".equals(account.getCustomerWalletType())) {
              this.viewBinding.setWalletName("集团账户");
            } else {
              this.updateWalletTitle();
              this.viewBinding.setWalletName(account.getGroupCustomerName());
            }

            this.requestEstimatePrices();
          });
      dialog.show();
    }
  }

  /**
   * Parses the picked date and time once for the full use time sent to the server and once for the
   * short month-day label, then refreshes estimates because the use time is part of the query.
   */
  public void showTimePicker() {
    TimePickerDialog dialog = new TimePickerDialog(this.context);
    dialog.setOnTimeSelectedListener(
        (date, time) -> {
          this.useVehicleTime =
              DateTimeUtils.formatDateTime(DateTimeUtils.parseDateWithYearGuess(date, time));
          String useTime =
              DateTimeUtils.formatMonthDayTimeFromDate(
                  DateTimeUtils.parseDateWithYearGuess(date, time));
          this.viewBinding.setUseTime(useTime);
          this.requestEstimatePrices();
        });
    dialog.show();
  }

  /**
   * Checks run in a fixed order and each failure shows a toast and stops: car types loaded, list
   * non-empty, at least one type selected, use time, wallet, start, end. A missing car list or
   * wallet also starts a reload. The wallet branch then applies the balance rules before
   * createOrder runs, either directly or from the free-payment hint.
   */
  public void submitOrder() {
    // Drops taps within 500 ms of the previous submit so a double tap does not send two orders.
    if (System.currentTimeMillis() - this.lastSubmitTime < 500L) {
      return;
    }

    this.lastSubmitTime = System.currentTimeMillis();
    if (this.carAdapter == null) {
      this.requestCarTypes();
      ToastUtils.showToast(this.context, "获取车辆信息中");
    } else if (this.carAdapter.getData().isEmpty()) {
      ToastUtils.showToast(this.context, "无可用车型，禁止下单");
    } else if (this.selectedCarTypes.isEmpty()) {
      ToastUtils.showToast(this.context, "请选择车型");
    } else if (TextUtils.isEmpty(this.useVehicleTime)) {
      ToastUtils.showToast(this.context, this.getString(R.string.appointTimeNull));
    } else if (this.selectedWallet != null && !TextUtils.isEmpty(this.selectedWallet.getCustomerWalletId())) {
      if (TextUtils.isEmpty(this.startAddress)) {
        ToastUtils.showToast(this.context, "请选择上车地点");
      } else if (TextUtils.isEmpty(this.endAddress)) {
        ToastUtils.showToast(this.context, "请选择下车地点");
      } else if (!"CWT0001".equals(this.selectedWallet.getCustomerWalletType())
          || !(this.selectedWallet.getAvailableBalance() < 0.0F)) {
        // For CWT0002 the balance must cover the highest estimate among the selected types;
        // without an estimate list it requests one and stops.
        if ("CWT0002".equals(this.selectedWallet.getCustomerWalletType())) {
          // Highest estimated price among the selected car types, rounded to cents
          float maxPrice = 0.0F;
          if (this.estimateInfo == null || this.estimateInfo.getOrderEstimatePriceList() == null) {
            this.requestEstimatePrices();
            ToastUtils.showToast(this.context, "获取预估费用中");
            return;
          }
          for (TaxiExpectCostInfo costInfo : this.estimateInfo.getOrderEstimatePriceList()) {
            if (this.selectedCarTypes.containsKey(costInfo.getVehicleTypeId())) {
              float floatPrice = this.carAdapter.computeFloatPrice(costInfo);

              // Rounding is applied to the running maximum on each pass, e.g. selected prices 28.1
              // and 32.456 give 32.46.
              maxPrice =
                  BigDecimal.valueOf(Math.max(maxPrice, floatPrice))
                      .setScale(2, RoundingMode.HALF_UP)
                      .floatValue();
            }
          }

          // e.g. a balance of 30.00 against a maximum of 32.46 shows this dialog and sends no
          // order.
          if (this.selectedWallet.getAvailableBalance() < maxPrice) {
            CommonDialog dialog = new CommonDialog(this.context);
            dialog.setContentText(this.getString(R.string.str_back_main));
            dialog.setConfirmText(this.getString(R.string.str_i_know));
            dialog.setTitleText(this.getString(R.string.str_not_enough_balance));
            dialog.setCallback(
                new CommonDialog.ButtonCallback() {
                  @Override
                  public void onConfirm() {}

                  @Override
                  public void onCancel() {
                    // The cancel button of this dialog closes the hosting activity.
                    CallCarFragment2.this.getActivity().finish();
                  }
                });
            dialog.show();
            return;
          }
        }

        // The hint appears only when free payment is not signed and the session asks for it;
        // confirming creates the order, cancelling opens payment setup and flags the sign status
        // for reload in onStart.
        if (!this.freePayChecked && SessionUtils.shouldShowFreePayHint(this.context)) {
          FreePayHintDialog dialog = new FreePayHintDialog(this.getActivity());
          dialog.setListener(
              new FreePayHintDialog.HintCallback() {
                @Override
                public void onConfirm() {
                  CallCarFragment2.this.createOrder();
                }

                @Override
                public void onCancel() {
                  CallCarFragment2.this.needSignStatusReload = true;
                  Intent intent = new Intent(CallCarFragment2.this.context, FreePaymentPwdActivity.class);
                  CallCarFragment2.this.context.startActivity(intent);
                }
              });
          dialog.show();
        } else {
          this.createOrder();
        }

      } else {
        // Reached only when the wallet is CWT0001 with a negative balance, e.g. -5.0; a balance of
        // 0.0 goes on to the order. Cancelling opens the wallet screen for this account and flags
        // a wallet reload for onStart.
        CommonDialog dialog = new CommonDialog(this.context);
        dialog.setContentText(this.getString(R.string.str_go_recharge));
        dialog.setConfirmText(this.getString(R.string.str_cancel));
        dialog.setTitleText(this.getString(R.string.str_not_enough_balance));
        dialog.setCallback(
            new CommonDialog.ButtonCallback() {
              @Override
              public void onCancel() {
                CallCarFragment2.this.needWalletReload = true;
                Intent intent = new Intent(CallCarFragment2.this.context, WalletActivity.class);
                intent.putExtra("IsFromCallCar", true);
                intent.putExtra("AccountId", CallCarFragment2.this.selectedWallet.getCustomerWalletId());
                CallCarFragment2.this.startActivity(intent);
              }

              @Override
              public void onConfirm() {}
            });
        dialog.show();
      }
    } else {
      // No wallet with an id yet, so accounts are reloaded instead of submitting.
      this.presenter.loadWalletAccounts(this.context, false);
      ToastUtils.showToast(this.context, "获取钱包信息中");
    }
  }

  /**
   * Returns the selected wallet's id when the wallet row is selectable or there is exactly one
   * account, otherwise the id of the first CWT0001 account. The result is an empty string when
   * accounts or the selected wallet are missing or no CWT0001 account exists.
   */
  private String getPaymentWalletId() {
    String accountId = "";
    if (this.walletAccounts != null && this.selectedWallet != null) {
      // Reads as (selectable non-null and true) or one account, because && binds tighter than ||;
      // the null check avoids unboxing a null Boolean.
      if (this.viewBinding.isWalletSelectable() != null
          && this.viewBinding.isWalletSelectable()
          || this.walletAccounts.size() == 1) {
        accountId = this.selectedWallet.getCustomerWalletId();
      } else {
        for (WalletAccount account : this.walletAccounts) {
          if ("CWT0001".equals(account.getCustomerWalletType())) {
            accountId = account.getCustomerWalletId();
            break;
          }
        }
      }
    }

    return accountId;
  }

  /**
   * Builds the order from the fragment's state and sends it. Passenger name and phone fall back to
   * the logged-in customer's nickname and phone when none were picked. The device location, if
   * present, supplies where the order was made, and the selected types' mark ids from the estimate
   * are sent as one comma-joined string.
   */
  private void createOrder() {
    CustomerInfo customerInfo = SessionUtils.getCustomerInfo(this.context);
    TaxiOrderInfo orderInfo = new TaxiOrderInfo();
    orderInfo.setCustomerId(SessionUtils.getCustomerId(this.context));
    orderInfo.setCustomerWalletId(this.getPaymentWalletId());
    orderInfo.setPassengerName(
        TextUtils.isEmpty(this.passengerName)
            ? (customerInfo == null ? "" : customerInfo.getCustomerNickname())
            : this.passengerName);
    orderInfo.setPassengerPhone(
        TextUtils.isEmpty(this.passengerPhone)
            ? (customerInfo == null ? "" : customerInfo.getCustomerPhone())
            : this.passengerPhone);
    orderInfo.setPassengerGender(this.passengerGender);
    orderInfo.setOrderMessage(this.orderMessage);
    orderInfo.setFlightNumber(this.flightNumber);
    if (this.location != null) {
      // Coordinates are sent as degrees times 1,000,000, truncated, e.g. 121.4737 becomes
      // 121473700; a zero on either axis skips both.
      if (this.location.getLongitude() != 0.0D && this.location.getLatitude() != 0.0D) {
        orderInfo.setCustomerCreateOrderAddressLongitude(
            (int) (this.location.getLongitude() * 1000000.0D));
        orderInfo.setCustomerCreateOrderAddressLatitude(
            (int) (this.location.getLatitude() * 1000000.0D));
      }

      // The first POI name is preferred; without one the address string is used for both fields.
      String poi;
      if (this.location.getPoiList() == null
          || this.location.getPoiList().size() <= 0) {
        poi = "";
      } else {
        poi = this.location.getPoiList().get(0).getName();
      }

      String vicinity;
      if (this.location.getAddress() != null) {
        vicinity = this.location.getAddrStr();
      } else {
        vicinity = "";
      }

      if (TextUtils.isEmpty(poi)) {
        poi = vicinity;
      }

      // Because poi falls back to vicinity, both fields are set only when the address string is
      // non-empty.
      if (!TextUtils.isEmpty(poi) && !TextUtils.isEmpty(vicinity)) {
        orderInfo.setCustomerCreateOrderAddress(poi);
        orderInfo.setCustomerCreateOrderAddressDetail(vicinity);
      }
    }

    orderInfo.setCustomerCouponId(this.couponId);
    orderInfo.setDeviceChannelType("DCT0001");
    orderInfo.setDeviceChannelVersion(AppUtils.getVersionName(this.context));
    orderInfo.setUseVehicleTime(this.useVehicleTime);
    orderInfo.setOrderCreateEntrance("OCE0001");
    // Mark ids keep a trailing comma, e.g. two selected types give "m1,m2,". Types missing from
    // the estimate add nothing, and without an estimate the string is empty.
    StringBuilder markBuilder = new StringBuilder();
    if (this.estimateInfo != null && this.estimateInfo.getOrderEstimatePriceList() != null) {
      for (TaxiExpectCostInfo costInfo : this.estimateInfo.getOrderEstimatePriceList()) {
        if (this.selectedCarTypes.containsKey(costInfo.getVehicleTypeId())) {
          markBuilder.append(costInfo.getOrderMarkId()).append(",");
        }
      }
    }

    // Disables the call button while the request is in flight; showCreateOrderError enables it
    // again.
    this.viewBinding.callButton.setSelected(false);
    this.presenter.createOrder(
        SessionUtils.getToken(this.context), orderInfo, markBuilder.toString());
  }

  /**
   * For OT00003 the start is picked from airports, with city code and name, and the end from
   * ordinary positions. For other types the start is an ordinary position seeded with the nearby
   * list, and the end is an airport. Order type and airport id go with every request, and the
   * result returns through onActivityResult.
   */
  public void startPickerActivity(String action, int requestCode) {
    Intent intent = new Intent();
    intent.putExtra("OrderType", this.orderType);
    intent.putExtra("AirportId", this.airportId);
    Bundle bundle;
    if ("OT00003".equals(this.orderType)) {
      if ("ChooseStartPositionAction".equals(action)) {
        intent.setClass(this.context, AirportActivity.class);
        intent.putExtra("CityCode", this.cityCode);
        intent.putExtra("CityName", this.cityName);
      } else {
        intent.setClass(this.context, ChoosePositionActivity.class);
      }
    } else if ("ChooseStartPositionAction".equals(action)) {
      intent.setClass(this.context, ChoosePositionActivity.class);
      bundle = new Bundle();
      bundle.putParcelableArrayList("StartAroundPositionList", this.startAroundPositions);
      // The list is wrapped in a Bundle stored under the same key as the extra.
      intent.putExtra("StartAroundPositionList", bundle);
      intent.putExtra("CityCode", this.cityCode);
    } else {
      intent.setClass(this.context, AirportActivity.class);
      intent.putExtra("CityCode", this.cityCode);
      intent.putExtra("CityName", this.cityName);
    }

    intent.setAction(action);
    this.startActivityForResult(intent, requestCode);
  }

  /**
   * Restores the creation arguments; the string keys match the constants used by newInstance.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (this.getArguments() != null) {
      this.orderType = this.getArguments().getString("order_type");
      this.areaCode = this.getArguments().getString("AreaCode");
      this.cityCode = this.getArguments().getString("CityCode");
      this.location = this.getArguments().getParcelable("MyBdLocation");
      this.startAroundPositions = this.getArguments().getParcelableArrayList("StartAroundPositionList");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof CallCarListener) {
      CallCarListener mListener = (CallCarListener) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  /**
   * Wires click handlers, marks the fragment ready, then starts the first loads: wallets,
   * free-payment status, car types and the city's airports. The first nearby position becomes the
   * default start for OT00004 and the default destination for other types, and the airport list
   * later fills the other end.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    this.viewBinding.setListener(this);
    this.viewBinding.motionContent.setExpanded(false);
    this.viewBinding.motionContent.leftLayout.setOnClickListener(this);
    this.viewBinding.motionContent.rightLayout.setOnClickListener(this);
    this.viewBinding.motionContent.dateView.setOnClickListener(this);
    this.viewBinding
        .retryButton
        .setOnClickListener(
            view -> {
              // The retry button is shown only after a network error in showCarTypesError; it
              // reloads car types and hides itself.
              this.requestCarTypes();
              this.viewBinding.retryButton.setVisibility(View.GONE);
            });

    this.viewBinding
        .refreshButton
        .setOnClickListener(
            view -> {
              // The refresh button is shown only after a network error in setExpectCostLoading; it
              // re-requests estimates and hides itself.
              this.requestEstimatePrices();
              this.viewBinding.refreshButton.setVisibility(View.GONE);
            });

    // Must be set before requestCarTypes, which loads nothing while it is false.
    this.ready = true;
    this.viewBinding.setLoading(true);
    this.presenter.loadWalletAccounts(this.context, false);
    this.presenter.loadAipaySignStatus(this.context);
    // Default gender comes from the customer profile; picking a passenger replaces it.
    CustomerInfo customerInfo = SessionUtils.getCustomerInfo(this.context);
    if (customerInfo != null) {
      this.passengerGender = customerInfo.getCustomerGender();
    }

    if ("OT00004".equals(this.orderType)) {
      this.viewBinding.setAirportMode(true);
      this.applyDefaultStart();
    } else {
      this.viewBinding.setAirportMode(false);
      this.applyDefaultDestination();
    }

    this.requestCarTypes();
    this.presenter.loadAirportList(this.cityCode);
  }

  /**
   * Uses the first nearby position as the start, in degrees, along with its region code. With no
   * positions the loading state is turned off.
   */
  private void applyDefaultStart() {
    if (this.startAroundPositions != null
        && this.startAroundPositions.size() != 0) {
      HistoryPositionInfo info = this.startAroundPositions.get(0);
      this.startAddress = info.getPosition();
      this.startAddressDetail = info.getPositionDetail();
      this.startLatitude = info.getLatitude();
      this.startLongitude = info.getLongitude();
      this.divisionCode = info.getRegionCode();
      this.viewBinding.startAddressView.setText(this.startAddress);
    } else {
      this.viewBinding.setLoading(false);
    }
  }

  /**
   * Same as applyDefaultStart but for the destination, with coordinates stored scaled by 1,000,000
   * to match the end fields.
   */
  private void applyDefaultDestination() {
    if (this.startAroundPositions != null
        && this.startAroundPositions.size() != 0) {
      HistoryPositionInfo info = this.startAroundPositions.get(0);
      this.endAddress = info.getPosition();
      this.endAddressDetail = info.getPositionDetail();
      this.endLatitude = (int) (info.getLatitude() * 1000000.0D);
      this.endLongitude = (int) (info.getLongitude() * 1000000.0D);
      this.divisionCode = info.getRegionCode();
      this.viewBinding.setEndAddress(this.endAddress);
    } else {
      this.viewBinding.setLoading(false);
    }
  }

  /**
   * Loads car types for the current area and order type, and first asks for wallets if none are
   * cached, since estimates need a wallet. Before initData has run it only disables the call
   * button and clears the coupon text.
   */
  private void requestCarTypes() {
    if (this.walletAccounts == null) {
      this.presenter.loadWalletAccounts(this.context, false);
    }

    if (this.ready) {
      this.presenter.loadTaxiCarTypes(
          SessionUtils.getToken(this.context), this.areaCode, this.orderType, true);
    } else {
      this.viewBinding.callButton.setSelected(false);
      this.viewBinding.motionContent.timeView.setText("");
    }
  }

  /**
   * If the session holds saved type ids, exactly the saved types present in the list are selected,
   * possibly none. Otherwise the first OBT0001 type and the first OBT0003 type are picked, e.g. a
   * list [OBT0003 A, OBT0001 B, OBT0001 C] selects A and B. The adapter is created once and
   * refilled later, and estimates are requested for the new list.
   */
  @Override
  public void showCarTypes(List<TaxiCarType> carTypeList) {
    this.viewBinding.motionContent.headerLayout.setVisibility(View.VISIBLE);
    this.viewBinding.emptyView.setVisibility(View.GONE);
    this.viewBinding.carList.setVisibility(View.VISIBLE);
    // Selection is rebuilt from scratch, so types from a previous area are dropped.
    this.selectedCarTypes.clear();
    boolean fastCarSelected = false;
    boolean specialCarSelected = false;
    Set<String> selectedCarTypeIds = SessionUtils.getSelectedCarTypes(this.context);
    for (TaxiCarType carType : carTypeList) {
      if (selectedCarTypeIds != null) {
        if (selectedCarTypeIds.contains(carType.getVehicleTypeId())) {
          carType.setSelected(true);
          this.selectedCarTypes.put(carType.getVehicleTypeId(), carType);
        }
      } else {
        if (!fastCarSelected && "OBT0001".equals(carType.getOrderBusinessType())) {
          fastCarSelected = true;
          carType.setSelected(true);
          this.selectedCarTypes.put(carType.getVehicleTypeId(), carType);
        }

        if (!specialCarSelected && "OBT0003".equals(carType.getOrderBusinessType())) {
          specialCarSelected = true;
          carType.setSelected(true);
          this.selectedCarTypes.put(carType.getVehicleTypeId(), carType);
        }
        // Stops early only in the default branch, once both kinds are found.
        if (fastCarSelected && specialCarSelected) {
          break;
        }
      }
    }

    this.updateCallButtonText();
    if (this.carAdapter == null) {
      this.carAdapter = new CarListAdapter(carTypeList);
    } else {
      this.carAdapter.setNewData(carTypeList);
    }

    this.setupCarList();
    this.requestEstimatePrices();
  }

  /**
   * Shows the empty view when car types fail, with the retry button only for network errors.
   * Dropping the adapter makes submitOrder reload car types, and makes requestEstimatePrices and
   * isOrderReady refuse.
   */
  @Override
  public void showCarTypesError(String message, boolean isNetError) {
    this.viewBinding.motionContent.headerLayout.setVisibility(View.GONE);
    this.viewBinding.carList.setVisibility(View.GONE);
    this.viewBinding.emptyView.setVisibility(View.VISIBLE);
    this.viewBinding.retryButton.setVisibility(isNetError ? View.VISIBLE : View.GONE);
    this.carAdapter = null;
    this.viewBinding.callButton.setSelected(false);
  }

  /**
   * Runs when the estimate fails: it hides the list, shows the estimate error view and clears the
   * estimate, so price checks and mark ids have no data until a new estimate arrives. The adapter
   * must exist.
   */
  @Override
  public void setExpectCostLoading(boolean isNetError) {
    this.viewBinding.carList.setVisibility(View.GONE);
    this.viewBinding.estimateErrorView.setVisibility(View.VISIBLE);
    this.viewBinding.refreshButton.setVisibility(isNetError ? View.VISIBLE : View.GONE);
    this.carAdapter.setCostInfo(null);
    this.estimateInfo = null;
    this.viewBinding.callButton.setSelected(false);
  }

  /**
   * Stores the accounts. When no wallet is chosen or the current one is CWT0001, it selects the
   * first CWT0001 account and gives it the personal label; a chosen CWT0002 wallet stays selected.
   * A null or empty list keeps the old state and shows a toast.
   */
  @Override
  public void showWalletAccounts(List<WalletAccount> accounts) {
    if (accounts != null && accounts.size() > 0) {
      this.walletAccounts = accounts;
      if (this.selectedWallet == null
          || "CWT0001".equals(this.selectedWallet.getCustomerWalletType())) {
        for (WalletAccount account : accounts) {
          if ("CWT0001".equals(account.getCustomerWalletType())) {
            account.setGroupCustomerName("个人账户");
            this.selectedWallet = account;
            break;
          }
        }
      }

      // Set by showCreateOrderError for err04206. Clearing lastSubmitTime first keeps the 500 ms
      // guard in submitOrder from swallowing this automatic resubmit.
      if (this.pendingSubmit) {
        this.pendingSubmit = false;
        this.lastSubmitTime = 0L;
        this.submitOrder();
      } else {
        this.requestEstimatePrices();
      }
      return;
    }

    ToastUtils.showToast(this.context, this.getString(R.string.walletListNull));
  }

  /**
   * Binds the adapter to the list and sets the item handlers. Tapping a row toggles the item's
   * flag and its entry in selectedCarTypes, then refreshes the wallet row, coupon query, button
   * state and label. Tapping a child view opens the fee detail for the estimate entry with the
   * same vehicle type id, if estimates are loaded.
   */
  private void setupCarList() {
    CallCarRequests decoration = new CallCarRequests(this.context, this.carAdapter.getData());
    this.viewBinding.motionContent.list.addItemDecoration(decoration);
    this.viewBinding.motionContent.list.setItemAnimator(null);
    this.viewBinding.motionContent.list.setAdapter(this.carAdapter);
    this.carAdapter.setOnItemClickListener(
        (adapter, view, position) -> {
          TaxiCarType carType = this.carAdapter.getData().get(position);
          carType.toggleSelect();
          if (this.selectedCarTypes.containsKey(carType.getVehicleTypeId())) {
            this.selectedCarTypes.remove(carType.getVehicleTypeId());
          } else {
            this.selectedCarTypes.put(carType.getVehicleTypeId(), carType);
          }

          this.carAdapter.notifyItemChanged(position);
          this.updateWalletTitle();
          this.updateSelectedPrice();
          this.viewBinding.callButton.setSelected(this.isOrderReady());
          this.updateCallButtonText();
        });
    this.carAdapter.setOnItemChildClickListener(
        (adapter, view, position) -> {
          if (this.estimateInfo != null && this.estimateInfo.getOrderEstimatePriceList() != null) {
            for (TaxiExpectCostInfo costInfo : this.estimateInfo.getOrderEstimatePriceList()) {
              TaxiCarType carType = this.carAdapter.getData().get(position);
              if (TextUtils.equals(costInfo.getVehicleTypeId(), carType.getVehicleTypeId())) {
                // The business type is copied from the car type onto the estimate entry before the
                // detail is shown.
                costInfo.setOrderBusinessType(carType.getOrderBusinessType());
                this.showEstimateDetail(costInfo);
                return;
              }
            }
          }
        });
    this.updateWalletTitle();
  }

  /**
   * Adds region, use time, order type, coupon and the trip's mileage and duration to the estimate
   * entry, serializes it to JSON with Gson, URL-encodes it and passes it as the only query
   * parameter of the fee detail page loaded into the dialog. estimateInfo must be non-null.
   */
  public void showEstimateDetail(TaxiExpectCostInfo taxiCostInfo) {
    taxiCostInfo.setAdministrativeDivisionCode(this.divisionCode);
    taxiCostInfo.setUseVehicleTime(this.useVehicleTime);
    taxiCostInfo.setOrderType(this.orderType);
    taxiCostInfo.setCouponName(this.couponName);
    taxiCostInfo.setCouponDenomination(this.couponDenomination);
    taxiCostInfo.setOrderEstimateMileage(this.estimateInfo.getOrderEstimateMileage());
    taxiCostInfo.setOrderEstimateDuration(this.estimateInfo.getOrderEstimateDuration());
    CostRuleDialog dialog = new CostRuleDialog(this.context, taxiCostInfo);
    String query =
        "expectCostInfo="
            + Uri.encode(new Gson().toJson(taxiCostInfo));
    dialog.loadUrl(
        "https://static-pages.example/customer/estimatesDetails.html?"
            + query);
  }

  /**
   * Requests estimates only when start, end, wallet, use time and adapter are all set; otherwise
   * it returns with no request or message. Ids of all listed car types, not only selected ones,
   * are joined with commas, e.g. "v1,v2,v3", so changing the selection needs no new request.
   */
  private void requestEstimatePrices() {
    if (!TextUtils.isEmpty(this.startAddress)
        && !TextUtils.isEmpty(this.endAddress)
        && this.selectedWallet != null
        && !TextUtils.isEmpty(this.useVehicleTime)
        && this.carAdapter != null) {
      StringBuilder carTypeIdBuilder = new StringBuilder();
      List<TaxiCarType> carTypeList = this.carAdapter.getData();

      for (int i = 0; i < carTypeList.size(); ++i) {
        carTypeIdBuilder.append(carTypeList.get(i).getVehicleTypeId());
        if (i != carTypeList.size() - 1) {
          carTypeIdBuilder.append(",");
        }
      }

      this.carAdapter.setEstimating(true);
      // The start is scaled here, while end coordinates are already stored scaled.
      this.presenter.loadExpectCost(
          this.areaCode,
          this.orderType,
          carTypeIdBuilder.toString(),
          (int) (this.startLatitude * 1000000.0D),
          (int) (this.startLongitude * 1000000.0D),
          this.startAddress,
          this.startAddressDetail,
          this.endLatitude,
          this.endLongitude,
          this.endAddress,
          this.endAddressDetail,
          this.useVehicleTime,
          this.selectedWallet.getCustomerWalletId());
    }
  }

  /**
   * e.g. two selected types give a label containing the count 2; zero or one type gives the
   * default label.
   */
  private void updateCallButtonText() {
    int carNumber = this.selectedCarTypes.size();
    String callCarText = carNumber > 1 ? "同时呼叫" + carNumber + "种车型" : "呼叫车辆";
    this.viewBinding.callButton.setText(callCarText);
  }

  /**
   * The wallet row is selectable only when an OBT0001 type is selected and more than one account
   * exists; the label then shows the selected wallet's group name, or a fixed label for CWT0002.
   * getPaymentWalletId reads this flag.
   */
  private void updateWalletTitle() {
    this.computeMaxFloatPrice();
    boolean fastCarSelected = false;
    for (TaxiCarType carType : this.selectedCarTypes.values()) {
      if ("OBT0001".equals(carType.getOrderBusinessType())) {
        fastCarSelected = true;
        break;
      }
    }

    String walletName;
    if (fastCarSelected
        && this.walletAccounts != null
        && this.walletAccounts.size() > 1) {
      this.viewBinding.setWalletSelectable(true);
      walletName = this.selectedWallet.getGroupCustomerName();
      if ("CWT0002".equals(this.selectedWallet.getCustomerWalletType())) {
        walletName = "集团账户";
      }

      this.viewBinding.setWalletName(walletName);
    } else {
      this.viewBinding.setWalletSelectable(false);
    }
  }

  /**
   * Runs only with a selection, an estimate list and a wallet. It takes the lowest computed price
   * among the selected types, e.g. 25.0 and 30.5 give 25.0, and their ids joined with the trailing
   * comma removed, e.g. "a,b", and asks the presenter for coupons usable at that price.
   */
  private void updateSelectedPrice() {
    if (!this.selectedCarTypes.isEmpty()
        && this.estimateInfo != null
        && this.estimateInfo.getOrderEstimatePriceList() != null
        && this.selectedWallet != null) {
      // Lowest estimated price among the selected car types
      float minPrice = Integer.MAX_VALUE;
      StringBuilder vehicleTypeBuilder = new StringBuilder();

      for (TaxiExpectCostInfo costInfo : this.estimateInfo.getOrderEstimatePriceList()) {
        String vehicleTypeId = costInfo.getVehicleTypeId();
        if (this.selectedCarTypes.containsKey(vehicleTypeId)) {
          vehicleTypeBuilder.append(vehicleTypeId).append(",");
          float floatPrice = this.carAdapter.computeFloatPrice(costInfo);

          minPrice = Math.min(floatPrice, minPrice);
        }
      }

      String vehicleTypeIds = vehicleTypeBuilder.toString();
      if (!TextUtils.isEmpty(vehicleTypeIds)) {
        vehicleTypeIds = vehicleTypeIds.substring(0, vehicleTypeIds.length() - 1);
      }

      this.presenter.loadCoupons(
          minPrice,
          this.orderType,
          vehicleTypeIds,
          this.useVehicleTime,
          this.cityCode,
          this.selectedWallet.getCustomerWalletId());
      this.viewBinding.callButton.setSelected(this.isOrderReady());
    }
  }

  /**
   * Without result data nothing changes. Result code 3 carries a picked location: request code 1
   * sets the start, 2 the end. Request codes 4 (message), 5 (passenger), 6 (coupon) and 7 (flight
   * number) are checked only when the result code is not 3.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    HistoryPositionInfo positionInfo;
    String airportId;
    if (data == null) {
      return;
    }
    if (3 == resultCode) {
      positionInfo = data.getParcelableExtra("SelectedLocation");
      if (positionInfo == null) {
        return;
      }

      if (requestCode == 1) {
        this.startAddress = positionInfo.getPosition();
        this.startAddressDetail = positionInfo.getPositionDetail();
        this.startLatitude = positionInfo.getLatitude();
        this.startLongitude = positionInfo.getLongitude();
        this.viewBinding.startAddressView.setText(this.startAddress);
      } else if (requestCode == 2) {
        this.endAddress = positionInfo.getPosition();
        this.endAddressDetail = positionInfo.getPositionDetail();
        this.endLatitude = (int) (positionInfo.getLatitude() * 1000000.0D);
        this.endLongitude = (int) (positionInfo.getLongitude() * 1000000.0D);
        this.viewBinding.setEndAddress(this.endAddress);
      }

      // An airport id replaces the stored one only when the picker returned one.
      airportId = data.getStringExtra("AirportId");
      if (!TextUtils.isEmpty(airportId)) {
        this.airportId = airportId;
      }

      // Same area, or no area reported, just refreshes estimates. A new area switches area, city
      // and region codes and reloads car types there, which leads to new estimates through
      // showCarTypes.
      if (positionInfo.getAreaCode() == null
          || TextUtils.equals(this.areaCode, positionInfo.getAreaCode())) {
        this.requestEstimatePrices();
      } else {
        if (positionInfo.getRegionCode() != null) {
          this.divisionCode = positionInfo.getRegionCode();
        }

        this.cityName = data.getStringExtra("CityName");
        this.areaCode = positionInfo.getAreaCode();
        this.cityCode = positionInfo.getCityCode();
        this.presenter.loadTaxiCarTypes(
            SessionUtils.getToken(this.context), this.areaCode, this.orderType, true);
        if (this.walletAccounts == null) {
          this.presenter.loadWalletAccounts(this.context, false);
        }

        this.viewBinding.setLoading(true);
      }

    } else if (4 == requestCode) {
      this.orderMessage = data.getStringExtra("PassengerMessage");
      if (!TextUtils.isEmpty(this.orderMessage)) {
        this.viewBinding.motionContent.countView.setText("已捎话");
      } else {
        this.viewBinding.motionContent.countView.setText("");
      }

    } else if (5 == requestCode) {
      this.passengerName = data.getStringExtra("PassengerName");
      this.passengerPhone = data.getStringExtra("PassengerPhone");
      // Gender defaults to 1 when the extra is absent.
      this.passengerGender = data.getIntExtra("PassengerSex", 1);
      if (TextUtils.isEmpty(this.passengerName)) {
        this.viewBinding.motionContent.dateView.setText(this.passengerPhone);
      } else if (this.passengerName.equals("自己")) {
        this.passengerName = "";
        this.viewBinding.motionContent.dateView.setText("");
      } else {
        this.viewBinding.motionContent.dateView.setText(this.passengerName);
      }

    } else {
      if (6 == requestCode) {
        this.couponId = data.getStringExtra("CouponId");
        // The float amount is truncated, e.g. 5.8 becomes 5; a zero amount clears the hint and
        // coupon name.
        this.couponDenomination = (int) data.getFloatExtra("CouponMoney", 0.0F);
        this.couponName = data.getStringExtra("CouponName");
        if (this.couponDenomination > 0) {
          this.couponHint = "可优惠" + this.couponDenomination + "元";
        } else {
          this.couponHint = "";
          this.couponName = "";
        }

        this.viewBinding.motionContent.timeView.setText(this.couponHint);
        // The adapter must exist here; the discount applies to the prices it shows.
        this.carAdapter.setDiscount(this.couponDenomination);
        if (this.estimateInfo != null) {
          this.estimateInfo.setCouponDenomination(this.couponDenomination);
          this.estimateInfo.setCouponName(data.getStringExtra("CouponName"));
        }
      } else if (7 == requestCode) {
        this.flightNumber = data.getStringExtra("PlaneNumber");
        this.viewBinding.flightNumberView.setText(
            TextUtils.isEmpty(this.flightNumber) ? null : this.flightNumber);
      }
    }
  }

  /**
   * The first coupon in the list becomes the active one; its value is shown and written into the
   * current estimate for the detail page. A null list clears all coupon state. The adapter's
   * discount is updated either way, so the adapter must exist.
   */
  @Override
  public void showCoupons(List<CouponInfo> coupons) {
    this.coupons = (ArrayList<CouponInfo>) coupons;
    if (this.coupons != null) {
      CouponInfo availableCoupon = this.coupons.get(0);
      this.couponId = availableCoupon.getCustomerCouponId();
      this.couponName = availableCoupon.getCouponName();
      this.couponDenomination = (int) availableCoupon.getCouponDenomination();
      this.couponHint = "可优惠" + this.couponDenomination + "元";
      this.viewBinding.motionContent.timeView.setText(this.couponHint);
      if (this.estimateInfo != null) {
        this.estimateInfo.setCouponDenomination(availableCoupon.getCouponDenomination());
        this.estimateInfo.setCouponName(availableCoupon.getCouponName());
      }
    } else {
      this.couponId = null;
      this.couponHint = "";
      this.couponName = "";
      this.couponDenomination = 0;
      this.viewBinding.motionContent.timeView.setText("");
    }

    this.carAdapter.setDiscount(this.couponDenomination);
  }

  /**
   * Saves the selected type ids to the session when the fragment is visible and has a selection;
   * showCarTypes restores them next time.
   */
  @Override
  public void onDestroyView() {
    if (this.getUserVisibleHint() && !this.selectedCarTypes.isEmpty()) {
      Set<String> carTypeIds = new HashSet<>();
      for (TaxiCarType carType : this.selectedCarTypes.values()) {
        carTypeIds.add(carType.getVehicleTypeId());
      }

      SessionUtils.saveSelectedCarTypes(this.context, carTypeIds);
    }

    super.onDestroyView();
  }

  /**
   * Stores the estimate and passes it to the adapter, then refreshes the wallet row and coupon
   * query, and enables the call button only if isOrderReady holds.
   */
  @Override
  public void showExpectCost(TaxiExpectCostInfo estimateInfo) {
    this.viewBinding.estimateErrorView.setVisibility(View.GONE);
    this.viewBinding.carList.setVisibility(View.VISIBLE);
    this.estimateInfo = estimateInfo;
    this.carAdapter.setCostInfo(estimateInfo);
    this.updateWalletTitle();
    this.updateSelectedPrice();
    this.viewBinding.callButton.setSelected(this.isOrderReady());
  }

  /**
   * True only when start, end, use time and adapter are set and at least one type is selected; the
   * wallet is checked later, in submitOrder.
   */
  private boolean isOrderReady() {
    if (!TextUtils.isEmpty(this.startAddress)
        && !TextUtils.isEmpty(this.endAddress)
        && !TextUtils.isEmpty(this.useVehicleTime)
        && this.carAdapter != null) {
      return !this.selectedCarTypes.isEmpty();
    } else {
      return false;
    }
  }

  /**
   * Re-enables the call button disabled by createOrder. err04210 shows a limit dialog whose cancel
   * closes the activity; err04206 reloads wallets and sets pendingSubmit so showWalletAccounts
   * resubmits; err04232 shows a long toast and closes the activity. Other codes only re-enable the
   * button.
   */
  @Override
  public void showCreateOrderError(String errorCode) {
    this.viewBinding.callButton.setSelected(true);
    CommonDialog dialog;
    if ("err04210".equals(errorCode)) {
      dialog = new CommonDialog(this.context);
      dialog.setContentText("返回首页");
      dialog.setConfirmText("我知道了");
      dialog.setTitleText("您的下单数量达到上限");
      dialog.setCallback(
          new CommonDialog.ButtonCallback() {
            @Override
            public void onConfirm() {}

            @Override
            public void onCancel() {
              CallCarFragment2.this.getActivity().finish();
            }
          });
      dialog.show();
    } else if ("err04206".equals(errorCode)) {
      this.pendingSubmit = true;
      this.presenter.loadWalletAccounts(this.context, true);
    } else if ("err04232".equals(errorCode)) {
      ToastUtils.showToastWithDuration(
          this.context, this.getString(R.string.str_order_msg_expire), Toast.LENGTH_LONG);
      this.getActivity().finish();
    }
  }

  /**
   * Fetches the full order details, which arrive in showOrderDetail.
   */
  @Override
  public void showOrderCreated(TaxiOrderInfo taxiOrderInfo) {
    this.presenter.loadOrderDetail(
        SessionUtils.getToken(this.getContext()), taxiOrderInfo.getOrderId());
  }

  /**
   * Opens the order process screen when the paid advance equals the needed advance, e.g. 0 and 0,
   * and the prepayment screen otherwise; the call screen closes in both cases.
   */
  @Override
  public void showOrderDetail(TaxiOrderInfo orderInfo) {
    Intent intent;
    if (orderInfo.getNeedAdvanceAmount() == orderInfo.getPaidAdvanceAmount()) {
      intent = new Intent(this.context, ProcessActivity.class);
      intent.putExtra("OrderInfo", orderInfo);
      intent.putExtra("OrderFromCallCar", true);
    } else {
      intent = new Intent(this.context, PrepaymentActivity.class);
      intent.putExtra("OrderInfo", orderInfo);
    }

    this.startActivity(intent);
    this.getActivity().finish();
  }

  @Override
  public void showBigOrderConfig(ConfigInfo configInfo) {}

  /**
   * Debounced at 500 ms, as in submitOrder. The passenger, coupon and message rows open screens
   * whose results return under request codes 5, 6 and 4; the coupon screen is not opened while
   * there is no coupon list.
   */
  @Override
  @SuppressLint("NonConstantResourceId")
  public void onClick(View v) {
    if (System.currentTimeMillis() - this.lastClickTime >= 500L) {
      this.lastClickTime = System.currentTimeMillis();
      Intent intent;
      switch (v.getId()) {
        case R.id.change_passenger:
          intent = new Intent(this.context, PassengerActivity.class);
          intent.putExtra("PassengerName", this.passengerName);
          intent.putExtra("PassengerPhone", this.passengerPhone);
          intent.putExtra("PassengerSex", this.passengerGender);
          this.startActivityForResult(intent, 5);
          break;
        case R.id.choose_coupon:
          if (this.coupons == null) {
            ToastUtils.showToast(this.context, this.getString(R.string.noCanUseCoupon));
            return;
          }

          intent = new Intent(this.context, UsableCouponActivity.class);
          Bundle args = new Bundle();
          args.putParcelableArrayList("CouponList", this.coupons);
          intent.putExtra("Bundle", args);
          this.startActivityForResult(intent, 6);
          break;
        case R.id.choose_with_msg:
          intent = new Intent(this.context, MessageActivity.class);
          intent.putExtra("PassengerMessage", this.orderMessage);
          intent.putExtra("OrderType", this.orderType);
          this.startActivityForResult(intent, 4);
      }

    }
  }

  private void computeMaxFloatPrice() {
    boolean fastCarSelected = false;
    for (TaxiCarType carType : this.selectedCarTypes.values()) {
      if ("OBT0001".equals(carType.getOrderBusinessType())) {
        fastCarSelected = true;
        break;
      }
    }

    if (fastCarSelected) {
      if (this.estimateInfo == null
          || this.selectedWallet == null
          || !"CWT0001".equals(this.selectedWallet.getCustomerWalletType())) {
        return;
      }

      List<TaxiExpectCostInfo> priceList = this.estimateInfo.getOrderEstimatePriceList();
      float maxPrice = 0.0F;

      for (TaxiExpectCostInfo costInfo : priceList) {
        float floatRate = costInfo.getFloatRate();
        if (floatRate == 0.0F || floatRate == 1.0F) {
          continue;
        }

        float maxFloatPrice = costInfo.getMaxFloatPrice();
        if (floatRate < 1.0F && maxFloatPrice > maxPrice) {
          maxPrice = maxFloatPrice;
        }
      }

    }
  }

  /**
   * Stores the sign status that submitOrder reads to decide whether to show the free-payment hint.
   */
  @Override
  public void showAipaySignStatus(boolean freePayChecked) {
    this.freePayChecked = freePayChecked;
  }

  /**
   * Marker interface checked in onAttach; it declares no methods.
   */
  public interface CallCarListener {}
}
