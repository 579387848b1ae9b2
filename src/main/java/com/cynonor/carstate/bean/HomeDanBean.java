package com.cynonor.carstate.bean;

/**
 * One catalogue entry (Catalog/Get): its service type and explanation text.
 */
public class HomeDanBean {

    private String Type;
    private String Explain;

    public String getType() {
        return Type == null ? "" : Type;
    }

    public String getExplain() {
        return Explain == null ? "" : Explain;
    }
}
