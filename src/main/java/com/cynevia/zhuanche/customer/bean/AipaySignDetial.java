/*
 * Plain holder for one Alipay signing record: the customer's sign id, the Alipay user and logon
 * ids, and the sign and invalid times. All of them are strings with plain getters and setters and
 * no checks.
 */
package com.cynevia.zhuanche.customer.bean;

public class AipaySignDetial {

    /**
     * 已设置免密代扣
     */

    private String customerAlipaySignId;
    private String alipayUserId;
    private String alipayLogonId;
    /**
     * Both times are kept as raw strings. Nothing here parses or compares them, so any format
     * check belongs to the caller.
     */
    private String invalidTime;
    private String signTime;

    public String getAlipayLogonId() {
        return alipayLogonId;
    }

    public void setAlipayLogonId(String alipayLogonId) {
        this.alipayLogonId = alipayLogonId;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getCustomerAlipaySignId() {
        return customerAlipaySignId;
    }

    public void setCustomerAlipaySignId(String customerAlipaySignId) {
        this.customerAlipaySignId = customerAlipaySignId;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
