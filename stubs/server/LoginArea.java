/*
 * Backend stand-in: logins. UserLogin (sent encrypted in ccbParam) checks the phone and password
 * of a seeded user of the given type (0 person, 1 enterprise) and answers the user's record; the
 * staff portal's OAuth token endpoint checks a staff account and issues an access token.
 */
package server;

import com.google.gson.JsonObject;

import java.util.UUID;

public class LoginArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/a/info/zjLogin/UserLogin", this::userLogin);
        routes.on("auth/oauth/token", this::staffToken);
    }

    private Reply userLogin(Request request, Store store) {
        JsonObject user = user(store, request.get("phone"));
        if (user == null || !text(user, "type").equals(request.get("type"))) {
            return Reply.fail("0000000002", "用户不存在");
        }
        if (!text(user, "pwd").equals(request.get("pwd"))) {
            return Reply.fail("0000000003", "密码错误");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"appKey", "name", "cardNum", "usrId", "usrStcd", "platFlowNo"}) {
            data.addProperty(key, text(user, key));
        }
        return Reply.ok(data);
    }

    private Reply staffToken(Request request, Store store) {
        if (!"password".equals(request.get("grant_type"))) {
            return Reply.fail("400", "不支持的授权类型");
        }
        JsonObject staff = store.find("staff", "account", request.get("username"));
        if (staff == null || !text(staff, "pwd").equals(request.get("password"))) {
            return Reply.fail("401", "账号或密码错误");
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("account", text(staff, "account"));
        store.table("staff_tokens").add(token);
        return Reply.ok(text(token, "access_token"));
    }

    /** The user with the phone, or null. */
    static JsonObject user(Store store, String phone) {
        return phone == null ? null : store.find("users", "phone", phone);
    }

    static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
