/*
 * Holds a tenant id and three strings; each String getter returns an empty string for null, while
 * getTenantId returns 0 when unset.
 */
package com.cynonor.carstate.bean;

public class GetDefaultBean {

    private int TenantId;
    private String TenantName;
    private String CataLogId;
    private String Explain;

    public int getTenantId() {
        // An unset id reads 0, which cannot be told apart from a stored 0.
        return TenantId;
    }

    public void setTenantId(int tenantId) {
        TenantId = tenantId;
    }

    public String getTenantName() {
        return TenantName==null?"":TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public String getCataLogId() {
        return CataLogId==null?"":CataLogId;
    }

    public void setCataLogId(String cataLogId) {
        CataLogId = cataLogId;
    }

    public String getExplain() {
        return Explain==null?"":Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }
}
