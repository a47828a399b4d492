// Stand-in for the Baidu search SDK (not served on Maven Central): the suggestion search; the app only destroys it (it never requests suggestions).
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void destroy() {
        destroyed = true;
    }
}
