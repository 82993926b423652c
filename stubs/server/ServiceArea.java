/*
 * Backend stand-in: the services of the mine tab. Feedback (on a project of projects.json, whose
 * list CheckinArea serves with the estates) saved and listed per user, newest first, "answer" empty until replied;
 * repairs listed per user with their progress (bxjd), and rated once when closed (yhpj "0" = not yet).
 * A repair is filed with its photos (img0..img9) for a visiting slot that still has room on that
 * day at that estate (countSmsj lists those), starting awaiting review (bxjd 0000); its owner may
 * edit it while it awaits review, or when returned (0200) if it was filed for editing (type 1).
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
        routes.on("zjzl/appRelation/countSmsj", this::repairSlots);
        routes.on("zjzl/userRepairPic/saveAndUploadPic", this::saveRepair);
    }

    private static final String[] REPAIR_KEYS = {"name", "phone", "czrzjhm", "czr", "xqdz", "address", "content",
            "smsj", "smsjd", "userid"};

    private Reply repairSlots(Request request, Store store) {
        if (empty(request.get("smsj"))) {
            return Reply.fail("1", "参数缺失：smsj");
        }
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject slot : SearchArea.sorted(store.table("repair_slots"))) {
            if (booked(store, request.get("xqid"), request.get("smsj"), HouseArea.text(slot, "smsjd"), null)
                    < HouseArea.number(HouseArea.text(slot, "quota"), 0)) {
                slots.add(slot);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("smsjList", slots);
        return Reply.ok(data);
    }

    private Reply saveRepair(Request request, Store store) {
        for (String key : REPAIR_KEYS) {
            if (empty(request.get(key))) {
                return Reply.fail("1", "参数缺失：" + key);
            }
        }
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            if (!empty(request.get("img" + i))) {
                pictures.add(request.get("img" + i));
            }
        }
        if (pictures.isEmpty()) {
            return Reply.fail("1", "请上传维修图片");
        }
        JsonObject row;
        if (empty(request.get("id"))) {
            row = new JsonObject();
            row.addProperty("id", "BX" + System.currentTimeMillis() % 100000000 + store.table("repairs").size());
            row.addProperty("dateTime", now());
            row.addProperty("bxjd", "0000");
            row.addProperty("slzt", "0");
            row.addProperty("yhpj", "");
            row.addProperty("yhpjnr", "");
            row.addProperty("type", 0);
        } else {
            row = store.find("repairs", "id", request.get("id"));
            if (row == null || !request.get("userid").equals(HouseArea.text(row, "userid"))) {
                return Reply.fail("1", "报修记录不存在");
            }
            String bxjd = HouseArea.text(row, "bxjd");
            if (!"0000".equals(bxjd) && !("0200".equals(bxjd) && "1".equals(HouseArea.text(row, "type")))) {
                return Reply.fail("1", "报修已受理，不能修改");
            }
        }
        JsonObject slot = store.find("repair_slots", "smsjd", request.get("smsjd"));
        if (slot == null || booked(store, request.get("xqid"), request.get("smsj"), request.get("smsjd"), HouseArea.text(row, "id"))
                >= HouseArea.number(HouseArea.text(slot, "quota"), 0)) {
            return Reply.fail("1", "该上门时间段已约满，请另选时间");
        }
        for (String key : REPAIR_KEYS) {
            row.addProperty(key, request.get(key));
        }
        for (String key : new String[]{"nature", "fwmj", "fwhx", "area", "fyid", "wygsid", "xqid", "wygs"}) {
            if (request.get(key) != null) {
                row.addProperty(key, request.get(key));
            }
        }
        for (int i = 1; i <= 10; i++) {
            row.addProperty("picUrl" + i, i <= pictures.size() ? pictures.get(i - 1) : "");
        }
        if (empty(request.get("id"))) {
            store.table("repairs").add(row);
        }
        return Reply.ok(null);
    }

    /** Repairs other than the one being edited on that day and slot (at that estate, when one is given). */
    private static int booked(Store store, String xqid, String day, String slot, String except) {
        int count = 0;
        for (JsonObject row : store.table("repairs")) {
            if (day.equals(HouseArea.text(row, "smsj")) && slot.equals(HouseArea.text(row, "smsjd"))
                    && (empty(xqid) || "android".equals(xqid) || xqid.equals(HouseArea.text(row, "xqid")))
                    && !String.valueOf(HouseArea.text(row, "id")).equals(except)) {
                count++;
            }
        }
        return count;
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
