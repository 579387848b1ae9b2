/*
 * Holds one record's descriptive, location, contact and status values in private fields, each with
 * a getter and setter pair, and does no validation or computation. Most getters return the field
 * exactly as stored, so an unset reference field comes back null. The getters for Name, Logo,
 * Image, Introduce, ShopStartTime and ShopEndTime turn null into an empty string instead. Numeric
 * and boolean fields read as 0 or false until set, and instances share no state.
 */
package com.cynonor.carstate.bean;

public class AboutBean {

    /**
     * Field names start with a capital letter while the accessors use the usual bean names, so
     * under JavaBeans rules getId/setId expose a property called id, not Id.
     */
    private int Id;
    private String Name;
    private String NamePY;
    private String NameShort;
    private String Logo;
    private String LogoUrl;
    private String Image;
    private String ImageUrl;
    private String Province;
    private String City;
    private String District;
    private String Address;
    /**
     * Longitude and Latitude are plain doubles with no range check, so a record whose position was
     * never set reads as 0.0, 0.0.
     */
    private double Longitude;
    private double Latitude;
    private int Zoom;
    /**
     * Region, ContactsEmail and ContactsQQ are typed Object, so any value can be stored and comes
     * back unchanged, and a caller must check its runtime type before treating it as text or a
     * structure.
     */
    private Object Region;
    private String Contacts;
    private String ContactsTel;
    private Object ContactsEmail;
    private Object ContactsQQ;
    private String Introduce;
    private String ProductId;
    private String AttachmentKey;
    private String CreateTime;
    private String ShopStartTime;
    private String ShopEndTime;
    private boolean IsEnable;
    private int Status;
    private int AgentId;
    private int Type;
    private int CityCode;
    private boolean IsMainTenant;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Returns an empty string rather than null, so callers can concatenate or measure it directly;
     * setName(null) still stores null, and only this getter hides it.
     */
    public String getName() {
        return  Name==null?"":Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNamePY() {
        return NamePY;
    }

    public void setNamePY(String namePY) {
        NamePY = namePY;
    }

    public String getNameShort() {
        return NameShort;
    }

    public void setNameShort(String nameShort) {
        NameShort = nameShort;
    }

    /**
     * Maps null to "" like getName, but getLogoUrl does not, so the two logo values can differ in
     * null handling for the same record.
     */
    public String getLogo() {
        return Logo==null?"":Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getImage() {
        return Image==null?"":Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public int getZoom() {
        return Zoom;
    }

    public void setZoom(int zoom) {
        Zoom = zoom;
    }

    public Object getRegion() {
        return Region;
    }

    public void setRegion(Object region) {
        Region = region;
    }

    public String getContacts() {
        return Contacts;
    }

    public void setContacts(String contacts) {
        Contacts = contacts;
    }

    public String getContactsTel() {
        return ContactsTel;
    }

    public void setContactsTel(String contactsTel) {
        ContactsTel = contactsTel;
    }

    public Object getContactsEmail() {
        return ContactsEmail;
    }

    public void setContactsEmail(Object contactsEmail) {
        ContactsEmail = contactsEmail;
    }

    public Object getContactsQQ() {
        return ContactsQQ;
    }

    public void setContactsQQ(Object contactsQQ) {
        ContactsQQ = contactsQQ;
    }

    public String getIntroduce() {
        return Introduce==null?"":Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getAttachmentKey() {
        return AttachmentKey;
    }

    public void setAttachmentKey(String attachmentKey) {
        AttachmentKey = attachmentKey;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * Kept as a raw string with no parsing, and a missing value reads as "", so a caller must
     * treat "" as unset before trying to parse a time from it; getShopEndTime follows the same
     * rule.
     */
    public String getShopStartTime() {
        return ShopStartTime==null?"":ShopStartTime;
    }

    public void setShopStartTime(String shopStartTime) {
        ShopStartTime = shopStartTime;
    }

    public String getShopEndTime() {
        return ShopEndTime==null?"":ShopEndTime;
    }

    public void setShopEndTime(String shopEndTime) {
        ShopEndTime = shopEndTime;
    }

    /**
     * Named after the field, so under JavaBeans rules the boolean property is isEnable; renaming
     * this method changes that property name.
     */
    public boolean isIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(boolean isEnable) {
        IsEnable = isEnable;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getAgentId() {
        return AgentId;
    }

    public void setAgentId(int agentId) {
        AgentId = agentId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getCityCode() {
        return CityCode;
    }

    public void setCityCode(int cityCode) {
        CityCode = cityCode;
    }

    /**
     * Follows the same naming pattern as isIsEnable, so the boolean property exposed is
     * isMainTenant.
     */
    public boolean isIsMainTenant() {
        return IsMainTenant;
    }

    public void setIsMainTenant(boolean isMainTenant) {
        IsMainTenant = isMainTenant;
    }
}
