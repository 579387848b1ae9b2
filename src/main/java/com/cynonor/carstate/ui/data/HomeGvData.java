/*
 * Builds fixed in-memory lists of beans for the home grids, city pickers, grouped option panels,
 * store rows and address rows. Every method is static, creates a fresh ArrayList on each call and
 * shares no state with the others, so a caller may change what it gets back without affecting
 * later calls. Icon entries pair an index with a drawable resource and a label, while grouped
 * entries hang child beans off a parent through getList(). The labels and drawables in getSearch
 * repeat those of the five category grids, so an edit to one must be copied to the other to keep
 * them matching.
 */
package com.cynonor.carstate.ui.data;

import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.BaseBean;
import com.cynonor.carstate.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据填充类
 */

public class HomeGvData {

    /**
     * Flattens the five category grids into one list of 17 entries (6+5+2+2+2). The first int is
     * the position within a group and the second is the group number 0–4, in the same order as
     * getConventionalGv1 through getAnnualGv5. For example, "变更颜色" is (0, 1): group 1, position 0,
     * which is index 0 of getChangeGv2.
     */
    public static List<BaseBean> getSearch() {
        List<BaseBean> searchs = new ArrayList<>();
        searchs.add(new BaseBean(0, 0, R.drawable.icon_transfer, "过户业务"));
        searchs.add(new BaseBean(1, 0, R.drawable.icon_switchto, "转入业务"));
        searchs.add(new BaseBean(2, 0, R.drawable.icon_newcar, "新车上牌"));
        searchs.add(new BaseBean(3, 0, R.drawable.icon_supplement, "补牌业务"));
        searchs.add(new BaseBean(4, 0, R.drawable.icon_frame, "认定车架"));
        searchs.add(new BaseBean(5, 0, R.drawable.icon_entrust, "异地委托"));
        searchs.add(new BaseBean(0, 1, R.drawable.icon_colour, "变更颜色"));
        searchs.add(new BaseBean(1, 1, R.drawable.icon_address, "变更地址"));
        searchs.add(new BaseBean(2, 1, R.drawable.icon_account, "变更名称"));
        searchs.add(new BaseBean(3, 1, R.drawable.icon_licenseplate, "变更号牌"));
        searchs.add(new BaseBean(4, 1, R.drawable.icon_nature, "变更使用"));
        searchs.add(new BaseBean(0, 2, R.drawable.icon_turnout, "过户转出"));
        searchs.add(new BaseBean(1, 2, R.drawable.icon_turnout2, "变更转出"));
        searchs.add(new BaseBean(0, 3, R.drawable.icon_drivinglicense, "补行驶证"));
        searchs.add(new BaseBean(1, 3, R.drawable.icon_registration, "补登记证"));
        searchs.add(new BaseBean(0, 4, R.drawable.icon_exemption, "免检业务"));
        searchs.add(new BaseBean(1, 4, R.drawable.icon_routine, "常规检测"));
        return searchs;
    }

    /**
     * Group 0 of getSearch, without the group number. The ids run 0–5 in insertion order, so an
     * item's id equals its list index; the later grid methods follow the same rule.
     */
    public static List<BaseBean> getConventionalGv1() {
        List<BaseBean> conventionals = new ArrayList<>();
        conventionals.add(new BaseBean(0, R.drawable.icon_transfer, "过户业务"));
        conventionals.add(new BaseBean(1, R.drawable.icon_switchto, "转入业务"));
        conventionals.add(new BaseBean(2, R.drawable.icon_newcar, "新车上牌"));
        conventionals.add(new BaseBean(3, R.drawable.icon_supplement, "补牌业务"));
        conventionals.add(new BaseBean(4, R.drawable.icon_frame, "认定车架"));
        conventionals.add(new BaseBean(5, R.drawable.icon_entrust, "异地委托"));
        return conventionals;
    }

    /**
     * Group 1 of getSearch: five entries with ids 0–4 and the same drawables and labels as the (x,
     * 1) entries there.
     */
    public static List<BaseBean> getChangeGv2() {
        List<BaseBean> changes = new ArrayList<>();
        changes.add(new BaseBean(0, R.drawable.icon_colour, "变更颜色"));
        changes.add(new BaseBean(1, R.drawable.icon_address, "变更地址"));
        changes.add(new BaseBean(2, R.drawable.icon_account, "变更名称"));
        changes.add(new BaseBean(3, R.drawable.icon_licenseplate, "变更号牌"));
        changes.add(new BaseBean(4, R.drawable.icon_nature, "变更使用"));
        return changes;
    }

