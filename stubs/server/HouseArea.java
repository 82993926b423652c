/*
 * Backend stand-in: the listing screens. The public rental list (gzfSearchList) filters the policy
 * housing by area code and type; its banner (appRotation/list) holds the entries in effect. The
 * market listings (scSearchList) filter by id, area, type, layout, orientation, lift, metro,
 * decoration, a name part and an acreage range, which the list sends under longitude (from) and
 * latitude (to); their search words (appSousc/list) come in order.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HouseArea implements Area {
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/app/gzfSearchList", this::gzfList);
        routes.on("zjzl/appRotation/list", this::rotations);
        routes.on("zjzl/app/scSearchList", this::marketList);
        routes.on("zjzl/appSousc/list", this::searchWords);
    }

    private Reply marketList(Request request, Store store) {
        double from = decimal(request.get("longitude"), 0);
        double to = decimal(request.get("latitude"), Double.MAX_VALUE);
        String name = request.get("name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("sc_houses")) {
            double acreage = decimal(text(row, "acreageRent"), 0);
            boolean keep = acreage >= from && acreage <= to
                    && (name == null || name.isEmpty() || String.valueOf(text(row, "name")).contains(name)
                    || String.valueOf(text(row, "address")).contains(name));
            for (String key : new String[]{"id", "area", "type", "houseType", "orientations", "lift", "metro", "decorate"}) {
                keep &= matches(row, key, request.get(key));
            }
            if (keep) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt(row -> number(text(row, "sort"), 0)));
        return Reply.ok(page(rows, request));
    }

    private Reply searchWords(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>(store.table("sc_search_words"));
        rows.sort(Comparator.comparingInt(row -> number(text(row, "sort"), 0)));
        return Reply.ok(rows);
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

    static double decimal(String value, double fallback) {
        try {
            return value == null || value.trim().isEmpty() ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
