/*
 * Holds one list entry with its id, number, service content, customer and car details, speed
 * status, total amount and several display fields. A few getters substitute display text: receive
 * place and time show 未填写 (not filled in) when null, the serial number is capped at "99+", and
 * images and employee id fall back to "". All other getters return their field unchanged.
 */
package com.cynonor.carstate.bean;

public class listBusinessBean {

    private String Id;
    private String No;
    private String ServiceContent;
    private String MobilePhone;
    private String Name;
    private String CarModel;
    private String License;
    private int SpeedStatus;
    private String SpeedStatusText;
    private double TotalAmount;
    private String CreateTime;
    private Object Images;
    private Object IsEvaluate;
    private String CustomerId;

    private String ReceivePlace;
    private String ReceiveTime;
    private String EmployeeId;

    /**
     * Null becomes the label 未填写 (not filled in), while an empty string is returned as is.
     */
    public String getReceivePlace() {
        return ReceivePlace == null ? "未填写" : ReceivePlace;
    }

    public void setReceivePlace(String receivePlace) {
        ReceivePlace = receivePlace;
    }

    /**
     * The same placeholder rule as the receive place: only null is replaced.
     */
    public String getReceiveTime() {
        return ReceiveTime == null ? "未填写" : ReceiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        ReceiveTime = receiveTime;
    }

    /**
     * Stored as an int but read back as a String, so the capped display value cannot be fed back
     * into setSerialNo.
     */
    private int SerialNo;

    /**
     * Values below 100 print as digits, for example 7 gives "7" and 99 gives "99". Anything from
     * 100 up gives "99+", and negative numbers still print as digits.
     */
    public String getSerialNo() {
        return SerialNo < 100 ? SerialNo + "" : "99+";
    }

    public void setSerialNo(int serialNo) {
        SerialNo = serialNo;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public String getServiceContent() {
        return ServiceContent;
    }

    public void setServiceContent(String ServiceContent) {
        this.ServiceContent = ServiceContent;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCarModel() {
        return CarModel;
    }

    public void setCarModel(String CarModel) {
        this.CarModel = CarModel;
    }

    public String getLicense() {
        return License;
    }

    public void setLicense(String License) {
        this.License = License;
    }

    public int getSpeedStatus() {
        return SpeedStatus;
    }

    public void setSpeedStatus(int SpeedStatus) {
        this.SpeedStatus = SpeedStatus;
    }

    public String getSpeedStatusText() {
        return SpeedStatusText;
    }

    public void setSpeedStatusText(String SpeedStatusText) {
        this.SpeedStatusText = SpeedStatusText;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Declared as Object, so a null value comes back as the String "" and set values come back
     * with whatever type was stored. Callers must check the type before casting.
     */
    public Object getImages() {
        return Images == null ? "" : Images;
    }

    public void setImages(Object Images) {
        this.Images = Images;
    }

    public Object getIsEvaluate() {
        return IsEvaluate;
    }

    public void setIsEvaluate(Object IsEvaluate) {
        this.IsEvaluate = IsEvaluate;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    /**
     * Null becomes "", so the result can be compared or shown without a null check.
     */
    public String getEmployeeId() {

        return EmployeeId == null ? "" : EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }
}
