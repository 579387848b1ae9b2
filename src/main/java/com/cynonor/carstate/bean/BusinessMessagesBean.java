/*
 * Carries one service order record: customer and vehicle details, plate and phone changes, a set
 * of fee amounts, time and place fields, service descriptions, audit fields and an optional market
 * link. Every field has a getter and setter with no validation, but the getters follow three null
 * rules. Text fields such as Name, MobilePhone and Remind map null to "", money-like string fields
 * such as CardFee, Taxation and TotalAmount map null to "0", and the rest return null as stored.
 * getIsMarket and getUsedCarPrices format their values for display, and getMarket builds an empty
 * MarketBean on first use.
 */
package com.cynonor.carstate.bean;

public class BusinessMessagesBean {

    /**
     * No and Id are separate string fields, and both are returned as stored with no default.
     */
    private String No;
    private String Id;
    private int TenantId;
    private String CustomerId;
    private String Remind;
    private String Name;
    private String MobilePhone;
    private String FrameNo;
    private String CarModel;
    private String OldLicense;
    private String NewLicense;
    private String DriveName;
    /**
     * The fee amounts from here on are strings, not numbers, so nothing in this class adds them up
     * or checks that they are numeric, and a non-numeric value passes through unchanged.
     */
    private String Taxation;
    private String Tolltoll;
    private String ExtraCosts;
    private String AdditionalCosts;
    private String Explain;
    private String ExpandCosts;
    /**
     * CostsTotal, CostsAmount, Cuts and Reimbursement are doubles that read as 0.0 until set,
     * while the neighbouring amounts are strings, so code that combines them must parse the string
     * ones first.
     */
    private double CostsTotal;
    private String CardFee;
    private String LicenceFee;
    private String PricesTotal;
    private String BalanceDeduction;
    private String TotalAmount;
    private double CostsAmount;
    private int SpeedStatus;
    private String SpeedMobilePhone;
    private double Cuts;
    private double Reimbursement;
    private String ReceiveTime;
    private String ReceivePlace;
    private String ServiceArea;
    private String ServiceType;
    private String ChoicePlateType;
    private String ChoicePlateTypeText;
    private String Power;
    private String IsTestExhaust;
    private String ServiceItem;
    private String CompulsoryTime;
    private String CommercialTime;
    private String YearlyTime;
    private String SignImage;
    private String AttachmentKey;
    private String Images;
    private String SalesManId;
    private String CheckOut;
    private String UpdateUser;
    private String UpdateTime;
    private String CreateTime;
    private String CarOwnerName;
    private String FixedTelephone;
    private String IsEvaluate;
    private String OldMobilePhone;
    private String NewMobilePhone;
    private String UsedCarPrices;
    /**
     * IsMarket is a primitive boolean that reads as false until set; it has no boolean getter,
     * only the text form returned by getIsMarket.
     */
    private boolean IsMarket;
    private String MarketId;
    /**
     * Filled lazily by getMarket, so whether a market was ever set can only be seen in this field
     * itself.
     */
    private MarketBean Market;
    private String Discount;

    private String ServiceContent;
    private String Remark;
    private String ServiceCataLog;

    /**
     * Never returns null: on the first call with no market set it stores a new empty MarketBean
     * and returns it, so later calls return that same object and any edits to it stay in this
     * bean.
     */
    public MarketBean getMarket() {
        if (Market == null)
            Market = new MarketBean();
        return Market;
    }

    public void setMarket(MarketBean market) {
        Market = market;
    }

    /**
     * Turns null into "" like the other text getters here, so the value can be displayed or
     * concatenated without a null check.
     */
    public String getTolltoll() {
        return Tolltoll == null ? "" : Tolltoll;
    }

    public void setTolltoll(String tolltoll) {
        Tolltoll = tolltoll;
    }

    public String getChoicePlateTypeText() {
        return ChoicePlateTypeText == null ? "" : ChoicePlateTypeText;
    }

    public void setChoicePlateTypeText(String choicePlateTypeText) {
        ChoicePlateTypeText = choicePlateTypeText;
    }

    public String getDriveName() {
        return DriveName == null ? "" : DriveName;
    }

    public void setDriveName(String driveName) {
        DriveName = driveName;
    }

    /**
     * Returns display text, "是" when the flag is true and "否" otherwise, instead of the boolean;
     * because the setter takes a boolean, the getter and setter differ in type and the flag cannot
     * be read back as a boolean.
     */
    public String getIsMarket() {
        return IsMarket ? "是" : "否";
    }

