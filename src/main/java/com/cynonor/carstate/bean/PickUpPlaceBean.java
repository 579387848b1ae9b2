/*
 * Read-only holder for one pick-up address. The text getters turn a missing field into "", so
 * callers can show or join values without null checks, and the default flag is false unless set.
 */
package com.cynonor.carstate.bean;

/**
 * A pick-up address (Address/Gets).
 */
public class PickUpPlaceBean {

    private boolean IsDefault;
    private String Region;
    private String DetailedAddress;
    private String Name;
    private String MobilePhone;

    public boolean isIsDefault() {
        return IsDefault;
    }

    public String getRegion() {
        return Region == null ? "" : Region;
    }

    public String getDetailedAddress() {
        return DetailedAddress == null ? "" : DetailedAddress;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public String getMobilePhone() {
        return MobilePhone == null ? "" : MobilePhone;
    }
}
