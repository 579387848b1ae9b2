/*
 * Holds one public, mutable name string, set by the constructor.
 */
package com.cynonor.carstate.widget;

public class SwipeBean {
    public String name;

    public SwipeBean(String name) {
        this.name = name;
    }
}
