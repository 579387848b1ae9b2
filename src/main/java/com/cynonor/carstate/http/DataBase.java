/*
 * Envelope that MyHttpUtils.parse fills field by field and hands to DataBack; keys absent from the
 * reply leave the field defaults.
 */
package com.cynonor.carstate.http;

/**
 * The server envelope. data is kept as text: an object or array as its JSON, "{}" for an empty
 * string, otherwise the value's string.
 */
public class DataBase {

    /**
     * Defaults to 0, so a reply without an errorcode key is delivered to onSuccess.
     */
    private int errorcode;
    private String errormsg;
    private String datetime;
    private String ticket;
    private int total;
    /**
     * Callers parse this text themselves; it is null when the reply has no data key.
     */
    private String data;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
