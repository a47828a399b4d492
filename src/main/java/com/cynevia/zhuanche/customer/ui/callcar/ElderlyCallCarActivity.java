/*
 * Runs the elderly-mode taxi confirmation screen. It reads pickup and drop-off from the launching
 * intent, then loads the wallet, free-payment sign status, car types and a minimum-fare config
 * through CallCarPresenter, which answers through the CallCarView callbacks below. The estimate
 * request waits until both the wallet and the car list exist, and each estimate answer triggers a
 * coupon lookup for the selected type. titleView's selected state serves as the order button's
 * enabled flag, recomputed by isReadyToOrder after loads. callCar runs a chain of checks and then
 * either shows a top-up dialog or calls submitOrder, whose errors can reload the wallet and retry.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.cynevia.zhuanche.customer.ApiResponse;
import com.google.gson.Gson;
import com.cynevia.zhuanche.customer.ElderlyCallCarActivityBinding;
import com.cynevia.zhuanche.customer.CallCarView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.AirportInfo;
import com.cynevia.zhuanche.customer.bean.ConfigInfo;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.CostRuleDialog;
import com.cynevia.zhuanche.customer.dialog.NotEnoughDialog;
import com.cynevia.zhuanche.customer.ui.account.FreePaymentPwdActivity;
import com.cynevia.zhuanche.customer.ui.account.WalletActivity;
import com.cynevia.zhuanche.customer.ui.adapter.CarListElderlyAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.CallCarPresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.CarElderlyItemDecoration;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 老年模式叫车页面
 */
public class ElderlyCallCarActivity extends BaseActivity<CallCarPresenter> implements CallCarView, View.OnClickListener {

