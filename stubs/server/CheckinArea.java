/*
 * Backend stand-in: the check-in endpoints. The personal contract query (GIHSSContQuery) answers
 * the lease of the card number asked for; a company's employees (appEmployee/list) come back
 * AES-encrypted; the entry/exit record (czrInfo) is saved and updated with its family members
 * (a member sent with delFlag 1 is dropped; every card number must have 18 characters); estates (getXqAll, xqgxList); a signing template
 * (sendByTemplate) becomes an unsigned document of the signer's, with its signing link, after the
 * signer is registered (personalUserReg, asyncStatus) and handed a face check (idcardFaceVerify).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldenix.rent.util.AESUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class CheckinArea implements Area {
    static final String EMPLOYEE_KEY = "YOUR_AES_KEY_001";
    private static final Pattern CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Gson GSON = new Gson();
    private int mIds;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/a/info/zjLogin/GIHSSContQuery", this::contract);
        routes.on("zjzl/appEmployee/list", this::employees);
        routes.on("zjzl/a/app/czrInfo/getCzrInfo", this::czrInfo);
        routes.on("zjzl/a/app/czrInfo/saveCzrInfoAll", this::saveCzrInfo);
        routes.on("zjzl/a/app/czrInfo/updateCzrInfo", this::saveCzrInfo);
        routes.on("zjzl/appRelation/getXqAll", this::estates);
        routes.on("zjzl/appRelation/xqgxList", this::estateRelations);
        routes.on("zjzl/sign/sendByTemplate", this::sendByTemplate);
        routes.on("zjzl/sign/personalUserReg", this::registerSigner);
        routes.on("zjzl/sign/asyncStatus", this::registerStatus);
        routes.on("zjzl/sign/idcardFaceVerify", this::faceVerify);
    }

    private Reply contract(Request request, Store store) {
        // The pending-contract page (SignWaitPresenter) asks by the tenant's phone alone.
        JsonObject contract = request.get("zjhm") == null && request.get("phone") != null
                ? store.find("contracts", "lxdh", request.get("phone")) : store.find("contracts", "zjhm", request.get("zjhm"));
        return contract == null ? Reply.fail("0000000001", "未查询到合同信息") : Reply.ok(contract);
    }

    /** By the company's code (zjhm) or by the address of its employees' home. */
    private Reply employees(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("unit_employees")) {
            if (request.get("zjhm") != null ? request.get("zjhm").equals(text(row, "company"))
                    : String.valueOf(request.get("address")).equals(text(row, "address"))) {
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return Reply.ok(AESUtils.enCode(GSON.toJson(data), EMPLOYEE_KEY));
    }

    private Reply czrInfo(Request request, Store store) {
        return Reply.ok(store.find("czr_infos", "userid", request.get("userid")));
    }

    /** A record without id is new; members keep their id, new ones get one, delFlag 1 drops one. */
    private Reply saveCzrInfo(Request request, Store store) {
        JsonObject form = JsonParser.parseString(request.get("paramJson")).getAsJsonObject();
        JsonObject record = form.has("id") ? store.find("czr_infos", "id", form.get("id").getAsString()) : null;
        if (form.has("id") && record == null) {
            return Reply.fail("0000000001", "登记信息不存在");
        }
        JsonArray sent = form.has("czrGtczrInfoList") ? form.getAsJsonArray("czrGtczrInfoList") : new JsonArray();
        for (JsonElement person : concat(form, sent)) {
            JsonObject row = person.getAsJsonObject();
            boolean deleted = row.has("delFlag") && row.get("delFlag").getAsInt() == 1;
            if (!deleted && !CARD.matcher(String.valueOf(text(row, "zjhm"))).matches()) {
                return Reply.fail("0000000001", "身份证号格式不正确：" + text(row, "zjhm"));
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", "CZR" + System.currentTimeMillis() + (++mIds));
            record.addProperty("wyqrzt", "0");
            record.add("czrGtczrInfoList", new JsonArray());
            store.table("czr_infos").add(record);
        }
        for (String field : new String[]{"userid", "xqmc", "dh", "fwzl", "name", "xb", "zjhm", "gzdw", "lxdh", "mz",
                "hyzk", "hjdz", "czdwmc"}) {
            record.add(field, form.get(field));
        }
        JsonArray members = record.getAsJsonArray("czrGtczrInfoList");
        for (JsonElement element : sent) {
            JsonObject member = element.getAsJsonObject();
            JsonObject kept = null;
            for (JsonElement old : members) {
                if (member.has("id") && member.get("id").equals(old.getAsJsonObject().get("id"))) {
                    kept = old.getAsJsonObject();
                }
            }
            if (member.has("delFlag") && member.get("delFlag").getAsInt() == 1) {
                if (kept != null) {
                    members.remove(kept);
                }
                continue;
            }
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("id", "GT" + System.currentTimeMillis() + (++mIds));
                members.add(kept);
            }
            kept.add("cyxm", member.has("cyxm") ? member.get("cyxm") : member.get("xm"));
            for (String field : new String[]{"gx", "xb", "zjhm", "gzdw", "lxdh", "hj", "hyzt"}) {
                kept.add(field, member.get(field));
            }
        }
        return Reply.ok(null);
    }

    private static JsonArray concat(JsonObject head, JsonArray members) {
        JsonArray all = new JsonArray();
        all.add(head);
        all.addAll(members);
        return all;
    }

    private Reply estates(Request request, Store store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        // The service pages pick from the same estates: the projects with their property companies.
        for (JsonObject row : store.table("projects")) {
            String xqmc = text(row, "xqmc");
            if (rows.stream().noneMatch(estate -> xqmc.equals(estate.get("xqmc")))) {
                Map<String, Object> estate = new LinkedHashMap<>();
                estate.put("id", text(row, "xqid"));
                estate.put("xqmc", xqmc);
                rows.add(estate);
            }
        }
        for (JsonObject row : store.table("xqs")) {
            Map<String, Object> estate = new LinkedHashMap<>();
            estate.put("xqmc", text(row, "xqmc"));
            estate.put("by3", text(row, "by3"));
            rows.add(estate);
        }
        return Reply.ok(rows);
    }

    private Reply estateRelations(Request request, Store store) {
        JsonObject estate = store.find("xqs", "xqmc", request.get("xqmc"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("xqgxList", estate == null ? new JsonArray() : estate.get("xqgxList"));
        return Reply.ok(data);
    }

    /** The document waits for the signer (islock "0") until the signing page finishes it. */
    private Reply sendByTemplate(Request request, Store store) {
        if (empty(request.get("account")) || empty(request.get("title"))) {
            return Reply.fail("0000000001", "签署人或文件名称为空");
        }
        JsonObject document = new JsonObject();
        String id = "SD" + System.currentTimeMillis() + (++mIds);
        document.addProperty("id", id);
        document.addProperty("contractId", id);
        document.addProperty("phone", request.get("phone"));
        document.addProperty("account", request.get("account"));
        document.addProperty("islock", "0");
        document.addProperty("dtype", request.get("dtype"));
        document.addProperty("title", request.get("title"));
        document.addProperty("village", request.get("village"));
        document.addProperty("htbh", request.get("htbh"));
        document.addProperty("name", request.get("name"));
        document.addProperty("valueNames", request.get("valueNames"));
        document.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        document.addProperty("shorturl", "sign/page?contractId=" + id);
        store.table("sign_docs").add(document);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("contractId", id);
        data.put("shortUrl", text(document, "shorturl"));
        return Reply.ok(data);
    }

    /** A new signer's registration is a task that has finished ("5") when its status is asked. */
    private Reply registerSigner(Request request, Store store) {
        if (empty(request.get("name")) || empty(request.get("identity")) || empty(request.get("account"))) {
            return Reply.fail("0000000001", "注册信息不完整");
        }
        JsonObject signer = store.find("sign_accounts", "account", request.get("account"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account", request.get("account"));
        if (signer == null) {
            signer = new JsonObject();
            signer.addProperty("account", request.get("account"));
            signer.addProperty("name", request.get("name"));
            signer.addProperty("identity", request.get("identity"));
            signer.addProperty("taskId", "TASK" + System.currentTimeMillis() + (++mIds));
            signer.addProperty("status", "5");
            store.table("sign_accounts").add(signer);
            data.put("taskId", text(signer, "taskId"));
            data.put("status", "2");
        } else {
            data.put("taskId", text(signer, "taskId"));
            data.put("status", text(signer, "status"));
        }
        return Reply.ok(data);
    }

    private Reply registerStatus(Request request, Store store) {
        JsonObject signer = store.find("sign_accounts", "taskId", request.get("taskId"));
        if (signer == null || !text(signer, "account").equals(request.get("account"))) {
            return Reply.fail("0000000001", "注册任务不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account", text(signer, "account"));
        data.put("taskId", text(signer, "taskId"));
        data.put("status", text(signer, "status"));
        return Reply.ok(data);
    }

    /** The face check of a registered signer: the order and the signature its SDK call needs. */
    private Reply faceVerify(Request request, Store store) {
        JsonObject signer = store.find("sign_accounts", "account", request.get("account"));
        if (signer == null || empty(request.get("orderNo"))) {
            return Reply.fail("0000000001", "签约账号未注册");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", request.get("orderNo"));
        data.put("webankUserId", text(signer, "account"));
        data.put("randomStr", Long.toHexString(System.nanoTime()));
        data.put("faceAuthSign", Integer.toHexString((request.get("orderNo") + text(signer, "identity")).hashCode()));
        return Reply.ok(data);
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
