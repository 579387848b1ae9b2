/*
 * Wraps a user record in a model field alongside a contact telephone string. The nested ModelBean
 * repeats UserBean's fields and getter behaviour: null-to-empty strings, Chinese sex labels and a
 * yyyy-MM-dd birthday. It adds an authentication flag plus IdCardNo, Office and an Object-typed
 * UnionId. The two classes share no code, so a change to the getters of one is not carried over to
 * the other.
 */
package com.cynonor.carstate.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserMesBean {

    private ModelBean model;
    private String contactsTel;

    /**
     * Returns null until setModel has been called, so callers reading user fields through it must
     * check for that first.
     */
    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * Returned as stored, with no null-to-empty conversion, unlike the phone getter inside
     * ModelBean.
     */
    public String getContactsTel() {
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    /**
     * Static, so instances can be created without an outer UserMesBean and then attached through
     * setModel.
     */
    public static class ModelBean {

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
        private Object UnionId;
        private String Birthday;
        private String Signature;
        private boolean IsAuthenticat;
        private String IdCardNo;
        private String CreditCard;
        private String Office;
        private double Balance;
        private String IdentityFront;
        private String IdentityBehind;

        /**
         * Because the accessors are named isAuthenticat and setAuthenticat, JavaBeans
         * introspection sees a boolean property called authenticat, not IsAuthenticat. The flag is
         * false until it is set.
         */
        public boolean isAuthenticat() {
            return IsAuthenticat;
        }

        public void setAuthenticat(boolean authenticat) {
            IsAuthenticat = authenticat;
        }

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
         * 1 gives 男 (male), 2 gives 女 (female), and every other code, including the default 0,
         * gives 未知 (unknown). The result is a String while setSex takes an int.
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
         * Null skips parsing and returns "", and any other text is normalised by getDate.
         */
        public String getBirthday() {
            return Birthday == null ? "" : getDate(Birthday);
        }

        /**
         * Lenient yyyy-MM-dd parsing reads only from the start of the text, so
         * "1985-11-03T00:00:00" comes back as "1985-11-03", and "1985-13-01" rolls into
         * "1986-01-01". Unparseable text, including "", prints a stack trace and returns "".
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

        /**
         * Defaults to 0.0, and no rounding or formatting is applied here.
         */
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
}
