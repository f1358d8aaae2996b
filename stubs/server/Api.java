// A stand-in for the app's backend: the endpoints of shared/API.md, worked out over the in-memory Store.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;

import server.Store.Feedback;
import server.Store.House;
import server.Store.Msg;
import server.Store.Order;
import server.Store.User;
import server.StubServer.Part;
import server.StubServer.Req;

/** The route table and handlers. Each handler returns the whole {code, msg, data} reply. */
class Api {
    interface H {
        JsonObject go(Req r);
    }

    /** Thrown by a handler to answer {code, msg} with no data. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Listing fields every listing reply carries, "" when not set. */
    static final String[] KEYS = ("title type housetype floor ladderdoor area trimstate orientation lookway province_id"
            + " city_id area_id address logandlat leaseway price allprice name").split(" ");

    final Store s;
    final String base;
    final Map<String, H> routes = new HashMap<>();

    Api(Store s, String base) {
        this.s = s;
        this.base = base;
        // account
        on(this::smssend, "smssend");
        on(this::mobilelogin, "mobilelogin");
        on(this::login, "login");
        on(this::register, "register");
        on(this::resetpwdOld, "resetpwd_old");
        on(this::resetpwd, "resetpwd");
        on(this::changemobile, "changemobile");
        on(this::verifyMobile, "person/verifyMobile");
        on(this::membercenter, "membercenter");
        on(this::profile, "profile");
        on(this::deleteuser, "api/user/deleteuser");
        on(this::wechatLogin, "wechat_login");
        on(this::bindmobile, "bindmobile");
        on(this::prove, "prove");
        on(r -> ok(s.seed.get("identity")), "get_identity");
        on(this::friendlist, "friendlist");
        // listings
        on(this::homePage, "home_page");
        on(this::typelist, "dgr/house/typelist");
        on(this::arealist, "dgr/house/arealist");
        on(this::houselist, "dgr/house/houselist");
        on(this::hotlist, "dgr/hot/hotlist");
        on(this::mustHouse, "get_musthoust_details");
        on(this::information, "get_information_details");
        on(this::find, "dgr/house/find");
        on(this::getphone, "dgr/house/getphone");
        on(this::upload, "upload");
        on(this::labels, "label_list");
        on(this::houseAdd, "house_add");
        on(r -> ok(values("entrust")), "dgr/vip/entrust");
        // my stuff
        on(this::myhouselist, "dgr/myhouse/myhouselist");
        on(this::myhousedelete, "dgr/myhouse/myhousedelete");
        on(this::myhouseentrus, "dgr/myhouse/myhouseentrus");
        // VIP
        on(r -> ok(s.seed.get("vip")), "dgr/vip/viplist");
        on(r -> ok(values("vipgood")), "dgr/vip/vipgood");
        on(this::makeorder, "dgr/vip/makeorder");
        on(this::mylist, "dgr/vip/mylist");
        // messages
        on(this::redpoint, "dgr/message/redpoint");
        on(this::messagelist, "dgr/message/messagelist");
        on(this::delmessage, "dgr/message/delmessage");
        // feedback, help
        on(this::addFeedback, "add_feedback");
        on(this::feedbackList, "get_feedback_list");
        on(this::delFeedback, "del_feedback");
        on(r -> {
            User u = auth(r);
            s.feedback.removeIf(f -> f.uid == u.id);
            return ok("已清空", null);
        }, "dgr/vip/deluserfeedback");
        on(r -> ok(s.seed.get("help")), "get_help_list");
        // config, links
        on(r -> config(r.p("name").trim()), "get_service");
        on(r -> ok(s.seed.get("geturl")), "dgr/url/geturl");
        on(r -> ok(s.seed.get("service")), "person/service");
    }

    void on(H h, String... paths) {
        for (String p : paths) routes.put(p.toLowerCase(), h);
    }

