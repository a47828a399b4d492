// Stand-in for the Baidu location SDK (not served on Maven Central): the structured address of a location fix.
package com.baidu.location;

public final class Address {
    public final String address, city, district, adcode;

    public Address(String address, String city, String district, String adcode) {
        this.address = address;
        this.city = city;
        this.district = district;
        this.adcode = adcode;
    }
}
