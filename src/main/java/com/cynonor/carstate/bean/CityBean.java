/*
 * Holds one city entry that list code fills in: the name at construction, and the letter and index
 * through setters.
 */
package com.cynonor.carstate.bean;

/**
 * Local city entry for the pinyin-sorted list: name, first letter and its index in the letter bar.
 */
public class CityBean {

    private String name;
    private String letter;
    /**
     * -1 marks an entry whose letter-bar index has not been set yet.
     */
    private int city = -1;

    public CityBean() {
    }

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }
}
