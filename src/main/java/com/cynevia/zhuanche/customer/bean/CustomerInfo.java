/*
 * Holds one customer's profile as plain mutable fields, filled through setters and read through
 * getters, and marked Serializable so the whole object can be written with Java serialization.
 * Nothing is checked or derived when a value is set. The one conversion is the verification flag,
 * which is stored as an int and read back as a boolean. Two separate account strings are kept, and
 * only loginAccount appears in toString.
 */
package com.cynevia.zhuanche.customer.bean;

import java.io.Serializable;

public class CustomerInfo implements Serializable{
  private String customerBirthday;
  private String customerEmail;
  /**
   * Stored as a raw int with no range check, and getCustomerGender returns exactly what was set.
   */
  private int customerGender ;
  private String customerHeaderImagePath;
  private String customerId;
  private String customerLoginAccount;
  private String customerLoginCertificateId;
  private String customerMemberName;
  private String customerMemberTypeName;
  private String customerNickname;
  private String customerPhone;
  /**
   * Kept as an int so the value passes through unchanged; setIsVerification writes it and
   * isVerification reduces it to a boolean.
   */
  private int isVerification;


  /**
   * Independent of customerLoginAccount: the two setters write different fields, and nothing
   * copies one into the other.
   */
  private String loginAccount;


  public String getCustomerBirthday() {
    return customerBirthday;
  }

  public String getCustomerEmail() {
    return customerEmail;
  }

  public int getCustomerGender() {
    return customerGender;
  }

  public String getCustomerHeaderImagePath() {
    return customerHeaderImagePath;
  }

  public String getCustomerId() {
    return customerId;
  }

  public String getCustomerLoginAccount() {
    return customerLoginAccount;
  }

  public String getCustomerLoginCertificateId() {
    return customerLoginCertificateId;
  }

  public String getCustomerMemberName() {
    return customerMemberName;
  }

  public String getCustomerMemberTypeName() {
    return customerMemberTypeName;
  }

  public String getCustomerNickname() {
    return customerNickname;
  }

  public String getCustomerPhone() {
    return customerPhone;
  }

  public String getLoginAccount() { return loginAccount; }

  /**
   * Any non-zero value counts as verified. For example, 0 gives false while 1, 2 or -1 all give
   * true, so a caller cannot tell which non-zero code was stored.
   */
  public boolean isVerification() {
    return isVerification== 0?false:true;
  }

  public void setCustomerBirthday(String customerBirthday) {
    this.customerBirthday = customerBirthday;
  }

  public void setCustomerEmail(String customerEmail) {
    this.customerEmail = customerEmail;
  }

  public void setCustomerGender(int customerGender) {
    this.customerGender = customerGender;
  }

  public void setCustomerHeaderImagePath(String customerHeaderImagePath) {
    this.customerHeaderImagePath = customerHeaderImagePath;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setCustomerLoginAccount(String customerLoginAccount) {
    this.customerLoginAccount = customerLoginAccount;
  }

  public void setCustomerLoginCertificateId(String customerLoginCertificateId) {
    this.customerLoginCertificateId = customerLoginCertificateId;
  }

  public void setCustomerMemberName(String customerMemberName) {
    this.customerMemberName = customerMemberName;
  }

  public void setCustomerMemberTypeName(String customerMemberTypeName) {
    this.customerMemberTypeName = customerMemberTypeName;
  }

  public void setCustomerNickname(String customerNickname) {
    this.customerNickname = customerNickname;
  }

  public void setCustomerPhone(String customerPhone) {
    this.customerPhone = customerPhone;
  }

  public void setIsVerification(int isVerification) { this.isVerification = isVerification; }

  public void setLoginAccount(String loginAccount) { this.loginAccount = loginAccount; }

  /**
   * Prints only the id, login account, birthday, phone, email, member type name and the raw
   * verification int. Gender, image path, certificate id, member name, nickname and
   * customerLoginAccount are left out, and a null field appears as the text null inside quotes.
   */
  @Override public String toString() {
    return "CustomerInfo{"
        + "customerId='"
        + customerId
        + '\''
        + ", loginAccount='"
        + loginAccount
        + '\''
        + ", customerBirthday='"
        + customerBirthday
        + '\''
        + ", customerPhone='"
        + customerPhone
        + '\''
        + ", customerEmail='"
        + customerEmail
        + '\''
        + ", customerMemberTypeName='"
        + customerMemberTypeName
        + '\''
        + ", isVerification='"
        + isVerification
        + '\''
        + "}'";
  }
}
