// Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls.
package com.baidu.location;

/** Kept for the caller's setup; the stand-in has no options that change its report. */
public class LocationClientOption {
    boolean isNeedAddress;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
