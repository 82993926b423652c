/*
 * Backend stand-in: the signing side pages. Withholding authorisations (buckles) are the rows
 * whose payer phone (dkPhone) is asked for, newest first; appBuckle/update sets one's state
 * (isBuckle "1" once its bank card is added; the cards are PayServiceArea's). The shared-ownership test bench (mobileApi/external/..., its fields
 * encrypted with its own key) works on the contract of the card number sent (zjhm): query it,
 * check a contract number (htbh) against it, its confirmation and check-in notices (rztz). Its
 * deposit is the contract's bzj, paid through orders (gycq_orders; ddzt 0 being handled, 1 waiting
 * for payment once accepted, 2 paid) whose number (ddbh) the next calls send; a paid order has a
 * voucher.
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
import java.util.UUID;

public class SignArea implements Area {
    private static final String GYCQ_KEY = "YOUR_AES_KEY_002";
    private static final String BENCH = "mobileApi/external/";
    private static final String FAIL = "0000000001";
    private static final int PAID = 2;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/appBuckle/list", this::buckles);
        routes.on("zjzl/appBuckle/update", this::updateBuckle);
        routes.on(BENCH + "contract/queryContract", (request, store) -> {
            JsonObject contract = contract(request, store);
            return contract == null ? Reply.fail(FAIL, "未查询到合同信息") : Reply.ok(contract);
        });
        routes.on(BENCH + "contract/validContract", this::validContract);
        routes.on(BENCH + "contract/getConfirmation", this::confirmation);
        routes.on(BENCH + "notice/getCheckinNotice", this::checkinNotices);
        routes.on(BENCH + "deposit/queryDeposit", this::deposit);
        routes.on(BENCH + "deposit/createOrder", this::createOrder);
        routes.on(BENCH + "deposit/acceptOrder", this::acceptOrder);
        routes.on(BENCH + "deposit/queryOrderStatus", (request, store) -> {
            JsonObject order = order(request, store);
            return order == null ? Reply.fail(FAIL, "订单不存在") : Reply.ok(order);
        });
        routes.on(BENCH + "deposit/queryOrderFlow", (request, store) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.table("gycq_orders")) {
                if (LoginArea.text(row, "zjhm").equals(LoginArea.text(sent(request), "zjhm"))) {
                    rows.add(0, row);
                }
            }
            return Reply.ok(rows);
        });
        routes.on(BENCH + "voucher/getConsumeVoucher", (request, store) -> {
            JsonObject order = order(request, store);
            if (order == null || order.get("ddzt").getAsInt() != PAID) {
                return Reply.fail(FAIL, "订单未支付");
            }
            return Reply.ok(order);
        });
    }

    /** The bench's fields, encrypted with its key. */
    private static JsonObject sent(Request request) {
        return JsonParser.parseString(AESUtils.deCode(request.get("ccbParam"), GYCQ_KEY)).getAsJsonObject();
    }

    private static JsonObject contract(Request request, Store store) {
        return store.find("contracts", "zjhm", LoginArea.text(sent(request), "zjhm"));
    }

    /** The order numbered ddbh of the card number sent. */
    private static JsonObject order(Request request, Store store) {
        JsonObject sent = sent(request);
        JsonObject order = store.find("gycq_orders", "ddbh", LoginArea.text(sent, "ddbh"));
        return order != null && LoginArea.text(order, "zjhm").equals(LoginArea.text(sent, "zjhm")) ? order : null;
    }

    /** Whether the contract number sent is the user's. */
    private Reply validContract(Request request, Store store) {
        JsonObject contract = contract(request, store);
        if (contract == null || !LoginArea.text(contract, "htbh").equals(LoginArea.text(sent(request), "htbh"))) {
            return Reply.fail(FAIL, "合同信息不符");
        }
        return Reply.ok(null);
    }

    private Reply confirmation(Request request, Store store) {
        JsonObject contract = contract(request, store);
        if (contract == null) {
            return Reply.fail(FAIL, "未查询到合同信息");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"htbh", "xm", "zjhm", "fwzl", "jzmj", "yzj", "bzj", "zlxqq", "zlxqz"}) {
            data.add(field, contract.get(field));
        }
        return Reply.ok(data);
    }

    private Reply checkinNotices(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("rztz")) {
            if (LoginArea.text(row, "zjhm").equals(LoginArea.text(sent(request), "zjhm"))) {
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    /** The deposit of the contract: its latest order's number and whether one is paid. */
    private Reply deposit(Request request, Store store) {
        JsonObject contract = contract(request, store);
        if (contract == null) {
            return Reply.fail(FAIL, "未查询到合同信息");
        }
        JsonObject data = new JsonObject();
        data.addProperty("htbh", LoginArea.text(contract, "htbh"));
        data.addProperty("ddbh", "");
        data.addProperty("djje", Double.parseDouble(LoginArea.text(contract, "bzj")));
        data.addProperty("djjnzt", 0);
        data.addProperty("djjjsj", LoginArea.text(contract, "sxsj"));
        for (JsonObject order : store.table("gycq_orders")) {
            if (LoginArea.text(order, "htbh").equals(LoginArea.text(contract, "htbh"))) {
                data.addProperty("ddbh", LoginArea.text(order, "ddbh"));
                if (order.get("ddzt").getAsInt() == PAID) {
                    data.addProperty("djjnzt", 1);
                }
            }
        }
        return Reply.ok(data);
    }

    /** A new order for the deposit of the contract sent (htbh), unless it is paid. */
    private Reply createOrder(Request request, Store store) {
        JsonObject contract = contract(request, store);
        if (contract == null || !LoginArea.text(contract, "htbh").equals(LoginArea.text(sent(request), "htbh"))) {
            return Reply.fail(FAIL, "未查询到合同信息");
        }
        for (JsonObject order : store.table("gycq_orders")) {
            if (LoginArea.text(order, "htbh").equals(LoginArea.text(contract, "htbh")) && order.get("ddzt").getAsInt() == PAID) {
                return Reply.fail(FAIL, "定金已缴纳");
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("ddbh", "DJ" + now.substring(0, 10).replace("-", "")
                + String.format("%04d", store.table("gycq_orders").size() + 1));
        order.addProperty("htbh", LoginArea.text(contract, "htbh"));
        order.addProperty("zjhm", LoginArea.text(contract, "zjhm"));
        order.addProperty("ddje", Double.parseDouble(LoginArea.text(contract, "bzj")));
        order.addProperty("ddzt", 0);
        order.addProperty("ddscsj", now);
        store.table("gycq_orders").add(order);
        return Reply.ok(order);
    }

    /** The order being handled waits for payment, with the identifier the payment takes. */
    private Reply acceptOrder(Request request, Store store) {
        JsonObject order = order(request, store);
        if (order == null) {
            return Reply.fail(FAIL, "订单不存在");
        }
        if (order.get("ddzt").getAsInt() == 0) {
            order.addProperty("ddzt", 1);
            order.addProperty("zfbs", UUID.randomUUID().toString().replace("-", ""));
        }
        return Reply.ok(order);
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
