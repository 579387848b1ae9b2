/*
 * Adds the booking routes to a Backend, and through violations the /wz/query context that answers
 * outside the envelope. Catalogue entries are looked up by key or by id across every group of the
 * catalog. A shop offers an entry that has a key unless its Type is 2. It offers the keyless entry
 * only where stationCatalogs pairs that shop with it. DefaultTenant/Get and Service/Create share
 * this rule; DefaultTenant/Get picks the city's last main shop among those offering the entry, or
 * else the first. Orders built by create go straight into the store's services list with
 * SpeedStatus 0 and a zero TotalAmount.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

/**
 * Backend stand-in routes: Home booking flows: the default shop and catalogue entries, brands
 * and series, Service/Create, and the traffic-violation query (/wz/query). The yearly inspection is the
 * catalogue entry without a key (the home tab opens it through showCarYearlyInspection).
 */
class HomeRoutes {
    static final String[] PLATE_TYPES = {"", "代选", "自选", "自编", "使用原号"};

    static void register(Backend b) {
        violations(b);
        b.routes.put("/DefaultTenant/Get", r -> {
            JsonObject c = entry(b, "Key", r.get("key")), o = new JsonObject(), t = null;
            if (c != null) {
                for (JsonObject s : offering(b, r.get("citycode"), c)) {
                    if (t == null || s.has("IsMainTenant") && s.get("IsMainTenant").getAsBoolean()) {
                        t = s;
                    }
                }
            }
            if (t != null) {
                o.add("TenantId", t.get("Id"));
                o.addProperty("TenantName", Backend.str(t, "Name"));
                o.addProperty("CataLogId", Backend.str(c, "Id"));
                o.addProperty("Explain", Backend.str(c, "Explain"));
            }
            return o;
        });
        b.routes.put("/Catalog/Get", r -> {
            JsonObject c = entry(b, "Id", r.get("catalogId")), o = new JsonObject();
            if (c == null) {
                throw new Backend.Fail(1, "该业务不存在");
            }
            o.addProperty("Type", Backend.str(c, "Key"));
            o.addProperty("Explain", Backend.str(c, "Explain"));
            return o;
        });
        b.routes.put("/Service/Create", r -> create(b, r));
        b.routes.put("/CarBrand/Gets", r -> {
            JsonArray hot = new JsonArray(), common = new JsonArray();
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            for (JsonElement e : b.db.getAsJsonArray("carBrands")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("Hot").getAsBoolean()) {
                    hot.add(brand(c));
                }
                groups.computeIfAbsent(Backend.str(c, "PY"), k -> new JsonArray()).add(brand(c));
            }
            groups.forEach((py, list) -> {
                JsonObject g = new JsonObject();
                g.addProperty("PY", py);
                g.add("CarBrand", list);
                common.add(g);
            });
            JsonObject o = new JsonObject();
            o.add("Hot", hot);
            o.add("Common", common);
            return o;
        });
        b.routes.put("/CarBrand/Search", r -> {
            String w = r.get("mutliWord");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.db.getAsJsonArray("carBrands")) {
                JsonObject c = e.getAsJsonObject();
                if (Backend.str(c, "Name").contains(w) || Backend.str(c, "PY").equalsIgnoreCase(w)) {
                    out.add(brand(c));
                }
            }
            return out;
        });
        b.routes.put("/CarSeries/Gets", r -> {
            JsonObject c = b.find("carBrands", "Id", r.get("carbrandid"));
            if (c == null) {
                throw new Backend.Fail(1, "该品牌不存在");
            }
            return c.get("Series");
        });
    }

    static JsonObject brand(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"Id", "Name", "Image"}) {
            o.add(k, c.get(k));
        }
        return o;
    }

    /** The catalogue entry whose field k is v, or null. */
    static JsonObject entry(Backend b, String k, String v) {
        for (JsonElement g : b.db.getAsJsonArray("catalog")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("CatalogList")) {
                if (Backend.str(e.getAsJsonObject(), k).equals(v)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Entries with a key at shops (Type 1 or 3); the yearly inspection where a station set it up ("stationCatalogs"). */
    static boolean offers(Backend b, JsonObject t, JsonObject c) {
        if (Backend.str(c, "Key").isEmpty()) {
            for (JsonElement e : b.db.getAsJsonArray("stationCatalogs")) {
                JsonObject o = e.getAsJsonObject();
                if (Backend.str(o, "TenantId").equals(Backend.str(t, "Id")) && Backend.str(o, "CatalogId").equals(Backend.str(c, "Id"))) {
                    return true;
                }
            }
            return false;
        }
        return t.get("Type").getAsInt() != 2;
    }

    /** The tenants of the city offering catalogue entry c. */
    static List<JsonObject> offering(Backend b, String city, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.db.getAsJsonArray("tenants")) {
            JsonObject t = e.getAsJsonObject();
            if (Backend.str(t, "CityCode").equals(city) && offers(b, t, c)) {
                out.add(t);
            }
        }
        return out;
    }

    /** A new order of the account, as the orders tab lists it (accepted, not priced yet). */
    static Object create(Backend b, Backend.Req r) throws Exception {
        JsonObject a = r.account(), t = b.find("tenants", "Id", r.need("tenantId", "请选择办理门店"));
        JsonObject c = entry(b, "Id", r.get("catalogId"));
        if (t == null || c == null || !offers(b, t, c)) {
            throw new Backend.Fail(1, "该门店未开通此业务");
        }
        String name = r.need("name", "请填写客户名称"), phone = r.get("mobilePhone");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail(1, "请填写11位手机号码");
        }
        int way = r.num("ReceiveType", 0);
        if (way < 1 || way > 3) {
            throw new Backend.Fail(1, "请选择接车方式");
        }
        String time = "";
        if (way == 2) {
            Date d = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss").parse(r.need("receiveTime", "请选接车时间"));
            if (d.before(new Date())) {
                throw new Backend.Fail(1, "接车时间不能小于当前时间");
            }
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
        }
        String place = way == 3 ? "" : r.need("receivePlace", "请选择接车地点");
        String id = b.nextId("services"), me = Backend.str(a, "Id");
        int serial = 1;
        for (JsonElement e : b.db.getAsJsonArray("services")) {
            serial += me.equals(Backend.str(e.getAsJsonObject(), "CustomerId")) ? 1 : 0;
        }
        JsonObject s = new JsonObject();
        s.addProperty("Id", id);
        s.addProperty("No", "S" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Integer.parseInt(id) % 10000));
        s.addProperty("CustomerId", me);
        s.add("TenantId", t.get("Id"));
        s.addProperty("EmployeeId", "");
        s.addProperty("CatalogId", Backend.str(c, "Id"));
        s.addProperty("ServiceType", r.get("serviceType"));
        s.addProperty("ServiceContent", r.get("serviceContent").isEmpty() ? Backend.str(c, "Name") : r.get("serviceContent"));
        s.addProperty("Name", name);
        s.addProperty("MobilePhone", phone);
        s.addProperty("CarModel", r.get("carModel"));
        s.addProperty("CarType", r.get("carType"));
        s.addProperty("DriveName", r.get("driveName"));
        s.addProperty("CarOwnerName", r.get("driveName"));
        s.addProperty("License", r.get("oldLicense").toUpperCase());
        s.addProperty("OldLicense", r.get("oldLicense").toUpperCase());
        s.addProperty("NewLicense", r.get("newLicense").toUpperCase());
        s.addProperty("FrameNo", r.get("frameNo").toUpperCase());
        s.addProperty("RegisterDate", r.get("registerDate"));
        int plate = r.num("choicePlateType", 0);
        s.addProperty("ChoicePlateType", plate > 0 && plate < 5 ? "" + plate : "");
        s.addProperty("ChoicePlateTypeText", plate > 0 && plate < 5 ? PLATE_TYPES[plate] : "");
        s.addProperty("IsTestExhaust", r.get("isTestExhaust"));
        s.addProperty("TaxType", r.get("taxType"));
        s.addProperty("UsedCarPrices", r.get("usedCarPrices"));
        s.addProperty("Power", r.get("power"));
        s.addProperty("IsMarket", "true".equalsIgnoreCase(r.get("IsMarket")));
        s.addProperty("MarketName", r.get("MarketName"));
        s.addProperty("ReceiveType", way);
        s.addProperty("ReceiveTime", time);
        s.addProperty("ReceivePlace", place);
        s.addProperty("AgentIds", way == 1 ? r.get("AgentIds") : "");
        s.addProperty("AgentNames", way == 1 ? r.get("AgentNames") : "");
        s.addProperty("Remind", r.get("Remind"));
        s.addProperty("SpeedStatus", 0);
        s.addProperty("SpeedStatusText", "前台已受理");
        s.addProperty("TotalAmount", 0.0);
        s.addProperty("IsEvaluate", false);
        s.addProperty("Images", "");
        s.addProperty("SerialNo", serial);
        s.addProperty("CreateTime", Backend.now());
        b.db.getAsJsonArray("services").add(s);
        r.msg = "提交成功";
        return s;
    }

    /**
     * The traffic-violation service (the app calls it outside the backend, GET /wz/query, answering its own
     * JSON, not the envelope): the records held for the plate ("violations"), when the frame number (classno)
     * matches. The core handler answers the envelope only, so this is a context of its own.
     */
    static void violations(Backend b) {
        b.contexts.put("/wz/query", ex -> {
            Backend.Req r = b.new Req();
            Backend.params(ex.getRequestURI().getRawQuery(), r);
            JsonObject o = new JsonObject(), res = new JsonObject();
            int code = 0;
            JsonObject car = null;
            synchronized (b) {
                for (JsonElement e : b.db.getAsJsonArray("violations")) {
                    car = r.get("hphm").equalsIgnoreCase(Backend.str(e.getAsJsonObject(), "hphm")) ? e.getAsJsonObject().deepCopy() : car;
                }
            }
            if (r.get("key").isEmpty()) {
                code = 10001;
            } else if (r.get("hphm").length() < 7) {
                code = 203606;
            } else if (car != null && !Backend.str(car, "classno").toUpperCase().endsWith(r.get("classno").toUpperCase())) {
                code = 203607;
            }
            res.addProperty("hphm", r.get("hphm").toUpperCase());
            res.addProperty("hpzl", r.get("hpzl"));
            res.add("lists", car == null ? new JsonArray() : car.get("lists"));
            o.addProperty("resultcode", code == 0 ? "200" : "" + code);
            o.addProperty("reason", code == 0 ? "查询成功" : "查询失败");
            o.add("result", code == 0 ? res : null);
            o.addProperty("error_code", code);
            byte[] out = b.gson.toJson(o).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }
}
