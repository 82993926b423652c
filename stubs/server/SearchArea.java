/*
 * Backend stand-in: finding listings. The market listings (scSearchList) filter by id, area, type,
 * layout, orientation, lift, metro, decoration, a name part and an acreage range, which the list
 * sends under longitude (from) and latitude (to); their search words (appSousc/list) come in order.
 * The keyword search (appSearch) looks through the listings of the searching page's type (0 home:
 * every kind plus the policy, guide and news articles; 1 public rental; 3 business; 4 market) by
 * name or address; the shared-ownership service answers its own search (getSearchInfo), whose
 * parameters come encrypted with that service's key. The business listings (bus001) filter by area,
 * type and an acreage range (acreage_b to acreage_e, either end open). The VR viewings (vrs) come in order, a page at a
 * time.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldenix.rent.util.AESUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/app/scSearchList", this::marketList);
        routes.on("zjzl/appSousc/list", this::searchWords);
        routes.on("zjzl/app/appSearch", this::search);
        routes.on("mobileApi/external/search/getSearchInfo", this::sharedOwnershipSearch);
        routes.on("zjzl/a/app/bus001", this::businessList);
        routes.on("zjzl/app/vrs", (request, store) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vrs", HouseArea.page(sorted(store.table("vrs")), request));
            return Reply.ok(data);
        });
    }

    private Reply search(Request request, Store store) {
        String name = request.get("name");
        int type = HouseArea.number(request.get("type"), 0);
        Map<String, Object> data = new LinkedHashMap<>();
        if (type == 0 || type == 1) {
            data.put("gzf", HouseArea.page(found(store, "gzf", name, "name", "address"), request));
        }
        if (type == 0 || type == 3) {
            data.put("sywy", HouseArea.page(found(store, "sywy", name, "name", "address"), request));
        }
        if (type == 0 || type == 4) {
            data.put("sc", HouseArea.page(found(store, "sc_houses", name, "name", "address"), request));
        }
        if (type == 0) {
            data.put("policyInfor", HouseArea.page(found(store, "policy_infors", name, "policyTitle", "policyContent"), request));
            data.put("policyModule", HouseArea.page(found(store, "policy_modules", name, "policyTitle", "policyContent"), request));
            data.put("zldtInfos", HouseArea.page(found(store, "zldt_infos", name, "policyTitle", "policyContent"), request));
        }
        return Reply.ok(data);
    }

    private Reply sharedOwnershipSearch(Request request, Store store) {
        String cipher = request.fields().get("ccbParam");
        String json = cipher == null ? null : AESUtils.deCode(cipher, "YOUR_AES_KEY_002");
        if (json == null) {
            return Reply.fail("1", "参数错误");
        }
        JsonObject param = JsonParser.parseString(json).getAsJsonObject();
        String name = param.has("name") && !param.get("name").isJsonNull() ? param.get("name").getAsString() : null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("map", found(store, "gycq_houses", name, "name", "address"));
        return Reply.ok(data);
    }

    private static List<JsonObject> found(Store store, String table, String part, String... fields) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (named(row, part, fields)) {
                rows.add(row);
            }
        }
        return sorted(rows);
    }

    private Reply marketList(Request request, Store store) {
        double from = decimal(request.get("longitude"), 0);
        double to = decimal(request.get("latitude"), Double.MAX_VALUE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("sc_houses")) {
            double acreage = decimal(HouseArea.text(row, "acreageRent"), 0);
            boolean keep = acreage >= from && acreage <= to && named(row, request.get("name"), "name", "address");
            for (String key : new String[]{"id", "area", "type", "houseType", "orientations", "lift", "metro"}) {
                keep &= HouseArea.matches(row, key, request.get(key));
            }
            // the filter's 精装修 sends "1"; a listing keeps its decoration as the label it shows
            keep &= HouseArea.matches(row, "decorate", "1".equals(request.get("decorate")) ? "精装修" : request.get("decorate"));
            if (keep) {
                rows.add(row);
            }
        }
        return Reply.ok(HouseArea.page(sorted(rows), request));
    }

    private Reply businessList(Request request, Store store) {
        double from = decimal(request.get("acreage_b"), 0);
        double to = decimal(request.get("acreage_e"), Double.MAX_VALUE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("sywy")) {
            double acreage = decimal(HouseArea.text(row, "acreage"), 0);
            if (acreage >= from && acreage <= to && HouseArea.matches(row, "area", request.get("area"))
                    && HouseArea.matches(row, "type", request.get("type"))) {
                rows.add(row);
            }
        }
        return Reply.ok(HouseArea.page(sorted(rows), request));
    }

    private Reply searchWords(Request request, Store store) {
        return Reply.ok(sorted(store.table("sc_search_words")));
    }

    /** True when the part is empty or one of the fields holds it. */
    static boolean named(JsonObject row, String part, String... fields) {
        if (part == null || part.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            String value = HouseArea.text(row, field);
            if (value != null && value.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** A copy in the order of the rows' sort field. */
    static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparingInt(row -> HouseArea.number(HouseArea.text(row, "sort"), 0)));
        return copy;
    }

    static double decimal(String value, double fallback) {
        try {
            return value == null || value.trim().isEmpty() ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