    /**
     * Group 2 of getSearch. The two entries use different drawables, icon_turnout and
     * icon_turnout2.
     */
    public static List<BaseBean> getTransferoutGv3() {
        List<BaseBean> transferouts = new ArrayList<>();
        transferouts.add(new BaseBean(0, R.drawable.icon_turnout, "过户转出"));
        transferouts.add(new BaseBean(1, R.drawable.icon_turnout2, "变更转出"));
        return transferouts;
    }

    /**
     * Group 3 of getSearch, with ids 0 and 1.
     */
    public static List<BaseBean> getCertificateGv4() {
        List<BaseBean> certificates = new ArrayList<>();
        certificates.add(new BaseBean(0, R.drawable.icon_drivinglicense, "补行驶证"));
        certificates.add(new BaseBean(1, R.drawable.icon_registration, "补登记证"));
        return certificates;
    }

    /**
     * Group 4 of getSearch, with ids 0 and 1.
     */
    public static List<BaseBean> getAnnualGv5() {
        List<BaseBean> annuals = new ArrayList<>();
        annuals.add(new BaseBean(0, R.drawable.icon_exemption, "免检业务"));
        annuals.add(new BaseBean(1, R.drawable.icon_routine, "常规检测"));
        return annuals;
    }

    /**
     * Nine entries that cycle through three drawable and label pairs three times. The id runs 0–8,
     * so entry i uses pair i % 3; for example, id 4 gets the second pair again. Labels repeat, so
     * only the id tells the entries apart.
     */
    public static List<BaseBean> getThirdPartyGv6() {
        List<BaseBean> hots = new ArrayList<>();
        hots.add(new BaseBean(0, R.drawable.icon_alibaba, "阿里巴巴"));
        hots.add(new BaseBean(1, R.drawable.icon_baidu, "百度"));
        hots.add(new BaseBean(2, R.drawable.icon_carhome, "汽车之家"));
        hots.add(new BaseBean(3, R.drawable.icon_alibaba, "阿里巴巴"));
        hots.add(new BaseBean(4, R.drawable.icon_baidu, "百度"));
        hots.add(new BaseBean(5, R.drawable.icon_carhome, "汽车之家"));
        hots.add(new BaseBean(6, R.drawable.icon_alibaba, "阿里巴巴"));
        hots.add(new BaseBean(7, R.drawable.icon_baidu, "百度"));
        hots.add(new BaseBean(8, R.drawable.icon_carhome, "汽车之家"));
        return hots;
    }

    /**
     * Returns plain strings rather than CityBean, so any match against the full city list has to
     * compare text. Some names here, such as 北京 and 上海, also appear in getCitty, but nothing
     * checks that every name does.
     */
    public static List<String> getPopularCity() {
        List<String> cities = new ArrayList<>();
        cities.add("北京");
        cities.add("齐齐哈尔");
        cities.add("广州");
        cities.add("深圳");
        cities.add("上海");
        cities.add("黑龙江");
        cities.add("厦门");
        cities.add("马鞍山");
        return cities;
    }

