/*
 * Lets the user pick a location, either from a prepared list or from Baidu POI search, and returns
 * it to the caller. The base list, startAroundList, comes from the intent for "ZL00001" or from
 * saved history for "ZL00002". Each onResume puts the server's home and company addresses at its
 * front, and while search text is present searchResults replaces it in the adapter. A tap goes to
 * resolveAndFinish: for "ZL00001" the point is reverse-geocoded and, unless it is the default
 * location, checked for service; other types finish at once.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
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
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.AddressSelectionBinding;
import com.cynevia.zhuanche.customer.AppLocation;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;
import com.cynevia.zhuanche.customer.bean.OrderAreaInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionManager;
import com.cynevia.zhuanche.customer.ui.adapter.LocationListElderlyAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectionActivity extends BaseActivity implements OnGetPoiSearchResultListener, LocationListElderlyAdapter.OnItemClickListener2
        , OnGetSuggestionResultListener {

    private AddressSelectionBinding binding;
    private LocationListElderlyAdapter adapter;
    /**
     * Read once from the "LocationType" extra; "ZL00001" and "ZL00002" choose the list source and
     * how a pick is handled, and any other value leaves the base list null.
     */
    private String locationType;
    /**
     * Base list shown whenever the search text is empty; common addresses are put at its front
     * and, for ZL00002, rows the user deletes are removed from it.
     */
    private List<HistoryPositionInfo> startAroundList;
    /**
     * Home and company entries last put in front of startAroundList, kept so the next load can
     * take them out again.
     */
    private List<HistoryPositionInfo> commonAddressList;
    private PoiSearch poiSearch;
    /**
     * Created on the first non-empty search text and then cleared in place, so the adapter keeps
     * the same list object.
     */
    private List<HistoryPositionInfo> searchResults;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_selection);
        binding.setActivity(this);
        initLocationList();
    }

    @Override
    public void initPresenter() {

    }

    private void initLocationList(){
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        adapter = new LocationListElderlyAdapter();
        adapter.setClickListener(this);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        locationType = getIntent().getStringExtra("LocationType");
        if("ZL00001".equals(locationType)) {
            adapter.setLocal(true);
            startAroundList = getIntent().getBundleExtra("StartAroundPositionList").getParcelableArrayList("StartAroundPositionList");
        }else if("ZL00002".equals(locationType)){
            binding.searchInput.setHint(getResources().getString(R.string.hint_input_get_off_location));
            adapter.setLocal(false);
            startAroundList = new HistoryPositionManager().loadAll();
            adapter.setEditable(true);
            // Deleting a row removes it from the database, from startAroundList and from the
            // adapter by position.
            adapter.setOperateListener((info, position) -> {
                new HistoryPositionManager().delete(info);
                startAroundList.remove(info);
                adapter.notifyItemRemoved(position);
            });
        }
        adapter.setNewData(startAroundList);
    }

    public void clearSearch(){
        binding.searchInput.setText("");
        binding.clearIcon.setVisibility(View.GONE);
        // Same test as locationType, read again from the intent.
        adapter.setLocal("ZL00001".equals(getIntent().getStringExtra("LocationType")));
        if(searchResults!=null){
            searchResults.clear();
        }
        adapter.setNewData(startAroundList);
    }

    private void loadCommonAddresses(){
        // Asks for page 1 with 20 entries per page.
        DataServiceAccess.getCustomerApi().listCommonAddresses(
                SessionUtils.getUserToken(this), SessionUtils.getUserId(this), 1, 20)
                .enqueue(new RetrofitCallback<QueryResult<List<CommonAddressInfo>>>(this, false) {
            @Override
            public void onSuccess(QueryResult<List<CommonAddressInfo>> commonAddressPage) {
                List<CommonAddressInfo> commonAddresses = commonAddressPage.getResult();
                // An unsuccessful or empty answer leaves the shown list as it was.
                if (commonAddressPage.isSuccess() && commonAddresses != null && commonAddresses.size() > 0) {
                    // Each resume loads them again, so the ones put in front last time go first.
                    if (commonAddressList != null && startAroundList != null) startAroundList.removeAll(commonAddressList);
                    commonAddressList = new ArrayList<>();
                    for (CommonAddressInfo addressInfo : commonAddresses) {
                        // Only entries whose label matches the home or company string are kept;
                        // both are marked selected, which later keeps them out of saved history.
                        if (getString(R.string.str_home).equals(addressInfo.getCommonAddressLabelName())) {
                            HistoryPositionInfo address = new HistoryPositionInfo(addressInfo.getCommonAddress()
                                    , addressInfo.getCommonAddressDetail(), addressInfo.getCommonAddressLatitude()
                                    , addressInfo.getCommonAddressLongitude(), addressInfo.getAdministrativeDivisionCode());
                            address.setSelected(true);
                            commonAddressList.add(address);
                        } else if (getString(R.string.str_company).equals(addressInfo.getCommonAddressLabelName())) {
                            HistoryPositionInfo address = new HistoryPositionInfo(addressInfo.getCommonAddress()
                                    , addressInfo.getCommonAddressDetail(), addressInfo.getCommonAddressLatitude()
                                    , addressInfo.getCommonAddressLongitude(), addressInfo.getAdministrativeDivisionCode());
                            address.setSelected(true);
                            commonAddressList.add(address);
                        }
                    }
                    if(commonAddressList.size() > 0) {
                        if (startAroundList != null) {
                            startAroundList.addAll(0, commonAddressList);
                        } else {
                            // With no base list the common list itself becomes it, so the next
                            // load's removeAll empties it before new entries go in.
                            startAroundList = commonAddressList;
                        }
                        adapter.setNewData(startAroundList);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCommonAddresses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(poiSearch != null) poiSearch.destroy();
    }

    @Override
    public void onItemClick(HistoryPositionInfo info) {
        AppUtils.hideKeyboard(binding.getRoot());
        // Rows marked selected, the home and company entries, are not saved to history, while any
        // other row passes true. The flag only matters outside ZL00001, since that path always
        // finishes with false.
        resolveAndFinish(info, !info.isSelected());
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Each keystroke starts a search: only the latest answer is shown, and none once the text
        // is cleared.
        if (TextUtils.isEmpty(binding.searchInput.getText())) return;
        // searchResults already exists here, because a search is only started from
        // onSearchTextChanged, which creates it.
        searchResults.clear();
        binding.setHasSelection(false);
        List<PoiInfo> infos = poiResult.getAllPoi();
        if(infos != null){
            for (PoiInfo info:infos){
                // Results with no location, a zero coordinate, or an empty name or address are
                // dropped; kept ones get an empty region code.
                if(info.location != null && info.location.latitude != 0 && info.location.longitude != 0
                        && !TextUtils.isEmpty(info.name) && !TextUtils.isEmpty(info.address)) {
                    searchResults.add(new HistoryPositionInfo(info.name, info.address
                            , info.location.latitude, info.location.longitude, ""));
                }
            }
        }
        adapter.setLocal(true);
        adapter.setEditable(false);
        adapter.setNewData(searchResults);
        // When no valid result remains, the empty-search picture replaces the blank view set while
        // waiting.
        if(searchResults.size() <= 0){
            adapter.setEmptyView(EmptyViewUtils.createEmptyView(this
                    , R.drawable.bg_empty_location, 32.0F
                    , "暂无搜索结果，请尝试其他地址"));
        }
        if (poiResult.error == SearchResult.ERRORNO.NETWORK_ERROR
                || poiResult.error == SearchResult.ERRORNO.NETWORK_TIME_OUT
                || poiResult.error == SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR) {
            ToastUtils.showToast(this,"");
        }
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
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {

    }

    public void checkServiceArea(HistoryPositionInfo info){
        // Both coordinates go through DateTimeUtils.roundToHalf before the area query, as in
        // isDefaultLocation.
        double latitude = DateTimeUtils.roundToHalf(info.getLatitude());
        double longitude = DateTimeUtils.roundToHalf(info.getLongitude());
        DataServiceAccess.getCustomerApi().listOrderTypes(latitude, longitude)
                .enqueue(new RetrofitCallback<QueryResult<OrderAreaInfo>>(this, true){
            @Override
            public void onSuccess(QueryResult<OrderAreaInfo> response) {
                if(response!=null && response.isSuccess() && response.getResult()!= null) {
                    boolean isOpened = false;
                    // The area counts as open only if its order types include "OT00001"; a failed
                    // or empty answer shows the same not-open message.
                    for (String orderType : response.getResult().getOrderType()) {
                        if (orderType.equals("OT00001")) {
                            isOpened = true;
                            break;
                        }
                    }
                    if (isOpened) {
                        // The server's area and city codes replace the ones set from reverse
                        // geocoding, and the pick is returned without saving it to history.
                        info.setAreaCode(response.getResult().getAreaCode());
                        info.setCityCode(response.getResult().getCityCode());
                        finishWithLocation(info, false);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "该区域尚未开通业务，请更换上车地点");
                    }
                }else{
                    ToastUtils.showToast(getApplicationContext(), "该区域尚未开通业务，请更换上车地点");
                }
            }
        });
    }

    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        if(!TextUtils.isEmpty(s)) {
            if (binding.clearIcon.getVisibility() == View.GONE)
                binding.clearIcon.setVisibility(View.VISIBLE);
            // The city is App.userPhone when set, otherwise the str_city resource; results are
            // limited to that city only for ZL00001, 20 per page.
            poiSearch.searchInCity((new PoiCitySearchOption())
                    .city(App.userPhone == null?getString(R.string.str_city):App.userPhone)
                    .keyword(s.toString())
                    .cityLimit("ZL00001".equals(getIntent().getStringExtra("LocationType")))
                    .pageCapacity(20));
            if (searchResults == null) {
                searchResults = new ArrayList<>();
            }
            searchResults.clear();
            adapter.setNewData(searchResults);
            binding.setHasSelection(true);
            binding.resultLayout.setVisibility(View.VISIBLE);
            // A blank view stands in as the empty view while the answer is pending, replacing any
            // no-result view left from an earlier search.
            adapter.setEmptyView(new View(this));
        }else{
            clearSearch();
        }
    }

    public boolean onTouchHideKeyboard(View view, MotionEvent motionEvent){
        AppUtils.hideKeyboard(view);
        // Returns false so the touch still reaches the view after the keyboard is hidden.
        return false;
    }

    private void resolveAndFinish(HistoryPositionInfo info, boolean saveLocation){
        // Only ZL00001 picks are reverse-geocoded and checked against the service area; other
        // types finish at once.
        if("ZL00001".equals(locationType)){
            GeoCoder geoCoder = GeoCoder.newInstance();
            OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    String adcode = "";
                    if(result!=null && result.getAddressDetail() != null){
                        adcode = String.valueOf(result.getAdcode());
                    }
                    info.setRegionCode(adcode);
                    int length = adcode.length();
                    // The city code replaces the last two digits of the adcode with "00", e.g.
                    // "123456" gives "123400". A missing result leaves the adcode "", so the
                    // region code is "" and no city code is set.
                    if(length > 2) info.setCityCode(adcode.substring(0,length-2)+"00");
                    // At the default location the service check is skipped and the pick is
                    // returned directly.
                    if(!isDefaultLocation(info.getLatitude(), info.getLongitude())) {
                        checkServiceArea(info);
                    }else {
                        finishWithLocation(info, false);
                        geoCoder.destroy();
                    }
                }
            };
            geoCoder.setOnGetGeoCodeResultListener(listener);
            ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(new LatLng(
                    info.getLatitude(), info.getLongitude()));
            geoCoder.reverseGeoCode(option);
        }else{
            finishWithLocation(info, saveLocation);
        }
    }

    private void finishWithLocation(HistoryPositionInfo info, boolean saveLocation){
        // Saving happens before the result is set; the caller reads the pick from the
        // "SelectedLocation" extra with result code 3.
        if(saveLocation) new HistoryPositionManager().save(info);
        Intent data = new Intent();
        data.putExtra("SelectedLocation", info);
        setResult(3,data);
        finish();
    }

    private boolean isDefaultLocation(double latitude, double longitude){
        latitude = DateTimeUtils.roundToHalf(latitude);
        longitude = DateTimeUtils.roundToHalf(longitude);
        // True only when both rounded values equal AppLocation.coordinates[0] and [1] exactly.
        return AppLocation.coordinates[0] == latitude && AppLocation.coordinates[1] == longitude;
    }
}
