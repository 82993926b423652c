/*
 * Backend stand-in: the message center. Each user's messages are grouped by type with their
 * unread counts, listed newest first, and marked read by id; notices are listed newest first.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/a/app/getMyMessageCount", this::count);
        routes.on("zjzl/a/app/getMyMessageCountDetail", this::countByType);
        routes.on("zjzl/a/app/getMyMessageList", this::list);
        routes.on("zjzl/a/app/updateStatusByIds", this::markRead);
        routes.on("zjzl/a/app/getNoticeList", this::notices);
    }

    private Reply count(Request request, Store store) {
        int unread = 0;
        for (JsonObject row : mine(request, store, null)) {
            unread += "0".equals(HouseArea.text(row, "status")) ? 1 : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("unread", unread);
        return Reply.ok(data);
    }

    private Reply countByType(Request request, Store store) {
        Map<String, Map<String, Object>> types = new LinkedHashMap<>();
        for (JsonObject row : mine(request, store, null)) {
            Map<String, Object> type = types.computeIfAbsent(HouseArea.text(row, "type"), k -> {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("type", k);
                t.put("total", 0);
                t.put("unread", 0);
                // rows come newest first, so the first one of a type is its last message
                t.put("lastMessageTitle", HouseArea.text(row, "title"));
                t.put("lastTime", HouseArea.text(row, "inserttime"));
                return t;
            });
            type.put("total", (int) type.get("total") + 1);
            if ("0".equals(HouseArea.text(row, "status"))) {
                type.put("unread", (int) type.get("unread") + 1);
            }
        }
        return Reply.ok(new ArrayList<>(types.values()));
    }

    private Reply list(Request request, Store store) {
        return Reply.ok(HouseArea.page(mine(request, store, request.get("type")), request));
    }

    /** action 0 marks the messages read. */
    private Reply markRead(Request request, Store store) {
        String ids = request.get("ids");
        if (ids == null || ids.isEmpty()) {
            return Reply.fail("1", "参数错误");
        }
        for (String id : ids.split(",")) {
            JsonObject row = store.find("messages", "id", id);
            if (row != null && "0".equals(request.get("action"))) {
                row.addProperty("status", "1");
            }
        }
        return Reply.ok(null);
    }

    /** A notice with no userid is for everyone. */
    private Reply notices(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("notices")) {
            String userid = HouseArea.text(row, "userid");
            if (userid == null || userid.isEmpty() || userid.equals(request.get("userid"))) {
                rows.add(row);
            }
        }
        rows.sort(NEWEST);
        return Reply.ok(HouseArea.page(rows, request));
    }

    private static final Comparator<JsonObject> NEWEST = Comparator.comparing(
            (JsonObject row) -> String.valueOf(HouseArea.text(row, "inserttime"))).reversed();

    private static List<JsonObject> mine(Request request, Store store, String type) {
        List<JsonObject> rows = new ArrayList<>();
        String userid = request.get("userid");
        for (JsonObject row : store.table("messages")) {
            if (userid != null && !userid.isEmpty() && userid.equals(HouseArea.text(row, "userid"))
                    && HouseArea.matches(row, "type", type)) {
                rows.add(row);
            }
        }
        rows.sort(NEWEST);
        return rows;
    }
}
