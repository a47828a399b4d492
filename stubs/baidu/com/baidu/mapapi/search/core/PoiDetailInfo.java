// Stand-in for the Baidu search SDK (not served on Maven Central): the details of one place, from a detail search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.PlacesFile;
import com.baidu.mapapi.model.LatLng;

public class PoiDetailInfo {
    private final String uid, name, address;
    private final LatLng location;

    public PoiDetailInfo(PlacesFile.Place place) {
        uid = place.uid;
        name = place.name;
        address = place.address;
        location = place.location;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
