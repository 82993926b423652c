/*
 * Backend stand-in: smart locks. Z027 answers a company tenant's lease (its room code fycode) by
 * name and organisation code; getLockPowerList answers the locks of the rooms asked for (battery
 * percent, lockStatus "0" open, otherwise closed); getOpenDoorList pages the door records of a
 * tenant's ID number, newest first.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LockArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/SK/json/Z027", this::unitLease);
        routes.on("zjzl/guard/getLockPowerList", this::locks);
        routes.on("zjzl/guard/getOpenDoorList", this::doorRecords);
    }

    private Reply unitLease(Request request, Store store) {
        for (JsonObject row : store.table("unit_leases")) {
            if (same(row, "zjhm", request.get("zjhm")) && same(row, "xm", request.get("xm"))
                    && same(row, "appKey", request.get("appKey"))) {
                return Reply.ok(row);
            }
        }
        return Reply.fail("1", "未查询到租赁合同");
    }

    private Reply locks(Request request, Store store) {
        String roomIds = request.get("roomIds");
        if (WalletArea.empty(roomIds)) {
            return Reply.fail("1", "房间号不能为空");
        }
        List<String> rooms = Arrays.asList(roomIds.split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("locks")) {
            if (rooms.contains(WalletArea.text(row, "roomId"))) {
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    private Reply doorRecords(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("door_records")) {
            if (same(row, "primaryKey", request.get("primaryKey"))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> WalletArea.text(b, "createTime").compareTo(WalletArea.text(a, "createTime")));
        int current = WalletArea.number(request.get("current"), 1);
        int size = WalletArea.number(request.get("size"), 10);
        int from = Math.min(Math.max(current - 1, 0) * size, rows.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("size", size);
        data.put("current", current);
        data.put("pages", (rows.size() + size - 1) / size);
        data.put("records", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        return Reply.ok(data);
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(WalletArea.text(row, field));
    }
}
