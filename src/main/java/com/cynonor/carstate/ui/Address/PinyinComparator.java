/*
 * Sorts CityBean values by name, putting a name of "@" first and "#" last, and compares all other
 * names as plain strings.
 */
package com.cynonor.carstate.ui.Address;

import com.cynonor.carstate.bean.CityBean;

import java.util.Comparator;

/**
 * 首字母排序
 */
public class PinyinComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean o1, CityBean o2) {
        // The "@" and "#" checks come before the string compare, so these marker names win over
        // ordinary names on either side.
        if (o1.getName().equals("@") || o2.getName().equals("#")) {
            return -1;
        } else if (o1.getName().equals("#") || o2.getName().equals("@")) {
            return 1;
        } else {
            return o1.getName().compareTo(o2.getName());
        }
    }
}
