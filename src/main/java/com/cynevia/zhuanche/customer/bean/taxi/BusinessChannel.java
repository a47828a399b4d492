/*
 * Describes one channel: a city name and code, a coordinate pair, a list of BusinessArea records,
 * an id, a sequence number, a type string and two flags. Only the city code getter does work: it
 * returns the stored code when it is non-empty and otherwise derives one from the first area in
 * the list. Every other member stores or returns its field unchanged.
 */
package com.cynevia.zhuanche.customer.bean.taxi;

import android.text.TextUtils;

import java.util.List;

public class BusinessChannel {

    private String cityAdministrativeDivisionCode;
    private String cityName;
    private double latitude;
    private double longitude;
    /**
     * The source for a derived city code when cityAdministrativeDivisionCode is empty; may be
     * null, which the getter checks before use.
     */
    private List<BusinessArea> openOrderBusinessAreas;
    private String openOrderBusinessId;
    private int openSeq;
    private String orderBusinessType;

    /**
     * Two flags apart from the channel data, false until a setter changes them; nothing in this
     * class reads them.
     */
    private boolean isSelected;
    private boolean unEnable;

    /**
     * Example: with no stored code and a first area coded 330106, this returns 330100.
     * TextUtils.isEmpty treats null and an empty string alike, so either one falls through to
     * derivation.
     */
    public String getCityAdministrativeDivisionCode() {
        if (!TextUtils.isEmpty(cityAdministrativeDivisionCode)) {
            return cityAdministrativeDivisionCode;
        }
        // Derive the city code from the first area's code by replacing its last two digits with "00"
        List<BusinessArea> businessAreas = openOrderBusinessAreas;
        // Only the first area is consulted, so the order of the list decides the result.
        if (businessAreas != null && businessAreas.size() > 0) {
            String administrativeDivisionCode = businessAreas.get(0).getAdministrativeDivisionCode();
            // A code of two characters or fewer cannot be shortened, so it falls through to the
            // empty result below.
            if (administrativeDivisionCode.length() > 2) {
                return administrativeDivisionCode.substring(0, administrativeDivisionCode.length() - 2) + "00";
            }
        }
        // Callers get an empty string, not null, when there is no stored code, no areas, or too
        // short a code.
        return "";
    }

    public String getCityName() {
        return cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<BusinessArea> getOpenOrderBusinessAreas() {
        return openOrderBusinessAreas;
    }

    public String getOpenOrderBusinessId() {
        return openOrderBusinessId;
    }

    public int getOpenSeq() {
        return openSeq;
    }

    public String getOrderBusinessType() {
        return orderBusinessType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isUnEnable() {
        return unEnable;
    }

    public void setCityAdministrativeDivisionCode(String cityAdministrativeDivisionCode) {
        this.cityAdministrativeDivisionCode = cityAdministrativeDivisionCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOpenOrderBusinessAreas(List<BusinessArea> openOrderBusinessAreas) {
        this.openOrderBusinessAreas = openOrderBusinessAreas;
    }

    public void setOpenOrderBusinessId(String openOrderBusinessId) {
        this.openOrderBusinessId = openOrderBusinessId;
    }

    public void setOpenSeq(int openSeq) {
        this.openSeq = openSeq;
    }

    public void setOrderBusinessType(String orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUnEnable(boolean unEnable) {
        this.unEnable = unEnable;
    }
}
