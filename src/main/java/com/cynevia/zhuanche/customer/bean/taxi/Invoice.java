/*
 * Carries one invoice record across Android Parcels: details such as title, taxpayer number, bank
 * and contact data, together with an application's id, amount, state, times, reasons, balance and
 * trip ids. The public constructor leaves every field at its default for setters to fill, while
 * the protected Parcel constructor, reached through CREATOR, rebuilds an instance from what
 * writeToParcel wrote. Those two methods must handle the same fields in the same order and with
 * the same types, because a Parcel holds values by position and not by name. Apart from them, each
 * member stores or returns one field unchanged.
 */
package com.cynevia.zhuanche.customer.bean.taxi;

import android.os.Parcel;
import android.os.Parcelable;

public class Invoice implements Parcelable {

    /**
     * Fields are declared in the same order that writeToParcel writes them and the Parcel
     * constructor reads them, so a new field belongs at the same position in all three places.
     */
    private String customerInvoicePresetId;
    /**
     * An int code; this class gives no meaning to its values and accepts any int.
     */
    private int invoiceWay;
    private int invoiceType;
    private String invoiceTitle;
    private String invoiceContent;
    private String taxpayerIdentificationNumber;
    private String companyRegistrationAddress;
    private String companyRegistrationPhone;
    private String companyAccountBankName;
    private String companyAccountBankNumber;
    private String contactName;
    private String contactPhone;
    private String contactAddress;
    private String contactMail;
    private String presetTime;
    private String customerInvoiceApplicationId;
    private String customerId;
    private String invoiceApplicationType;
    /**
     * Amounts are floats, so a value such as 0.1 is kept as the nearest float; a Parcel round trip
     * keeps those exact bits and adds no further error.
     */
    private float invoiceAmount;
    private String invoiceApplicationNote;
    /**
     * Another int code with no meaning or range enforced here; 0 until set.
     */
    private int invoiceApplicationState;
    private String invoiceApplicationTime;
    private String invoiceApplicationSuccessTime;
    private String invoiceApplicationCancelTime;
    private String invoiceApplicationCancelReason;
    private String invoiceApplicationReturnTime;
    private String invoiceApplicationReturnReason;
    /**
     * A float like invoiceAmount, written and read as the second-to-last value in the Parcel.
     */
    private float applicationBalance;
    /**
     * Kept as one string; this class neither splits nor checks it.
     */
    private String orderIds;

    /**
     * Leaves every String null and every number 0 until setters run.
     */
    public Invoice() {
    }

    /** The comma-separated ids of the trips an application by trips covers. */
    public String getOrderIds() {
        return orderIds;
    }

    public float getApplicationBalance() {
        return applicationBalance;
    }

    public String getCompanyAccountBankName() {
        return companyAccountBankName;
    }

    public String getCompanyAccountBankNumber() {
        return companyAccountBankNumber;
    }

    public String getCompanyRegistrationAddress() {
        return companyRegistrationAddress;
    }

