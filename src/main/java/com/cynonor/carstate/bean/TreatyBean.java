/*
 * Holds five agreement or policy texts as Strings: privacy policy, recharge, old visa, new visa
 * and cancellation. Every getter returns "" in place of null, so callers can display any of them
 * without a null check.
 */
package com.cynonor.carstate.bean;

public class TreatyBean {

    private String PrivacyPolicy;
    private String Recharge;
    private String OldVisa;
    private String NewVisa;
    private String Cancellation;

    public String getOldVisa() {
        // The setters store null as given; the mapping to an empty string happens only on read.
        return OldVisa == null ? "" : OldVisa;
    }

    public void setOldVisa(String OldVisa) {
        this.OldVisa = OldVisa;
    }

    public String getNewVisa() {
        return NewVisa == null ? "" : NewVisa;
    }

    public void setNewVisa(String NewVisa) {
        this.NewVisa = NewVisa;
    }

    public String getRecharge() {
        return Recharge == null ? "" : Recharge;
    }

    public void setRecharge(String Recharge) {
        this.Recharge = Recharge;
    }

    public String getPrivacyPolicy() {
        return PrivacyPolicy == null ? "" : PrivacyPolicy;
    }

    public void setPrivacyPolicy(String PrivacyPolicy) {
        this.PrivacyPolicy = PrivacyPolicy;
    }

    public String getCancellation() {
        return Cancellation == null ? "" : Cancellation;
    }

    public void setCancellation(String Cancellation) {
        this.Cancellation = Cancellation;
    }
}
