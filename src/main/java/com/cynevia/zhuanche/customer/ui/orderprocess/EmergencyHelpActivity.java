/*
 * Finds the rider's position, shows it, and reports it when the user asks for police help.
 * initData starts a location helper whose listener stores coordinates, the first POI name and the
 * address in fields. It then reads the intent to choose between a main-screen mode and an
 * order-bound mode. callPolice and requestEmergencyHelp read those fields, so a request sent
 * before the first fix carries zero coordinates and null names. onEmergencyHelpSubmitted shows a
 * result dialog only for order-bound requests that asked for it.
 */
package com.cynevia.zhuanche.customer.ui.orderprocess;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cynevia.zhuanche.customer.ActivityEmergencyHelpBinding;
import com.cynevia.zhuanche.customer.EmergencyHelpView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.dialog.UrgencyResultDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.more.EmergencyContactActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.ui.presenter.EmergencyHelpPresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.MapUtil;

import java.util.List;

public class EmergencyHelpActivity
        extends BaseActivity<EmergencyHelpPresenter>
        implements EmergencyHelpView, OnGetGeoCoderResultListener {

    private ActivityEmergencyHelpBinding binding;
    private MapUtil.LocationHelper locationHelper;

    private double latitude;
    private double longitude;
    private String address;
    private String poiName;
    private boolean isFromMain;
    private String orderId;
    /**
     * Set by requestEmergencyHelp and cleared after each submitted callback, so at most one dialog
     * shows per request that asked for it.
     */
    private boolean shouldShowResult;
    private GeoCoder geoCoder;

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is ignored and the helper keeps running; the first non-null fix stops it,
            // so later movement is not tracked.
            if (bdLocation != null) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();

                List<Poi> poiList = bdLocation.getPoiList();
                // Keeps the previous poiName when the fix has no POIs; the label falls back to the
                // failure text only if no name was ever found.
                if (poiList != null && poiList.size() > 0) {
                    poiName = poiList.get(0).getName();
                }
                address = bdLocation.getAddrStr();
                binding.setPoiName(TextUtils.isEmpty(poiName) ? "位置获取失败" : poiName);
                binding.setAddress(address);

                locationHelper.stop();
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency_help);
        binding.titleBar.setActivity(this);
        binding.titleBar.setShowBack(true);
        binding.setActivity(this);
        // Location starts before the intent is read; the listener only touches binding, which is
        // already set.
        initLocation();
        initFromIntent();
    }

    private void initFromIntent() {
        isFromMain = getIntent().getBooleanExtra("IsFromMain", false);
        orderId = getIntent().getStringExtra("OrderId");
        binding.setIsFromMain(isFromMain);

        // Main-screen mode adds a right-side link that opens a description page in
        // WebViewActivity.
        if (isFromMain) {
            binding.titleBar.setTitle(getString(R.string.str_urgency_alarm));
            binding.titleBar.setRightText(getString(R.string.str_function_desc));
            binding.titleBar.rightText.setTextSize(14);
            binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_99));
            binding.titleBar.rightText.setOnClickListener(view -> {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("WebTitle", getString(R.string.str_function_desc));
                intent.putExtra("WebUrl", "https://static-pages.example/customer/functionDescription.html");
                startActivity(intent);
            });
        } else {
            binding.titleBar.setTitle("安全中心");
            binding.titleBar.setRightText("");
        }
    }

    private void initLocation() {
        locationHelper = new MapUtil.LocationHelper(this);
        locationHelper.addListener(locationListener);
        locationHelper.start();
    }

    @Override
    public void initPresenter() {
        presenter = new EmergencyHelpPresenter(this);
    }

    public void callPolice() {
        if (isFromMain) {
            // Coordinates are sent as integer millionths of a degree, truncated toward zero:
            // 39.9151234 becomes 39915123.
            presenter.submitEmergencyHelp((int) (latitude * 1e6), (int) (longitude * 1e6), poiName, address);
        } else {
            // Order-bound mode sends the detailed request without asking for the result dialog.
            requestEmergencyHelp(false);
        }

        // The call is placed right after the request is handed to the presenter, without waiting
        // for its response.
        AppUtils.callPhone(this, "110");
    }

    public void openEmergencyContacts() {
        startActivity(new Intent(this, EmergencyContactActivity.class));
    }


    @Override
    public void onEmergencyHelpSubmitted() {
        // Main-screen mode never shows the dialog; the flag is reset either way.
        if (!isFromMain && shouldShowResult) {
            new UrgencyResultDialog(this).show();
        }
        shouldShowResult = false;
    }

    public void requestEmergencyHelp(boolean shouldShowResult) {
        this.shouldShowResult = shouldShowResult;
        presenter.submitEmergencyHelpDetail(orderId, (int) (latitude * 1e6), (int) (longitude * 1e6), poiName, address);
    }

    @Override
    protected void onDestroy() {
        // geoCoder is destroyed only if it was set; the location helper is stopped and its
        // listener removed so that listener no longer writes to this activity's binding.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper.removeListener(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    /**
     * 通过经纬度反查
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Replaces poiName and address from the first reverse-geocoded POI, but only the address
        // goes to the binding; an empty list leaves both unchanged.
        List<PoiInfo> poiList = result.getPoiList();
        if (poiList != null && poiList.size() > 0) {
            poiName = poiList.get(0).name;
            address = poiList.get(0).address;
            binding.setAddress(address);
        }
    }
}
