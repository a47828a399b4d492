/*
 * Locates the user, reverse-geocodes the fix into a start place and a list of nearby places, and
 * looks up order-area codes; two address pickers then lead to ElderlyCallCarActivity. initData
 * calls initLocation, which creates locationHelper and geoCoder for use by onStart, onStop and the
 * listener. onStart either requests location permission or starts locating. Each fix reaches
 * locationListener, which triggers both reverse geocoding and queryOrderArea. Those callbacks fill
 * the shared fields selectedLocation, nearbyLocations, regionCode, cityCode and areaCode, which
 * onActivityResult packs into the bundle it sends once the end point is picked.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.ElderlyHomeBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.OrderAreaInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.dialog.CommonNoteDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.MapUtil;
import com.cynevia.zhuanche.customer.utils.PermissionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElderlyHomeActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    private ElderlyHomeBinding binding;
    private MapUtil.LocationHelper locationHelper;
    private String poiName = "";
    /**
     * Stays true until the first unusable fix, so the fallback position is applied at most once;
     * later unusable fixes are ignored.
     */
    private boolean firstLocationPending = true;
    private BDLocation myLocation;
    /**
     * A fix counts as usable when it is non-null, has an admin code, and neither coordinate is 0
     * or Double.MIN_VALUE. A usable fix always triggers reverse geocoding and the area query at
     * its own position. An unusable fix does so only the first time, and at the fixed default
     * position.
     */
    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LatLng latLng;
            if (location != null && location.getLatitude() != 0.0D && location.getLongitude() != 0.0D && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE && location.getAdCode() != null) {
                myLocation = location;
                List<Poi> poiList = location.getPoiList();
                if (poiList != null && poiList.size() > 0) {
                    Poi firstPoi = poiList.get(0);
                    poiName = firstPoi.getName();
                }

                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                if (!firstLocationPending) {
                    return;
                }

                if (location != null) {
                    App.userPhone = location.getCity();
                    myLocation = location;
                }

                // fall back to a fixed default position once
                latLng = new LatLng(36.066284D, 103.833567D);
                regionCode = "620102";
                firstLocationPending = false;
            }

            binding.locationView.setSelected(true);
            // The reply arrives in onGetReverseGeoCodeResult, because initLocation registered this
            // activity as the geocoder's listener.
            geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(latLng));
            queryOrderArea(latLng);
        }
    };
    /**
     * Start point. It is set from the first reverse-geocoded POI or by the start picker, and
     * onActivityResult reads it once the end point is picked.
     */
    private HistoryPositionInfo selectedLocation;
    /**
     * Set once any picker returns data. It stops onStart from restarting location updates, which
     * would overwrite the chosen start.
     */
    private boolean addressSelected = false;
    /**
     * Null until the first reverse-geocode result that has POIs; it is passed to the start picker
     * and to the call-car screen.
     */
    private ArrayList<HistoryPositionInfo> nearbyLocations;
    private String regionCode = "";
    /**
     * cityCode and areaCode are filled only by queryOrderArea and stay empty strings until a
     * response lists at least one order type.
     */
    private String cityCode = "";
    private String areaCode = "";
    private GeoCoder geoCoder;

    /**
     * Returns the current permission state. When permission is missing, it fires the request and
     * returns false, so the caller does nothing now and onRequestPermissionsResult handles the
     * answer.
     */
    private boolean ensureLocationEnabled() {
        boolean enabled = PermissionUtils.hasLocationPermission(this);
        if (!enabled) {
            PermissionUtils.requestLocationPermission(this);
        }

        return enabled;
    }

    private void initLocation() {
        this.locationHelper = new MapUtil.LocationHelper(this);
        this.locationHelper.addListener(this.locationListener);
        this.geoCoder = GeoCoder.newInstance();
        this.geoCoder.setOnGetGeoCodeResultListener(this);
    }

    public void chooseStartPosition() {
        if (App.isDebug || this.ensureLocationEnabled()) {
            Intent intent = new Intent(this, AddressSelectionActivity.class);
            Bundle bundle = new Bundle();
            // The nearby list is wrapped in a Bundle stored under the same key as its extra.
            // Request code 19 sends the picked place to the start branch of onActivityResult.
            bundle.putParcelableArrayList("StartAroundPositionList", this.nearbyLocations);
            intent.putExtra("StartAroundPositionList", bundle);
            intent.putExtra("LocationType", "ZL00001");
            this.startActivityForResult(intent, 19);
        }
    }

    public void chooseEndPosition() {
        String position = this.binding.positionText.getText().toString().trim();
        // Blocks the end picker while the start text still shows the loading or no-position
        // placeholder.
        boolean invalid = position.equals(this.getString(R.string.str_position_loading))
                || position.equals(this.getString(R.string.str_noEnd_position));

        if (invalid) {
            ToastUtils.showToast(this.getApplicationContext(), "上车地点不正确！");
        } else {
            Intent intent = new Intent(this, AddressSelectionActivity.class);
            intent.putExtra("LocationType", "ZL00002");
            this.startActivityForResult(intent, 20);
        }
    }

    public void callCompanyPhone() {
        AppUtils.dialPhone(this, this.getString(R.string.str_phone_company));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            this.addressSelected = true;
            Intent callCarIntent;
            if (requestCode == 19) {
                HistoryPositionInfo start = this.selectedLocation = data.getParcelableExtra("SelectedLocation");
                this.binding.positionText.setText(start.getPosition());
                this.binding.locationView.setSelected(true);
            } else {
                HistoryPositionInfo end = data.getParcelableExtra("SelectedLocation");
                callCarIntent = new Intent();
                callCarIntent.setClass(this, ElderlyCallCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("StartAroundPositionList", this.nearbyLocations);
                // Requires selectedLocation to be set, either by geocoding or by the start picker,
                // before the end pick returns.
                LatLng startLatLng = new LatLng(this.selectedLocation.getLatitude(), this.selectedLocation.getLongitude());
                bundle.putParcelable("startLatLng", startLatLng);
                LatLng endLatLng = new LatLng(end.getLatitude(), end.getLongitude());
                bundle.putParcelable("EndLatLng", endLatLng);
                bundle.putParcelable("MyBdLocation", this.myLocation);
                bundle.putString("StartPosition", this.selectedLocation.getPosition());
                bundle.putString("StartPositionDetail", this.selectedLocation.getPositionDetail());
                bundle.putString("EndPosition", end.getPosition());
                bundle.putString("EndPositionDetail", end.getPositionDetail());
                bundle.putString("RegionCode", this.regionCode);
                bundle.putString("CityCode", this.cityCode);
                bundle.putString("AreaCode", this.areaCode);
                callCarIntent.putExtra("Bundle", bundle);
                this.startActivity(callCarIntent);
            }
        }

    }

    @Override
    protected void onDestroy() {
        if (this.geoCoder != null) {
            this.geoCoder.destroy();
        }

        if (this.locationHelper != null) {
            this.locationHelper.stop();
            this.locationHelper.removeListener(this.locationListener);
        }

        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        List<PoiInfo> poiList = result.getPoiList();
        if (poiList != null && poiList.size() > 0) {
            this.poiName = poiList.get(0).name;
            this.regionCode = String.valueOf(result.getAdcode());
            // city level code: region code with its last two digits set to "00"
            String cityRegionCode = "";
            if (this.regionCode.length() > 2) {
                // For example, regionCode "123456" gives "123400". A code of two characters or
                // fewer leaves the city code empty.
                cityRegionCode = this.regionCode.substring(0, this.regionCode.length() - 2) + "00";
            }

            this.binding.setPoiName(this.poiName);
            PoiInfo firstPoi = poiList.get(0);
            this.selectedLocation = new HistoryPositionInfo(firstPoi.name, firstPoi.address, firstPoi.location.latitude, firstPoi.location.longitude, this.regionCode, cityRegionCode);
            if (this.nearbyLocations == null) {
                this.nearbyLocations = new ArrayList<>();
            }

            // Cleared rather than replaced, so the list object already handed to a picker bundle
            // stays the same instance.
            this.nearbyLocations.clear();
            Iterator<PoiInfo> iterator = poiList.iterator();

            while(iterator.hasNext()) {
                PoiInfo poi = iterator.next();
                // Keeps only POIs that have a location, non-zero coordinates, and a non-empty name
                // and address.
                if (poi.location != null && poi.location.latitude != 0.0D && poi.location.longitude != 0.0D && !TextUtils.isEmpty(poi.name) && !TextUtils.isEmpty(poi.address)) {
                    this.nearbyLocations.add(new HistoryPositionInfo(poi.name, poi.address, poi.location.latitude, poi.location.longitude, this.regionCode, cityRegionCode));
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (255 == requestCode) {
            for(int i = 0; i < permissions.length; ++i) {
                if (!TextUtils.equals(permissions[i], "android.permission.ACCESS_FINE_LOCATION")
                        && !TextUtils.equals(permissions[i], "android.permission.ACCESS_COARSE_LOCATION")) {
                    continue;
                }

                // Marks that the question has been answered, so neither onStart nor
                // chooseStartPosition asks again.
                App.isDebug = true;
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    this.binding.setPoiName(this.getString(R.string.str_noEnd_position));
                    if (PermissionUtils.isLocationPermanentlyDenied(this)) {
                        CommonNoteDialog.Builder builder = new CommonNoteDialog.Builder(this);
                        builder.setOnConfirmListener(v -> AppUtils.openAppSettings(this));
                        CommonNoteDialog dialog = builder.build();
                        dialog.show();
                    }
                }

                this.binding.setPoiName(this.getString(R.string.str_position_loading));
                this.locationHelper.start();
                return;
            }
        }

    }

    @Override
    protected void onStart() {
        // With no permission and no earlier answer, it only requests permission, and locating then
        // starts from onRequestPermissionsResult. Otherwise it restarts locating unless an address
        // has already been picked.
        super.onStart();
        if (!App.isDebug && !PermissionUtils.hasLocationPermission(this)) {
            PermissionUtils.requestLocationPermission(this);
            return;
        }

        if (!this.addressSelected) {
            this.binding.setPoiName(this.getString(R.string.str_position_loading));
            this.locationHelper.start();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates while the screen is hidden; onStart restarts them unless an address was
        // picked.
        this.locationHelper.stop();
    }

    /**
     * Asks the server which order types exist at a point. The area and city codes are kept only
     * when the call succeeds and lists at least one order type; otherwise the earlier values
     * remain.
     */
    public void queryOrderArea(final LatLng latLng) {
        if (latLng == null) {
            return;
        }

        DataServiceAccess.getCustomerApi().listOrderTypes(latLng.latitude, latLng.longitude).enqueue(new RetrofitCallback<QueryResult<OrderAreaInfo>>(this, false) {
            @Override
            public void onResult(QueryResult<OrderAreaInfo> apiResult) {
                OrderAreaInfo orderAreaInfo = apiResult.getResult();
                if (apiResult.isSuccess() && orderAreaInfo != null) {
                    if (orderAreaInfo.getOrderType().length > 0) {
                        areaCode = orderAreaInfo.getAreaCode();
                        cityCode = orderAreaInfo.getCityCode();
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_elderly_home);
        this.binding.setActivity(this);
        this.binding.titleBar.setTitle(this.getString(R.string.str_helping_the_elderly_model));
        this.binding.titleBar.setActivity(this);
        // Creates the location helper and geocoder that onStart, onStop and the listener depend
        // on.
        this.initLocation();
    }

    @Override
    public void initPresenter() {
    }
}
