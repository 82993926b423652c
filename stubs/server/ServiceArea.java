/*
 * Backend stand-in: the services of the mine tab. Feedback (on a project of projects.json, whose
 * list CheckinArea serves with the estates) saved and listed per user, newest first, "answer" empty until replied;
 * repairs listed per user with their progress (bxjd), and rated once when closed (yhpj "0" = not yet).
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServiceArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/appSuggest/submit", this::submitSuggest);
        routes.on("zjzl/appSuggest/list", this::suggests);
        routes.on("zjzl/a/app/repairType", this::repairs);
        routes.on("zjzl/a/app/sendRepairYhpj", this::rateRepair);
    }

    /** One entry per project name. */
    private Reply submitSuggest(Request request, Store store) {
        for (String key : new String[]{"userId", "subject", "content", "xqmc"}) {
            if (empty(request.get(key))) {
                return Reply.fail("1", "参数缺失：" + key);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "SUG" + (store.table("suggests").size() + 1));
        for (String key : new String[]{"userId", "name", "phone", "xqmc", "address", "subject", "content"}) {
            row.addProperty(key, request.get(key));
        }
        row.addProperty("type", HouseArea.number(request.get("type"), 0));
        row.addProperty("answer", "");
        row.addProperty("createDate", now());
        row.addProperty("updateDate", now());
        store.table("suggests").add(row);
        return Reply.ok(null);
    }

    private Reply suggests(Request request, Store store) {
        if (empty(request.get("userId"))) {
            return Reply.fail("1", "参数缺失：userId");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("suggests")) {
            if (request.get("userId").equals(HouseArea.text(row, "userId"))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> HouseArea.text(row, "createDate")).reversed());
        return Reply.ok(HouseArea.page(rows, request));
    }

    private Reply repairs(Request request, Store store) {
        if (empty(request.get("userid"))) {
            return Reply.fail("1", "参数缺失：userid");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("repairs")) {
            if (request.get("userid").equals(HouseArea.text(row, "userid"))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> HouseArea.text(row, "dateTime")).reversed());
        return Reply.ok(rows);
    }

    /** yhpj 3, 2 or 1; only a closed repair (0700, 0800) not yet rated takes one. */
    private Reply rateRepair(Request request, Store store) {
        JsonObject row = store.find("repairs", "id", request.get("id"));
        if (row == null) {
            return Reply.fail("1", "报修记录不存在");
        }
        String yhpj = request.get("yhpj");
        if (!"1".equals(yhpj) && !"2".equals(yhpj) && !"3".equals(yhpj)) {
            return Reply.fail("1", "评价等级错误");
        }
        String bxjd = HouseArea.text(row, "bxjd");
        if (!"0700".equals(bxjd) && !"0800".equals(bxjd)) {
            return Reply.fail("1", "报修尚未结案");
        }
        if (!"0".equals(HouseArea.text(row, "yhpj"))) {
            return Reply.fail("1", "该报修已评价");
        }
        row.addProperty("yhpj", yhpj);
        row.addProperty("yhpjnr", request.get("yhpjnr") == null ? "" : request.get("yhpjnr"));
        return Reply.ok(null);
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
