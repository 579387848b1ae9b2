/*
 * Holds a data record as plain fields with one getter and one setter per field, plus two static
 * nested classes: TenantBean, a second record reached through getTenant, and Daili, a small
 * name-and-id holder with a boolean flag. No method computes, checks or converts anything; each
 * getter returns the stored field as it is, and each setter overwrites it. Unset fields read back
 * as the Java defaults: null for String and Object, 0 for int, 0.0 for double and false for
 * boolean. So a read cannot tell an unset value from a real zero or false. The methods need no
 * particular call order.
 */
package com.cynonor.carstate.bean;

public class DailiBean {

    /**
     * Declared as Object, as are several fields below, so a value of any type is accepted and
     * nothing converts it; a caller must test the runtime type and cast before using what it
     * reads, and an unset one is null.
     */
    private Object Image;
    private String MobilePhone;
    private Object Email;
    /**
     * A plain int with no range check, so any int is stored as given, and a record whose status
     * was never set reads 0.
     */
    private int Status;
    private Object UpdateStatusDate;
    /**
     * SortIndex and Level are ints with no bounds and no link between them; each defaults to 0.
     */
    private int SortIndex;
    private int Level;
    private Object ParentId;
    private String QRImage;
    private String RecommendCode;
    /**
     * A primitive boolean, so it can never be null and reads false until set to true.
     */
    private boolean IsWeiXinPush;
    private Object OpendId;
    private Object Parent;
    /**
     * An int, so only whole numbers from Integer.MIN_VALUE to Integer.MAX_VALUE fit;
     * setBalance(2147483647) stores the upper limit, and nothing here adds to or subtracts from
     * it.
     */
    private int Balance;
    /**
     * Id is a String here while TenantBean.Id is an int, so the two cannot be compared without
     * converting one of them.
     */
    private String Id;
    private String UserName;
    private String Name;
    private Object PasswordEmail;
    private Object ObjectId;
    private Object Profile;
    private boolean IsLockout;
    private boolean IsEnable;
    private String CreateTime;
    private Object LoginTime;
    private Object Application;
    /**
     * Nested tenant record, null until setTenant is called. TenantId and TenantName below are
     * separate fields: setting the Tenant object does not update them, and setting them does not
     * touch the Tenant object.
     */
    private TenantBean Tenant;
    private int TenantId;
    private String TenantName;
    private String Role;

    /**
     * Returns the stored TenantBean reference itself, so setters called on the result change the
     * object this bean holds; check for null before chaining calls on it.
     */
    public TenantBean getTenant() {
        return Tenant;
    }

    public void setTenant(TenantBean tenant) {
        Tenant = tenant;
    }

    public int getTenantId() {
        return TenantId;
    }

