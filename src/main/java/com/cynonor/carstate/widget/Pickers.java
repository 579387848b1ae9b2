package com.cynonor.carstate.widget;

/**
 * A wheel-picker item: the text shown and its id; y/m carry a year and month for date wheels.
 */
public class Pickers {

    private String showConetnt;
    private String showId;
    private int y;
    private int m;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getM() {
        return m;
    }

    public void setM(int m) {
        this.m = m;
    }
}
