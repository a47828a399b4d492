/*
 * Holds the page sign string used for an Alipay signing step.
 */
package com.cynevia.zhuanche.customer.bean;

public class AipaySignInfo {

    private String pageSignInfo;

    /**
     * Leaves pageSignInfo null until setPageSignInfo is called.
     */
    public AipaySignInfo() {
    }

    public AipaySignInfo(String pageSignInfo, String orderInfo) {
        this.pageSignInfo = pageSignInfo;
    }

    public String getPageSignInfo() {
        return pageSignInfo;
    }

    public void setPageSignInfo(String pageSignInfo) {
        this.pageSignInfo = pageSignInfo;
    }
}
