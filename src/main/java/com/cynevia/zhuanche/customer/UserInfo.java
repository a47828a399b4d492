package com.cynevia.zhuanche.customer;

import java.io.Serializable;

/**
 * Java serialization fails at runtime if Location or DayInfo cannot be serialized.
 */
public class UserInfo implements Serializable {
    public String token;
    public String nickname;
    public String phone;
    public Location location;

    public DayInfo account;
}
