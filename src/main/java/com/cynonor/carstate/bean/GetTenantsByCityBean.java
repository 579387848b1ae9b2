/*
 * Holds one tenant record (identity, names, images, location, contacts, shop hours and status
 * codes) as plain fields, each with a getter and setter and no other logic. Nothing is checked or
 * defaulted: String and Object getters return null until set, and the int and boolean fields read
 * 0 and false. Callers therefore cannot tell an unset value from an explicit zero or false. Fields
 * typed Object accept any value, so readers must check the runtime type before casting.
 */
package com.cynonor.carstate.bean;

public class GetTenantsByCityBean {

    private String Id;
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
     * Longitude, Latitude and Zoom are int, so each holds whole numbers only, and whatever fills
     * them must supply integer values.
     */
    private int Longitude;
    private int Latitude;
    private int Zoom;
    /**
     * Region is typed Object, as are ContactsEmail, ContactsQQ, Introduce and IsMainTenant below,
     * so the setter takes any value and the getter hands back that same reference with no
     * conversion.
     */
    private Object Region;
    private String Contacts;
    private String ContactsTel;
    private Object ContactsEmail;
    private Object ContactsQQ;
    private Object Introduce;
    private String ProductId;
    private String AttachmentKey;
    /**
     * CreateTime, ShopStartTime and ShopEndTime are plain Strings; no format is enforced or parsed
     * here.
     */
    private String CreateTime;
    private String ShopStartTime;
    private String ShopEndTime;
    /**
     * This flag is read through isIsEnable rather than getIsEnable, so JavaBeans introspection
     * names the property isEnable, not IsEnable.
     */
    private boolean IsEnable;
    /**
     * Status, AgentId, Type, CityCode and OperateType are bare int codes; the class gives them no
     * meaning or range, and each defaults to 0.
     */
    private int Status;
    private int AgentId;
    private int Type;
    private int CityCode;
    /**
     * IsMainTenant is an Object, not a boolean, so it can be null or any type, and callers must
     * test it before treating it as true or false.
     */
    private Object IsMainTenant;
    private int OperateType;

    public String getId() {
        // Returns the stored reference as is, which is null if never set; other beans here map
        // null to an empty string, but this one does not.
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNamePY() {
        return NamePY;
    }

    public void setNamePY(String NamePY) {
        this.NamePY = NamePY;
    }

    public String getNameShort() {
        return NameShort;
    }

    public void setNameShort(String NameShort) {
        this.NameShort = NameShort;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String LogoUrl) {
        this.LogoUrl = LogoUrl;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getLongitude() {
        // An unset longitude reads as 0, which looks like a real coordinate, and nothing here
        // marks the value as missing.
        return Longitude;
    }

    public void setLongitude(int Longitude) {
        this.Longitude = Longitude;
    }

    public int getLatitude() {
        return Latitude;
    }

    public void setLatitude(int Latitude) {
        this.Latitude = Latitude;
    }

    public int getZoom() {
        return Zoom;
    }

    public void setZoom(int Zoom) {
        this.Zoom = Zoom;
    }

    public Object getRegion() {
        return Region;
    }

    public void setRegion(Object Region) {
        this.Region = Region;
    }

    public String getContacts() {
        return Contacts;
    }

    public void setContacts(String Contacts) {
        this.Contacts = Contacts;
    }

    public String getContactsTel() {
        return ContactsTel;
    }

    public void setContactsTel(String ContactsTel) {
        this.ContactsTel = ContactsTel;
    }

    public Object getContactsEmail() {
        return ContactsEmail;
    }

    public void setContactsEmail(Object ContactsEmail) {
        this.ContactsEmail = ContactsEmail;
    }

    public Object getContactsQQ() {
        return ContactsQQ;
    }

    public void setContactsQQ(Object ContactsQQ) {
        this.ContactsQQ = ContactsQQ;
    }

    public Object getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(Object Introduce) {
        this.Introduce = Introduce;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getAttachmentKey() {
        return AttachmentKey;
    }

    public void setAttachmentKey(String AttachmentKey) {
        this.AttachmentKey = AttachmentKey;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getShopStartTime() {
        return ShopStartTime;
    }

    public void setShopStartTime(String ShopStartTime) {
        this.ShopStartTime = ShopStartTime;
    }

    public String getShopEndTime() {
        return ShopEndTime;
    }

    public void setShopEndTime(String ShopEndTime) {
        this.ShopEndTime = ShopEndTime;
    }

    /**
     * The doubled Is comes from the field name plus the boolean getter prefix, so renaming it
     * changes the property name that bean tools see.
     */
    public boolean isIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(boolean IsEnable) {
        this.IsEnable = IsEnable;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getAgentId() {
        return AgentId;
    }

    public void setAgentId(int AgentId) {
        this.AgentId = AgentId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getCityCode() {
        return CityCode;
    }

    public void setCityCode(int CityCode) {
        this.CityCode = CityCode;
    }

    /**
     * Returns the raw Object; a caller expecting a Boolean must check with instanceof first, since
     * any type may have been set.
     */
    public Object getIsMainTenant() {
        return IsMainTenant;
    }

    public void setIsMainTenant(Object IsMainTenant) {
        this.IsMainTenant = IsMainTenant;
    }

    public int getOperateType() {
        return OperateType;
    }

    public void setOperateType(int OperateType) {
        this.OperateType = OperateType;
    }
}
