/*
 * Holds one voucher or red-packet entry whose Type code selects a display label through
 * getTypestr. Each String getter returns "" in place of null, so display code can use the values
 * directly.
 */
package com.cynonor.carstate.bean;

public class HomePageBean {

    private String Id;
    private String BusinessType;
    private String Amount;
    private String ValidStartTime;
    private String ValidEndTime;
    /**
     * Starts at -1, so an entry whose type was never set yields an empty label from getTypestr.
     */
    private int Type = -1;
    //代金券 -1未知 1代金券，2红包

    public int getType() {
        return Type;
    }

    /**
     * Prefixes addstr to a label for types 1 and 2: addstr "50" gives "50代金券" for 1 and "50红包"
     * for 2. Any other type, including -1, drops addstr and returns "".
     */
    public String getTypestr(String addstr) {
        String typestr = "";
        // The default branch is written first but runs only when Type matches neither case,
        // because the order of case labels does not affect matching.
        switch (Type) {
            default:
                typestr = "";
                break;
            case 1:
                typestr = addstr + "代金券";
                break;
            case 2:
                typestr = addstr + "红包";
                break;
        }
        return typestr;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getValidStartTime() {
        return ValidStartTime == null ? "" : ValidStartTime;
    }

    public void setValidStartTime(String ValidStartTime) {
        this.ValidStartTime = ValidStartTime;
    }

    public String getBusinessType() {
        return BusinessType == null ? "" : BusinessType;
    }

    public void setBusinessType(String BusinessType) {
        // Unlike the other setters, this one stores "" in place of null, so BusinessType is never
        // null after a setter call; the getter's check still covers a field that was never set.
        this.BusinessType = BusinessType == null ? "" : BusinessType;
    }

    public String getAmount() {
        return Amount == null ? "" : Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getValidEndTime() {
        return ValidEndTime == null ? "" : ValidEndTime;
    }

    public void setValidEndTime(String ValidEndTime) {
        this.ValidEndTime = ValidEndTime;
    }
}
