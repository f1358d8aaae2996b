// The in-memory state of the stand-in backend: users, tokens, SMS codes, listings, messages, orders, seeded content.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows. Fields are public so tests can read and change them, e.g.
 * {@code store.user("13800000000").vipEnd = ...} or {@code store.code("13800000000", "register")}.
 */
public class Store {
    public static final long DAY = 24L * 3600 * 1000;

    public static class User {
        public int id, inviter;
        public String mobile, salt, pwd, nickname, avatar, invitecode, wxOpenid;
        public String provestatus = "0", realname, idcard, idcardImg, idcardImgBack;
        /** VIP until this time (ms); group_id is 2 only while it is in the future. */
        public long vipEnd;
        /** Balance and total invite earnings, in yuan. */
        public double money, getmoney;
    }

    public static class Token {
        public int uid;
        public long expires;
    }

    public static class Sms {
        public String code;
        public long sent, expires;
    }

    /** A listing: the house_add form fields as sent (plus derived price), its owner (0 = seeded). */
    public static class House {
        public int id, owner;
        public long time;
        public Map<String, String> f = new LinkedHashMap<>();

        public String get(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }
    }

    public static class Msg {
        public int id, uid;
        public String title, message;
        public long time;
        public boolean read;
    }

    public static class Feedback {
        public int id, uid;
        public String content, images;
        public long time;
    }

    public static class Order {
        public int id, uid, vipid, days;
        public String no, title, type;
        public double amount, reward;
        public boolean paid;
        public long time;
    }

    public final JsonObject seed;
    /** The folder of seed.json; images/ lies under it. */
    public final File dir;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    /** Issued SMS codes, keyed "mobile|event". */
    public final Map<String, Sms> sms = new HashMap<>();
    public final List<House> houses = new ArrayList<>();
    public final List<Msg> messages = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** houselist keyword -> times searched. */
    public final Map<String, Integer> keywords = new HashMap<>();
    /** Uploaded files by path ("uploads/12.png"). */
    public final Map<String, byte[]> files = new HashMap<>();
    public int seq;

    static final SecureRandom RND = new SecureRandom();

    public Store(File seedFile, String base) throws IOException {
        seed = abs(new JsonParser().parse(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)), base).getAsJsonObject();
        dir = seedFile.getAbsoluteFile().getParentFile();
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("houses")) {
            House h = new House();
            h.id = ++seq;
            h.time = now - h.id * 3600 * 1000L;
            for (Map.Entry<String, JsonElement> k : e.getAsJsonObject().entrySet())
                h.f.put(k.getKey(), k.getValue().isJsonPrimitive() ? k.getValue().getAsString() : k.getValue().toString());
            derive(h);
            houses.add(h);
        }
    }

    public User user(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    /** The key of the codes issued for (mobile, event). */
    static String key(String mobile, String event) {
        return mobile + "|" + event;
    }

    /** The latest code issued for (mobile, event), or null. */
    public String code(String mobile, String event) {
        Sms s = sms.get(key(mobile, event));
        return s == null ? null : s.code;
    }

    public boolean vip(User u) {
        return u.vipEnd > System.currentTimeMillis();
    }

    public House house(String id) {
        for (House h : houses) if (String.valueOf(h.id).equals(id)) return h;
        return null;
    }

    public User addUser(String mobile) {
        User u = new User();
        u.id = ++seq;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.avatar = seed.get("avatar").getAsString();
        do u.invitecode = random(6).toUpperCase(); while (byInvite(u.invitecode) != null);
        users.put(u.id, u);
        push(u.id, "欢迎注册", "欢迎加入，祝您早日找到理想的房子。");
        return u;
    }

    public User byInvite(String code) {
        for (User u : users.values()) if (u.invitecode.equalsIgnoreCase(code)) return u;
        return null;
    }

    public void setPassword(User u, String pwd) {
        u.salt = random(16);
        u.pwd = sha(u.salt + pwd);
    }

    public boolean checkPassword(User u, String pwd) {
        return u.pwd != null && u.pwd.equals(sha(u.salt + pwd));
    }

    /** A new token for the user, valid 30 days. */
    public String issueToken(User u) {
        Token t = new Token();
        t.uid = u.id;
        t.expires = System.currentTimeMillis() + 30 * DAY;
        String s = random(32);
        tokens.put(s, t);
        return s;
    }

    public void push(int uid, String title, String message) {
        Msg m = new Msg();
        m.id = ++seq;
        m.uid = uid;
        m.title = title;
        m.message = message;
        m.time = System.currentTimeMillis();
        messages.add(m);
    }

    /** Removes the user with their tokens, listings, messages and feedback. */
    public void deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(t -> t.uid == u.id);
        houses.removeIf(h -> h.owner == u.id);
        messages.removeIf(m -> m.uid == u.id);
        feedback.removeIf(f -> f.uid == u.id);
    }

    /** Marks an order paid: extends the VIP time, credits the inviter's share, tells the user. */
    public void pay(Order o) {
        User u = users.get(o.uid);
        boolean renew = vip(u);
        o.paid = true;
        u.vipEnd = Math.max(System.currentTimeMillis(), u.vipEnd) + o.days * DAY;
        User inv = users.get(u.inviter);
        if (inv != null) {
            o.reward = round(o.amount * seed.get("share").getAsDouble());
            inv.money = round(inv.money + o.reward);
            inv.getmoney = round(inv.getmoney + o.reward);
        }
        push(u.id, renew ? "会员续费成功" : "会员开通成功", "您已" + (renew ? "续费" : "开通") + o.title + "，有效期至" + Api.fmt(u.vipEnd));
    }

    /** Sale listings (types 1, 2) get price = unit price in yuan/㎡ from allprice (万) and area. */
    static void derive(House h) {
        double area = Api.d(h.get("area")), all = Api.d(h.get("allprice"));
        if ((h.get("type").equals("1") || h.get("type").equals("2")) && area > 0)
            h.f.put("price", String.valueOf(Math.round(all * 10000 / area)));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String sha(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String random(int len) {
        StringBuilder b = new StringBuilder();
        while (b.length() < len) b.append(Integer.toHexString(RND.nextInt(16)));
        return b.toString();
    }

    /** A copy of the seed with its relative URLs ("images/..", "h5/..", also in CSV) made absolute. */
    static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> k : e.getAsJsonObject().entrySet()) o.add(k.getKey(), abs(k.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && local(e.getAsString())) {
            StringBuilder b = new StringBuilder();
            for (String p : e.getAsString().split(",", -1)) b.append(b.length() > 0 ? "," : "").append(local(p) ? base + p : p);
            return new JsonPrimitive(b.toString());
        }
        return e;
    }

    static boolean local(String s) {
        return s.startsWith("images/") || s.startsWith("h5/");
    }
}
