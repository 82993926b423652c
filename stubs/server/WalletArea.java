/*
 * Backend stand-in: the e-wallet (an electronic bank account per user). Opening goes DSK050 (sign
 * application: a new medium id, or "2" when an application waits for its code, "3" when frozen),
 * DSK051 (account application with both card images, stored as files), DSK053 (registration
 * status), DSS003 (signing, a platform flow number) and DSK054 (issues an SMS code to the phone),
 * then DSK052 / DSK057 check the code and open the account. DSK058 answers the balance, DSK070 and
 * DSK072 check a DSK054 code and add or take the amount, DSK059 lists the account's transactions.
 * The issued codes are kept in zxyh_sms (and printed), as the phone would receive them.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WalletArea implements Area {
    static final String ACCOUNTS = "zxyh_accounts";
    static final String SMS = "zxyh_sms";
    static final String TRANSACTIONS = "zxyh_transactions";
    private final Random mRandom = new Random();
    private int mSerial;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/zxyh/getZxyhUserInfo", this::userInfo);
        routes.on("zjzl/zxyh/DSK058", this::balance);
        routes.on("zjzl/zxyh/DSK050", this::signApply);
        routes.on("zjzl/zxyh/DSK051", this::accountApply);
        routes.on("zjzl/zxyh/DSK053", this::registerState);
        routes.on("zjzl/zxyh/DSS003", this::sign);
        routes.on("zjzl/zxyh/DSK054", this::sendSms);
        routes.on("zjzl/zxyh/DSK052", this::bindPhone);
        routes.on("zjzl/zxyh/DSK057", this::open);
        routes.on("zjzl/zxyh/DSK070", (request, store) -> change(request, store, true));
        routes.on("zjzl/zxyh/DSK072", (request, store) -> change(request, store, false));
        routes.on("zjzl/zxyh/DSK059", this::transactions);
    }

    /** The user's opened accounts. */
    private Reply userInfo(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(ACCOUNTS)) {
            if (same(row, "userid", request.get("userid")) && "open".equals(text(row, "state"))) {
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    private Reply balance(Request request, Store store) {
        JsonObject account = account(store, request.get("userid"), request.get("mediumId"));
        if (account == null || !"open".equals(text(account, "state"))) {
            return Reply.fail("1", "账户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accountBalance", text(account, "accountBalance"));
        return Reply.ok(bank(data));
    }

    private Reply signApply(Request request, Store store) {
        String userid = request.get("userid");
        if (empty(userid) || empty(request.get("bankAccount")) || empty(request.get("idCode")) || empty(request.get("accName"))) {
            return Reply.fail("1", "签约信息不完整");
        }
        JsonObject row = null;
        for (JsonObject account : store.table(ACCOUNTS)) {
            if (same(account, "userid", userid) && same(account, "idCode", request.get("idCode"))) {
                row = account;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (row != null && "open".equals(text(row, "state"))) {
            return Reply.fail("1", "您已开通E账户");
        } else if (row != null && "frozen".equals(text(row, "state"))) {
            data.put("resultCode", "3");
        } else if (row != null && "signed".equals(text(row, "state"))) {
            data.put("resultCode", "2");
        } else {
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", "ZH" + (store.table(ACCOUNTS).size() + 1));
                row.addProperty("userid", userid);
                row.addProperty("mediumId", "31" + digits(17));
                store.table(ACCOUNTS).add(row);
            }
            row.addProperty("state", "applied");
            row.addProperty("bankAccount", request.get("bankAccount"));
            row.addProperty("idCode", request.get("idCode"));
            row.addProperty("idType", request.get("idType"));
            row.addProperty("accName", request.get("accName"));
            data.put("resultCode", "1");
        }
        data.put("mediumId", text(row, "mediumId"));
        return Reply.ok(bank(data));
    }

    /** Both card sides must be images (Base64 of a JPEG or PNG file). */
    private Reply accountApply(Request request, Store store) {
        JsonObject row = null;
        for (JsonObject account : store.table(ACCOUNTS)) {
            if (same(account, "userid", request.get("userid")) && same(account, "idCode", request.get("idCode"))
                    && "applied".equals(text(account, "state"))) {
                row = account;
            }
        }
        if (row == null) {
            return Reply.fail("1", "请先进行签约申请");
        }
        byte[] front = image(request.get("idPASide"));
        byte[] back = image(request.get("idPBSide"));
        if (front == null || back == null) {
            return Reply.fail("1", "身份证影像无效,请重新上传");
        }
        for (String key : new String[]{"corpSerno", "bankAccount", "mobile", "occupation", "address",
                "signDate", "validityPeriod", "uniqueCode"}) {
            if (empty(request.get(key))) {
                return Reply.fail("1", "开户信息不完整");
            }
            row.addProperty(key, request.get(key));
        }
        row.addProperty("idPASideFileName", store.putFile(request.get("idCode") + "_A.jpg", front));
        row.addProperty("idPBSideFileName", store.putFile(request.get("idCode") + "_B.jpg", back));
        // Cards of the account's own bank (prefix 6227) need no registration check.
        row.addProperty("bankCode", request.get("bankAccount").startsWith("6227") ? "0" : "1");
        row.addProperty("dsk051time", System.currentTimeMillis());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bankCode", text(row, "bankCode"));
        data.put("idPASideFileName", text(row, "idPASideFileName"));
        data.put("idPBSideFileName", text(row, "idPBSideFileName"));
        return Reply.ok(bank(data));
    }

    private Reply registerState(Request request, Store store) {
        JsonObject row = store.find(ACCOUNTS, "corpSerno", request.get("origCorpSerno"));
        if (row == null || !same(row, "userid", request.get("userid"))) {
            return Reply.fail("1", "未找到开户申请");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", "1");
        return Reply.ok(bank(data));
    }

    private Reply sign(Request request, Store store) {
        JsonObject row = null;
        for (JsonObject account : store.table(ACCOUNTS)) {
            if (same(account, "userid", request.get("userid")) && same(account, "idCode", request.get("Crdt_No"))
                    && same(account, "idPASideFileName", request.get("File_Nm"))
                    && same(account, "idPBSideFileName", request.get("Upload_FlNm"))) {
                row = account;
            }
        }
        if (row == null || !same(row, "accName", request.get("Cst_Nm"))) {
            return Reply.fail("1", "签约信息与开户申请不符");
        }
        row.addProperty("platFlowNo", "PF" + System.currentTimeMillis() + (++mSerial));
        row.addProperty("state", "signed");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PLAT_FLOW_NO", text(row, "platFlowNo"));
        data.put("SUCCESS", "true");
        return Reply.ok(data);
    }

    /** Issues a six-digit code to the phone; type 1/4 confirm an opening, 2 a recharge or withdraw. */
    private Reply sendSms(Request request, Store store) {
        String mobile = request.get("mobile");
        if (empty(mobile) || empty(request.get("type"))) {
            return Reply.fail("1", "手机号码不能为空");
        }
        JsonObject account = empty(request.get("mediumId")) ? store.find(ACCOUNTS, "corpSerno", request.get("origCorpSerno"))
                : account(store, request.get("userid"), request.get("mediumId"));
        if (account == null || !same(account, "userid", request.get("userid"))) {
            return Reply.fail("1", "未找到账户");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("type", request.get("type"));
        sms.addProperty("mediumId", text(account, "mediumId"));
        sms.addProperty("code", digits(6));
        sms.addProperty("used", false);
        sms.addProperty("AnsrTxnSrlNo", "SN" + System.currentTimeMillis() + (++mSerial));
        sms.addProperty("ToknInfID", "TK" + digits(12));
        store.table(SMS).add(sms);
        System.out.println("[stub sms] " + mobile + ": " + text(sms, "code"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("AnsrTxnSrlNo", text(sms, "AnsrTxnSrlNo"));
        data.put("ToknInfID", text(sms, "ToknInfID"));
        data.put("bankCode", text(account, "bankCode"));
        data.put("bankName", text(account, "bankName"));
        return Reply.ok(bank(data));
    }

    /** Confirms an opening signed through DSS003 (result "1"). */
    private Reply bindPhone(Request request, Store store) {
        JsonObject row = store.find(ACCOUNTS, "corpSerno", request.get("origCorpSerno"));
        if (row == null || !same(row, "userid", request.get("userid")) || !same(row, "platFlowNo", request.get("platFlowNo"))
                || !"signed".equals(text(row, "state"))) {
            return Reply.fail("1", "未找到开户申请");
        }
        if (!useCode(store, text(row, "mediumId"), text(row, "mobile"), "1", request.get("SmsScode"))) {
            return Reply.fail("1", "短信验证码错误");
        }
        return opened(row);
    }

    /** Confirms a signed application (result "2"). */
    private Reply open(Request request, Store store) {
        JsonObject row = account(store, request.get("userid"), request.get("mediumId"));
        if (row == null || !"signed".equals(text(row, "state"))) {
            return Reply.fail("1", "未找到开户申请");
        }
        if (!useCode(store, text(row, "mediumId"), request.get("mobile"), "4", request.get("SmsScode"))) {
            return Reply.fail("1", "短信验证码错误");
        }
        return opened(row);
    }

    private Reply change(Request request, Store store, boolean recharge) {
        JsonObject row = account(store, request.get("userid"), request.get("mediumId"));
        if (row == null || !"open".equals(text(row, "state")) || !same(row, "bankAccount", request.get("bankAccount"))) {
            return Reply.fail("1", "账户不存在");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("amount")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return Reply.fail("1", "金额不正确");
        }
        if (amount.signum() <= 0) {
            return Reply.fail("1", "金额不正确");
        }
        if (!useCode(store, text(row, "mediumId"), text(row, "mobile"), "2", request.get("SmsScode"))) {
            return Reply.fail("1", "短信验证码错误");
        }
        BigDecimal balance = new BigDecimal(text(row, "accountBalance"));
        if (!recharge && balance.compareTo(amount) < 0) {
            return Reply.fail("1", "余额不足");
        }
        row.addProperty("accountBalance", (recharge ? balance.add(amount) : balance.subtract(amount)).toPlainString());
        Date now = new Date();
        JsonObject note = new JsonObject();
        note.addProperty("mediumId", text(row, "mediumId"));
        note.addProperty("corpSerno", request.get("corpSerno"));
        note.addProperty("amount", amount.toPlainString());
        note.addProperty("type", recharge ? "1" : "2");
        note.addProperty("busiDate", new SimpleDateFormat("yyyy/MM/dd").format(now));
        note.addProperty("busiTime", new SimpleDateFormat("HHmmss").format(now));
        store.table(TRANSACTIONS).add(note);
        return Reply.ok(bank(new LinkedHashMap<>()));
    }

    /** Newest first, within beginDate..endDate (yyyy-MM-dd), one page. */
    private Reply transactions(Request request, Store store) {
        JsonObject row = account(store, request.get("userid"), request.get("mediumId"));
        if (row == null) {
            return Reply.fail("1", "账户不存在");
        }
        String begin = request.get("beginDate");
        String end = request.get("endDate");
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject note : store.table(TRANSACTIONS)) {
            String date = text(note, "busiDate").replace("/", "-");
            if (same(note, "mediumId", text(row, "mediumId")) && (empty(begin) || date.compareTo(begin) >= 0)
                    && (empty(end) || date.compareTo(end) <= 0)
                    && (empty(request.get("type")) || same(note, "type", request.get("type")))) {
                notes.add(note);
            }
        }
        notes.sort((a, b) -> (text(b, "busiDate") + text(b, "busiTime")).compareTo(text(a, "busiDate") + text(a, "busiTime")));
        int pageNum = number(request.get("pageNum"), 1);
        int pageSize = number(request.get("pageSize"), 10);
        int from = Math.min((pageNum - 1) * pageSize, notes.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalNum", String.valueOf(notes.size()));
        data.put("currentPage", String.valueOf(pageNum));
        data.put("pageSize", String.valueOf(pageSize));
        data.put("totalPageNum", String.valueOf((notes.size() + pageSize - 1) / pageSize));
        data.put("list", new ArrayList<>(notes.subList(from, Math.min(from + pageSize, notes.size()))));
        return Reply.ok(bank(data));
    }

    private Reply opened(JsonObject row) {
        row.addProperty("state", "open");
        row.addProperty("accountBalance", "0.00");
        row.addProperty("dsk052time", System.currentTimeMillis());
        return Reply.ok(bank(new LinkedHashMap<>()));
    }

    /** The newest unused code sent to the phone for the account and purpose; a match uses it up. */
    static boolean useCode(Store store, String mediumId, String mobile, String type, String code) {
        List<JsonObject> codes = store.table(SMS);
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject sms = codes.get(i);
            if (same(sms, "mediumId", mediumId) && same(sms, "mobile", mobile) && same(sms, "type", type)
                    && !sms.get("used").getAsBoolean()) {
                if (!same(sms, "code", code)) {
                    return false;
                }
                sms.addProperty("used", true);
                return true;
            }
        }
        return false;
    }

    private static JsonObject account(Store store, String userid, String mediumId) {
        JsonObject row = store.find(ACCOUNTS, "mediumId", mediumId);
        return row != null && same(row, "userid", userid) ? row : null;
    }

    /** The bank's own answer nested under data, as the bank replies carry it. */
    private static Map<String, Object> bank(Map<String, Object> data) {
        Map<String, Object> wrapper = new LinkedHashMap<>();
        wrapper.put("SUCCESS", "true");
        wrapper.put("data", data);
        return wrapper;
    }

    private static byte[] image(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
            boolean png = bytes.length > 8 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            return jpeg || png ? bytes : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(mRandom.nextInt(10));
        }
        return text.toString();
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(text(row, field));
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
