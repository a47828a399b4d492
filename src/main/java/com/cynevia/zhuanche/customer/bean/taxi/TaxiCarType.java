/*
 * Describes a vehicle type: id, name, description, three image strings, a business type, a
 * selection flag and a nested list of further TaxiCarType entries, so types can form a tree. Apart
 * from toggleSelect, which flips the flag, each method stores or returns one field unchanged.
 */
package com.cynevia.zhuanche.customer.bean.taxi;

import java.util.List;

public class TaxiCarType {

    private String vehicleTypeId;
    private String vehicleTypeName;
    private String vehicleTypeDesc;
    private String vehicleTypeImage;
    private String vehicleTypeFreeIcon;
    private String vehicleTypeBusyIcon;
    private String orderBusinessType;
    /**
     * Holds children of the same type; nothing here limits how deep they nest or checks for an
     * entry that contains itself.
     */
    private List<TaxiCarType> vehicleTypes;
    /**
     * False until setSelected or toggleSelect changes it.
     */
    private boolean isSelected;

    public String getOrderBusinessType() {
        return orderBusinessType;
    }

    public String getVehicleTypeBusyIcon() {
        return vehicleTypeBusyIcon;
    }

    public String getVehicleTypeDesc() {
        return vehicleTypeDesc;
    }

    public String getVehicleTypeFreeIcon() {
        return vehicleTypeFreeIcon;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeImage() {
        return vehicleTypeImage;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public List<TaxiCarType> getVehicleTypes() {
        return vehicleTypes;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setOrderBusinessType(String orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVehicleTypeBusyIcon(String vehicleTypeBusyIcon) {
        this.vehicleTypeBusyIcon = vehicleTypeBusyIcon;
    }

    public void setVehicleTypeDesc(String vehicleTypeDesc) {
        this.vehicleTypeDesc = vehicleTypeDesc;
    }

    public void setVehicleTypeFreeIcon(String vehicleTypeFreeIcon) {
        this.vehicleTypeFreeIcon = vehicleTypeFreeIcon;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleTypeImage(String vehicleTypeImage) {
        this.vehicleTypeImage = vehicleTypeImage;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setVehicleTypes(List<TaxiCarType> vehicleTypes) {
        this.vehicleTypes = vehicleTypes;
    }

    /**
     * Flips the flag, so two calls in a row restore the starting value; setSelected sets it
     * outright instead.
     */
    public void toggleSelect() {
        isSelected = !isSelected;
    }

    @Override
    public String toString() {
        // Leaves out orderBusinessType and the nested vehicleTypes list, so printing never walks
        // the children.
        return "TaxiCarType{" +
                "vehicleTypeId='" + vehicleTypeId + '\'' +
                ", vehicleTypeName='" + vehicleTypeName + '\'' +
                ", vehicleTypeDesc='" + vehicleTypeDesc + '\'' +
                ", vehicleTypeImage='" + vehicleTypeImage + '\'' +
                ", vehicleTypeFreeIcon='" + vehicleTypeFreeIcon + '\'' +
                ", vehicleTypeBusyIcon='" + vehicleTypeBusyIcon + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
