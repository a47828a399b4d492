/*
 * Holds one invoice record: the title, type, tax id and delivery contact of an invoice setting,
 * the applied invoice's type, time, count and amounts, an order id string, an available amount,
 * and bank and company details. It only stores values. Callers build it with the no-argument
 * constructor plus setters or with one of four partial constructors, read it through getters whose
 * names partly differ from the field names, and pass it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move all 19 fields in one fixed order, so
 * adding, removing or retyping a field means changing both together.
 */
package com.cynevia.zhuanche.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every String field may be null, and money values are kept as text, so callers parse them and
 * handle null or malformed text themselves; the int and float fields default to 0.
 */
public class InvoiceInfo implements Parcelable {
    //发票id
    private String billSettingId;
    //发票抬头
    private String billSettingRise;
    //发票类型
    private String billSettingType;
    //收件人
    private String billSettingReceiveName;
    //手机号
    private String billSettingReceivePhone;
    //地址
    private String billSettingReceiveAddress;
    //发票申请类型
    private String invoiceType;
    //发票申请时间
    private String invoiceTime;
    //发票数量
    private int invoiceNumber;
    //单张金额
    private String invoicePerMoney;
    //总金额
    private String invoiceTotalMoney;
    //查看发票时的订单号
    private String orderIdStr;
    //识别号
    private String billSettingTaxIdNo;
    //可申请
    private float avaliableBillAmount;
    //发票内容
    private String billSettingContent;
    //开户银行
    private String billSettingOpeningBank;
    //账号
    private String billSettingOpeningBankAccount;
    //公司地址
    private String billSettingCompanyAddress;
    //电话号码
    private String billSettingCompanyPhone;


    /**
     * Leaves every String null, invoiceNumber at 0 and avaliableBillAmount at 0.0f; the object is
     * then filled through setters.
     */
    public InvoiceInfo() {
    }

    /**
     * Getters with an "Invoice" prefix map onto the billSetting fields: Id reads billSettingId,
     * Head reads billSettingRise, ContactName, ContactPhone and ContactAddress read the
     * billSettingReceive fields.
     */
    public String getInvoiceId() {
        return billSettingId;
    }

    public String getInvoiceHead() {
        return billSettingRise;
    }

    /**
     * Reads billSettingType, not billSettingContent, which has its own getter
     * getBillSettingContent; which one holds a value depends on the constructor that built the
     * object.
     */
    public String getInvoiceContent() {
        return billSettingType;
    }

    public String getInvoiceContactName() {
        return billSettingReceiveName;
    }

    public String getInvoiceContactPhone() {
        return billSettingReceivePhone;
    }

