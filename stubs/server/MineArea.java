/*
 * Backend stand-in: what the mine tab asks for after a login. The counts of the user's favourites
 * and viewing bookings (getCount), the push client bound to the user (one binding a user), the
 * attachment state of a contract's files (fjxzzt "2" = all handed in; the check-in notices are
 * DetailArea's), and the user's face-test record (flag "0" = not passed, also
 * when there is none yet).
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/a/app/count/getCount", this::count);
        routes.on("zjzl/appGetui/bind", this::bindPush);
        routes.on("zjzl/SK/GIHSSQueryFileStatusById", this::fileStatus);
        routes.on("zjzl/faceTest/get", this::faceTest);
        routes.on("zjzl/faceTest/save", this::saveFaceTest);
    }

    /** counttype 1: the user's favourites and viewing bookings, by phone. */
    private Reply count(Request request, Store store) {
        String phone = request.get("phone");
        if (ServiceArea.empty(phone)) {
            return Reply.fail("1", "参数缺失：phone");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("myFavoritesCount", rows(store, "favorites", "phone", phone).size());
        data.put("myBespokeCount", rows(store, "reserves", "phone", phone).size());
        return Reply.ok(data);
    }

    private Reply bindPush(Request request, Store store) {
        for (String key : new String[]{"phone", "userid", "cid"}) {
            if (ServiceArea.empty(request.get(key))) {
                return Reply.fail("1", "参数缺失：" + key);
            }
        }
        JsonObject row = store.find("push_binds", "userid", request.get("userid"));
        if (row == null) {
            row = new JsonObject();
            store.table("push_binds").add(row);
        }
        for (String key : new String[]{"phone", "userid", "cid"}) {
            row.addProperty(key, request.get(key));
        }
        row.addProperty("updateDate", ServiceArea.now());
        return Reply.ok(null);
    }

    private Reply fileStatus(Request request, Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(store, "file_statuses", "ywglbs", request.get("ywglbs"))) {
            if (HouseArea.matches(row, "ywgllb", request.get("ywgllb"))) {
                list.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datalist", list);
        return Reply.ok(data);
    }

    private Reply faceTest(Request request, Store store) {
        String userId = request.get("userId");
        if (ServiceArea.empty(userId)) {
            return Reply.fail("1", "参数缺失：userId");
        }
        JsonObject row = store.find("face_tests", "userId", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("flag", "0");
        }
        return Reply.ok(row);
    }

    /** flag 1 passed, 0 failed; the latest test counts. */
    private Reply saveFaceTest(Request request, Store store) {
        String userId = request.get("userId");
        String flag = request.get("flag");
        if (ServiceArea.empty(userId) || !("0".equals(flag) || "1".equals(flag))) {
            return Reply.fail("1", "参数错误");
        }
        JsonObject row = store.find("face_tests", "userId", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            store.table("face_tests").add(row);
        }
        row.addProperty("faceId", request.get("faceId"));
        row.addProperty("flag", flag);
        row.addProperty("updateDate", ServiceArea.now());
        return Reply.ok(row);
    }

    private static List<JsonObject> rows(Store store, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (value != null && value.equals(HouseArea.text(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
