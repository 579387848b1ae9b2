/*
 * Represents one car brand, given by id and name, together with the list of its models, each a
 * CarModelBean holding a model id and name; all accessors return their fields exactly as stored.
 */
package com.cynonor.carstate.bean;

import java.util.List;

public class CarTypeBean {

    private int CarBrandId;
    private String CarBrandName;
    private List<CarModelBean> CarModel;

    public int getCarBrandId() {
        return CarBrandId;
    }

    public void setCarBrandId(int carBrandId) {
        CarBrandId = carBrandId;
    }

    public String getCarBrandName() {
        return CarBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        CarBrandName = carBrandName;
    }

    /**
     * Returns the list object itself, which is null until set, and changes made to it show up in
     * this bean.
     */
    public List<CarModelBean> getCarModel() {
        return CarModel;
    }

    public void setCarModel(List<CarModelBean> carModel) {
        CarModel = carModel;
    }

    public static class CarModelBean {

        private int CarModelId;
        private String CarModelName;

        public int getCarModelId() {
            return CarModelId;
        }

        public void setCarModelId(int carModelId) {
            CarModelId = carModelId;
        }

        public String getCarModelName() {
            return CarModelName;
        }

        public void setCarModelName(String carModelName) {
            CarModelName = carModelName;
        }
    }
}
