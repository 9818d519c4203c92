/*
 * Builds the form-field map that each gateway call posts. The request is serialised to JSON under
 * data, and the session token, the client id and a millisecond timestamp are added on every call.
 */
package cn.sylarel.xinangou.lib.base.http;

import cn.sylarel.xinangou.lib.base.manager.AccountManager;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The gateway's form fields: the api name, its version, the request as JSON and the session.
 */
public class ParamsManager {
    private static final Gson GSON = new Gson();

    public static Map<String, Object> composeParams(String api, Object request) {
        return composeParams(api, request, "1.0");
    }

    public static Map<String, Object> composeParams(String api, Object request, String version) {
        Map<String, Object> params = new HashMap<>();
        params.put("api", api);
        params.put("v", version);
        // Gson writes an empty HashMap as {}, so the calls that pass no arguments send that.
        params.put("data", GSON.toJson(request));
        String token = AccountManager.getInstance().getToken();
        // While signed out the token field is still sent, as an empty string.
        params.put("token", token == null ? "" : token);
        params.put("ttid", getTTID());
        params.put("t", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    public static String getTTID() {
        return "purchaser@android";
    }
}
