/*
 * Holds one wallet transaction record as a Serializable bean. It has a record type and money
 * string, real and bonus recharge amounts, deal time, deal type, deal amount, deal content and
 * recharge type. All members are plain accessors apart from toString.
 */
package com.cynevia.zhuanche.customer.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * changing fields changes that value, which affects reading objects serialized earlier.
 */
public class WalletRecordInfo implements Serializable {
    private String recordType;
    /**
     * This amount is kept as a String, unlike the float amounts below; nothing here converts
     * between them.
     */
    private String recordMoney;

    /**
     * Prints the seven fields declared below it, leaving out recordType and recordMoney. Unset
     * string fields print as null inside quotes, and unset floats print as 0.0.
     */
    @Override
    public String toString() {
        return "WalletRecordInfo{" +
                "realRechargeAmount=" + realRechargeAmount +
                ", presentRechargeAmount=" + presentRechargeAmount +
                ", dealTime='" + dealTime + '\'' +
                ", walletAccountDealType='" + walletAccountDealType + '\'' +
                ", dealAmount=" + dealAmount +
                ", dealContent='" + dealContent + '\'' +
                ", rechargeType='" + rechargeType + '\'' +
                '}';
    }

    //真正充值金额
    private float realRechargeAmount;
    //赠送充值金额
    private float presentRechargeAmount;
    //交易时间
    private String dealTime;
    //交易的操作类型
    private String walletAccountDealType;
    //交易金额
    private float dealAmount;
    //交易内容
    private String dealContent;
    //充值类型
    private String rechargeType;

    public float getDealAmount() {
        return dealAmount;
    }

    public String getDealContent() {
        return dealContent;
    }

    public String getDealTime() {
        return dealTime;
    }

    /**
     * Returns 0.0 when never set. It is stored separately from getRealRechargeAmount and
     * getDealAmount, and no total is computed here.
     */
    public float getPresentRechargeAmount() {
        return presentRechargeAmount;
    }

    public float getRealRechargeAmount() {
        return realRechargeAmount;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getRecordMoney() {
        return recordMoney;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getWalletAccountDealType() {
        return walletAccountDealType;
    }

    public void setDealAmount(float dealAmount) {
        this.dealAmount = dealAmount;
    }

    public void setDealContent(String dealContent) {
        this.dealContent = dealContent;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setPresentRechargeAmount(float presentRechargeAmount) {
        this.presentRechargeAmount = presentRechargeAmount;
    }

    public void setRealRechargeAmount(float realRechargeAmount) {
        this.realRechargeAmount = realRechargeAmount;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRecordMoney(String recordMoney) {
        this.recordMoney = recordMoney;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setWalletAccountDealType(String walletAccountDealType) {
        this.walletAccountDealType = walletAccountDealType;
    }
}
