package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Backend stand-in routes: start and main window: binding and real name, uploads (served
 * back under /files/), home tab content, shops, orders and evaluations lists, order QR links, home
 * coupons, update check; the pictures the data names (/images/) and the pages it links to (/h5/).
 */
class StartRoutes {
    static void register(Backend b) {
        serve(b);
        // The update package the version check points at: a small file of its own.
        String apk = Backend.str(b.db.getAsJsonObject("appVersion"), "FileUrl");
        byte[] pkg = new byte[48 * 1024];
        for (int i = 0; i < pkg.length; i++) {
            pkg[i] = (byte) (i * 31 + 7);
        }
        b.files.put(apk.substring(apk.lastIndexOf('/') + 1), pkg);

        b.routes.put("/Account/BindingPhone", r -> {
            String phone = r.need("mobilephone", "请输入手机号");
            if (b.find("accounts", "MobilePhone", phone) != null) {
                throw new Backend.Fail(1, "该手机号已绑定其他账号");
            }
            String name = r.need("name", "请输入真实姓名"), card = r.need("idCardNo", "请输入身份证号码");
            JsonObject a = null;
            for (JsonElement e : b.db.getAsJsonArray("accounts")) {
                JsonObject o = e.getAsJsonObject();
                if (Backend.str(o, "MobilePhone").isEmpty() && name.equals(Backend.str(o, "Name"))
                        && card.equalsIgnoreCase(Backend.str(o, "IdCardNo"))) {
                    a = o;
                }
            }
            if (a == null) {
                throw new Backend.Fail(1, "未找到该身份信息的账户");
            }
            b.checkCode(r, phone);
            a.addProperty("MobilePhone", phone);
            a.addProperty("Password", r.need("password", "请输入密码"));
            realName(a, r);
            r.msg = "绑定成功";
            return b.session(r, a);
        });
        b.routes.put("/Account/Authenticat", r -> {
            JsonObject a = r.account();
            String phone = r.need("mobilephone", "请输入手机号");
            if (!phone.equals(Backend.str(a, "MobilePhone"))) {
                throw new Backend.Fail(1, "请使用本账号绑定的手机号");
            }
            if (!r.get("idCardNo").matches("\\d{17}[\\dXx]")) {
                throw new Backend.Fail(1, "身份证号码格式不正确");
            }
            b.checkCode(r, phone);
            realName(a, r);
            r.msg = "实名认证成功";
            return "";
        });
        b.routes.put("/File/Upload", r -> {
            JsonArray out = new JsonArray();
            for (Backend.Part f : r.files) {
                String path = b.keep(f);
                JsonObject o = new JsonObject();
                o.addProperty("AttachmentKey", path.replaceAll("^/files/|\\..*$", ""));
                o.addProperty("Url", path);
                out.add(o);
            }
            if (out.size() == 0) {
                throw new Backend.Fail(1, "请选择文件");
            }
            return out;
        });
        b.routes.put("/AppVersionInfo/Get", r -> {
            return b.db.get("appVersion");
        });

        // ---- home tab
        b.routes.put("/Information/GetAdverts", r -> inCity(b, "adverts", r.get("CityCode")));
        b.routes.put("/Information/GetLinks", r -> inCity(b, "links", r.get("CityCode")));
        b.routes.put("/Information/GetNotice", r -> {
            JsonArray rows = inCity(b, "notices", r.get("CityCode"));
            return rows.size() == 0 ? JsonNull.INSTANCE : rows.get(0);
        });
        b.routes.put("/Information/GetAdvert", r -> {
            JsonObject o = b.find("adverts", "Id", r.get("id"));
            if (o == null) {
                throw new Backend.Fail(1, "该活动已下架");
            }
            return o;
        });
        b.routes.put("/Propaganda/Gets", r -> sorted(b.db.getAsJsonArray("propaganda")));
        b.routes.put("/HomeCataLog/Gets", r -> b.db.get("catalog"));
        b.routes.put("/Tenant/Gets", r -> {
            String kind = r.get("IsTenantAndCheckStation"), word = r.get("MutliWord");
            double lng = num(r.get("longitude")), lat = num(r.get("latitude"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.db.getAsJsonArray("tenants")) {
                JsonObject t = e.getAsJsonObject();
                int type = t.get("Type").getAsInt();
                // Type 1 shop, 2 inspection station, 3 both; "true" asks for shops, "false" for stations.
                if (Backend.str(t, "CityCode").equals(r.get("City")) && (kind.isEmpty() || (kind.equals("true") ? type != 2 : type != 1))
                        && (Backend.str(t, "Name") + Backend.str(t, "Address")).contains(word)) {
                    JsonObject s = t.deepCopy();
                    s.addProperty("Distance", lng > 0 && lat > 0 && t.has("Latitude") ? km(lat, lng, t.get("Latitude").getAsDouble(), t.get("Longitude").getAsDouble()) : 0);
                    rows.add(s);
                }
            }
            rows.sort((x, y) -> Double.compare(x.get("Distance").getAsDouble(), y.get("Distance").getAsDouble()));
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            return b.page(r, all);
        });
        b.routes.put("/Tenant/GetTenantsByCity", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.db.getAsJsonArray("tenants")) {
                JsonObject t = e.getAsJsonObject(), o = new JsonObject();
                // The city's shops (inspection-only stations are left out).
                if (Backend.str(t, "CityCode").equals(r.get("CityCode")) && t.get("Type").getAsInt() != 2) {
                    for (String k : new String[]{"Id", "Name", "Address", "Province", "City", "District", "CityCode", "ContactsTel", "Type"}) {
                        o.add(k, t.get(k));
                    }
                    out.add(o);
                }
            }
            return out;
        });
        b.routes.put("/Coupon/GetHomePage", r -> {
            // Hands the account the city's home-page coupons it has not had yet, once each.
            String id = Backend.str(r.account(), "Id");
            JsonArray coupons = b.db.getAsJsonArray("coupons"), out = new JsonArray();
            for (JsonElement e : b.db.getAsJsonArray("couponActivities")) {
                JsonObject act = e.getAsJsonObject();
                boolean had = false;
                for (JsonElement c : coupons) {
                    had |= id.equals(Backend.str(c.getAsJsonObject(), "AccountId")) && Backend.str(act, "Id").equals(Backend.str(c.getAsJsonObject(), "ActivityId"));
                }
                if (had || !Backend.str(act, "CityCode").equals(r.get("CityCode"))) {
                    continue;
                }
                Calendar end = Calendar.getInstance();
                end.add(Calendar.DAY_OF_MONTH, act.get("Days").getAsInt());
                JsonObject c = new JsonObject();
                c.addProperty("Id", b.nextId("coupons"));
                c.addProperty("AccountId", id);
                c.addProperty("ActivityId", Backend.str(act, "Id"));
                for (String k : new String[]{"BusinessType", "Amount", "Type"}) {
                    c.add(k, act.get(k));
                }
                c.addProperty("ValidStartTime", Backend.now());
                c.addProperty("ValidEndTime", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(end.getTime()));
                c.addProperty("IsUse", false);
                c.addProperty("UseNo", "");
                coupons.add(c);
                out.add(c);
            }
            return out;
        });

