/*
 * Builds fixed sample data in memory. getPayHistory makes monthly payment groups, each holding a
 * list of ItemBean lines, and getDocument makes a list of timeline Document entries. Each call
 * builds new lists from constants and loop counters, so the results are the same every time.
 */
package com.cynonor.carstate.bean;

import java.util.ArrayList;
import java.util.List;

public class TestBean {
    private String month;
    private int allmoney;
    private List<ItemBean> item;

    public TestBean(String month, int allmoney, List<ItemBean> item) {
        this.month = month;
        this.allmoney = allmoney;
        this.item = item;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(int allmoney) {
        this.allmoney = allmoney;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * Builds five groups for i from 0 to 4. In each group, month is i as text, allmoney is i*100,
     * and six items j from 0 to 5 have money j*i. For i = 3 that gives month "3", allmoney 300 and
     * item amounts 0, 3, 6, 9, 12, 15; in group 0 every amount is 0.
     */
    public static List<TestBean> getPayHistory() {
        List<TestBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // A fresh list per group, so no two groups share an item list.
            List<ItemBean> itemlist = new ArrayList<>();
            for (int j = 0; j < 6; j++) {
                ItemBean item = new ItemBean("微信支付", j * i);
                itemlist.add(item);
            }
            TestBean test = new TestBean("" + i, i * 100, itemlist);
            list.add(test);
        }
        return list;
    }

    public static class ItemBean {
        private String paytext;
        private int money;

        public ItemBean(String paytext, int money) {
            this.paytext = paytext;
            this.money = money;
        }

        public String getPaytext() {
            return paytext;
        }

        public void setPaytext(String paytext) {
            this.paytext = paytext;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }

    /**
     * Returns six entries: the first has statue true and the next five false. Time strings are
     * built by concatenation, so i = 2 gives "06-02\n12:02". A two-digit i would give "06-010", so
     * the pattern holds only while i stays below 10.
     */
    public static List<TestBean.Document> getDocument() {
        List<TestBean.Document> list = new ArrayList<>();
        TestBean.Document item = new TestBean.Document("06-09\n12:00", true, "当前跟单状态：手续办理中");
        list.add(item);
        TestBean.Document item1 = null;
        for (int i = 0; i < 5; i++) {
            item1 = new TestBean.Document("06-0" + i + "\n12:0" + i, false, "当前跟单状态：手续办理中");
            list.add(item1);
        }
        return list;
    }

    public static class Document {
        private String time;
        /**
         * A plain flag; getDocument sets it true only for the first entry.
         */
        private boolean statue;
        private String content;

        public Document(String time, boolean statue, String content) {
            this.time = time;
            this.statue = statue;
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isStatue() {
            return statue;
        }

        public void setStatue(boolean statue) {
            this.statue = statue;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
