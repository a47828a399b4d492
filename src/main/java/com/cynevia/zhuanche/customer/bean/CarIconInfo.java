/*
 * Maps one vehicle type, identified by id and name, to two icon strings: one for a free car and
 * one for a busy car, as named in the field comments. A caller picks the icon for a car's state
 * and reads it through the matching getter. All values are stored exactly as set.
 */
package com.cynevia.zhuanche.customer.bean;

public class CarIconInfo {


    /**
     * vehicleTypeId : zhuanCheV3_1
     * vehicelTypeName : 专车
     */

    //车辆类型id
    private String vehicleTypeId;
    //车辆类型名称
    private String vehicleTypeName;
    //空车
    private String vehicleTypeFreeIcon;
    //忙车
    private String vehicleTypeBusyIcon;

    /**
     * The name accessors are spelled getVehicelTypeName and setVehicelTypeName while the field is
     * vehicleTypeName. Anything that matches accessors or keys by name sees the method spelling,
     * not the field spelling.
     */
    public String getVehicelTypeName() {
        return vehicleTypeName;
    }

    public String getVehicleTypeBusyIcon() {
        return vehicleTypeBusyIcon;
    }

    public String getVehicleTypeFreeIcon() {
        return vehicleTypeFreeIcon;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicelTypeName(String vehicelTypeName) {
        this.vehicleTypeName = vehicelTypeName;
    }

    public void setVehicleTypeBusyIcon(String vehicleTypeBusyIcon) {
        this.vehicleTypeBusyIcon = vehicleTypeBusyIcon;
    }

    public void setVehicleTypeFreeIcon(String vehicleTypeFreeIcon) {
        this.vehicleTypeFreeIcon = vehicleTypeFreeIcon;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    @Override
    public String toString() {
        // toString labels the name vehicelTypeName, matching the accessor spelling, and prints
        // null for any icon never set.
        return "CarIconInfo{" +
                "vehicleTypeId='" + vehicleTypeId + '\'' +
                ", vehicelTypeName='" + vehicleTypeName + '\'' +
                ", vehicleTypeFreeIcon='" + vehicleTypeFreeIcon + '\'' +
                ", vehicleTypeBusyIcon='" + vehicleTypeBusyIcon + '\'' +
                '}';
    }
}