    public void setIsMarket(boolean market) {
        IsMarket = market;
    }

    public String getMarketId() {
        return MarketId == null ? "" : MarketId;
    }

    public void setMarketId(String marketId) {
        MarketId = marketId;
    }

    public String getSpeedMobilePhone() {
        return SpeedMobilePhone == null ? "" : SpeedMobilePhone;
    }

    public void setSpeedMobilePhone(String speedMobilePhone) {
        SpeedMobilePhone = speedMobilePhone;
    }

    /**
     * Null maps to "0" rather than "", so Double.parseDouble(getCardFee()) on an unset fee gives
     * 0.0 instead of throwing; a non-numeric stored value still reaches the caller as it is.
     */
    public String getCardFee() {
        return CardFee == null ? "0" : CardFee;
    }

    public void setCardFee(String cardFee) {
        CardFee = cardFee;
    }

    public String getPricesTotal() {
        return PricesTotal == null ? "0" : PricesTotal;
    }

    public void setPricesTotal(String pricesTotal) {
        PricesTotal = pricesTotal;
    }

    public String getBalanceDeduction() {
        return BalanceDeduction == null ? "0" : BalanceDeduction;
    }

    public void setBalanceDeduction(String balanceDeduction) {
        BalanceDeduction = balanceDeduction;
    }

