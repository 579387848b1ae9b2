package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.server.Backend.now;
import static stub.server.Backend.str;

/**
 * Backend stand-in routes: Payments, recharge, agents, coupons and records. Balance and
 * coupon payments are done here; WeChat/Alipay payments are recorded as unpaid pay orders (payOrders)
 * until the payment service reports them paid through /Pay/Notify {no}.
 * Pay types: 1 service order (services), 2 recharge (rechargeOrders), 3 agent fee (proxies).
 */
class PayRoutes {
    static final String WX_APPID = "WX_APP_ID", WX_PARTNER = "1900000000", ALI_APPID = "ALIPAY_APP_ID";

    static void register(Backend b) {
        b.routes.put("/Service/GetCost", r -> {
            JsonObject s = service(b, r, "Id", r.get("id")), o = new JsonObject();
            o.addProperty("No", str(s, "No"));
            for (String k : new String[]{"CardFee", "PricesTotal", "LicenceFee", "Taxation", "ExtraCosts", "Discount", "Tolltoll", "TotalAmount"}) {
                o.addProperty(k, num(s, k));
            }
            o.addProperty("Balance", num(r.account(), "Balance"));
            o.addProperty("IsBalanceDeduction", balanceAllowed(s));
            return o;
        });
        b.routes.put("/Pay/BeforeOrder", r -> str(payable(service(b, r, "No", r.get("no"))), "No"));
        b.routes.put("/Coupon/GetForPay", r -> {
            JsonObject s = service(b, r, "No", r.get("no"));
            JsonArray out = new JsonArray();
            for (JsonElement e : rows(b, "coupons")) {
                if (usable(r, e.getAsJsonObject(), s)) {
                    out.add(e);
                }
            }
            return out;
        });
        b.routes.put("/Pay/BalancePay", r -> {
            JsonObject a = r.account();
            if (r.get("paypwd").length() > 0 && !r.get("paypwd").equals(str(a, "PayPassword"))) {
                throw new Backend.Fail(1, str(a, "PayPassword").isEmpty() ? "请先设置支付密码" : "支付密码错误");
            }
            JsonObject s = find(b, "services", "No", r.get("no")), p = find(b, "proxies", "FlowNo", r.get("no"));
            if (s != null) {
                owned(r, payable(s));
                if (!balanceAllowed(s)) {
                    throw new Backend.Fail(1, "该订单不能使用余额支付");
                }
                if (cents(num(s, "TotalAmount")) > cents(num(s, "PricesTotal"))) {
                    throw new Backend.Fail(1, "余额仅可抵扣代理费，请选择其他支付方式");
                }
                take(a, num(s, "TotalAmount"));
                paid(b, s, a, num(s, "TotalAmount"), "余额");
            } else if (p != null && str(p, "AccountId").equals(str(a, "Id"))) {
                take(a, num(agentDue(p), "Money"));
                agentPaid(b, p, "余额");
            } else {
                throw new Backend.Fail(1, "订单不存在");
            }
            r.msg = "支付成功";
            return "";
        });
        b.routes.put("/Pay/CouponPay", r -> {
            JsonObject s = owned(r, payable(service(b, r, "No", r.get("no"))));
            JsonObject c = coupon(b, r, s);
            double cover = Math.min(Double.parseDouble(str(c, "Amount")), num(s, "PricesTotal"));
            if (cents(num(s, "TotalAmount")) > cents(cover)) {
                throw new Backend.Fail(1, "优惠券不足以抵扣订单金额，请选择其他支付方式");
            }
            use(c, s);
            paid(b, s, r.account(), 0, "优惠券");
            r.msg = "支付成功";
            return "";
        });
        b.routes.put("/Pay/WxPay", r -> {
            JsonObject o = payOrder(b, r, "微信");
            JsonObject w = new JsonObject();
            w.addProperty("appid", WX_APPID);
            w.addProperty("partnerid", WX_PARTNER);
            w.addProperty("prepayid", "wx" + str(o, "No"));
            w.addProperty("noncestr", Long.toHexString(b.random.nextLong()));
            w.addProperty("timestamp", System.currentTimeMillis() / 1000);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("sign", Backend.signature(w.toString(), WX_PARTNER).toUpperCase());
            return w;
        });
        b.routes.put("/Pay/AliPay", r -> {
            JsonObject o = payOrder(b, r, "支付宝");
            String biz = "{\"out_trade_no\":\"" + str(o, "No") + "\",\"total_amount\":\"" + String.format("%.2f", num(o, "Money"))
                    + "\",\"subject\":\"" + str(o, "Title") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String s = "app_id=" + ALI_APPID + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + now() + "&version=1.0";
            return s + "&sign=" + Backend.signature(s, ALI_APPID);
        });
        // The payment service's server-to-server notice that pay order no was paid.
        b.routes.put("/Pay/Notify", r -> {
            JsonObject o = find(b, "payOrders", "No", r.need("no", "缺少订单号"));
            if (o == null) {
                throw new Backend.Fail(1, "订单不存在");
            }
            if (!o.get("IsPay").getAsBoolean()) {
                JsonObject a = b.find("accounts", "Id", str(o, "AccountId"));
                int type = o.get("Type").getAsInt();
                String ch = str(o, "Channel");
                if (type == 1) {
                    JsonObject s = payable(find(b, "services", "Id", str(o, "TargetId")));
                    take(a, num(o, "BalanceMoney"));
                    if (!str(o, "CouponId").isEmpty()) {
                        use(find(b, "coupons", "Id", str(o, "CouponId")), s);
                    }
                    paid(b, s, a, num(o, "Money") + num(o, "BalanceMoney"), ch);
                } else if (type == 2) {
                    JsonObject ro = find(b, "rechargeOrders", "Id", str(o, "TargetId"));
                    ro.addProperty("IsPay", true);
                    ro.addProperty("Status", 1);
                    a.addProperty("Balance", (cents(num(a, "Balance")) + cents(num(ro, "Money")) + cents(num(ro, "Give"))) / 100.0);
                } else {
                    agentPaid(b, find(b, "proxies", "Id", str(o, "TargetId")), ch);
                }
                o.addProperty("IsPay", true);
                o.addProperty("PayTime", now());
            }
            return "";
        });
        b.routes.put("/Coupon/GetReceive", r -> {
            JsonObject s = owned(r, service(b, r, "No", r.get("no")));
            if (num(s, "SpeedStatus") < 5) {
                throw new Backend.Fail(1, "订单未支付");
            }
            JsonObject c = find(b, "coupons", "Source", str(s, "No"));
            if (c != null) {
                return c;
            }
            for (JsonElement e : rows(b, "couponRewards")) {
                JsonObject w = e.getAsJsonObject();
                if (str(w, "BusinessType").equals(str(s, "ServiceContent"))) {
                    c = new JsonObject();
                    c.addProperty("Id", b.nextId("coupons"));
                    c.addProperty("AccountId", str(r.account(), "Id"));
                    c.addProperty("BusinessType", str(w, "BusinessType"));
                    c.addProperty("Amount", str(w, "Amount"));
                    c.addProperty("Type", w.get("Type").getAsInt());
                    c.addProperty("ValidStartTime", now());
                    c.addProperty("ValidEndTime", new SimpleDateFormat("yyyy-MM-dd 23:59:59")
                            .format(new Date(System.currentTimeMillis() + 86400000L * w.get("ValidDays").getAsInt())));
                    c.addProperty("IsUse", false);
                    c.addProperty("UseNo", "");
                    c.addProperty("Source", str(s, "No"));
                    rows(b, "coupons").add(c);
                    return c;
                }
            }
            return new JsonObject();
        });
        b.routes.put("/Coupon/Gets", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rows(b, "coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (usable(r, c, null) && str(c, "Type").equals(r.get("type"))) {
                    out.add(c);
                }
            }
            return b.page(r, out);
        });
        b.routes.put("/Recharge/Gets", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : rows(b, "rechargeOptions")) {
                if (str(e.getAsJsonObject(), "TenantId").equals(r.get("tenantId"))) {
                    out.add(e);
                }
            }
            return out;
        });
        b.routes.put("/Recharge/Create", r -> {
            JsonObject t = find(b, "tenants", "Id", r.get("tenantid"));
            double money = parse(r.get("money"));
            if (t == null) {
                throw new Backend.Fail(1, "请选择充值门店");
            }
            if (money <= 0) {
                throw new Backend.Fail(1, "充值金额需大于0");
            }
            double give = 0;
            for (JsonElement e : rows(b, "rechargeOptions")) {
                JsonObject w = e.getAsJsonObject();
                if (str(w, "TenantId").equals(str(t, "Id")) && cents(num(w, "Recharge")) == cents(money)) {
                    give = num(w, "Give");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", b.nextId("rechargeOrders"));
            o.addProperty("AccountId", str(r.account(), "Id"));
            o.addProperty("TenantId", t.get("Id").getAsInt());
            o.addProperty("Money", money);
            o.addProperty("Give", give);
            o.addProperty("FlowNo", flowNo("R", o));
            o.addProperty("IsPay", false);
            o.addProperty("Status", 0);
            o.addProperty("CreateTime", now());
            rows(b, "rechargeOrders").add(o);
            return o;
        });
        b.routes.put("/Recharge/GetRecords", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : rows(b, "rechargeOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "AccountId").equals(str(r.account(), "Id")) && o.get("IsPay").getAsBoolean()) {
                    JsonObject t = find(b, "tenants", "Id", str(o, "TenantId"));
                    JsonObject x = new JsonObject();
                    x.addProperty("Title", "充值-" + (t == null ? "" : str(t, "Name")) + (num(o, "Give") > 0 ? "（送￥" + new BigDecimal(str(o, "Give")).stripTrailingZeros().toPlainString() + "）" : ""));
                    x.addProperty("Money", num(o, "Money"));
                    x.addProperty("CreateTime", str(o, "CreateTime"));
                    list.add(x);
                }
            }
            return b.page(r, months(list));
        });
        b.routes.put("/PayRecord/Gets", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : rows(b, "payRecords")) {
                if (str(e.getAsJsonObject(), "AccountId").equals(str(r.account(), "Id"))) {
                    list.add(e.getAsJsonObject());
                }
            }
            return b.page(r, months(list));
        });
        b.routes.put("/Proxy/Get", r -> {
            JsonObject p = proxy(b, r), o = new JsonObject();
            o.add("proxy", p);
            o.addProperty("level", p == null ? 0 : (int) num(p, "Level"));
            o.addProperty("status", p == null ? 0 : (int) num(p, "Status"));
            return o;
        });
        b.routes.put("/Proxy/Create", r -> {
            JsonObject a = r.account(), t = find(b, "tenants", "Id", r.need("tenantId", "请选择代理门店/监测站")), p = proxy(b, r);
            if (t == null) {
                throw new Backend.Fail(1, "门店不存在");
            }
            if (p != null && num(p, "Status") != 2) {
                throw new Backend.Fail(1, "您已提交过代理申请");
            }
            if (p == null) {
                p = new JsonObject();
                p.addProperty("Id", b.nextId("proxies"));
                rows(b, "proxies").add(p);
            }
            p.addProperty("AccountId", str(a, "Id"));
            p.addProperty("TenantId", t.get("Id").getAsInt());
            p.addProperty("IsAudit", 0);
            p.addProperty("IsPay", false);
            p.addProperty("Type", 2);
            p.addProperty("Money", num(b.db, "agentFee"));
            p.addProperty("FlowNo", flowNo("A", p));
            p.addProperty("CreateTime", now());
            p.addProperty("Status", 1);
            p.addProperty("Level", 0);
            p.addProperty("MobilePhone", str(a, "MobilePhone"));
            p.addProperty("Name", str(a, "Name"));
            r.msg = "申请已提交";
            return p;
        });
    }

    // ---- helpers

    static JsonArray rows(Backend b, String key) {
        if (!b.db.has(key)) {
            b.db.add(key, new JsonArray());
        }
        return b.db.getAsJsonArray(key);
    }

    static JsonObject find(Backend b, String list, String key, String value) {
        rows(b, list);
        return b.find(list, key, value);
    }

    static double num(JsonObject o, String k) {
        return parse(str(o, k));
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long cents(double d) {
        return Math.round(d * 100);
    }

    static String flowNo(String prefix, JsonObject o) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + str(o, "Id");
    }

    static boolean balanceAllowed(JsonObject s) {
        return !s.has("IsBalanceDeduction") || s.get("IsBalanceDeduction").getAsBoolean();
    }

    /** The service order whose key is value, or a refusal. */
    static JsonObject service(Backend b, Backend.Req r, String key, String value) {
        JsonObject s = find(b, "services", key, value);
        if (s == null) {
            throw new Backend.Fail(1, "订单不存在");
        }
        return owned(r, s);
    }

    static JsonObject owned(Backend.Req r, JsonObject s) {
        String owner = str(s, "AccountId").isEmpty() ? str(s, "CustomerId") : str(s, "AccountId");
        if (!owner.isEmpty() && !owner.equals(str(r.account(), "Id"))) {
            throw new Backend.Fail(1, "订单不存在");
        }
        return s;
    }

    /** Status 4 = finished, waiting for payment; 5 = paid. */
    static JsonObject payable(JsonObject s) {
        if (num(s, "SpeedStatus") >= 5) {
            throw new Backend.Fail(1, "订单已支付");
        }
        if (num(s, "SpeedStatus") != 4) {
            throw new Backend.Fail(1, "订单尚未办结，暂不能支付");
        }
        return s;
    }

    /** The account's unused, unexpired coupon c; for an order s also of its business. */
    static boolean usable(Backend.Req r, JsonObject c, JsonObject s) {
        String t = now();
        return str(c, "AccountId").equals(str(r.account(), "Id")) && !c.get("IsUse").getAsBoolean()
                && str(c, "ValidStartTime").compareTo(t) <= 0 && str(c, "ValidEndTime").compareTo(t) >= 0
                && (s == null || str(c, "BusinessType").equals(str(s, "ServiceContent")));
    }

    static JsonObject coupon(Backend b, Backend.Req r, JsonObject s) {
        JsonObject c = find(b, "coupons", "Id", r.need("couponId", "请选择优惠券"));
        if (c == null || !usable(r, c, s)) {
            throw new Backend.Fail(1, "优惠券不可用");
        }
        if (cents(parse(r.get("couponmoney"))) > cents(Math.min(num(c, "Amount"), num(s, "PricesTotal")))) {
            throw new Backend.Fail(1, "优惠金额有误");
        }
        return c;
    }

    static void use(JsonObject c, JsonObject s) {
        c.addProperty("IsUse", true);
        c.addProperty("UseNo", str(s, "No"));
        c.addProperty("UseTime", now());
    }

    static void take(JsonObject a, double money) {
        if (cents(num(a, "Balance")) < cents(money)) {
            throw new Backend.Fail(1, "余额不足");
        }
        a.addProperty("Balance", (cents(num(a, "Balance")) - cents(money)) / 100.0);
    }

    static void record(Backend b, JsonObject a, String title, double money) {
        JsonObject x = new JsonObject();
        x.addProperty("Id", b.nextId("payRecords"));
        x.addProperty("AccountId", str(a, "Id"));
        x.addProperty("Title", title);
        x.addProperty("Money", money);
        x.addProperty("CreateTime", now());
        rows(b, "payRecords").add(x);
    }

    static void paid(Backend b, JsonObject s, JsonObject a, double money, String channel) {
        s.addProperty("SpeedStatus", 5);
        if (s.has("SpeedStatusText")) {
            s.addProperty("SpeedStatusText", "已付款");
        }
        s.addProperty("IsPay", true);
        s.addProperty("PayTime", now());
        record(b, a, str(s, "ServiceContent") + "（" + channel + "支付）", money);
    }

    static JsonObject proxy(Backend b, Backend.Req r) {
        return find(b, "proxies", "AccountId", str(r.account(), "Id"));
    }

    /** An approved (status 3), unpaid agent application. */
    static JsonObject agentDue(JsonObject p) {
        if (p == null || num(p, "Status") != 3 || p.get("IsPay").getAsBoolean()) {
            throw new Backend.Fail(1, "当前无需支付代理费");
        }
        return p;
    }

    /** Status 4 = agent; level 2 = B. */
    static void agentPaid(Backend b, JsonObject p, String channel) {
        agentDue(p).addProperty("IsPay", true);
        p.addProperty("Status", 4);
        p.addProperty("Level", 2);
        record(b, b.find("accounts", "Id", str(p, "AccountId")), "代理费（" + channel + "支付）", num(p, "Money"));
    }

    /** An unpaid pay order for WeChat/Alipay: type 1 service {id, money, balancemoney, couponId, couponmoney}, 2 recharge, 3 agent fee. */
    static JsonObject payOrder(Backend b, Backend.Req r, String channel) {
        JsonObject a = r.account(), o = new JsonObject();
        String type = r.get("type"), title;
        double money = parse(r.get("money")), bal = 0, cm = 0;
        if ("1".equals(type)) {
            JsonObject s = payable(service(b, r, "Id", r.get("id")));
            bal = parse(r.get("balancemoney"));
            if (bal > 0 && (!balanceAllowed(s) || cents(bal) > cents(num(s, "PricesTotal")) || cents(bal) > cents(num(a, "Balance")))) {
                throw new Backend.Fail(1, "余额抵扣金额有误");
            }
            if (r.get("couponId").length() > 0) {
                o.addProperty("CouponId", str(coupon(b, r, s), "Id"));
                cm = parse(r.get("couponmoney"));
            }
            if (cents(money) + cents(bal) + cents(cm) != cents(num(s, "TotalAmount"))) {
                throw new Backend.Fail(1, "支付金额有误");
            }
            title = str(s, "ServiceContent");
        } else {
            JsonObject t = "2".equals(type) ? find(b, "rechargeOrders", "Id", r.get("id")) : find(b, "proxies", "Id", r.get("id"));
            if (t == null || !str(t, "AccountId").equals(str(a, "Id")) || t.get("IsPay").getAsBoolean()) {
                throw new Backend.Fail(1, "订单不存在");
            }
            if ("3".equals(type)) {
                agentDue(t);
            }
            if (cents(money) != cents(num(t, "Money"))) {
                throw new Backend.Fail(1, "支付金额有误");
            }
            title = "2".equals(type) ? "余额充值" : "代理费";
        }
        if (cents(money) <= 0) {
            throw new Backend.Fail(1, "支付金额有误");
        }
        o.addProperty("Id", b.nextId("payOrders"));
        o.addProperty("No", flowNo("P", o));
        o.addProperty("AccountId", str(a, "Id"));
        o.addProperty("Type", Integer.parseInt(type));
        o.addProperty("TargetId", r.get("id"));
        o.addProperty("Title", title);
        o.addProperty("Money", money);
        o.addProperty("BalanceMoney", bal);
        o.addProperty("CouponMoney", cm);
        o.addProperty("Channel", channel);
        o.addProperty("IsPay", false);
        o.addProperty("CreateTime", now());
        rows(b, "payOrders").add(o);
        return o;
    }

    /** Records grouped by month, newest first: {Month "MM", Money (sum), RecordList}. */
    static JsonArray months(List<JsonObject> list) {
        Map<String, JsonObject> m = new TreeMap<>((x, y) -> y.compareTo(x));
        list.sort((x, y) -> str(y, "CreateTime").compareTo(str(x, "CreateTime")));
        for (JsonObject x : list) {
            String ym = str(x, "CreateTime").substring(0, 7);
            JsonObject g = m.get(ym);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("Month", ym.substring(5));
                g.addProperty("Money", 0.0);
                g.add("RecordList", new JsonArray());
                m.put(ym, g);
            }
            g.addProperty("Money", (cents(num(g, "Money")) + cents(num(x, "Money"))) / 100.0);
            JsonObject rec = new JsonObject();
            rec.addProperty("Title", str(x, "Title"));
            rec.addProperty("Money", num(x, "Money"));
            rec.addProperty("CreateTime", str(x, "CreateTime"));
            g.getAsJsonArray("RecordList").add(rec);
        }
        JsonArray out = new JsonArray();
        m.values().forEach(out::add);
        return out;
    }
}
