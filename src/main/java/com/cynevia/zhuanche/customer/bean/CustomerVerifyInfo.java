/*
 * Carries a customer's identity verification record together with a list of related customers.
 * Each related customer is held as an inner RelationCustomer with an id and a phone. The list is
 * stored by reference, and toString places the list's own text inside the outer string.
 */
package com.cynevia.zhuanche.customer.bean;

import java.util.List;

public class CustomerVerifyInfo {
  private String customerIdentityVerificationId;
  private String realName;
  private String identityNumber;
  /**
   * The setter stores the caller's list reference and the getter returns that same reference, so a
   * change made through either side is seen by both. The field is null until it is set.
   */
  private List<RelationCustomer> relationCustomerList;

  public String getCustomerIdentityVerificationId() {
    return customerIdentityVerificationId;
  }

  public String getIdentityNumber() {
    return identityNumber;
  }

  public String getRealName() {
    return realName;
  }

  public List<RelationCustomer> getRelationCustomerList() {
    return relationCustomerList;
  }

  public void setCustomerIdentityVerificationId(String customerIdentityVerificationId) {
    this.customerIdentityVerificationId = customerIdentityVerificationId;
  }

  public void setIdentityNumber(String identityNumber) {
    this.identityNumber = identityNumber;
  }

  public void setRealName(String realName) {
    this.realName = realName;
  }

  public void setRelationCustomerList(List<RelationCustomer> relationCustomerList) {
    this.relationCustomerList = relationCustomerList;
  }

  /**
   * A null list prints as null between the brackets; otherwise the list's own toString supplies
   * the element text, which uses RelationCustomer.toString for each element.
   */
  @Override public String toString() {
    return "{"
        + "customerIdentityVerificationId:"
        + customerIdentityVerificationId
        + ""
        + ",realName:"
        + realName
        + ""
        + ",identityNumber:"
        + identityNumber
        + ""
        + ",relationCustomerList:["
        + relationCustomerList
        + "]"
        + "}";
  }

  /**
   * Declared as a non-static inner class, so each instance needs an enclosing CustomerVerifyInfo,
   * created for example as verify.new RelationCustomer().
   */
  public class RelationCustomer {
    /**
     * These fields have no access modifier, so code in the same package can read and write them
     * directly without going through the setters.
     */
    String relationCustomerId;
    String relationCustomerPhone;

    public String getRelationCustomerId() {
      return relationCustomerId;
    }

    public String getRelationCustomerPhone() {
      return relationCustomerPhone;
    }

    public void setRelationCustomerId(String relationCustomerId) {
      this.relationCustomerId = relationCustomerId;
    }

    public void setRelationCustomerPhone(String relationCustomerPhone) {
      this.relationCustomerPhone = relationCustomerPhone;
    }

    @Override public String toString() {
      return "{"
          + "relationCustomerId:"
          + relationCustomerId
          + ","
          + "relationCustomerPhone:"
          + relationCustomerPhone
          + "}";
    }
  }
}
