/*
 * Describes one member type as a set of values passed to a seven-argument constructor and changed
 * later through setters. There is no no-argument constructor, so every instance starts from
 * explicit values. The int default flag is exposed both raw and as a boolean.
 */
package com.cynevia.zhuanche.customer.bean;

public class CustomerMemberInfo {
  private String customerMemberTypeId;
  private String customerMemberTypeName;
  /**
   * Held in single precision, so a value such as 0.85 is stored as the nearest float rather than
   * exactly; the same holds for achieveKmCondition.
   */
  private float discountRate;
  private int noPayOrderLimit;
  private float achieveKmCondition;
  private int defaultCustomerType;
  private String customerMemberTypeRemark;

  /**
   * Stores each argument in the order given, with no checks, so a negative limit or rate is kept
   * exactly as passed.
   */
  public CustomerMemberInfo(String customerMemberTypeId, String customerMemberTypeName,
      float discountRate, int noPayOrderLimit, float achieveKmCondition, int defaultCustomerType,
      String customerMemberTypeRemark) {
    this.customerMemberTypeId = customerMemberTypeId;
    this.customerMemberTypeName = customerMemberTypeName;
    this.discountRate = discountRate;
    this.noPayOrderLimit = noPayOrderLimit;
    this.achieveKmCondition = achieveKmCondition;
    this.defaultCustomerType = defaultCustomerType;
    this.customerMemberTypeRemark = customerMemberTypeRemark;
  }

  public float getAchieveKmCondition() {
    return achieveKmCondition;
  }

  public String getCustomerMemberTypeId() {
    return customerMemberTypeId;
  }

  public String getCustomerMemberTypeName() {
    return customerMemberTypeName;
  }

  public String getCustomerMemberTypeRemark() {
    return customerMemberTypeRemark;
  }

  /**
   * Returns the raw int, while isDefaultCustomerType reduces the same field to zero versus
   * non-zero.
   */
  public int getDefaultCustomerType() {
    return defaultCustomerType;
  }

  public float getDiscountRate() {
    return discountRate;
  }

  public int getNoPayOrderLimit() {
    return noPayOrderLimit;
  }

  /**
   * Any non-zero value counts as the default type: 0 gives false, and 1 or 5 give true.
   */
  public boolean isDefaultCustomerType() {
    return defaultCustomerType != 0;
  }

  public void setAchieveKmCondition(float achieveKmCondition) {
    this.achieveKmCondition = achieveKmCondition;
  }

  public void setCustomerMemberTypeId(String customerMemberTypeId) {
    this.customerMemberTypeId = customerMemberTypeId;
  }

  public void setCustomerMemberTypeName(String customerMemberTypeName) {
    this.customerMemberTypeName = customerMemberTypeName;
  }

  public void setCustomerMemberTypeRemark(String customerMemberTypeRemark) {
    this.customerMemberTypeRemark = customerMemberTypeRemark;
  }

  public void setDefaultCustomerType(int defaultCustomerType) {
    this.defaultCustomerType = defaultCustomerType;
  }

  public void setDiscountRate(float discountRate) {
    this.discountRate = discountRate;
  }

  public void setNoPayOrderLimit(int noPayOrderLimit) {
    this.noPayOrderLimit = noPayOrderLimit;
  }
}
