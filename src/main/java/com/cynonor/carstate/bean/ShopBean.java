/*
 * Read-only holder for one shop row. User stores it whole as Gson JSON, so the field names are
 * also the keys of that stored copy, and the text getters give "" for absent fields.
 */
package com.cynonor.carstate.bean;

/**
 * A shop or test station (Tenant/Gets, Catalog/GetTenants). Id is the numeric tenant id, so rows
 * compare with ==; Distance is 0 when unknown.
 */
public class ShopBean {

    private int Id;
    private String Name;
    private String Address;
    private double Distance;
    private String CatalogId;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public String getAddress() {
        return Address == null ? "" : Address;
    }

    public double getDistance() {
        return Distance;
    }

    public String getCatalogId() {
        return CatalogId == null ? "" : CatalogId;
    }
}
