/*
 * Backend stand-in: the listing screens. The public rental list (gzfSearchList) filters the policy
 * housing by area code and type; its banner (appRotation/list) holds the entries in effect.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HouseArea implements Area {
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/app/gzfSearchList", this::gzfList);
        routes.on("zjzl/appRotation/list", this::rotations);
    }

    /** An empty areaCode or type matches every row. */
    private Reply gzfList(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("gzf")) {
            if (matches(row, "areaCode", request.get("areaCode")) && matches(row, "type", request.get("type"))) {
                rows.add(row);
            }
        }
        return Reply.ok(page(rows, request));
    }

    private Reply rotations(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("rotations")) {
            if (matches(row, "effectiveness", request.get("effectiveness"))) {
                rows.add(row);
            }
        }
        return Reply.ok(page(rows, request));
    }

    static boolean matches(JsonObject row, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(text(row, field));
    }

    static Map<String, Object> page(List<JsonObject> rows, Request request) {
        int pageNo = number(request.get("pageNo"), 1);
        int pageSize = number(request.get("pageSize"), PAGE_SIZE);
        int from = Math.min((Math.max(pageNo, 1) - 1) * pageSize, rows.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", rows.size());
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("firstPage", pageNo == 1);
        page.put("lastPage", pageNo * pageSize >= rows.size());
        page.put("list", new ArrayList<>(rows.subList(from, Math.min(from + pageSize, rows.size()))));
        return page;
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
