/*
 * Holds one advertisement entry (an id, a region code, an image link, a title and an H5 page link)
 * and carries it between Android components through Parcel. Values enter either through the
 * three-argument constructor plus setters, or through CREATOR, which rebuilds an instance from a
 * parcel. CREATOR reads the fields back in the same order writeToParcel wrote them. The public
 * constructor leaves the id and the region code null until their setters are called.
 */
package com.cynevia.zhuanche.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfo implements Parcelable {

    //开通城市广告id
    private String openCityAdvertisementId;

    //城市行政区划代码
    private String cityAdministrativeDivisionCode;

    //广告图片连接
    private String advertisementImageUrl;

    //广告标题
    private String advertisementTitle;

    //广告h5页面连接
    private String advertisementH5Url;

    /**
     * Sets only the three display fields, so openCityAdvertisementId and
     * cityAdministrativeDivisionCode stay null. writeToParcel then writes those nulls, and
     * readString gives them back as null.
     */
    public AdInfo(String advertisementImageUrl, String advertisementTitle, String advertisementH5Url) {
        this.advertisementImageUrl = advertisementImageUrl;
        this.advertisementTitle = advertisementTitle;
        this.advertisementH5Url = advertisementH5Url;
    }

    public String getAdvertisementH5Url() {
        return advertisementH5Url;
    }

    public String getAdvertisementImageUrl() {
        return advertisementImageUrl;
    }

    public String getAdvertisementTitle() {
        return advertisementTitle;
    }

    public String getCityAdministrativeDivisionCode() {
        return cityAdministrativeDivisionCode;
    }

    public String getOpenCityAdvertisementId() {
        return openCityAdvertisementId;
    }

    public void setAdvertisementH5Url(String advertisementH5Url) {
        this.advertisementH5Url = advertisementH5Url;
    }

    public void setAdvertisementImageUrl(String advertisementImageUrl) {
        this.advertisementImageUrl = advertisementImageUrl;
    }

    public void setAdvertisementTitle(String advertisementTitle) {
        this.advertisementTitle = advertisementTitle;
    }

    public void setCityAdministrativeDivisionCode(String cityAdministrativeDivisionCode) {
        this.cityAdministrativeDivisionCode = cityAdministrativeDivisionCode;
    }

    public void setOpenCityAdvertisementId(String openCityAdvertisementId) {
        this.openCityAdvertisementId = openCityAdvertisementId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the five fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go out in a fixed order, and the Parcel constructor reads them back
        // purely by position. Adding, removing or reordering a write here must be matched there,
        // or values land in the wrong fields.
        dest.writeString(this.openCityAdvertisementId);
        dest.writeString(this.cityAdministrativeDivisionCode);
        dest.writeString(this.advertisementImageUrl);
        dest.writeString(this.advertisementTitle);
        dest.writeString(this.advertisementH5Url);
    }

    /**
     * Being protected, this constructor is reached from outside the package only through
     * CREATOR.createFromParcel or a subclass.
     */
    protected AdInfo(Parcel in) {
        this.openCityAdvertisementId = in.readString();
        this.cityAdministrativeDivisionCode = in.readString();
        this.advertisementImageUrl = in.readString();
        this.advertisementTitle = in.readString();
        this.advertisementH5Url = in.readString();
    }

    /**
     * Android looks up this static field by name to unmarshal AdInfo. newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel source) {
            return new AdInfo(source);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
}
