package com.cs.fangchuanchuan;

import com.cs.fangchuanchuan.base.ApiService;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Register with the SMS code the server issued, then log in, through the app's own ApiService. */
public class AccountApiTest {

    private static JsonObject call(rx.Observable<String> request) {
        return new JsonParser().parse(request.toBlocking().first()).getAsJsonObject();
    }

    @Test
    public void registerThenLogInWithThePassword() throws Exception {
        StubServer server = Harness.server();
        ApiService api = CommonAclient.getApiService(null, false);
        assertEquals(200, call(api.sendCode("13900000001", "register")).get("code").getAsInt());
        String code = server.store.code("13900000001", "register");
        assertEquals(200, call(api.register("13900000001", code, "secret1", "")).get("code").getAsInt());

        JsonObject login = call(api.passwordLogin("13900000001", "secret1"));
        assertEquals(200, login.get("code").getAsInt());
        assertFalse(login.getAsJsonObject("data").get("token").getAsString().isEmpty());

        JsonObject wrong = call(api.passwordLogin("13900000001", "secret2"));
        assertEquals("密码错误", wrong.get("msg").getAsString());
    }
}
