/*
 * Lets the user pick a trip position from a list of nearby or previously used places, from a Baidu
 * keyword POI search, or from saved home, company and other common addresses, and returns it to
 * the caller. The intent action picks the mode: the pickup action shows the passed-in nearby list,
 * while the end and home actions show editable history from HistoryPositionManager. Typing fills
 * the shared searchResults list through Baidu search callbacks; clearing the text swaps the
 * adapter back to positions. Every pick goes through resolveLocation, which for pickups
 * reverse-geocodes the point and checks the service area before finishWithLocation sets the result
 * and closes.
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
import com.baidu.mapapi.search.core.PoiDetailInfo;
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
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.AppLocation;
import com.cynevia.zhuanche.customer.ChoosePositionActivityBinding;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;
import com.cynevia.zhuanche.customer.bean.OrderAreaInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionManager;
import com.cynevia.zhuanche.customer.dialog.AddressChooseDialog;
import com.cynevia.zhuanche.customer.ui.adapter.LocationListAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.more.AddressInputActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own Baidu POI and suggestion listener and as the adapter's selection listener, so
 * search answers and taps all come back into this instance.
 */
public class ChoosePositionActivity extends BaseActivity
        implements OnGetPoiSearchResultListener, LocationListAdapter.OnLocationSelectListener, OnGetSuggestionResultListener {
    /**
     * Holds only the common addresses that are neither home nor company; chooseCommonAddress
     * offers these in a dialog.
     */
    private List<CommonAddressInfo> commonAddresses = new ArrayList<>();
    HistoryPositionInfo homeLocation;
    HistoryPositionInfo companyLocation;

    private ChoosePositionActivityBinding binding;
    private PoiSearch poiSearch;
    private SuggestionSearch suggestionSearch;
    private LocationListAdapter locationAdapter;
    /**
     * Created on the first non-empty keystroke in onTextChanged and refilled by the POI callbacks,
     * which rely on it already existing.
     */
    private List<HistoryPositionInfo> searchResults;
    /**
     * The list shown when no search is active, restored by clearSearch.
     */
    private List<HistoryPositionInfo> positions;
    /**
     * Order type from the launching intent; checkOrderArea accepts a pickup only if the server
     * lists this type for the area.
     */
    private String orderType;

    private void loadCommonAddresses() {
        // Requests page 1 with up to 20 entries; it runs on every onResume, so an address added in
        // AddressInputActivity shows up on return.
        DataServiceAccess.getCustomerApi()
                .listCommonAddresses(SessionUtils.getToken(this), SessionUtils.getUserId(this), 1, 20)
                .enqueue(new RetrofitCallback<QueryResult<List<CommonAddressInfo>>>(this, false) {
                    @Override
                    public void onSuccess(QueryResult<List<CommonAddressInfo>> response) {
                        // Cleared before refilling so repeated loads on resume do not stack
                        // duplicate entries.
                        commonAddresses.clear();
                        List<CommonAddressInfo> addresses = response.getResult();
                        if (response.isSuccess() && addresses != null && addresses.size() > 0) {
                            for (CommonAddressInfo address : addresses) {
                                // Labels are matched against the str_home and str_company resource
                                // strings; a match fills the dedicated field and its binding text
                                // instead of the dialog list.
                                if (getString(R.string.str_home).equals(address.getCommonAddressLabelName())) {
                                    homeLocation = new HistoryPositionInfo(address.getCommonAddress(),
                                            address.getCommonAddressDetail(), address.getCommonAddressLatitude(),
                                            address.getCommonAddressLongitude(), address.getAdministrativeDivisionCode());
                                    binding.setHomeAddress(address.getCommonAddress());
                                } else if (getString(R.string.str_company).equals(address.getCommonAddressLabelName())) {
                                    companyLocation = new HistoryPositionInfo(address.getCommonAddress(),
                                            address.getCommonAddressDetail(), address.getCommonAddressLatitude(),
                                            address.getCommonAddressLongitude(), address.getAdministrativeDivisionCode());
                                    binding.setCompanyAddress(address.getCommonAddress());
                                } else {
                                    commonAddresses.add(address);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Wires the POI searcher and adapter, then sets the list mode and data source from the intent
     * action.
     */
    private void initViews() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        locationAdapter = new LocationListAdapter();
        locationAdapter.setClickListener(this);

        binding.resultList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.resultList.setAdapter(locationAdapter);

        orderType = getIntent().getStringExtra("OrderType");

        String action = getIntent().getAction();
        // Pickup mode uses the adapter's selected state and takes its list from the
        // StartAroundPositionList bundle passed by the caller.
        if ("ChooseStartPositionAction".equals(action)) {
            locationAdapter.setSelected(true);

            Bundle bundle = getIntent().getBundleExtra("StartAroundPositionList");
            positions = bundle.getParcelableArrayList("StartAroundPositionList");
        } else if ("ChooseEndPositionAction".equals(action) || "ChooseHomePositionAction".equals(action)) {
            binding.searchInput.setHint("ChooseEndPositionAction".equals(action) ? "" : "");
            // Only the end-position action keeps the back icon visible; the home action hides it.
            if (!"ChooseEndPositionAction".equals(action)) binding.backIcon.setVisibility(View.INVISIBLE);
            locationAdapter.setSelected(false);
            // History entries are editable; deleting one removes it from storage, from positions,
            // and from the visible list at that adapter position, in that order.
            positions = new HistoryPositionManager().loadAll();
            locationAdapter.setEditable(true);
            locationAdapter.setDeleteListener(((item, position) -> {
                new HistoryPositionManager().delete(item);
                positions.remove(item);
                locationAdapter.notifyItemRemoved(position);
            }));
        }
        locationAdapter.setNewData(positions);
    }

    /**
     * Shared tail of both POI callbacks: shows the collected results in selectable, non-editable
     * mode, adds an empty-state view when nothing passed the filters, and toasts only on network,
     * timeout or server errors.
     */
    private void onSearchFinished(int error) {
        locationAdapter.setSelected(true);
        locationAdapter.setEditable(false);
        locationAdapter.setNewData(searchResults);
        // Assumes searchResults was already created by onTextChanged, which runs before any search
        // is started.
        if (searchResults.size() <= 0) {
            locationAdapter.setEmptyView(EmptyViewUtils.createEmptyView(this, R.drawable.bg_empty_location, 32.0F, "暂无搜索结果，请尝试其他地址"));
        }
        // Errors are compared by ordinal because the callbacks pass result.error.ordinal() as an
        // int.
        if (error == SearchResult.ERRORNO.NETWORK_ERROR.ordinal()
                || error == SearchResult.ERRORNO.NETWORK_TIME_OUT.ordinal()
                || error == SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR.ordinal()) {
            ToastUtils.showToast(this, "");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Inflates the layout through data binding and hands this activity to the binding before
        // initViews reads views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_position);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        initViews();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Resets the search box, hides companyIcon, restores the selection mode initViews chose for
     * the action, and shows positions again.
     */
    public void clearSearch() {
        binding.searchInput.setText("");
        binding.companyIcon.setVisibility(View.GONE);
        // True only for the pickup action, matching the setSelected calls in initViews.
        locationAdapter.setSelected("ChooseStartPositionAction".equals(getIntent().getAction()));
        binding.setLoading(false);

        if (searchResults != null) searchResults.clear();
        locationAdapter.setNewData(positions);
    }

    public void chooseCommonAddress() {
        // With no extra common addresses the dialog is not opened and a toast is shown instead.
        if (commonAddresses != null && commonAddresses.size() > 0) {
            AddressChooseDialog dialog = new AddressChooseDialog(this, commonAddresses);
            // A dialog pick is converted to HistoryPositionInfo and resolved without being added
            // to history.
            dialog.setOnAddressSelectedListener(address -> resolveLocation(new HistoryPositionInfo(address.getCommonAddress(),
                    address.getCommonAddressDetail(), address.getCommonAddressLatitude(),
                    address.getCommonAddressLongitude(), address.getAdministrativeDivisionCode()), false));
            dialog.show();
        } else {
            ToastUtils.showToast(this, "");
        }
    }

    public void onCompanyClick() {
        // An empty company address opens AddressInputActivity labelled with str_company; otherwise
        // the stored companyLocation is resolved like any pick, minus history saving.
        if (TextUtils.isEmpty(binding.getCompanyAddress())) {
            Intent intent = new Intent(this, AddressInputActivity.class);
            intent.putExtra("AddressLabel", getString(R.string.str_company));
            startActivity(intent);
        } else {
            if (companyLocation != null) resolveLocation(companyLocation, false);
        }
    }

    public void onHomeClick() {
        // Same flow as onCompanyClick, using the home label and homeLocation.
        if (TextUtils.isEmpty(binding.getHomeAddress())) {
            Intent intent = new Intent(this, AddressInputActivity.class);
            intent.putExtra("AddressLabel", getString(R.string.str_home));
            startActivity(intent);
        } else {
            if (homeLocation != null) resolveLocation(homeLocation, false);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Baidu searchers when the activity is destroyed.
        if (poiSearch != null) poiSearch.destroy();
        if (suggestionSearch != null) suggestionSearch.destroy();
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Each keystroke starts a search: only the latest answer is shown, and none once the text
        // is cleared.
        if (TextUtils.isEmpty(binding.searchInput.getText())) return;
        // Starts from an empty list so each answer replaces the previous one rather than adding to
        // it.
        searchResults.clear();
        binding.homeLabel.setVisibility(View.GONE);
        List<PoiInfo> poiInfoList = result.getAllPoi();
        if (poiInfoList != null) {
            // A single hit triggers a detail search and returns, so onGetPoiDetailResult rather
            // than this method finishes the search and updates the list.
            if (poiInfoList.size() == 1) {
                poiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUids(poiInfoList.get(0).getUid()));
                return;
            } else {
                for (PoiInfo info : poiInfoList) {
                    // Skips entries with a zero latitude or longitude, or a blank name or address,
                    // so only usable points reach the list.
                    if (info.location != null && info.location.latitude != 0 && info.location.longitude != 0
                            && !TextUtils.isEmpty(info.name) && !TextUtils.isEmpty(info.address)) {
                        searchResults.add(new HistoryPositionInfo(info.name, info.address, info.location.latitude, info.location.longitude, ""));
                    }
                }
            }
        }
        onSearchFinished(result.error.ordinal());
    }


    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        // Uses the first detail entry, applies the same coordinate and text filter as
        // onGetPoiResult, and finishes the search only when a detail list came back.
        if (result != null && result.getPoiDetailInfoList() != null) {
            PoiDetailInfo info = result.getPoiDetailInfoList().get(0);
            if (info.getLocation() != null && info.getLocation().latitude != 0 && info.getLocation().longitude != 0
                    && !TextUtils.isEmpty(info.getName()) && !TextUtils.isEmpty(info.getAddress())) {
                searchResults.add(new HistoryPositionInfo(info.getName(), info.getAddress(), info.getLocation().latitude, info.getLocation().longitude, ""));
            }
            onSearchFinished(result.error.ordinal());
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        SearchResult.ERRORNO error = suggestionResult.error;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads common addresses each time the screen becomes visible, including after returning
        // from AddressInputActivity.
        loadCommonAddresses();
    }

    /**
     * Asks the server which order types serve the rounded coordinates; the location is returned
     * only if orderType is among them, with area and city codes copied from the answer.
     */
    public void checkOrderArea(HistoryPositionInfo location) {
        // Rounded with DateTimeUtils.roundToHalf, the same rounding isDefaultLocation applies
        // before comparing coordinates.
        double latitude = DateTimeUtils.roundToHalf(location.getLatitude());
        double longitude = DateTimeUtils.roundToHalf(location.getLongitude());
        DataServiceAccess.getCustomerApi().listOrderTypes(latitude, longitude)
                .enqueue(new RetrofitCallback<QueryResult<OrderAreaInfo>>(this, true) {
                    @Override
                    public void onSuccess(QueryResult<OrderAreaInfo> result) {
                        // A failed or empty answer is treated the same as an area that does not
                        // offer this order type.
                        if (result == null || !result.isSuccess() || result.getResult() == null) {
                            ToastUtils.showToast(ChoosePositionActivity.this.getApplicationContext(), "该区域尚未开通业务，请更换上车地点");
                            return;
                        }

                        String[] orderTypes = result.getResult().getOrderType();
                        boolean contains = false;
                        // Linear scan; contains becomes true on the first type equal to orderType.
                        for (String type : orderTypes) {
                            if (type.equals(orderType)) {
                                contains = true;
                                break;
                            }
                        }

                        if (contains) {
                            // The server's area code and city code are written onto the location
                            // before it is returned, so the caller receives them with the
                            // coordinates.
                            location.setAreaCode(result.getResult().getAreaCode());
                            location.setCityCode(result.getResult().getCityCode());
                            finishWithLocation(location, false);
                        } else {
                            ToastUtils.showToast(ChoosePositionActivity.this.getApplicationContext(), "该区域尚未开通业务，请更换上车地点");
                        }
                    }
                });
    }

    /**
     * Saves to history only when asked, then returns the location under SelectedLocation with
     * result code 3 and closes.
     */
    private void finishWithLocation(HistoryPositionInfo location, boolean addToHistory) {
        if (addToHistory) new HistoryPositionManager().save(location);
        Intent intent = new Intent();
        intent.putExtra("SelectedLocation", location);
        setResult(3, intent);
        finish();
    }

    /**
     * Each non-empty change starts a new city POI search and clears the list while waiting; an
     * empty text resets the screen through clearSearch.
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (!TextUtils.isEmpty(text)) {
            if (binding.companyIcon.getVisibility() == View.GONE)
                binding.companyIcon.setVisibility(View.VISIBLE);
            // Uses App.userPhone as the search city when it is non-null, otherwise the str_city
            // resource string.
            String city = App.userPhone != null ? App.userPhone : getString(R.string.str_city);
            // Results are restricted to the city only when choosing a pickup; destination searches
            // may return places elsewhere.
            boolean cityLimit = "ChooseStartPositionAction".equals(getIntent().getAction());
            PoiCitySearchOption option = new PoiCitySearchOption().city(city)
                    .keyword(text.toString()).cityLimit(cityLimit).pageCapacity(20);
            poiSearch.searchInCity(option);

            if (searchResults == null)
                searchResults = new ArrayList<>();
            searchResults.clear();
            locationAdapter.setNewData(searchResults);

            binding.setLoading(true);
            binding.homeLabel.setVisibility(View.VISIBLE);
            // A blank view replaces the empty-state picture so "no results" is not shown while the
            // search is still running.
            locationAdapter.setEmptyView(new View(this));
        } else clearSearch();
    }

    /**
     * Hides the keyboard on touch and returns false so the touch is not consumed and the view
     * still handles it.
     */
    public boolean onTouch(View view, MotionEvent event) {
        AppUtils.hideKeyboard(view);
        return false;
    }

    /**
     * List taps are the only path that passes true, so only places picked from the list are saved
     * to history.
     */
    @Override
    public void onSelect(HistoryPositionInfo location) {
        AppUtils.hideKeyboard(binding.getRoot());
        resolveLocation(location, true);
    }

    // Pickup points (and orders without a type) get their region resolved and the service area checked first
    private void resolveLocation(HistoryPositionInfo location, boolean addToHistory) {
        // Only the pickup action, or an orderType equal to the empty string, goes through
        // geocoding and the area check; other picks finish at once.
        if ("ChooseStartPositionAction".equals(getIntent().getAction()) || "".equals(orderType)) {
            GeoCoder geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    // The region code comes from the reverse-geocode adcode; when the lookup
                    // returns no address detail it stays the empty string.
                    String regionCode = "";
                    if (reverseGeoCodeResult != null && reverseGeoCodeResult.getAddressDetail() != null) {
                        regionCode = String.valueOf(reverseGeoCodeResult.getAdcode());
                    }
                    location.setRegionCode(regionCode);
                    // The city code replaces the last two digits of the region code with 00, e.g.
                    // 110105 becomes 110100; codes of two characters or fewer leave the city code
                    // unchanged.
                    if (regionCode.length() > 2) location.setCityCode(regionCode.substring(0, regionCode.length() - 2) + "00");
                    // A point matching the app's default coordinates is returned without the
                    // server area check; any other point goes through checkOrderArea.
                    if (isDefaultLocation(location.getLatitude(), location.getLongitude())) {
                        finishWithLocation(location, false);
                        geoCoder.destroy();
                    } else {
                        checkOrderArea(location);
                    }
                }
            });
            // The lookup is asynchronous; all further handling happens in
            // onGetReverseGeoCodeResult.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(location.getLatitude(), location.getLongitude())));
        } else finishWithLocation(location, addToHistory);
    }

    /**
     * Rounds both coordinates with roundToHalf and requires exact equality with
     * AppLocation.coordinates, index 0 being latitude and index 1 longitude.
     */
    private boolean isDefaultLocation(double latitude, double longitude) {
        latitude = DateTimeUtils.roundToHalf(latitude);
        longitude = DateTimeUtils.roundToHalf(longitude);
        double[] defaultPosition = AppLocation.coordinates;
        return defaultPosition[0] == latitude && defaultPosition[1] == longitude;
    }
}
