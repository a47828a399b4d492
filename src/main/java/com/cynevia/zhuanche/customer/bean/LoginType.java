/*
 * Holds customerLoginType and logoutErrorType as plain strings with getters and setters. The field
 * comments show sample values such as "0" in quotes, so callers compare them as text, not numbers.
 */
package com.cynevia.zhuanche.customer.bean;

public class LoginType {
    /*"customerLoginType":"test200_1*/
    private String customerLoginType;
    /*logoutErrorType":"0"*/
    private String logoutErrorType;

    public String getCustomerLoginType() {
        return customerLoginType;
    }

    public String getLogoutErrorType() {
        return logoutErrorType;
    }

    public void setCustomerLoginType(String customerLoginType) {
        this.customerLoginType = customerLoginType;
    }

    public void setLogoutErrorType(String logoutErrorType) {
        this.logoutErrorType = logoutErrorType;
    }

}