    /**
     * 88 CityBean entries kept in insertion order, roughly grouped by region. Nothing here sorts
     * them or removes duplicates, so any alphabetical or index ordering has to happen after this
     * returns.
     */
    public static List<CityBean> getCitty() {
        List<CityBean> cities = new ArrayList<>();
        cities.add(new CityBean("北京"));
        cities.add(new CityBean("天津"));
        cities.add(new CityBean("上海"));
        cities.add(new CityBean("重庆"));
        cities.add(new CityBean("乌鲁木齐"));
        cities.add(new CityBean("克拉玛依"));
        cities.add(new CityBean("拉萨"));
        cities.add(new CityBean("日喀则"));
        cities.add(new CityBean("银川"));
        cities.add(new CityBean("石嘴山"));
        cities.add(new CityBean("吴忠"));
        cities.add(new CityBean("固原"));
        cities.add(new CityBean("中卫"));
        cities.add(new CityBean("青铜峡市"));
        cities.add(new CityBean("灵武市"));
        cities.add(new CityBean("呼和浩特"));
        cities.add(new CityBean("包头"));
        cities.add(new CityBean("西安"));
        cities.add(new CityBean("孝感"));
        cities.add(new CityBean("乌海"));
        cities.add(new CityBean("赤峰"));
        cities.add(new CityBean("通辽"));
        cities.add(new CityBean("鄂尔多斯"));
        cities.add(new CityBean("呼伦贝尔"));
        cities.add(new CityBean("巴彦淖尔"));
        cities.add(new CityBean("乌兰察布"));
        cities.add(new CityBean("南宁"));
        cities.add(new CityBean("柳州"));
        cities.add(new CityBean("桂林"));
        cities.add(new CityBean("梧州"));
        cities.add(new CityBean("北海"));
        cities.add(new CityBean("崇左"));
        cities.add(new CityBean("来宾"));
        cities.add(new CityBean("贺州"));
        cities.add(new CityBean("玉林"));
        cities.add(new CityBean("百色"));
        cities.add(new CityBean("河池"));
        cities.add(new CityBean("钦州"));
        cities.add(new CityBean("防城港"));
        cities.add(new CityBean("贵港"));
        cities.add(new CityBean("岑溪"));
        cities.add(new CityBean("凭祥"));
        cities.add(new CityBean("合山"));
        cities.add(new CityBean("北流"));
        cities.add(new CityBean("宜州"));
        cities.add(new CityBean("东兴"));
        cities.add(new CityBean("桂平"));
        cities.add(new CityBean("哈尔滨"));
        cities.add(new CityBean("大庆"));
        cities.add(new CityBean("齐齐哈尔"));
        cities.add(new CityBean("佳木斯"));
        cities.add(new CityBean("鸡西"));
        cities.add(new CityBean("鹤岗"));
        cities.add(new CityBean("双鸭山"));
        cities.add(new CityBean("牡丹江"));
        cities.add(new CityBean("伊春"));
        cities.add(new CityBean("七台河"));
        cities.add(new CityBean("黑河"));
        cities.add(new CityBean("绥化"));
        cities.add(new CityBean("长春"));
        cities.add(new CityBean("吉林"));
        cities.add(new CityBean("四平"));
        cities.add(new CityBean("辽源"));
        cities.add(new CityBean("通化"));
        cities.add(new CityBean("白山"));
        cities.add(new CityBean("松原"));
        cities.add(new CityBean("白城"));
        cities.add(new CityBean("沈阳"));
        cities.add(new CityBean("大连"));
        cities.add(new CityBean("鞍山"));
        cities.add(new CityBean("抚顺"));
        cities.add(new CityBean("本溪"));
        cities.add(new CityBean("丹东"));
        cities.add(new CityBean("锦州"));
        cities.add(new CityBean("营口"));
        cities.add(new CityBean("阜新"));
        cities.add(new CityBean("辽阳"));
        cities.add(new CityBean("盘锦"));
        cities.add(new CityBean("铁岭"));
        cities.add(new CityBean("朝阳"));
        cities.add(new CityBean("葫芦岛"));
        cities.add(new CityBean("石家庄"));
        cities.add(new CityBean("唐山"));
        cities.add(new CityBean("邯郸"));
        cities.add(new CityBean("秦皇岛"));
        cities.add(new CityBean("保定"));
        cities.add(new CityBean("张家口"));
        cities.add(new CityBean("承德"));
        return cities;
    }

