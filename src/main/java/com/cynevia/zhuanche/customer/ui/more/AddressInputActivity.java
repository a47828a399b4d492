/*
 * Lets the user pick an address in one of two ways: typing a keyword runs a city POI search, and
 * dragging the map reverse-geocodes the point where the map comes to rest into nearby POIs. Both
 * paths refill the shared addressList shown by the adapter and preselect its first entry as
 * selectedAddress, and tapping a list entry selects it and recentres the map. Moving the camera
 * from code triggers a reverse geocode, and writing the chosen name into the text field triggers a
 * search, so the one-shot flags ignoreNextReverseGeo and skipNextSearch stop each path from
 * undoing the other. Saving passes the label, the coordinates and the administrative code to the
 * presenter, and onAddressAdded closes the screen. Map-driven results start only after the first
 * location fix, which registers the map listener and centres the map.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevia.zhuanche.customer.AddressInputBinding;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.CommonAddressView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;
import com.cynevia.zhuanche.customer.ui.adapter.AddressListAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.AddressPresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.MapUtil;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressInputActivity extends BaseActivity<AddressPresenter>
        implements CommonAddressView, BaiduMap.OnMapStatusChangeListener, OnGetPoiSearchResultListener,
        BaseQuickAdapter.OnItemClickListener {

    private AddressInputBinding binding;

    private MapUtil.LocationHelper locationHelper;
    /**
     * Kept in a field so that onDestroy can remove this same listener object from locationHelper.
     */
    private BDAbstractLocationListener locationListener = new LocationReceiver();
    private PoiSearch poiSearch;
    private GeoCoder geoCoder;
    private BaiduMap baiduMap;
    private AddressListAdapter adapter;
    /**
     * Non-null only when an existing entry is being edited; it is passed to addAddress and picks
     * the "add" or "modify" title.
     */
    private String addressId; // 信息ID
    private String addressLabel; // 地址标签
    /**
     * Backing list for the adapter; both result handlers clear and refill this same instance.
     */
    private List<CommonAddressInfo> addressList = new ArrayList<>();
    /**
     * Holds the entry that will be saved; it becomes null whenever the address field is emptied.
     */
    private CommonAddressInfo selectedAddress; //地址详情
    private LatLng currentLatLng;
    private boolean ignoreNextReverseGeo = false; //为 true 时忽略下一次反向地理编码结果（地图由检索结果或列表点击移动）
    private boolean skipNextSearch = false;  //为 true 时跳过下一次 poi 检索

    /**
     * Refreshed on every location fix; while it is null, searches fall back to R.string.str_city.
     */
    private String city; //地址检索城市
    /**
     * Comes from the latest reverse geocode; on save it is used only when the selected entry
     * carries no code of its own, which is the case for keyword-search results.
     */
    private String adCode; // 行政编码

    @Override
    public void initPresenter() {
        presenter = new AddressPresenter(this);
    }

    public void clearAddress() {
        binding.etAddress.setText("");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_input);
        binding.titleBar.setActivity(this);
        binding.titleBar.setRightText(getString(R.string.str_save));
        binding.titleBar.setShowRight(true);
        binding.setShowClear(false);
        binding.setActivity(this);
        // Checks run in this order: the label must be non-empty, an address must be selected, and
        // both its detail and the address field must be non-empty. Each coordinate is multiplied
        // by 1E6 and truncated toward zero by the int cast.
        binding.titleBar.rightText.setOnClickListener((View view) -> {
            addressLabel = binding.etLabel.getText().toString();
            if (TextUtils.isEmpty(addressLabel)) {
                ToastUtils.show(this, "请输入地址标签");
            } else if (selectedAddress != null) {
                if (TextUtils.isEmpty(selectedAddress.getCommonAddressDetail()) || TextUtils.isEmpty(binding.etAddress.getText())) {
                    ToastUtils.show(this, "请选择地址");
                } else {
                    // The filled-in code may still be null if no reverse geocode has finished yet.
                    if (TextUtils.isEmpty(selectedAddress.getAdministrativeDivisionCode())) {
                        selectedAddress.setAdministrativeDivisionCode(adCode);
                    }
                    presenter.addAddress(addressId, addressLabel, (int) (selectedAddress.getCommonAddressLongitude() * 1E6), (int) (selectedAddress.getCommonAddressLatitude() * 1E6),
                            selectedAddress.getCommonAddress(), selectedAddress.getCommonAddressDetail(), selectedAddress.getAdministrativeDivisionCode());
                }
            } else {
                ToastUtils.show(this, "请选择地址");
            }
        });

        // Reads the intent extras and builds the list before the map, geocoder and location helper
        // are created.
        initData();

        initMap();
    }

    private void initData() {
        // When the "AddressEdit" extra is present, its label overrides the "AddressLabel" extra. A
        // caller passing only a label gets that fixed label and a hidden label input; with neither
        // extra, the label input is shown.
        selectedAddress = (CommonAddressInfo) getIntent().getSerializableExtra("AddressEdit");
        addressLabel = getIntent().getStringExtra("AddressLabel");

        if (selectedAddress != null) {
            addressId = selectedAddress.getCustomerCommonAddressId();
            addressLabel = selectedAddress.getCommonAddressLabelName();
            binding.etAddress.setText(selectedAddress.getCommonAddress());
            binding.etAddress.setSelection(binding.etAddress.getText().length());
        }
        // An empty label means a free-form entry, so the label field is shown. A non-empty label
        // that is neither home nor company leaves the title unset.
        boolean addNew = TextUtils.isEmpty(addressLabel);
        binding.setShowLabelInput(addNew);
        if (addNew) {
            binding.titleBar.setTitle("添加常用地址");
        } else if (addressLabel.equals(getString(R.string.str_home))) {
            binding.titleBar.setTitle(TextUtils.isEmpty(addressId) ? "添加家庭地址" : "修改家庭地址");
        } else if (addressLabel.equals(getString(R.string.str_company))) {
            binding.titleBar.setTitle(TextUtils.isEmpty(addressId) ? "添加公司地址" : "修改公司地址");
        }

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        adapter = new AddressListAdapter();
        adapter.setOnItemClickListener(this);
        binding.rvAddress.addItemDecoration(new SpaceItemDecoration(this, LinearLayout.VERTICAL, 8, 8));
        binding.rvAddress.setAdapter(adapter);

        binding.etLabel.setText(addressLabel);

        addressList = new ArrayList<>();

        // When editing, the existing entry appears preselected as the only list item; otherwise an
        // empty view is shown until results arrive.
        if (selectedAddress != null) {
            selectedAddress.setSelected(true);
            addressList.add(selectedAddress);
            adapter.setNewData(addressList);
        } else {
            adapter.setEmptyView(EmptyViewUtils.createEmptyView(this, R.drawable.ic_no_data, "未检索到地址"));
        }

    }

    private void initMap() {
        baiduMap = binding.mapView.getMap();
        MapUtil.setupMap(binding.mapView, baiduMap);
        locationHelper = new MapUtil.LocationHelper(this);
        locationHelper.addListener(locationListener);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Replies that arrive while the user is still dragging are dropped; a fresh
                // reverse geocode is requested when the drag finishes.
                if (mapMoving) {
                    return;
                }
                List<PoiInfo> poiInfoList = result.getPoiList();
                // adCode is updated even when the list is left alone below, so it follows the
                // latest map centre.
                if (result.getAddressDetail() != null)
                    adCode = result.getAdcode() + "";

                // onGetPoiResult and onItemClick set this flag before moving the camera. Consuming
                // it here keeps the list they built instead of replacing it with nearby POIs.
                if (ignoreNextReverseGeo) {
                    ignoreNextReverseGeo = false;
                } else if (poiInfoList != null && poiInfoList.size() > 0) {
                    addressList.clear();
                    adapter.notifyDataSetChanged();
                    for (PoiInfo poi : poiInfoList) {
                        // POIs with no location, a zero coordinate, or an empty name or address
                        // are skipped; onGetPoiResult applies the same filter.
                        if (poi.location == null || poi.location.latitude == 0 || poi.location.longitude == 0
                                || TextUtils.isEmpty(poi.name) || TextUtils.isEmpty(poi.address)) {
                            continue;
                        }
                        CommonAddressInfo info = new CommonAddressInfo();
                        info.setCommonAddress(poi.name);
                        info.setCommonAddressDetail(poi.address);
                        // Degrees are stored as micro-degrees, for example 36.1234567 * 1E6 =
                        // 36123456.7, truncated to 36123456.
                        info.setCommonAddressLatitude((int) (poi.location.latitude * 1E6));
                        info.setCommonAddressLongitude((int) (poi.location.longitude * 1E6));
                        info.setAdministrativeDivisionCode(result.getAdcode() + "");

                        addressList.add(info);
                    }
                    if (addressList.size() > 0) {
                        addressList.get(0).setSelected(true);
                        selectedAddress = addressList.get(0);
                        // Setting the text below fires onSearchTextChanged; this flag makes that
                        // call return without starting a keyword search.
                        skipNextSearch = true;
                        binding.etAddress.setText(selectedAddress.getCommonAddress());
                        binding.etAddress.setSelection(binding.etAddress.getText().length());
                        binding.rvAddress.scrollToPosition(0);
                    }
                    adapter.setNewData(addressList);
                } else {
                    // This branch does not clear addressList, so the previous entries stay in
                    // place.
                    adapter.setEmptyView(EmptyViewUtils.createEmptyView(AddressInputActivity.this, R.drawable.ic_no_data, "未检索到地址"));
                }
            }
        });
    }

    /**
     * Returns false so the touch is not consumed once the keyboard has been hidden.
     */
    public boolean onTouchHideKeyboard(View v, MotionEvent ev) {
        AppUtils.hideKeyboard(v);
        return false;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onAddressAdded() {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Every non-empty change searches the known city, or the fallback city, for up to 20 POIs with
     * cityLimit(false). An empty field clears the selection, so saving then reports that no
     * address was chosen.
     */
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            binding.setShowClear(true);
            // Consumes the one-shot flag set when the code itself wrote a chosen name into the
            // field.
            if (skipNextSearch) {
                skipNextSearch = false;
                return;
            }
            poiSearch.searchInCity((new PoiCitySearchOption())
                    .city(city != null ? city : getString(R.string.str_city))
                    .keyword(s.toString())
                    .cityLimit(false)
                    .pageCapacity(20));
        } else {
            selectedAddress = null;
            binding.setShowClear(false);
        }
    }

    @Override
    public void showCommonAddresses(List<CommonAddressInfo> commonAddressList) {

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Same drag guard as in the reverse-geocode handler.
        if (mapMoving) {
            return;
        }
        // The list is cleared before the result is examined, so a search that finds nothing leaves
        // no stale entries.
        addressList.clear();
        adapter.notifyDataSetChanged();
        List<PoiInfo> poiInfoList = result.getAllPoi();
        if (poiInfoList != null && poiInfoList.size() > 0) {
            for (PoiInfo poi : poiInfoList) {
                if (poi.location == null || poi.location.latitude == 0 || poi.location.longitude == 0
                        || TextUtils.isEmpty(poi.name) || TextUtils.isEmpty(poi.address)) {
                    continue;
                }
                CommonAddressInfo info = new CommonAddressInfo();
                info.setCommonAddress(poi.name);
                info.setCommonAddressDetail(poi.address);
                info.setCommonAddressLatitude((int) (poi.location.latitude * 1E6));
                info.setCommonAddressLongitude((int) (poi.location.longitude * 1E6));

                addressList.add(info);
            }
            // If the field still shows the selected entry's name, that entry is inserted ahead of
            // the new results and stays selected.
            if (selectedAddress != null
                    && selectedAddress.getCommonAddress() != null
                    && TextUtils.equals(binding.etAddress.getText().toString(), selectedAddress.getCommonAddress())) {
                addressList.add(0, selectedAddress);
            }

            if (addressList.size() > 0) {
                addressList.get(0).setSelected(true);
                selectedAddress = addressList.get(0);
                binding.rvAddress.scrollToPosition(0);
                adapter.setNewData(addressList);
                // Set before the camera moves, so the reverse geocode that follows the move does
                // not replace this list.
                ignoreNextReverseGeo = true;
                MapUtil.moveCamera(baiduMap, poiInfoList.get(0).location, false);
            } else {
                adapter.setEmptyView(EmptyViewUtils.createEmptyView(this, R.drawable.ic_no_data, "未检索到地址"));
            }
        } else {
            adapter.setEmptyView(EmptyViewUtils.createEmptyView(this, R.drawable.ic_no_data, "未检索到地址"));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AppUtils.hideKeyboard(view);
        // Set before the camera moves below, so the reverse-geocode reply that follows keeps the
        // current list.
        ignoreNextReverseGeo = true;
        // Clears every flag first, so only the tapped entry is marked.
        for (CommonAddressInfo info : (List<CommonAddressInfo>) adapter.getData()) {
            info.setSelected(false);
        }
        ((CommonAddressInfo) adapter.getData().get(position)).setSelected(true);
        selectedAddress = (CommonAddressInfo) adapter.getData().get(position);
        // Prevents the setText below from starting a new search.
        skipNextSearch = true;
        binding.etAddress.setText(selectedAddress.getCommonAddress());
        binding.etAddress.setSelection(binding.etAddress.getText().length());
        adapter.notifyDataSetChanged();
        MapUtil.moveCamera(baiduMap, new LatLng(selectedAddress.getCommonAddressLatitude(), selectedAddress.getCommonAddressLongitude()), false);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // While this stays true, both result handlers return early.
        mapMoving = true;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    /**
     * Set true when a map movement starts and false when it finishes.
     */
    private boolean mapMoving;

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // mapMoving is cleared before the request, so its reply is processed. Every finished
        // movement, whether user or programmatic, asks for the reverse geocode of the new centre.
        mapMoving = false;
        if (mapStatus == null)
            return;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map and search objects and detaches the location listener, so later fixes
        // no longer reach this activity.
        binding.mapView.onDestroy();
        if (poiSearch != null)
            poiSearch.destroy();
        if (geoCoder != null)
            geoCoder.destroy();
        if (locationHelper != null)
            locationHelper.removeListener(locationListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Location updates run only between onStart and onStop, while the screen is visible.
        baiduMap.setMyLocationEnabled(true);
        locationHelper.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        baiduMap.setMyLocationEnabled(false);
        locationHelper.stop();
    }

    // 百度地图位置回调
    private class LocationReceiver extends BDAbstractLocationListener {

        /**
         * Only the first usable fix centres the map; later fixes just refresh currentLatLng and
         * city.
         */
        private boolean firstLocate = true;

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix with a zero coordinate, or arriving after the map view is gone, is ignored
            // entirely.
            if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0
                    || binding.mapView == null)
                return;

            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            // A Double.MIN_VALUE coordinate is replaced with a fixed fallback point.
            if (location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                currentLatLng = new LatLng(36.066284, 103.833567);
            }

            city = location.getCity();

            if (firstLocate) {
                // The map listener is attached only here, so map movements before the first fix
                // cause no reverse geocoding.
                baiduMap.setOnMapStatusChangeListener(AddressInputActivity.this);
                // When editing, the map centres on the saved address rather than on the device
                // position.
                if (selectedAddress != null)
                    currentLatLng = new LatLng(selectedAddress.getCommonAddressLatitude(), selectedAddress.getCommonAddressLongitude());

                // targetScreen places the target at the middle of the map container, whose height
                // is read at the time of the fix. The animation's finish callback then starts the
                // first reverse geocode.
                MapStatus.Builder builder = new MapStatus.Builder().targetScreen(
                        new Point(App.screenWidth / 2, binding.mapContainer.getHeight() / 2)).target(currentLatLng).zoom(17);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                firstLocate = false;
            }
        }

    }
}
