// Stand-in for the Baidu location SDK (not served on Maven Central; the real one loads native code): start() delivers one fix, on the main looper, from the system properties baidu.location.lat/lng/city/adcode.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlacesFile;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The defaults: a point in Chengguan district, Lanzhou (a city in places.tsv). */
    public static final String DEFAULT_LAT = "36.0611", DEFAULT_LNG = "103.8343", DEFAULT_CITY = "兰州市", DEFAULT_ADCODE = "620102";
    /** At most this many nearby places come with a fix. */
    private static final int MAX_POIS = 5;

    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** As with the real SDK, the privacy consent must be given first. */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) throw new IllegalStateException("LocationClient.setAgreePrivacy(true) has not been called");
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * One location is delivered per start() and setScanSpan is never read, unlike the real client,
     * which keeps locating at the scan span when that is 1000 ms or more.
     */
    public void start() {
        if (started) return;
        started = true;
        handler.post(() -> {
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void restart() {
        stop();
        start();
    }

    /** The fix from the settings; address and nearby places from places.tsv when the options ask for them. */
    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        // setCoorType is not read: the coordinates come back exactly as set, whereas the real
        // client returns them in the chosen coordinate system.
        location.latitude = Double.parseDouble(System.getProperty("baidu.location.lat", DEFAULT_LAT));
        location.longitude = Double.parseDouble(System.getProperty("baidu.location.lng", DEFAULT_LNG));
        LatLng point = new LatLng(location.latitude, location.longitude);
        PlacesFile.Place nearest = PlacesFile.nearest(point);
        if (option.needAddress) {
            location.city = System.getProperty("baidu.location.city", DEFAULT_CITY);
            location.adCode = System.getProperty("baidu.location.adcode", DEFAULT_ADCODE);
            if (nearest != null) {
                location.address = new Address(nearest.city + nearest.address, nearest.city, nearest.district, nearest.adcode);
            }
        }
        if (option.needPoiList && nearest != null) {
            location.poiList = new ArrayList<>();
            for (PlacesFile.Place place : PlacesFile.byDistance(point, nearest.city)) {
                if (location.poiList.size() < MAX_POIS) location.poiList.add(new Poi(place.uid, place.name));
            }
        }
        return location;
    }
}
