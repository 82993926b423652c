/*
 * Backend stand-in: the signing side pages. Withholding authorisations (buckles) are the rows
 * whose payer phone (dkPhone) is asked for, newest first; appBuckle/update sets one's state
 * (isBuckle "1" once its bank card is added; the cards are PayServiceArea's). The shared-ownership test bench (mobileApi/external/..., its fields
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
        routes.on("mobileApi/external/contract/queryContract", (request, store) -> {
            JsonObject sent = JsonParser.parseString(AESUtils.deCode(request.get("ccbParam"), GYCQ_KEY)).getAsJsonObject();
            JsonObject contract = store.find("contracts", "zjhm", LoginArea.text(sent, "zjhm"));
            return contract == null ? Reply.fail("0000000001", "未查询到合同信息") : Reply.ok(contract);
        });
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
