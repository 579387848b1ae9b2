/*
 * Holds a mobile phone, a name and an image as Strings; each getter turns a null field into an
 * empty string, so reads never return null, while setters store null as given.
 */
package com.cynonor.carstate.bean;

public class EmployeeBean {

    private String MobilePhone;
    private String Name;
    private String Image;

    public String getName() {
        return Name==null?"":Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobilePhone() {
        return MobilePhone==null?"":MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getImage() {
        return Image==null?"":Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
