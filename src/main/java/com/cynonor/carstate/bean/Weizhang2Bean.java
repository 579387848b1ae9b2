/*
 * Read-only holder for one violation record; most getters give "" for a missing field.
 */
package com.cynonor.carstate.bean;

/**
 * One traffic violation from the lookup service (lower-case keys).
 */
public class Weizhang2Bean {

    private String date;
    private String area;
    private String act;
    private String code;
    private String fen;
    private String money;
    private String wzcity;

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getAct() {
        return act == null ? "" : act;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    /**
     * fen and money are returned as stored, so they are null when the reply lacks them; check them
     * before parsing or showing.
     */
    public String getFen() {
        return fen;
    }

    public String getMoney() {
        return money;
    }

    public String getWzcity() {
        return wzcity == null ? "" : wzcity;
    }
}
