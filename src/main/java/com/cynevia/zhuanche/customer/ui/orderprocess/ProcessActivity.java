/*
 * Shows a ride order in progress on a Baidu map, with start and end markers, the driver's car
 * marker, route overlays, a status line and a title bar whose right-hand text starts cancellation.
 * initData reads the order from the intent, sets up the map and the process fragment, and onStart
 * starts a 5-second poll through PollHandler that calls presenter.loadOrderInfo. The presenter
 * answers in showOrderInfo, which refreshes markers and status and posts the order on EventBus.
 * updateOrderDetail asks the presenter for the driver's position; showNearbyCar then moves the car
 * marker and calls updateRouteOverlays, whose route overlays report progress to onProgressChanged
 * for the distance bubble. The orderState, mapTouched and fromCallCar/mapGesturesUnlocked fields
 * are shared across these paths, and pollHandler is created in initMap, so initMap must run before
 * onStart posts the first poll.
 */
package com.cynevia.zhuanche.customer.ui.orderprocess;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.cynevia.zhuanche.customer.ActivityProcessBinding;
import com.cynevia.zhuanche.customer.DrivingRouteOverlay;
import com.cynevia.zhuanche.customer.ProcessView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.taxi.NearbyCarInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.CostDetailPopupWindow;
import com.cynevia.zhuanche.customer.dialog.RecallCarDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.ui.presenter.ProcessPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.GlideImageUtils;
import com.cynevia.zhuanche.customer.utils.MapUtil;
import com.cynevia.zhuanche.customer.utils.PermissionUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.SpanUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.TTSyntherizer;
import com.cynevia.zhuanche.customer.widget.CornerTextView;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 打车过程
 */
