/*
 * Carries left, right and front face strings, an int semblance value, a token, and IdCardNo,
 * CreditCard and Office strings as plain fields. Every getter returns its field unchanged, so
 * unset strings read as null and semblance reads as 0.
 */
package com.cynonor.carstate.bean;

public class UserFaceIdBean {
    private String Office;
    /**
     * Stored as an int, so any score kept here has no fractional part.
     */
    private int semblance;
    private String token;

    private String leftFace;

    private String rightFace;

    private String frontFace;

    private String IdCardNo;

    private String CreditCard;

    public String getLeftFace() {
        return leftFace;
    }

    public void setLeftFace(String leftFace) {
        this.leftFace = leftFace;
    }

    public String getRightFace() {
        return rightFace;
    }

    public void setRightFace(String rightFace) {
        this.rightFace = rightFace;
    }

    public String getFrontFace() {
        return frontFace;
    }

    public void setFrontFace(String frontFace) {
        this.frontFace = frontFace;
    }

    public String getIdCardNo() {
        return IdCardNo;
    }

    /**
     * The setters for IdCardNo, CreditCard and Office assign the capitalised field without
     * "this.", which works only because the parameter name differs from the field in case.
     */
    public void setIdCardNo(String idCardNo) {
        IdCardNo = idCardNo;
    }

    public String getCreditCard() {
        return CreditCard;
    }

    public void setCreditCard(String creditCard) {
        CreditCard = creditCard;
    }

    public String getOffice() {
        return Office;
    }

    public void setOffice(String office) {
        Office = office;
    }

    public int getSemblance() {
        return semblance;
    }

    public void setSemblance(int semblance) {
        this.semblance = semblance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
