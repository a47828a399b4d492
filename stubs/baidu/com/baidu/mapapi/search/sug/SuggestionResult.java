// Stand-in for the Baidu search SDK (not served on Maven Central): the suggestion result type (the app never requests suggestions).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {
}