    public void setTenantId(int tenantId) {
        TenantId = tenantId;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    /**
     * Role is a free String with no fixed set of values checked here.
     */
    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    /**
     * Static nested class, so an instance has no link to any outer DailiBean and can be built and
     * filled on its own; it is attached to one only through setTenant.
     */
    public static class TenantBean{

        private String Address;
        private int AgentId;
        private String AttachmentKey;
        private String City;
        private int CityCode;
        private String Contacts;
        private Object ContactsEmail;
        private Object ContactsQQ;
        private String ContactsTel;
        private String CreateTime;
        private String District;
        private int Id;
        private String Image;
        private String ImageUrl;
        private String Introduce;
        private boolean IsEnable;
        /**
         * Typed Object, unlike the boolean IsEnable, so a value of any type is kept and an unset
         * one is null rather than false.
         */
        private Object IsMainTenant;
        /**
         * Latitude and Longitude are doubles that default to 0.0, so an unset position reads as
         * 0.0, 0.0 and looks like a real coordinate; no range check limits either value.
         */
        private double Latitude;
        private String Logo;
        private String LogoUrl;
        private double Longitude;
        private String Name;
        private String NamePY;
        private String NameShort;
        private int OperateType;
        private String ProductId;
        private String Province;
        private Object Region;
        /**
         * Both shop times are kept as Strings; nothing here parses or compares them, so their
         * format is whatever the setter received.
         */
        private String ShopEndTime;
        private String ShopStartTime;
        private int Status;
        private int Type;
        private int Zoom;

        /**
         * Returns the int id, 0 when never set.
         */
        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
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

        public String getLogo() {
            return Logo;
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
            return Image;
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

        /**
         * Returns the Object as stored; callers cast it themselves.
         */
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
            return Introduce;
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

        public String getShopStartTime() {
            return ShopStartTime;
        }

        public void setShopStartTime(String shopStartTime) {
            ShopStartTime = shopStartTime;
        }

        public String getShopEndTime() {
            return ShopEndTime;
        }

        public void setShopEndTime(String shopEndTime) {
            ShopEndTime = shopEndTime;
        }

        /**
         * The boolean read puts the is prefix in front of the field name IsEnable, giving
         * isIsEnable; it returns false until set.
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
         * May return null or any object type, so a test such as
         * Boolean.TRUE.equals(getIsMainTenant()) works whatever was stored, whereas casting to
         * Boolean and unboxing throws on null.
         */
        public Object getIsMainTenant() {
            return IsMainTenant;
        }

        public void setIsMainTenant(Object isMainTenant) {
            IsMainTenant = isMainTenant;
        }

        public int getOperateType() {
            return OperateType;
        }

        public void setOperateType(int operateType) {
            OperateType = operateType;
        }
    }

    /**
     * The outer Image is an Object, while TenantBean.Image is a String; the two are independent
     * fields.
     */
    public Object getImage() {
        return Image;
    }

    public void setImage(Object image) {
        Image = image;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public Object getEmail() {
        return Email;
    }

    public void setEmail(Object email) {
        Email = email;
    }

    /**
     * Returns the int status with no mapping to names; the meaning of each number is not defined
     * in this class.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public Object getUpdateStatusDate() {
        return UpdateStatusDate;
    }

    public void setUpdateStatusDate(Object updateStatusDate) {
        UpdateStatusDate = updateStatusDate;
    }

    public int getSortIndex() {
        return SortIndex;
    }

    public void setSortIndex(int sortIndex) {
        SortIndex = sortIndex;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    /**
     * ParentId and Parent are both Object and stored independently, so setting one leaves the
     * other as it was.
     */
    public Object getParentId() {
        return ParentId;
    }

    public void setParentId(Object parentId) {
        ParentId = parentId;
    }

    public String getQRImage() {
        return QRImage;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the assignment
     * would only overwrite the parameter.
     */
    public void setQRImage(String QRImage) {
        this.QRImage = QRImage;
    }

    public String getRecommendCode() {
        return RecommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        RecommendCode = recommendCode;
    }

    /**
     * Returns false unless setIsWeiXinPush(true) has been called.
     */
    public boolean isIsWeiXinPush() {
        return IsWeiXinPush;
    }

    public void setIsWeiXinPush(boolean isWeiXinPush) {
        IsWeiXinPush = isWeiXinPush;
    }

    public Object getOpendId() {
        return OpendId;
    }

    public void setOpendId(Object opendId) {
        OpendId = opendId;
    }

    public Object getParent() {
        return Parent;
    }

    public void setParent(Object parent) {
        Parent = parent;
    }

    /**
     * Returns the whole-number balance as last set, 0 on a new instance.
     */
    public int getBalance() {
        return Balance;
    }

    public void setBalance(int balance) {
        Balance = balance;
    }

    /**
     * Returns null when no id has been set, unlike the int ids elsewhere in this class, which read
     * 0.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Object getPasswordEmail() {
        return PasswordEmail;
    }

    public void setPasswordEmail(Object passwordEmail) {
        PasswordEmail = passwordEmail;
    }

    public Object getObjectId() {
        return ObjectId;
    }

    public void setObjectId(Object objectId) {
        ObjectId = objectId;
    }

    public Object getProfile() {
        return Profile;
    }

    public void setProfile(Object profile) {
        Profile = profile;
    }

    /**
     * Defaults to false, so a new instance reads as not locked out until set.
     */
    public boolean isIsLockout() {
        return IsLockout;
    }

    public void setIsLockout(boolean isLockout) {
        IsLockout = isLockout;
    }

    public boolean isIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(boolean isEnable) {
        IsEnable = isEnable;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * LoginTime is an Object while CreateTime above is a String, so the two time values cannot be
     * handled the same way without a type check.
     */
    public Object getLoginTime() {
        return LoginTime;
    }

    public void setLoginTime(Object loginTime) {
        LoginTime = loginTime;
    }

    public Object getApplication() {
        return Application;
    }

    public void setApplication(Object application) {
        Application = application;
    }

    /**
     * Static nested holder of a Name, an Id and a boolean flag; it shares no state with DailiBean
     * even though both have Name and Id fields.
     */
    public static class Daili{
        private String Name;
        private String Id;

        /**
         * Set to false explicitly, so every new Daili starts with the flag off; only setIsok
         * changes it.
         */
        private boolean isok=false;

        /**
         * The read method is named isok, not isIsok or getIsok, so code that calls the accessor
         * must use this exact name; it returns the last value passed to setIsok.
         */
        public boolean isok() {
            return isok;
        }

        /**
         * Assigns through this. because the parameter shadows the field of the same name.
         */
        public void setIsok(boolean isok) {
            this.isok = isok;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }
    }
}
