/*
 * Backend stand-in: the endpoints the first screens call. The home tab's index
 * (ensureAndRecommendList) gathers the banners, the policy housing, the recommended business
 * properties, the five info lists and the version entries; the mine tab reads its banner
 * (appIndexImage/list); the market service issues access tokens and pages its listings for a token
 * it issued, answering with its own success code "200". The entry/exit records a person has had
 * confirmed (getLscrz) decide whether the home tab prompts for the registration.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HomeArea implements Area {
    static final String MARKET_SUCCESS = "200";
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/app/ensureAndRecommendList", this::index);
        routes.on("zjzl/appIndexImage/list", this::indexImages);
        routes.on("collection/auth/oauth/token", this::marketToken);
        routes.on("collection/lease/houseLeaseInfo/queryListApp", this::marketList);
        routes.on("zjzl/a/app/czrInfo/getLscrz", this::confirmedCzr);
    }

    private Reply index(Request request, Store store) {
        int pageNo = number(request.get("pageNo"), 1);
        int pageSize = number(request.get("pageSize"), PAGE_SIZE);
        List<JsonObject> recommended = new ArrayList<>();
        for (JsonObject row : store.table("sywy")) {
            if ("1".equals(text(row, "recomm"))) {
                recommended.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("image", sorted(store.table("home_images"), "imageNo", false));
        data.put("bottomImage", sorted(store.table("home_bottom_images"), "bimageNo", false));
        data.put("gzfList", sorted(store.table("gzf"), "sort", false));
        data.put("sywyList", sorted(recommended, "sort", false));
        data.put("policyInfors", page(sorted(store.table("policy_infors"), "publishDate", true), pageNo, pageSize));
        data.put("policyModules", page(sorted(store.table("policy_modules"), "publishDate", true), pageNo, pageSize));
        data.put("zldtInfo", page(sorted(store.table("zldt_infos"), "publishDate", true), pageNo, pageSize));
        data.put("affiches", page(sorted(store.table("affiches"), "publishDate", true), pageNo, pageSize));
        data.put("informs", page(sorted(store.table("informs"), "publishDate", true), pageNo, pageSize));
        data.put("versionInfo", store.table("app_versions"));
        return Reply.ok(data);
    }

    /** orderBy is "field [asc|desc]". */
    private Reply indexImages(Request request, Store store) {
        List<JsonObject> rows = store.table("index_images");
        String orderBy = request.get("orderBy");
        if (orderBy != null && !orderBy.trim().isEmpty()) {
            String[] parts = orderBy.trim().split("\\s+");
            rows = sorted(rows, parts[0], parts.length > 1 && "desc".equalsIgnoreCase(parts[1]));
        }
        return Reply.ok(page(rows, number(request.get("pageNo"), 1), number(request.get("pageSize"), PAGE_SIZE)));
    }

    /** The parameters travel in the JSON body under zjzlParam. */
    private Reply marketToken(Request request, Store store) {
        JsonObject param = param(request);
        if (!"client_credentials".equals(text(param, "grant_type"))) {
            return Reply.envelope("400", "不支持的授权类型", null);
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("token_type", "bearer");
        store.table("market_tokens").add(token);
        return Reply.envelope(MARKET_SUCCESS, "操作成功", token);
    }

    private Reply marketList(Request request, Store store) {
        JsonObject param = param(request);
        if (store.find("market_tokens", "access_token", text(param, "access_token")) == null) {
            return Reply.envelope("401", "access_token无效", null);
        }
        List<JsonObject> rows = sorted(store.table("market_houses"), "pushTime", true);
        int pageNum = number(text(param, "pageNum"), 1);
        int pageSize = number(text(param, "pageSize"), PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(rows.size()));
        data.put("rows", slice(rows, pageNum, pageSize));
        return Reply.envelope(MARKET_SUCCESS, "查询成功", data);
    }

    /** The entry/exit records the property company has confirmed, of the person by card or phone. */
    private Reply confirmedCzr(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.table("czr_infos")) {
            boolean own = isGiven(request.get("zjhm")) && request.get("zjhm").equals(text(record, "zjhm"))
                    || isGiven(request.get("lxdh")) && request.get("lxdh").equals(text(record, "lxdh"));
            if (own && "1".equals(text(record, "wyqrzt"))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "name", "lxdh", "hjdz", "xb", "zjhm", "xqmc", "fwzl"}) {
                    row.add(field, record.get(field));
                }
                row.add("czrId", record.get("id"));
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    private static boolean isGiven(String value) {
        return value != null && !value.isEmpty();
    }

    private static JsonObject param(Request request) {
        String json = request.get("zjzlParam");
        return json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    /** One page in the shape of the app's paged blocks (count, pageNo, pageSize, ..., list). */
    private static Map<String, Object> page(List<JsonObject> rows, int pageNo, int pageSize) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", rows.size());
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("firstResult", (pageNo - 1) * pageSize);
        page.put("maxResults", pageSize);
        page.put("firstPage", pageNo == 1);
        page.put("lastPage", pageNo * pageSize >= rows.size());
        page.put("list", slice(rows, pageNo, pageSize));
        return page;
    }

    private static List<JsonObject> slice(List<JsonObject> rows, int pageNo, int pageSize) {
        int from = Math.min(Math.max(pageNo - 1, 0) * pageSize, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + pageSize, rows.size())));
    }

    /** A copy ordered by the field: numerically where both values are numbers, else as text. */
    private static List<JsonObject> sorted(List<JsonObject> rows, String field, boolean descending) {
        Comparator<JsonObject> order = (a, b) -> {
            String x = text(a, field);
            String y = text(b, field);
            x = x == null ? "" : x;
            y = y == null ? "" : y;
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(descending ? order.reversed() : order);
        return copy;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
