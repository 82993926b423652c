/*
 * Backend stand-in: the signing side pages. Withholding authorisations (buckles) are the rows
 * whose payer phone (dkPhone) is asked for, newest first; appBuckle/update sets one's state
 * (isBuckle "1" once its bank card is added).
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SignArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/appBuckle/list", this::buckles);
        routes.on("zjzl/appBuckle/update", this::updateBuckle);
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
