/*
 * Pairs an attachment key with its URL. Both getters return the stored value unchanged, so either
 * may be null if never set.
 */
package com.cynonor.carstate.bean;

public class UpImageBean {

    private String AttachmentKey;
    private String Url;

    public String getAttachmentKey() {
        return AttachmentKey;
    }

    public void setAttachmentKey(String AttachmentKey) {
        this.AttachmentKey = AttachmentKey;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
