/*
 * Backend stand-in: listing details and follows. bus002 answers a business listing (sywy) and
 * gzf001 a policy listing (gzf) by id, their photos as rows; a follow is a favorites row per
 * phone, listing and listing type, and getMyFavorites answers success while that row exists.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailArea implements Area {
    static final String NOT_FOUND = "0000000004";

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/a/app/bus002", (request, store) -> detail(store, "sywy", request.get("id"), "url"));
        routes.on("zjzl/a/app/gzf001", (request, store) -> detail(store, "gzf", request.get("id"), "iamgeUrl"));
        routes.on("zjzl/a/app/getMyFavorites", (request, store) -> favorite(request, store) == null
                ? Reply.fail(NOT_FOUND, "未关注") : Reply.ok(null));
        routes.on("zjzl/a/app/addMyFavorites", this::addFavorite);
        routes.on("zjzl/a/app/cancelMyFavorites", this::cancelFavorite);
    }

    /** A copy of the listing whose photo paths become rows {id, <urlField>}. */
    private Reply detail(Store store, String table, String id, String urlField) {
        JsonObject row = store.find(table, "id", id);
        if (row == null) {
            return Reply.fail(NOT_FOUND, "房源不存在");
        }
        JsonObject data = row.deepCopy();
        JsonArray images = new JsonArray();
        if (row.has("listImg")) {
            int n = 0;
            for (JsonElement path : row.getAsJsonArray("listImg")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", id + "-" + (++n));
                image.addProperty(urlField, path.getAsString());
                image.addProperty("sort", String.valueOf(n));
                images.add(image);
            }
        }
        data.add("listImg", images);
        return Reply.ok(data);
    }

    private static JsonObject favorite(Request request, Store store) {
        for (JsonObject row : store.table("favorites")) {
            if (LoginArea.text(row, "phone").equals(request.get("phone"))
                    && LoginArea.text(row, "fyid").equals(request.get("fyid"))
                    && LoginArea.text(row, "fytype").equals(request.get("fytype"))) {
                return row;
            }
        }
        return null;
    }

    private Reply addFavorite(Request request, Store store) {
        if (LoginArea.user(store, request.get("phone")) == null) {
            return Reply.fail(NOT_FOUND, "请先登录");
        }
        if (favorite(request, store) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("phone", request.get("phone"));
            row.addProperty("fyid", request.get("fyid"));
            row.addProperty("fytype", request.get("fytype"));
            row.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.table("favorites").add(row);
        }
        return Reply.ok(null);
    }

    private Reply cancelFavorite(Request request, Store store) {
        JsonObject row = favorite(request, store);
        if (row == null) {
            return Reply.fail(NOT_FOUND, "未关注");
        }
        store.table("favorites").remove(row);
        return Reply.ok(null);
    }
}
