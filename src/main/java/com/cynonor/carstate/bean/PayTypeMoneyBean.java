/*
 * Pairs a recharge amount with a give amount as two doubles, each 0.0 until set, with no logic
 * linking the two.
 */
package com.cynonor.carstate.bean;

public class PayTypeMoneyBean {

    private double Recharge;
    private double Give;

    public double getRecharge() {
        return Recharge;
    }

    public void setRecharge(double Recharge) {
        this.Recharge = Recharge;
    }

    public double getGive() {
        return Give;
    }

    public void setGive(double Give) {
        this.Give = Give;
    }
}
