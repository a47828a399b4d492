/*
 * Holds one taxi order as a mutable bean: customer and passenger details, pickup, drop-off and
 * service-start addresses with int coordinates, driver and vehicle details, a live fare breakdown
 * and a final one, advance-payment amounts, cancellation, rating and pricing-range data. Values
 * come in through the setters or the Parcel constructor and go out through the getters, toString
 * and writeToParcel. writeToParcel and the Parcel constructor share one fixed slot sequence, and
 * CREATOR rebuilds instances from it, including the nested orderPlaceVehicles list of the same
 * type. A few getters derive or default their result instead of returning the raw field, and clone
 * gives a shallow copy.
 */
package com.cynevia.zhuanche.customer.bean.taxi;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Implements Parcelable so an instance can travel inside an Android Parcel, and Cloneable so that
 * Object.clone inside clone() copies the fields instead of throwing CloneNotSupportedException.
 * Every field except CREATOR can be changed, most through a public setter, so an instance shared
 * between places is shared state.
 */
public class TaxiOrderInfo implements Parcelable, Cloneable {
    /**
     * Almost every field below has one slot in the parcel sequence shared by writeToParcel and the
     * Parcel constructor. A Parcel stores no field names, so a field added here must be written
     * and read at the same position on both sides. Otherwise every later value is read from the
     * wrong slot and with the wrong type.
     */
    private String administrativeDivisionCode;
    private String customerId;
    private String customerWalletId;
    private String customerPhone;
    private String customerNickname;
    private String customerName;
    /**
     * Gender is kept as an int code. The shown code gives its values no meaning and checks no
     * range, so any int passes through the getter, the setter and the parcel unchanged.
     */
    private int customerGender;
    private String passengerName;
    private String passengerPhone;
    /**
     * Same int handling as customerGender. It is written right after passengerPhone in the parcel,
     * and the read side must keep that position.
     */
    private int passengerGender;
    private String orderMessage;
    private String orderType;
    /**
     * Coordinates are stored as ints, not floating-point degrees. The class applies no scaling, so
     * whatever scale the caller uses is written and read back exactly by writeInt and readInt.
     * Longitude is always written before latitude.
     */
    private int orderBeginAddressLongitude;
    private int orderBeginAddressLatitude;
    private String orderBeginAddress;
    private String orderBeginAddressDetail;
    /**
     * Same int coordinate handling as the begin-address pair: longitude goes into the parcel
     * first, then latitude, then the two address strings.
     */
    private int orderEndAddressLongitude;
    private int orderEndAddressLatitude;
    private String orderEndAddress;
    private String orderEndAddressDetail;
    private String flightNumber;
    /**
     * Both are single Strings. The class never splits or joins them, so any list separator inside
     * them is kept as given and is the caller's convention.
     */
    private String orderVehicleTypeIds;
    private String orderVehicleTypeNames;
    private String vehicleTypeId;
    /**
     * Third int coordinate pair, with the same longitude-then-latitude parcel order as the begin
     * and end pairs.
     */
    private int customerCreateOrderAddressLongitude;
    private int customerCreateOrderAddressLatitude;
    private String customerCreateOrderAddress;
    private String customerCreateOrderAddressDetail;
    /**
     * These two rates sit early in the parcel sequence, right after
     * customerCreateOrderAddressDetail, not beside the other orderPay amounts further down. The
     * Parcel constructor reads them at that same early position.
     */
    private float orderPayFloatRate;
    private float orderPayMemberDiscountRate;
    private String orderCreateEntrance;
    private String deviceChannelType;
    private String deviceChannelVersion;
    /**
     * Times throughout the class are plain Strings. No parsing or format check happens here, so
     * any text, or null, is stored, parceled and returned as given.
     */
    private String useVehicleTime;
    private String orderId;
    private String orderNo;
    /**
     * Kept as a String, not an enum. The class compares it with nothing, so any state value passes
     * through untouched.
     */
    private String orderState;
    private String operationCompanyId;
    private String operationCompanyDriverId;
    private String driverNo;
    private String driverName;
    private String driverType;
    private String plateNumber;
    private String vehicleBrand;
    private String orderCreateTime;
    /**
     * Stored raw. getDriverLastName adds the suffix only when it is read, while toString and
     * writeToParcel use this raw value, so a round trip through a parcel does not add the suffix
     * twice.
     */
    private String driverLastName;
    private String driverPhone;
    private String driverAcceptOrderTime;
    private String driverIdentityCardNo;
    private String driverLicenseNo;
    private String driverNetworkVehicleCertificateNo;
    private String driverIdentificationPhotoUrl;
    /**
     * Kept as float, so a fractional level such as 4.5 survives the parcel exactly through
     * writeFloat and readFloat.
     */
    private float driverLevel;
    private String vehicleColor;
    private float estimateMileage;
    private int estimateDuration;//单位分钟
    /**
     * floatRate and maxFloatPrice are separate from orderFloatRate, orderMaxFloatPrice and the
     * orderPay variants. No code here copies one into another, so each has to be set on its own.
     */
    private float floatRate;
    private float maxFloatPrice;
    private String vehicleTypeDesc;
    /**
     * Nested orders of this same class. The parcel writes and reads them recursively, each element
     * with its own nested list. The getter, the setter and clone all share this one list reference
     * rather than copying it.
     */
    private List<TaxiOrderInfo> orderPlaceVehicles;
    /**
     * Stored raw, possibly null. Only getOrderBusinessType turns null or empty into an empty
     * string. toString prints the raw value.
     */
    private String orderBusinessType;
    /**
     * Used as the last segment of getCarTypeDetail. Unlike vehicleTypeId, it also appears in
     * toString.
     */
    private String vehicleTypeName;

    /**
     * In the parcel, each amount in this live block is written immediately before its description
     * string, and the read side follows the same amount-then-text order. totalCost closes the
     * block and has no description.
     */
    private float fixedCost; //实时起步费
    private String fixedCostDesc; //实时起步费描述
    private float mileageCost; //实时里程费
    private String mileageCostDesc; //实时里程费描述
    private float durationCost; //实时时长费
    private String durationCostDesc; //实时时长费描述
    private float floatCost; //实时动态计价费用
    private String floatCostDesc; //实时动态计价费用描述
    private float totalCost; //实时总费用

