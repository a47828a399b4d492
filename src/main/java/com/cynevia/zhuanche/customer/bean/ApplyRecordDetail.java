/*
 * Holds one application linking a customer to a school, with both ends of the trip. It records the
 * applicant id and phone, the school's name, address and coordinates, and the home address and
 * coordinates. It also keeps the remark, the apply and review times, the review state and opinion,
 * and the partner passengers. Fields pair up by direction: homeToSchoolEstimate with
 * homeToSchoolTimeList, and schoolToHomeEstimate with schoolToHomeTimeList. No method derives one
 * field from another, so keeping each pair consistent is up to whoever fills the object.
 */
package com.cynevia.zhuanche.customer.bean;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;

import java.util.List;

public class ApplyRecordDetail {

    //申请id
    private String applicationId;

    //用户id
    private String customerId;

    //开通城市学校id
    private String openCitySchoolId;

    //学校名称
    private String schoolName;

    //学校地址
    private String schoolAddress;

    //学校详细地址
    private String schoolAddressDetail;

    //学校经度
    private double schoolLongitude;

    //学校纬度
    private double schoolLatitude;

    //学校到家经度
    private double homeLongitude;

    //学校到家纬度
    private double homeLatitude;

    //申请备注
    private String applyRemark;

    //申请时间
    private String applyTime;

    //申请状态 0审核中，1审核通过，2审核拒绝
    private int applyState;

    //核对意见
    private String examineOpinion;

    //核对时间
    private String examineTime;


    //家到学校地址
    private String homeAddress;

    //家到学校详细地址
    private String homeAddressDetail;

    //手机号码
    private String customerPhone;

    //舍伴乘车人列表
    private List<PassengerInfo> partnerPassengerList;

    //家到学校预计费用
    private TaxiExpectCostInfo homeToSchoolEstimate;

    //学校到家预计费用
    private TaxiExpectCostInfo schoolToHomeEstimate;

    //到家到学校时间列表
    private List<String> homeToSchoolTimeList;

    //学校到家到列表
    private List<String> schoolToHomeTimeList;

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    /**
     * applyState is a plain int. Values outside the three listed in its field comment are stored
     * and returned without complaint, so callers should handle an unknown state.
     */
    public int getApplyState() {
        return applyState;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getExamineOpinion() {
        return examineOpinion;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getHomeAddressDetail() {
        return homeAddressDetail;
    }

    /**
     * The home and school coordinates all default to 0.0 when never set, which callers cannot tell
     * apart from a real position at 0.
     */
    public double getHomeLatitude() {
        return homeLatitude;
    }

    public double getHomeLongitude() {
        return homeLongitude;
    }

    /**
     * Returns the stored TaxiExpectCostInfo object itself, not a copy. Changes made through it
     * show up in this record, and an unset estimate comes back null.
     */
    public TaxiExpectCostInfo getHomeToSchoolEstimate() {
        return homeToSchoolEstimate;
    }

    /**
     * Returns the stored list itself. Adding or removing times through it changes this record, and
     * an unset list comes back null, not empty.
     */
    public List<String> getHomeToSchoolTimeList() {
        return homeToSchoolTimeList;
    }

    public String getOpenCitySchoolId() {
        return openCitySchoolId;
    }

    /**
     * Elements are PassengerInfo objects stored as given. No duplicate check is done, so the same
     * passenger supplied twice appears twice.
     */
    public List<PassengerInfo> getPartnerPassengerList() {
        return partnerPassengerList;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public String getSchoolAddressDetail() {
        return schoolAddressDetail;
    }

    public double getSchoolLatitude() {
        return schoolLatitude;
    }

    public double getSchoolLongitude() {
        return schoolLongitude;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public TaxiExpectCostInfo getSchoolToHomeEstimate() {
        return schoolToHomeEstimate;
    }

    public List<String> getSchoolToHomeTimeList() {
        return schoolToHomeTimeList;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    /**
     * Accepts any int without range checks, for example 5 or -1.
     */
    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setExamineOpinion(String examineOpinion) {
        this.examineOpinion = examineOpinion;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setHomeAddressDetail(String homeAddressDetail) {
        this.homeAddressDetail = homeAddressDetail;
    }

    public void setHomeLatitude(double homeLatitude) {
        this.homeLatitude = homeLatitude;
    }

    public void setHomeLongitude(double homeLongitude) {
        this.homeLongitude = homeLongitude;
    }

    public void setHomeToSchoolEstimate(TaxiExpectCostInfo homeToSchoolEstimate) {
        this.homeToSchoolEstimate = homeToSchoolEstimate;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list appear in
     * this record too.
     */
    public void setHomeToSchoolTimeList(List<String> homeToSchoolTimeList) {
        this.homeToSchoolTimeList = homeToSchoolTimeList;
    }

    public void setOpenCitySchoolId(String openCitySchoolId) {
        this.openCitySchoolId = openCitySchoolId;
    }

    /**
     * Stores the list reference as given; passing null clears the partners, and later edits to the
     * caller's list are visible here.
     */
    public void setPartnerPassengerList(List<PassengerInfo> partnerPassengerList) {
        this.partnerPassengerList = partnerPassengerList;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }

    public void setSchoolAddressDetail(String schoolAddressDetail) {
        this.schoolAddressDetail = schoolAddressDetail;
    }

    public void setSchoolLatitude(double schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public void setSchoolLongitude(double schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Like its home-to-school twin, this keeps the estimate object by reference. Nothing ties it
     * to schoolToHomeTimeList.
     */
    public void setSchoolToHomeEstimate(TaxiExpectCostInfo schoolToHomeEstimate) {
        this.schoolToHomeEstimate = schoolToHomeEstimate;
    }

    public void setSchoolToHomeTimeList(List<String> schoolToHomeTimeList) {
        this.schoolToHomeTimeList = schoolToHomeTimeList;
    }
}
