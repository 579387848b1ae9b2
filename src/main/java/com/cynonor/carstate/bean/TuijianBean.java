/*
 * Holds a code, a URL, a share URL and a share image URL. Every getter maps null to "", so an
 * unset field and an empty one read the same.
 */
package com.cynonor.carstate.bean;

public class TuijianBean {

    private String Code;
    private String Url;
    private String ShareUrl;
    private String ShareImageUrl;

    public String getCode() {
        // Callers cannot tell a missing code from an empty one through this getter.
        return Code == null ? "" : Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getUrl() {
        return Url == null ? "" : Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getShareUrl() {
        return ShareUrl == null ? "" : ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getShareImageUrl() {
        return ShareImageUrl == null ? "" : ShareImageUrl;
    }

    public void setShareImageUrl(String ShareImageUrl) {
        this.ShareImageUrl = ShareImageUrl;
    }
}
