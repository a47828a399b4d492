/*
 * Holds one wallet account: group customer and department names, wallet id and type, and five
 * float balances (recharge, gift, frozen, available, total). Fields are filled through setters or
 * restored from a Parcel. writeToParcel and the Parcel constructor share one fixed order of three
 * strings, five floats and a final string, and CREATOR connects them. No balance is derived from
 * the others.
 */
package com.cynevia.zhuanche.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletAccount implements Parcelable {
    private String groupCustomerName;
    //用户自己的钱包标示
    private String customerWalletId;
    //钱包账户类型
    private String customerWalletType;
    //充值账户总金额
    private float rechargeAmountBalance;
    //赠送账户金额
    private float giftAmountBalance;
    //冻结账户金额
    private float frozenAmount;
    //可用账户金额
    private float availableBalance;
    //账户的总金额
    private float totalBalance;
    //部门的名称
    private String departmentName;

    public float getAvailableBalance() {
        return availableBalance;
    }

    public String getCustomerWalletId() {
        return customerWalletId;
    }

    public String getCustomerWalletType() {
        return customerWalletType;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public float getFrozenAmount() {
        return frozenAmount;
    }

    public float getGiftAmountBalance() {
        return giftAmountBalance;
    }

    public String getGroupCustomerName() {
        return groupCustomerName;
    }

    public float getRechargeAmountBalance() {
        return rechargeAmountBalance;
    }

    /**
     * totalBalance is stored as given; this class never checks it against the other balances.
     */
    public float getTotalBalance() {
        return totalBalance;
    }

    public void setAvailableBalance(float availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setCustomerWalletId(String customerWalletId) {
        this.customerWalletId = customerWalletId;
    }

    public void setCustomerWalletType(String customerWalletType) {
        this.customerWalletType = customerWalletType;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setFrozenAmount(float frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setGiftAmountBalance(float giftAmountBalance) {
        this.giftAmountBalance = giftAmountBalance;
    }

    public void setGroupCustomerName(String groupCustomerName) {
        this.groupCustomerName = groupCustomerName;
    }

    public void setRechargeAmountBalance(float rechargeAmountBalance) {
        this.rechargeAmountBalance = rechargeAmountBalance;
    }

    public void setTotalBalance(float totalBalance) {
        this.totalBalance = totalBalance;
    }


    /**
     * Leaves every string null and every balance 0, for callers that fill the account through
     * setters.
     */
    public WalletAccount() {
    }

    /**
     * Reads in the order writeToParcel writes. departmentName comes last, after the five floats,
     * not with the other strings, so any new field must be added at the same position on both
     * sides.
     */
    protected WalletAccount(Parcel in) {
        groupCustomerName = in.readString();
        customerWalletId = in.readString();
        customerWalletType = in.readString();
        rechargeAmountBalance = in.readFloat();
        giftAmountBalance = in.readFloat();
        frozenAmount = in.readFloat();
        availableBalance = in.readFloat();
        totalBalance = in.readFloat();
        departmentName = in.readString();
    }

    /**
     * The Android framework calls createFromParcel to rebuild an account; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<WalletAccount> CREATOR = new Creator<WalletAccount>() {
        @Override
        public WalletAccount createFromParcel(Parcel in) {
            return new WalletAccount(in);
        }

        @Override
        public WalletAccount[] newArray(int size) {
            return new WalletAccount[size];
        }
    };

    /**
     * Returns 0 because only strings and floats are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The balances are primitive floats, so none of them can be null; the string fields may be
     * written as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupCustomerName);
        parcel.writeString(customerWalletId);
        parcel.writeString(customerWalletType);
        parcel.writeFloat(rechargeAmountBalance);
        parcel.writeFloat(giftAmountBalance);
        parcel.writeFloat(frozenAmount);
        parcel.writeFloat(availableBalance);
        parcel.writeFloat(totalBalance);
        parcel.writeString(departmentName);
    }
}
