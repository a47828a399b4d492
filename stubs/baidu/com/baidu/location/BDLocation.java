// Stand-in for the Baidu location SDK (not served on Maven Central): one location fix (position, address, city, adcode, heading, nearby places); parcelable.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BDLocation implements Parcelable {
    double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;
    float direction;
    String city, adCode;
    Address address;
    List<Poi> poiList;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Degrees; the stand-in has no compass, so 0. */
    public float getDirection() {
        return direction;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    /** Null unless the address was asked for and the fix lies in a covered city. */
    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address == null ? null : address.address;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(direction);
        dest.writeString(city);
        dest.writeString(adCode);
        dest.writeInt(address == null ? 0 : 1);
        if (address != null) {
            dest.writeStringArray(new String[]{address.address, address.city, address.district, address.adcode});
        }
        dest.writeInt(poiList == null ? -1 : poiList.size());
        if (poiList != null) {
            for (Poi poi : poiList) {
                dest.writeString(poi.getId());
                dest.writeString(poi.getName());
            }
        }
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            BDLocation location = new BDLocation();
            location.latitude = in.readDouble();
            location.longitude = in.readDouble();
            location.direction = in.readFloat();
            location.city = in.readString();
            location.adCode = in.readString();
            if (in.readInt() == 1) {
                String[] parts = in.createStringArray();
                location.address = new Address(parts[0], parts[1], parts[2], parts[3]);
            }
            int size = in.readInt();
            if (size >= 0) {
                location.poiList = new ArrayList<>();
                for (int i = 0; i < size; i++) location.poiList.add(new Poi(in.readString(), in.readString()));
            }
            return location;
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
