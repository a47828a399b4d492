/*
 * Carries one incoming wallet record (id, type, three amounts, a note and a time) and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because Parcel values are read back by position. The
 * only constructor reads from a Parcel, so code outside this package and its subclasses obtains
 * instances through CREATOR.
 */
package com.cynevia.zhuanche.customer.bean.taxi;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletRecordIn implements Parcelable {

    private String customerWalletFlowInId;
    private String customerWalletFlowInType;
    private float rechargeFlowInAmount;
    private float giftFlowInAmount;
    /**
     * Stored as written, not summed from the recharge and gift amounts. The getter and setter keep
     * this field's spelling.
     */
    private float totalFalowInAmount;
    private String flowInNote;
    private String flowInTime;

    /**
     * The read order must match writeToParcel: two strings, three floats, two strings. A swapped
     * pair of same-typed reads would silently exchange values, and a type mismatch would misread
     * every later field.
     */
    protected WalletRecordIn(Parcel in) {
        customerWalletFlowInId = in.readString();
        customerWalletFlowInType = in.readString();
        rechargeFlowInAmount = in.readFloat();
        giftFlowInAmount = in.readFloat();
        totalFalowInAmount = in.readFloat();
        flowInNote = in.readString();
        flowInTime = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances, so
     * it must keep that name and modifiers.
     */
    public static final Creator<WalletRecordIn> CREATOR = new Creator<WalletRecordIn>() {
        @Override
        public WalletRecordIn createFromParcel(Parcel in) {
            return new WalletRecordIn(in);
        }

        @Override
        public WalletRecordIn[] newArray(int size) {
            // The new array holds only nulls and is filled by the caller.
            return new WalletRecordIn[size];
        }
    };

    public String getCustomerWalletFlowInId() {
        return customerWalletFlowInId;
    }

    public String getCustomerWalletFlowInType() {
        return customerWalletFlowInType;
    }

    public String getFlowInNote() {
        return flowInNote;
    }

    public String getFlowInTime() {
        return flowInTime;
    }

    public float getGiftFlowInAmount() {
        return giftFlowInAmount;
    }

    public float getRechargeFlowInAmount() {
        return rechargeFlowInAmount;
    }

    public float getTotalFalowInAmount() {
        return totalFalowInAmount;
    }

    public void setCustomerWalletFlowInId(String customerWalletFlowInId) {
        this.customerWalletFlowInId = customerWalletFlowInId;
    }

    public void setCustomerWalletFlowInType(String customerWalletFlowInType) {
        this.customerWalletFlowInType = customerWalletFlowInType;
    }

    public void setFlowInNote(String flowInNote) {
        this.flowInNote = flowInNote;
    }

    public void setFlowInTime(String flowInTime) {
        this.flowInTime = flowInTime;
    }

    public void setGiftFlowInAmount(float giftFlowInAmount) {
        this.giftFlowInAmount = giftFlowInAmount;
    }

    public void setRechargeFlowInAmount(float rechargeFlowInAmount) {
        this.rechargeFlowInAmount = rechargeFlowInAmount;
    }

    public void setTotalFalowInAmount(float totalFalowInAmount) {
        this.totalFalowInAmount = totalFalowInAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read at the same position in the Parcel constructor.
        dest.writeString(customerWalletFlowInId);
        dest.writeString(customerWalletFlowInType);
        dest.writeFloat(rechargeFlowInAmount);
        dest.writeFloat(giftFlowInAmount);
        dest.writeFloat(totalFalowInAmount);
        dest.writeString(flowInNote);
        dest.writeString(flowInTime);
    }
}
