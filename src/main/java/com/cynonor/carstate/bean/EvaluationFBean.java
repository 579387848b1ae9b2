/*
 * Holds one record of strings, three int scores, an int service type and a double amount, with one
 * getter and one setter per field and no logic beyond two null fallbacks. Only getServiceContent
 * and getContent replace null with an empty string. Every other String getter returns null when
 * unset, and the numeric getters return 0 or 0.0.
 */
package com.cynonor.carstate.bean;

public class EvaluationFBean {

    private String Content;
    private String Name;
    private String No;
    private String CustomerId;
    private String OldLicense;
    /**
     * Attitude, Efficiency and Quality are ints with no range check; any int, negatives included,
     * is stored as given, and an unset score reads 0.
     */
    private int Attitude;
    private int Efficiency;
    private int Quality;
    private int ServiceType;
    private String ServiceId;
    /**
     * A double, so binary rounding shows through: 0.1 + 0.2 gives 0.30000000000000004. Nothing in
     * this class rounds the amount.
     */
    private double TotalAmount;
    private String CreateTime;
    private String Id;
    private String ServiceContent;

    /**
     * Returns an empty string, not null, when no service content was set.
     */
    public String getServiceContent() {
        return ServiceContent==null?"":ServiceContent;
    }

    public void setServiceContent(String serviceContent) {
        ServiceContent = serviceContent;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getAttitude() {
        return Attitude;
    }

    public void setAttitude(int attitude) {
        Attitude = attitude;
    }

    public int getQuality() {
        return Quality;
    }

    public void setQuality(int quality) {
        Quality = quality;
    }

    public int getEfficiency() {
        return Efficiency;
    }

    public void setEfficiency(int efficiency) {
        Efficiency = efficiency;
    }

    /**
     * Same fallback: a null Content reads as an empty string.
     */
    public String getContent() {
        return Content==null?"":Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public String getOldLicense() {
        return OldLicense;
    }

    public void setOldLicense(String oldLicense) {
        OldLicense = oldLicense;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getServiceType() {
        return ServiceType;
    }

    public void setServiceType(int serviceType) {
        ServiceType = serviceType;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }
}