    /**
     * Final-amount block. As in the live block, each cost that has a Desc field is parceled
     * immediately before that Desc string.
     */
    private float orderTotalCost; //订单最终总费用
    private float orderFixedCost;
    private String orderFixedCostDesc;
    private float orderDurationCost;
    private String orderDurationCostDesc;
    private float orderMileageCost;
    private String orderMileageCostDesc;
    private float driverWaitPassengerDurationCost;
    private String driverWaitPassengerDurationCostDesc;
    private float customerCouponDenomination;
    private String customerCouponDenominationDesc;
    private float orderPayFloatCost;
    private String orderPayFloatCostDesc;
    private float orderFloatCost;
    private String orderFloatCostDesc;
    /**
     * Extra charge amounts. Only otherCost has a matching description field, so the other three
     * are parceled as four floats in a row followed by otherCostDesc.
     */
    private float roadCost;
    private float parkingCost;
    private float cleaningCost;
    private float otherCost;
    private String otherCostDesc;
    private float orderPayMemberDiscountCost;
    private float smallChangeAmount;
    private float orderCancelCost;
    private float orderPayAmount;
    private float orderFloatRate;
    private float orderMaxFloatPrice;
    /**
     * Separate from orderPayMemberDiscountRate. The two are never reconciled here and are parceled
     * far apart.
     */
    private float memberDiscountRate;
    private String driverReceptionPassengerTime;
    private String driverArrivePickupAddressTime;
    private String driverBeginServiceTime;
    /**
     * Fourth int coordinate pair, parceled after driverBeginServiceTime with longitude first,
     * followed by the address and its detail.
     */
    private int driverBeginServiceAddressLongitude;
    private int driverBeginServiceAddressLatitude;
    private String driverBeginServiceAddress;
    private String driverBeginServiceAddressDetail;
    /**
     * Waiting duration is an int and waiting mileage is a float. The parcel writes them in that
     * order with writeInt then writeFloat, and the reads must match those types.
     */
    private int driverWaitPassengerDuration;
    private float driverWaitPassengerMileage;
    private int realTimeServiceDuration;//实时时长
    private float realTimeServiceMileage; //实时里程
    private float realTimeTotalCost; //实时总费用
    private float orderSupplementCost; // 补充费用
    private String orderSupplementCostDesc; // 补充费用简述
    private String orderCostCreateTime; //费用创建时间
    private String orderPayTime; //支付时间
    private int orderServiceDuration; //服务时长
    private float orderServiceMileage; //服务里程
    private String evaluationContent; //评价内容
    private float serviceStar; //服务评价星级
    private String paymentChannelType; //支付类型
    private String orderCancelReason;//取消原因
    private String orderCancelTime;//订单取消时间
    private String orderCancelNote;//订单取消备注
    private String customerCouponId; //优惠券ID
    /**
     * Joined directly after vehicleBrand in getCarTypeDetail, with no separator between the two.
     */
    private String vehicleSeries;
    /**
     * Has no setter and no parcel slot. It holds whatever getCarTypeDetail last built and is
     * overwritten on every call to that getter.
     */
    private String carTypeDetail;
    private String callVehicleTime; //呼叫车时间
    private String currentTime; //当前时间

    private int orderWalletBalanceDeduction;    //是否使用钱包抵扣（0否，1是）
    /**
     * The three advance amounts are the only double fields. They take the first three parcel
     * slots, through writeDouble and readDouble, ahead of every string and int.
     */
    private double needAdvanceAmount;    //即时订单需要预付金额
    private double paidAdvanceAmount;    //即时订单已经付款的金额
    private double stillNeedAdvanceAmount;    //即时订单还需要付款的金额
    private float canOpenInvoiceAmount;    //可开发票金额

    /**
     * This block is written at the very end of the parcel, after orderWalletBalanceDeduction.
     * orderExpendState goes first even though it is declared after the price range. The
     * constructor reads them in that write order, not in declaration order.
     */
    private float orderExpendPriceStart; //拾费-金额起
    private float orderExpendPriceEnd;   //拾费-金额止
    private int orderExpendState;    //拾费状态（0,无拾费 1有金额范围2未起步 3动态里程计费 4超出拾费动态金额 5基础拾费 6到达终点区域）
    private float orderExpendFee; //拾费金额
    private String orderExpendFeeDesc;
    private float orderExpendPrice; // 拾费单价
    private int orderExpendChargeTime;   //拾费超出费用计算时间间隔(分钟)
    private float orderExpendDistance;   //拾费超出单公里动态价格(元)
    private float orderPayMaxFloatPrice; // 支付时最高动态单次计费金额


