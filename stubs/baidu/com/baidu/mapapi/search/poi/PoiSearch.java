// Stand-in for the Baidu search SDK (not served on Maven Central): place search in the places file (name substring, city first); results reach the listener on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlacesFile;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places whose name contains the keyword (ignoring case): those in the city first, then, without
     * cityLimit, those elsewhere; at most pageCapacity. RESULT_NOT_FOUND and a null list when none.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null) return false;
        String keyword = option.keyword == null ? "" : option.keyword.trim().toLowerCase(Locale.ROOT);
        List<PoiInfo> inCity = new ArrayList<>(), elsewhere = new ArrayList<>();
        for (PlacesFile.Place place : PlacesFile.all()) {
            if (keyword.isEmpty() || !place.name.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            (place.inCity(option.city) ? inCity : elsewhere).add(new PoiInfo(place));
        }
        if (!option.cityLimit) inCity.addAll(elsewhere);
        PoiResult result = new PoiResult();
        if (inCity.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = new ArrayList<>(inCity.subList(0, Math.min(inCity.size(), Math.max(1, option.pageCapacity))));
        }
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    /** The places with the given uids, answered through onGetPoiDetailResult(PoiDetailSearchResult). */
    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (destroyed || option == null || option.uids == null) return false;
        List<PoiDetailInfo> details = new ArrayList<>();
        for (String uid : option.uids.split(",")) {
            PlacesFile.Place place = PlacesFile.byUid(uid.trim());
            if (place != null) details.add(new PoiDetailInfo(place));
        }
        PoiDetailSearchResult result = new PoiDetailSearchResult();
        if (details.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.detailInfoList = details;
        }
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiDetailResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
