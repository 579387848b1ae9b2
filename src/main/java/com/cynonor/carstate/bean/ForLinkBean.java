/*
 * Overrides only getUrl, turning a null address from the base class into an empty string.
 */
package com.cynonor.carstate.bean;

/**
 * A link entry (Information/GetLinks). Same keys as AdvertBean, but the page address is read as
 * a String.
 */
public class ForLinkBean extends AdvertBean {

    @Override
    public String getUrl() {
        return super.getUrl() == null ? "" : String.valueOf(super.getUrl());
    }
}
