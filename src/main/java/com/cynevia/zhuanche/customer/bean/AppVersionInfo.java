/*
 * Describes one app release for a device channel: numeric and display version, package size,
 * download link, release time, update notes, channel name and type, and a forceUpdate value kept
 * as an int. It is Serializable with a fixed serialVersionUID of 1, so serialized copies stay
 * readable as long as the field types stay compatible.
 */
package com.cynevia.zhuanche.customer.bean;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {
    /**
     * deviceChannelVersionCode : 1
     * deviceChannelSize : 1
     * releaseTime : 2017-05-12 11:45:00
     * updateDesc : 1.增加截图功能
     2.增加签名功能
     * deviceChannelVersionName : 1.0.1
     */

    //设备渠道版本号
    private int deviceChannelVersionCode;

    //设备渠道大小
    private float deviceChannelSize;

    private String deviceChannelName;

    /**
     * forceUpdate is an int, not a boolean, and this class gives its values no meaning. Callers
     * decide which value means a forced update.
     */
    private int forceUpdate;

    private String deviceChannelType;
    //下载地址
    private String deviceChannelUrl;
    //发布日期
    private String releaseTime;
    //更新信息
    private String updateDesc;
    //渠道版本号
    private String deviceChannelVersionName;

    public String getDeviceChannelName() {
        return deviceChannelName;
    }

    public float getDeviceChannelSize() {
        return deviceChannelSize;
    }

    public String getDeviceChannelType() {
        return deviceChannelType;
    }

    public String getDeviceChannelUrl() {
        return deviceChannelUrl;
    }

    /**
     * Use this int for version comparisons rather than the name. As strings, "1.0.10" sorts before
     * "1.0.2" even though it is the newer release.
     */
    public int getDeviceChannelVersionCode() {
        return deviceChannelVersionCode;
    }

    public String getDeviceChannelVersionName() {
        return deviceChannelVersionName;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setDeviceChannelName(String deviceChannelName) {
        this.deviceChannelName = deviceChannelName;
    }

    public void setDeviceChannelSize(float deviceChannelSize) {
        this.deviceChannelSize = deviceChannelSize;
    }

    public void setDeviceChannelType(String deviceChannelType) {
        this.deviceChannelType = deviceChannelType;
    }

    public void setDeviceChannelUrl(String deviceChannelUrl) {
        this.deviceChannelUrl = deviceChannelUrl;
    }

    public void setDeviceChannelVersionCode(int deviceChannelVersionCode) {
        this.deviceChannelVersionCode = deviceChannelVersionCode;
    }

    public void setDeviceChannelVersionName(String deviceChannelVersionName) {
        this.deviceChannelVersionName = deviceChannelVersionName;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    /**
     * A static accessor for the constant below. It compiles even though the field is declared
     * later, because field order does not limit what a method body may reference.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Fixed at 1 so the serialized form does not depend on the computed default. Change it only
     * when an incompatible field change should make old serialized data fail to read.
     */
    private static final long serialVersionUID = 1L;
}
