/*
 * Backend stand-in: one answer. Envelopes are HTTP 200 with the JSON object {code, msg, data};
 * success carries the app's own CodeUtils.CODE_SUCCESS.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zaldenix.rent.util.CodeUtils;

import java.nio.charset.StandardCharsets;

public class Reply {
    private static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply ok(Object data) {
        return envelope(CodeUtils.CODE_SUCCESS, "成功", data);
    }

    public static Reply fail(String code, String msg) {
        return envelope(code, msg, null);
    }

    public static Reply envelope(String code, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", GSON.toJsonTree(data));
        return bytes(GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static Reply bytes(byte[] body, String contentType) {
        return new Reply(200, contentType, body);
    }

    public static Reply status(int status) {
        return new Reply(status, null, null);
    }
}
