/*
 * Plain holder of one fellow passenger's name and phone, filled through the setters and read back
 * unchanged; neither value is checked.
 */
package com.cynevia.zhuanche.customer.bean;

/**
 * A fellow passenger of a home-school line application: name and phone.
 */
public class PassengerInfo {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
