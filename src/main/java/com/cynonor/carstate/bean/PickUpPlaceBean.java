package com.cynonor.carstate.bean;

/**
 * A pick-up address (Address/Gets).
 */
public class PickUpPlaceBean {

    private boolean IsDefault;
    private String Region;
    private String DetailedAddress;

    public boolean isIsDefault() {
        return IsDefault;
    }

    public String getRegion() {
        return Region == null ? "" : Region;
    }

    public String getDetailedAddress() {
        return DetailedAddress == null ? "" : DetailedAddress;
    }
}
