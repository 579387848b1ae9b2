/*
 * Read-only holder for the parameters a WeChat payment request is built from, all kept exactly as
 * the server delivered them.
 */
package com.cynonor.carstate.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters (Pay/WxPay).
 */
public class WxAPPidBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    /**
     * package is a Java keyword, so the field is called packageX and the annotation maps it to the
     * JSON key "package".
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
