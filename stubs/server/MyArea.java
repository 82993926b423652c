/*
 * Backend stand-in: the "my" area. Deposit orders of a contract in a date range; the signed
 * documents of a card number (sign/list, AES-encrypted); a company's contracts (Z026); favourites
 * (the follows DetailArea keeps, each with its listing's name, photo, address, area and rent) and
 * reservations of a user, each cancellable; decoration applications; the account pages
 * (real name, profile, password) handed out as links for the user.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zaldenix.rent.util.AESUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyArea implements Area {
    static final String SIGN_LIST_KEY = "AES_KEY_16_CHARS";
    private static final Gson GSON = new Gson();
    /** A follow's listing by fytype ("1" policy, "3" market, else business): table, area and rent fields. */
    private static final Map<String, String[]> LISTINGS = Map.of("1", new String[]{"gzf", "acreage", "price"},
            "3", new String[]{"sc_houses", "acreageRent", "moneyRent"});
    private static final String[] BUSINESS = {"sywy", "acreage", "rent"};

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/bzj/GIHSSDepositQueryOrders", this::depositOrders);
        routes.on("zjzl/sign/list", this::signedDocuments);
        routes.on("zjzl/SK/json/Z026", this::unitContracts);
        routes.on("zjzl/a/app/getMyFavoritesList", this::favourites);
        routes.on("zjzl/a/app/bes003", this::reservations);
        routes.on("zjzl/a/app/bes002", this::cancelReservation);
        routes.on("zjzl/decorateApp/list", (request, store) -> Reply.ok(list(store.table("decorations"))));
        routes.on("zjzl/GKUser/secretKey", (request, store) -> accountPage(request, store, "realname"));
        routes.on("zjzl/GKUser/infoUpdate", (request, store) -> accountPage(request, store, "info"));
        routes.on("zjzl/GKUser/updatepwd", (request, store) -> accountPage(request, store, "password"));
    }

    /** Dates are yyyy-MM-dd; an order counts from its creation day. */
    private Reply depositOrders(Request request, Store store) {
        String from = request.get("qsri");
        String to = request.get("jzrq");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("deposit_orders")) {
            String day = String.valueOf(CheckinArea.text(row, "ddscsj")).split(" ")[0];
            if (String.valueOf(request.get("zjhm")).equals(CheckinArea.text(row, "zjhm"))
                    && String.valueOf(request.get("htbh")).equals(CheckinArea.text(row, "htbh"))
                    && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> CheckinArea.text(row, "ddscsj")).reversed());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datalist", rows);
        return Reply.ok(data);
    }

    /** The key "phone" carries the card number; orderBy "create_date desc" puts the newest first. */
    private Reply signedDocuments(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("sign_docs")) {
            if (String.valueOf(request.get("phone")).equals(CheckinArea.text(row, "phone"))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> CheckinArea.text(row, "createDate")));
        if (String.valueOf(request.get("orderBy")).endsWith("desc")) {
            Collections.reverse(rows);
        }
        return Reply.ok(AESUtils.enCode(GSON.toJson(rows), SIGN_LIST_KEY));
    }

    private Reply unitContracts(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("unit_contracts")) {
            if (String.valueOf(request.get("zzjgdm")).equals(CheckinArea.text(row, "zzjgdm"))) {
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datalist", rows);
        return Reply.ok(data);
    }

    private Reply favourites(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("favorites")) {
            if (String.valueOf(request.get("phone")).equals(CheckinArea.text(row, "phone"))) {
                String[] fields = LISTINGS.getOrDefault(CheckinArea.text(row, "fytype"), BUSINESS);
                JsonObject listing = store.find(fields[0], "id", CheckinArea.text(row, "fyid"));
                JsonObject favourite = row.deepCopy();
                if (listing != null) {
                    favourite.addProperty("fyname", CheckinArea.text(listing, "name"));
                    favourite.addProperty("fyimages", CheckinArea.text(listing, "images"));
                    favourite.addProperty("fyaddress", CheckinArea.text(listing, "address"));
                    favourite.addProperty("fyacreage", CheckinArea.text(listing, fields[1]));
                    favourite.addProperty("price", CheckinArea.text(listing, fields[2]));
                }
                rows.add(favourite);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("myFavoritesList", rows);
        return Reply.ok(data);
    }

    /** Booked (state "1") viewings of the user, each with its listing; cancelled ones ("2") drop out. */
    private Reply reservations(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("reserves")) {
            if (String.valueOf(request.get("userId")).equals(CheckinArea.text(row, "userId"))
                    && "1".equals(CheckinArea.text(row, "state"))) {
                JsonObject reserve = row.deepCopy();
                reserve.add("sywyInfo", store.find("sywy", "id", CheckinArea.text(row, "sywyId")));
                rows.add(reserve);
            }
        }
        int pageSize = request.get("pageSize") == null ? 20 : Integer.parseInt(request.get("pageSize").trim());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", rows.size());
        page.put("pageNo", 1);
        page.put("pageSize", pageSize);
        page.put("list", rows.subList(0, Math.min(pageSize, rows.size())));
        return Reply.ok(page);
    }

    private Reply cancelReservation(Request request, Store store) {
        JsonObject row = store.find("reserves", "id", request.get("id"));
        if (row == null || CheckinArea.empty(request.get("state"))) {
            return Reply.fail("0000000001", "预约不存在");
        }
        row.addProperty("state", request.get("state"));
        return Reply.ok(null);
    }

    private static Map<String, Object> list(List<JsonObject> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    /** The page link of a known user (Usr_ID), for the web view. */
    private Reply accountPage(Request request, Store store, String page) {
        JsonObject user = store.find("users", "usrId", request.get("Usr_ID"));
        if (user == null) {
            return Reply.fail("0000000001", "用户不存在");
        }
        return Reply.ok("account/" + page + "?usrId=" + CheckinArea.text(user, "usrId") + "&flowNo="
                + CheckinArea.text(user, "platFlowNo"));
    }
}
