// Stand-in for the Baidu search SDK (not served on Maven Central): the older detail result type; the stand-in answers detail searches with PoiDetailSearchResult.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