    private Context context;//上下文
    private String startPosition;//出发地点
    private String startPositionDetail;//出发地点详情
    private String endPosition;//目的地点
    private String endPositionDetail;//目的地详情
    private BDLocation myLocation;//当前位置信息
    private boolean walletLoaded = false;//钱包账户是否加载Ok
    private boolean carTypesLoaded = false;//车型列表是否加载Ok
    private long lastClickTime = 0;// 上次点击时间
    private WalletAccount walletAccount;//钱包账户信息
    /**
     * Keyed by vehicle type id. showCarTypes and the list click each clear it and put at most one
     * entry, so it never holds more than one type.
     */
    private Map<String, TaxiCarType> selectedCarTypes = new HashMap<>();//选中的车型类型
    private CarListElderlyAdapter carAdapter;//车型列表适配器
    private boolean signStatusReceived = false;//免密支付的个人签约状况是否获得
    private boolean freePaymentEnabled = false;//免密支付是否开通
    private ElderlyCallCarActivityBinding binding;//预估界面布局
    private TaxiExpectCostInfo expectCostInfo; //预估金额信息
    private String couponId;//优惠券id
    private int couponDenomination; //优惠面值
    private String couponName; //优惠券名
    private Boolean submitPending = false;//提交等待，重新获取钱包账户后继续下单
    /**
     * Set in showCarTypes from OBT0003 types listed before the first OBT0001 one; a later match
     * overwrites an earlier one.
     */
    private String fallbackCarTypeId = "";//OBT0003业务类型的车型id
    /**
     * Set just before opening the wallet top-up screen so that onStart clears the wallet and
     * reloads it on return.
     */
    private boolean accountReload;
    /**
     * Set before opening the free-payment password screen so that onStart refreshes the sign
     * status on return.
     */
    private boolean returnFromPassword;
    private float minimumFare = -1;//最低打车费用配置，-1表示尚未获取
    private String cityCode;//省市编码
    private String areaCode;//行政区域编码
    private String regionCode;
    /**
     * These coordinates are degrees times 1,000,000 truncated to int, e.g. 39.9087243 becomes
     * 39908724.
     */
    private int startLat;//出发地纬度
    private int startLng;//出发地经度
    private int endLat;//目的地维度
    private int endLng;//目的地经度

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Builds a TaxiOrderInfo from the session, the wallet and the device location, and hands
        // it to the presenter. walletAccount must be non-null, which callCar checks before
        // calling. A missing customer profile falls back to an empty name and phone and gender 0.
        CustomerInfo customerInfo = SessionUtils.getCustomerInfo(this);
        TaxiOrderInfo orderInfo = new TaxiOrderInfo();
        orderInfo.setCustomerId(SessionUtils.getCustomerId(this));
        orderInfo.setCustomerWalletId(walletAccount.getCustomerWalletId());
        orderInfo.setPassengerName(customerInfo == null ? "" : customerInfo.getCustomerNickname());
        orderInfo.setPassengerPhone(customerInfo == null ? "" : customerInfo.getCustomerPhone());
        orderInfo.setPassengerGender(customerInfo == null ? 0 : customerInfo.getCustomerGender());
        orderInfo.setOrderMessage(""); //下单留言为空
        if (myLocation != null) {
            // The create-order coordinates are sent only when both are nonzero, scaled to
            // microdegrees like the pickup fields.
            if (myLocation.getLongitude() != 0 && myLocation.getLatitude() != 0) {
                orderInfo.setCustomerCreateOrderAddressLongitude((int) (myLocation.getLongitude() * 1000000));
                orderInfo.setCustomerCreateOrderAddressLatitude((int) (myLocation.getLatitude() * 1000000));
            }
            String bdAddress = "";
            // The short address is the first POI name, falling back to the full address string;
            // both must be non-empty for either to be set.
            List<Poi> poiList = myLocation.getPoiList();
            if (poiList != null && poiList.size() > 0)
                bdAddress = poiList.get(0).getName();
            String bdAddressDetail = myLocation.getAddress() == null ? "" : myLocation.getAddrStr();
            if (TextUtils.isEmpty(bdAddress))
                bdAddress = bdAddressDetail;
            if (!TextUtils.isEmpty(bdAddress) && !TextUtils.isEmpty(bdAddressDetail)) {
                orderInfo.setCustomerCreateOrderAddress(bdAddress);
                orderInfo.setCustomerCreateOrderAddressDetail(bdAddressDetail);
            }
        }
        // Collects the estimate's order mark id for each selected type, each followed by a comma,
        // so one selection gives e.g. "m1," with the trailing comma kept.
        StringBuilder marks = new StringBuilder();
        if (expectCostInfo != null && expectCostInfo.getOrderEstimatePriceList() != null) {
            for (TaxiExpectCostInfo costInfo : expectCostInfo.getOrderEstimatePriceList()) {
                if (selectedCarTypes.containsKey(costInfo.getVehicleTypeId())) {
                    marks.append(costInfo.getOrderMarkId());
                    marks.append(",");
                }
            }
        }
        orderInfo.setCustomerCouponId(couponId);
        orderInfo.setDeviceChannelType("DCT0001"); //设备渠道
        orderInfo.setDeviceChannelVersion(AppUtils.getVersionName(this)); //版本号
        orderInfo.setOrderCreateEntrance("OCE0001");
        // Deselecting the button blocks repeated taps while the request is in flight;
        // showCreateOrderError selects it again.
        binding.titleView.setSelected(false);
        presenter.createOrder(SessionUtils.getToken(this), orderInfo, marks.toString());
    }

    /**
     * 请求预估信息
     */
    private void requestEstimate() {
        // An estimate needs both the wallet id and the car list. Without either it returns quietly;
        // the car types' and the wallet's answers each ask again.
        if (walletAccount == null || carAdapter == null) return;
        // Joins every listed type id, selected or not, with commas and no trailing one, e.g. ids
        // A, B, C give "A,B,C".
        StringBuilder marks = new StringBuilder();
        List<TaxiCarType> types = carAdapter.getData();
        for (int i = 0; i < types.size(); i++) {
            marks.append(types.get(i).getVehicleTypeId());
            if (i != types.size() - 1)
                marks.append(",");
        }
        carAdapter.setEstimating(true);
        presenter.loadExpectCost(areaCode, "OT00001", marks.toString(), startLat, startLng,
                startPosition, startPositionDetail, endLat, endLng, endPosition, endPositionDetail,
                "", walletAccount.getCustomerWalletId());
    }

    /**
     * 根据选中车型的最低预估金额请求可用的优惠券
     */
    private void requestCoupons() {
        // Needs a selection, an estimate list and a wallet; if any is missing, it returns without
        // a request. showExpectCost and the car list click call this.
        if (selectedCarTypes.isEmpty()) return;
        if (expectCostInfo == null || expectCostInfo.getOrderEstimatePriceList() == null) return;
        if (walletAccount == null) return;
        StringBuilder sb = new StringBuilder();
        // minPrice starts at Integer.MAX_VALUE and keeps the lowest adapter-computed price among
        // the selected types, e.g. 18.5 and 22.0 give 18.5. It stays at the start value if no
        // estimate entry matches a selected id.
        float minPrice = Integer.MAX_VALUE;
        for (TaxiExpectCostInfo info : expectCostInfo.getOrderEstimatePriceList()) {
            String carTypeId = info.getVehicleTypeId();
            if (selectedCarTypes.containsKey(carTypeId)) {
                sb.append(carTypeId);
                sb.append(",");
                minPrice = Math.min(carAdapter.computeFloatPrice(info), minPrice);
            }
        }
        String carTypeStr = sb.toString();
        // Drops the single trailing comma, so "A," becomes "A".
        if (!TextUtils.isEmpty(carTypeStr)) {
            carTypeStr = carTypeStr.substring(0, carTypeStr.length() - 1);
        }
        presenter.loadCoupons(minPrice, "OT00001", carTypeStr, "",
                cityCode, walletAccount.getCustomerWalletId());
    }

    /**
     * 从Intent中读取上下车位置等信息，并开始加载钱包、车型和配置
     */
    private void initFromIntent() {
        // Expects a "Bundle" extra on the launching intent. It stores the addresses, device
        // location, codes and scaled coordinates, then starts every load. Pickup or drop-off
        // coordinates stay 0 when their LatLng is absent.
        context = this;
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        startPosition = bundle.getString("StartPosition");
        startPositionDetail = bundle.getString("StartPositionDetail");
        endPosition = bundle.getString("EndPosition");
        endPositionDetail = bundle.getString("EndPositionDetail");
        myLocation = bundle.getParcelable("MyBdLocation");
        LatLng startLatLng = bundle.getParcelable("startLatLng");
        if (startLatLng != null) {
            startLat = (int) (startLatLng.latitude * 1000000);
            startLng = (int) (startLatLng.longitude * 1000000);
        }
        LatLng endLatLng = bundle.getParcelable("EndLatLng");
        if (endLatLng != null) {
            endLat = (int) (endLatLng.latitude * 1000000);
            endLng = (int) (endLatLng.longitude * 1000000);
        }
        cityCode = bundle.getString("CityCode");
        areaCode = bundle.getString("AreaCode");
        regionCode = bundle.getString("RegionCode");
        binding.tipView.setText(startPosition);
        binding.subtitleView.setText(endPosition);
        //点击重试，重新加载尚未获取的数据
        binding.timeView.setOnClickListener(view -> {
            if (!walletLoaded) {
                presenter.loadWalletAccounts(context, false);
            }
            if (!carTypesLoaded) {
                binding.setLoading(true);
                ((GifDrawable) binding.loadingGif.getDrawable()).setLoopCount(200);
                ((GifDrawable) binding.loadingGif.getDrawable()).start();
                presenter.loadTaxiCarTypes(SessionUtils.getToken(this), areaCode, "OT00001", false);
            } else if (expectCostInfo == null) {
                requestEstimate();
            }
            if (!signStatusReceived) {
                presenter.loadAipaySignStatus(this);
            }
            if (minimumFare == -1) {
                presenter.loadBigOrderConfig();
            }
            binding.topLayout.setVisibility(View.GONE);
        });
        // The page stays disabled with the loading GIF running until the first showExpectCost or
        // setExpectCostLoading stops the GIF and enables the page.
        binding.setEnabled(false);
        presenter.loadWalletAccounts(context, false);
        presenter.loadAipaySignStatus(this);
        binding.setLoading(true);
        ((GifDrawable) binding.loadingGif.getDrawable()).setLoopCount(200);
        ((GifDrawable) binding.loadingGif.getDrawable()).start();
        presenter.loadTaxiCarTypes(SessionUtils.getToken(this), areaCode, "OT00001", false);
        presenter.loadBigOrderConfig();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout must be bound before initFromIntent, which writes into binding views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_elderly_call_car);
        //设置属性和点击事件监听
        binding.setActivity(this);
        binding.headerBar.setTitle(getString(R.string.str_confirm_call));
        binding.headerBar.setActivity(this);
        initFromIntent();
    }

    /**
     * 初始化Presenter层
     */
    @Override
    public void initPresenter() {
        presenter = new CallCarPresenter(this);
    }

    /**
     * 预估界面，下单按钮相应处理
     */
    public void callCar() {
        //按钮被禁用
        if (!binding.titleView.isSelected()) return;
        //快速点击过滤
        long now = System.currentTimeMillis();
        // Clicks within 500 ms of the last accepted one are ignored. showWalletAccounts resets
        // lastClickTime to 0 so a pending resubmit passes this filter.
        if (now - lastClickTime < 500) return;
        lastClickTime = now;
        //没有上下车地址详情，则不允许下单
        if (TextUtils.isEmpty(startPosition) || TextUtils.isEmpty(startPositionDetail)) {
            ToastUtils.showToast(this, "上车位置获取失败，请返回重新选择");
            return;
        }
        if (TextUtils.isEmpty(endPosition) || TextUtils.isEmpty(endPositionDetail)) {
            ToastUtils.showToast(this, "下车位置获取失败，请返回重新选择");
            return;
        }
        //无可用车型禁止下单
        if (carAdapter == null || carAdapter.getData().isEmpty()) {
            ToastUtils.showToast(this, "无可用车型，禁止下单");
            return;
        }
        if (selectedCarTypes.isEmpty()) {
            ToastUtils.showToast(this, "请选择车型");
            return;
        }
        if (walletAccount == null || TextUtils.isEmpty(walletAccount.getCustomerWalletId())) {
            presenter.loadWalletAccounts(context, false);
            ToastUtils.showToast(this, "获取钱包信息中");
            return;
        }
        if (minimumFare == -1) {
            presenter.loadBigOrderConfig();
            ToastUtils.showToast(this, "获取配置信息中");
            return;
        }
        //余额不小于0且只选择了OBT0003类型车型时直接下单
        if (walletAccount.getAvailableBalance() >= 0 && selectedCarTypes.size() == 1
                && selectedCarTypes.containsKey(fallbackCarTypeId)) {
            submitOrder();
            return;
        }
        if (expectCostInfo == null || expectCostInfo.getOrderEstimatePriceList() == null) {
            requestEstimate();
            ToastUtils.showToast(this, "获取预估费用中");
            return;
        }
        //验证钱包余额是否充足
        float maxPrice = 0;
        for (TaxiExpectCostInfo info : expectCostInfo.getOrderEstimatePriceList()) {
            if (selectedCarTypes.containsKey(info.getVehicleTypeId())) {
                float computePrice = carAdapter.computeFloatPrice(info);
                maxPrice = BigDecimal.valueOf(Math.max(maxPrice, computePrice)).setScale(2, RoundingMode.HALF_UP).floatValue();
            }
        }
        // A short balance blocks the order unless free payment is on and the price is under the
        // minimum fare. E.g. with balance 10, price 30 and minimum 50, the order goes through if
        // free payment is on; if it is off, the dialog opens with its flag true since 30 < 50.
        if (walletAccount.getAvailableBalance() < maxPrice && (!freePaymentEnabled || maxPrice >= minimumFare)) {
            NotEnoughDialog dialog = new NotEnoughDialog(context, maxPrice < minimumFare);
            dialog.setListener(new NotEnoughDialog.NotEnoughListener() {
                @Override
                public void onConfirm() {
                    // Lets onStart reload the wallet after the recharge.
                    accountReload = true;
                    Intent intent = new Intent(context, WalletActivity.class);
                    intent.putExtra("IsFromCallCar", true);
                    intent.putExtra("AccountId", walletAccount.getCustomerWalletId());
                    startActivity(intent);
                }

                @Override
                public void onAlternate() {
                    // Set so that onStart reloads the sign status after the password screen.
                    returnFromPassword = true;
                    Intent intent = new Intent(context, FreePaymentPwdActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
            return;
        }
        submitOrder();
    }

    /**
     * 选择下车位置
     */
    public void chooseEndPosition() {

        // Request code 20 marks a drop-off choice in onActivityResult; 19 below marks pickup.
        Intent startIntent = new Intent(this, AddressSelectionActivity.class);
        //传递当前选择的是上车还是下车位置
        startIntent.putExtra("LocationType", "ZL00002");
        startActivityForResult(startIntent, 20);
    }

    /**
     * 选择上车位置
     */
    public void chooseStartPosition() {

        // Passes along the nearby positions from the launching bundle, wrapped in a new bundle
        // under the same key.
        ArrayList<HistoryPositionInfo> nearbyPositions = getIntent().getBundleExtra("Bundle").getParcelableArrayList("StartAroundPositionList");

        Intent startIntent = new Intent(this, AddressSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("StartAroundPositionList", nearbyPositions);
        startIntent.putExtra("StartAroundPositionList", bundle);

        //传递当前选择的是上车还是下车位置
        startIntent.putExtra("LocationType", "ZL00001");
        startActivityForResult(startIntent, 19);
    }

    /**
     * 异步获取签约信息完成
     *
     * @param enable
     */
    @Override
    public void showAipaySignStatus(boolean enable) {
        signStatusReceived = true;
        freePaymentEnabled = enable;
    }

    /**
     * 显示获取的可用优惠券，目前只取第一项
     *
     * @param coupons
     */
    @Override
    public void showCoupons(List<CouponInfo> coupons) {
        // A non-null list applies its first coupon and copies it into the current estimate; null
        // clears the coupon. The denomination is truncated to int, e.g. 5.8 becomes 5, before it
        // is passed to the adapter.
        if (coupons != null) {
            CouponInfo coupon = coupons.get(0);
            couponId = coupon.getCustomerCouponId();
            couponDenomination = (int) coupon.getCouponDenomination();
            couponName = coupon.getCouponName();
            if (expectCostInfo != null) {
                expectCostInfo.setCouponDenomination(coupon.getCouponDenomination());
                expectCostInfo.setCouponName(coupon.getCouponName());
            }
        } else {
            couponId = null;
            couponName = "";
            couponDenomination = 0;
        }
        carAdapter.setDiscount(couponDenomination);
    }

    /**
     * 显示下单错误
     *
     * @param code
     */
    @Override
    public void showCreateOrderError(String code) {
        // Re-enables the order button that submitOrder deselected. err04210 opens a limit dialog
        // whose cancel path finishes the page, and err04232 shows a toast and finishes; other
        // codes only re-enable.
        binding.titleView.setSelected(true);
        if ("err04210".equals(code)) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContentText("返回首页");
            dialog.setConfirmText("我知道了");
            dialog.setTitleText("您的下单数量达到上限");
            dialog.setCallback(new CommonDialog.ButtonCallback() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            dialog.show();
        } else if ("err04206".equals(code)) {
            // This error reloads the wallet with submitPending set, and showWalletAccounts then
            // repeats callCar with the fresh account.
            submitPending = true;
            presenter.loadWalletAccounts(context, true);
        } else if ("err04232".equals(code)) {
            ToastUtils.showToast(context, getString(R.string.str_order_msg_expire), Toast.LENGTH_LONG);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. Code 19 updates pickup, and a changed non-null area
        // code also takes the new region and city codes and reloads car types for that area. Code
        // 20 updates drop-off.
        if (data == null) return;
        if (requestCode == 19) {
            HistoryPositionInfo selectedLocation = data.getParcelableExtra("SelectedLocation");
            startPosition = selectedLocation.getPosition();
            startPositionDetail = selectedLocation.getPositionDetail();
            startLat = (int) (selectedLocation.getLatitude() * 1000000);
            startLng = (int) (selectedLocation.getLongitude() * 1000000);
            binding.tipView.setText(selectedLocation.getPosition());
            if (selectedLocation.getAreaCode() != null && !TextUtils.equals(areaCode, selectedLocation.getAreaCode())) {
                if (selectedLocation.getRegionCode() != null)
                    regionCode = selectedLocation.getRegionCode();
                if (selectedLocation.getCityCode() != null)
                    cityCode = selectedLocation.getCityCode();
                areaCode = selectedLocation.getAreaCode();
                presenter.loadTaxiCarTypes(SessionUtils.getToken(this), areaCode, "OT00001", true);
            }
        } else if (requestCode == 20) {
            HistoryPositionInfo selectedLocation = data.getParcelableExtra("SelectedLocation");
            endPosition = selectedLocation.getPosition();
            endPositionDetail = selectedLocation.getPositionDetail();
            endLat = (int) (selectedLocation.getLatitude() * 1000000);
            endLng = (int) (selectedLocation.getLongitude() * 1000000);
            binding.subtitleView.setText(selectedLocation.getPosition());
        }
        // Re-estimates after any result with data, since the route may have changed; this does
        // nothing until the wallet and car list exist.
        requestEstimate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Both flags are one-shot: they are cleared here, so only the return from the screen that
        // set them triggers a reload. Clearing walletAccount first makes callCar wait for the
        // fresh balance.
        if (accountReload) {
            accountReload = false;
            walletAccount = null;
            presenter.loadWalletAccounts(context, false);
        }
        if (returnFromPassword) {
            returnFromPassword = false;
            presenter.loadAipaySignStatus(context);
        }
        super.onStart();
    }

    /**
     * 获得车型信息
     *
     * @param carTypes
     */
    @Override
    public void showCarTypes(List<TaxiCarType> carTypes) {
        // Marks types as loaded and updates the button, then clears the selection and picks the
        // first OBT0001 type as the default.
        carTypesLoaded = true;
        binding.titleView.setSelected(isReadyToOrder());
        selectedCarTypes.clear();
        for (TaxiCarType type : carTypes) {
            if ("OBT0001".equals(type.getOrderBusinessType())) { //默认选中OBT0001类型车型
                type.setSelected(true);
                selectedCarTypes.put(type.getVehicleTypeId(), type);
                break;
            } else if ("OBT0003".equals(type.getOrderBusinessType())) {
                fallbackCarTypeId = type.getVehicleTypeId();
            }
        }
        // The adapter is created once and reused; setupCarList and requestEstimate run on every
        // list delivery.
        if (carAdapter == null) {
            carAdapter = new CarListElderlyAdapter(carTypes);
        } else {
            carAdapter.setNewData(carTypes);
        }
        setupCarList();
        requestEstimate();
    }

    /**
     * 显示费用规则界面
     *
     * @param costInfo 预估价格信息
     */
    public void showCostRule(TaxiExpectCostInfo costInfo) {
        // Fills the clicked entry with region, order type, coupon, and the route's mileage and
        // duration from the overall estimate. It then serialises the entry to JSON, URL-encodes it
        // as the expectCostInfo query parameter and loads that page in the dialog. expectCostInfo
        // must be non-null; the child-click handler checks this first.
        costInfo.setAdministrativeDivisionCode(regionCode);
        costInfo.setUseVehicleTime("");
        costInfo.setOrderType("OT00001");
        costInfo.setCouponName(couponName);
        costInfo.setCouponDenomination(couponDenomination);
        costInfo.setOrderEstimateMileage(expectCostInfo.getOrderEstimateMileage());
        costInfo.setOrderEstimateDuration(expectCostInfo.getOrderEstimateDuration());

        CostRuleDialog dialog = new CostRuleDialog(this, costInfo);
        String encodedJson = "expectCostInfo=" + Uri.encode(new Gson().toJson(costInfo));
        String url = "https://static-pages.example/customer/estimatesDetails.html" + "?" + encodedJson;
        dialog.loadUrl(url);
    }

    /**
     * 重置预估显示
     */
    @Override
    public void setExpectCostLoading(boolean hasTime) {
        // The first call stops the loading GIF and enables the page; after that, only the reset
        // below runs. It clears the estimate in both the adapter and the field, and disables the
        // order button until showExpectCost.
        if (binding.getEnabled() != null && binding.getEnabled()) {
        } else {
            if (((GifDrawable) binding.loadingGif.getDrawable()).isPlaying()) {
                ((GifDrawable) binding.loadingGif.getDrawable()).stop();
                binding.setLoading(false);
                binding.setEnabled(true);
            }
        }
        binding.timeView.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        carAdapter.setCostInfo(null); //重置预估金额
        expectCostInfo = null;
        binding.titleView.setSelected(false);
    }

    /**
     * 显示获取车型出错提示
     *
     * @param message
     * @param hasTime
     */
    @Override
    public void showCarTypesError(String message, boolean hasTime) {
        // Stops the loading, clears the types flag so that retry reloads them, disables the page
        // and the button, and shows the error layout that the retry view hides.
        if (((GifDrawable) binding.loadingGif.getDrawable()).isPlaying()) {
            ((GifDrawable) binding.loadingGif.getDrawable()).stop();
            binding.setLoading(false);
        }
        carTypesLoaded = false;
        binding.setEnabled(false);
        binding.titleView.setSelected(false);
        binding.timeView.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        binding.topLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示钱包账户列表
     *
     * @param accountList
     */
    @Override
    public void showWalletAccounts(List<WalletAccount> accountList) {
        // An empty or null list only shows a toast and leaves walletLoaded false. Otherwise the
        // first CWT0001 account becomes walletAccount; if none matches, the earlier account stays.
        if (accountList == null || accountList.size() <= 0) {
            ToastUtils.showToast(ElderlyCallCarActivity.this, getString(R.string.walletListNull));
            return;
        }
        walletLoaded = true;
        for (WalletAccount account : accountList) {
            if ("CWT0001".equals(account.getCustomerWalletType())) {
                account.setGroupCustomerName("个人账户");
                walletAccount = account;
                break;
            }
        }
        // The estimate waits for the wallet, so car types that came first get it now.
        if (expectCostInfo == null) {
            requestEstimate();
        } else {
            // With an estimate already present, only the button state needs refreshing.
            binding.titleView.setSelected(isReadyToOrder());
        }
        if (submitPending) {
            submitPending = false;
            lastClickTime = 0;
            callCar();
        }
    }

    @Override
    public void showExpectCost(TaxiExpectCostInfo costInfo) {
        // Stores the estimate for callCar, submitOrder and requestCoupons, then asks for coupons
        // against it.
        this.expectCostInfo = costInfo;
        carAdapter.setCostInfo(costInfo);
        requestCoupons();
        binding.titleView.setSelected(isReadyToOrder());
        // As in setExpectCostLoading, the first estimate ends the initial loading state and
        // enables the page.
        if (binding.getEnabled() != null && binding.getEnabled()) {
        } else {
            if (((GifDrawable) binding.loadingGif.getDrawable()).isPlaying()) {
                ((GifDrawable) binding.loadingGif.getDrawable()).stop();
                binding.setLoading(false);
                binding.setEnabled(true);
            }
        }
    }

    @Override
    public void showBigOrderConfig(ConfigInfo info) {
        // Replaces the -1 sentinel, which stops callCar and the retry view from reloading the
        // config.
        minimumFare = Float.parseFloat(info.getValue());
    }

    @Override
    public void onServerError(ApiResponse<?> response) {
        super.onServerError(response);
        // Once both the wallet and the car types have loaded, a failing call leaves the button as
        // it is; before that, the button is disabled.
        if (walletLoaded && carTypesLoaded) return;
        binding.titleView.setSelected(false);
    }

    /**
     * 接受到订单，跳转到接单等待界面
     *
     * @param info
     */
    @Override
    public void showOrderCreated(TaxiOrderInfo info) {
        // Hands the created order to the waiting screen and finishes this one.
        Intent intent = new Intent(this, ReceivingOrderActivity.class);
        intent.putExtra("OrderInfo", info);
        intent.putExtra("OrderFromCallCar", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        // Same rule as onServerError: a network failure disables the button only while the wallet
        // or car types are still missing.
        if (carTypesLoaded && walletLoaded) return;
        binding.titleView.setSelected(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showOrderDetail(TaxiOrderInfo order) {

    }

    @Override
    public void showAirportList(List<AirportInfo> airports) {

    }

    /**
     * 判断是否可下单
     */
    private boolean isReadyToOrder() {
        // Ignores the estimate and the minimum fare; callCar checks those on tap.
        return carTypesLoaded && walletLoaded && (!selectedCarTypes.isEmpty());
    }

    /**
     * 初始化车型列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setupCarList() {
        // Attaches a divider decoration, drops item animations and sets the adapter on the list;
        // this runs on each car list delivery.
        CarElderlyItemDecoration decoration = new CarElderlyItemDecoration(this);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divide_gray_ten);
        if (divider != null)
            decoration.setDrawable(divider);
        binding.callList.addItemDecoration(decoration);
        binding.callList.setItemAnimator(null);
        binding.callList.setAdapter(carAdapter);
        // A tap makes the selection single: every item is cleared, the tapped one is toggled, and
        // the map is replaced by that type. The discount is then reset and coupons are fetched
        // again for the new type.
        carAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < carAdapter.getData().size(); i++)
                carAdapter.getData().get(i).setSelected(false);
            TaxiCarType carType = carAdapter.getData().get(position);
            carType.toggleSelect();
            selectedCarTypes.clear();
            selectedCarTypes.put(carType.getVehicleTypeId(), carType);
            carAdapter.resetDiscount();
            carAdapter.notifyDataSetChanged();
            requestCoupons();
            binding.titleView.setSelected(isReadyToOrder());
        });
        // An item's child view opens the cost rule for the estimate entry with the same vehicle
        // type id; nothing happens before an estimate arrives.
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (expectCostInfo != null && expectCostInfo.getOrderEstimatePriceList() != null) {
                for (TaxiExpectCostInfo info : expectCostInfo.getOrderEstimatePriceList()) {
                    TaxiCarType type = carAdapter.getData().get(position);
                    if (TextUtils.equals(info.getVehicleTypeId(), type.getVehicleTypeId())) {
                        info.setOrderBusinessType(type.getOrderBusinessType());
                        showCostRule(info);
                        break;
                    }
                }
            }
        });
    }
}
