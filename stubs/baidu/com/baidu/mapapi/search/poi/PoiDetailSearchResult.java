// Stand-in for the Baidu search SDK (not served on Maven Central): the places a detail search found by uid (null when none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    List<PoiDetailInfo> detailInfoList;

    public List<PoiDetailInfo> getPoiDetailInfoList() {
        return detailInfoList;
    }
}