    public String getTotalAmount() {
        return TotalAmount == null ? "0" : TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getTenantId() {
        return TenantId;
    }

    public void setTenantId(int tenantId) {
        TenantId = tenantId;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobilePhone() {
        return MobilePhone == null ? "" : MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getCarModel() {
        return CarModel == null ? "" : CarModel;
    }

    public void setCarModel(String carModel) {
        CarModel = carModel;
    }

    /**
     * Unlike most vehicle fields here, FrameNo has no null default, so callers must handle null
     * themselves.
     */
    public String getFrameNo() {
        return FrameNo;
    }

    public void setFrameNo(String frameNo) {
        FrameNo = frameNo;
    }

    public String getOldLicense() {
        return OldLicense == null ? "" : OldLicense;
    }

    public void setOldLicense(String oldLicense) {
        OldLicense = oldLicense;
    }

    public String getNewLicense() {
        return NewLicense == null ? "" : NewLicense;
    }

    public void setNewLicense(String newLicense) {
        NewLicense = newLicense;
    }

    public String getTaxation() {
        return Taxation == null ? "0" : Taxation;
    }

    public void setTaxation(String taxation) {
        Taxation = taxation;
    }

    public String getExtraCosts() {
        return ExtraCosts == null ? "0" : ExtraCosts;
    }

    public void setExtraCosts(String extraCosts) {
        ExtraCosts = extraCosts;
    }

    /**
     * No default here: an unset AdditionalCosts returns null, while ExtraCosts and ExpandCosts
     * return "0".
     */
    public String getAdditionalCosts() {
        return AdditionalCosts;
    }

    public void setAdditionalCosts(String additionalCosts) {
        AdditionalCosts = additionalCosts;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public String getRemind() {
        return Remind == null ? "" : Remind;
    }

    public void setRemind(String remind) {
        Remind = remind;
    }

    /**
     * OldMobilePhone returns null when unset, but NewMobilePhone returns "", so compare the two
     * only after a null check.
     */
    public String getOldMobilePhone() {
        return OldMobilePhone;
    }

    public void setOldMobilePhone(String oldMobilePhone) {
        OldMobilePhone = oldMobilePhone;
    }

    /**
     * Appends the 万 unit only when a value is present: "12.5" becomes "12.5万", while null gives ""
     * with no unit, and the stored field keeps the bare number.
     */
    public String getUsedCarPrices() {
        return UsedCarPrices == null ? "" : UsedCarPrices + "万";
    }

    public void setUsedCarPrices(String usedCarPrices) {
        UsedCarPrices = usedCarPrices;
    }

    public String getNewMobilePhone() {
        return NewMobilePhone == null ? "" : NewMobilePhone;
    }

    public void setNewMobilePhone(String newMobilePhone) {
        NewMobilePhone = newMobilePhone;
    }

    public String getCarOwnerName() {
        return CarOwnerName == null ? "" : CarOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        CarOwnerName = carOwnerName;
    }

    public String getFixedTelephone() {
        return FixedTelephone;
    }

    public void setFixedTelephone(String fixedTelephone) {
        FixedTelephone = fixedTelephone;
    }

    public String getSalesManId() {
        return SalesManId;
    }

    public void setSalesManId(String salesManId) {
        SalesManId = salesManId;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    /**
     * The compulsory, commercial and yearly time fields are plain strings returned as stored, null
     * included, and no date parsing happens in this class.
     */
    public String getCompulsoryTime() {
        return CompulsoryTime;
    }

    public void setCompulsoryTime(String compulsoryTime) {
        CompulsoryTime = compulsoryTime;
    }

    public String getCommercialTime() {
        return CommercialTime;
    }

    public void setCommercialTime(String commercialTime) {
        CommercialTime = commercialTime;
    }

    public String getYearlyTime() {
        return YearlyTime;
    }

    public void setYearlyTime(String yearlyTime) {
        YearlyTime = yearlyTime;
    }

    public String getServiceItem() {
        return ServiceItem;
    }

    public void setServiceItem(String serviceItem) {
        ServiceItem = serviceItem;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getAttachmentKey() {
        return AttachmentKey;
    }

    public void setAttachmentKey(String attachmentKey) {
        AttachmentKey = attachmentKey;
    }

    public String getServiceArea() {
        return ServiceArea;
    }

    public void setServiceArea(String serviceArea) {
        ServiceArea = serviceArea;
    }

    public String getServiceCataLog() {
        return ServiceCataLog;
    }

    public void setServiceCataLog(String serviceCataLog) {
        ServiceCataLog = serviceCataLog;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateUser() {
        return UpdateUser;
    }

    public void setUpdateUser(String updateUser) {
        UpdateUser = updateUser;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getServiceContent() {
        return ServiceContent;
    }

    public void setServiceContent(String serviceContent) {
        ServiceContent = serviceContent;
    }

    public String getExpandCosts() {
        return ExpandCosts == null ? "0" : ExpandCosts;
    }

    public void setExpandCosts(String expandCosts) {
        ExpandCosts = expandCosts;
    }

    /**
     * Returns the stored double directly; 0.0 means either unset or a real zero, because a
     * primitive cannot be null.
     */
    public double getCostsTotal() {
        return CostsTotal;
    }

    public void setCostsTotal(double costsTotal) {
        CostsTotal = costsTotal;
    }

    public String getLicenceFee() {
        return LicenceFee == null ? "0" : LicenceFee;
    }

    public void setLicenceFee(String licenceFee) {
        LicenceFee = licenceFee;
    }

    public double getCostsAmount() {
        return CostsAmount;
    }

    public void setCostsAmount(double costsAmount) {
        CostsAmount = costsAmount;
    }

    public int getSpeedStatus() {
        return SpeedStatus;
    }

    public void setSpeedStatus(int speedStatus) {
        SpeedStatus = speedStatus;
    }

    public double getCuts() {
        return Cuts;
    }

    public void setCuts(double cuts) {
        Cuts = cuts;
    }

    public double getReimbursement() {
        return Reimbursement;
    }

    public void setReimbursement(double reimbursement) {
        Reimbursement = reimbursement;
    }

    public String getIsEvaluate() {
        return IsEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        IsEvaluate = isEvaluate;
    }

    public String getChoicePlateType() {
        return ChoicePlateType;
    }

    public void setChoicePlateType(String choicePlateType) {
        ChoicePlateType = choicePlateType;
    }

    /**
     * ReceiveTime, ReceivePlace, Power and SignImage map null to "", while IsTestExhaust and
     * ServiceType return null.
     */
    public String getReceiveTime() {
        return ReceiveTime == null ? "" : ReceiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        ReceiveTime = receiveTime;
    }

    public String getReceivePlace() {
        return ReceivePlace == null ? "" : ReceivePlace;
    }

    public void setReceivePlace(String receivePlace) {
        ReceivePlace = receivePlace;
    }

    public String getPower() {
        return Power == null ? "" : Power;
    }

    public void setPower(String power) {
        Power = power;
    }

    public String getIsTestExhaust() {
        return IsTestExhaust;
    }

    public void setIsTestExhaust(String isTestExhaust) {
        IsTestExhaust = isTestExhaust;
    }

    public String getSignImage() {
        return SignImage == null ? "" : SignImage;
    }

    public void setSignImage(String signImage) {
        SignImage = signImage;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    /**
     * Follows the money rule, returning "0" when no discount was set.
     */
    public String getDiscount() {
        return Discount == null ? "0" : Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    /**
     * Static nested holder for the market link; its getName maps null to "", so
     * getMarket().getName() is "" when no market was ever set.
     */
    public static class MarketBean {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name == null ? "" : Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
