/*
 * Backend stand-in: withholding and the tenant services of the pay screens. Withholding bank
 * cards (bank_accounts), one per card holder's ID number (zjhm): GIHSSQueryBankAccount answers it,
 * GIHSSAddBankAccount adds or replaces it, GIHSSChangeBankAccount replaces an existing one (each
 * for a logged-in user's appKey). SMS codes (sendSMS) are kept in sms_codes and printed, as the
 * phone would receive them; each code is random. validateSMS takes the latest unused code of the phone once. A request to
 * withhold for another person (appBuckle/bind) is kept in buckles with status "0" until that
 * person takes it up. Volunteer sign-ups (volunteers) are kept per user and listed newest first.
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class PayServiceArea implements Area {
    static final String ACCOUNTS = "bank_accounts";
    static final String SMS = "sms_codes";
    static final String CODE_FAIL = "0000000002";
    private static final String[] ACCOUNT_KEYS = {"xm", "zjhm", "jkrmc", "jkrzjhm", "ssyh", "yhkkh", "gx"};
    private static final String[] BUCKLE_KEYS = {"dkName", "dkPhone", "czrName", "czrCertNo", "czrAddress",
            "czrPhone", "beginDate", "endDate"};
    private static final String[] VOLUNTEER_KEYS = {"userid", "name", "phone", "birthday", "xq", "volunteerType",
            "volunteerTypeOthers", "serviceTime"};

    private final Random mRandom = new Random();
    private int mIds;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/SK/GIHSSQueryBankAccount", this::bankAccount);
        routes.on("zjzl/SK/GIHSSAddBankAccount", this::saveBankAccount);
        routes.on("zjzl/SK/GIHSSChangeBankAccount", this::changeBankAccount);
        routes.on("zjzl/appSMS/sendSMS", this::sendSms);
        routes.on("zjzl/appSMS/validateSMS", this::validateSms);
        routes.on("zjzl/appBuckle/bind", this::bind);
        routes.on("zjzl/volunteer/saveVolunteer", this::saveVolunteer);
        routes.on("zjzl/volunteer/getVolunteer", this::volunteers);
    }

    private Reply bankAccount(Request request, Store store) {
        if (store.find("users", "appKey", request.get("appKey")) == null) {
            return Reply.fail(CODE_FAIL, "用户未登录");
        }
        JsonObject account = store.find(ACCOUNTS, "zjhm", request.get("zjhm"));
        if (account == null) {
            return Reply.fail(CODE_FAIL, "未查询到代扣银行卡");
        }
        return Reply.ok(account);
    }

    /** The card holder's card (xm, zjhm), made on the first add. */
    private Reply saveBankAccount(Request request, Store store) {
        if (store.find("users", "appKey", request.get("appKey")) == null) {
            return Reply.fail(CODE_FAIL, "用户未登录");
        }
        JsonObject account = store.find(ACCOUNTS, "zjhm", request.get("zjhm"));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("lsbz", "0");
            store.table(ACCOUNTS).add(account);
        }
        return update(account, request);
    }

    private Reply changeBankAccount(Request request, Store store) {
        JsonObject account = store.find(ACCOUNTS, "zjhm", request.get("zjhm"));
        if (store.find("users", "appKey", request.get("appKey")) == null || account == null) {
            return Reply.fail(CODE_FAIL, "未查询到代扣银行卡");
        }
        return update(account, request);
    }

    private Reply update(JsonObject account, Request request) {
        for (String key : ACCOUNT_KEYS) {
            if (empty(request.get(key))) {
                return Reply.fail(CODE_FAIL, "参数缺失：" + key);
            }
        }
        for (String key : ACCOUNT_KEYS) {
            account.addProperty(key, request.get(key));
        }
        account.addProperty("cjsj", now());
        return Reply.ok(null);
    }

    private Reply sendSms(Request request, Store store) {
        String phone = request.get("phone");
        if (empty(phone) || phone.length() != 11) {
            return Reply.fail(CODE_FAIL, "手机号码不正确");
        }
        String code = String.format(Locale.US, "%06d", mRandom.nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        sms.addProperty("used", false);
        store.table(SMS).add(sms);
        System.out.println("[stub sms] " + phone + ": " + code);
        return Reply.ok(null);
    }

    private Reply validateSms(Request request, Store store) {
        JsonObject latest = null;
        for (JsonObject sms : store.table(SMS)) {
            if (text(sms, "phone").equals(request.get("phone"))) {
                latest = sms;
            }
        }
        if (latest == null || latest.get("used").getAsBoolean() || !text(latest, "code").equals(request.get("code"))) {
            return Reply.fail(CODE_FAIL, "验证码错误");
        }
        latest.addProperty("used", true);
        return Reply.ok(null);
    }

    private Reply bind(Request request, Store store) {
        for (String key : new String[]{"dkName", "dkPhone", "czrCertNo"}) {
            if (empty(request.get(key))) {
                return Reply.fail(CODE_FAIL, "参数缺失：" + key);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "DK" + System.currentTimeMillis() + (++mIds));
        for (String key : BUCKLE_KEYS) {
            row.addProperty(key, request.get(key));
        }
        row.addProperty("isBuckle", "0");
        row.addProperty("status", "0");
        row.addProperty("createDate", now());
        store.table("buckles").add(row);
        return Reply.ok(null);
    }

    private Reply saveVolunteer(Request request, Store store) {
        for (String key : new String[]{"userid", "name", "phone", "xq", "volunteerType"}) {
            if (empty(request.get(key))) {
                return Reply.fail(CODE_FAIL, "参数缺失：" + key);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "ZY" + System.currentTimeMillis() + (++mIds));
        for (String key : VOLUNTEER_KEYS) {
            row.addProperty(key, request.get(key));
        }
        row.addProperty("createDate", now());
        store.table("volunteers").add(row);
        return Reply.ok(null);
    }

    private Reply volunteers(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("volunteers")) {
            if (text(row, "userid").equals(request.get("userid"))) {
                rows.add(0, row);
            }
        }
        return Reply.ok(rows);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
