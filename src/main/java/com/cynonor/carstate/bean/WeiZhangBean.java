/*
 * Holds one record of the wfdz, wfxw, fkje, wfjfs and related fields, where several getters
 * convert the stored value for display. The double amounts come back truncated to int. The
 * seconds-based wfsj timestamp is turned into "yyyy-MM-dd HH:mm" text through timeStamp2Date, and
 * several string getters map null to "". The wfsj_date string is stored separately and plays no
 * part in that conversion.
 */
package com.cynonor.carstate.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeiZhangBean {

    private String wfdz;
    private String wfxw;
    private double fkje;
    private double wfjfs;
    private long wfsj;
    private String wfsj_date;
    private String wfzt;
    private int state;
    private String cjjgmc;
    private String wsbh;
    private Object jdsh;
    private String clsj;
    private String dsr;
    private String wfdm;
    private String wzcs;

    public String getWfdz() {
        return wfdz == null ? "" : wfdz;
    }

    public void setWfdz(String wfdz) {
        this.wfdz = wfdz;
    }

    public String getWfxw() {
        return wfxw == null ? "" : wfxw;
    }

    public void setWfxw(String wfxw) {
        this.wfxw = wfxw;
    }

    /**
     * The cast truncates toward zero, so 200.9 is returned as 200, while the field keeps the full
     * double.
     */
    public int getFkje() {
        return (int) fkje;
    }

    public void setFkje(double fkje) {
        this.fkje = fkje;
    }

    public int getWfjfs() {
        return (int) wfjfs;
    }

    public void setWfjfs(double wfjfs) {
        this.wfjfs = wfjfs;
    }

    /**
     * Only values whose decimal text has exactly 10 characters are formatted, for example
     * 1500000000. A 13-digit millisecond value, or the default 0, returns "".
     */
    public String getWfsj() {
        if (("" + wfsj).length() != 10) return "";
        return timeStamp2Date(wfsj + "");
    }

    //时间戳转时间
    public String timeStamp2Date(String timestamp) {
        // Empty text, null or the literal text "null" return "" before any parsing. Non-numeric
        // text makes Long.valueOf throw, which is caught, printed and answered with "".
        String time = "";
        try {
            if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
                return time;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Appending "000" multiplies seconds by 1000 to give the milliseconds Date expects, so
            // "1500000000" becomes 1500000000000. Formatting uses the JVM's default time zone.
            time = sdf.format(new Date(Long.valueOf(timestamp + "000"))); // 时间戳转换成时间
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return "";
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return time;

    }

    public void setWfsj(long wfsj) {
        this.wfsj = wfsj;
    }

    public String getWfsj_date() {
        return wfsj_date;
    }

    public void setWfsj_date(String wfsj_date) {
        this.wfsj_date = wfsj_date;
    }

    public String getWfzt() {
        return wfzt;
    }

    public void setWfzt(String wfzt) {
        this.wfzt = wfzt;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCjjgmc() {
        return cjjgmc == null ? "" : cjjgmc;
    }

    public void setCjjgmc(String cjjgmc) {
        this.cjjgmc = cjjgmc;
    }

    public String getWsbh() {
        return wsbh;
    }

    public void setWsbh(String wsbh) {
        this.wsbh = wsbh;
    }

    public Object getJdsh() {
        return jdsh;
    }

    public void setJdsh(Object jdsh) {
        this.jdsh = jdsh;
    }

    public String getClsj() {
        return clsj;
    }

    public void setClsj(String clsj) {
        this.clsj = clsj;
    }

    public String getDsr() {
        return dsr;
    }

    public void setDsr(String dsr) {
        this.dsr = dsr;
    }

    public String getWfdm() {
        return wfdm == null ? "" : wfdm;
    }

    public void setWfdm(String wfdm) {
        this.wfdm = wfdm;
    }

    public String getWzcs() {
        return wzcs == null ? "" : wzcs;
    }

    public void setWzcs(String wzcs) {
        this.wzcs = wzcs;
    }
}
