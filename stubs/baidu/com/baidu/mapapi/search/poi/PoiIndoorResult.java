// Stand-in for the Baidu search SDK (not served on Maven Central): the indoor search result type (the app never asks for one).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
