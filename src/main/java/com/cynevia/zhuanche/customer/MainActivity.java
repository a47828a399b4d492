/*
 * Runs the customer home screen: a Baidu map whose centre chooses the pickup point, a bottom panel
 * that switches between a position-choosing fragment and a call-car fragment, and a side drawer
 * menu. Location fixes arrive in MainLocationListener, and each camera stop runs
 * onMapStatusChangeFinish, which rounds the centre for an order-area query through the presenter
 * and starts a reverse geocode whose result fills positionTexts and nearbyPois and posts them over
 * EventBus. MainHandler message 17 polls nearby cars and the open-order count. Car results become
 * overlays and an ETA in the info window pinned at the map centre. Boolean flags shared by all
 * these callbacks decide what that window shows, and updateBottomState swaps between state 18
 * (choose position) and state 19 (call car).
 */
package com.cynevia.zhuanche.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevia.zhuanche.customer.bean.AdInfo;
import com.cynevia.zhuanche.customer.bean.AppVersionInfo;
import com.cynevia.zhuanche.customer.bean.CityInfo;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.LocationInfo;
import com.cynevia.zhuanche.customer.bean.OrderAreaInfo;
import com.cynevia.zhuanche.customer.bean.OrderCountInfo;
import com.cynevia.zhuanche.customer.bean.OrderTypeSort;
import com.cynevia.zhuanche.customer.bean.PositionInfo;
import com.cynevia.zhuanche.customer.bean.taxi.NearbyCarInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.dialog.BannerAdDialog;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.CommonNoteDialog;
import com.cynevia.zhuanche.customer.ui.adapter.OrderTypeAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.callcar.CallCarFragment;
import com.cynevia.zhuanche.customer.ui.callcar.ChoosePositionActivity;
import com.cynevia.zhuanche.customer.ui.callcar.CityListActivity;
import com.cynevia.zhuanche.customer.ui.callcar.OrderPositionFragment;
import com.cynevia.zhuanche.customer.ui.callcar.RentAndPlaneActivity;
import com.cynevia.zhuanche.customer.ui.login.LoginActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.EmergencyHelpActivity;
import com.cynevia.zhuanche.customer.ui.presenter.MainPresenter;
import com.cynevia.zhuanche.customer.ui.school.HomeSchoolTransferActivity;
import com.cynevia.zhuanche.customer.ui.travel.WaitServeActivity;
import com.cynevia.zhuanche.customer.ui.viewmodel.MenuModel;
import com.cynevia.zhuanche.customer.utils.AppManager;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.GlideImageUtils;
import com.cynevia.zhuanche.customer.utils.MapUtil;
import com.cynevia.zhuanche.customer.utils.NetworkUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.PermissionRationaleDialog;
import com.cynevia.zhuanche.customer.utils.PermissionUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The activity is its own listener for map status changes, reverse geocoding, marker clicks and
 * both bottom fragments, so all of those callbacks read and write the same fields on the main
 * thread.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements
        MainView,
        BaiduMap.OnMapStatusChangeListener,
        OrderPositionFragment.PositionListener,
        CallCarFragment.FragmentListener,
        OnGetGeoCoderResultListener,
        BaiduMap.OnMarkerClickListener
{
    // Overlays
    private Marker myLocationMarker;
    /**
     * Registered with locationHelper in initMap and unregistered in onDestroy, so exactly one
     * instance receives every fix.
     */
    private final MainActivity.MainLocationListener locationListener = new MainActivity.MainLocationListener();
    /**
     * Last list delivered by showNearbyCars. It is cleared, not replaced, by showNoCars and when
     * updateLocationInfo finds no order area, and onLocationFail redraws from it.
     */
    private List<NearbyCarInfo> nearbyCars;
    /**
     * Stays null until the first showAds or showEmptyAds. showAds opens the banner dialog only
     * while this is null, and menu item 4 reopens it only when the list is non-empty.
     */
    private List<AdInfo>        adList;
    /**
     * Rebuilt on every successful reverse geocode that has POIs, and cleared by onLocationFail. It
     * is handed as a parcelable list to ChoosePositionActivity and RentAndPlaneActivity and posted
     * over EventBus.
     */
    private ArrayList<HistoryPositionInfo> nearbyPois = new ArrayList<>();
    /**
     * Created on the main looper in initViews, before initMap, so every later callback can post or
     * remove message 17.
     */
    private MainActivity.MainHandler mainHandler;

    /**
     * Set in onSubmitOrder once both position names are present. showCallCarMarkers reads the
     * position names from it, and CallCarFragment.newInstance receives it, so it must be set
     * before updateBottomState(19).
     */
    private Bundle orderBundle;
    private CommonDialog commonDialog;
    /**
     * Cleared to null by its own dismiss listener, so showAppVersion builds a fresh dialog after
     * the previous one closes. onRequestPermissionsResult starts its download only while it is
     * showing.
     */
    private ConfirmDialogHandler    versionDialog;
    /**
     * Inflated once without a parent. updateLocationInfo attaches its root to the map view, and
     * call-car mode detaches it.
     */
    private WaitingBindingBase      infoWindowBinding;
    private OrderTypeAdapter        orderTypeAdapter;
    /**
     * These exist only in call-car mode: showCallCarMarkers creates them and updateBottomState(18)
     * removes them and sets them to null.
     */
    private Marker                  startMarker,  endMarker;
    private MenuModel               menuModel;
    /**
     * orderType holds the code string sent to OrderPositionFragment and ChoosePositionActivity. It
     * starts as "OT00001" in initViews and changes only through selectOrderType.
     */
    private String cityName, orderType;
    // 地点区域编码
    private String adCode;
    /**
     * City code of the last successful reverse geocode, passed to ChoosePositionActivity.
     */
    private int cityCode;

    /**
     * Zero means no city seen yet. The first geocoded city only seeds it, so ads are reloaded from
     * a geocode only when a later result reports a different city code.
     */
    private int                    prevCityCode;
    // 上次查询区域时的经纬度坐标
    private double[]               lastCoords        = new double[2];
    /**
     * Index 0 is the title and index 1 the detail of the pickup text. They are posted over
     * EventBus as one array. While index 0 still equals the loading string, updateLocationInfo
     * keeps the spinner running.
     */
    private String[]               positionTexts     = new String[2];

    /**
     * Supplied by showCarIcons after presenter.loadCarIcons. Keys are the vehicle type id followed
     * by "free" or "busy", as built in drawNearbyCars.
     */
    private Map<String, BitmapDescriptor> bitmapCache;
    /**
     * Replaced by the list that baiduMap.addOverlays returns on each draw, so removing every entry
     * clears all drawn cars.
     */
    private List<Overlay>          carOverlays       = new ArrayList<>();
    private LinearLayout           startLayout, endLayout;
    private DrawerLayoutBinding    binding;
    // Map and location
    private BaiduMap              baiduMap;
    /**
     * Captured the first time state 18 runs, before state 19 swaps the card to a transparent
     * background. Later state-18 switches restore this drawable.
     */
    private Drawable               cardBackground;
    private FragmentManager        fragmentManager;
    private GeoCoder               geoCoder;
    // 是否需要加载附近车辆
    private boolean                needLoadCars;
    /**
     * geoPending is true while a reverse geocode is outstanding and makes updateLocationInfo show
     * loading. forceReload makes updateCoordinates query again even when the rounded coordinates
     * have not changed; it is set after a failed area query and cleared by a successful one.
     */
    private boolean                geoPending        = true, forceReload;
    /**
     * True when the current area lists "OT00007" or "OT00008" among its order types. It expands
     * the navigation panel outside call-car mode.
     */
    private boolean                specialCarSupported;
    /**
     * Stays true until the first location fix has been handled. While it is true,
     * onMapStatusChangeFinish returns at once, so the camera moves of the first fix do not start
     * area or geocode queries.
     */
    private boolean                firstLocate       = true;
    // 地图是否正在移动
    private boolean                mapMoving         = true;
    /**
     * True when the last geocode gave a usable place name. Without it updateEta does nothing and
     * updateLocationInfo shows the failure title.
     */
    private boolean                hasPoi;
    // 是否已切换到呼叫车界面
    private boolean                fromPoiPick, inCallCar;
    /**
     * Set by onOrderPlaced. The next resumeMap returns to state 18 and recentres on the start
     * point.
     */
    private boolean                needResume;
    /**
     * myLatLng is the device fix, targetLatLng is the map centre when the camera last stopped, and
     * startLatLng and endLatLng are the trip points used by the call-car markers.
     */
    private LatLng                 myLatLng, startLatLng, endLatLng, targetLatLng;
    private BDLocation             myLocation;
    private MapUtil.LocationHelper locationHelper;
    private long                   startTime;
    /**
     * Time of the last accepted onMenuItemClick. Clicks within 500 ms of it are dropped.
     */
    long lastClickTime = 0;
    /**
     * skipSearch is true once the order-area query for the current coordinates is answered or was
     * skipped as unchanged; updateLocationInfo treats it as "area lookup finished". skipAnimation
     * makes the next drawer open push fresh customer info to the menu.
     */
    private boolean skipSearch, skipAnimation;
    /**
     * Back presses less than 1500 ms apart after this time finish all activities.
     */
    private long lastBackPressTime;
    /**
     * Null means the current area has no order types. hasOrderArea, the handler and
     * updateLocationInfo test this to decide between loading cars and showing the "not opened"
     * title.
     */
    private OrderAreaInfo orderAreaInfo;

    /**
     * The playing state of the info-window GIF doubles as the "info window is loading" flag.
     * onPause and onPositionUnavailable branch on it.
     */
    private boolean isInfoAnimating()
    {
        return ((GifDrawable) infoWindowBinding.loadingGif.getDrawable()).isPlaying();
    }

    /**
     * 显示正常的加载动画
     */
    private void showLoadingAnimation()
    {
        infoWindowBinding.detailLayout.setVisibility(View.GONE);
        infoWindowBinding.pinLayout.setVisibility(View.VISIBLE);
        infoWindowBinding.titleText.setText(getString(R.string.startHere));
        infoWindowBinding.loadingGif.setVisibility(View.VISIBLE);

        if (((GifDrawable) infoWindowBinding.loadingGif.getDrawable()).isPlaying()) return;
        ((GifDrawable) infoWindowBinding.loadingGif.getDrawable()).setLoopCount(0);
        ((GifDrawable) infoWindowBinding.loadingGif.getDrawable()).reset();
        ((GifDrawable) infoWindowBinding.loadingGif.getDrawable()).start();
        etaText = null;
    }

    /**
     * Only stops the GIF and hides it. The detail and pin views keep whatever updateLocationInfo
     * set last.
     */
    private void stopLoadingAnimation() {
        ((GifDrawable) infoWindowBinding.loadingGif.getDrawable()).stop();
        infoWindowBinding.loadingGif.setVisibility(View.GONE);
    }

    /**
     * 系统定位服务未开启时提示用户开启
     */
    private void checkLocationService()
    {
        if (!AppUtils.isLocationServiceEnabled(this))
        {
            CommonNoteDialog.Builder builder = new CommonNoteDialog.Builder(this);
            builder.setTitle("系统定位服务");
            builder.setContent("系统定位服务未开启将导致定位失败或定位不准");
            builder.setConfirmText("去开启");
            builder.setIconRes(R.drawable.ic_permission);
            builder.setOnConfirmListener(view -> AppUtils.openLocationSettings(this));
            builder.build().show();
        }
    }

    /**
     * The map listener and geocoder listener are set before setupMap. Location permission is
     * requested here only when SessionUtils.getRoleType returns 2; for other role values setupMenu
     * and onLocateClick handle it.
     */
    private void initMap()
    {
        baiduMap = binding.includedNavigation.mapView.getMap();
        locationHelper = new MapUtil.LocationHelper(this);
        locationHelper.addListener(locationListener);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        MapUtil.setupMap(binding.includedNavigation.mapView, baiduMap);
        checkLocationService();
        if (SessionUtils.getRoleType(this) == 2)
        {
            PermissionUtils.requestLocationPermission(this);
        }
    }

    /**
     * Message 17 is not sent here. Polling starts from the first geocode or area result, or from
     * resumeMap once firstLocate is false. The presenter calls started here answer later through
     * showOrderArea-type callbacks, showCarIcons and showAppVersion.
     */
    private void initViews()
    {
        mainHandler = new MainActivity.MainHandler(getMainLooper());
        initMap();
        initDrawer();
        initInfoWindow();
        orderType = "OT00001";
        updateBottomState(18);

        presenter.loadDictionaries();
        presenter.uploadPosition();
        presenter.checkAppVersion(AppUtils.getVersionCode(this));
        // For tall screens the card gets a 16 dp bottom margin. For example, 2340 by 1080 pixels
        // gives a ratio of about 2.17, which passes the 2.1 threshold, while 1920 by 1080 gives
        // about 1.78, which does not.
        float ratio = (float) ScreenUtils.getDisplayHeight(this) / ScreenUtils.getDisplayWidth(this);
        if (ratio >= 2.1)
        {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) binding.includedNavigation.card.getLayoutParams();
            p.bottomMargin = ScreenUtils.dpToPx(this, 16);
            binding.includedNavigation.card.setLayoutParams(p);
        }
        // 停止信息窗口的加载动画
        ((GifDrawable) infoWindowBinding.loadingGif.getDrawable()).stop();
    }

    /**
     * Seeds positionTexts with the loading title so updateLocationInfo keeps the spinner until a
     * geocode or location result replaces it. Car icon loading starts here so the cache is usually
     * ready before the first car draw.
     */
    private void initDrawer() {
        positionTexts[0] = getString(R.string.str_position_loading);
        positionTexts[1] = "暂无";
        binding.includedNavigation.setActivity(this);
        binding.includedNavigation.header.setActivity(this);
        binding.includedNavigation.footer.setActivity(this);
        binding.includedNavigation.setEmpty(false);
        binding.includedNavigation.setExpanded(false);
        binding.includedNavigation.setLoading(inCallCar);
        // The menu model is created lazily and bound to the toolbar only once. After that,
        // customer info is pushed again only when skipAnimation was set by a logout, login prompt
        // or locked drawer.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // 刷新菜单
                CustomerInfo customerInfo = SessionUtils.getCustomerInfo(getApplicationContext());
                if (customerInfo != null) {
                    // A gender value of 0 selects the female avatar. Any other value selects the
                    // default head.
                    binding.includedToolbar.avatar.setImageResource(customerInfo.getCustomerGender() == 0 ? R.drawable.ic_user_female : R.drawable.ic_user_head);
                }
                if (menuModel == null) {
                    menuModel = new MenuModel(MainActivity.this);
                }

                if (binding.includedToolbar.getMenuModel() == null) {
                    binding.includedToolbar.setMenuModel(menuModel);
                    menuModel.setCustomerInfo(customerInfo);
                }

                if (skipAnimation) {
                    menuModel.setCustomerInfo(customerInfo);
                    skipAnimation = false;
                }
                drawerView.setClickable(true);
            }
        });
        presenter.loadCarIcons();
        ((GifDrawable) binding.includedNavigation.loadingView.getDrawable()).setLoopCount(0);
    }

    /**
     * Passing a null parent with attach set to false keeps the root detached, so
     * updateLocationInfo can add it to the map view with its own layout params.
     */
    private void initInfoWindow() {
        infoWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_info_window, null, false);
    }

    /**
     * Each call also posts the result as a Boolean over EventBus. Subscribers are notified on
     * every handler tick and info-window refresh, not just when the value changes.
     */
    private boolean hasOrderArea() {
        boolean hasArea = null != orderAreaInfo;
        EventBus.getDefault().post(hasArea);
        return hasArea;
    }

    /**
     * 更新当前定位坐标位置
     */
    public void updateCoordinates(LatLng latLng)
    {
        double round0 = DateTimeUtils.roundToHalf(latLng.latitude);
        double round1 = DateTimeUtils.roundToHalf(latLng.longitude);
        if (lastCoords[0] == round0 && lastCoords[1] == round1 && !forceReload) {
            skipSearch = true;
            return;
        }

        // Stops any pending car poll so cars are not loaded against the previous area while the
        // new area query is in flight.
        mainHandler.removeMessages(17);
        lastCoords[0] = round0;
        lastCoords[1] = round1;

        // 缓存至全局
        AppLocation.coordinates[0] = round0;
        AppLocation.coordinates[1] = round1;

        skipSearch = false;
        presenter.loadOrderArea(new LatLng(round0, round1));
    }

    // 当前区域暂无可用订单类型时
    @Override
    public void showOrderAreaError(boolean hasError)
    {
        // 清空打车类型集合
        orderAreaInfo = null;
        skipSearch = true;
        needLoadCars = true;
        mainHandler.removeMessages(17);
        mainHandler.sendEmptyMessage(17);

        EventBus.getDefault().postSticky("NoOrderTypeAction");
        selectOrderType(1);
        if (null != orderTypeAdapter)
        {
            orderTypeAdapter.setNewData(null);
        }

        forceReload = hasError;
        if (hasError)
        {
            initCommonDialog();
            commonDialog.setCallback(new CommonDialog.ButtonCallback() {
                @Override
                public void onConfirm()
                {
                    NetworkUtils.openWirelessSettings(getApplicationContext());
                }

                @Override
                public void onCancel()
                {
                    // Retrying through updateCoordinates works only because forceReload was just
                    // set to hasError, which is true on this path.
                    updateCoordinates(targetLatLng);
                }
            });
            dismissNoteDialog();
            if (!commonDialog.isShowing()) commonDialog.show();
        }

        binding.includedNavigation.setExpanded(false);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showOrderArea(OrderAreaInfo orderAreaInfo) {
        this.orderAreaInfo = orderAreaInfo;
        skipSearch = true;
        forceReload = false;
        EventBus.getDefault().postSticky("HasOrderTypeAction");
        List<OrderTypeSort> orderTypeSorts = OrderDisplayHelper.buildOrderTypeSorts(orderAreaInfo);

        if (orderTypeAdapter == null) {
            orderTypeSorts.get(0).setSelect(true);
            orderTypeAdapter = new OrderTypeAdapter(orderTypeSorts);
            binding.includedNavigation.recyclerView.setAdapter(orderTypeAdapter);
            orderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<OrderTypeSort> data = orderTypeAdapter.getData();
                    OrderTypeSort orderTypeSort2 = data.get(position);
                    if (orderTypeSort2.getOrder() < 3) {
                        for (OrderTypeSort orderTypeSort : data) {
                            orderTypeSort.setSelect(false);
                        }
                        orderTypeSort2.setSelect(true);
                    }
                    orderTypeAdapter.notifyDataSetChanged();
                    selectOrderType(orderTypeSort2.getOrder());
                    openRentOrPlane(orderTypeSort2.getOrder());
                }
            });
        } else {
            // 刷新时保留之前选中的订单类型
            if (orderTypeAdapter.getData().size() > 0) {
                // The labelled break leaves the outer loop at the first selected old entry. For
                // example, if the old list had order 2 selected and the new list has orders 1 and
                // 2, the new order-2 entry is selected; if the new list lacks order 2, its first
                // entry is selected instead.
                findSelected:
                for (OrderTypeSort orderTypeSort : orderTypeAdapter.getData()) {
                    if (orderTypeSort.isSelect()) {
                        boolean matched = false;
                        for (OrderTypeSort selectedType : orderTypeSorts) {
                            if (selectedType.getOrder() == orderTypeSort.getOrder()) {
                                selectedType.setSelect(true);
                                matched = true;
                                selectOrderType(selectedType.getOrder());
                                break;
                            }
                        }
                        if (!matched) {
                            orderTypeSorts.get(0).setSelect(true);
                            selectOrderType(orderTypeSorts.get(0).getOrder());
                        }
                        break findSelected;
                    }
                }
            } else {
                orderTypeSorts.get(0).setSelect(true);
                selectOrderType(orderTypeSorts.get(0).getOrder());
            }
            orderTypeAdapter.setNewData(orderTypeSorts);
        }

        specialCarSupported = false;
        // setExpanded is called on each pass, but the value it ends with is true when any listed
        // type matched and false when none did. Call-car mode is not checked here;
        // updateBottomState re-applies the rule when the state changes.
        for (String type : orderAreaInfo.getOrderType()) {
            specialCarSupported |= type.equals("OT00007") || type.equals("OT00008");
            binding.includedNavigation.setExpanded(specialCarSupported);
        }

        // When cars are not yet needed, or a non-empty car list is already held, only the info
        // window is refreshed. Otherwise message 17 is sent now instead of waiting for the next
        // 10-second tick.
        if (!needLoadCars || (nearbyCars != null && !nearbyCars.isEmpty())) {
            updateLocationInfo();
            return;
        }

        mainHandler.removeMessages(17);
        mainHandler.sendEmptyMessage(17);
    }

    /**
     * The first condition shows loading while a geocode is pending, cars are not yet wanted, the
     * area lookup is unfinished or the title still reads loading. When it fails, the else-if
     * condition always holds. After that the title reports, in priority order, geocode failure, an
     * area with no order types (the car overlays are also removed here), the ETA, or the plain
     * pickup title.
     */
    private void updateLocationInfo() {
        if (inCallCar) {
            binding.includedNavigation.mapView.removeView(infoWindowBinding.getRoot());
            return;
        }

        if (geoPending || !needLoadCars || !skipSearch || TextUtils.equals(positionTexts[0], getString(R.string.str_position_loading))) {
            showLoadingAnimation();
        } else if (!geoPending && needLoadCars && skipSearch) {
            stopLoadingAnimation();
            if (!hasPoi) {
                infoWindowBinding.detailLayout.setVisibility(View.GONE);
                infoWindowBinding.pinLayout.setVisibility(View.GONE);
                infoWindowBinding.titleText.setText(getString(R.string.onLocationFailure));
            } else if (!hasOrderArea() && !firstLocate) {
                if (null != nearbyCars) nearbyCars.clear();
                for (Overlay overlay : carOverlays) overlay.remove();
                carOverlays.clear();
                infoWindowBinding.detailLayout.setVisibility(View.GONE);
                infoWindowBinding.pinLayout.setVisibility(View.GONE);
                infoWindowBinding.titleText.setText("该区域暂未开通");
            } else if (etaText != null) {
                infoWindowBinding.detailLayout.setText(etaText);
                infoWindowBinding.titleText.setText(getString(R.string.startHere));
                infoWindowBinding.detailLayout.setVisibility(View.VISIBLE);
                infoWindowBinding.pinLayout.setVisibility(View.VISIBLE);
            } else {
                infoWindowBinding.detailLayout.setVisibility(View.GONE);
                infoWindowBinding.pinLayout.setVisibility(View.GONE);
                infoWindowBinding.titleText.setText(getString(R.string.startHere));
            }
        }

        // The window is attached once, at the horizontal centre and half the visible map height,
        // raised by 30 dp so its pin points at the map centre.
        if (binding.includedNavigation.mapView.indexOfChild(infoWindowBinding.getRoot()) < 0)
        {
            MapViewLayoutParams params = new MapViewLayoutParams.Builder().layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode)
                    .point(new Point(ScreenUtils.getDisplayWidth(this) / 2, ScreenUtils.getMapVisibleHeight(this, binding.includedNavigation.mapView) / 2))
                    .yOffset(-ScreenUtils.dpToPx(this, 30)).build();
            binding.includedNavigation.mapView.addView(infoWindowBinding.getRoot(), params);
        }
    }

    /**
     * 显示选择位置的界面
     */
    private void showLocationFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag("FRAGMENT_LOCATION");
        if (fragment != null) {
            transaction.show(fragment);
            transaction.replace(R.id.main_frame, fragment, "FRAGMENT_LOCATION");
        } else {
            transaction.replace(R.id.main_frame, OrderPositionFragment.newInstance(orderType, adCode), "FRAGMENT_LOCATION");
        }
        transaction.commit();
        EventBus.getDefault().post("OnCleanEndAction");
    }

    /**
     * 在地图上显示上下车位置
     */
    private void showCallCarMarkers() {
        if (inCallCar) {
            AppUtils.hideKeyboard(binding.getRoot());
            startLayout = EmptyViewUtils.createMarkerLayout(this, orderBundle.getString("StartPosition"), true);
            startMarker = MapUtil.addMarker(baiduMap, startLatLng, MapUtil.iconFromView(startLayout));
            styleMarkerLayout(startLayout, startMarker, null, true);
            endLayout = EmptyViewUtils.createMarkerLayout(this, orderBundle.getString("EndPosition"), false);
            endMarker = MapUtil.addMarker(baiduMap, endLatLng, MapUtil.iconFromView(endLayout));
            styleMarkerLayout(endLayout, endMarker, null, false);
            baiduMap.setOnMarkerClickListener(this);
            int minHeight = ScreenUtils.dpToPx(getApplicationContext(), 285);
            int bottomHeight = Math.max(binding.includedNavigation.container.getMeasuredHeight(), minHeight);
            setMapPadding(bottomHeight);
            int offset = bottomHeight - ScreenUtils.dpToPx(getApplicationContext(), 49) - EmptyViewUtils.getNavBarHeight(this);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.targetScreen(new Point(App.screenWidth / 2, (App.screenHeight - offset) / 2));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), 500);
        }
    }

    /**
     * 初始化通用弹框
     */
    private void initCommonDialog() {
        if (commonDialog != null) return;
        commonDialog = new CommonDialog(this);
        commonDialog.setCancelable(true);
        commonDialog.setTitleText("数据获取失败，请检查网络或重试");
        commonDialog.setConfirmText("检查网络");
        commonDialog.setDismissOnConfirm(false);
        commonDialog.setContentText("重新尝试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent selected)
    {
        if (null == selected) return;

        switch (requestCode)
        {
            case 1:
                // 选择上车位置结果
                onPositionPicked(selected, true);
                break;

            case 2:
                // 选择下车位置结果
                onPositionPicked(selected, false);
                break;

            // 选择城市
            case 16:
                // The camera is moved right away and again after 600 ms. mapMoving is set true
                // first and cleared by onMapStatusChangeFinish, so the second move runs only if
                // the first one did not finish. Message 17 is removed so cars are not polled for
                // the old city in between.
                final CityInfo cityInfo = (CityInfo) selected.getSerializableExtra("CityInfo");
                binding.includedNavigation.setSelected(false);
                binding.includedNavigation.header.title.setText(cityInfo.getCityName());
                mainHandler.removeMessages(17);
                binding.includedNavigation.mapView.postDelayed(() -> MapUtil.moveCamera(baiduMap, new LatLng(cityInfo.getLatitude(), cityInfo.getLongitude())), 0);
                mapMoving = true;
                binding.includedNavigation.mapView.postDelayed(() -> {
                    if (mapMoving) MapUtil.moveCamera(baiduMap, new LatLng(cityInfo.getLatitude(), cityInfo.getLongitude()));
                }, 600);
                break;

            default:
                // 转发信息
                CallCarFragment fragment = (CallCarFragment) fragmentManager.findFragmentByTag("FRAGMENT_CALL_CAR");
                // Request codes other than 1, 2 and 16 belong to CallCarFragment and are passed on
                // only while that fragment exists.
                if (fragment != null) fragment.onActivityResult(requestCode, resultCode, selected);
                break;
        }

        super.onActivityResult(requestCode, resultCode, selected);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
    {
        geoPending = false;
        // 重置附近车辆刷新
        mainHandler.removeMessages(17);
        mainHandler.sendEmptyMessage(17);
        List<PoiInfo> poiInfos = result.getPoiList();
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            String areaCode = "";
            if (result.getAddressDetail() != null) {
                adCode = String.valueOf(result.getAdcode());
                cityCode = result.getCityCode();

                // 默认不切换城市
                if (prevCityCode == 0) prevCityCode = cityCode;

                // 属地城市
                cityName = result.getAddressDetail().city;
                App.userPhone = cityName;
                binding.includedNavigation.header.title.setText(cityName);

                // The area code replaces the last two characters of adCode with "00". For example
                // "123456" becomes "123400". Codes of two characters or fewer leave areaCode
                // empty.
                if (adCode.length() > 2) areaCode = adCode.substring(0, adCode.length() - 2) + "00";

                if (prevCityCode != cityCode) {
                    prevCityCode = cityCode;
                    presenter.loadAds(areaCode);
                }
            }

            // POI位置显示
            if (poiInfos != null && poiInfos.size() > 0) {
                hasPoi = true;
                PoiInfo poiInfo = poiInfos.get(0);
                positionTexts[0] = poiInfo.name;
                positionTexts[1] = poiInfo.address;

                // When the move came from a picked position, the pick already set the start point
                // and texts, so only the flag is reset here.
                if (!fromPoiPick) {
                    startLatLng = targetLatLng;
                    EventBus.getDefault().post(startLatLng);
                    EventBus.getDefault().post(positionTexts);
                }

                fromPoiPick = false;

                nearbyPois.clear();

                // Entries with no location, a zero latitude or longitude, or an empty name or
                // address are skipped. Each kept entry records the current adCode and derived
                // areaCode.
                for (PoiInfo info : poiInfos) {
                    if (info.location == null || info.location.latitude == 0
                            || info.location.longitude == 0
                            || TextUtils.isEmpty(info.name)
                            || TextUtils.isEmpty(info.address)) continue;
                    nearbyPois.add(new HistoryPositionInfo(
                            info.name,
                            info.address,
                            info.location.latitude,
                            info.location.longitude,
                            adCode,
                            areaCode));
                }
                EventBus.getDefault().post(nearbyPois);
            } else {
                // 无POI时使用地址信息
                ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
                if (address == null) {
                    hasPoi = false;
                    onLocationFail();
                } else {
                    hasPoi = true;
                    // Without POIs, the title joins district, town, street and street number with
                    // no separators, and the detail is the full formatted address.
                    positionTexts[0] = address.district + address.town + address.street + address.streetNumber;
                    positionTexts[1] = result.getAddress();
                    if (!fromPoiPick) {
                        startLatLng = targetLatLng;
                        EventBus.getDefault().post(startLatLng);
                        EventBus.getDefault().post(positionTexts);
                    }
                    fromPoiPick = false;
                }
            }
        } else {
            if (result.error == SearchResult.ERRORNO.NETWORK_ERROR
                    || result.error == SearchResult.ERRORNO.NETWORK_TIME_OUT) {
                // The no-network dialog opens only if the shared common dialog does not exist yet
                // or is not showing, so repeated failures do not stack dialogs.
                if (commonDialog == null || !commonDialog.isShowing()) showNoNetDialog();
            }

            onLocationFail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (binding.drawerLayout.isDrawerOpen(Gravity.START))
            {
                binding.drawerLayout.closeDrawers();
                return false;
            }
            if (inCallCar)
            {
                resetMapToPosition();
                return false;
            }
            if (System.currentTimeMillis() - lastBackPressTime < 1500)
            {
                AppManager.getInstance().finishAll();
            }
            else
            {
                ToastUtils.show(this, "再按一次退出");
                lastBackPressTime = System.currentTimeMillis();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy()
    {
        if (null != locationHelper)
        {
            locationHelper.stop();
            locationHelper.removeListener(locationListener);
        }

        baiduMap.setMyLocationEnabled(false);
        binding.includedNavigation.mapView.onDestroy();
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        geoCoder.destroy();
        baiduMap.clear();
        MapUtil.destroyRouteSearch();
        System.exit(0);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        binding.drawerLayout.closeDrawer(Gravity.START, false);

        if (!SessionUtils.isLoggedIn(this)) {
            binding.includedNavigation.setEmpty(false);
            if (intent.getBooleanExtra("StartLogin", false))
            {
                Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                loginIntent.putExtra("LoginPhone", intent.getStringExtra("LoginPhone"));
                startActivity(loginIntent);
            }
            else if (intent.getBooleanExtra("ShowLoginNote", true))
            {
                onTokenInvalid("");
            }
        }
    }

    @Override
    protected void onPause()
    {
        binding.includedNavigation.mapView.onPause();
        if (isInfoAnimating()) {
            needLoadCars = true;
            if (geoPending) {
                positionTexts[0] = "";
                positionTexts[1] = "";
                geoPending = false;
                hasPoi = false;
            }
            mapMoving = false;
            updateLocationInfo();

            EventBus.getDefault().post(positionTexts);
        }

        ((GifDrawable) binding.includedNavigation.loadingView.getDrawable()).stop();
        super.onPause();
        mainHandler.removeMessages(17);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grants)
    {
        super.onRequestPermissionsResult(code, permissions, grants);
        if (code == 255)
        {
            for (int i = 0; i < permissions.length; i++)
            {
                if (TextUtils.equals(permissions[i], Manifest.permission.ACCESS_FINE_LOCATION)
                        || TextUtils.equals(permissions[i], Manifest.permission.ACCESS_COARSE_LOCATION))
                {
                    if (grants[i] == PackageManager.PERMISSION_DENIED)
                    {
                        // Location is started even after a denial, and the stored state becomes 0.
                        // If another location permission is still held, the user is offered the
                        // app settings screen.
                        locationHelper.start();
                        SessionUtils.setLocationState(this, 0);
                        if (PermissionUtils.hasLocationPermission(this))
                        {
                            CommonNoteDialog.Builder builder = new CommonNoteDialog.Builder(this);
                            builder.setOnConfirmListener(view -> AppUtils.openAppSettings(this));
                            builder.build().show();
                        }
                    }
                    else
                    {
                        if (null != PermissionRationaleDialog.snackbar) PermissionRationaleDialog.snackbar.dismiss();
                        // Granting restarts location and resets firstLocate, so the next fix
                        // recentres the camera and queries the area again.
                        locationHelper.restart();
                        SessionUtils.setLocationState(this, 1);
                        if (!inCallCar && locationHelper != null)
                        {
                            showLoadingAnimation();
                            firstLocate = true;
                        }
                    }
                    return;
                }
                else if (grants[i] == PackageManager.PERMISSION_DENIED)
                {
                    CommonNoteDialog.Builder builder = new CommonNoteDialog.Builder(MainActivity.this);
                    builder.setConfirmText(getString(R.string.str_agree));
                    builder.setTitle("需要存取权限");
                    builder.setIconRes(R.drawable.ic_permission);
                    builder.setContent(getString(R.string.str_permission_store_desc));
                    builder.setOnConfirmListener(view -> AppUtils.openAppSettings(MainActivity.this));
                    builder.build().show();
                    return;
                }
            }

            if (versionDialog != null && versionDialog.isShowing())
            {
                versionDialog.startDownload();
            }
        }
    }

    @Override
    public void showEmptyAds()
    {
        if (adList == null) adList = new ArrayList<>(); else adList.clear();
        binding.includedNavigation.setSelected(false);
    }

    @Override
    public void initPresenter()
    {
        this.presenter = new MainPresenter(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (binding != null) resumeMap();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        binding.includedNavigation.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (binding != null) setupMenu();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (locationHelper != null && locationHelper.isStarted()) locationHelper.stop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
        {
            String costs = "onWindowFocusChanged=" + (System.currentTimeMillis() - startTime);
        }
    }

    @Override
    public void onPositionUnavailable()
    {
        if (!PermissionUtils.hasLocationPermission(this))
        {
            App.isDebug = true;
            PermissionUtils.requestLocationPermission(this);
        }
        else if (!isInfoAnimating() && targetLatLng != null)
        {
            geoPending = true;
            MapUtil.moveCamera(baiduMap , targetLatLng);
        }
    }

    @Override
    public void onOrderPlaced() {
        needResume = true;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.targetScreen(new Point(App.screenWidth / 2, App.screenHeight / 2- EmptyViewUtils.getNavBarHeight(this) / 2));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), 500);
    }

    /**
     * 地图变换开始
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus)
    {
        needLoadCars = true;
        geoPending = false;
        if (!inCallCar) hasPoi = false;
        showLoadingAnimation();
        mainHandler.removeMessages(17);
        mapMoving = true;
        if (!fromPoiPick && !firstLocate) {
            EventBus.getDefault().post(new String[]{getString(R.string.str_position_loading), getString(R.string.str_noEnd_position)});
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason)
    {
        onMapStatusChangeStart(mapStatus);
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus)
    {
    }

    /**
     * 地图变换完成
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus)
    {
        if (firstLocate) return;

        mapMoving = false;
        if (mapStatus == null) return;

        targetLatLng = mapStatus.target;
        if (inCallCar) return;

        hasPoi = false;
        geoPending = true;
        needLoadCars = false;
        updateCoordinates(targetLatLng);
        updateLocationInfo();
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(targetLatLng));
        // The navigation root is hidden after each camera stop unless SessionUtils.getRoleType
        // returns 2.
        if (SessionUtils.getRoleType(this) != 2) binding.includedNavigation.root.setVisibility(View.GONE);
    }

    @Override
    public void onStartPositionSelected(LatLng latLng)
    {
        fromPoiPick = true;
        binding.includedNavigation.mapView.postDelayed(() -> MapUtil.moveCamera(baiduMap, latLng, false), 0);
    }

    /**
     * 根据底部高度调整地图显示上下车位置
     */
    private void setMapPadding(int bottomHeight) {
        int offset = bottomHeight + ScreenUtils.dpToPx(getApplicationContext(),49) + EmptyViewUtils.getNavBarHeight(this);
        MapUtil.zoomToMarkers(baiduMap,
                startMarker, endMarker,
                App.screenWidth -
                        ScreenUtils.dpToPx(getApplicationContext(), 40),
                App.screenHeight - offset -
                        ScreenUtils.dpToPx(this,60));
    }

    /**
     * 切换选择位置(18)与呼叫车(19)界面
     */
    private void updateBottomState(int nextState) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        if (nextState == 18) {
            // Location is restarted only after the first fix, because before that setupMenu and
            // the permission flow start it.
            if (locationHelper != null && !locationHelper.isStarted() && !firstLocate) {
                locationHelper.restart();
            }
            if (cardBackground == null) {
                cardBackground = binding.includedNavigation.card.getBackground();
            } else {
                binding.includedNavigation.card.setBackground(cardBackground);
                binding.includedNavigation.card.setPreventCornerOverlap(true);
                binding.includedNavigation.card.setUseCompatPadding(true);
            }
            binding.includedNavigation.card.setCardElevation(ScreenUtils.dpToPx(this, 1));
            binding.includedNavigation.card.setRadius(ScreenUtils.dpToPx(this, 3));
            if (SessionUtils.isLoggedIn(this)) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            if (startMarker != null) startMarker.remove();
            startMarker = null;
            if (endMarker != null) endMarker.remove();
            endMarker = null;
            if (inCallCar) {
                inCallCar = false;
                mainHandler.sendEmptyMessage(17);
            }
            if (myLocationMarker == null && myLocation != null && myLatLng != null) {
                myLocationMarker = MapUtil.addMarker(this, baiduMap, myLatLng, R.drawable.ic_my_location);
                if (myLocationMarker != null) {
                    myLocationMarker.setAnchor(0.5f, 0.5f);
                    myLocationMarker.setRotate(-myLocation.getDirection());
                }
            }
            showLocationFragment();
        } else if (nextState == 19) {
            locationHelper.stop();
            binding.includedNavigation.avatar.clearAnimation();
            binding.includedNavigation.setSelected(false);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            binding.includedNavigation.setEmpty(false);
            binding.includedNavigation.card.setPreventCornerOverlap(false);
            binding.includedNavigation.card.setUseCompatPadding(false);
            binding.includedNavigation.card.setBackgroundResource(R.color.transparent);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            binding.includedNavigation.mapView.removeView(infoWindowBinding.getRoot());
            inCallCar = true;
            baiduMap.clear();
            myLocationMarker = null;
            Fragment fragment = fragmentManager.findFragmentByTag("FRAGMENT_LOCATION");
            if (fragment != null) {
                transaction.hide(fragment);
            }
            transaction.add(R.id.main_frame,
                    CallCarFragment.newInstance(orderBundle, startLatLng, endLatLng), "FRAGMENT_CALL_CAR");
            // commitAllowingStateLoss lets the switch go through even if state was already saved,
            // for example when it is reached from onActivityResult timing.
            transaction.commitAllowingStateLoss();
        }
        binding.includedNavigation.setLoading(inCallCar);
        binding.includedNavigation.setExpanded(!inCallCar && specialCarSupported);
    }

    /**
     * Polling resumes only after the first fix and outside call-car mode. needResume, set by
     * onOrderPlaced, returns to state 18 and recentres on the start point once the view has laid
     * out. The loading-view GIF restarts unless SessionUtils.getRoleType returns 2.
     */
    private void resumeMap() {
        binding.includedNavigation.mapView.onResume();
        if (!firstLocate && !inCallCar) {
            mainHandler.sendEmptyMessage(17);
        }

        if (needResume) {
            needResume = false;
            updateBottomState(18);
            binding.includedNavigation.mapView.postDelayed(() -> MapUtil.moveCamera(baiduMap, startLatLng), 0);
        }

        if (SessionUtils.getRoleType(this) != 2)
            ((GifDrawable) binding.includedNavigation.loadingView.getDrawable()).start();
    }

    /**
     * 刷新侧边菜单及定位状态
     */
    private void setupMenu() {
        if (menuModel == null) {
            menuModel = new MenuModel(this);
        }
        CustomerInfo customerInfo = SessionUtils.getCustomerInfo(getApplicationContext());
        if (binding.includedToolbar.getMenuModel() == null) {
            binding.includedToolbar.setMenuModel(menuModel);
            menuModel.setCustomerInfo(customerInfo);
        }
        baiduMap.setMyLocationEnabled(true);
        if (PermissionUtils.hasLocationPermission(this) && SessionUtils.getRoleType(this) == 0) {
            SessionUtils.setLocationState(this, 1);
            if (!inCallCar && locationHelper != null) {
                showLoadingAnimation();
                firstLocate = true;
            }
        }
        if (!inCallCar && locationHelper != null && !locationHelper.isStarted()
                && SessionUtils.getRoleType(this) != 2) {
            locationHelper.restart();
        }
        if (SessionUtils.isLoggedIn(this) && !inCallCar) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            skipAnimation = true;
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        if (customerInfo != null && SessionUtils.isCustomerInfoChanged(this)) {
            menuModel.setCustomerInfo(customerInfo);
            binding.includedToolbar.avatar.setImageResource(customerInfo.getCustomerGender() == 0 ? R.drawable.ic_user_female : R.drawable.ic_user_head);
            SessionUtils.setCustomerInfoChanged(this, false);
        }
    }

    /**
     * Returns to state 18 and, when a start point is known, animates to it at zoom 17 with the
     * centre raised by half the navigation bar. The marker listener and layouts are dropped, so
     * styleMarkerLayout does nothing until showCallCarMarkers rebuilds them.
     */
    private void resetMapToPosition() {
        updateBottomState(18);
        if (startLatLng != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.targetScreen(new Point(App.screenWidth / 2, ScreenUtils.getScreenHeight(getApplicationContext()) / 2 - EmptyViewUtils.getNavBarHeight(this) / 2));
            builder.target(startLatLng);
            builder.zoom(17);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), 500);
        }

        // Stop handling start/end marker clicks
        baiduMap.removeMarkerClickListener(this);
        startLayout = null;
        endLayout = null;
    }

    /**
     * 创建车辆MarkerOptions，图标优先使用缓存
     * @param fallback 无下载图标时使用的资源图标
     * @param angle 车辆方向
     */
    private MarkerOptions buildCarMarker(LatLng latLng, String key, int fallback, float angle) {
        BitmapDescriptor icon;
        if (bitmapCache != null && bitmapCache.get(key) != null) {
            icon = bitmapCache.get(key);
        } else {
            String path = SessionUtils.getCarIconPath(this, key);
            if (!TextUtils.isEmpty(path)) {
                icon = BitmapDescriptorFactory.fromBitmap(GlideImageUtils.decodeScaledBitmap(path));
            } else {
                icon = null;
            }

            if (icon == null) {
                icon = BitmapDescriptorFactory.fromBitmap(GlideImageUtils.decodeScaledResource(this, fallback));
            }
        }

        // SDK方向
        return MapUtil.buildMarkerOptions(latLng, icon, -angle);
    }

    /**
     * Marks the pickup as failed, forgets nearby POIs, and redraws the last known cars. Through
     * updateEta or updateLocationInfo, that redraw also refreshes the info window with the failure
     * title.
     */
    private void onLocationFail() {
        positionTexts[0] = getString(R.string.str_position_failure);
        positionTexts[1] = "";
        hasPoi = false;
        nearbyPois.clear();
        if (!fromPoiPick) EventBus.getDefault().post(positionTexts);
        fromPoiPick = false;

        drawNearbyCars(nearbyCars);
    }

    /**
     * Null means no ETA to show. showLoadingAnimation and showNoCars clear it, and updateEta sets
     * it.
     */
    private String etaText;

    /**
     * The estimate uses the first idle car in the list order, not the nearest one by distance.
     * Minutes are distance / 300 + 1, truncated and capped at 10. For example, 750 m gives 3.5,
     * which becomes 3 minutes, and 5000 m gives 17, which is capped to 10. With no idle car,
     * etaText stays null.
     */
    private void updateEta(NearbyCarInfo nearestCar) {
        if (inCallCar || mapMoving || !hasPoi) return;
        etaText = null;
        if (nearestCar != null) {
            double perM = 300;
            // 每300米按一分钟计算
            double distance = DistanceUtil.getDistance(targetLatLng, new LatLng(nearestCar.getLatitude(), nearestCar.getLongitude()));
            int minute = (int) (distance / perM + 1);
            minute = minute > 10 ? 10 : minute;
            etaText = minute + "分钟";
        }

        updateLocationInfo();
    }

    /**
     * 绘制附近车辆位置
     */
    private void drawNearbyCars(List<NearbyCarInfo> list) {
        if (mapMoving) return;
        for (Overlay overlay : carOverlays) {
            overlay.remove();
        }

        carOverlays.clear();
        if (list != null && list.size() > 0) {
            if (inCallCar) return;
            NearbyCarInfo nearestCar = null;
            List<OverlayOptions> options = new ArrayList<>();
            for (NearbyCarInfo c : list) {
                // 空闲车辆
                if (TextUtils.equals("DSS0001", c.getDriverServiceState())) {
                    if (nearestCar == null) nearestCar = c;
                    String key = c.getVehicleTypeId() + "free";
                    MarkerOptions idleMarker = buildCarMarker(new LatLng(c.getLatitude(), c.getLongitude()),
                            key,
                            R.drawable.ic_car__special_idle,
                            c.getRotate());
                    if (idleMarker != null) options.add(idleMarker);
                } else {
                    String key = c.getVehicleTypeId() + "busy";
                    MarkerOptions busyMarker = buildCarMarker(new LatLng(c.getLatitude(), c.getLongitude()),
                            key,
                            R.drawable.ic_car_busy,
                            c.getRotate());
                    if (busyMarker != null) options.add(busyMarker);
                }
            }

            carOverlays = baiduMap.addOverlays(options);

            updateEta(nearestCar);
        } else {
            updateLocationInfo();
        }
    }

    @Override
    public void showNearbyCars(List<NearbyCarInfo> cars) {
        this.nearbyCars = cars;
        needLoadCars = true;
        drawNearbyCars(cars);
    }

    @Override
    public void showNoCars() {
        if (null != nearbyCars){
            nearbyCars.clear();
        }

        for (Overlay overlay : carOverlays) {
            overlay.remove();
        }

        carOverlays.clear();
        etaText = null;
        needLoadCars = true;
        if (!inCallCar && !mapMoving) {
            updateLocationInfo();
        }
    }

    @Override
    public void goBack() {
        onMenuItemClick(1);
    }

    /**
     * 点击标注
     */
    @Override
    public boolean onMarkerClick(Marker marker)
    {
        LatLng markerPosition = marker.getPosition();

        if (startMarker != null && startMarker.getPosition().equals(markerPosition))
        {
            Intent intent = new Intent(this, ChoosePositionActivity.class);
            intent.setAction("ChooseStartPositionAction");
            Bundle bundle1 = new Bundle();
            bundle1.putParcelableArrayList("StartAroundPositionList",nearbyPois);
            intent.putExtra("StartAroundPositionList",bundle1);
            intent.putExtra("CityCode", cityCode);
            intent.putExtra("OrderType", orderType);
            startActivityForResult(intent, 1);
        }
        else if (endMarker != null && endMarker.getPosition().equals(markerPosition))
        {
            Intent intent = new Intent(this, ChoosePositionActivity.class);
            intent.setAction("ChooseEndPositionAction");
            startActivityForResult(intent, 2);
        }
        else
        {
            return false;
        }
        return true;
    }

    /**
     * 选择上下车位置
     */
    private void onPositionPicked(Intent data, boolean isStart) {
        HistoryPositionInfo pickedPosition = data.getParcelableExtra("SelectedLocation");

        if (isStart) {
            startLatLng = new LatLng(pickedPosition.getLatitude(), pickedPosition.getLongitude());
            startMarker.setPosition(startLatLng);
        } else {
            endLatLng = new LatLng(pickedPosition.getLatitude(), pickedPosition.getLongitude());
            endMarker.setPosition(endLatLng);
        }

        styleMarkerLayout(isStart ? startLayout : endLayout,
                isStart ? startMarker : endMarker,
                pickedPosition.getPosition(),
                isStart);

        styleMarkerLayout(isStart ? startLayout : endLayout,
                isStart ? startMarker : endMarker,
                pickedPosition.getPosition(),
                isStart);

        styleMarkerLayout(isStart ? endLayout : startLayout,
                isStart ? endMarker : startMarker,
                null,
                !isStart);

        setMapPadding(binding.includedNavigation.container.getMeasuredHeight());
        EventBus.getDefault().post(new PositionInfo(isStart ? 1 : 2,
                pickedPosition.getPosition(),
                pickedPosition.getPositionDetail(),
                pickedPosition.getRegionCode(),
                pickedPosition.getAreaCode(),
                pickedPosition.getCityCode(),
                pickedPosition.getLatitude(),
                pickedPosition.getLongitude()));
    }

    /**
     * Requires startLatLng and endLatLng to be set. When the start lies west of the end, the start
     * label is shifted right and the end label left by the width difference between the text and
     * the second child, and the reverse otherwise. The more southern marker gets z-index 101 and
     * draws on top. For example, a start at latitude 30.1 and an end at 30.0 gives the start 100
     * and the end 101.
     */
    private void styleMarkerLayout(LinearLayout layout, Marker marker, String position, boolean isStart) {
        if (layout == null || marker == null) return;
        View text = layout.getChildAt(0);
        if (position != null) {
            ((TextView) text).setText(position);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        boolean toRight = (startLatLng.longitude - endLatLng.longitude) < 0;
        if (isStart) {
            params.setMargins(toRight ? (text.getMeasuredWidth() - layout.getChildAt(1).getWidth()) : 0,
                    0, toRight ? 0 : (text.getMeasuredWidth() - layout.getChildAt(1).getWidth()), 0);
        } else {
            params.setMargins(toRight ? 0 : (text.getMeasuredWidth() - layout.getChildAt(1).getWidth()),
                    0, toRight ? (text.getMeasuredWidth() - layout.getChildAt(1).getWidth()) : 0, 0);
        }
        text.setLayoutParams(params);
        marker.setIcon(MapUtil.iconFromView(layout));

        boolean bottom = (startLatLng.latitude - endLatLng.latitude) > 0;
        if (isStart) {
            marker.setZIndex(bottom ? 100 : 101);
        } else {
            marker.setZIndex(bottom ? 101 : 100);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {}

    @Override
    public void onServerError(ApiResponse<?> error)
    {
    }

    @Override
    public void onNetError(IOException e)
    {
    }

    @Override
    public void onNetworkReconnected()
    {
        if (!firstLocate && lastCoords[0] == 0) {
            presenter.loadDictionaries();
            presenter.uploadPosition();
            presenter.checkAppVersion(AppUtils.getVersionCode(this));
        }
    }

    /**
     * When logged in, this reads codes from orderAreaInfo, so it must only be reachable while an
     * order area is loaded.
     */
    public void openHomeSchoolTransfer()
    {
        if (!SessionUtils.isLoggedIn(this)) startActivity(new Intent(this, LoginActivity.class));
        else
        {
            Intent intent = new Intent(this, HomeSchoolTransferActivity.class);
            intent.putExtra("CityCode", orderAreaInfo.getCityCode());
            intent.putExtra("AreaCode", orderAreaInfo.getAreaCode());
            startActivity(intent);
        }
    }

    /**
     * Logged-out users are sent to login first. The help screen is told it was opened from this
     * screen.
     */
    public void openEmergencyHelp()
    {
        if (!SessionUtils.isLoggedIn(this)) startActivity(new Intent(this, LoginActivity.class));
        else {
            Intent intent = new Intent(this, EmergencyHelpActivity.class);
            intent.putExtra("IsFromMain", true);
            startActivity(intent);
        }
    }

    public void toWaitServe() {
        AppUtils.startPage(this, WaitServeActivity.class);
    }

    /**
     * Location service and permission are checked first. In call-car mode the button refits both
     * trip markers instead of moving to the device position.
     */
    public void onLocateClick()
    {
        checkLocationService();
        if (!PermissionUtils.hasLocationPermission(this)) {
            // 请求设备定位权限
            PermissionUtils.requestLocationPermission(this);
        } else {
            if (inCallCar) {
                setMapPadding(binding.includedNavigation.container.getMeasuredHeight());
            } else {
                if (myLatLng != null) MapUtil.moveCamera(baiduMap, myLatLng);
            }
        }
    }

    @Override
    public void showAds(List<AdInfo> adList) {
        // The selected state of the navigation panel is set only outside call-car mode.
        if (!inCallCar) binding.includedNavigation.setSelected(true);
        // The banner dialog pops up only on the first ad load. showEmptyAds leaves an empty list, so
        // later loads do not pop it again.
        if (this.adList == null) new BannerAdDialog(this, adList).show();
        this.adList = adList;
    }

    /**
     * 定位结果监听
     */
    private class MainLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || bdLocation.getLatitude() == 0
                    || bdLocation.getLongitude() == 0
                    || bdLocation.getLatitude() == Double.MIN_VALUE
                    || bdLocation.getLongitude() == Double.MIN_VALUE
                    || bdLocation.getAdCode() == null) {
                if (!firstLocate) return;
                if (bdLocation != null) {
                    App.userPhone = bdLocation.getCity();
                    myLocation = bdLocation;
                }

                myLatLng = new LatLng(36.066284, 103.833567);
                targetLatLng = myLatLng;

                // The camera is moved now and again after 1000 ms if mapMoving is still true,
                // because onMapStatusChangeFinish leaves the flag set while firstLocate is true.
                MapUtil.moveCamera(baiduMap, myLatLng);
                mapMoving = true;
                binding.includedNavigation.mapView.postDelayed(() -> {
                    if (mapMoving) MapUtil.moveCamera(baiduMap, myLatLng);
                }, 1000);
                binding.includedNavigation.header.title.setText(!TextUtils.isEmpty(App.userPhone) ? App.userPhone : getString(R.string.str_city));

                adCode = "620102";
                final String areaCode = adCode.substring(0, adCode.length() - 2) + "00";
                EventBus.getDefault().post(new LocationInfo(areaCode, myLatLng));
                positionTexts[0] = "位置获取失败";
                positionTexts[1] = "";

                updateCoordinates(targetLatLng);
                presenter.loadAds(areaCode);
                // 下次定位无需移动
                firstLocate = false;
            } else {
                myLocation = bdLocation;
                // 缓存至全局
                AppLocation.lastLocation = bdLocation;

                myLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                if (firstLocate) {
                    mapMoving = true;
                    binding.includedNavigation.mapView.postDelayed(() -> {
                        if (mapMoving) MapUtil.moveCamera(baiduMap, myLatLng);
                    }, 0);
                    App.userPhone = bdLocation.getCity();
                    binding.includedNavigation.header.title.setText(App.userPhone);

                    adCode = myLocation.getAdCode();
                    // The ad area is derived only when the fix carries an address. Otherwise it
                    // stays empty and no ads or LocationInfo are requested from this fix.
                    String areaCode = myLocation.getAddress() != null ? myLocation.getAdCode() : "";
                    targetLatLng = myLatLng;
                    if (myLatLng != null && !TextUtils.isEmpty(adCode)) {
                        updateCoordinates(myLatLng);
                        // 按区域获取广告
                        if (areaCode != null && areaCode.length() > 2) {
                            areaCode = areaCode.substring(0, areaCode.length() - 2) + "00";
                            EventBus.getDefault().post(new LocationInfo(areaCode, myLatLng));
                            presenter.loadAds(areaCode);
                        }
                    }

                    // This local list of the location SDK's POIs shadows the activity's nearbyPois
                    // field. Only the first POI's name is used, and the detail falls back to "暂无"
                    // without an address.
                    List<Poi> nearbyPois = myLocation.getPoiList();
                    if (nearbyPois != null && nearbyPois.size() > 0) {
                        Poi poi = nearbyPois.get(0);
                        positionTexts[0] = poi.getName();

                        if (myLocation.getAddress() != null)
                            positionTexts[1] = myLocation.getAddrStr();
                        else positionTexts[1] = "暂无";

                        EventBus.getDefault().post(positionTexts);
                    }

                    firstLocate = false;
                }

                // The marker is created on demand, because baiduMap.clear in state 19 removes it,
                // and it is rotated against the fix direction.
                if (!inCallCar) {
                    if (myLocationMarker == null)
                        myLocationMarker = MapUtil.addMarker(MainActivity.this, baiduMap, myLatLng, R.drawable.ic_my_location);
                    if (myLocationMarker != null) {
                        myLocationMarker.setAnchor(0.5f, 0.5f);
                        myLocationMarker.setRotate(-bdLocation.getDirection());
                        myLocationMarker.setPosition(myLatLng);
                    }
                }
            }
        }
    }

    /**
     * 定时刷新附近车辆及未完成订单
     */
    private class MainHandler extends Handler {
        MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (inCallCar) {
                needLoadCars = true;
                return;
            }
            if (message.what == 17 && !mapMoving) {
                // Cars are polled at the last stopped map centre only when an order area is
                // loaded. Otherwise the info window is refreshed to show the area state.
                if (hasOrderArea()) {
                    presenter.loadNearbyCars(targetLatLng);
                } else {
                    needLoadCars = true;
                    updateLocationInfo();
                }
                if (!SessionUtils.isLoggedIn(MainActivity.this)) {
                    if (binding.includedNavigation.getVisible()) {
                        binding.includedNavigation.setEmpty(false);
                    }
                } else {
                    presenter.loadOrderCount();
                }
                // Message 17 reschedules itself every 10 s, but only after a run that actually did
                // work. A run dropped while the map moves or in call-car mode ends the chain. It
                // restarts from onGetReverseGeoCodeResult, showOrderArea, showOrderAreaError,
                // resumeMap or leaving call-car mode.
                sendEmptyMessageDelayed(17, 10000L);
            }
        }
    }

    @Override
    public void showOrderCount(OrderCountInfo orderCountInfo)
    {
        if (null != adList && adList.size() > 0 && !inCallCar)
        {
            binding.includedNavigation.setSelected(true);
        }
        if (inCallCar) {
            binding.includedNavigation.setEmpty(false);
        }
        if (null == orderCountInfo) {
            binding.includedNavigation.setEmpty(false);
        } else {
            binding.includedNavigation.setTitle("您有未完成的订单，点击查看");
            boolean visible = orderCountInfo.getOrderWaitDispatchCount() > 0
                    || orderCountInfo.getOrderInServiceCount() > 0
                    || orderCountInfo.getOrderWaitServiceCount() > 0
                    || orderCountInfo.getOrderWaitPayServiceCount() > 0;
            binding.includedNavigation.setEmpty(visible);
        }
    }

    @Override
    public void showAppVersion(AppVersionInfo appVersionInfo) {
        if (versionDialog == null) {
            versionDialog = new ConfirmDialogHandler(this, appVersionInfo);
            versionDialog.setOnDismissListener(dialog -> versionDialog = null);
        }

        if (!versionDialog.isShowing()) versionDialog.show();
    }

    @Override
    public void showCarIcons(Map<String, BitmapDescriptor> bitmapCache) {
        this.bitmapCache = bitmapCache;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        startTime = System.currentTimeMillis();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        String costs = "inflateTime=" + (System.currentTimeMillis() - startTime);

        binding.includedNavigation.mapView.onCreate(this, savedInstanceState);
        UiModeManager modeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        if (modeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            binding.includedNavigation.header.logo.setImageResource(R.drawable.ic_logo_top_light);
        }
        initViews();
    }

    /**
     * 确认上下车位置后进入呼叫车界面
     */
    @Override
    public void onSubmitOrder(Bundle bundle, LatLng start, LatLng end) {
        if (bundle == null) {
            EventBus.getDefault().post("OnCleanEndAction");
            return;
        }
        if (!TextUtils.isEmpty(bundle.getString("StartPosition")) && !TextUtils.isEmpty("StartPositionDetail")) {
            if (!TextUtils.isEmpty(bundle.getString("EndPosition")) && !TextUtils.isEmpty("EndPositionDetail")) {
                orderBundle = bundle;
                bundle.putString("RegionCode", adCode);
                if (orderAreaInfo != null) {
                    orderBundle.putString("AreaCode", orderAreaInfo.getAreaCode());
                    orderBundle.putString("CityCode", orderAreaInfo.getCityCode());
                }
                if (myLocation != null) {
                    orderBundle.putParcelable("MyBdLocation", myLocation);
                }
                if (start != null) {
                    startLatLng = start;
                }
                endLatLng = end;
                if (!SessionUtils.isLoggedIn(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    updateBottomState(19);
                    showCallCarMarkers();
                }
                return;
            }
            EventBus.getDefault().post("OnCleanEndAction");
            ToastUtils.show(this, "下车位置获取失败，请重新选择");
            return;
        }
        // A missing start name also blanks the pickup texts sent to subscribers before the toast.
        positionTexts[0] = "";
        positionTexts[1] = "";
        EventBus.getDefault().post(positionTexts);
        EventBus.getDefault().post("OnCleanEndAction");
        ToastUtils.show(this, "上车位置获取失败，请重新选择");
    }

    @Override
    public void onTokenInvalid(String message) {
        skipAnimation = true;
        binding.includedNavigation.setEmpty(false);
        binding.drawerLayout.closeDrawer(Gravity.START, false);
        super.onTokenInvalid(message);
    }

    /**
     * Values above 2 are ignored. 1 maps to "OT00001" and any other value up to 2, including 0 or
     * negatives, maps to "OT00002". Every accepted call posts the clear-end event and the new
     * code, then returns to state 18.
     */
    public void selectOrderType(int orderType) {
        if (orderType > 2) return;
        this.orderType = orderType == 1 ? "OT00001"
                                        : "OT00002";
        EventBus.getDefault().post("OnCleanEndAction");
        EventBus.getDefault().post(this.orderType);
        updateBottomState(18);
    }

    /**
     * Only orders 3 and 5 open the screen, as "OT00005" and "OT00003" respectively. Any other
     * value, including 4, returns without starting it. A device fix must exist, and logged-out
     * users go to login first.
     */
    public void openRentOrPlane(int orderType) {
        if (myLocation == null || orderType < 3) return;
        if (!SessionUtils.isLoggedIn(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        Intent intent  = new Intent(MainActivity.this, RentAndPlaneActivity.class);
        Bundle bundle=new Bundle();
        if(null!=myLocation){
            bundle.putParcelable("MyBdLocation", myLocation);
        }

        bundle.putParcelableArrayList("StartAroundPositionList",nearbyPois);
        intent.putExtra("StartAroundPositionList",bundle);

       if(orderType==3){
           intent.putExtra("order_type", "OT00005");
       }else if(orderType==5){
           intent.putExtra("order_type", "OT00003");
       }else {
           return;
       }
        if (orderAreaInfo != null) {
            intent.putExtra("AreaCode", orderAreaInfo.getAreaCode());
            intent.putExtra("CityCode", orderAreaInfo.getCityCode());
        }
        startActivity(intent);
    }

    /**
     * The 500 ms debounce records the click time even when the chosen item then does nothing. Item
     * 1 leaves call-car mode, 4 reopens the ad banner, 3 opens the city list and 2 opens the
     * drawer for logged-in users.
     */
    public void onMenuItemClick(int menuId) {
        if (System.currentTimeMillis() - lastClickTime < 500) return;
        lastClickTime = System.currentTimeMillis();

        switch (menuId) {
            case 1:
                resetMapToPosition();
                break;

            case 4:
                if (null != adList && adList.size() > 0) {
                    new BannerAdDialog(MainActivity.this, adList).show();
                }
                break;

            case 3:
                // The city list needs a non-zero map centre and an adCode of at least two
                // characters. Its code ends in "00", so "123456" becomes "123400" and a
                // two-character code becomes "00". The result returns under request 16.
                if (targetLatLng != null && targetLatLng.latitude != 0) {
                    Intent intent = new Intent(this, CityListActivity.class);
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.setCityName(cityName);
                    cityInfo.setLatitude(targetLatLng.latitude);
                    cityInfo.setLongitude(targetLatLng.longitude);

                    if (adCode != null && adCode.length() >= 2) {
                        cityInfo.setCityCode(adCode.substring(0, adCode.length() - 2) + "00");
                        intent.putExtra("CityInfo", cityInfo);
                        startActivityForResult(intent, 16);
                    }
                }
                break;

            case 2:
                if (!SessionUtils.isLoggedIn(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                binding.drawerLayout.openDrawer(Gravity.START, true);
                break;

            default:
                break;
        }
    }
}
