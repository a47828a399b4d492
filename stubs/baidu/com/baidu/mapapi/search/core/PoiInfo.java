// Stand-in for the Baidu search SDK (not served on Maven Central): one place in a search or reverse-geocode result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.PlacesFile;
import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public LatLng location;

    public PoiInfo() {
    }

    /** The stand-in's place as a search hit. */
    public PoiInfo(PlacesFile.Place place) {
        uid = place.uid;
        name = place.name;
        address = place.address;
        location = place.location;
    }

    public String getUid() {
        return uid;
    }
}
