/*
 * Holds one user's profile as plain fields with getters and setters, where several getters reshape
 * the stored value instead of returning it as is. Name, head image, nickname, mobile phone and
 * signature come back as "" when null. Sex is stored as an int code but read as a Chinese label,
 * and birthday is re-parsed and re-formatted as yyyy-MM-dd. The remaining getters, such as those
 * for password, pay password, open id and balance, return the field unchanged, so callers must
 * handle null there themselves.
 */
package com.cynonor.carstate.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserBean {

    private String Id;
    private String Password;
    private String CreateTime;
    private int Sex;
    private String Name;
    private String HeadImage;
    private String NickName;
    private String PayPassword;
    private String MobilePhone;
    private String OpenId;
    private String Birthday;
    private String Signature;
    private double Balance = 0.00D;
    private String IdentityFront;
    private String CreditCard;
    private String IdentityBehind;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Maps the stored code to a label: 1 gives 男 (male), 2 gives 女 (female), and any other value
     * gives 未知 (unknown), including the default 0 when setSex was never called. Reading returns a
     * String while setSex takes an int, so the two sides of this property use different types.
     */
    public String getSex() {

        String str;
        switch (Sex) {
            case 1:
                str = "男";
                break;
            case 2:
                str = "女";
                break;
            default:
                str = "未知";
        }
        return str;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadImage() {
        return HeadImage == null ? "" : HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getNickName() {
        return NickName == null ? "" : NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getPayPassword() {
        return PayPassword;
    }

    public void setPayPassword(String PayPassword) {
        this.PayPassword = PayPassword;
    }

    public String getMobilePhone() {
        return MobilePhone == null ? "" : MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String OpenId) {
        this.OpenId = OpenId;
    }

    /**
     * A null birthday short-circuits to "" before any parsing; only non-null text goes through
     * getDate.
     */
    public String getBirthday() {
        return Birthday == null ? "" : getDate(Birthday);
    }

    /**
     * Parses with a lenient yyyy-MM-dd pattern and formats back with the same pattern. Parsing
     * reads from the start and ignores trailing text, so "1990-05-01 08:00:00" becomes
     * "1990-05-01", and an out-of-range day rolls over, so "1990-02-30" becomes "1990-03-02". Text
     * whose start cannot be parsed, such as "", prints a stack trace and yields "".
     */
    private String getDate(String birthday) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = df.parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? "" : df.format(date);
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getSignature() {
        return Signature == null ? "" : Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public String getIdentityFront() {
        return IdentityFront;
    }

    public void setIdentityFront(String IdentityFront) {
        this.IdentityFront = IdentityFront;
    }

    public String getCreditCard() {
        return CreditCard;
    }

    public void setCreditCard(String CreditCard) {
        this.CreditCard = CreditCard;
    }

    public String getIdentityBehind() {
        return IdentityBehind;
    }

    public void setIdentityBehind(String IdentityBehind) {
        this.IdentityBehind = IdentityBehind;
    }
}
