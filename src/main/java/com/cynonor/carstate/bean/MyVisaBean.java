/*
 * Holds one signing application for an account: applicant name, several String fields for
 * documents, signature and face captures, the creation time, and the Type and Status codes listed
 * below. The getters for Name, License and CreateTime turn null into "". Every other getter
 * returns whatever was stored, including null.
 */
package com.cynonor.carstate.bean;

public class MyVisaBean {
    //Type 签证类型（0新签，1续签）
    //Status 状态 1：创建或待审核 2：已通过审核 3：已驳回 4：已上传

    private String Id;
    private String AccountId;
    private String Name;
    private String License;//营业执照图片键
    private String BankCard;
    private String IdentityFront;
    private String IdentityBehind;
    private String Signature;
    private String CreateTime;
    /**
     * Type and Status both default to 0. For Type, 0 is a listed value, but for Status it lies
     * outside the listed codes, so a fresh bean has a status those codes don't name.
     */
    private int Type;
    private int Status;
    private String FaceImg;
    private String LeftFace;
    private String RightFace;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String AccountId) {
        this.AccountId = AccountId;
    }

    public String getName() {
        // Null-safe so views can show the name directly; an empty result can also mean the name
        // was never set.
        return Name == null ? "" : Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLicense() {
        return License == null ? "" : License;
    }

    public void setLicense(String License) {
        this.License = License;
    }

    public String getBankCard() {
        // Returns null when unset, unlike getName and getLicense.
        return BankCard;
    }

    public void setBankCard(String BankCard) {
        this.BankCard = BankCard;
    }

    public String getIdentityFront() {
        return IdentityFront;
    }

    public void setIdentityFront(String IdentityFront) {
        this.IdentityFront = IdentityFront;
    }

    public String getIdentityBehind() {
        return IdentityBehind;
    }

    public void setIdentityBehind(String IdentityBehind) {
        this.IdentityBehind = IdentityBehind;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getCreateTime() {
        return CreateTime == null ? "" : CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getStatus() {
        // Nothing keeps Status within 1 to 4; any int passed to the setter is stored.
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getFaceImg() {
        // FaceImg, LeftFace and RightFace return their raw values, which are null until set.
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
    }

    public String getLeftFace() {
        return LeftFace;
    }

    public void setLeftFace(String LeftFace) {
        this.LeftFace = LeftFace;
    }

    public String getRightFace() {
        return RightFace;
    }

    public void setRightFace(String RightFace) {
        this.RightFace = RightFace;
    }
}
