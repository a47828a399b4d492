/*
 * One class carries three kinds of contact data. The first is a plain contact with userName,
 * userPhone and sortLetters. The second is a frequent passenger with name, phone, id and gender.
 * The third is an emergency contact with name, phone and id. The owning customerId and createTime
 * come on top of these. The constructors only cover the plain-contact group, optionally with the
 * passenger name and phone, and everything else is set through setters. Fields that a given use
 * does not fill stay null, or 0 for the gender. Being Serializable, the whole object is
 * serialized, unused fields included.
 */
package com.cynevia.zhuanche.customer.bean;

import java.io.Serializable;

public class ContactsInfo implements Serializable {
    //常用乘车人
    private String userName;  //联系人姓名
    private String userPhone; //联系人电话
    private String sortLetters; //姓名首字母

    private String passengerName;  //常用乘车人姓名
    private String passengerPhone; //常用乘车人电话
    private String customerCommonPassengerId; //常用联系人id


    private String customerEmergencyContactId; //紧急联系人id

    private String customerId;      //用户id
    private String createTime;      //创建时间

    private String emergencyContactName;    //紧急联系人姓名
    private String emergencyContactPhone;   //紧急联系人电话

    /**
     * An int that stays 0 when never set, and nothing in this class tells that default apart from
     * a set value of 0.
     */
    private int passengerGender;    //乘客性别

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerCommonPassengerId() {
        return customerCommonPassengerId;
    }

    public String getCustomerEmergencyContactId() {
        return customerEmergencyContactId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public int getPassengerGender() {
        return passengerGender;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerCommonPassengerId(String customerCommonPassengerId) {
        this.customerCommonPassengerId = customerCommonPassengerId;
    }

    public void setCustomerEmergencyContactId(String customerEmergencyContactId) {
        this.customerEmergencyContactId = customerEmergencyContactId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    public void setPassengerGender(int passengerGender) {
        this.passengerGender = passengerGender;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }


    /**
     * Leaves every string null and passengerGender 0; all fields must then come from setters.
     */
    public ContactsInfo() {
    }

    /**
     * Prints the plain-contact, frequent-passenger, customerId and createTime fields; the
     * emergency contact fields and passengerGender are not included.
     */
    @Override
    public String toString() {
        return "ContactsInfo{" +
                "userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerPhone='" + passengerPhone + '\'' +
                ", customerCommonPassengerId='" + customerCommonPassengerId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    /**
     * Builds a plain contact from a name and phone; sortLetters and all passenger, emergency and
     * ownership fields stay null.
     */
    public ContactsInfo(String userName, String userPhone) {
        this.userName = userName;
        this.userPhone = userPhone;
    }

    /**
     * Same as the two-argument form, plus the sort letters for the plain contact.
     */
    public ContactsInfo(String userName, String userPhone, String sortLetters) {
        this.userName = userName;
        this.userPhone = userPhone;
        this.sortLetters = sortLetters;
    }

    /**
     * Fills the plain contact and the frequent passenger's name and phone at once;
     * customerCommonPassengerId, the emergency fields and the ownership fields stay null until
     * their setters run.
     */
    public ContactsInfo(String userName, String userPhone, String sortLetters, String passengerName, String passengerPhone) {
        this.userName = userName;
        this.userPhone = userPhone;
        this.sortLetters = sortLetters;
        this.passengerName = passengerName;
        this.passengerPhone = passengerPhone;
    }

}
