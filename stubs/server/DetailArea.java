/*
 * Backend stand-in: listing details and follows. bus002 answers a business listing (sywy) and
 * gzf001 a policy listing (gzf) by id, their photos as rows; a follow is a favorites row (with an
 * id, which the favourites page cancels by) per phone, listing and listing type, and getMyFavorites
 * answers success while that row exists.
 * Rooms (gzf_rooms): gzfFloors lists a listing's floors, fyxxSearch pages the rooms matching the
 * keys sent (listing id, floor, room number). bes001 books a viewing for a user. A market listing
 * (sc_houses, its terms and facilities in sc_house_details) shares scSearchList with the market
 * list: a request with an id answers that listing, its phone AES-encrypted as the page decodes it.
 * doGIHSSContSign locks a signed lease: the holder's contract (by id, number and card number) whose
 * lease document went out for signing takes effect (lsbz "0"), and the latest such document is locked.
 * Check-in notices (rztz) are found by contract number and card number and marked done (blzt);
 * the door-access register keeps the residents (guard_persons) and their leases (guard_contracts)
 * by primary key.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldenix.rent.util.AESUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class DetailArea implements Area {
    static final String NOT_FOUND = "0000000004";
    static final String MARKET_PHONE_KEY = "AES_KEY_PLACEHOLDER";
    static final String LEASE_TITLE = "公共租赁住房租赁合同";

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/a/app/bus002", (request, store) -> detail(store, "sywy", request.get("id"), "url"));
        routes.on("zjzl/a/app/gzf001", (request, store) -> detail(store, "gzf", request.get("id"), "iamgeUrl"));
        routes.on("zjzl/a/app/getMyFavorites", (request, store) -> favorite(request, store) == null
                ? Reply.fail(NOT_FOUND, "未关注") : Reply.ok(null));
        routes.on("zjzl/a/app/addMyFavorites", this::addFavorite);
        routes.on("zjzl/a/app/cancelMyFavorites", this::cancelFavorite);
        routes.on("zjzl/app/gzfFloors", this::floors);
        routes.on("zjzl/app/fyxxSearch", this::rooms);
        routes.on("zjzl/a/app/bes001", this::book);
        routes.on("zjzl/SKUserPay/doGIHSSContSign", this::lockContract);
        routes.on("zjzl/rztz/getRztz", this::checkInNotices);
        routes.on("zjzl/rztz/updateRztzBlzt", this::checkInDone);
        routes.on("zjzl/guard/addPerson", (request, store) -> register(request, store, "personList", "guard_persons"));
        routes.on("zjzl/guard/addContract", (request, store) -> register(request, store, "contractList", "guard_contracts"));
        // Any scSearchList request without an id is the market list's (registered before), or
        // every listing when there is none.
        Handler list = routes.find("zjzl/app/scSearchList");
        routes.on("zjzl/app/scSearchList", (request, store) -> {
            if (request.get("id") != null && !request.get("id").isEmpty()) {
                return market(store, request.get("id"));
            }
            return list != null ? list.handle(request, store)
                    : Reply.ok(Collections.singletonMap("list", store.table("sc_houses")));
        });
    }

    private Reply checkInNotices(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("rztz")) {
            if (LoginArea.text(row, "htbh").equals(request.get("htbh")) && LoginArea.text(row, "zjhm").equals(request.get("zjhm"))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> LoginArea.text(row, "createDate")).reversed());
        return Reply.ok(rows);
    }

    private Reply checkInDone(Request request, Store store) {
        JsonObject notice = store.find("rztz", "id", request.get("id"));
        if (notice == null) {
            return Reply.fail(NOT_FOUND, "未查询到入住通知");
        }
        notice.addProperty("blzt", request.get("blzt"));
        notice.addProperty("updateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Reply.ok(null);
    }

    /** Each row of the list sent replaces the stored one with its primaryKey (and roomKey). */
    private Reply register(Request request, Store store, String list, String table) {
        if (request.get(list) == null) {
            return Reply.fail(NOT_FOUND, "数据为空");
        }
        for (JsonElement element : com.google.gson.JsonParser.parseString(request.get(list)).getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (LoginArea.text(row, "primaryKey").isEmpty() || LoginArea.text(row, "roomKey").isEmpty()) {
                return Reply.fail(NOT_FOUND, "主键或房间编码为空");
            }
            store.table(table).removeIf(old -> LoginArea.text(old, "primaryKey").equals(LoginArea.text(row, "primaryKey"))
                    && LoginArea.text(old, "roomKey").equals(LoginArea.text(row, "roomKey")));
            store.table(table).add(row);
        }
        return Reply.ok(null);
    }

    private Reply lockContract(Request request, Store store) {
        JsonObject contract = store.find("contracts", "id", request.get("id"));
        if (contract == null || !LoginArea.text(contract, "htbh").equals(request.get("htbh"))
                || !LoginArea.text(contract, "zjhm").equals(request.get("cardNum"))) {
            return Reply.fail(NOT_FOUND, "未查询到合同信息");
        }
        JsonObject document = null;
        for (JsonObject row : store.table("sign_docs")) {
            if (LoginArea.text(row, "htbh").equals(request.get("htbh")) && LoginArea.text(row, "phone").equals(request.get("cardNum"))
                    && LEASE_TITLE.equals(LoginArea.text(row, "title"))) {
                document = row;
            }
        }
        if (document == null) {
            return Reply.fail(NOT_FOUND, "合同尚未签署");
        }
        document.addProperty("islock", "1");
        contract.addProperty("lsbz", "0");
        if (LoginArea.text(contract, "sxsj").isEmpty()) {
            contract.addProperty("sxsj", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
        return Reply.ok(null);
    }

    private Reply market(Store store, String id) {
        JsonObject row = store.find("sc_houses", "id", id);
        if (row == null) {
            return Reply.fail(NOT_FOUND, "房源不存在");
        }
        JsonObject data = row.deepCopy();
        JsonObject terms = store.find("sc_house_details", "id", id);
        if (terms != null) {
            for (Map.Entry<String, JsonElement> field : terms.entrySet()) {
                data.add(field.getKey(), field.getValue());
            }
        }
        JsonArray images = new JsonArray();
        if (row.has("listImg")) {
            int n = 0;
            for (JsonElement path : row.getAsJsonArray("listImg")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", id + "-" + (++n));
                image.addProperty("scId", id);
                image.addProperty("url", path.getAsString());
                image.addProperty("sort", String.valueOf(n));
                images.add(image);
            }
        }
        data.add("listImg", images);
        data.addProperty("lat", LoginArea.text(row, "latitude"));
        data.addProperty("lon", LoginArea.text(row, "longitude"));
        if (row.has("phone")) {
            data.addProperty("phone", AESUtils.enCode(LoginArea.text(row, "phone"), MARKET_PHONE_KEY));
        }
        return Reply.ok(data);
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

    private Reply floors(Request request, Store store) {
        TreeSet<String> floors = new TreeSet<>(Comparator.comparingInt(Integer::parseInt));
        for (JsonObject room : store.table("gzf_rooms")) {
            if (LoginArea.text(room, "infoId").equals(request.get("infoId"))) {
                floors.add(LoginArea.text(room, "floor"));
            }
        }
        return Reply.ok(new ArrayList<>(floors));
    }

    private Reply rooms(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : store.table("gzf_rooms")) {
            if (matches(room, "infoId", request.get("id")) && matches(room, "floor", request.get("floor"))
                    && matches(room, "roomNumber", request.get("roomNumber"))) {
                rows.add(room);
            }
        }
        int pageNo = request.get("pageNo") == null ? 1 : Integer.parseInt(request.get("pageNo"));
        int pageSize = request.get("pageSize") == null ? Math.max(rows.size(), 1) : Integer.parseInt(request.get("pageSize"));
        int from = Math.min((pageNo - 1) * pageSize, rows.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", rows.size());
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("firstPage", pageNo == 1);
        page.put("lastPage", pageNo * pageSize >= rows.size());
        page.put("list", rows.subList(from, Math.min(from + pageSize, rows.size())));
        return Reply.ok(page);
    }

    /** An absent or empty key matches every row. */
    private static boolean matches(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || LoginArea.text(row, field).equals(value);
    }

    private Reply book(Request request, Store store) {
        if (LoginArea.user(store, request.get("phone")) == null) {
            return Reply.fail(NOT_FOUND, "请先登录");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "BES" + (store.table("reservations").size() + 1));
        for (String key : new String[]{"fyId", "type", "name", "phone", "idcardType", "idcardNo", "project",
                "homeType", "time", "inTime", "userId", "fyName", "remarks"}) {
            row.addProperty(key, request.get(key));
        }
        row.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.table("reservations").add(row);
        return Reply.ok(null);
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
            int n = store.table("favorites").size() + 1;
            while (store.find("favorites", "id", String.format("FV%04d", n)) != null) {
                n++;
            }
            row.addProperty("id", String.format("FV%04d", n));
            row.addProperty("phone", request.get("phone"));
            row.addProperty("fyid", request.get("fyid"));
            row.addProperty("fytype", request.get("fytype"));
            row.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.table("favorites").add(row);
        }
        return Reply.ok(null);
    }

    private Reply cancelFavorite(Request request, Store store) {
        // The favourites page cancels a row by its id; a detail page by phone and listing.
        JsonObject row = request.get("fyid") == null
                ? store.find("favorites", "id", request.get("id")) : favorite(request, store);
        if (row == null) {
            return Reply.fail(NOT_FOUND, "未关注");
        }
        store.table("favorites").remove(row);
        return Reply.ok(null);
    }
}
