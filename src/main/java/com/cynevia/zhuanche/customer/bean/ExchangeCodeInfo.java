/*
 * Carries one exchange code and the coupon type it redeems for, and implements Android's
 * Parcelable so it can be passed between components. writeToParcel flattens the fields into a
 * Parcel in a fixed order. CREATOR rebuilds an object by calling the Parcel constructor, which
 * reads the values back in that same order. The object can also be built with the no-argument
 * constructor plus setters, or with the twelve-argument constructor.
 */
package com.cynevia.zhuanche.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 兑换码，用于兑换优惠卷
 */
public class ExchangeCodeInfo  implements Parcelable {
  private String exchangeCodeId;         //兑换码id
  private String exchangeCodePwd;       //兑换码密码
  private int exchangeType;         //兑换类型
  private String couponTypeName;        //优惠券类型名称
  private int couponTypeValidityPeriod;  //优惠券类型有效期
  private float couponTypeDenomination;  //优惠券类型面额
  private float couponTypeLimitValue;    //优惠券类型限制金额
  private float exchangeCodeDenomination; //兑换码面额
  private String exchangeCodeUseState;   //兑换码使用状态
  private String exchangeCodeUseTime;   //兑换码使用时间
  private String exchangeCodeGetTime;   //兑换码获取时间
  private String exchangeCodeExpiredTime; //兑换码过期时间
  private String exchangeCode;//兑换码
  private String exchangeCodeUseNote;//兑换码使用说明


  /**
   * Android looks up this public static field by name when it unparcels the object, so it must
   * keep the name CREATOR and stay public static final, or reading the object fails.
   */
  public  static final Creator<ExchangeCodeInfo>CREATOR=new Creator<ExchangeCodeInfo>() {
    public ExchangeCodeInfo createFromParcel(Parcel source) {
      // Delegates to the protected Parcel constructor, which must read values in exactly the order
      // writeToParcel wrote them.
      return new ExchangeCodeInfo(source);
    }

    // Returns an array of the given size with every slot null; the Parcel fills the slots when it
    // reads a typed array.
    public ExchangeCodeInfo[] newArray(int size) {
      return new ExchangeCodeInfo[size];
    }
  };

  /**
   * Leaves every string null and every number zero, for code that fills the object through
   * setters.
   */
  public ExchangeCodeInfo() {

  }

  public float getCouponTypeDenomination() {
    return couponTypeDenomination;
  }

  public float getCouponTypeLimitValue() {
    return couponTypeLimitValue;
  }

  public String getCouponTypeName() {
    return couponTypeName;
  }

  public int getCouponTypeValidityPeriod() {
    return couponTypeValidityPeriod;
  }

  public String getExchangeCode() {
    return exchangeCode;
  }

  public float getExchangeCodeDenomination() {
    return exchangeCodeDenomination;
  }

  public String getExchangeCodeExpiredTime() {
    return exchangeCodeExpiredTime;
  }

  public String getExchangeCodeGetTime() {
    return exchangeCodeGetTime;
  }

  public String getExchangeCodeId() {
    return exchangeCodeId;
  }

  public String getExchangeCodePwd() {
    return exchangeCodePwd;
  }

  public String getExchangeCodeUseNote() {
    return exchangeCodeUseNote;
  }

  public String getExchangeCodeUseState() {
    return exchangeCodeUseState;
  }

  public String getExchangeCodeUseTime() {
    return exchangeCodeUseTime;
  }

  public int getExchangeType() {
    return exchangeType;
  }

  public void setCouponTypeDenomination(float couponTypeDenomination) {
    this.couponTypeDenomination = couponTypeDenomination;
  }

  public void setCouponTypeLimitValue(float couponTypeLimitValue) {
    this.couponTypeLimitValue = couponTypeLimitValue;
  }

  public void setCouponTypeName(String couponTypeName) {
    this.couponTypeName = couponTypeName;
  }

  public void setCouponTypeValidityPeriod(int couponTypeValidityPeriod) {
    this.couponTypeValidityPeriod = couponTypeValidityPeriod;
  }

  public void setExchangeCode(String exchangeCode) {
    this.exchangeCode = exchangeCode;
  }

  public void setExchangeCodeDenomination(float exchangeCodeDenomination) {
    this.exchangeCodeDenomination = exchangeCodeDenomination;
  }

  public void setExchangeCodeExpiredTime(String exchangeCodeExpiredTime) {
    this.exchangeCodeExpiredTime = exchangeCodeExpiredTime;
  }

  public void setExchangeCodeGetTime(String exchangeCodeGetTime) {
    this.exchangeCodeGetTime = exchangeCodeGetTime;
  }

  public void setExchangeCodeId(String exchangeCodeId) {
    this.exchangeCodeId = exchangeCodeId;
  }

  public void setExchangeCodePwd(String exchangeCodePwd) {
    this.exchangeCodePwd = exchangeCodePwd;
  }

  public void setExchangeCodeUseNote(String exchangeCodeUseNote) {
    this.exchangeCodeUseNote = exchangeCodeUseNote;
  }