    /**
     * Produces exactly size identical beans with id 0 and the same drawable and label. A size of
     * zero or below skips the loop and returns an empty list. Because the ids match, rows can only
     * be told apart by their position.
     */
    public static List<BaseBean> getBusinessListViewData(int size) {
        List<BaseBean> business = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            business.add(new BaseBean(0, R.drawable.icon_alibaba, "我是凑数的"));
        }
        return business;
    }

    /**
     * Two filter groups. Each parent has its own id (1 and 2) and a state of 0, and its options
     * are added straight into getList(). This needs a freshly made BaseBean to already hold a
     * non-null, mutable list, or the first add fails. Option ids restart at 0 in each group, so an
     * option is identified by its parent id together with its own id.
     */
    public static List<BaseBean> getBusinessRServiceType() {
        List<BaseBean> businessServ = new ArrayList<>();
        BaseBean bb = new BaseBean();
        bb.setId(1);
        bb.setState(0);
        bb.setTitle("跟进状态");
        bb.getList().add(new BaseBean(0, "前台已受理"));
        bb.getList().add(new BaseBean(1, "资料整理中"));
        bb.getList().add(new BaseBean(2, "验车中"));
        bb.getList().add(new BaseBean(3, "手续办理中"));
        bb.getList().add(new BaseBean(4, "完成待付款"));
        bb.getList().add(new BaseBean(5, "已完成"));
        businessServ.add(bb);
        // A new bean is needed here because the first one is already in businessServ. Reusing it
        // would change the "跟进状态" group in place, and the list would end up holding the same
        // object twice.
        bb = new BaseBean();
        bb.setId(2);
        bb.setState(0);
        bb.setTitle("评价状态");
        bb.getList().add(new BaseBean(0, "未评价"));
        bb.getList().add(new BaseBean(1, "已评价"));
        businessServ.add(bb);
        return businessServ;
    }

    /**
     * Fourteen store rows with ids 0–13. The index is built into the title, so i = 3 gives
     * "示例商贸有限公司-3示例商贸有限公司". Every row gets the same message text through setMes.
     */
    public static List<BaseBean> getStore() {
        List<BaseBean> store = new ArrayList<>();
        BaseBean bb;
        for (int i = 0; i < 14; i++) {
            bb = new BaseBean();
            bb.setId(i);
            bb.setTitle("示例商贸有限公司-" + i + "示例商贸有限公司");
            bb.setMes("示例市示例区示例大道示例大厦101示例市示例区示例大道示例大厦101");
            store.add(bb);
        }
        return store;
    }

    /**
     * Three vehicle-type groups with ids 0–2. Unlike getBusinessRServiceType, the child ids keep
     * counting across groups (0–4, 5–7, 8–12), so each option id is unique in the whole list and
     * identifies an option without its parent.
     */
    public static List<BaseBean> getDisplacement() {
        List<BaseBean> displacement = new ArrayList<>();
        BaseBean bb = new BaseBean();
        bb.setId(0);
        bb.setState(0);
        bb.setTitle("客车");
        bb.getList().add(new BaseBean(0, "微车(车身3.5米以下)"));
        bb.getList().add(new BaseBean(1, "小型机客货两用车(车身长4-6米)"));
        bb.getList().add(new BaseBean(2, "微车(车身3.5米以下)"));
        bb.getList().add(new BaseBean(3, "小型机客货两用车(车身长4-6米)"));
        bb.getList().add(new BaseBean(4, "微车(车身3.5米以下)"));
        displacement.add(bb);
        // A fresh bean for the second group, so the first group already in the list stays
        // unchanged.
        bb = new BaseBean();
        bb.setId(1);
        bb.setState(0);
        bb.setTitle("货车");
        // Child ids carry on from 5, straight after the five ids of the first group.
        bb.getList().add(new BaseBean(5, "微车(车身3.5米以下)"));
        bb.getList().add(new BaseBean(6, "小型机客货两用车(车身长4-6米)"));
        bb.getList().add(new BaseBean(7, "微车(车身3.5米以下)"));
        displacement.add(bb);
        // The third group's children start at 8, following ids 5–7 above.
        bb = new BaseBean();
        bb.setId(2);
        bb.setState(0);
        bb.setTitle("小车");
        bb.getList().add(new BaseBean(8, "微车(车身3.5米以下)"));
        bb.getList().add(new BaseBean(9, "小型机客货两用车(车身长4-6米)"));
        bb.getList().add(new BaseBean(10, "微车(车身3.5米以下)"));
        bb.getList().add(new BaseBean(11, "小型机客货两用车(车身长4-6米)"));
        bb.getList().add(new BaseBean(12, "微车(车身3.5米以下)"));
        displacement.add(bb);
        return displacement;
    }

    /**
     * Four address rows with the same name, phone and address. setId is never called, so every row
     * keeps whatever id a new BaseBean starts with, and callers must tell the rows apart by their
     * position.
     */
    public static List<BaseBean> getAddress() {
        List<BaseBean> address = new ArrayList<>();
        BaseBean bb;
        for (int i = 0; i < 4; i++) {
            bb = new BaseBean();
            bb.setName("李先生");
            bb.setPhone("13800000000");
            bb.setAddress("示例市示例区示例路示例大厦101");
            address.add(bb);
        }
        return address;
    }


}
