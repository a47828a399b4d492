/*
 * Represents one outgoing wallet record (id, type, recharge, gift and total amounts, a note and a
 * time) that Android can flatten into a Parcel and restore. Serialization depends on writeToParcel
 * and the protected Parcel constructor agreeing on field order and types, since a Parcel has no
 * field names. Apart from that pairing, the class only stores values and applies no checks.
 */
package com.cynevia.zhuanche.customer.bean.taxi;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletRecordOut implements Parcelable {

    private String customerWalletFlowOutId;
    private String customerWalletFlowOutType;
    private float rechargeFlowOutAmount;
    private float giftFlowOutAmount;
    /**
     * Kept independently of rechargeFlowOutAmount and giftFlowOutAmount. Nothing here checks that
     * it equals their sum.
     */
    private float totalFlowOutAmount;
    private String flowOutNote;
    private String flowOutTime;

    /**
     * Reads strings, then floats, then strings, in the exact sequence writeToParcel writes them.
     * Reordering only one side would shift every later value into the wrong field.
     */
    protected WalletRecordOut(Parcel in) {
        customerWalletFlowOutId = in.readString();
        customerWalletFlowOutType = in.readString();
        rechargeFlowOutAmount = in.readFloat();
        giftFlowOutAmount = in.readFloat();
        totalFlowOutAmount = in.readFloat();
        flowOutNote = in.readString();
        flowOutTime = in.readString();
    }

    /**
     * The name CREATOR and the public static final modifiers are required for Android to find this
     * factory during unparceling.
     */
    public static final Creator<WalletRecordOut> CREATOR = new Creator<WalletRecordOut>() {
        @Override
        public WalletRecordOut createFromParcel(Parcel in) {
            return new WalletRecordOut(in);
        }

        @Override
        public WalletRecordOut[] newArray(int size) {
            // Returns an array of the requested size with null entries, as the Creator contract
            // expects.
            return new WalletRecordOut[size];
        }
    };

    public String getCustomerWalletFlowOutId() {
        return customerWalletFlowOutId;
    }

    public String getCustomerWalletFlowOutType() {
        return customerWalletFlowOutType;
    }

    public String getFlowOutTime() {
        return flowOutTime;
    }

    public String getFlowOutNote() {
        return flowOutNote;
    }

    public float getGiftFlowOutAmount() {
        return giftFlowOutAmount;
    }

    public float getRechargeFlowOutAmount() {
        return rechargeFlowOutAmount;
    }

    public float getTotalFlowOutAmount() {
        return totalFlowOutAmount;
    }

    public void setCustomerWalletFlowOutId(String customerWalletFlowOutId) {
        this.customerWalletFlowOutId = customerWalletFlowOutId;
    }

    public void setCustomerWalletFlowOutType(String customerWalletFlowOutType) {
        this.customerWalletFlowOutType = customerWalletFlowOutType;
    }

    public void setFlowOutNote(String flowOutNote) {
        this.flowOutNote = flowOutNote;
    }

    public void setFlowOutTime(String flowOutTime) {
        this.flowOutTime = flowOutTime;
    }

    public void setGiftFlowOutAmount(float giftFlowOutAmount) {
        this.giftFlowOutAmount = giftFlowOutAmount;
    }

    public void setRechargeFlowOutAmount(float rechargeFlowOutAmount) {
        this.rechargeFlowOutAmount = rechargeFlowOutAmount;
    }

    public void setTotalFlowOutAmount(float totalFlowOutAmount) {
        this.totalFlowOutAmount = totalFlowOutAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a field, append it here and read it at the same position in the Parcel
        // constructor, or earlier values will be misread.
        dest.writeString(customerWalletFlowOutId);
        dest.writeString(customerWalletFlowOutType);
        dest.writeFloat(rechargeFlowOutAmount);
        dest.writeFloat(giftFlowOutAmount);
        dest.writeFloat(totalFlowOutAmount);
        dest.writeString(flowOutNote);
        dest.writeString(flowOutTime);
    }
}
