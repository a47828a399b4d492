// Stand-in for the Baidu search SDK (not served on Maven Central): the base of every search result, carrying its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR,
        NETWORK_TIME_OUT,
        /**
         * Baidu's SDK has many more codes.
         */
        SEARCH_SERVER_INTERNAL_ERROR
    }
}
