/*
 * Holds the area response as two lists. The list getters create and store an empty list when a key
 * is missing, so callers can iterate and add without null checks. Each letter group in Common
 * holds its text and its city children. getChilds(String) writes the group text into every child's
 * Name, which lets the cities be shown as one flat sorted list.
 */
package com.cynonor.carstate.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Areas (Area/Gets): cities grouped by first letter, plus the hot cities.
 */
public class NetCityBean {

    private List<CommonBean> Common;
    private List<HotCityBean> HotCity;

    public List<CommonBean> getCommon() {
        if (Common == null) {
            Common = new ArrayList<>();
        }
        return Common;
    }

    public List<HotCityBean> getHotCity() {
        if (HotCity == null) {
            HotCity = new ArrayList<>();
        }
        return HotCity;
    }

    public static class CommonBean {

        private String Text;
        private List<ChildsBean> Childs;

        public String getText() {
            return Text == null ? "" : Text;
        }

        public List<ChildsBean> getChilds() {
            if (Childs == null) {
                Childs = new ArrayList<>();
            }
            return Childs;
        }

        /**
         * The same children, each stamped with the group letter as its Name.
         */
        public List<ChildsBean> getChilds(String text) {
            for (ChildsBean c : getChilds()) {
                // This changes the shared ChildsBean objects, not copies, so the Name stays set
                // for any later caller of getChilds().
                c.Name = text;
            }
            // getChilds() above has already made the field non-null.
            return Childs;
        }

        /**
         * A city: 6-digit area Code, city name Text and group letter Name.
         */
        public static class ChildsBean {

            private String Code;
            private String Text;
            private String Name;

            public String getCode() {
                return Code == null ? "" : Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getText() {
                return Text == null ? "" : Text;
            }

            public void setText(String text) {
                Text = text;
            }

            public String getName() {
                return Name == null ? "" : Name;
            }
        }
    }

    /**
     * A hot city; same keys as ChildsBean, so its JSON reads back as one.
     */
    public static class HotCityBean {

        /**
         * Code is stored but has no getter in this class.
         */
        private String Code;
        private String Text;

        public String getText() {
            return Text == null ? "" : Text;
        }
    }
}
