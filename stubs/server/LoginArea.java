/*
 * Backend stand-in: logins. UserLogin (sent encrypted in ccbParam) checks the phone and password
 * of a seeded user of the given type (0 person, 1 enterprise) and answers the user's record; the
 * staff portal's OAuth token endpoint checks a staff account and issues an access token (the
 * silent re-login after real-name sends no type and matches any). Real name: checkUserInfo
 * records the card a user submits (refused if another user holds it), and the face
 * authentication then marks that user verified ("4") under the checked name and card.
 */
package server;

import com.google.gson.JsonObject;

import java.util.UUID;

public class LoginArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/a/info/zjLogin/UserLogin", this::userLogin);
        routes.on("auth/oauth/token", this::staffToken);
        routes.on("zjzl/GKUser/checkUserInfo", this::checkUserInfo);
        routes.on("zjzl/GKUser/brushFaceAuthenticationC", this::faceAuthentication);
    }

    private Reply userLogin(Request request, Store store) {
        JsonObject user = user(store, request.get("phone"));
        String type = request.get("type");
        if (user == null || type != null && !text(user, "type").equals(type)) {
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

    private Reply checkUserInfo(Request request, Store store) {
        JsonObject user = store.find("users", "usrId", request.get("Usr_ID"));
        if (user == null) {
            return Reply.fail("0000000002", "用户不存在");
        }
        JsonObject data = new JsonObject();
        JsonObject holder = store.find("users", "cardNum", request.get("Crdt_No"));
        if (holder != null && holder != user && "4".equals(text(holder, "usrStcd"))) {
            data.addProperty("SUCCESS", "false");
            data.addProperty("ERRORMSG", "该证件已被其他用户认证");
            return Reply.ok(data);
        }
        JsonObject check = new JsonObject();
        check.addProperty("usrId", text(user, "usrId"));
        check.addProperty("name", request.get("Cst_Nm"));
        check.addProperty("cardNum", request.get("Crdt_No"));
        check.addProperty("validBegin", request.get("VALID_BEGIN"));
        check.addProperty("validEnd", request.get("VALID_END"));
        store.table("real_name_checks").add(check);
        data.addProperty("SUCCESS", "true");
        data.addProperty("ERRORMSG", "");
        return Reply.ok(data);
    }

    private Reply faceAuthentication(Request request, Store store) {
        JsonObject user = store.find("users", "usrId", request.get("Usr_ID"));
        JsonObject checked = null;
        for (JsonObject check : store.table("real_name_checks")) {
            if (user != null && text(check, "usrId").equals(text(user, "usrId"))
                    && text(check, "cardNum").equals(request.get("Crdt_No"))
                    && text(check, "name").equals(request.get("Cst_Nm"))) {
                checked = check;
            }
        }
        JsonObject data = new JsonObject();
        if (checked == null || request.get("Apl_Aply_TrcNo") == null || request.get("Apl_Aply_TrcNo").isEmpty()) {
            data.addProperty("SUCCESS", "false");
            data.addProperty("ERRORMSG", "人脸认证未通过");
            return Reply.envelope("0000000005", "人脸认证未通过", data);
        }
        user.addProperty("name", text(checked, "name"));
        user.addProperty("cardNum", text(checked, "cardNum"));
        user.addProperty("usrStcd", "4");
        data.addProperty("SUCCESS", "true");
        data.addProperty("ERRORMSG", "");
        return Reply.ok(data);
    }

    /** The user with the phone, or null. */
    static JsonObject user(Store store, String phone) {
        return phone == null ? null : store.find("users", "phone", phone);
    }

    static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
