// Stand-in for the Baidu search SDK (not served on Maven Central): reverse geocoding from the places file (nearest place); the result reaches the listener on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlacesFile;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    /** At most this many places come back, nearest first. */
    private static final int MAX_POIS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The address comes from the nearest place and the list holds that place's city's places,
     * nearest first; RESULT_NOT_FOUND when no place lies within PlacesFile.MAX_DISTANCE.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) return false;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        PlacesFile.Place nearest = PlacesFile.nearest(option.location);
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
            component.city = nearest.city;
            component.district = nearest.district;
            // Town and street number are always empty here; Baidu's SDK fills them from its
            // address data.
            component.town = "";
            component.street = nearest.address.startsWith(nearest.district)
                    ? nearest.address.substring(nearest.district.length()) : nearest.address;
            component.streetNumber = "";
            result.addressDetail = component;
            result.address = nearest.city + nearest.address;
            result.adcode = Integer.parseInt(nearest.adcode);
            // The city code here is adcode / 100 (123456 gives 1234); Baidu's SDK returns its own
            // city code numbering instead.
            result.cityCode = result.adcode / 100;
            List<PoiInfo> pois = new ArrayList<>();
            for (PlacesFile.Place place : PlacesFile.byDistance(option.location, nearest.city)) {
                if (pois.size() < MAX_POIS) pois.add(new PoiInfo(place));
            }
            result.poiList = pois;
        }
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