    /**
     * A local flag only: it has no parcel slot and is left out of toString. An instance rebuilt
     * through CREATOR therefore always starts with false, while clone copies the current value.
     */
    private boolean isSelected = false;
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changing the flag affects only this instance. A clone taken earlier keeps its own copied
     * value.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }



    /**
     * Leaves every field at its Java default: null for Strings and the list, 0 for numbers, false
     * for isSelected. Callers fill it through the setters.
     */
    public TaxiOrderInfo() {
    }

    public String getAdministrativeDivisionCode() {
        return administrativeDivisionCode;
    }

    public String getCallVehicleTime() {
        return callVehicleTime;
    }

    public float getCanOpenInvoiceAmount() {
        return canOpenInvoiceAmount;
    }

    /**
     * Builds a display string on every call and stores it in carTypeDetail, so that field reflects
     * the last call to this getter, not later setter calls.
     */
    public String getCarTypeDetail() {
        // Each null part becomes an empty string. For example, color White, brand Alpha, series L5
        // and type Comfort give "White-AlphaL5-Comfort". With only the color null the result is
        // "-AlphaL5-Comfort", and with all four null it is "--".
        carTypeDetail = (vehicleColor == null ? "" : vehicleColor) + "-" + (vehicleBrand == null ? "" : vehicleBrand) + (vehicleSeries == null ? "" : vehicleSeries) + "-" + (vehicleTypeName != null ? vehicleTypeName : "");
        return carTypeDetail;
    }

    public float getCleaningCost() {
        return cleaningCost;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public float getCustomerCouponDenomination() {
        return customerCouponDenomination;
    }

    public String getCustomerCouponDenominationDesc() {
        return customerCouponDenominationDesc;
    }

    public String getCustomerCouponId() {
        return customerCouponId;
    }

    public String getCustomerCreateOrderAddress() {
        return customerCreateOrderAddress;
    }

    public String getCustomerCreateOrderAddressDetail() {
        return customerCreateOrderAddressDetail;
    }

    public int getCustomerCreateOrderAddressLatitude() {
        return customerCreateOrderAddressLatitude;
    }

    public int getCustomerCreateOrderAddressLongitude() {
        return customerCreateOrderAddressLongitude;
    }

    public int getCustomerGender() {
        return customerGender;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCustomerWalletId() {
        return customerWalletId;
    }

    public String getDeviceChannelType() {
        return deviceChannelType;
    }

    public String getDeviceChannelVersion() {
        return deviceChannelVersion;
    }

    public String getDriverAcceptOrderTime() {
        return driverAcceptOrderTime;
    }

    public String getDriverArrivePickupAddressTime() {
        return driverArrivePickupAddressTime;
    }

    public String getDriverBeginServiceAddress() {
        return driverBeginServiceAddress;
    }

    public String getDriverBeginServiceAddressDetail() {
        return driverBeginServiceAddressDetail;
    }

    public int getDriverBeginServiceAddressLatitude() {
        return driverBeginServiceAddressLatitude;
    }

    public int getDriverBeginServiceAddressLongitude() {
        return driverBeginServiceAddressLongitude;
    }

    public String getDriverBeginServiceTime() {
        return driverBeginServiceTime;
    }

    public String getDriverIdentificationPhotoUrl() {
        return driverIdentificationPhotoUrl;
    }

    public String getDriverIdentityCardNo() {
        return driverIdentityCardNo;
    }

    public String getDriverLastName() {
        // Null comes back as an empty string with no suffix. Otherwise 师傅 is appended to the raw
        // value, so a stored "Li" is returned as "Li师傅".
        return driverLastName == null ? "" : driverLastName + "师傅";
    }

    public float getDriverLevel() {
        return driverLevel;
    }

    public String getDriverLicenseNo() {
        return driverLicenseNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNetworkVehicleCertificateNo() {
        return driverNetworkVehicleCertificateNo;
    }

    public String getDriverNo() {
        // Null is masked as an empty string, so callers never get null here, though toString and
        // the parcel still carry the null.
        return driverNo == null ? "" : driverNo;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverReceptionPassengerTime() {
        return driverReceptionPassengerTime;
    }

    public String getDriverType() {
        return driverType;
    }

    public int getDriverWaitPassengerDuration() {
        return driverWaitPassengerDuration;
    }

    public float getDriverWaitPassengerDurationCost() {
        return driverWaitPassengerDurationCost;
    }

    public String getDriverWaitPassengerDurationCostDesc() {
        return driverWaitPassengerDurationCostDesc;
    }

    public float getDriverWaitPassengerMileage() {
        return driverWaitPassengerMileage;
    }

    public float getDurationCost() {
        return durationCost;
    }

    public String getDurationCostDesc() {
        return durationCostDesc;
    }

    public int getEstimateDuration() {
        return estimateDuration;
    }

    public float getEstimateMileage() {
        return estimateMileage;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public float getFixedCost() {
        return fixedCost;
    }

    public String getFixedCostDesc() {
        return fixedCostDesc;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public float getFloatCost() {
        return floatCost;
    }

    public String getFloatCostDesc() {
        return floatCostDesc;
    }

    public float getFloatRate() {
        return floatRate;
    }

    public float getMaxFloatPrice() {
        return maxFloatPrice;
    }

    public float getMemberDiscountRate() {
        return memberDiscountRate;
    }

    public float getMileageCost() {
        return mileageCost;
    }

    public String getMileageCostDesc() {
        return mileageCostDesc;
    }

    /**
     * One of the three double getters. It returns the value as stored or as read back with
     * readDouble.
     */
    public double getNeedAdvanceAmount() {
        return needAdvanceAmount;
    }

    public String getOperationCompanyDriverId() {
        return operationCompanyDriverId;
    }

    public String getOperationCompanyId() {
        return operationCompanyId;
    }

    public String getOrderBeginAddress() {
        return orderBeginAddress;
    }

    public String getOrderBeginAddressDetail() {
        return orderBeginAddressDetail;
    }

    public int getOrderBeginAddressLatitude() {
        return orderBeginAddressLatitude;
    }

    public int getOrderBeginAddressLongitude() {
        return orderBeginAddressLongitude;
    }

    public String getOrderBusinessType() {
        // TextUtils.isEmpty covers both null and an empty string, so this getter never returns
        // null.
        return TextUtils.isEmpty(orderBusinessType) ? "" : orderBusinessType;
    }

    public float getOrderCancelCost() {
        return orderCancelCost;
    }

    public String getOrderCancelNote() {
        return orderCancelNote;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public String getOrderCancelTime() {
        return orderCancelTime;
    }

    public String getOrderCostCreateTime() {
        return orderCostCreateTime;
    }

    public String getOrderCreateEntrance() {
        return orderCreateEntrance;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public float getOrderDurationCost() {
        return orderDurationCost;
    }

    public String getOrderDurationCostDesc() {
        return orderDurationCostDesc;
    }

    public String getOrderEndAddress() {
        return orderEndAddress;
    }

    public String getOrderEndAddressDetail() {
        return orderEndAddressDetail;
    }

    public int getOrderEndAddressLatitude() {
        return orderEndAddressLatitude;
    }

    public int getOrderEndAddressLongitude() {
        return orderEndAddressLongitude;
    }

    public int getOrderExpendChargeTime() {
        return orderExpendChargeTime;
    }

    public float getOrderExpendDistance() {
        return orderExpendDistance;
    }

    public float getOrderExpendFee() {
        return orderExpendFee;
    }

    public String getOrderExpendFeeDesc() {
        return orderExpendFeeDesc;
    }

    public float getOrderExpendPrice() {
        return orderExpendPrice;
    }

    public float getOrderExpendPriceEnd() {
        return orderExpendPriceEnd;
    }

    public float getOrderExpendPriceStart() {
        return orderExpendPriceStart;
    }

    public int getOrderExpendState() {
        return orderExpendState;
    }

    public float getOrderFixedCost() {
        return orderFixedCost;
    }

    public String getOrderFixedCostDesc() {
        return orderFixedCostDesc;
    }

    public float getOrderFloatCost() {
        return orderFloatCost;
    }

    public String getOrderFloatCostDesc() {
        return orderFloatCostDesc;
    }

    public float getOrderFloatRate() {
        return orderFloatRate;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getOrderMaxFloatPrice() {
        return orderMaxFloatPrice;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public float getOrderMileageCost() {
        return orderMileageCost;
    }

    public String getOrderMileageCostDesc() {
        return orderMileageCostDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public float getOrderPayAmount() {
        return orderPayAmount;
    }

    public float getOrderPayFloatCost() {
        return orderPayFloatCost;
    }

    public String getOrderPayFloatCostDesc() {
        return orderPayFloatCostDesc;
    }

    public float getOrderPayFloatRate() {
        return orderPayFloatRate;
    }

    public float getOrderPayMaxFloatPrice() {
        return orderPayMaxFloatPrice;
    }

    public float getOrderPayMemberDiscountCost() {
        return orderPayMemberDiscountCost;
    }

    public float getOrderPayMemberDiscountRate() {
        return orderPayMemberDiscountRate;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public List<TaxiOrderInfo> getOrderPlaceVehicles() {
        // Returns the stored reference, not a copy. Adding to or removing from it changes this
        // object and any shallow clone that shares the list.
        return orderPlaceVehicles;
    }

    public int getOrderServiceDuration() {
        return orderServiceDuration;
    }

    public float getOrderServiceMileage() {
        return orderServiceMileage;
    }

    public String getOrderState() {
        return orderState;
    }

    public float getOrderSupplementCost() {
        return orderSupplementCost;
    }

    public String getOrderSupplementCostDesc() {
        return orderSupplementCostDesc;
    }

    public float getOrderTotalCost() {
        return orderTotalCost;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderVehicleTypeIds() {
        return orderVehicleTypeIds;
    }

    public String getOrderVehicleTypeNames() {
        return orderVehicleTypeNames;
    }

    /**
     * Returns the int flag unchanged. Nothing here limits it to the values named in the field
     * comment, so a stored 2 would come back as 2.
     */
    public int getOrderWalletBalanceDeduction() {
        return orderWalletBalanceDeduction;
    }

    public float getOtherCost() {
        return otherCost;
    }

    public String getOtherCostDesc() {
        return otherCostDesc;
    }

    public double getPaidAdvanceAmount() {
        return paidAdvanceAmount;
    }

    public float getParkingCost() {
        return parkingCost;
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

    public String getPaymentChannelType() {
        return paymentChannelType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getRealTimeServiceDuration() {
        return realTimeServiceDuration;
    }

    public float getRealTimeServiceMileage() {
        return realTimeServiceMileage;
    }

    public float getRealTimeTotalCost() {
        return realTimeTotalCost;
    }

    public float getRoadCost() {
        return roadCost;
    }

    public float getServiceStar() {
        return serviceStar;
    }

    public float getSmallChangeAmount() {
        return smallChangeAmount;
    }

    /**
     * Double getter paired with a setter that takes a float, so any value set through the setter
     * has float precision.
     */
    public double getStillNeedAdvanceAmount() {
        return stillNeedAdvanceAmount;
    }

    public float getTotalCost() {
        return totalCost;
    }

    public String getUseVehicleTime() {
        return useVehicleTime;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public String getVehicleSeries() {
        return vehicleSeries;
    }

    public String getVehicleTypeDesc() {
        return vehicleTypeDesc;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setAdministrativeDivisionCode(String administrativeDivisionCode) {
        this.administrativeDivisionCode = administrativeDivisionCode;
    }

    public void setCallVehicleTime(String callVehicleTime) {
        this.callVehicleTime = callVehicleTime;
    }

    public void setCanOpenInvoiceAmount(float canOpenInvoiceAmount) {
        this.canOpenInvoiceAmount = canOpenInvoiceAmount;
    }

    public void setCleaningCost(float cleaningCost) {
        this.cleaningCost = cleaningCost;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setCustomerCouponDenomination(float customerCouponDenomination) {
        this.customerCouponDenomination = customerCouponDenomination;
    }

    public void setCustomerCouponDenominationDesc(String customerCouponDenominationDesc) {
        this.customerCouponDenominationDesc = customerCouponDenominationDesc;
    }

    public void setCustomerCouponId(String customerCouponId) {
        this.customerCouponId = customerCouponId;
    }

    public void setCustomerCreateOrderAddress(String customerCreateOrderAddress) {
        this.customerCreateOrderAddress = customerCreateOrderAddress;
    }

    public void setCustomerCreateOrderAddressDetail(String customerCreateOrderAddressDetail) {
        this.customerCreateOrderAddressDetail = customerCreateOrderAddressDetail;
    }

    public void setCustomerCreateOrderAddressLatitude(int customerCreateOrderAddressLatitude) {
        this.customerCreateOrderAddressLatitude = customerCreateOrderAddressLatitude;
    }

    public void setCustomerCreateOrderAddressLongitude(int customerCreateOrderAddressLongitude) {
        this.customerCreateOrderAddressLongitude = customerCreateOrderAddressLongitude;
    }

    public void setCustomerGender(int customerGender) {
        this.customerGender = customerGender;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNickname(String customerNickname) {
        this.customerNickname = customerNickname;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCustomerWalletId(String customerWalletId) {
        this.customerWalletId = customerWalletId;
    }

    public void setDeviceChannelType(String deviceChannelType) {
        this.deviceChannelType = deviceChannelType;
    }

    public void setDeviceChannelVersion(String deviceChannelVersion) {
        this.deviceChannelVersion = deviceChannelVersion;
    }

    public void setDriverAcceptOrderTime(String driverAcceptOrderTime) {
        this.driverAcceptOrderTime = driverAcceptOrderTime;
    }

    public void setDriverArrivePickupAddressTime(String driverArrivePickupAddressTime) {
        this.driverArrivePickupAddressTime = driverArrivePickupAddressTime;
    }

    public void setDriverBeginServiceAddress(String driverBeginServiceAddress) {
        this.driverBeginServiceAddress = driverBeginServiceAddress;
    }

    public void setDriverBeginServiceAddressDetail(String driverBeginServiceAddressDetail) {
        this.driverBeginServiceAddressDetail = driverBeginServiceAddressDetail;
    }

    public void setDriverBeginServiceAddressLatitude(int driverBeginServiceAddressLatitude) {
        this.driverBeginServiceAddressLatitude = driverBeginServiceAddressLatitude;
    }

    public void setDriverBeginServiceAddressLongitude(int driverBeginServiceAddressLongitude) {
        this.driverBeginServiceAddressLongitude = driverBeginServiceAddressLongitude;
    }

    public void setDriverBeginServiceTime(String driverBeginServiceTime) {
        this.driverBeginServiceTime = driverBeginServiceTime;
    }

    public void setDriverIdentificationPhotoUrl(String driverIdentificationPhotoUrl) {
        this.driverIdentificationPhotoUrl = driverIdentificationPhotoUrl;
    }

    public void setDriverIdentityCardNo(String driverIdentityCardNo) {
        this.driverIdentityCardNo = driverIdentityCardNo;
    }

    /**
     * Stored as given. The suffix is added only by getDriverLastName, so passing an already
     * suffixed name would produce it twice on read.
     */
    public void setDriverLastName(String driverLastName) {
        this.driverLastName = driverLastName;
    }

    public void setDriverLevel(float driverLevel) {
        this.driverLevel = driverLevel;
    }

    public void setDriverLicenseNo(String driverLicenseNo) {
        this.driverLicenseNo = driverLicenseNo;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNetworkVehicleCertificateNo(String driverNetworkVehicleCertificateNo) {
        this.driverNetworkVehicleCertificateNo = driverNetworkVehicleCertificateNo;
    }

    /**
     * A null is stored as null. The getter masks it while the parcel and toString keep it.
     */
    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverReceptionPassengerTime(String driverReceptionPassengerTime) {
        this.driverReceptionPassengerTime = driverReceptionPassengerTime;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public void setDriverWaitPassengerDuration(int driverWaitPassengerDuration) {
        this.driverWaitPassengerDuration = driverWaitPassengerDuration;
    }

    public void setDriverWaitPassengerDurationCost(float driverWaitPassengerDurationCost) {
        this.driverWaitPassengerDurationCost = driverWaitPassengerDurationCost;
    }

    public void setDriverWaitPassengerDurationCostDesc(String driverWaitPassengerDurationCostDesc) {
        this.driverWaitPassengerDurationCostDesc = driverWaitPassengerDurationCostDesc;
    }

    public void setDriverWaitPassengerMileage(float driverWaitPassengerMileage) {
        this.driverWaitPassengerMileage = driverWaitPassengerMileage;
    }

    public void setDurationCost(float durationCost) {
        this.durationCost = durationCost;
    }

    public void setDurationCostDesc(String durationCostDesc) {
        this.durationCostDesc = durationCostDesc;
    }

    public void setEstimateDuration(int estimateDuration) {
        this.estimateDuration = estimateDuration;
    }

    public void setEstimateMileage(float estimateMileage) {
        this.estimateMileage = estimateMileage;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public void setFixedCost(float fixedCost) {
        this.fixedCost = fixedCost;
    }

    public void setFixedCostDesc(String fixedCostDesc) {
        this.fixedCostDesc = fixedCostDesc;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFloatCost(float floatCost) {
        this.floatCost = floatCost;
    }

    public void setFloatCostDesc(String floatCostDesc) {
        this.floatCostDesc = floatCostDesc;
    }

    public void setFloatRate(float floatRate) {
        this.floatRate = floatRate;
    }

    public void setMaxFloatPrice(float maxFloatPrice) {
        this.maxFloatPrice = maxFloatPrice;
    }

    public void setMemberDiscountRate(float memberDiscountRate) {
        this.memberDiscountRate = memberDiscountRate;
    }

    public void setMileageCost(float mileageCost) {
        this.mileageCost = mileageCost;
    }

    public void setMileageCostDesc(String mileageCostDesc) {
        this.mileageCostDesc = mileageCostDesc;
    }

    public void setNeedAdvanceAmount(double needAdvanceAmount) {
        this.needAdvanceAmount = needAdvanceAmount;
    }

    public void setOperationCompanyDriverId(String operationCompanyDriverId) {
        this.operationCompanyDriverId = operationCompanyDriverId;
    }

    public void setOperationCompanyId(String operationCompanyId) {
        this.operationCompanyId = operationCompanyId;
    }

    public void setOrderBeginAddress(String orderBeginAddress) {
        this.orderBeginAddress = orderBeginAddress;
    }

    public void setOrderBeginAddressDetail(String orderBeginAddressDetail) {
        this.orderBeginAddressDetail = orderBeginAddressDetail;
    }

    public void setOrderBeginAddressLatitude(int orderBeginAddressLatitude) {
        this.orderBeginAddressLatitude = orderBeginAddressLatitude;
    }

    public void setOrderBeginAddressLongitude(int orderBeginAddressLongitude) {
        this.orderBeginAddressLongitude = orderBeginAddressLongitude;
    }

    /**
     * Stored raw, including null or an empty string. Normalisation happens only on read.
     */
    public void setOrderBusinessType(String orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public void setOrderCancelCost(float orderCancelCost) {
        this.orderCancelCost = orderCancelCost;
    }

    public void setOrderCancelNote(String orderCancelNote) {
        this.orderCancelNote = orderCancelNote;
    }

    public void setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
    }

    public void setOrderCancelTime(String orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
    }

    public void setOrderCostCreateTime(String orderCostCreateTime) {
        this.orderCostCreateTime = orderCostCreateTime;
    }

    public void setOrderCreateEntrance(String orderCreateEntrance) {
        this.orderCreateEntrance = orderCreateEntrance;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderDurationCost(float orderDurationCost) {
        this.orderDurationCost = orderDurationCost;
    }

    public void setOrderDurationCostDesc(String orderDurationCostDesc) {
        this.orderDurationCostDesc = orderDurationCostDesc;
    }

    public void setOrderEndAddress(String orderEndAddress) {
        this.orderEndAddress = orderEndAddress;
    }

    public void setOrderEndAddressDetail(String orderEndAddressDetail) {
        this.orderEndAddressDetail = orderEndAddressDetail;
    }

    public void setOrderEndAddressLatitude(int orderEndAddressLatitude) {
        this.orderEndAddressLatitude = orderEndAddressLatitude;
    }

    public void setOrderEndAddressLongitude(int orderEndAddressLongitude) {
        this.orderEndAddressLongitude = orderEndAddressLongitude;
    }

    public void setOrderExpendChargeTime(int orderExpendChargeTime) {
        this.orderExpendChargeTime = orderExpendChargeTime;
    }

    public void setOrderExpendDistance(float orderExpendDistance) {
        this.orderExpendDistance = orderExpendDistance;
    }

    public void setOrderExpendFee(float orderExpendFee) {
        this.orderExpendFee = orderExpendFee;
    }

    public void setOrderExpendFeeDesc(String orderExpendFeeDesc) {
        this.orderExpendFeeDesc = orderExpendFeeDesc;
    }

    public void setOrderExpendPrice(float orderExpendPrice) {
        this.orderExpendPrice = orderExpendPrice;
    }

    public void setOrderExpendPriceEnd(float orderExpendPriceEnd) {
        this.orderExpendPriceEnd = orderExpendPriceEnd;
    }

    public void setOrderExpendPriceStart(float orderExpendPriceStart) {
        this.orderExpendPriceStart = orderExpendPriceStart;
    }

    /**
     * No validation: any int is stored. The meanings of the values are only listed in the field
     * comment.
     */
    public void setOrderExpendState(int orderExpendState) {
        this.orderExpendState = orderExpendState;
    }

    public void setOrderFixedCost(float orderFixedCost) {
        this.orderFixedCost = orderFixedCost;
    }

    public void setOrderFixedCostDesc(String orderFixedCostDesc) {
        this.orderFixedCostDesc = orderFixedCostDesc;
    }

    public void setOrderFloatCost(float orderFloatCost) {
        this.orderFloatCost = orderFloatCost;
    }

    public void setOrderFloatCostDesc(String orderFloatCostDesc) {
        this.orderFloatCostDesc = orderFloatCostDesc;
    }

    public void setOrderFloatRate(float orderFloatRate) {
        this.orderFloatRate = orderFloatRate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMaxFloatPrice(float orderMaxFloatPrice) {
        this.orderMaxFloatPrice = orderMaxFloatPrice;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public void setOrderMileageCost(float orderMileageCost) {
        this.orderMileageCost = orderMileageCost;
    }

    public void setOrderMileageCostDesc(String orderMileageCostDesc) {
        this.orderMileageCostDesc = orderMileageCostDesc;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderPayAmount(float orderPayAmount) {
        this.orderPayAmount = orderPayAmount;
    }

    public void setOrderPayFloatCost(float orderPayFloatCost) {
        this.orderPayFloatCost = orderPayFloatCost;
    }

    public void setOrderPayFloatCostDesc(String orderPayFloatCostDesc) {
        this.orderPayFloatCostDesc = orderPayFloatCostDesc;
    }

    public void setOrderPayFloatRate(float orderPayFloatRate) {
        this.orderPayFloatRate = orderPayFloatRate;
    }

    public void setOrderPayMaxFloatPrice(float orderPayMaxFloatPrice) {
        this.orderPayMaxFloatPrice = orderPayMaxFloatPrice;
    }

    public void setOrderPayMemberDiscountCost(float orderPayMemberDiscountCost) {
        this.orderPayMemberDiscountCost = orderPayMemberDiscountCost;
    }

    public void setOrderPayMemberDiscountRate(float orderPayMemberDiscountRate) {
        this.orderPayMemberDiscountRate = orderPayMemberDiscountRate;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here and in the next parcel write.
     */
    public void setOrderPlaceVehicles(List<TaxiOrderInfo> orderPlaceVehicles) {
        this.orderPlaceVehicles = orderPlaceVehicles;
    }

    public void setOrderServiceDuration(int orderServiceDuration) {
        this.orderServiceDuration = orderServiceDuration;
    }

    public void setOrderServiceMileage(float orderServiceMileage) {
        this.orderServiceMileage = orderServiceMileage;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderSupplementCost(float orderSupplementCost) {
        this.orderSupplementCost = orderSupplementCost;
    }

    public void setOrderSupplementCostDesc(String orderSupplementCostDesc) {
        this.orderSupplementCostDesc = orderSupplementCostDesc;
    }

    public void setOrderTotalCost(float orderTotalCost) {
        this.orderTotalCost = orderTotalCost;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderVehicleTypeIds(String orderVehicleTypeIds) {
        this.orderVehicleTypeIds = orderVehicleTypeIds;
    }

    public void setOrderVehicleTypeNames(String orderVehicleTypeNames) {
        this.orderVehicleTypeNames = orderVehicleTypeNames;
    }

    /**
     * Stores any int. The 0/1 meaning exists only in the field comment and is not enforced.
     */
    public void setOrderWalletBalanceDeduction(int orderWalletBalanceDeduction) {
        this.orderWalletBalanceDeduction = orderWalletBalanceDeduction;
    }

    public void setOtherCost(float otherCost) {
        this.otherCost = otherCost;
    }

    public void setOtherCostDesc(String otherCostDesc) {
        this.otherCostDesc = otherCostDesc;
    }

    public void setPaidAdvanceAmount(double paidAdvanceAmount) {
        this.paidAdvanceAmount = paidAdvanceAmount;
    }

    public void setParkingCost(float parkingCost) {
        this.parkingCost = parkingCost;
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

    public void setPaymentChannelType(String paymentChannelType) {
        this.paymentChannelType = paymentChannelType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRealTimeServiceDuration(int realTimeServiceDuration) {
        this.realTimeServiceDuration = realTimeServiceDuration;
    }

    public void setRealTimeServiceMileage(float realTimeServiceMileage) {
        this.realTimeServiceMileage = realTimeServiceMileage;
    }

    public void setRealTimeTotalCost(float realTimeTotalCost) {
        this.realTimeTotalCost = realTimeTotalCost;
    }

    public void setRoadCost(float roadCost) {
        this.roadCost = roadCost;
    }

    public void setServiceStar(float serviceStar) {
        this.serviceStar = serviceStar;
    }

    public void setSmallChangeAmount(float smallChangeAmount) {
        this.smallChangeAmount = smallChangeAmount;
    }

    /**
     * The float argument widens to the double field, so for example 2.5f is stored as 2.5.
     */
    public void setStillNeedAdvanceAmount(float stillNeedAdvanceAmount) {
        this.stillNeedAdvanceAmount = stillNeedAdvanceAmount;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
    }

    public void setUseVehicleTime(String useVehicleTime) {
        this.useVehicleTime = useVehicleTime;
    }

    /**
     * Brand, color, series and type name take effect in getCarTypeDetail only when it is next
     * called, because the cached carTypeDetail string is rebuilt there, not here.
     */
    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public void setVehicleSeries(String vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }

    public void setVehicleTypeDesc(String vehicleTypeDesc) {
        this.vehicleTypeDesc = vehicleTypeDesc;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    /**
     * Also feeds the last segment of getCarTypeDetail.
     */
    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    /**
     * The debug string reads raw fields directly, not the getters. So driverLastName appears
     * without the suffix, and a null driverNo or orderBusinessType prints as null.
     */
    @Override
    public String toString() {
        // Covers most order, address, driver and final-cost fields. The live fare block, coupon,
        // expend and pay fields, isSelected and the nested list do not appear in the output.
        return "TaxiOrderInfo{" +
                "administrativeDivisionCode='" + administrativeDivisionCode + '\'' +
                ", customerId='" + customerId + '\'' +
                ", customerWalletId='" + customerWalletId + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                ", customerNickname='" + customerNickname + '\'' +
                ", customerName='" + customerName + '\'' +
                ", customerGender=" + customerGender +
                ", passengerName='" + passengerName + '\'' +
                ", passengerPhone='" + passengerPhone + '\'' +
                ", passengerGender=" + passengerGender +
                ", orderMessage='" + orderMessage + '\'' +
                ", orderBusinessType='" + orderBusinessType + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderBeginAddressLongitude=" + orderBeginAddressLongitude +
                ", orderBeginAddressLatitude=" + orderBeginAddressLatitude +
                ", orderBeginAddress='" + orderBeginAddress + '\'' +
                ", orderBeginAddressDetail='" + orderBeginAddressDetail + '\'' +
                ", orderEndAddressLongitude=" + orderEndAddressLongitude +
                ", orderEndAddressLatitude=" + orderEndAddressLatitude +
                ", orderEndAddress='" + orderEndAddress + '\'' +
                ", orderEndAddressDetail='" + orderEndAddressDetail + '\'' +
                ", flightNumber='" + flightNumber + '\'' +
                ", orderVehicleTypeIds='" + orderVehicleTypeIds + '\'' +
                ", orderVehicleTypeNames='" + orderVehicleTypeNames + '\'' +
                ", customerCreateOrderAddressLongitude=" + customerCreateOrderAddressLongitude +
                ", customerCreateOrderAddressLatitude=" + customerCreateOrderAddressLatitude +
                ", customerCreateOrderAddress='" + customerCreateOrderAddress + '\'' +
                ", customerCreateOrderAddressDetail='" + customerCreateOrderAddressDetail + '\'' +
                ", orderCreateEntrance='" + orderCreateEntrance + '\'' +
                ", deviceChannelType='" + deviceChannelType + '\'' +
                ", deviceChannelVersion='" + deviceChannelVersion + '\'' +
                ", useVehicleTime='" + useVehicleTime + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderState='" + orderState + '\'' +
                ", operationCompanyDriverId='" + operationCompanyDriverId + '\'' +
                ", driverNo='" + driverNo + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverType='" + driverType + '\'' +
                ", vehicleTypeName='" + vehicleTypeName + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", vehicleBrand='" + vehicleBrand + '\'' +
                ", orderCreateTime='" + orderCreateTime + '\'' +
                ", driverLastName='" + driverLastName + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", driverAcceptOrderTime='" + driverAcceptOrderTime + '\'' +
                ", vehicleColor='" + vehicleColor + '\'' +
                ", orderTotalCost=" + orderTotalCost +
                ", orderFixedCost=" + orderFixedCost +
                ", orderFixedCostDesc='" + orderFixedCostDesc + '\'' +
                ", orderDurationCost=" + orderDurationCost +
                ", orderDurationCostDesc='" + orderDurationCostDesc + '\'' +
                ", orderMileageCost=" + orderMileageCost +
                ", orderMileageCostDesc='" + orderMileageCostDesc + '\'' +
                ", driverReceptionPassengerTime='" + driverReceptionPassengerTime + '\'' +
                ", driverArrivePickupAddressTime='" + driverArrivePickupAddressTime + '\'' +
                ", driverBeginServiceTime='" + driverBeginServiceTime + '\'' +
                ", driverBeginServiceAddressLongitude=" + driverBeginServiceAddressLongitude +
                ", driverBeginServiceAddressLatitude=" + driverBeginServiceAddressLatitude +
                ", driverBeginServiceAddress='" + driverBeginServiceAddress + '\'' +
                ", driverBeginServiceAddressDetail='" + driverBeginServiceAddressDetail + '\'' +
                ", driverWaitPassengerDuration=" + driverWaitPassengerDuration +
                ", driverWaitPassengerMileage=" + driverWaitPassengerMileage +
                ", driverWaitPassengerDurationCost=" + driverWaitPassengerDurationCost +
                ", driverWaitPassengerDurationCostDesc='" + driverWaitPassengerDurationCostDesc + '\'' +
                ", realTimeServiceDuration=" + realTimeServiceDuration +
                ", realTimeServiceMileage=" + realTimeServiceMileage +
                ", realTimeTotalCost=" + realTimeTotalCost +
                ", orderSupplementCost=" + orderSupplementCost +
                ", orderSupplementCostDesc='" + orderSupplementCostDesc + '\'' +
                ", roadCost=" + roadCost +
                ", parkingCost=" + parkingCost +
                ", cleaningCost=" + cleaningCost +
                ", otherCost=" + otherCost +
                ", otherCostDesc='" + otherCostDesc + '\'' +
                ", orderCostCreateTime='" + orderCostCreateTime + '\'' +
                ", orderServiceMileage='" + orderServiceMileage + '\'' +
                ", orderServiceDuration='" + orderServiceDuration + '\'' +
                ", needAdvanceAmount='" + needAdvanceAmount + '\'' +
                ", paidAdvanceAmount='" + paidAdvanceAmount + '\'' +
                ", stillNeedAdvanceAmount='" + stillNeedAdvanceAmount + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only primitives, strings and nested instances of this
     * class, and no file descriptors that would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in one fixed sequence, which the Parcel constructor reads back slot by
     * slot. Reordering, inserting or removing a write without the same change there shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three doubles come first, so the reading side must begin with three readDouble calls
        // before any string.
        dest.writeDouble(this.needAdvanceAmount);
        dest.writeDouble(this.paidAdvanceAmount);
        dest.writeDouble(this.stillNeedAdvanceAmount);
        // writeString accepts null, and readString returns null for it, so null Strings survive
        // the round trip.
        dest.writeString(this.administrativeDivisionCode);
        dest.writeString(this.customerId);
        dest.writeString(this.customerWalletId);
        dest.writeString(this.customerPhone);
        dest.writeString(this.customerNickname);
        dest.writeString(this.customerName);
        // Ints and strings are mixed from here on. Each slot's type must match on read: readInt
        // where writeInt was used, readString where writeString was used.
        dest.writeInt(this.customerGender);
        dest.writeString(this.passengerName);
        dest.writeString(this.passengerPhone);
        dest.writeInt(this.passengerGender);
        dest.writeString(this.orderMessage);
        dest.writeString(this.orderType);
        dest.writeInt(this.orderBeginAddressLongitude);
        dest.writeInt(this.orderBeginAddressLatitude);
        dest.writeString(this.orderBeginAddress);
        dest.writeString(this.orderBeginAddressDetail);
        dest.writeInt(this.orderEndAddressLongitude);
        dest.writeInt(this.orderEndAddressLatitude);
        dest.writeString(this.orderEndAddress);
        dest.writeString(this.orderEndAddressDetail);
        dest.writeString(this.flightNumber);
        dest.writeString(this.orderVehicleTypeIds);
        dest.writeString(this.orderVehicleTypeNames);
        dest.writeString(this.vehicleTypeId);
        dest.writeInt(this.customerCreateOrderAddressLongitude);
        dest.writeInt(this.customerCreateOrderAddressLatitude);
        dest.writeString(this.customerCreateOrderAddress);
        dest.writeString(this.customerCreateOrderAddressDetail);
        // The two pay rates sit here, in the middle of the customer and device fields. The read
        // side mirrors this position.
        dest.writeFloat(this.orderPayFloatRate);
        dest.writeFloat(this.orderPayMemberDiscountRate);
        dest.writeString(this.orderCreateEntrance);
        dest.writeString(this.deviceChannelType);
        dest.writeString(this.deviceChannelVersion);
        dest.writeString(this.useVehicleTime);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderState);
        dest.writeString(this.operationCompanyId);
        dest.writeString(this.operationCompanyDriverId);
        // Raw driverNo and driverLastName are written, not the getter results, so an empty-string
        // mask or the suffix never ends up in the parcel.
        dest.writeString(this.driverNo);
        dest.writeString(this.driverName);
        dest.writeString(this.driverType);
        dest.writeString(this.plateNumber);
        dest.writeString(this.vehicleBrand);
        dest.writeString(this.orderCreateTime);
        dest.writeString(this.driverLastName);
        dest.writeString(this.driverPhone);
        dest.writeString(this.driverAcceptOrderTime);
        dest.writeString(this.driverIdentityCardNo);
        dest.writeString(this.driverLicenseNo);
        dest.writeString(this.driverNetworkVehicleCertificateNo);
        dest.writeString(this.driverIdentificationPhotoUrl);
        // driverLevel is a float slot between the driver photo string and vehicleColor.
        dest.writeFloat(this.driverLevel);
        dest.writeString(this.vehicleColor);
        dest.writeFloat(this.estimateMileage);
        dest.writeInt(this.estimateDuration);
        dest.writeFloat(this.floatRate);
        dest.writeFloat(this.maxFloatPrice);
        dest.writeString(this.vehicleTypeDesc);
        // Writes a count and then each element through its own writeToParcel, recursing into
        // nested lists. A null list is written as a marker and read back as null, and an empty
        // list comes back empty. The list must not contain this object or one of its ancestors, or
        // the writing never ends.
        dest.writeTypedList(this.orderPlaceVehicles);
        dest.writeString(this.orderBusinessType);
        dest.writeString(this.vehicleTypeName);
        // Live fare block: each amount float comes right before its description string, and
        // totalCost ends the block.
        dest.writeFloat(this.fixedCost);
        dest.writeString(this.fixedCostDesc);
        dest.writeFloat(this.mileageCost);
        dest.writeString(this.mileageCostDesc);
        dest.writeFloat(this.durationCost);
        dest.writeString(this.durationCostDesc);
        dest.writeFloat(this.floatCost);
        dest.writeString(this.floatCostDesc);
        dest.writeFloat(this.totalCost);
        // Final-cost block, which starts with orderTotalCost alone and then continues with
        // amount-and-description pairs.
        dest.writeFloat(this.orderTotalCost);
        dest.writeFloat(this.orderFixedCost);
        dest.writeString(this.orderFixedCostDesc);
        dest.writeFloat(this.orderDurationCost);
        dest.writeString(this.orderDurationCostDesc);
        dest.writeFloat(this.orderMileageCost);
        dest.writeString(this.orderMileageCostDesc);
        dest.writeFloat(this.driverWaitPassengerDurationCost);
        dest.writeString(this.driverWaitPassengerDurationCostDesc);
        // The coupon amount and its description come next, then the pay-time and order float costs
        // with their descriptions.
        dest.writeFloat(this.customerCouponDenomination);
        dest.writeString(this.customerCouponDenominationDesc);
        dest.writeFloat(this.orderPayFloatCost);
        dest.writeString(this.orderPayFloatCostDesc);
        dest.writeFloat(this.orderFloatCost);
        dest.writeString(this.orderFloatCostDesc);
        // Four extra-charge floats in a row, then otherCostDesc as the only string.
        dest.writeFloat(this.roadCost);
        dest.writeFloat(this.parkingCost);
        dest.writeFloat(this.cleaningCost);
        dest.writeFloat(this.otherCost);
        dest.writeString(this.otherCostDesc);
        dest.writeFloat(this.orderPayMemberDiscountCost);
        dest.writeFloat(this.smallChangeAmount);
        dest.writeFloat(this.orderCancelCost);
        dest.writeFloat(this.orderPayAmount);
        dest.writeFloat(this.orderFloatRate);
        dest.writeFloat(this.orderMaxFloatPrice);
        dest.writeFloat(this.memberDiscountRate);
        // Driver timeline strings come next, then the service-start coordinate pair and address
        // strings.
        dest.writeString(this.driverReceptionPassengerTime);
        dest.writeString(this.driverArrivePickupAddressTime);
        dest.writeString(this.driverBeginServiceTime);
        dest.writeInt(this.driverBeginServiceAddressLongitude);
        dest.writeInt(this.driverBeginServiceAddressLatitude);
        dest.writeString(this.driverBeginServiceAddress);
        dest.writeString(this.driverBeginServiceAddressDetail);
        // Waiting and real-time values alternate int and float here, which the constructor mirrors
        // type for type.
        dest.writeInt(this.driverWaitPassengerDuration);
        dest.writeFloat(this.driverWaitPassengerMileage);
        dest.writeInt(this.realTimeServiceDuration);
        dest.writeFloat(this.realTimeServiceMileage);
        dest.writeFloat(this.realTimeTotalCost);
        dest.writeFloat(this.orderSupplementCost);
        dest.writeString(this.orderSupplementCostDesc);
        dest.writeString(this.orderCostCreateTime);
        dest.writeString(this.orderPayTime);
        dest.writeInt(this.orderServiceDuration);
        dest.writeFloat(this.orderServiceMileage);
        // The rating text and star float are followed by the payment, cancellation, coupon and
        // time strings.
        dest.writeString(this.evaluationContent);
        dest.writeFloat(this.serviceStar);
        dest.writeString(this.paymentChannelType);
        dest.writeString(this.orderCancelReason);
        dest.writeString(this.orderCancelTime);
        dest.writeString(this.orderCancelNote);
        dest.writeString(this.customerCouponId);
        dest.writeString(this.callVehicleTime);
        dest.writeString(this.currentTime);
        // The wallet flag is written as an int after currentTime and before the expend block.
        dest.writeInt(this.orderWalletBalanceDeduction);
        // The expend block starts with its state int, then the price range, fee, description, unit
        // price, interval and distance.
        dest.writeInt(this.orderExpendState);
        dest.writeFloat(this.orderExpendPriceStart);
        dest.writeFloat(this.orderExpendPriceEnd);
        dest.writeFloat(this.orderExpendFee);
        dest.writeString(this.orderExpendFeeDesc);
        dest.writeFloat(this.orderExpendPrice);
        dest.writeInt(this.orderExpendChargeTime);
        dest.writeFloat(this.orderExpendDistance);
        // This is the last slot. A field appended here must also be read after
        // orderPayMaxFloatPrice in the constructor.
        dest.writeFloat(this.orderPayMaxFloatPrice);
    }

    /**
     * 浅克隆
     */
    @Override
    public TaxiOrderInfo clone(){
        // Starts as null, so the method returns null only if the copy below fails.
        TaxiOrderInfo infoClone = null;
        try {
            // Object.clone copies every field as it is: primitives by value and references shared.
            // The clone and the original therefore point at the same orderPlaceVehicles list,
            // while immutable Strings are shared without any effect.
            infoClone = (TaxiOrderInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // This branch is not reached while the class implements Cloneable. If it were, the
            // stack trace would be printed and null returned.
            e.printStackTrace();
        }
        // Returned without a further cast, because the method narrows the return type to
        // TaxiOrderInfo.
        return infoClone;
    }

    /**
     * Reads the slots in exactly the order writeToParcel wrote them. Each read takes the next
     * slot, so a missing read or a read of the wrong type misaligns every field after it.
     * isSelected has no slot and stays false.
     */
    protected TaxiOrderInfo(Parcel in) {
        // Three readDouble calls first, matching the three leading writeDouble calls.
        this.needAdvanceAmount = in.readDouble();
        this.paidAdvanceAmount = in.readDouble();
        this.stillNeedAdvanceAmount = in.readDouble();
        // String slots come back as null where null was written.
        this.administrativeDivisionCode = in.readString();
        this.customerId = in.readString();
        this.customerWalletId = in.readString();
        this.customerPhone = in.readString();
        this.customerNickname = in.readString();
        this.customerName = in.readString();
        this.customerGender = in.readInt();
        this.passengerName = in.readString();
        this.passengerPhone = in.readString();
        this.passengerGender = in.readInt();
        this.orderMessage = in.readString();
        this.orderType = in.readString();
        this.orderBeginAddressLongitude = in.readInt();
        this.orderBeginAddressLatitude = in.readInt();
        this.orderBeginAddress = in.readString();
        this.orderBeginAddressDetail = in.readString();
        this.orderEndAddressLongitude = in.readInt();
        this.orderEndAddressLatitude = in.readInt();
        this.orderEndAddress = in.readString();
        this.orderEndAddressDetail = in.readString();
        this.flightNumber = in.readString();
        this.orderVehicleTypeIds = in.readString();
        this.orderVehicleTypeNames = in.readString();
        this.vehicleTypeId = in.readString();
        this.customerCreateOrderAddressLongitude = in.readInt();
        this.customerCreateOrderAddressLatitude = in.readInt();
        this.customerCreateOrderAddress = in.readString();
        this.customerCreateOrderAddressDetail = in.readString();
        // The two pay rates are read at the same early position where they were written.
        this.orderPayFloatRate = in.readFloat();
        this.orderPayMemberDiscountRate = in.readFloat();
        this.orderCreateEntrance = in.readString();
        this.deviceChannelType = in.readString();
        this.deviceChannelVersion = in.readString();
        this.useVehicleTime = in.readString();
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.orderState = in.readString();
        this.operationCompanyId = in.readString();
        this.operationCompanyDriverId = in.readString();
        // Raw driverNo and driverLastName are restored as written, without the getter masking or
        // suffix.
        this.driverNo = in.readString();
        this.driverName = in.readString();
        this.driverType = in.readString();
        this.plateNumber = in.readString();
        this.vehicleBrand = in.readString();
        this.orderCreateTime = in.readString();
        this.driverLastName = in.readString();
        this.driverPhone = in.readString();
        this.driverAcceptOrderTime = in.readString();
        this.driverIdentityCardNo = in.readString();
        this.driverLicenseNo = in.readString();
        this.driverNetworkVehicleCertificateNo = in.readString();
        this.driverIdentificationPhotoUrl = in.readString();
        this.driverLevel = in.readFloat();
        this.vehicleColor = in.readString();
        this.estimateMileage = in.readFloat();
        this.estimateDuration = in.readInt();
        this.floatRate = in.readFloat();
        this.maxFloatPrice = in.readFloat();
        this.vehicleTypeDesc = in.readString();
        // Builds each nested element through CREATOR, which calls this constructor again, so the
        // whole nested tree is rebuilt. A null marker gives null here and an empty list gives an
        // empty ArrayList.
        this.orderPlaceVehicles = in.createTypedArrayList(TaxiOrderInfo.CREATOR);
        this.orderBusinessType = in.readString();
        this.vehicleTypeName = in.readString();
        // Live fare block, read as amount float then description string for each pair.
        this.fixedCost = in.readFloat();
        this.fixedCostDesc = in.readString();
        this.mileageCost = in.readFloat();
        this.mileageCostDesc = in.readString();
        this.durationCost = in.readFloat();
        this.durationCostDesc = in.readString();
        this.floatCost = in.readFloat();
        this.floatCostDesc = in.readString();
        this.totalCost = in.readFloat();
        // Final-cost block starts with orderTotalCost, followed by the amount-and-description
        // pairs.
        this.orderTotalCost = in.readFloat();
        this.orderFixedCost = in.readFloat();
        this.orderFixedCostDesc = in.readString();
        this.orderDurationCost = in.readFloat();
        this.orderDurationCostDesc = in.readString();
        this.orderMileageCost = in.readFloat();
        this.orderMileageCostDesc = in.readString();
        this.driverWaitPassengerDurationCost = in.readFloat();
        this.driverWaitPassengerDurationCostDesc = in.readString();
        this.customerCouponDenomination = in.readFloat();
        this.customerCouponDenominationDesc = in.readString();
        this.orderPayFloatCost = in.readFloat();
        this.orderPayFloatCostDesc = in.readString();
        this.orderFloatCost = in.readFloat();
        this.orderFloatCostDesc = in.readString();
        this.roadCost = in.readFloat();
        this.parkingCost = in.readFloat();
        this.cleaningCost = in.readFloat();
        this.otherCost = in.readFloat();
        this.otherCostDesc = in.readString();
        this.orderPayMemberDiscountCost = in.readFloat();
        this.smallChangeAmount = in.readFloat();
        this.orderCancelCost = in.readFloat();
        this.orderPayAmount = in.readFloat();
        this.orderFloatRate = in.readFloat();
        this.orderMaxFloatPrice = in.readFloat();
        this.memberDiscountRate = in.readFloat();
        // Driver timeline strings, then the service-start int coordinates in
        // longitude-then-latitude order.
        this.driverReceptionPassengerTime = in.readString();
        this.driverArrivePickupAddressTime = in.readString();
        this.driverBeginServiceTime = in.readString();
        this.driverBeginServiceAddressLongitude = in.readInt();
        this.driverBeginServiceAddressLatitude = in.readInt();
        this.driverBeginServiceAddress = in.readString();
        this.driverBeginServiceAddressDetail = in.readString();
        this.driverWaitPassengerDuration = in.readInt();
        this.driverWaitPassengerMileage = in.readFloat();
        this.realTimeServiceDuration = in.readInt();
        this.realTimeServiceMileage = in.readFloat();
        this.realTimeTotalCost = in.readFloat();
        this.orderSupplementCost = in.readFloat();
        this.orderSupplementCostDesc = in.readString();
        this.orderCostCreateTime = in.readString();
        this.orderPayTime = in.readString();
        // orderServiceDuration is read as an int and orderServiceMileage as a float, matching the
        // write types.
        this.orderServiceDuration = in.readInt();
        this.orderServiceMileage = in.readFloat();
        this.evaluationContent = in.readString();
        this.serviceStar = in.readFloat();
        this.paymentChannelType = in.readString();
        this.orderCancelReason = in.readString();
        this.orderCancelTime = in.readString();
        this.orderCancelNote = in.readString();
        this.customerCouponId = in.readString();
        this.callVehicleTime = in.readString();
        this.currentTime = in.readString();
        // The wallet flag int comes right before the expend block.
        this.orderWalletBalanceDeduction = in.readInt();
        // The expend state is read before the price range, in write order, not declaration order.
        this.orderExpendState = in.readInt();
        this.orderExpendPriceStart = in.readFloat();
        this.orderExpendPriceEnd = in.readFloat();
        this.orderExpendFee = in.readFloat();
        this.orderExpendFeeDesc = in.readString();
        this.orderExpendPrice = in.readFloat();
        this.orderExpendChargeTime = in.readInt();
        this.orderExpendDistance = in.readFloat();
        // This is the final read. Anything written after orderPayMaxFloatPrice must be read here,
        // after it.
        this.orderPayMaxFloatPrice = in.readFloat();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it has to stay public,
     * static and named exactly this. createTypedArrayList above also uses it for the nested list.
     */
    public static final Parcelable.Creator<TaxiOrderInfo> CREATOR = new Parcelable.Creator<TaxiOrderInfo>() {
        @Override
        public TaxiOrderInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads every slot in order.
            return new TaxiOrderInfo(source);
        }

        @Override
        public TaxiOrderInfo[] newArray(int size) {
            // Returns an array of the requested size with every entry null, as the
            // Parcelable.Creator contract expects.
            return new TaxiOrderInfo[size];
        }
    };
}
