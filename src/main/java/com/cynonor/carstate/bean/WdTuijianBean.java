/*
 * Holds one entry's mobile phone, head image, name and order count. The three string getters turn
 * null into "" so the values can be shown directly, while OrderNumber reads as 0 until set.
 */
package com.cynonor.carstate.bean;

public class WdTuijianBean {

    private String MobilePhone;
    private String HeadImage;
    private String Name;
    private int OrderNumber;

    public String getMobilePhone() {
        return MobilePhone==null?"":MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getHeadImage() {
        return HeadImage==null?"":HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getName() {
        return Name==null?"":Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Returned as a plain int, and no null or range handling is applied.
     */
    public int getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(int OrderNumber) {
        this.OrderNumber = OrderNumber;
    }
}