    public String getCompanyRegistrationPhone() {
        return companyRegistrationPhone;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactMail() {
        return contactMail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerInvoiceApplicationId() {
        return customerInvoiceApplicationId;
    }

    public String getCustomerInvoicePresetId() {
        return customerInvoicePresetId;
    }

    public float getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceApplicationCancelReason() {
        return invoiceApplicationCancelReason;
    }

    public String getInvoiceApplicationCancelTime() {
        return invoiceApplicationCancelTime;
    }

    public String getInvoiceApplicationNote() {
        return invoiceApplicationNote;
    }

    public String getInvoiceApplicationReturnReason() {
        return invoiceApplicationReturnReason;
    }

    public String getInvoiceApplicationReturnTime() {
        return invoiceApplicationReturnTime;
    }

    public int getInvoiceApplicationState() {
        return invoiceApplicationState;
    }

    public String getInvoiceApplicationSuccessTime() {
        return invoiceApplicationSuccessTime;
    }

    public String getInvoiceApplicationTime() {
        return invoiceApplicationTime;
    }

    public String getInvoiceApplicationType() {
        return invoiceApplicationType;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public int getInvoiceWay() {
        return invoiceWay;
    }

    public String getPresetTime() {
        return presetTime;
    }

    public String getTaxpayerIdentificationNumber() {
        return taxpayerIdentificationNumber;
    }

    public void setApplicationBalance(float applicationBalance) {
        this.applicationBalance = applicationBalance;
    }

    public void setCompanyAccountBankName(String companyAccountBankName) {
        this.companyAccountBankName = companyAccountBankName;
    }

    public void setCompanyAccountBankNumber(String companyAccountBankNumber) {
        this.companyAccountBankNumber = companyAccountBankNumber;
    }

    public void setCompanyRegistrationAddress(String companyRegistrationAddress) {
        this.companyRegistrationAddress = companyRegistrationAddress;
    }

    public void setCompanyRegistrationPhone(String companyRegistrationPhone) {
        this.companyRegistrationPhone = companyRegistrationPhone;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerInvoiceApplicationId(String customerInvoiceApplicationId) {
        this.customerInvoiceApplicationId = customerInvoiceApplicationId;
    }

    public void setCustomerInvoicePresetId(String customerInvoicePresetId) {
        this.customerInvoicePresetId = customerInvoicePresetId;
    }

    public void setInvoiceAmount(float invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceApplicationCancelReason(String invoiceApplicationCancelReason) {
        this.invoiceApplicationCancelReason = invoiceApplicationCancelReason;
    }

    public void setInvoiceApplicationCancelTime(String invoiceApplicationCancelTime) {
        this.invoiceApplicationCancelTime = invoiceApplicationCancelTime;
    }

    public void setInvoiceApplicationNote(String invoiceApplicationNote) {
        this.invoiceApplicationNote = invoiceApplicationNote;
    }

    public void setInvoiceApplicationReturnReason(String invoiceApplicationReturnReason) {
        this.invoiceApplicationReturnReason = invoiceApplicationReturnReason;
    }

    public void setInvoiceApplicationReturnTime(String invoiceApplicationReturnTime) {
        this.invoiceApplicationReturnTime = invoiceApplicationReturnTime;
    }

    public void setInvoiceApplicationState(int invoiceApplicationState) {
        this.invoiceApplicationState = invoiceApplicationState;
    }

    public void setInvoiceApplicationSuccessTime(String invoiceApplicationSuccessTime) {
        this.invoiceApplicationSuccessTime = invoiceApplicationSuccessTime;
    }

    public void setInvoiceApplicationTime(String invoiceApplicationTime) {
        this.invoiceApplicationTime = invoiceApplicationTime;
    }

    public void setInvoiceApplicationType(String invoiceApplicationType) {
        this.invoiceApplicationType = invoiceApplicationType;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceWay(int invoiceWay) {
        this.invoiceWay = invoiceWay;
    }

    public void setPresetTime(String presetTime) {
        this.presetTime = presetTime;
    }

    public void setTaxpayerIdentificationNumber(String taxpayerIdentificationNumber) {
        this.taxpayerIdentificationNumber = taxpayerIdentificationNumber;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only content the
     * CONTENTS_FILE_DESCRIPTOR flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset text fields come
        // back as null rather than as empty strings.
        dest.writeString(this.customerInvoicePresetId);
        // The two ints follow the first string; reading them in the opposite order would swap
        // invoiceWay and invoiceType with no error raised.
        dest.writeInt(this.invoiceWay);
        dest.writeInt(this.invoiceType);
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.invoiceContent);
        dest.writeString(this.taxpayerIdentificationNumber);
        dest.writeString(this.companyRegistrationAddress);
        dest.writeString(this.companyRegistrationPhone);
        dest.writeString(this.companyAccountBankName);
        dest.writeString(this.companyAccountBankNumber);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactAddress);
        dest.writeString(this.contactMail);
        dest.writeString(this.presetTime);
        dest.writeString(this.customerInvoiceApplicationId);
        dest.writeString(this.customerId);
        dest.writeString(this.invoiceApplicationType);
        // The first float sits between the type string and the note; reading it with readString
        // instead would shift every later read out of step.
        dest.writeFloat(this.invoiceAmount);
        dest.writeString(this.invoiceApplicationNote);
        dest.writeInt(this.invoiceApplicationState);
        dest.writeString(this.invoiceApplicationTime);
        dest.writeString(this.invoiceApplicationSuccessTime);
        dest.writeString(this.invoiceApplicationCancelTime);
        dest.writeString(this.invoiceApplicationCancelReason);
        dest.writeString(this.invoiceApplicationReturnTime);
        dest.writeString(this.invoiceApplicationReturnReason);
        // The balance and trip ids come last; a field appended after them must also be read last
        // in the Parcel constructor.
        dest.writeFloat(this.applicationBalance);
        dest.writeString(this.orderIds);
    }

    /**
     * Reads back exactly what writeToParcel wrote, one call per field with matching type and
     * position; it is protected, so outside code gets instances from a Parcel through CREATOR.
     */
    protected Invoice(Parcel in) {
        this.customerInvoicePresetId = in.readString();
        this.invoiceWay = in.readInt();
        this.invoiceType = in.readInt();
        this.invoiceTitle = in.readString();
        this.invoiceContent = in.readString();
        this.taxpayerIdentificationNumber = in.readString();
        this.companyRegistrationAddress = in.readString();
        this.companyRegistrationPhone = in.readString();
        this.companyAccountBankName = in.readString();
        this.companyAccountBankNumber = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.contactAddress = in.readString();
        this.contactMail = in.readString();
        this.presetTime = in.readString();
        this.customerInvoiceApplicationId = in.readString();
        this.customerId = in.readString();
        this.invoiceApplicationType = in.readString();
        // Mirrors the writeFloat of invoiceAmount; each int and float read must line up with a
        // write of the same kind.
        this.invoiceAmount = in.readFloat();
        this.invoiceApplicationNote = in.readString();
        this.invoiceApplicationState = in.readInt();
        this.invoiceApplicationTime = in.readString();
        this.invoiceApplicationSuccessTime = in.readString();
        this.invoiceApplicationCancelTime = in.readString();
        this.invoiceApplicationCancelReason = in.readString();
        this.invoiceApplicationReturnTime = in.readString();
        this.invoiceApplicationReturnReason = in.readString();
        this.applicationBalance = in.readFloat();
        this.orderIds = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when reading a Parcelable,
     * so renaming or removing it stops an Invoice from being read back from a Parcel or Intent
     * extras.
     */
    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            // Returns an array of the given size with every slot null; the caller fills the slots.
            return new Invoice[size];
        }
    };
}
