/*
 * Holds one DisplacementId and Displacement string pair together with its list of PowerBean
 * entries, each an id and a name. getPower never returns null, so callers can iterate or add
 * without a null check.
 */
package com.cynonor.carstate.bean;

import java.util.ArrayList;
import java.util.List;

public class aTranserBean {

    /**
     * DisplacementId : 15458815707000001
     * Displacement : 4.0
     * Power : [{"PowerId":"15458724057000001","Name":"1号功率"},{"PowerId":"15458724057000002","Name":"2号功率"}]
     */

    private String DisplacementId;
    private String Displacement;
    private List<PowerBean> Power;

    public String getDisplacementId() {
        return DisplacementId;
    }

    public void setDisplacementId(String DisplacementId) {
        this.DisplacementId = DisplacementId;
    }

    public String getDisplacement() {
        return Displacement;
    }

    public void setDisplacement(String Displacement) {
        this.Displacement = Displacement;
    }

    /**
     * Replaces a null list with a new empty ArrayList stored in the field, so items added to the
     * returned list stay in this bean and later calls return that same list.
     */
    public List<PowerBean> getPower() {
        if (Power==null){
            Power=new ArrayList<>();
        }
        return Power;
    }

    /**
     * Stores the given list as is, so passing null here is undone by the next getPower call, which
     * installs an empty list.
     */
    public void setPower(List<PowerBean> Power) {
        this.Power = Power;
    }

    /**
     * Static, so entries can be built on their own and placed into the Power list.
     */
    public static class PowerBean {
        /**
         * PowerId : 15458724057000001
         * Name : 1号功率
         */

        private String PowerId;
        private String Name;

        public String getPowerId() {
            return PowerId;
        }

        public void setPowerId(String PowerId) {
            this.PowerId = PowerId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
