// Stand-in for the Baidu map SDK (not served on Maven Central): the exception SDKInitializer.initialize throws.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
