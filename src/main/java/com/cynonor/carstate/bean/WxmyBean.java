/*
 * Holds a boolean bind flag and a ticket string. The getter name isIsBind gives a bean property
 * called isBind.
 */
package com.cynonor.carstate.bean;

public class WxmyBean {

    private boolean isBind;
    private String ticket;

    public boolean isIsBind() {
        return isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