    public String getInvoiceContactAddress() {
        return billSettingReceiveAddress;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    /**
     * Returns 0 when the object came from the seven-argument constructor or from the no-argument
     * one without setInvoiceNumber.
     */
    public int getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * Returned exactly as stored, without parsing; it is null unless the 15- or 13-argument
     * constructor, a Parcel or the setter filled it.
     */
    public String getInvoicePerMoney() {
        return invoicePerMoney;
    }

    public String getInvoiceTotalMoney() {
        return invoiceTotalMoney;
    }

    public String getOrderIdStr() {
        return orderIdStr;
    }

    public String getBillSettingTaxIdNo() {
        return billSettingTaxIdNo;
    }

    /**
     * Only the 13-argument constructor, the Parcel constructor and the setter assign this value,
     * so other construction paths read 0.0f here.
     */
    public float getAvaliableBillAmount() {
        return avaliableBillAmount;
    }

    public String getBillSettingContent() {
        return billSettingContent;
    }

    public String getBillSettingOpeningBank() {
        return billSettingOpeningBank;
    }

    public String getBillSettingOpeningBankAccount() {
        return billSettingOpeningBankAccount;
    }

    public String getBillSettingCompanyAddress() {
        return billSettingCompanyAddress;
    }

    public String getBillSettingCompanyPhone() {
        return billSettingCompanyPhone;
    }

    /**
     * Setters store the given reference as is, with no check, so null or empty text is accepted
     * and later reads return it unchanged.
     */
    public void setInvoiceId(String billSettingId) {
        this.billSettingId = billSettingId;
    }

    public void setInvoiceHead(String billSettingRise) {
        this.billSettingRise = billSettingRise;
    }

    /**
     * Writes billSettingType, the same field getInvoiceContent reads, so the two stay paired under
     * the Invoice naming.
     */
    public void setInvoiceContent(String billSettingType) {
        this.billSettingType = billSettingType;
    }

    public void setInvoiceContactName(String billSettingReceiveName) {
        this.billSettingReceiveName = billSettingReceiveName;
    }

    public void setInvoiceContactPhone(String billSettingReceivePhone) {
        this.billSettingReceivePhone = billSettingReceivePhone;
    }

    public void setInvoiceContactAddress(String billSettingReceiveAddress) {
        this.billSettingReceiveAddress = billSettingReceiveAddress;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public void setInvoiceNumber(int invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoicePerMoney(String invoicePerMoney) {
        this.invoicePerMoney = invoicePerMoney;
    }

    public void setInvoiceTotalMoney(String invoiceTotalMoney) {
        this.invoiceTotalMoney = invoiceTotalMoney;
    }

    public void setOrderIdStr(String orderIdStr) {
        this.orderIdStr = orderIdStr;
    }

    public void setBillSettingTaxIdNo(String billSettingTaxIdNo) {
        this.billSettingTaxIdNo = billSettingTaxIdNo;
    }

    public void setAvaliableBillAmount(float avaliableBillAmount) {
        this.avaliableBillAmount = avaliableBillAmount;
    }

    public void setBillSettingContent(String billSettingContent) {
        this.billSettingContent = billSettingContent;
    }

    public void setBillSettingOpeningBank(String billSettingOpeningBank) {
        this.billSettingOpeningBank = billSettingOpeningBank;
    }

    public void setBillSettingOpeningBankAccount(String billSettingOpeningBankAccount) {
        this.billSettingOpeningBankAccount = billSettingOpeningBankAccount;
    }

    public void setBillSettingCompanyAddress(String billSettingCompanyAddress) {
        this.billSettingCompanyAddress = billSettingCompanyAddress;
    }

    public void setBillSettingCompanyPhone(String billSettingCompanyPhone) {
        this.billSettingCompanyPhone = billSettingCompanyPhone;
    }

    /**
     * Lists all 19 fields in declaration order. invoiceNumber is wrapped in quotes like the
     * strings, avaliableBillAmount is not, and null fields print as the text null.
     */
    @Override
    public String toString() {
        return "InvoiceInfo{" +
                "billSettingId='" + billSettingId + '\'' +
                ", billSettingRise='" + billSettingRise + '\'' +
                ", billSettingType='" + billSettingType + '\'' +
                ", billSettingReceiveName='" + billSettingReceiveName + '\'' +
                ", billSettingReceivePhone='" + billSettingReceivePhone + '\'' +
                ", billSettingReceiveAddress='" + billSettingReceiveAddress + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", invoiceTime='" + invoiceTime + '\'' +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", invoicePerMoney='" + invoicePerMoney + '\'' +
                ", invoiceTotalMoney='" + invoiceTotalMoney + '\'' +
                ", orderIdStr='" + orderIdStr + '\'' +
                ", billSettingTaxIdNo='" + billSettingTaxIdNo + '\'' +
                ", avaliableBillAmount=" + avaliableBillAmount +
                ", billSettingContent='" + billSettingContent + '\'' +
                ", billSettingOpeningBank='" + billSettingOpeningBank + '\'' +
                ", billSettingOpeningBankAccount='" + billSettingOpeningBankAccount + '\'' +
                ", billSettingCompanyAddress='" + billSettingCompanyAddress + '\'' +
                ", billSettingCompanyPhone='" + billSettingCompanyPhone + '\'' +
                '}';
    }

    // Parcelable方法 ////////////////////////////////////////////////////////////////////////////////

    public static final Creator<InvoiceInfo> CREATOR = new Creator<InvoiceInfo>() {
        // Called by Android when unparcelling; it delegates to the protected Parcel constructor,
        // which must read values in the order writeToParcel wrote them.
        @Override
        public InvoiceInfo createFromParcel(Parcel source) {
            return new InvoiceInfo(source);
        }

        // Lets Android allocate a typed array of the requested size; the slots start null.
        @Override
        public InvoiceInfo[] newArray(int size) {
            return new InvoiceInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 17 strings, one int and one float in a fixed sequence; a Parcel carries no field
     * names, so the reader relies only on this order. Moving any line here without the matching
     * read in the Parcel constructor shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billSettingId);
        dest.writeString(this.billSettingRise);
        dest.writeString(this.billSettingType);
        dest.writeString(this.billSettingReceiveName);
        dest.writeString(this.billSettingReceivePhone);
        dest.writeString(this.billSettingReceiveAddress);
        dest.writeString(this.invoiceType);
        dest.writeString(this.invoiceTime);
        // The only int in the sequence; it must be read back with readInt at the same position.
        dest.writeInt(this.invoiceNumber);
        dest.writeString(this.invoicePerMoney);
        dest.writeString(this.invoiceTotalMoney);
        dest.writeString(this.orderIdStr);
        dest.writeString(this.billSettingTaxIdNo);
        // Written as a float, so the reader must use readFloat at this exact position or the
        // remaining strings are misread.
        dest.writeFloat(this.avaliableBillAmount);
        dest.writeString(this.billSettingContent);
        dest.writeString(this.billSettingOpeningBank);
        dest.writeString(this.billSettingOpeningBankAccount);
        dest.writeString(this.billSettingCompanyAddress);
        dest.writeString(this.billSettingCompanyPhone);
    }

    /**
     * Fills only setting and contact fields. Its third argument lands in billSettingContent,
     * whereas the third argument of the 15- and 13-argument forms is billSettingType, so a value
     * passed here is visible through getBillSettingContent but not getInvoiceContent.
     */
    public InvoiceInfo(String billSettingId, String billSettingRise, String billSettingContent,
            String billSettingTaxIdNo, String billSettingReceiveName,
            String billSettingReceivePhone,
            String billSettingReceiveAddress) {
        this.billSettingId = billSettingId;
        this.billSettingRise = billSettingRise;
        this.billSettingContent = billSettingContent;
        this.billSettingTaxIdNo = billSettingTaxIdNo;
        this.billSettingReceiveName = billSettingReceiveName;
        this.billSettingReceivePhone = billSettingReceivePhone;
        this.billSettingReceiveAddress = billSettingReceiveAddress;
    }

    /**
     * Fills 15 fields, including bank and company details; invoiceTime, orderIdStr and
     * billSettingContent stay null and avaliableBillAmount stays 0.0f.
     */
    public InvoiceInfo(String billSettingId, String billSettingRise, String billSettingType,
            String billSettingReceiveName, String billSettingReceivePhone,
            String billSettingReceiveAddress, String invoiceType, int invoiceNumber,
            String invoicePerMoney, String invoiceTotalMoney, String billSettingTaxIdNo,
            String billSettingOpeningBank, String billSettingOpeningBankAccount,
            String billSettingCompanyAddress, String billSettingCompanyPhone) {
        this.billSettingId = billSettingId;
        this.billSettingRise = billSettingRise;
        this.billSettingType = billSettingType;
        this.billSettingReceiveName = billSettingReceiveName;
        this.billSettingReceivePhone = billSettingReceivePhone;
        this.billSettingReceiveAddress = billSettingReceiveAddress;
        this.invoiceType = invoiceType;
        this.invoiceNumber = invoiceNumber;
        this.invoicePerMoney = invoicePerMoney;
        this.invoiceTotalMoney = invoiceTotalMoney;
        this.billSettingTaxIdNo = billSettingTaxIdNo;
        this.billSettingOpeningBank = billSettingOpeningBank;
        this.billSettingOpeningBankAccount = billSettingOpeningBankAccount;
        this.billSettingCompanyAddress = billSettingCompanyAddress;
        this.billSettingCompanyPhone = billSettingCompanyPhone;
    }

    /**
     * Takes no billSettingId, so getInvoiceId returns null on this path; it is the only value
     * constructor that sets orderIdStr, while invoiceTime, invoicePerMoney and the bank and
     * company fields stay null.
     */
    public InvoiceInfo(String billSettingRise, String billSettingType,
            String billSettingReceiveName, String billSettingReceivePhone,
            String billSettingReceiveAddress,
            String invoiceType, int invoiceNumber, String invoiceTotalMoney,
            String orderIdStr, String billSettingTaxIdNo) {
        this.billSettingRise = billSettingRise;
        this.billSettingType = billSettingType;
        this.billSettingReceiveName = billSettingReceiveName;
        this.billSettingReceivePhone = billSettingReceivePhone;
        this.billSettingReceiveAddress = billSettingReceiveAddress;
        this.invoiceType = invoiceType;
        this.invoiceNumber = invoiceNumber;
        this.invoiceTotalMoney = invoiceTotalMoney;
        this.orderIdStr = orderIdStr;
        this.billSettingTaxIdNo = billSettingTaxIdNo;
    }

    /**
     * The only value constructor that sets invoiceTime and avaliableBillAmount; orderIdStr,
     * billSettingContent and the four bank and company fields stay null.
     */
    public InvoiceInfo(String billSettingId, String billSettingRise, String billSettingType,
            String billSettingReceiveName, String billSettingReceivePhone,
            String billSettingReceiveAddress, String invoiceType, String invoiceTime,
            int invoiceNumber, String invoicePerMoney, String invoiceTotalMoney,
            float avaliableBillAmount, String billSettingTaxIdNo) {
        this.billSettingId = billSettingId;
        this.billSettingRise = billSettingRise;
        this.billSettingType = billSettingType;
        this.billSettingReceiveName = billSettingReceiveName;
        this.billSettingReceivePhone = billSettingReceivePhone;
        this.billSettingReceiveAddress = billSettingReceiveAddress;
        this.invoiceType = invoiceType;
        this.invoiceTime = invoiceTime;
        this.invoiceNumber = invoiceNumber;
        this.invoicePerMoney = invoicePerMoney;
        this.invoiceTotalMoney = invoiceTotalMoney;
        this.avaliableBillAmount = avaliableBillAmount;
        this.billSettingTaxIdNo = billSettingTaxIdNo;
    }

    /**
     * Restores all 19 fields in the exact sequence writeToParcel used. A string written as null
     * comes back as null, so nullness survives the round trip.
     */
    protected InvoiceInfo(Parcel in) {
        this.billSettingId = in.readString();
        this.billSettingRise = in.readString();
        this.billSettingType = in.readString();
        this.billSettingReceiveName = in.readString();
        this.billSettingReceivePhone = in.readString();
        this.billSettingReceiveAddress = in.readString();
        this.invoiceType = in.readString();
        this.invoiceTime = in.readString();
        // Matches the single writeInt; reading a string here would shift every later field.
        this.invoiceNumber = in.readInt();
        this.invoicePerMoney = in.readString();
        this.invoiceTotalMoney = in.readString();
        this.orderIdStr = in.readString();
        this.billSettingTaxIdNo = in.readString();
        // Matches the single writeFloat that comes after billSettingTaxIdNo.
        this.avaliableBillAmount = in.readFloat();
        this.billSettingContent = in.readString();
        this.billSettingOpeningBank = in.readString();
        this.billSettingOpeningBankAccount = in.readString();
        this.billSettingCompanyAddress = in.readString();
        this.billSettingCompanyPhone = in.readString();
    }


}
