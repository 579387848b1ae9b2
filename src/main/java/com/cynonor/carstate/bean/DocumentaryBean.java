/*
 * Holds two fields read from JSON. Both getters return an empty string when the value is absent or
 * null.
 */
package com.cynonor.carstate.bean;

/**
 * One progress entry of an order (Speed/Gets). CreateTime is "yyyy-MM-dd HH:mm:ss".
 */
public class DocumentaryBean {

    private String CreateTime;
    private String Content;

    public String getCreateTime() {
        return CreateTime == null ? "" : CreateTime;
    }

    public String getContent() {
        return Content == null ? "" : Content;
    }
}
