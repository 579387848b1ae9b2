/*
 * Holds two lists: Hot, of HotBean, and Common, of CommonBean, where each CommonBean pairs a PY
 * string with its own HotBean list under CarBrand. Each list getter creates and stores an empty
 * ArrayList on first read when the field is null. So these getters never return null, and items
 * added to the returned list stay in the bean.
 */
package com.cynonor.carstate.bean;

import java.util.ArrayList;
import java.util.List;

public class GetBrandBean {

    private List<HotBean> Hot;
    private List<CommonBean> Common;

    public List<HotBean> getHot() {
        // The new list is stored in the field, so a second call returns the same list; after
        // setHot(null), the next call makes a fresh empty one.
        if (Hot==null){
            Hot=new ArrayList<>();
        }
        return Hot;
    }

    public void setHot(List<HotBean> hot) {
        Hot = hot;
    }

    public List<CommonBean> getCommon() {
        if (Common==null){
            Common=new ArrayList<>();
        }
        return Common;
    }

    public void setCommon(List<CommonBean> common) {
        Common = common;
    }

    public static class HotBean {

        private String Id;
        private String Name;
        private String Image;

        /**
         * HotBean getters return an empty string for null, so brand entries inside CarBrand are
         * read the same way.
         */
        public String getId() {
            return Id==null?"":Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name==null?"":Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getImage() {
            return Image==null?"":Image;
        }

        public void setImage(String image) {
            Image = image;
        }
    }

    public static class CommonBean {

        private String PY;
        private List<HotBean> CarBrand;

        public String getPY() {
            return PY==null?"":PY;
        }

        public void setPY(String PY) {
            this.PY = PY;
        }

        public List<HotBean> getCarBrand() {
            if (CarBrand==null){
                CarBrand=new ArrayList<>();
            }
            return CarBrand;
        }

        public void setCarBrand(List<HotBean> carBrand) {
            CarBrand = carBrand;
        }
    }
}
