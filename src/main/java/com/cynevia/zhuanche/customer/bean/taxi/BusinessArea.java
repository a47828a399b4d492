/*
 * Holds one area record as five private fields, four text values and one int, each with a plain
 * getter and setter that store and return the value unchanged with no checks. BusinessChannel
 * keeps a list of these and reads the division code of the first one to build a city code when it
 * has none of its own.
 */
package com.cynevia.zhuanche.customer.bean.taxi;

public class BusinessArea {

    /**
     * administrativeDivisionCode : string
     * administrativeDivisionName : string
     * openLock : 0
     * openOrderBusinessAreaId : string
     * openTime : string
     */

    private String administrativeDivisionCode;
    private String administrativeDivisionName;
    /**
     * An int, not a boolean, so it can hold any int value; it stays 0 until set.
     */
    private int openLock;
    private String openOrderBusinessAreaId;
    /**
     * Kept as text exactly as given; nothing in this class parses or checks its format.
     */
    private String openTime;

    public String getAdministrativeDivisionCode() {
        return administrativeDivisionCode;
    }

    public String getAdministrativeDivisionName() {
        return administrativeDivisionName;
    }

    public int getOpenLock() {
        return openLock;
    }

    public String getOpenOrderBusinessAreaId() {
        return openOrderBusinessAreaId;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setAdministrativeDivisionCode(String administrativeDivisionCode) {
        this.administrativeDivisionCode = administrativeDivisionCode;
    }

    public void setAdministrativeDivisionName(String administrativeDivisionName) {
        this.administrativeDivisionName = administrativeDivisionName;
    }

    public void setOpenLock(int openLock) {
        this.openLock = openLock;
    }

    public void setOpenOrderBusinessAreaId(String openOrderBusinessAreaId) {
        this.openOrderBusinessAreaId = openOrderBusinessAreaId;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
