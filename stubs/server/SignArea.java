/*
 * Backend stand-in: the signing side pages. Withholding authorisations (buckles) are the rows
 * whose payer phone (dkPhone) is asked for, newest first; appBuckle/update sets one's state
 * (isBuckle "1" once its bank card is added). Withholding bank cards (bank_accounts), one per card
 * holder (zjhm): GIHSSAddBankAccount (sent encrypted) adds one, GIHSSChangeBankAccount replaces the
 * card of an existing one. The shared-ownership test bench (mobileApi/external/..., its fields
 * encrypted with its own key) can query the contract of a card number.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldenix.rent.util.AESUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignArea implements Area {
    private static final String GYCQ_KEY = "YOUR_AES_KEY_002";

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/appBuckle/list", this::buckles);
        routes.on("zjzl/appBuckle/update", this::updateBuckle);
        routes.on("zjzl/SK/GIHSSAddBankAccount", (request, store) -> saveBankAccount(request, store, false));
        routes.on("zjzl/SK/GIHSSChangeBankAccount", (request, store) -> saveBankAccount(request, store, true));
        routes.on("mobileApi/external/contract/queryContract", (request, store) -> {
            JsonObject sent = JsonParser.parseString(AESUtils.deCode(request.get("ccbParam"), GYCQ_KEY)).getAsJsonObject();
            JsonObject contract = store.find("contracts", "zjhm", LoginArea.text(sent, "zjhm"));
            return contract == null ? Reply.fail("0000000001", "未查询到合同信息") : Reply.ok(contract);
        });
    }

    private Reply saveBankAccount(Request request, Store store, boolean change) {
        if (CheckinArea.empty(request.get("zjhm")) || CheckinArea.empty(request.get("yhkkh"))) {
            return Reply.fail("0000000001", "银行卡信息不完整");
        }
        JsonObject account = store.find("bank_accounts", "zjhm", request.get("zjhm"));
        if (change && account == null) {
            return Reply.fail("0000000001", "未绑定代扣银行卡");
        }
        if (account == null) {
            account = new JsonObject();
            store.table("bank_accounts").add(account);
        }
        for (String key : new String[]{"xm", "zjhm", "jkrmc", "jkrzjhm", "ssyh", "yhkkh", "gx"}) {
            account.addProperty(key, request.get(key));
        }
        account.addProperty("lsbz", "0");
        account.addProperty("cjsj", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return Reply.ok(null);
    }

    private Reply buckles(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("buckles")) {
            if (LoginArea.text(row, "dkPhone").equals(request.get("dkPhone"))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> LoginArea.text(b, "createDate").compareTo(LoginArea.text(a, "createDate")));
        return Reply.ok(rows);
    }

    private Reply updateBuckle(Request request, Store store) {
        JsonObject row = store.find("buckles", "id", request.get("id"));
        if (row == null) {
            return Reply.fail("0000000001", "授权记录不存在");
        }
        row.addProperty("isBuckle", request.get("status"));
        return Reply.ok(null);
    }
}
