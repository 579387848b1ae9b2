/*
 * Plain holder for UI items built in code. The constructors chain to set the id, text, icon, group
 * or user id, and list holds the child items of a group.
 */
package com.cynonor.carstate.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Local UI item (grid icon, option chip or option group); not read from the server.
 */
public class BaseBean {

    private int id;
    private int group;
    private int img;
    private String mes;
    private String title;
    private int state;
    private String userId;
    private String name;
    private String phone;
    private String address;
    /**
     * Starts out empty, so a group can add children without a null check.
     */
    private List<BaseBean> list = new ArrayList<>();

    public BaseBean() {
    }

    public BaseBean(int id, String mes) {
        this.id = id;
        this.mes = mes;
    }

    public BaseBean(int id, int img, String mes) {
        // Each wider constructor delegates to a narrower one and then sets its extra field.
        this(id, mes);
        this.img = img;
    }

    public BaseBean(int id, int group, int img, String mes) {
        this(id, img, mes);
        this.group = group;
    }

    public BaseBean(int id, String mes, String userId) {
        this(id, mes);
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg() {
        return img;
    }

    public String getMes() {
        // The string getters return an empty string in place of null, so callers never receive
        // null text from them.
        return mes == null ? "" : mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserId() {
        return userId;
    }

    public List<BaseBean> getList() {
        return list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
