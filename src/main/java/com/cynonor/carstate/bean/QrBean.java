/*
 * Holds one URL that starts as "", and getUrl returns "" even after setUrl(null).
 */
package com.cynonor.carstate.bean;

public class QrBean {

    private String Url = "";

    public String getUrl() {
        return Url == null ? "" : Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
