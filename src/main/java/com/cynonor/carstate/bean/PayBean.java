/*
 * Holds the fee breakdown of one payment, plus an order number. The breakdown covers card,
 * licence, tax, extra costs, discount, toll, the prices total, the grand total, the balance and
 * whether to deduct from it. The class only stores these figures and never sums them. TotalAmount
 * is therefore whatever was set, not a computed total of the other fields.
 */
package com.cynonor.carstate.bean;

public class PayBean {

    private String No;
    /**
     * Amounts are doubles, so values like 0.1 are binary approximations; keep rounding in mind
     * when adding or comparing them.
     */
    private double CardFee;
    private double PricesTotal;
    private double LicenceFee;
    private double Taxation;
    private double ExtraCosts;
    private double Discount;
    private double Tolltoll;
    private double TotalAmount;
    private double Balance;
    private boolean IsBalanceDeduction;
    /**
     * Zeroes most amounts and clears IsBalanceDeduction. Tolltoll is not listed, but as a double
     * field it still starts at 0.0, so every amount begins at zero.
     */
    public PayBean() {
        CardFee = 0.00;
        PricesTotal = 0.00;
        LicenceFee = 0.00;
        Taxation = 0.00;
        ExtraCosts = 0.00;
        Discount = 0.00;
        TotalAmount = 0.00;
        Balance = 0.00;
        IsBalanceDeduction = false;
    }

    public double getCardFee() {
        return CardFee;
    }

    public void setCardFee(double cardFee) {
        CardFee = cardFee;
    }

    /**
     * Named isBalanceDeduction, so bean tools see the property as balanceDeduction, not
     * IsBalanceDeduction.
     */
    public boolean isBalanceDeduction() {
        return IsBalanceDeduction;
    }

    public void setBalanceDeduction(boolean balanceDeduction) {
        IsBalanceDeduction = balanceDeduction;
    }

    public double getTolltoll() {
        return Tolltoll;
    }

    public void setTolltoll(double tolltoll) {
        Tolltoll = tolltoll;
    }

    public String getNo() {
        // The constructor does not set No, so it stays null until setNo is called.
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public double getLicenceFee() {
        return LicenceFee;
    }

    public void setLicenceFee(double licenceFee) {
        LicenceFee = licenceFee;
    }

    public double getTaxation() {
        return Taxation;
    }

    public void setTaxation(double taxation) {
        Taxation = taxation;
    }

    public double getExtraCosts() {
        return ExtraCosts;
    }

    public void setExtraCosts(double extraCosts) {
        ExtraCosts = extraCosts;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public double getPricesTotal() {
        return PricesTotal;
    }

    public void setPricesTotal(double pricesTotal) {
        PricesTotal = pricesTotal;
    }
}
