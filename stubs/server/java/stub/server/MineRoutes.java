package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;

/**
 * Backend stand-in routes: Profile and account screens: profile, feedback, referrals (the QR code of
 * the referral link served under /QRCode/CODE.png), album (uploads served under /files/).
 */
class MineRoutes {
    static final String SHARE = "/Share/Register?code=";

    static void register(Backend b) {
        b.contexts.put("/QRCode/", ex -> {
            String code = ex.getRequestURI().getPath().replaceAll("^/QRCode/|\\.png$", "");
            boolean known;
            synchronized (b) {
                known = !code.isEmpty() && b.find("accounts", "RecommendCode", code) != null;
            }
            Backend.raw(ex, "image/png", known ? qr(b.url() + SHARE + code) : null);
        });
        b.routes.put("/Account/Modify", r -> {
            JsonObject a = r.account();
            if (r.p.containsKey("nickName")) {
                a.addProperty("NickName", r.need("nickName", "昵称不能为空"));
            }
            if (r.p.containsKey("sex")) {
                if (!r.get("sex").matches("[12]")) {
                    throw new Backend.Fail(1, "性别不正确");
                }
                a.addProperty("Sex", r.num("sex", 0));
            }
            if (r.p.containsKey("birthday")) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
                    f.setLenient(false);
                    f.parse(r.get("birthday"));
                } catch (ParseException e) {
                    throw new Backend.Fail(1, "生日格式不正确");
                }
                a.addProperty("Birthday", r.get("birthday"));
            }
            for (String k : new String[]{"headImage", "signature"}) {
                if (r.p.containsKey(k)) {
                    a.addProperty(Character.toUpperCase(k.charAt(0)) + k.substring(1), r.get(k));
                }
            }
            // The reply's data is a new token, which the app stores as its token; calls already sent with
            // the old one still pass.
            r.msg = "修改成功";
            return b.session(r, a).get("Token").getAsString();
        });
        b.routes.put("/Account/ModifyPayPassword", r -> {
            JsonObject a = r.account();
            String pwd = r.need("password", "请输入支付密码");
            b.checkCode(r, Backend.str(a, "MobilePhone"));
            a.addProperty("PayPassword", pwd);
            r.msg = "支付密码设置成功";
            return "";
        });
        b.routes.put("/Account/SetCancel", r -> {
            JsonObject a = r.account();
            a.addProperty("IsCancel", true);
            b.tokens.values().removeIf(Backend.str(a, "Id")::equals);
            r.msg = "账号已注销";
            return "";
        });
        b.routes.put("/Feedback/Create", r -> {
            JsonObject a = r.account();
            JsonObject f = new JsonObject();
            f.addProperty("Id", b.nextId("feedbacks"));
            f.addProperty("CustomerId", Backend.str(a, "Id"));
            f.addProperty("Content", r.need("content", "请输入意见反馈内容"));
            f.addProperty("CreateTime", Backend.now());
            b.db.getAsJsonArray("feedbacks").add(f);
            r.msg = "反馈成功";
            return "";
        });
        b.routes.put("/Account/GetQRCode", r -> {
            JsonObject a = r.account();
            if (Backend.str(a, "RecommendCode").isEmpty()) {
                a.addProperty("RecommendCode", String.format("RW%04d", Integer.parseInt(Backend.str(a, "Id"))));
            }
            String code = Backend.str(a, "RecommendCode");
            JsonObject o = new JsonObject();
            o.addProperty("Code", code);
            o.addProperty("Url", "/QRCode/" + code + ".png");
            o.addProperty("ShareUrl", SHARE + code);
            o.addProperty("ShareImageUrl", "/images/share.png");
            return o;
        });
        b.routes.put("/Account/MyRecommend", r -> {
            String id = Backend.str(r.account(), "Id");
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.db.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (id.equals(Backend.str(a, "RecommendId"))) {
                    int orders = 0;
                    for (JsonElement s : b.db.getAsJsonArray("services")) {
                        orders += Backend.str(a, "Id").equals(Backend.str(s.getAsJsonObject(), "CustomerId")) ? 1 : 0;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("Name", Backend.str(a, "Name"));
                    o.addProperty("MobilePhone", Backend.str(a, "MobilePhone"));
                    o.addProperty("HeadImage", Backend.str(a, "HeadImage"));
                    o.addProperty("OrderNumber", orders);
                    rows.add(o);
                }
            }
            return b.page(r, rows);
        });
        b.routes.put("/Tenant/Get", r -> {
            r.account();
            JsonArray all = b.db.getAsJsonArray("tenants");
            for (JsonElement e : all) {
                if (e.getAsJsonObject().has("IsMainTenant") && e.getAsJsonObject().get("IsMainTenant").getAsBoolean()) {
                    return e;
                }
            }
            return all.size() > 0 ? all.get(0) : null;
        });
        b.routes.put("/Album/Gets", r -> {
            String id = Backend.str(r.account(), "Id");
            JsonArray rows = new JsonArray();
            JsonArray all = b.db.getAsJsonArray("albums");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (id.equals(Backend.str(all.get(i).getAsJsonObject(), "CustomerId"))) {
                    rows.add(all.get(i));
                }
            }
            return b.page(r, rows);
        });
        b.routes.put("/Album/Upload", r -> {
            String id = Backend.str(r.account(), "Id");
            if (r.files.isEmpty()) {
                throw new Backend.Fail(1, "请选择图片或视频");
            }
            JsonArray out = new JsonArray();
            for (Backend.Part f : r.files) {
                String name = f.filename.toLowerCase(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                boolean video = ext.matches("\\.(mp4|3gp|mov|avi|mkv)");
                String path = b.keep(f);
                JsonObject o = new JsonObject();
                o.addProperty("Id", b.nextId("albums"));
                o.addProperty("CustomerId", id);
                o.addProperty("Url", video ? "" : path);
                o.addProperty("AttachmentKey", path.substring(path.lastIndexOf('/') + 1));
                o.addProperty("VideoUrl", video ? path : "");
                o.addProperty("Type", video ? 2 : 1);
                o.addProperty("Remark", "");
                o.addProperty("Sort", 0);
                o.addProperty("CreateTime", Backend.now());
                b.db.getAsJsonArray("albums").add(o);
                out.add(o);
            }
            r.msg = "上传成功";
            return out;
        });
        b.routes.put("/Album/UpdateRemark", r -> {
            String content = r.need("content", "请输入车牌或者车架号后四位");
            for (JsonObject o : albums(b, r, r.need("ids", "请选择图片").split(","))) {
                o.addProperty("Remark", content);
            }
            r.msg = "保存成功";
            return "";
        });
        b.routes.put("/Album/Remove", r -> {
            JsonArray ids = JsonParser.parseString(r.need("ids", "请选择图片")).getAsJsonArray();
            String[] list = new String[ids.size()];
            for (int i = 0; i < list.length; i++) {
                list[i] = ids.get(i).getAsString();
            }
            for (JsonObject o : albums(b, r, list)) {
                b.db.getAsJsonArray("albums").remove(o);
            }
            r.msg = "删除成功";
            return "";
        });
    }

    /** A QR code of text as a PNG (ZXing core makes the matrix). */
    static byte[] qr(String text) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    img.setRGB(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    /** The album rows of the token's account with these ids; an unknown id is refused. */
    static java.util.List<JsonObject> albums(Backend b, Backend.Req r, String[] ids) {
        String owner = Backend.str(r.account(), "Id");
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (String id : ids) {
            JsonObject o = b.find("albums", "Id", id.trim());
            if (o == null || !owner.equals(Backend.str(o, "CustomerId"))) {
                throw new Backend.Fail(1, "图片不存在");
            }
            out.add(o);
        }
        return out;
    }
}