  public void setExchangeCodeUseState(String exchangeCodeUseState) {
    this.exchangeCodeUseState = exchangeCodeUseState;
  }

  public void setExchangeCodeUseTime(String exchangeCodeUseTime) {
    this.exchangeCodeUseTime = exchangeCodeUseTime;
  }

  public void setExchangeType(int exchangeType) {
    this.exchangeType = exchangeType;
  }

  /**
   * Prints the same twelve fields the parcel carries, in declaration order, with null strings
   * shown as null inside quotes.
   */
  @Override public String toString() {
    return "ExchangeCodeInfo{"
        + "exchangeCodeId='"
        + exchangeCodeId
        + '\''
        + ", exchangeCodePwd='"
        + exchangeCodePwd
        + '\''
        + ", exchangeType="
        + exchangeType
        + ", couponTypeName='"
        + couponTypeName
        + '\''
        + ", couponTypeValidityPeriod="
        + couponTypeValidityPeriod
        + ", couponTypeDenomination="
        + couponTypeDenomination
        + ", couponTypeLimitValue="
        + couponTypeLimitValue
        + ", exchangeCodeDenomination="
        + exchangeCodeDenomination
        + ", exchangeCodeUseState='"
        + exchangeCodeUseState
        + '\''
        + ", exchangeCodeUseTime='"
        + exchangeCodeUseTime
        + '\''
        + ", exchangeCodeGetTime='"
        + exchangeCodeGetTime
        + '\''
        + ", exchangeCodeExpiredTime='"
        + exchangeCodeExpiredTime
        + '\''
        + "}";
  }

  /**
   * Returning 0 signals that the parcel holds no file descriptors or other special objects.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Writes String, String, int, String, int, float, float, float, then four Strings. A Parcel
   * stores no field names, so the reader matches values only by position. Adding a write here
   * without a matching read at the same spot in the Parcel constructor makes every later read pick
   * up the wrong value. The flags argument is not used.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.exchangeCodeId);
    dest.writeString(this.exchangeCodePwd);
    dest.writeInt(this.exchangeType);
    dest.writeString(this.couponTypeName);
    dest.writeInt(this.couponTypeValidityPeriod);
    // These three floats are read back by three readFloat calls in this same order. Swapping two
    // of them on one side would silently exchange the amounts, with no error raised.
    dest.writeFloat(this.couponTypeDenomination);
    dest.writeFloat(this.couponTypeLimitValue);
    dest.writeFloat(this.exchangeCodeDenomination);
    dest.writeString(this.exchangeCodeUseState);
    dest.writeString(this.exchangeCodeUseTime);
    dest.writeString(this.exchangeCodeGetTime);
    dest.writeString(this.exchangeCodeExpiredTime);
  }

  /**
   * Sets the same twelve fields the parcel carries, in the same order; exchangeCode and
   * exchangeCodeUseNote stay null until their setters are called.
   */
  public ExchangeCodeInfo(String exchangeCodeId, String exchangeCodePwd, int exchangeType,
      String couponTypeName, int couponTypeValidityPeriod, float couponTypeDenomination,
      float couponTypeLimitValue, float exchangeCodeDenomination, String exchangeCodeUseState,
      String exchangeCodeUseTime, String exchangeCodeGetTime, String exchangeCodeExpiredTime) {
    this.exchangeCodeId = exchangeCodeId;
    this.exchangeCodePwd = exchangeCodePwd;
    this.exchangeType = exchangeType;
    this.couponTypeName = couponTypeName;
    this.couponTypeValidityPeriod = couponTypeValidityPeriod;
    this.couponTypeDenomination = couponTypeDenomination;
    this.couponTypeLimitValue = couponTypeLimitValue;
    this.exchangeCodeDenomination = exchangeCodeDenomination;
    this.exchangeCodeUseState = exchangeCodeUseState;
    this.exchangeCodeUseTime = exchangeCodeUseTime;
    this.exchangeCodeGetTime = exchangeCodeGetTime;
    this.exchangeCodeExpiredTime = exchangeCodeExpiredTime;
  }

  /**
   * Mirrors writeToParcel read for write: each readString, readInt or readFloat consumes the next
   * value. For example, if "id1", "pw" and then 2 were written first, the first readString gets
   * "id1", the second gets "pw", and readInt gets 2.
   */
  protected ExchangeCodeInfo(Parcel in) {
    this.exchangeCodeId = in.readString();
    this.exchangeCodePwd = in.readString();
    this.exchangeType = in.readInt();
    this.couponTypeName = in.readString();
    this.couponTypeValidityPeriod = in.readInt();
    this.couponTypeDenomination = in.readFloat();
    this.couponTypeLimitValue = in.readFloat();
    this.exchangeCodeDenomination = in.readFloat();
    this.exchangeCodeUseState = in.readString();
    this.exchangeCodeUseTime = in.readString();
    this.exchangeCodeGetTime = in.readString();
    this.exchangeCodeExpiredTime = in.readString();
  }
}
