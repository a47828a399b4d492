// Stand-in for the Baidu search SDK (not served on Maven Central): the result type of a forward geocode (the app never asks for one).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
