/*
 * Holds a set of prepayment parameters: identifiers, timestamp, nonce, signature, two package
 * values, a pay URL, a payment-info object, a transaction number, a session, raw JSON request
 * data, and a network payment number and state. All fields are strings except payInfo (Object) and
 * networkPaymentState (int). They are set and read through accessors with no checks, and toString
 * prints a subset of them.
 */
package com.cynevia.zhuanche.customer.bean;

public class PrePayInfo {

    private String partnerid;
    private String appId;
    private String packageName;
    private String timeStamp;
    private String prepayId;
    private String nonceStr;
    private String paySign;
    /**
     * packAge and packageName are two separate fields with their own accessors; setting one does
     * not change the other.
     */
    private String packAge;

    /**
     * Declared before its field payUrl; Java resolves fields regardless of declaration order, so
     * this returns the stored URL or null.
     */
    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    private String payUrl;
    /**
     * Typed Object, but the only setter accepts a String, so values stored through it come back
     * from getPayInfo as a String or null and need a cast.
     */
    private Object payInfo;
    private String tn;
    private String paySession;
    private String jsonRequestData;
    private String networkPaymentNo;
    /**
     * Primitive int, so it reads 0 until setNetworkPaymentState is called.
     */
    private int networkPaymentState;

    public String getAppId() {
        return appId;
    }

    public String getJsonRequestData() {
        return jsonRequestData;
    }

    public String getNetworkPaymentNo() {
        return networkPaymentNo;
    }

    public int getNetworkPaymentState() {
        return networkPaymentState;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackAge() {
        return packAge;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public Object getPayInfo() {
        return payInfo;
    }

    public String getPaySession() {
        return paySession;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTn() {
        return tn;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setJsonRequestData(String jsonRequestData) {
        this.jsonRequestData = jsonRequestData;
    }

    public void setNetworkPaymentNo(String networkPaymentNo) {
        this.networkPaymentNo = networkPaymentNo;
    }

    public void setNetworkPaymentState(int networkPaymentState) {
        this.networkPaymentState = networkPaymentState;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackAge(String packAge) {
        this.packAge = packAge;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPaySession(String paySession) {
        this.paySession = paySession;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    /**
     * Prints eleven of the fifteen fields, each wrapped in single quotes even when null, which
     * gives e.g. payInfo='null'. payUrl, tn, networkPaymentNo and networkPaymentState are not
     * printed.
     */
    @Override
    public String toString() {

        return "PrePayInfo{" +
                "partnerid='" + partnerid + '\'' +
                ", appId='" + appId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", paySign='" + paySign + '\'' +
                ", packAge='" + packAge + '\'' +
                ", payInfo='" + payInfo + '\'' +
                ", jsonRequestData='" + jsonRequestData + '\'' +
                ", paySession='" + paySession + '\'' +
                '}';
    }
}
