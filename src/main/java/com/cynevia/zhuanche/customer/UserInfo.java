package com.cynevia.zhuanche.customer;

import android.location.Location;

import org.joda.time.LocalDate;

import java.io.Serializable;

/**
 * Java serialization fails at runtime if Location or LocalDate cannot be serialized.
 */
public class UserInfo implements Serializable {
    public String token;
    public String nickname;
    public String phone;
    public Location location;

    public LocalDate account;
}