        // ---- orders, evaluations (Proxy/Get, the agent status of the Mine tab, is PayRoutes')
        b.routes.put("/Service/Gets", r -> {
            String id = Backend.str(r.account(), "Id"), type = r.get("type"), word = r.get("mutliWord");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.db.getAsJsonArray("services")) {
                JsonObject s = e.getAsJsonObject();
                int st = s.get("SpeedStatus").getAsInt();
                // Tabs: assign = accepted (0), handle = in progress (1-3), complete = done, unpaid (4), pay = paid (5).
                boolean tab = type.equals("assign") ? st == 0 : type.equals("handle") ? st >= 1 && st <= 3
                        : type.equals("complete") ? st == 4 : !type.equals("pay") || st == 5;
                if (id.equals(Backend.str(s, "CustomerId")) && tab
                        && (Backend.str(s, "No") + Backend.str(s, "Name") + Backend.str(s, "License") + Backend.str(s, "CarModel") + Backend.str(s, "ServiceContent")).contains(word)
                        && (r.get("serviceContent").isEmpty() || r.get("serviceContent").equals(Backend.str(s, "ServiceContent")))
                        && (r.get("status").isEmpty() || r.get("status").equals("" + st))
                        && (r.get("tenantId").isEmpty() || r.get("tenantId").equals(Backend.str(s, "TenantId")))
                        && (r.get("isEvaluate").isEmpty() || r.get("isEvaluate").equals(Backend.str(s, "IsEvaluate")))) {
                    rows.add(s);
                }
            }
            return b.page(r, newest(rows));
        });
        b.routes.put("/Service/GetQcode", r -> {
            String id = Backend.str(r.account(), "Id");
            for (JsonElement e : b.db.getAsJsonArray("services")) {
                JsonObject s = e.getAsJsonObject();
                // The scanned link reaches here lower-cased.
                if (Backend.str(s, "Id").equalsIgnoreCase(r.get("id")) && id.equals(Backend.str(s, "CustomerId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Url", "/h5/service.html?id=" + Backend.str(s, "Id"));
                    return o;
                }
            }
            throw new Backend.Fail(1, "未找到该订单");
        });
        b.routes.put("/Evaluate/Gets", r -> {
            String id = Backend.str(r.account(), "Id"), word = r.get("multiWord");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.db.getAsJsonArray("evaluations")) {
                JsonObject v = e.getAsJsonObject();
                if (id.equals(Backend.str(v, "CustomerId")) && (Backend.str(v, "Content") + Backend.str(v, "No") + Backend.str(v, "Name")
                        + Backend.str(v, "OldLicense") + Backend.str(v, "ServiceContent")).contains(word)) {
                    rows.add(v);
                }
            }
            return b.page(r, newest(rows));
        });
    }

    /** Stores the real-name fields a form sent; name and ID number together make the account verified. */
    static void realName(JsonObject a, Backend.Req r) {
        String[][] keys = {{"name", "Name"}, {"idCardNo", "IdCardNo"}, {"identityFront", "IdentityFront"}, {"identityBehind", "IdentityBehind"},
                {"frontFace", "FrontFace"}, {"leftFace", "LeftFace"}, {"rightFace", "RightFace"}};
        for (String[] k : keys) {
            if (!r.get(k[0]).isEmpty()) {
                a.addProperty(k[1], r.get(k[0]));
            }
        }
        a.addProperty("IsAuthenticat", !Backend.str(a, "Name").isEmpty() && !Backend.str(a, "IdCardNo").isEmpty());
    }

    /** Serves the stored files under /files/NAME, the data's pictures and the pages it links to (the core's handler answers JSON only). */
    static void serve(Backend b) {
        b.contexts.put("/files/", ex -> {
            String path = ex.getRequestURI().getPath();
            Backend.raw(ex, path.endsWith(".apk") ? "application/vnd.android.package-archive" : path.endsWith(".png") ? "image/png"
                    : path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream",
                    path.length() > 7 ? b.files.get(path.substring(7)) : null);
        });
        // /images/NAME: a few shared placeholder pictures (placeholder/*.png beside the data), by the kind the name tells.
        b.contexts.put("/images/", ex -> {
            String name = ex.getRequestURI().getPath().substring(8);
            String file = name.matches("(head|emp|brand_|cat_|link)\\w+\\.png") ? "round" : name.matches("visa_\\w+\\.png") ? "page"
                    : name.matches("(advert|propaganda|album|car|share)\\w*\\.(png|jpg)") ? "wide" : null;
            Backend.raw(ex, "image/png", file == null ? null : Backend.read(Backend.class.getResourceAsStream("/placeholder/" + file + ".png")));
        });
        // /h5/: a propaganda entry's page (its Link) with its Title and Content; service.html?id= an order's page.
        b.contexts.put("/h5/", ex -> {
            Backend.Req r = b.new Req();
            Backend.params(ex.getRequestURI().getRawQuery(), r);
            String title = null, text = null;
            synchronized (b) {
                JsonObject p = b.find("propaganda", "Link", ex.getRequestURI().getPath());
                JsonObject s = ex.getRequestURI().getPath().equals("/h5/service.html") ? b.find("services", "Id", r.get("id")) : null;
                if (p != null) {
                    title = Backend.str(p, "Title");
                    text = Backend.str(p, "Content");
                } else if (s != null) {
                    title = "订单 " + Backend.str(s, "No");
                    text = "<p>" + html(Backend.str(s, "ServiceContent") + " " + Backend.str(s, "License")) + "</p><p>进度："
                            + html(Backend.str(s, "SpeedStatusText")) + "</p><p>受理时间：" + Backend.str(s, "CreateTime") + "</p>";
                }
            }
            Backend.raw(ex, "text/html; charset=utf-8", title == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + html(title) + "</title></head><body><h3>" + html(title) + "</h3>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Rows of list for the city (rows without a CityCode serve every city), by Sort. */
    static JsonArray inCity(Backend b, String list, String city) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted(b.db.getAsJsonArray(list))) {
            String c = Backend.str(e.getAsJsonObject(), "CityCode");
            if (c.isEmpty() || c.equals(city)) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonArray sorted(JsonArray rows) {
        List<JsonElement> l = new ArrayList<>();
        rows.forEach(l::add);
        l.sort((x, y) -> Integer.compare(x.getAsJsonObject().get("Sort").getAsInt(), y.getAsJsonObject().get("Sort").getAsInt()));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    static JsonArray newest(List<JsonObject> rows) {
        rows.sort((x, y) -> Backend.str(y, "CreateTime").compareTo(Backend.str(x, "CreateTime")));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
