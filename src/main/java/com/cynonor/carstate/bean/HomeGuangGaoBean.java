package com.cynonor.carstate.bean;

/**
 * A banner entry (Propaganda/Gets): image path and the page it links to.
 */
public class HomeGuangGaoBean {

    private String Url;
    private String Link;

    public String getUrl() {
        return Url == null ? "" : Url;
    }

    public String getLink() {
        return Link == null ? "" : Link;
    }
}
