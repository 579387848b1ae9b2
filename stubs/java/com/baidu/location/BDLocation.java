// Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls.
package com.baidu.location;

/** locType 161 = located, 62 = location off/denied, 167 = failed. Filled by LocationClient. */
public class BDLocation {
    /**
     * These fields have no setters, so only LocationClient fills them; the SDK's BDLocation offers
     * public setters.
     */
    int locType = 62;
    String province, city, district, street = "", streetNumber = "", adCode, cityCode;
    double latitude = 4.9E-324, longitude = 4.9E-324;

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
