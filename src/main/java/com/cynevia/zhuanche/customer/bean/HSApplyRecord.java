/*
 * Holds one application record: school name and address, home address, a state code and an apply
 * time string. Each value is set and read through a plain setter and getter.
 */
package com.cynevia.zhuanche.customer.bean;

public class HSApplyRecord {

    private String applicationId;//申请记录id
    private String schoolName;//学校名称
    private String schoolAddress;//学校地址
    private String homeAddress;//家庭地址
    /**
     * A boxed Integer, so it is null until set; a null value throws NullPointerException when
     * unboxed, for example in int s = record.getApplyState().
     */
    private Integer applyState;//申请状态
    /**
     * Kept as the string given, with no parsing into a time type.
     */
    private String applyTime;//申请时间

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public Integer getApplyState() {
        return applyState;
    }

    public void setApplyState(Integer applyState) {
        this.applyState = applyState;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
