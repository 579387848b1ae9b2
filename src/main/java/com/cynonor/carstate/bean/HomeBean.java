/*
 * Holds a catalogue type and its entries as read from JSON. Getters replace null strings with
 * empty ones. A missing entry list is replaced by an empty list that is stored, so later calls and
 * additions use the same object.
 */
package com.cynonor.carstate.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One catalogue type with its entries (HomeCataLog/Gets, Catalog/Gets).
 */
public class HomeBean {

    private int CatalogType;
    private String CatalogTypeName;
    private List<CatalogListBean> CatalogList;

    public int getCatalogType() {
        return CatalogType;
    }

    public String getCatalogTypeName() {
        return CatalogTypeName == null ? "" : CatalogTypeName;
    }

    public List<CatalogListBean> getCatalogList() {
        // Storing the new list in the field keeps items the caller adds to it inside the bean.
        if (CatalogList == null) {
            CatalogList = new ArrayList<>();
        }
        return CatalogList;
    }

    /**
     * CKey (the parent's catalog type) and My_Iamge_url (-102 = image from the server, else a
     * drawable id) are set by the app and kept as fields so they survive the JSON cache.
     */
    public static class CatalogListBean {

        private String Id;
        private String Name;
        private String Image;
        private String Key;
        private String ShowLabel;
        /**
         * Stays 0 until setCkey runs, because int fields default to zero.
         */
        private int CKey;
        /**
         * Also 0 until set, and 0 is neither -102 nor a valid drawable id.
         */
        private int My_Iamge_url;

        public String getId() {
            return Id == null ? "" : Id;
        }

        public String getName() {
            return Name == null ? "" : Name;
        }

        public String getImage() {
            return Image == null ? "" : Image;
        }

        public String getKey() {
            return Key == null ? "" : Key;
        }

        public String getShowLabel() {
            return ShowLabel == null ? "" : ShowLabel;
        }

        public int getCKey() {
            return CKey;
        }

        public void setCkey(int CKey) {
            this.CKey = CKey;
        }

        public int getMy_Iamge_url() {
            return My_Iamge_url;
        }

        public void setMy_Iamge_url(int my_Iamge_url) {
            My_Iamge_url = my_Iamge_url;
        }
    }
}