    JsonObject call(Req r) {
        H h = routes.get(r.path.toLowerCase());
        try {
            if (h == null) throw new Fail(404, "接口不存在");
            return h.go(r);
        } catch (Fail f) {
            return err(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return err(500, "服务器错误");
        }
    }

    // ---- replies and small helpers ----

    static JsonObject ok(Object data) {
        return ok("成功", data);
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject o = err(200, msg);
        o.add("data", tree(data));
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    static double d(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int i(String s, int def) {
        int v = (int) d(s);
        return v > 0 ? v : def;
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String norm(String city) {
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    static List<String> split(String csv) {
        List<String> l = new ArrayList<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static <T> List<T> page(List<T> l, String page, String size) {
        int n = i(size, 10), from = Math.min(l.size(), (i(page, 1) - 1) * n);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    JsonArray values(String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray(key)) a.add(obj("value", e.getAsString()));
        return a;
    }

    JsonObject config(String name) {
        JsonElement v = s.seed.getAsJsonObject("config").get(name);
        return v == null ? err(0, "配置不存在") : ok(obj("value", v.getAsString()));
    }

    User auth(Req r) {
        Store.Token t = s.tokens.get(r.p("token"));
        User u = t == null ? null : s.users.get(t.uid);
        if (u == null) throw new Fail(401, "token验证错误");
        if (t.expires < now()) throw new Fail(401, "token已过期");
        return u;
    }

    static String mobile(String m) {
        if (!m.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return m;
    }

    /** Checks the latest code for (mobile, event); a good code is used up when use is set. */
    void code(String m, String event, String code, boolean use) {
        Store.Sms c = s.sms.get(Store.key(m, event));
        if (c == null || code.isEmpty() || !c.code.equals(code)) throw fail("验证码错误");
        if (c.expires < now()) throw fail("验证码已过期");
        if (use) s.sms.remove(Store.key(m, event));
    }

    User inviter(String code) {
        if (code.trim().isEmpty()) return null;
        User u = s.byInvite(code.trim());
        if (u == null) throw fail("邀请码不存在");
        return u;
    }

    JsonObject token(User u, int tripartite, String msg) {
        return ok(msg, obj("token", s.issueToken(u), "tripartite", tripartite));
    }

    // ---- account ----

    JsonObject smssend(Req r) {
        String m = mobile(r.p("mobile")), e = r.p("event");
        if (e.isEmpty()) throw fail("参数错误");
        Store.Sms old = s.sms.get(Store.key(m, e));
        if (old != null && now() - old.sent < 60000) throw fail("发送太频繁");
        if (e.equals("register") && s.user(m) != null) throw fail("该手机号已注册");
        if (e.equals("resetpwd") && s.user(m) == null) throw fail("该手机号未注册");
        Store.Sms c = new Store.Sms();
        c.code = String.format("%06d", Store.RND.nextInt(1000000));
        c.sent = now();
        c.expires = c.sent + 600000;
        s.sms.put(Store.key(m, e), c);
        System.out.println("[sms] " + m + " " + e + " " + c.code);
        return ok("已发送", c.code);
    }

    JsonObject mobilelogin(Req r) {
        String m = mobile(r.p("mobile"));
        code(m, "mobilelogin", r.p("code"), true);
        User u = s.user(m);
        return token(u != null ? u : s.addUser(m), 0, "登录成功");
    }

    JsonObject login(Req r) {
        User u = s.user(r.p("mobile"));
        if (u == null) throw fail("账号不存在");
        if (!s.checkPassword(u, r.p("password"))) throw fail("密码错误");
        return token(u, 0, "登录成功");
    }

    JsonObject register(Req r) {
        String m = mobile(r.p("mobile")), pwd = r.p("password");
        if (s.user(m) != null) throw fail("该手机号已注册");
        if (pwd.length() < 6) throw fail("密码不能少于6位");
        User inv = inviter(r.p("invitecode"));
        code(m, "register", r.p("code"), true);
        User u = s.addUser(m);
        s.setPassword(u, pwd);
        if (inv != null) u.inviter = inv.id;
        return token(u, 0, "注册成功");
    }

    JsonObject resetpwdOld(Req r) {
        String m = mobile(r.p("mobile")), pwd = r.p("newpassword");
        User u = s.user(m);
        if (u == null) throw fail("该手机号未注册");
        if (pwd.length() < 6) throw fail("密码不能少于6位");
        code(m, "resetpwd", r.p("code"), true);
        s.setPassword(u, pwd);
        return token(u, 0, "密码重置成功");
    }

    JsonObject resetpwd(Req r) {
        User u = auth(r);
        if (r.p("newpassword").length() < 6) throw fail("密码不能少于6位");
        s.setPassword(u, r.p("newpassword"));
        return ok("密码修改成功", null);
    }

    JsonObject changemobile(Req r) {
        User u = auth(r);
        String m = mobile(r.p("mobile"));
        User o = s.user(m);
        if (o != null && o != u) throw fail("该手机号已被使用");
        code(m, "changemobile", r.p("code"), true);
        u.mobile = m;
        return ok("修改成功", null);
    }

    JsonObject verifyMobile(Req r) {
        String m = mobile(r.p("mobile"));
        if (s.user(m) == null) throw fail("该手机号未注册");
        code(m, "changemobile", r.p("verify_code"), false);
        return ok("验证成功", null);
    }

    JsonObject membercenter(Req r) {
        User u = auth(r);
        User inv = s.users.get(u.inviter);
        int friends = 0;
        for (User f : s.users.values()) if (f.inviter == u.id) friends++;
        JsonObject d = obj("mobile", u.mobile, "nickname", u.nickname, "avatar", u.avatar, "ifprove", "1",
                "provestatus", u.provestatus, "group_id", s.vip(u) ? 2 : 1, "vipendtime", u.vipEnd > 0 ? fmt(u.vipEnd) : "",
                "downloadurl", s.seed.get("downloadurl"), "h5loginurl", base + "h5/register?inviteCode=",
                "invitecode", u.invitecode, "friend_num", friends, "getmoney", money(u.getmoney), "money", money(u.money),
                "yqgz", s.seed.get("yqgz"), "invite", inv == null ? null : obj("nickname", inv.nickname, "mobile", inv.mobile));
        for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("service").entrySet()) d.add(e.getKey(), e.getValue());
        return ok(d);
    }

    /** Multipart (parts file + token): the avatar. Form: nickname and/or openid. */
    JsonObject profile(Req r) {
        User u = auth(r);
        if (r.multipart) {
            if (r.files.isEmpty()) throw fail("请选择图片");
            u.avatar = save(r.files.get(0));
            return ok("上传成功", null);
        }
        if (!r.p.containsKey("nickname") && !r.p.containsKey("openid")) throw fail("参数错误");
        if (r.p.containsKey("nickname")) {
            String n = r.p("nickname").trim();
            if (n.isEmpty() || n.length() > 15) throw fail("昵称长度为1-15个字");
            u.nickname = n;
        }
        if (r.p.containsKey("openid")) u.wxOpenid = r.p("openid");
        return ok("修改成功", null);
    }

    JsonObject deleteuser(Req r) {
        s.deleteUser(auth(r));
        return ok("注销成功", null);
    }

    /** The user bound to the WeChat openid, else 200000 (bind a phone first). */
    JsonObject wechatLogin(Req r) {
        String openid = r.p("wx_openid");
        if (openid.isEmpty()) throw fail("参数错误");
        for (User u : s.users.values())
            if (openid.equals(u.wxOpenid)) return token(u, 1, "登录成功");
        return err(200000, "请绑定手机号");
    }

    JsonObject bindmobile(Req r) {
        String m = mobile(r.p("mobile"));
        User u = s.user(m), inv = u == null ? inviter(r.p("invitecode")) : null;
        code(m, "bind", r.p("code"), true);
        if (u == null) {
            u = s.addUser(m);
            if (!r.p("image").isEmpty()) u.avatar = r.p("image");
            if (!r.p("nickname").trim().isEmpty()) u.nickname = r.p("nickname").trim();
            if (inv != null) u.inviter = inv.id;
        }
        if (!r.p("wx_openid").isEmpty()) u.wxOpenid = r.p("wx_openid");
        return token(u, 1, "绑定成功");
    }

    /**
     * Verification here checks only the form of the input: a non-empty name, an id number whose
     * check digit matches, and both image fields present. It checks the name and number against no
     * outside record. It then sets provestatus to "2" and pushes the approval message in the same
     * call, so a request that passes these checks always succeeds at once.
     */
    JsonObject prove(Req r) {
        User u = auth(r);
        String name = r.p("name").trim(), id = r.p("idcard").trim();
        if (name.isEmpty()) throw fail("请输入真实姓名");
        if (!idcard(id)) throw fail("身份证号码不正确");
        if (r.p("idcard_img").isEmpty() || r.p("idcard_img_back").isEmpty()) throw fail("请上传身份证正反面照片");
        u.realname = name;
        u.idcard = id;
        u.idcardImg = r.p("idcard_img");
        u.idcardImgBack = r.p("idcard_img_back");
        u.provestatus = "2";
        s.push(u.id, "实名认证", "实名认证已通过");
        return ok("实名认证已通过", null);
    }

    /** An 18-character Chinese id number with a correct check digit. */
    static boolean idcard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    JsonObject friendlist(Req r) {
        User u = auth(r);
        JsonArray list = new JsonArray();
        for (User f : s.users.values()) {
            if (f.inviter != u.id) continue;
            double paid = 0, got = 0;
            for (Order o : s.orders)
                if (o.uid == f.id && o.paid) {
                    paid += o.amount;
                    got += o.reward;
                }
            list.add(obj("name", f.nickname, "price", money(paid), "usergetmoney", money(got)));
        }
        return ok(obj("friend_num", list.size(), "getmoney", money(u.getmoney), "money", money(u.money), "friend_list", list));
    }

    // ---- listings ----

    /** The stored fields but the contact number, plus the derived ones: id, label[], do_images[], mainimage, do_allprice ... */
    JsonObject house(House h) {
        JsonObject o = new JsonObject();
        for (String k : KEYS) o.addProperty(k, "");
        for (Map.Entry<String, String> e : h.f.entrySet()) o.addProperty(e.getKey(), e.getValue());
        o.remove("mobile"); // the contact number is only given out by getphone, to VIPs
        List<String> images = split(h.get("images"));
        String main = images.isEmpty() ? "" : images.get(0);
        o.addProperty("id", h.id);
        o.add("label", GSON.toJsonTree(split(h.get("label"))));
        o.add("do_images", GSON.toJsonTree(images));
        o.add("do_housetypeimages", GSON.toJsonTree(split(h.get("housetypeimages"))));
        o.addProperty("mainimage", main);
        o.addProperty("do_mainimage", main);
        o.addProperty("do_video_file", h.get("video_file"));
        o.addProperty("do_allprice", h.get("allprice").isEmpty() ? "" : h.get("allprice") + "万");
        o.addProperty("addtime", fmt(h.time));
        return o;
    }

    JsonArray houses(List<House> l) {
        JsonArray a = new JsonArray();
        for (House h : l) a.add(house(h));
        return a;
    }

    /** All listings, newest first. */
    List<House> newest() {
        List<House> l = new ArrayList<>(s.houses);
        l.sort(Comparator.comparingLong((House h) -> h.time).thenComparingInt(h -> h.id).reversed());
        return l;
    }

    House found(String id) {
        House h = s.house(id);
        if (h == null) throw fail("房源不存在");
        return h;
    }

    static boolean inCity(House h, String city) {
        return city.isEmpty() || norm(h.get("city_id")).equals(city);
    }

    static boolean between(double v, double min, double max) {
        return (min <= 0 || v >= min) && (max <= 0 || v <= max);
    }

    JsonObject homePage(Req r) {
        String type = r.p("type").isEmpty() ? "1" : r.p("type"), city = norm(r.p("city_id"));
        List<House> l = new ArrayList<>();
        for (House h : newest()) if (type.equals(h.get("type")) && inCity(h, city)) l.add(h);
        return ok(obj("notice", s.seed.get("notice"), "kingkong", s.seed.get("kingkong"), "information", s.seed.get("information"),
                "musthouse", s.seed.get("musthouse"), "recommend", houses(page(l, r.p("page"), r.p("pagenum")))));
    }

    JsonObject typelist(Req r) {
        JsonObject money = s.seed.getAsJsonObject("money");
        return ok(obj("moneylist", money.get(money.has(r.p("type")) ? r.p("type") : "1"),
                "housetype", s.seed.get("housetype"), "morelist", s.seed.get("morelist")));
    }

    JsonObject arealist(Req r) {
        String city = norm(r.p("name"));
        Set<String> names = new LinkedHashSet<>();
        JsonArray seeded = city.isEmpty() ? null : s.seed.getAsJsonObject("cities").getAsJsonArray(city);
        if (seeded != null) for (JsonElement e : seeded) names.add(e.getAsString());
        for (House h : s.houses) if (!city.isEmpty() && inCity(h, city) && !h.get("area_id").isEmpty()) names.add(h.get("area_id"));
        JsonArray a = new JsonArray();
        for (String n : names) a.add(obj("id", a.size() + 1, "name", n));
        return ok(a);
    }

    /** A listing with its details rows, which only the detail screen reads. */
    JsonObject find(Req r) {
        House h = found(r.p("id"));
        JsonObject o = house(h);
        JsonElement details;
        try {
            details = new JsonParser().parse(h.get("details"));
        } catch (RuntimeException e) {
            details = null;
        }
        o.add("do_details", details != null && details.isJsonArray() ? details : new JsonArray());
        return ok(o);
    }

    JsonObject houselist(Req r) {
        String kw = r.p("name").trim(), city = norm(r.p("city_id")), type = r.p("type"), area = r.p("area_id"), ht = r.p("housetype");
        if (!kw.isEmpty() && i(r.p("page"), 1) == 1) s.keywords.merge(kw, 1, Integer::sum);
        List<House> l = new ArrayList<>();
        for (House h : newest()) {
            double value = d(h.get(h.get("type").equals("2") ? "allprice" : "price"));
            if (inCity(h, city) && (type.isEmpty() || type.equals(h.get("type"))) && (area.isEmpty() || area.equals(h.get("area_id")))
                    && (kw.isEmpty() || (h.get("title") + "\n" + h.get("address") + "\n" + h.get("area_id")).contains(kw))
                    && between(value, d(r.p("minprice")), d(r.p("maxprice")))
                    && between(d(h.get("area")), d(r.p("minarea")), d(r.p("maxarea")))
                    && (ht.isEmpty() || h.get("housetype").contains(ht))
                    && (r.p("orientation").isEmpty() || r.p("orientation").equals(h.get("orientation")))
                    && (r.p("trimstate").isEmpty() || r.p("trimstate").equals(h.get("trimstate"))))
                l.add(h);
        }
        ToDoubleFunction<House> total = h -> d(h.get(h.get("allprice").isEmpty() ? "price" : "allprice")), unit = h -> d(h.get("price"));
        switch (r.p("ordertype")) {
            case "2": l.sort(Comparator.comparingDouble(total).reversed()); break;
            case "3": l.sort(Comparator.comparingDouble(total)); break;
            case "4": l.sort(Comparator.comparingDouble(unit).reversed()); break;
            case "5": l.sort(Comparator.comparingDouble(unit)); break;
            default: break;
        }
        return ok(houses(page(l, r.p("page"), r.p("pagesize"))));
    }

    JsonObject hotlist(Req r) {
        List<Map.Entry<String, Integer>> l = new ArrayList<>(s.keywords.entrySet());
        l.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> e : l.subList(0, Math.min(10, l.size()))) a.add(obj("id", a.size() + 1, "name", e.getKey()));
        return ok(a);
    }

    JsonObject seeded(String key, String id, String missing) {
        for (JsonElement e : s.seed.getAsJsonArray(key))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw fail(missing);
    }

    /** A must-see collection; its houses are the listings its rule (type, city, label) picks. */
    JsonObject mustHouse(Req r) {
        JsonObject m = seeded("musthouse", r.p("id"), "不存在"), rule = m.getAsJsonObject("rule");
        String type = rule.has("type") ? rule.get("type").getAsString() : "", label = rule.has("label") ? rule.get("label").getAsString() : "";
        String city = rule.has("city") ? rule.get("city").getAsString() : "";
        List<House> l = new ArrayList<>();
        for (House h : newest())
            if ((type.isEmpty() || type.equals(h.get("type"))) && inCity(h, city) && (label.isEmpty() || split(h.get("label")).contains(label)))
                l.add(h);
        return ok(obj("name", m.get("name"), "littlename", m.get("littlename"), "content", m.get("content"), "house", houses(l)));
    }

    JsonObject information(Req r) {
        return ok(seeded("information", r.p("id"), "资讯不存在"));
    }

    /**
     * The VIP check goes through s.vip(u), and the number is read from the listing's stored
     * "mobile" field. house() removes that field from every other listing reply, so this is the
     * only route that returns it.
     */
    JsonObject getphone(Req r) {
        User u = auth(r);
        if (!s.vip(u)) throw fail("请先开通会员");
        return ok(found(r.p("id")).get("mobile"));
    }

    /** Stores an uploaded file under uploads/, typed by its bytes (else its name); returns its URL. */
    String save(Part p) {
        byte[] b = p.data;
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.') + 1).toLowerCase() : "bin";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P') ext = "png";
        else if (b.length > 8 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) ext = "jpg";
        else if (b.length > 8 && b[0] == 'G' && b[1] == 'I') ext = "gif";
        else if (b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') ext = "mp4";
        String path = "uploads/" + (++s.seq) + "." + ext.replaceAll("[^a-z0-9]", "");
        s.files.put(path, b);
        return base + path;
    }

    JsonObject upload(Req r) {
        if (r.files.isEmpty()) throw fail("请选择文件");
        List<String> paths = new ArrayList<>();
        for (Part p : r.files) paths.add(save(p));
        return ok("上传成功", String.join(",", paths));
    }

    JsonObject labels(Req r) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : s.seed.getAsJsonArray("labels")) names.add(e.getAsString());
        for (House h : s.houses) names.addAll(split(h.get("label")));
        JsonArray a = new JsonArray();
        for (String n : names) a.add(obj("name", n));
        return ok(a);
    }

    JsonObject houseAdd(Req r) {
        User u = auth(r);
        String type = r.p("type");
        if (!type.matches("[1-4]")) throw fail("房源类型错误");
        String price = type.compareTo("3") < 0 ? "allprice" : "price";
        for (String k : new String[]{"title", "name", "mobile", "area", "housetype", "city_id", "address", "images", price})
            if (r.p(k).trim().isEmpty()) throw fail("请填写完整的房源信息");
        if (d(r.p("area")) <= 0 || d(r.p(price)) <= 0) throw fail("面积或价格填写错误");
        House h = new House();
        h.id = ++s.seq;
        h.owner = u.id;
        h.time = now();
        h.f.putAll(r.p);
        h.f.remove("token");
        Store.derive(h);
        s.houses.add(h);
        s.push(u.id, "房源发布成功", "您的房源「" + h.get("title") + "」已发布");
        return ok("发布成功", String.valueOf(h.id));
    }

    // ---- my stuff ----

    List<House> mine(User u) {
        List<House> l = new ArrayList<>();
        for (House h : newest()) if (h.owner == u.id) l.add(h);
        return l;
    }

    JsonObject myhouselist(Req r) {
        return ok(houses(page(mine(auth(r)), r.p("page"), r.p("pagesize"))));
    }

    JsonObject myhousedelete(Req r) {
        User u = auth(r);
        House h = found(r.p("id"));
        if (h.owner != u.id) throw fail("无权操作");
        s.houses.remove(h);
        return ok("删除成功", null);
    }

    JsonObject myhouseentrus(Req r) {
        JsonArray a = new JsonArray();
        for (House h : mine(auth(r)))
            if (h.get("ifpub").equals("1"))
                a.add(obj("house_time", fmt(h.time), "name", h.get("title"), "phonenox", s.seed.getAsJsonObject("service").get("customer_service_tel")));
        return ok(a);
    }

    // ---- VIP ----

    /** type "yue" pays from the balance at once; any other type records an unpaid order and returns its order string. */
    JsonObject makeorder(Req r) {
        User u = auth(r);
        JsonObject plan = seeded("vip", r.p("vipid"), "套餐不存在");
        String type = r.p("type");
        if (type.isEmpty()) throw fail("请选择支付方式");
        Order o = new Order();
        o.id = ++s.seq;
        o.uid = u.id;
        o.vipid = plan.get("id").getAsInt();
        o.days = plan.get("days").getAsInt();
        o.title = plan.get("name").getAsString();
        o.amount = plan.get("price").getAsDouble();
        o.type = type;
        o.time = now();
        o.no = "VIP" + o.time + o.id;
        // For example, a plan priced 30 with type "alipay" gives data like
        // "out_trade_no=VIP<time><id>&total_amount=30&subject=<name>". Its mylist row keeps
        // do_status "待支付", because only the "yue" path below calls s.pay.
        if (!type.equals("yue")) {
            s.orders.add(o);
            return ok("下单成功", "out_trade_no=" + o.no + "&total_amount=" + money(o.amount) + "&subject=" + o.title);
        }
        if (u.money < o.amount) throw fail("余额不足");
        u.money = Store.round(u.money - o.amount);
        s.orders.add(o);
        s.pay(o);
        return ok("兑换成功", o.no);
    }

    JsonObject mylist(Req r) {
        User u = auth(r);
        JsonArray a = new JsonArray();
        for (int k = s.orders.size() - 1; k >= 0; k--) {
            Order o = s.orders.get(k);
            if (o.uid == u.id)
                a.add(obj("id", o.id, "do_updatetime", fmt(o.time), "vip_title", o.title, "do_status", o.paid ? "兑换成功" : "待支付",
                        "usergetmoney", money(o.amount)));
        }
        return ok(a);
    }

    // ---- messages ----

    List<Msg> messages(User u) {
        List<Msg> l = new ArrayList<>();
        for (int k = s.messages.size() - 1; k >= 0; k--) if (s.messages.get(k).uid == u.id) l.add(s.messages.get(k));
        return l;
    }

    JsonObject redpoint(Req r) {
        int n = 0;
        for (Msg m : messages(auth(r))) if (!m.read) n++;
        return ok(String.valueOf(n));
    }

    JsonObject messagelist(Req r) {
        JsonArray a = new JsonArray();
        for (Msg m : page(messages(auth(r)), r.p("page"), "10")) {
            m.read = true;
            a.add(obj("id", m.id, "title", m.title, "message", m.message, "addtime", fmt(m.time)));
        }
        return ok(a);
    }

    JsonObject delmessage(Req r) {
        User u = auth(r);
        if (!s.messages.removeIf(m -> m.uid == u.id && String.valueOf(m.id).equals(r.p("id")))) throw fail("消息不存在");
        return ok("删除成功", null);
    }

    // ---- feedback ----

    JsonObject addFeedback(Req r) {
        User u = auth(r);
        if (r.p("content").trim().isEmpty()) throw fail("请输入反馈内容");
        Feedback f = new Feedback();
        f.id = ++s.seq;
        f.uid = u.id;
        f.content = r.p("content").trim();
        f.images = r.p("images");
        f.time = now();
        s.feedback.add(f);
        s.push(u.id, "意见反馈", "我们已收到您的反馈，感谢您的支持。");
        return ok("提交成功", null);
    }

    JsonObject feedbackList(Req r) {
        User u = auth(r);
        JsonArray a = new JsonArray();
        for (int k = s.feedback.size() - 1; k >= 0; k--) {
            Feedback f = s.feedback.get(k);
            if (f.uid == u.id) a.add(obj("id", f.id, "addtime", fmt(f.time), "content", f.content, "images", split(f.images)));
        }
        return ok(a);
    }

    JsonObject delFeedback(Req r) {
        User u = auth(r);
        if (!s.feedback.removeIf(f -> f.uid == u.id && String.valueOf(f.id).equals(r.p("id")))) throw fail("反馈不存在");
        return ok("删除成功", null);
    }
}
