// Stand-in for the Baidu search SDK (not served on Maven Central): a detail search by place uids (comma-separated).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String uids;

    public PoiDetailSearchOption poiUids(String uids) {
        this.uids = uids;
        return this;
    }
}