public class ProcessActivity extends BaseActivity<ProcessPresenter> implements View.OnClickListener,
        OrderProcessFragment.OnProcessChangeListener, ProcessView, DrivingRouteOverlay.RouteProgressListener {

    /**
     * Created in initData; almost every other method reads views through it, so nothing may touch
     * it before initData runs.
     */
    private ActivityProcessBinding binding;
    private BaiduMap baiduMap;

    /**
     * Filled once by updateMarkers from the order's coordinates scaled by 1e6, and kept afterwards
     * unless a latitude is exactly zero.
     */
    private LatLng startLatLng, endLatLng; // 起终点
    /**
     * Set only in showNearbyCar from the nearby-car response and null until then, which is why
     * relocateMap falls back to startLatLng.
     */
    private LatLng driverLatLng; // 司机coordinates
    /**
     * Each marker is added lazily on first need and moved afterwards; driverBubbleMarker is
     * removed and nulled whenever the state no longer shows the pickup distance.
     */
    private Marker startMarker, endMarker, driverMarker, driverBubbleMarker;
    /**
     * Replaced by each poll response in showOrderInfo before any view is refreshed.
     */
    private TaxiOrderInfo orderInfo; // 当前order
    /**
     * orderState changes only in updateOrderStatus and only for a non-empty state; orderType is
     * read once in initData and not updated by polling.
     */
    private String orderState, orderType;

    /**
     * routeHelper draws start to end during OS00002 (and the pending OT00007/OT00008 case),
     * pickupRoute draws driver to start during OS00002 for OT00001 and during OS00003, and
     * travelRoute draws driver to end from OS00004 onward; each is cleared and nulled when its
     * states end.
     */
    private DrivingRouteOverlay routeHelper, pickupRoute, travelRoute;
    /**
     * Created on the first updateOrderStatus call; showDistanceBubble expects its first child to
     * be a CornerTextView.
     */
    private LinearLayout bubbleContainer;
    /**
     * Stays false while a freshly called order waits for a response; showOrderInfo flips it once
     * the polled state leaves OS00001, re-enabling gestures and letting updateMarkers show the
     * start and end markers.
     */
    private boolean mapGesturesUnlocked = false;
    /**
     * True from the start of a map gesture until PollHandler handles message 1, five seconds after
     * the gesture ends; while true, route updates skip their automatic camera moves.
     */
    private boolean mapTouched = false;
    /**
     * Rebuilt on every showCancelDialog call, so callers must call show() on the new instance.
     */
    private CommonDialog cancelDialog;
    /**
     * Built once in onCarCalled and reused; dismissed by updateOrderStatus as soon as the state
     * leaves OS00001.
     */
    RecallCarDialog driverWaitDialog;

    /**
     * Runs on the main looper: message 0 drives the order poll, message 1 ends the touch pause.
     */
    private PollHandler pollHandler;
    /**
     * Taken from the intent and forced to true in initData when the order is still OS00001, so an
     * unanswered order always gets the waiting layout.
     */
    private boolean fromCallCar;

    /**
     * 添加打车过程fragment
     */
    private void addProcessFragment() {
        // Uses orderInfo and fromCallCar, so it must be called after initData has read both from
        // the intent.
        FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
        fmTransaction.replace(R.id.process_container, OrderProcessFragment.newInstance(orderInfo, fromCallCar));
        fmTransaction.commit();
    }

    /**
     * 显示取消订单对话框
     */
    private void showCancelDialog() {
        // Dismisses a dialog that is still showing before the field is overwritten, so no dialog
        // window is left without a reference.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        cancelDialog = new CommonDialog(this);
        cancelDialog.setTitleText(getString(R.string.cancelCallCarDec));
        cancelDialog.setContentText(getString(R.string.continueWait));
        cancelDialog.setCancelable(true);
        cancelDialog.setCallback(new CommonDialog.EmptyCallback() {
            @Override
            public void onConfirm() {
                // A successful cancellation comes back through onCancelSuccess, which dismisses
                // this dialog and finishes the activity.
                presenter.cancelOrder(orderInfo.getOrderId(), "我不想用车了", true);
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The cast assumes the layout puts a GifDrawable in gifImage; a loop count of 0 makes the
        // animation repeat without end, and onPause/onResume stop and start it.
        GifDrawable gifDrawable = (GifDrawable) binding.gifImage.getDrawable();
        gifDrawable.setLoopCount(0);
        baiduMap = binding.mapView.getMap();
        MapUtil.setupMap(binding.mapView, baiduMap);
        baiduMap.setTrafficEnabled(true);

        // Must exist before onStart sends the first poll message and before any map gesture
        // arrives.
        pollHandler = new PollHandler(getMainLooper());

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Cancels a pending reset, so a new gesture within five seconds keeps mapTouched
                // true and the five-second delay restarts from the last gesture's end.
                pollHandler.removeMessages(1);
                mapTouched = true;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 用户触摸地图5秒之后还原
                Message msg = Message.obtain();
                msg.what = 1;
                pollHandler.sendMessageDelayed(msg, 1000 * 5);
            }
        });
    }

    /**
     * Each flag makes its voice announcement play at most once per activity, even though polling
     * reports the same state every five seconds.
     */
    private boolean receivedSpoken = false;
    private boolean comingSpoken = false;
    private boolean arrivedSpoken = false;
    private void initTts() {
        // The synthesizer is only built with storage permission and on a background thread, so it
        // can still be null when the first state arrives; the speak calls then skip, and because
        // their flags stay false the announcement can still play on a later poll.
        if (PermissionUtils.hasStoragePermission(ProcessActivity.this)){
            new Thread(() -> ttsSynthesizer = new TTSyntherizer(getApplicationContext())).start();
        }
    }

    private void updateMarkers() {
        // Coordinates are rebuilt only while either point is missing or has a latitude of exactly
        // 0; for example, a stored latitude of 39915000 becomes 39.915 after dividing by 1e6.
        if (startLatLng != null && endLatLng != null && startLatLng.latitude != 0 && endLatLng.latitude != 0){
        } else {
            startLatLng = new LatLng(orderInfo.getOrderBeginAddressLatitude()/1e6, orderInfo.getOrderBeginAddressLongitude()/1e6);
            endLatLng = new LatLng(orderInfo.getOrderEndAddressLatitude()/1e6, orderInfo.getOrderEndAddressLongitude()/1e6);
        }
        // While a freshly called order waits for a driver, no start or end marker is drawn.
        if (!mapGesturesUnlocked && fromCallCar) {
            // 等待响应时不显示起终点
        } else {
            if (startMarker == null) {
                startMarker = MapUtil.addMarker(this, baiduMap, startLatLng, R.drawable.ic_route_start);
            }
            // Runs right after creation too, and afterwards keeps an existing marker at the
            // current coordinates.
            if (startMarker != null) {
                startMarker.setPosition(startLatLng);
            }
            if (endMarker == null) {
                endMarker = MapUtil.addMarker(this, baiduMap, endLatLng, R.drawable.ic_route_end);
            }
            if (endMarker != null) {
                endMarker.setPosition(endLatLng);
            }
        }
    }

    /**
     * Built by showOrderInfo when the second poll response shows entrance OCE0007; confirming only
     * closes the dialog, and the cancel callback cancels the order with the same reason as the
     * cancel dialog.
     */
    private void showDriverOfflineDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContentText(getString(R.string.str_define));
        dialog.hideCancelButton();
        dialog.setTitleText(getString(R.string.str_driver_not_online));
        dialog.setCallback(new CommonDialog.ButtonCallback() {

            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                presenter.cancelOrder(orderInfo.getOrderId(), "我不想用车了", true);
            }
        });
        dialog.show();
    }

    /**
     * 更新order详细信息
     */
    private void updateOrderDetail(String orderState) {

        // The driver's position is requested only for OT00001 orders in OS00002 and for any order
        // in OS00003 to OS00006; the answer arrives in showNearbyCar, which also redraws the
        // routes.
        if (("OT00001").equals(orderInfo.getOrderType()) && ("OS00002").equals(orderState)) {
            presenter.queryNearbyCars(orderInfo.getOperationCompanyDriverId());
        } else if ("OS00003".equals(orderState) || "OS00004".equals(orderState) || "OS00005".equals(orderState)
                || "OS00006".equals(orderState)) {

            if ("OS00005".equals(orderState) && !"OT00005".equals(orderInfo.getOrderType()) && !"OT00006".equals(orderInfo.getOrderType())) {
                presenter.queryNearbyCars(orderInfo.getOperationCompanyDriverId());
            } else {
                presenter.queryNearbyCars(orderInfo.getOperationCompanyDriverId());
            }
        }

        // 乘客信息
        binding.setStatus(orderInfo.getPassengerName());
        // The note line shows the passenger phone in masked form.
        binding.setNote(DateTimeUtils.maskPhoneNumber(orderInfo.getPassengerPhone()));

        // In service or finished: shows mileage and duration with both numbers coloured, and the
        // total fare when one exists.
        if (TextUtils.equals(orderState, "OS00005") || TextUtils.equals(orderState, "OS00006")) {
            // 服务中/已完成

            if (expendFeeDialog != null) {
                expendFeeDialog.setOrder(orderInfo);
            }
            String doubleDis = DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getOrderServiceMileage());
            float coverPrice = orderInfo.getOrderTotalCost();
            String str = "已行驶 " + doubleDis + " 公里，" + orderInfo.getOrderServiceDuration() + " 分钟";
            // The indices follow the text layout: "已行驶 " is 4 chars and " 公里，" is 4 more, so with
            // a mileage string of "12.50" (length 5) the mileage spans 4 to 9, the duration starts
            // at 13, and it ends 3 chars (" 分钟") before the end.
            SpannableStringBuilder spannableStringBuilder = SpanUtils.setColorSpan(str,
                    getResources().getColor(R.color.orange_darker), 4, 4 + doubleDis.length());
            SpanUtils.setColorSpan(spannableStringBuilder,
                    getResources().getColor(R.color.orange_darker), 8 + doubleDis.length(),
                    str.length() - 3);

            // A total of zero or less means no fare is known yet, so the fee flag is cleared and a
            // meter note replaces the mileage text.
            if (coverPrice <= 0) {
                binding.setCanCancel(false);
                binding.topText.setText("实际费用以计价器为准");
            } else {
                binding.setCanCancel(true);
                binding.topText.setText(spannableStringBuilder);
                String totalPrice = DateTimeUtils.formatTwoDecimalsFloat(coverPrice);
                binding.setOrigin(totalPrice);
            }

            binding.dispatchSuc.setVisibility(View.GONE);

        } else if ("OS00004".equals(orderState)) {
            // 司机到达
            int waitingTime = orderInfo.getDriverWaitPassengerDuration(); // 等待时长(分钟)

            String status;
            if (waitingTime <= 0) {
                status = "司机已到达，请尽快上车！";
            } else {
                status = "司机已等待" + waitingTime + "分钟";
                float waitingCost = orderInfo.getDriverWaitPassengerDurationCost(); //司机等待费用
                if (waitingCost > 0) {
                    status = status + "，等待费用" + DateTimeUtils.formatTwoDecimalsFloat(waitingCost) + "元";
                }
                float dispatchCost = orderInfo.getOrderExpendFee(); //调度费，单位：元
                if (dispatchCost > 0) {
                    status = status + "，调度费" + DateTimeUtils.formatTwoDecimalsFloat(dispatchCost) + "元";
                }
            }

            // Only OT00001 orders hide the use-time line; other types show the booked use time in
            // grey under the status.
            if ("OT00001".equals(orderType)) {
                binding.topText.setText(status);
                binding.dispatchSuc.setVisibility(View.GONE);
            } else {
                binding.dispatchSuc.setTextColor(getResources().getColor(R.color.gray_light));
                binding.dispatchSuc.setText(String.format("%s 用车", DateTimeUtils.formatMonthDayTime(orderInfo.getUseVehicleTime())));
                binding.topText.setText(status);
            }
            binding.dispatchDetailDesc.setVisibility(View.GONE);
            binding.dispatchCancelDesc.setVisibility(View.GONE);

        } else {
            // Remaining states (waiting, accepted, others): the dispatch-success lines are filled
            // only when a dispatch price above zero exists, and the top text always shows the
            // booked use time.
            float dispatchCost = orderInfo.getOrderExpendPrice(); //调度费用
            if (dispatchCost > 0) {
                // 调度成功
                binding.dispatchSuc.setTextColor(getResources().getColor(R.color.black_light));
                binding.dispatchSuc.setText("调度成功");
                String dis = DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getOrderExpendDistance());
                String cost = DateTimeUtils.formatTwoDecimalsFloat(dispatchCost);
                binding.dispatchDetailDesc.setText(String.format("调度里程%s公里，调度费%s元", dis, cost));
                binding.dispatchCancelDesc.setText(String.format("（%s分钟内取消免收取调度费）", orderInfo.getOrderExpendChargeTime()));
            }
            binding.topText.setText(String.format("%s 用车", DateTimeUtils.formatMonthDayTime(orderInfo.getUseVehicleTime())));
        }
    }

    private void updateOrderStatus(String orderState) {
        // Created before the empty-state check so showDistanceBubble always finds a container once
        // any status update has run.
        if (bubbleContainer == null) {
            bubbleContainer = EmptyViewUtils.createEmptyView(this);
        }
        // An empty state is ignored and the previous orderState is kept.
        if (TextUtils.isEmpty(orderState)) return;
        this.orderState = orderState;

        // Once the order leaves OS00001 the dispatch-fee panel and the recall dialog no longer
        // apply, so both are hidden.
        if (("OS00001").equals(orderState)) {
            // 等待响应
        } else {
            // 其他状态
            binding.dispatchContent.setVisibility(View.GONE);
            if (driverWaitDialog != null && driverWaitDialog.isShowing()) {
                driverWaitDialog.dismiss();
            }
        }
        // Runs before the switch so the detail text and the driver-position request follow the new
        // state; the switch then only sets the title bar and detail flag.
        updateOrderDetail(orderState);

        switch (orderState) {
            case "OS00001": // 等待响应
                setBottomBar(getString(R.string.waitResponse), getString(R.string.cancelTravel), false);
                // Joins the requested vehicle type names, each followed by a space.
                StringBuilder types = new StringBuilder();
                if (orderInfo != null && orderInfo.getOrderPlaceVehicles() != null) {
                    for (TaxiOrderInfo vehicle : orderInfo.getOrderPlaceVehicles()) {
                        types.append(vehicle.getVehicleTypeName());
                        types.append(" ");
                    }
                }
                binding.carType.setText(types.toString());
                break;
            case "OS00002":  // 司机已接单
                if (ttsSynthesizer != null && !receivedSpoken) {
                    ttsSynthesizer.speak(getString(R.string.driverReceiveOrder));
                    receivedSpoken = true;
                }
                setBottomBar(getString(R.string.waitCar), getString(R.string.cancelTravel), true);
                binding.setShowDetail(true);
                break;
            case "OS00003": // 司机接驾中
                if (ttsSynthesizer != null && !comingSpoken) {
                    ttsSynthesizer.speak(getString(R.string.driverComing));
                    comingSpoken = true;
                }

                String text = getString(R.string.picking);
                setBottomBar(text, getString(R.string.cancelTravel), true);
                binding.setShowDetail(true);
                break;
            case "OS00004": // 司机到达
                if (ttsSynthesizer != null && !arrivedSpoken) {
                    ttsSynthesizer.speak(getString(R.string.driverArrive));
                    arrivedSpoken = true;

                    // Arrival is the last state that makes an announcement, so the synthesizer is
                    // released right after it.
                    ttsSynthesizer.release();
                }
                setBottomBar(getString(R.string.driverArrive), getString(R.string.cancelTravel), true);
                binding.setShowDetail(true);
                break;
            case "OS00005": // 服务中
                // A null button text hides the right-hand cancel text, since the order can no
                // longer be cancelled here once service has started.
                setBottomBar(getString(R.string.startTravel), null, true);
                binding.setShowDetail(true);
                break;
            case "OS00006":  // 已完成
                setBottomBar(getString(R.string.arriveDestination), null, true);
                binding.setShowDetail(true);
                break;
            default:    // 其他情况
                // Any state not listed above closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ProcessPresenter(this);
    }

    @Override
    public void onCancelSuccess() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        finish();
    }

    public void openEmergencyHelp() {
        // Passes the current order id so the emergency screen refers to this trip.
        Intent intent = new Intent(this, EmergencyHelpActivity.class);
        intent.putExtra("IsFromMain", false);
        intent.putExtra("OrderId", orderInfo.getOrderId());
        startActivity(intent);
    }

    /**
     * 根据订单状态重新定位地图视野
     */
    public void relocateMap() {
        // Falls back to the start point while no driver position has arrived.
        LatLng center = driverLatLng;
        if (center == null) {
            center = startLatLng;
        }
        // For pickup, in-service and finished states the camera simply centres on the driver (or
        // start) at zoom 18.
        if (!TextUtils.equals(orderState, "OS00003") && !TextUtils.equals(orderState, "OS00005")
                && !TextUtils.equals(orderState, "OS00006")) {
            // Accepted: OT00001 fits driver and start, other types fit end and start; with no
            // routeHelper the camera is left as it is.
            if (TextUtils.equals(orderState, "OS00002")) {
                boolean includeDriver = false;
                List<LatLng> latLngList = new ArrayList<>();
                if ("OT00001".equals(orderInfo.getOrderType())) {
                    includeDriver = true;
                    latLngList.add(driverLatLng);
                } else {
                    latLngList.add(endLatLng);
                }
                latLngList.add(startLatLng);
                if (routeHelper != null) {
                    if (routeHelper.hasRoute()) {
                        routeHelper.zoomToSpan(includeDriver, latLngList, binding.titleBar.getRoot(), binding.processContainer);
                    } else {
                        MapUtil.moveCamera(baiduMap, startLatLng, 18);
                    }
                }
            } else if (TextUtils.equals(orderState, "OS00004")) {
                // Driver arrived: fits driver and destination along travelRoute, or centres at
                // zoom 18 if that route is not drawn yet.
                List<LatLng> latLngList = new ArrayList<>();
                latLngList.add(driverLatLng);
                latLngList.add(endLatLng);
                if (travelRoute != null) {
                    if (travelRoute.hasRoute()) {
                        travelRoute.zoomToSpan(false, latLngList, binding.titleBar.getRoot(), binding.processContainer);
                    } else {
                        MapUtil.moveCamera(baiduMap, center, 18);
                    }
                }
            } else {
                MapUtil.moveCamera(baiduMap, center, 18);
            }
        } else {
            MapUtil.moveCamera(baiduMap, center, 18);
        }
    }

    /**
     * Only acts when a positive total exists; the popup is built once, kept current by
     * updateOrderDetail, and anchored at the bottom-end 5 dp from the edge and 3 dp above
     * processContainer.
     */
    public void showFeeTip() {
        if (orderInfo != null) {
            if (orderInfo.getOrderTotalCost()<=0) {
                return;
            }
            if (expendFeeDialog == null){
                expendFeeDialog = new CostDetailPopupWindow(this);
                expendFeeDialog.setOrder(orderInfo);
            }
            expendFeeDialog.showAtLocation(binding.processContainer, Gravity.BOTTOM|Gravity.END,
                ScreenUtils.dpToPx(this, 5),
                binding.processContainer.getHeight()+ScreenUtils.dpToPx(this, 3));
        }
    }

    /**
     * Keeps the dispatch-fee panel from being set up and shown more than once.
     */
    boolean priceTipShown = false;
    @Override
    public void onExpendStateChanged(int state) {
        // Only state 1 opens the panel, and only the first time.
        if (state == 1 && !priceTipShown) {
            priceTipShown = true;

            float startPrice = orderInfo.getOrderExpendPriceStart();
            float endPrice = orderInfo.getOrderExpendPriceEnd();
            // Going through the float's string form and stripping zeros prints 10.0f as "10" and
            // 12.5f as "12.5"; unequal prices give a range such as "10-20".
            String startPriceStr = new BigDecimal(String.valueOf(startPrice)).stripTrailingZeros().toPlainString();
            String endPriceStr = new BigDecimal(String.valueOf(endPrice)).stripTrailingZeros().toPlainString();
            String priceStr = String.format("请远距离车辆前来服务\n可能加收%s元调度费用",
                    startPrice != endPrice ? (startPriceStr + "-" + endPriceStr) : startPriceStr);
            // Index 15 is just past "请远距离车辆前来服务\n可能加收" (10 + 1 + 4 chars) and the end stops before
            // "元调度费用" (5 chars), so only the price is coloured.
            SpannableStringBuilder builder = SpanUtils.setColorSpan(priceStr,
                    getResources().getColor(R.color.blue_bg), 15, priceStr.length()-5);
            binding.dispatchDesc.setText(builder);

            binding.lookDispatchDetail.setOnClickListener(view -> {
                Intent web = new Intent(this, WebViewActivity.class);
                web.putExtra("WebTitle", "调度费收取规则");
                web.putExtra("WebUrl",
                        "https://static.example/customer/dispatchingFee.html?orderId="+orderInfo.getOrderId());
                startActivity(web);
            });
            binding.dispatchUse.setOnClickListener(view -> {
                // Accepting sends the fee confirmation to the presenter before the panel slides
                // out; declining only hides it.
                presenter.confirmDispatchFee(orderInfo.getOrderId());
                Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.anim_exit_bottom);
                binding.dispatchContent.startAnimation(exitAnim);
                binding.dispatchContent.setVisibility(View.GONE);
            });
            binding.dispatchNoUse.setOnClickListener(view -> {
                Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.anim_exit_bottom);
                binding.dispatchContent.startAnimation(exitAnim);
                binding.dispatchContent.setVisibility(View.GONE);
            });
            binding.dispatchContent.setVisibility(View.VISIBLE);
            Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.anim_enter_bottom);
            binding.dispatchContent.startAnimation(showAnim);
        }
    }

    @Override
    public void onCarCalled(boolean isElderMode) {
        // Stops the radar and replaces any cancel prompt with the recall dialog, which either asks
        // the presenter to call again or cancels the order and finishes.
        binding.radarView.stop();
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }

        if (driverWaitDialog == null) {
            driverWaitDialog = new RecallCarDialog(this, new RecallCarDialog.RecallCarListener() {
                @Override
                public void onConfirm() {
                    presenter.reCallCar(orderInfo.getOrderId());
                }

                @Override
                public void onCancel() {
                    presenter.cancelOrder(orderInfo.getOrderId(), "我不想用车了", false);
                    finish();
                }
            });
        }
        driverWaitDialog.show();
    }

    // 快速点击
    long lastClickTime = 0;
    @Override
    public void onClick(View view) {
        // Clicks less than 500 ms after the last accepted one are dropped so one tap cannot open
        // two cancel flows.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // Uses the latest polled order, so the cancel path matches the current state.
        handleCancelClick(orderInfo.getOrderId(), orderInfo.getOrderState(),
                orderInfo.getOrderType(), 0, orderInfo.getOrderFixedCost());
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine and nulls it so no later callback can use it.
        if (ttsSynthesizer != null){
            ttsSynthesizer.release();
            ttsSynthesizer = null;
        }
        cancelDialog = null;
        binding.radarView.stop();
        binding.mapView.onDestroy();
        super.onDestroy();
        baiduMap.clear();
        // Closes a popup still on screen so it does not outlive the activity window.
        if (expendFeeDialog != null && expendFeeDialog.isShowing()){
            expendFeeDialog.dismiss();
        }
        MapUtil.destroyRouteSearch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during OS00001 asks for confirmation instead of leaving; any other state uses the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtils.equals(orderState, "OS00001")) {
            showCancelDialog();
            cancelDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Forwards lifecycle calls to the Baidu MapView, which needs them, and pauses the GIF
        // while hidden.
        binding.mapView.onPause();
        super.onPause();
        GifDrawable gifDrawable = (GifDrawable) binding.gifImage.getDrawable();
        gifDrawable.stop();
    }

    @Override
    protected void onResume() {
        binding.mapView.onResume();
        super.onResume();
        GifDrawable gifDrawable = (GifDrawable) binding.gifImage.getDrawable();
        gifDrawable.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        binding.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Message 0 polls at once and then re-posts itself every 5000 ms, so polling runs only
        // between onStart and onStop.
        pollHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing message 0 ends the loop; the next onStart starts a single new one, so loops
        // never stack up.
        pollHandler.removeMessages(0);
    }

    @Override
    public void onReCallSuccess() {
        // Sends the string event to EventBus String subscribers and restarts the radar for the new
        // call.
        EventBus.getDefault().post("ReTimingAction");
        binding.radarView.start();
    }

    @Override
    public void onReCallFailed() {
        // The presenter may answer after the screen is gone, so nothing is touched once destroyed.
        if (isDestroyed()) return;
        binding.radarView.stop();
        finish();
    }

    /**
     * driverFocused makes the first in-service route update centre on the driver even during a
     * touch pause; OS00004 resets it.
     */
    private boolean driverFocused = false;
    /**
     * Counts showOrderInfo calls: the first moves the camera to the start, the second checks for
     * the offline case.
     */
    private int routeRefreshCount = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_process);
        binding.setActivity(this);
        binding.mapView.onCreate(this, savedInstanceState);
        binding.titleBar.setActivity(this);
        binding.titleBar.setRightText("");
        // The right-hand title text is the cancel entry point handled in onClick.
        binding.titleBar.rightText.setOnClickListener(this);
        binding.titleBar.rightText.setTextSize(14);
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_99));

        // Must precede updateMarkers and the route drawing below, which need baiduMap and
        // pollHandler.
        initMap();

        // The order must be in the intent; everything after this dereferences it.
        orderInfo = getIntent().getParcelableExtra("OrderInfo");
        fromCallCar = getIntent().getBooleanExtra("OrderFromCallCar", false);
        String orderState = orderInfo.getOrderState();
        if (("OS00001").equals(orderState)) {
            fromCallCar = true;
        }
        orderType = orderInfo.getOrderType();
        binding.setCanCancel(false); // 默认不提示费用
        // Runs after fromCallCar is final, because the fragment is created with that value.
        addProcessFragment();

        updateMarkers();

        // OT00007 and OT00008 orders that are still waiting show the submitted text and draw the
        // start-to-end route directly; later states go through the normal status update.
        if ("OT00007".equals(orderType) || "OT00008".equals(orderType)) {
            if (("OS00001").equals(orderState)) {
                setBottomBar(getString(R.string.commitSuccess), getString(R.string.cancelCall), true);
                binding.carType.setVisibility(View.GONE);
                routeHelper = new DrivingRouteOverlay(this, baiduMap, false, false);
                MapUtil.drawDrivingRoute(this, null, baiduMap, startLatLng, endLatLng, true);
                initTts();
            } else {
                updateOrderStatus(orderState);
                MapUtil.moveCamera(baiduMap, startLatLng);
            }
        } else {
            // A freshly called order locks zoom and scroll until showOrderInfo sees a response,
            // and shows the radar while waiting.
            if (fromCallCar) {
                MapUtil.moveCamera(baiduMap, startLatLng);
                baiduMap.getUiSettings().setZoomGesturesEnabled(false);
                baiduMap.getUiSettings().setScrollGesturesEnabled(false);
                setBottomBar(getString(R.string.waitResponse), getString(R.string.cancelCall),
                        false);
                binding.radarView.start();
                initTts();

            } else {
                // Existing orders only get voice announcements when opened with the elderly-mode
                // flag.
                if (getIntent().getBooleanExtra("FromElderlyMode", false)){
                    initTts();
                }
                updateOrderStatus(orderState);
                MapUtil.moveCamera(baiduMap, startLatLng);
            }
        }
    }

    @Override
    public void showOrderInfo(TaxiOrderInfo orderInfo) {
        // The first polled state other than OS00001 unlocks gestures, and only once.
        if (fromCallCar && !mapGesturesUnlocked
                && !TextUtils.equals(orderInfo.getOrderState(), "OS00001")) {
                mapGesturesUnlocked = true;
                baiduMap.getUiSettings().setZoomGesturesEnabled(true);
                baiduMap.getUiSettings().setScrollGesturesEnabled(true);
        }
        // The local cancel dialog only applies while waiting, so it is closed once a driver has
        // responded.
        if (fromCallCar && mapGesturesUnlocked) {
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
        }
        // Replaced before updateMarkers so markers use the new order's coordinates.
        this.orderInfo = orderInfo;
        updateMarkers();
        if (++routeRefreshCount == 1){
            MapUtil.moveCamera(baiduMap, startLatLng);
        } else if (routeRefreshCount == 2){
            // On the second response an OCE0007 entrance stops the radar and polling, posts the
            // clean-end event and shows the driver-offline dialog, skipping the status update.
            if (this.orderInfo.getOrderCreateEntrance().equals("OCE0007")){
                binding.radarView.stop();
                pollHandler.removeMessages(0);
                EventBus.getDefault()
                    .post("OnCleanEndAction");
                showDriverOfflineDialog();
                return;
            }
        }
        updateOrderStatus(this.orderInfo.getOrderState());
        // Subscribers of TaxiOrderInfo on EventBus receive every polled order.
        EventBus.getDefault().post(this.orderInfo);
        // For non-OT00001 orders no driver position is requested in OS00002, so this call is what
        // draws their start-to-end route.
        if (("OS00002").equals(this.orderInfo.getOrderState())){
            updateRouteOverlays(this.orderInfo.getOrderState(), 0);
        }
    }

    /**
     * A false finished flag shows the title bar's loading indicator, used while waiting for a
     * response.
     */
    private void setBottomBar(String text, String buttonText, boolean finished) {
        binding.titleBar.setTitle(text);
        if (TextUtils.isEmpty(buttonText)) {
            binding.titleBar.rightText.setVisibility(View.GONE);
        } else {
            binding.titleBar.setRightText(buttonText);
        }
        binding.titleBar.setLoading(!finished);
    }

    private void handleCancelClick(String orderId, String orderState,
                                   String type, int payState, float totalMoney) {
        // OS00001 is cancelled through the local confirm dialog; any later state opens
        // CancelOrderActivity with the order id.
        if (TextUtils.isEmpty(orderState)) return;
        if (TextUtils.equals(orderState, "OS00001")) {
            showCancelDialog();
            cancelDialog.show();
        } else {
            Intent cancelIntent = new Intent(this, CancelOrderActivity.class);
            cancelIntent.putExtra("OrderId", orderId);
            startActivity(cancelIntent);
        }
    }

    @Override
    public void showNearbyCar(NearbyCarInfo car) {
        // The nearby-car coordinates are used as they are, unlike the order's coordinates, which
        // are scaled by 1e6.
        driverLatLng = new LatLng(car.getLatitude(), car.getLongitude());
        if (driverMarker == null) {
            BitmapDescriptor iconBitmap = null;

            // A cached icon stored under the vehicle type id plus "free" comes first; if none
            // exists, an icon is chosen by business type, with the special-car icon as the
            // default.
            String iconPath = SessionUtils.getCachedIconPath(this, car.getVehicleTypeId() + "free");

            if (!TextUtils.isEmpty(iconPath)) {
                iconBitmap = BitmapDescriptorFactory.fromBitmap(GlideImageUtils.decodeScaledBitmap(iconPath));
            }

            if (iconBitmap == null) {
                int iconId = R.drawable.ic_car__special_idle;
                if (orderInfo.getOrderBusinessType() != null) {
                    switch (orderInfo.getOrderBusinessType()) {
                        case "OBT0001":
                            iconId = R.drawable.ic_car__special_idle;
                            break;
                        case "OBT0002":
                            iconId = R.drawable.ic_car_fast_idle;
                            break;
                        case "OBT0003":
                            iconId = R.drawable.ic_car_taxi_idle;
                            break;
                        default:
                            break;
                    }
                }
                iconBitmap = BitmapDescriptorFactory.fromResource(iconId);
            }
            driverMarker = MapUtil.addMarker(baiduMap, driverLatLng, iconBitmap);
        } else {
            driverMarker.setPosition(driverLatLng);
        }

        if (driverMarker != null) {
            // Z index 11 puts the car above the start and end markers and below the distance
            // bubble at 100.
            driverMarker.setZIndex(11);
            driverMarker.setRotate(-car.getRotate());
        }

        // Redraws routes with the car's heading, so route state follows every position update.
        updateRouteOverlays(orderState, car.getRotate());

        // The distance bubble belongs only to OS00002 and OS00003 and is removed in any other
        // state.
        if (!(TextUtils.equals("OS00002", orderState)
                || TextUtils.equals("OS00003", orderState))) {
            if (driverBubbleMarker != null) {
                driverBubbleMarker.remove();
                driverBubbleMarker = null;
            }
        }
    }

    @Override
    public void onProgressChanged(int remainingDistance, int remainingTime, float rotate) {
        // Called by pickupRoute with remaining distance and time; the bubble is shown for OT00001
        // orders in OS00002 and any order in OS00003, otherwise removed.
        if ((TextUtils.equals(orderInfo.getOrderType(), "OT00001")
                && TextUtils.equals("OS00002", orderState)) || TextUtils.equals("OS00003", orderState)) {
            String distanceStr;
            // Over 1000 the distance is shown in km (2345 gives 2.345 before two-decimal
            // formatting); 1000 or less stays in metres.
            if (remainingDistance > 1000) {
                double distance = remainingDistance/1000.0;
                distanceStr = DateTimeUtils.formatTwoDecimalsDouble(distance) + "公里";
            } else {
                distanceStr = remainingDistance + "米";
            }

            // The two ints are added before the string is joined: 125 gives 2 + 1, so "3分钟", and 0
            // still shows "1分钟".
            String timeStr = (remainingTime / 60)+1 + "分钟";
            showDistanceBubble(distanceStr, timeStr, rotate);
        } else {
            if (driverBubbleMarker != null) {
                driverBubbleMarker.remove();
                driverBubbleMarker = null;
            }
        }
    }

    private void showDistanceBubble(String distance, String time, float rotate) {
        String text = "距您" + distance + "  " + time;
        // Index 2 skips "距您", so distance and time are coloured.
        SpannableStringBuilder style = SpanUtils.setColorSpan(text,
                getResources().getColor(R.color.blue_accent), 2, text.length());

        TextView bubbleTextView = (CornerTextView) bubbleContainer.getChildAt(0);
        bubbleTextView.setText(style);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(this, 40));
        float factor; // rotate factor
        int offset;
        // The bottom margin shifts the bubble with the heading: rotate 90 gives 90 × -0.16 + 30 =
        // 15.6 dp, rotate 270 gives 270 × 0.16 - 26 = 17.2 dp.
        if (rotate > 180) {
            factor = 0.16f;
            offset = -26;
        } else {
            factor = -0.16f;
            offset = 30;
        }
        params.setMargins(0, 0, 0, ScreenUtils.dpToPx(this, Math.abs(rotate % 360) * factor + offset));
        bubbleTextView.setLayoutParams(params);
        // The icon is a snapshot of the container view, so it is regenerated whenever the text
        // changes before the marker is moved.
        if (driverBubbleMarker == null) {
            MarkerOptions options = new MarkerOptions()
                    .icon(MapUtil.iconFromView(bubbleContainer))
                    .position(driverLatLng).zIndex(100);
            driverBubbleMarker = (Marker) baiduMap.addOverlay(options);
        } else {
            driverBubbleMarker.setIcon(MapUtil.iconFromView(bubbleContainer));
            driverBubbleMarker.setPosition(driverLatLng);
        }
    }

    private void updateRouteOverlays(String orderState, float rotate) {
        // Accepted: routeHelper holds start to end; for OT00001 pickupRoute also tracks driver to
        // start and reports progress for the bubble.
        if (orderState.equals("OS00002")) {
            if (routeHelper == null) {
                routeHelper = new DrivingRouteOverlay(this, baiduMap, true, false);
            }
            if ("OT00001".equals(orderInfo.getOrderType())) {
                // 显示司机整条路线+司机当前位置与终点之间的路线
                if (pickupRoute == null) {
                    pickupRoute = new DrivingRouteOverlay(this, baiduMap, true);
                    pickupRoute.setProgressListener(this);
                }
                pickupRoute.setRotate(rotate);
                MapUtil.drawRouteWithViews(this, pickupRoute, driverLatLng, startLatLng, binding.titleBar.getRoot(), binding.processContainer,
                        true, false);

                // The start-to-end route is drawn once; later calls only refit the view to driver
                // and start when the map is not being touched.
                if (!routeHelper.hasRoute()) {
                    MapUtil.drawRouteWithViews(this, routeHelper, startLatLng, endLatLng, binding.titleBar.getRoot(), binding.processContainer,
                            true, false);
                } else if (!mapTouched) {
                    if (guideRoute != null) {
                        guideRoute.clear();
                    }
                    List<LatLng> latLngList = new ArrayList<>();
                    latLngList.add(driverLatLng);
                    latLngList.add(startLatLng);
                    if (routeHelper.hasRoute()) {
                        routeHelper.zoomToSpan(true, latLngList, binding.titleBar.getRoot(), binding.processContainer);
                    }
                }
            } else {
                // Other order types draw start to end once and fit both ends unless the user is
                // moving the map.
                if (!routeHelper.hasRoute()) {
                    MapUtil.drawRouteWithViews(this, routeHelper, startLatLng, endLatLng, binding.titleBar.getRoot(), binding.processContainer,
                            false, true);
                }
                if (!mapTouched) {
                    List<LatLng> allList = new ArrayList<>();
                    allList.add(startLatLng);
                    allList.add(endLatLng);
                    if (routeHelper.hasRoute()) {
                        routeHelper.zoomToSpan(false, allList, binding.titleBar.getRoot(), binding.processContainer);
                    }
                }
            }
            // Until a route exists the camera centres on the start at zoom 18, unless the user is
            // moving the map.
            if (!routeHelper.hasRoute() && !mapTouched){
                MapUtil.moveCamera(baiduMap, startLatLng, 18);
            }
        } else {
            // routeHelper only lives in OS00002 and is dropped in all other states.
            if (routeHelper != null) {
                routeHelper.clear();
                routeHelper = null;
            }
        }

        // Pickup: pickupRoute is created once (jumping to the driver then) and redrawn with the
        // current heading on every update; the camera follows the driver unless touched.
        if (orderState.equals("OS00003")) {
            if (pickupRoute == null) {
                pickupRoute = new DrivingRouteOverlay(this, baiduMap, true);
                pickupRoute.setProgressListener(this);
                MapUtil.moveCamera(baiduMap, driverLatLng, 18);
            }
            pickupRoute.setRotate(rotate);
            MapUtil.drawRouteWithViews(this, pickupRoute, driverLatLng, startLatLng, binding.titleBar.getRoot(), binding.processContainer,
                    false, false);
            if (!mapTouched) {
                MapUtil.moveCamera(baiduMap, driverLatLng, 18);
            }
            // Returns early because the rest only handles the travel route, which starts at
            // OS00004.
            return;
        }

        // From arrival on, the pickup route is dropped and travelRoute tracks driver to
        // destination.
        if (orderState.equals("OS00004")
                || orderState.equals("OS00005") || orderState.equals("OS00006")) {
            if (pickupRoute != null) {
                pickupRoute.clear();
                pickupRoute = null;
            }
            if (travelRoute == null) {
                travelRoute = new DrivingRouteOverlay(this, baiduMap, true, false);
            }
            if ("OS00004".equals(orderState)) {
                // Resets the focus flag so the first in-service update centres on the driver
                // again.
                driverFocused = false;
                MapUtil.drawRouteWithViews(this, travelRoute,
                        driverLatLng, endLatLng, binding.titleBar.getRoot(), binding.processContainer,
                        false, !travelRoute.hasRoute());
                if (!mapTouched){
                    if (travelRoute.hasRoute()) {
                        List<LatLng> latLngList = new ArrayList<>();
                        latLngList.add(driverLatLng);
                        latLngList.add(endLatLng);
                        travelRoute.zoomToSpan(false, latLngList, binding.titleBar.getRoot(), binding.processContainer);
                    } else {
                        MapUtil.moveCamera(baiduMap, driverLatLng, 18);
                    }
                }
            } else {
                MapUtil.drawDrivingRoute(this, travelRoute, baiduMap, driverLatLng, endLatLng, false);
                // Follows the driver when the map is untouched, and once after arrival even during
                // a touch pause.
                if (!mapTouched || !driverFocused) {
                    driverFocused = true;
                    MapUtil.moveCamera(baiduMap, driverLatLng, 18);
                }
            }
        } else {
            // Before arrival no travel route is kept.
            if (travelRoute != null) {
                travelRoute.clear();
                travelRoute = null;
            }
        }
    }

    /**
     * 每5秒轮询一次订单状态
     */
    private class PollHandler extends Handler {
        PollHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 0 polls the order with the session token and schedules the next poll in 5000
            // ms; message 1 ends the touch pause.
            if (msg.what == 0) {
                presenter.loadOrderInfo(SessionUtils.getToken(ProcessActivity.this), orderInfo.getOrderId());
                sendEmptyMessageDelayed(0, 5000);
            } else if (msg.what == 1) {
                // 触摸地图5秒后还原
                mapTouched = false;
            }
        }
    }

    DrivingRouteOverlay guideRoute;

    // 调度费信息
    private CostDetailPopupWindow expendFeeDialog;

    /**
     * Set on a background thread in initTts, so it may be null for a while; released after the
     * arrival announcement and in onDestroy.
     */
    private TTSyntherizer ttsSynthesizer;
}
