package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Backend stand-in routes: orders (services, their progress "speeds"), evaluation, staff and agents,
 * visas, pickup addresses, areas and the store picker. Rows live in db under "services",
 * "speeds", "employees", "evaluations", "visas", "addresses", "areas", "stationCatalogs"; stores come
 * from "tenants" and the catalogue from "catalog".
 */
class OrderRoutes {
    static final String NO_ID = "00000000-0000-0000-0000-000000000000";
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> Backend.str(o, "CreateTime")).reversed();

    static void register(Backend b) {
        b.routes.put("/Service/Get", r -> {
            JsonObject s = order(b, r, r.get("id"));
            JsonObject e = b.find("employees", "Id", Backend.str(s, "EmployeeId"));
            JsonObject share = new JsonObject();
            share.addProperty("Title", "订单 " + Backend.str(s, "No"));
            share.addProperty("Content", Backend.str(s, "ServiceContent") + " " + Backend.str(s, "License"));
            share.addProperty("Icon", Backend.str(s, "Images"));
            share.addProperty("Url", "/h5/service.html?id=" + Backend.str(s, "Id"));
            JsonObject o = new JsonObject();
            o.add("ShareContent", share);
            o.addProperty("employeeName", e == null ? "" : Backend.str(e, "Name"));
            o.addProperty("employeePhone", e == null ? "" : Backend.str(e, "MobilePhone"));
            o.add("model", s);
            return o;
        });
        b.routes.put("/Speed/Gets", r -> {
            String id = Backend.str(order(b, r, r.get("serviceId")), "Id");
            return b.page(r, rows(b, "speeds", o -> id.equals(Backend.str(o, "ServiceId")), NEWEST));
        });
        b.routes.put("/Employee/Get", r -> {
            JsonObject e = b.find("employees", "Id", r.need("employeeId", "该订单未指派业务员"));
            if (e == null) {
                throw new Backend.Fail(1, "业务员不存在");
            }
            return e;
        });
        b.routes.put("/Employee/GetEmployees", r -> rows(b, "employees", o -> Backend.str(o, "TenantId").equals(r.get("tenantId"))
                && Backend.str(o, "Role").equals(r.get("role")), null));
        b.routes.put("/Evaluate/Create", r -> evaluate(b, r));
        b.routes.put("/Visa/Gets", r -> {
            String me = Backend.str(r.account(), "Id"), type = r.get("type");
            return b.page(r, rows(b, "visas", o -> me.equals(Backend.str(o, "AccountId")) && Backend.str(o, "Type").equals(type), NEWEST));
        });
        b.routes.put("/Visa/Search", r -> {
            r.account();
            String name = r.need("name", "请输入姓名"), license = r.need("license", "请输入车牌号");
            return b.page(r, rows(b, "visas", o -> Backend.str(o, "Name").equals(name)
                    && Backend.str(o, "License").equalsIgnoreCase(license), NEWEST));
        });
        b.routes.put("/Visa/Create", r -> createVisa(b, r));
        b.routes.put("/Address/Gets", r -> {
            String me = Backend.str(r.account(), "Id");
            return b.page(r, rows(b, "addresses", o -> me.equals(Backend.str(o, "AccountId")),
                    Comparator.comparing((JsonObject o) -> !"true".equals(Backend.str(o, "IsDefault"))).thenComparing(NEWEST)));
        });
        b.routes.put("/Address/Create", r -> {
            String me = Backend.str(r.account(), "Id");
            JsonObject a = new JsonObject();
            a.addProperty("Name", r.need("name", "请输入联系人"));
            if (!r.get("mobilePhone").matches("1\\d{10}")) {
                throw new Backend.Fail(1, "请输入11位手机号码");
            }
            a.addProperty("MobilePhone", r.get("mobilePhone"));
            a.addProperty("Region", r.need("region", "请输入所在地区"));
            a.addProperty("DetailedAddress", r.need("detailedAddress", "请输入详细地址"));
            JsonArray mine = rows(b, "addresses", o -> me.equals(Backend.str(o, "AccountId")), null);
            boolean def = "true".equalsIgnoreCase(r.get("isDefault")) || mine.size() == 0;
            if (def) {
                mine.forEach(o -> o.getAsJsonObject().addProperty("IsDefault", false));
            }
            a.addProperty("IsDefault", def);
            a.addProperty("Id", newId(b, "addresses"));
            a.addProperty("AccountId", me);
            a.addProperty("CreateTime", Backend.now());
            list(b, "addresses").add(a);
            r.msg = "添加成功";
            return a.get("Id");
        });
        // The stores of a city for a catalogue key (CatalogId = that entry's Id); a key that is no
        // catalogue entry (the yearly inspection, picked by station) lists every tenant of the city.
        b.routes.put("/Catalog/GetTenants", r -> {
            String key = r.get("key"), city = r.get("citycode"), catalogId = "";
            for (JsonElement g : list(b, "catalog")) {
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("CatalogList")) {
                    catalogId = key.equals(Backend.str(c.getAsJsonObject(), "Key")) ? Backend.str(c.getAsJsonObject(), "Id") : catalogId;
                }
            }
            String id = catalogId;
            JsonArray out = new JsonArray();
            for (JsonElement e : rows(b, "tenants", o -> Backend.str(o, "CityCode").equals(city)
                    && (id.isEmpty() || Backend.str(o, "Type").equals("1")), null)) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("CatalogId", id);
                out.add(t);
            }
            return out;
        });
        // The yearly-inspection business a station has set up ("stationCatalogs"), else the empty id.
        b.routes.put("/Catalog/GetIsExist", r -> {
            JsonArray set = rows(b, "stationCatalogs", o -> Backend.str(o, "TenantId").equals(r.get("tenantId")), null);
            return set.size() == 0 ? NO_ID : Backend.str(set.get(0).getAsJsonObject(), "CatalogId");
        });
        b.routes.putIfAbsent("/Area/Gets", r -> {
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            JsonArray hot = new JsonArray(), common = new JsonArray();
            for (JsonElement e : list(b, "areas")) {
                JsonObject a = e.getAsJsonObject(), c = new JsonObject();
                c.addProperty("Code", Backend.str(a, "Code"));
                c.addProperty("Text", Backend.str(a, "Text"));
                groups.computeIfAbsent(Backend.str(a, "Letter"), k -> new JsonArray()).add(c);
                if (a.has("Hot") && a.get("Hot").getAsBoolean()) {
                    hot.add(c);
                }
            }
            groups.forEach((k, v) -> {
                JsonObject g = new JsonObject();
                g.addProperty("Text", k);
                g.add("Childs", v);
                common.add(g);
            });
            JsonObject o = new JsonObject();
            o.add("Common", common);
            o.add("HotCity", hot);
            return o;
        });
    }

    /** The account's order of that id, or a refusal. */
    static JsonObject order(Backend b, Backend.Req r, String id) {
        JsonObject s = b.find("services", "Id", id);
        if (s == null || !Backend.str(s, "CustomerId").equals(Backend.str(r.account(), "Id"))) {
            throw new Backend.Fail(1, "订单不存在");
        }
        return s;
    }

    /** The stored list, made empty when absent. */
    static JsonArray list(Backend b, String list) {
        if (!b.db.has(list)) {
            b.db.add(list, new JsonArray());
        }
        return b.db.getAsJsonArray(list);
    }

    /** One more than the largest numeric Id of list (other workers' rows may carry other Ids). */
    static String newId(Backend b, String list) {
        int max = 0;
        for (JsonElement e : list(b, list)) {
            String id = Backend.str(e.getAsJsonObject(), "Id");
            max = id.matches("\\d{1,9}") ? Math.max(max, Integer.parseInt(id)) : max;
        }
        return "" + (max + 1);
    }

    /** The rows of list that match, in that order (null: as stored). */
    static JsonArray rows(Backend b, String list, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : list(b, list)) {
            if (keep.test(e.getAsJsonObject())) {
                l.add(e.getAsJsonObject());
            }
        }
        if (order != null) {
            l.sort(order);
        }
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    static Object evaluate(Backend b, Backend.Req r) {
        JsonObject s = order(b, r, r.get("serviceId"));
        if (!"5".equals(Backend.str(s, "SpeedStatus"))) {
            throw new Backend.Fail(1, "订单完成后才能评价");
        }
        if ("true".equals(Backend.str(s, "IsEvaluate"))) {
            throw new Backend.Fail(1, "该订单已评价");
        }
        JsonObject e = new JsonObject();
        for (String k : new String[]{"Attitude", "Efficiency", "Quality"}) {
            int n = r.num(k, 0);
            if (n < 1 || n > 5) {
                throw new Backend.Fail(1, "请为服务评分");
            }
            e.addProperty(k, n);
        }
        e.addProperty("Id", newId(b, "evaluations"));
        e.addProperty("ServiceId", Backend.str(s, "Id"));
        e.addProperty("CustomerId", Backend.str(s, "CustomerId"));
        e.addProperty("EmployeeId", Backend.str(s, "EmployeeId"));
        e.addProperty("Content", r.get("content"));
        for (String k : new String[]{"Name", "No", "OldLicense", "ServiceContent"}) {
            e.addProperty(k, Backend.str(s, k));
        }
        e.add("TotalAmount", s.get("TotalAmount"));
        e.addProperty("CreateTime", Backend.now());
        list(b, "evaluations").add(e);
        s.addProperty("IsEvaluate", true);
        r.msg = "评价成功";
        return e.get("Id");
    }

    static Object createVisa(Backend b, Backend.Req r) {
        JsonObject v = new JsonObject();
        int type = r.num("Type", 0);
        if (type != 1 && type != 2) {
            throw new Backend.Fail(1, "签证类型错误");
        }
        if (!r.get("MobilePhone").matches("1\\d{10}")) {
            throw new Backend.Fail(1, "请输入11位手机号码");
        }
        v.addProperty("Name", r.need("Name", "请输入姓名"));
        v.addProperty("IdCard", r.get("IdCard"));
        v.addProperty("License", r.need("License", "请输入车牌号").toUpperCase());
        v.addProperty("MobilePhone", r.get("MobilePhone"));
        for (String k : new String[]{"IdentityFront", "IdentityBehind", "FaceImg", "LeftFace", "RightFace", "Signature"}) {
            v.addProperty(k, r.need(k, "请上传完整的照片"));
        }
        boolean entrust = type == 2 && "true".equalsIgnoreCase(r.get("IsEntrust"));
        v.addProperty("IsEntrust", entrust);
        v.addProperty("EntrustImg", entrust ? r.need("EntrustImg", "请上传授权委托书") : "");
        v.addProperty("Type", type);
        v.addProperty("Status", 0);
        v.addProperty("Id", newId(b, "visas"));
        v.addProperty("AccountId", Backend.str(r.account(), "Id"));
        v.addProperty("CreateTime", Backend.now());
        list(b, "visas").add(v);
        r.msg = "提交成功";
        return v.get("Id");
    }
}
