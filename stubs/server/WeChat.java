// A stand-in for WeChat's sign-in service (sns/oauth2/access_token, sns/userinfo), served by the stub server; never the real one.
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import server.StubServer.Req;

/** WeChat-shaped replies (not the {code, msg, data} envelope). The same code always gives the same openid. */
class WeChat {
    /** access_token -> openid */
    final Map<String, String> tokens = new HashMap<>();

    JsonObject handle(Req r, String base) {
        if (r.path.equals("sns/oauth2/access_token")) {
            if (r.p("appid").isEmpty()) return error(40013, "invalid appid");
            // Unlike WeChat, the secret is not checked, any non-empty appid passes, and a code can
            // be exchanged repeatedly.
            if (r.p("code").isEmpty() || !r.p("grant_type").equals("authorization_code")) return error(40029, "invalid code");
            String openid = openid(r.p("code")), token = Store.random(32);
            // Tokens never expire here, despite expires_in.
            tokens.put(token, openid);
            return Api.obj("access_token", token, "expires_in", 7200, "refresh_token", Store.random(32), "openid", openid,
                    "scope", "snsapi_userinfo", "unionid", "u" + Store.sha("union" + openid).substring(0, 27));
        }
        if (r.path.equals("sns/userinfo")) {
            String openid = tokens.get(r.p("access_token"));
            if (openid == null || !openid.equals(r.p("openid"))) return error(40001, "invalid credential");
            return Api.obj("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 1,
                    "province", "北京", "city", "北京", "country", "CN", "headimgurl", base + "images/avatar.png",
                    "unionid", "u" + Store.sha("union" + openid).substring(0, 27));
        }
        return error(40066, "invalid url");
    }

    static String openid(String code) {
        return "o" + Store.sha("openid" + code).substring(0, 27);
    }

    static JsonObject error(int code, String msg) {
        return Api.obj("errcode", code, "errmsg", msg);
    }
}
