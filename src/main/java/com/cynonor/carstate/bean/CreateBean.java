/*
 * Holds one record with an account id, a money amount, a flow number, a creation time, a status
 * code, a paid flag and tenant data, through plain getters and setters with no logic. Unset
 * strings read as null, numbers as 0 and IsPay as false.
 */
package com.cynonor.carstate.bean;

public class CreateBean {

    private String Id;
    private String AccountId;
    /**
     * Money is a double, so an amount with cents may not be exact in binary, and this class does
     * no rounding.
     */
    private double Money;
    private String FlowNo;
    private String CreateTime;
    private int Status;
    private boolean IsPay;
    /**
     * Remark, Account and Tenant are typed Object and come back as stored, so callers must check
     * the runtime type before using them.
     */
    private Object Remark;
    private int TenantId;
    private Object Account;
    private Object Tenant;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public String getFlowNo() {
        return FlowNo;
    }

    public void setFlowNo(String flowNo) {
        FlowNo = flowNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Under JavaBeans naming this exposes a boolean property called isPay.
     */
    public boolean isIsPay() {
        return IsPay;
    }

    public void setIsPay(boolean isPay) {
        IsPay = isPay;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object remark) {
        Remark = remark;
    }

    public int getTenantId() {
        return TenantId;
    }

    public void setTenantId(int tenantId) {
        TenantId = tenantId;
    }

    public Object getAccount() {
        return Account;
    }

    public void setAccount(Object account) {
        Account = account;
    }

    public Object getTenant() {
        return Tenant;
    }

    public void setTenant(Object tenant) {
        Tenant = tenant;
    }
}
