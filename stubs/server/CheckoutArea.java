/*
 * Backend stand-in: checkout and room-change endpoints. A checkout request (appLease/submit,
 * multipart with its photos) becomes a lease record under audit; appLease/info answers the latest
 * one of the contract with its audit steps; updateAuding moves its state. A room-change request
 * (appReplacRoom/submit) is kept the same way; Z032 answers the viewing notice of the contract and
 * Z035 stores the tenant's answer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CheckoutArea implements Area {
    private static final String[] LEASE_KEYS = {"xm", "zjhm", "htbh", "hx", "address", "zhlx", "xqmc", "czwxwt",
            "zhzxwx", "zhwtxqwgycwx", "sfyqkwnwp", "sfyqkwnwpjt", "fwsfhhjbyz", "fwsfhhjbyzjt", "water", "watersf",
            "electricity", "electricitysf", "gas", "gassf", "szds", "telephone", "sfjqwyglf"};
    private static final String[] CHANGE_KEYS = {"xm", "phone", "zjhm", "htbh", "area", "hx", "address", "fwyzj",
            "zlqx", "xqmc", "zhlx", "yxxq", "sqyydetail1", "sqyydetail2", "sqyydetail3", "sqyydetail4", "sqyydetail5",
            "sqyydetail6", "sqyydetail7", "sqyydetail8", "xbzrk", "ybzrk", "cjrxm1", "cjbw1", "cjdj1", "cjrxm2",
            "cjbw2", "cjdj2"};
    private int mIds;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/appLease/submit", (request, store) -> submit(request, store, "leases", LEASE_KEYS,
                "tfsqsj", "tfyy"));
        routes.on("zjzl/appLease/info", (request, store) -> info(request, store, "leases", "lease"));
        routes.on("zjzl/appLease/updateAuding", (request, store) -> updateAuditing(request, store, "leases"));
        routes.on("zjzl/appReplacRoom/submit", (request, store) -> submit(request, store, "replac_rooms",
                CHANGE_KEYS, "hfsqsj", "hfyy"));
        routes.on("zjzl/appReplacRoom/info", (request, store) -> info(request, store, "replac_rooms", "replacRoom"));
        routes.on("zjzl/appReplacRoom/updateAuding", (request, store) -> updateAuditing(request, store,
                "replac_rooms"));
        routes.on("zjzl/appReplacRoom/Z032", this::viewingNotice);
        routes.on("zjzl/appReplacRoom/Z035", this::answerViewing);
    }

    /** A new request waits for audit ("0"); a contract with one still open can't file another. */
    private Reply submit(Request request, Store store, String table, String[] keys, String dateKey, String reasonKey) {
        if (CheckinArea.empty(request.get("zjhm")) || CheckinArea.empty(request.get("htbh"))) {
            return Reply.fail("0000000001", "未查询到合同信息");
        }
        JsonObject open = latest(store, table, request.get("zjhm"), request.get("htbh"));
        if (open != null && !"3".equals(CheckinArea.text(open, "auditing"))
                && !"5".equals(CheckinArea.text(open, "auditing")) && !"6".equals(CheckinArea.text(open, "auditing"))) {
            return Reply.fail("0000000001", "您已有一条申请正在办理中");
        }
        Long date = millis(request.get(dateKey));
        if (date == null) {
            return Reply.fail("0000000001", "申请日期格式不正确");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", table + (++mIds));
        for (String key : keys) {
            row.addProperty(key, request.get(key));
        }
        row.addProperty(dateKey, date);
        row.addProperty(reasonKey, Integer.parseInt(request.get(reasonKey).trim()));
        row.addProperty("auditing", "0");
        row.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        StringBuilder files = new StringBuilder();
        for (Map.Entry<String, String> entry : request.keys().entrySet()) {
            if (entry.getKey().startsWith("img") || "images".equals(entry.getKey())) {
                files.append(files.length() == 0 ? "" : ",").append(entry.getValue());
            }
        }
        row.addProperty("files", files.toString());
        row.add("audits", new JsonArray());
        store.table(table).add(row);
        return Reply.ok(null);
    }

    private Reply info(Request request, Store store, String table, String field) {
        JsonObject row = latest(store, table, request.get("zjhm"), request.get("htbh"));
        if (row == null) {
            return Reply.fail("0000000001", "暂无申请记录");
        }
        JsonObject record = row.deepCopy();
        record.remove("audits");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, record);
        data.put("datalist", row.get("audits"));
        return Reply.ok(data);
    }

    private Reply updateAuditing(Request request, Store store, String table) {
        JsonObject row = latest(store, table, request.get("zjhm"), request.get("htbh"));
        if (row == null || CheckinArea.empty(request.get("auditing"))) {
            return Reply.fail("0000000001", "暂无申请记录");
        }
        row.addProperty("auditing", request.get("auditing"));
        return Reply.ok(null);
    }

    private Reply viewingNotice(Request request, Store store) {
        JsonObject notice = notice(store, request);
        return notice == null ? Reply.fail("0000000001", "暂无看房通知") : Reply.ok(notice);
    }

    /** sftykf "1" agrees to view; kfjg is the viewing result (0 take the room, 1 don't). */
    private Reply answerViewing(Request request, Store store) {
        JsonObject notice = notice(store, request);
        if (notice == null || CheckinArea.empty(request.get("sftykf"))) {
            return Reply.fail("0000000001", "暂无看房通知");
        }
        notice.addProperty("sftykf", request.get("sftykf"));
        if (request.get("kfjg") != null) {
            notice.addProperty("kfjg", request.get("kfjg"));
        }
        return Reply.ok(null);
    }

    private static JsonObject notice(Store store, Request request) {
        for (JsonObject row : store.table("viewing_notices")) {
            if (String.valueOf(request.get("zjhm")).equals(CheckinArea.text(row, "zjhm"))
                    && String.valueOf(request.get("htbh")).equals(CheckinArea.text(row, "htbh"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject latest(Store store, String table, String zjhm, String htbh) {
        List<JsonObject> rows = store.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (String.valueOf(zjhm).equals(CheckinArea.text(rows.get(i), "zjhm"))
                    && String.valueOf(htbh).equals(CheckinArea.text(rows.get(i), "htbh"))) {
                return rows.get(i);
            }
        }
        return null;
    }

    private static Long millis(String date) {
        if (CheckinArea.empty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
