/*
 * Backend stand-in: rent bills and payments. Rent orders (rent_orders) belong to a tenant by ID
 * number (zjhm); ddzt is "0" pending, "1" paid, "-1" cancelled, zjlx the rent type (fklx of the
 * order request). A tenant has at most one pending order. Pay parameters (potting) are the query
 * string the bank pay SDK takes, each kept in pay_requests; the bank itself marks an order paid.
 * The unfreeze call settles a pending order: zfzt 1 paid (the app's debug builds), 0 cancelled.
 * Contracts (contracts) are found by the tenant's ID number.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PayArea implements Area {
    static final String PENDING = "0";
    static final String PAID = "1";
    static final String CANCELLED = "-1";
    /** The app's code for "a pending order exists" (z005AndSaveDb). */
    static final String CODE_PENDING_EXISTS = "0000000001";
    static final String CODE_FAIL = "0000000002";

    private int mOrders;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/SKUserPay/doGIHSSQueryOrders", this::queryOrders);
        routes.on("zjzl/zjjn/z004Andz006", this::orderStatus);
        routes.on("zjzl/zjjn/z005AndSaveDb", this::createOrder);
        routes.on("zjzl/userPay/potting", this::payParams);
        routes.on("zjzl/a/info/zjLogin/doGIHSSUnfreezeRentalOrder", this::unfreeze);
        routes.on("zjzl/a/info/zjLogin/GIHSSContQuery", this::contract);
        routes.on("zjzl/zjjn/z003Andz006", this::rentDue);
    }

    /** The tenant's contract by ID number and appKey. */
    private Reply contract(Request request, Store store) {
        JsonObject contract = contract(store, request.get("zjhm"));
        if (contract == null || !text(contract, "appKey").equals(request.get("appKey"))) {
            return Reply.fail(CODE_FAIL, "未查询到合同信息");
        }
        return Reply.ok(contract);
    }

    /**
     * The rent due next: the month after the last monthly rent order that is paid or pending
     * (from the contract start when there is none), the contract's rent, and the pending order's
     * number when there is one.
     */
    private Reply rentDue(Request request, Store store) {
        JsonObject contract = contract(store, request.get("zjhm"));
        if (contract == null) {
            return Reply.fail(CODE_FAIL, "未查询到合同信息");
        }
        String last = null;
        String pending = "";
        for (JsonObject row : store.table("rent_orders")) {
            if (text(row, "zjhm").equals(request.get("zjhm"))) {
                if (PENDING.equals(text(row, "ddzt"))) {
                    pending = text(row, "ddbh");
                }
                if (!CANCELLED.equals(text(row, "ddzt")) && "1".equals(text(row, "zjlx"))
                        && (last == null || text(row, "zjjzrq").compareTo(last) > 0)) {
                    last = text(row, "zjjzrq");
                }
            }
        }
        LocalDate start = last == null ? LocalDate.parse(text(contract, "zlxqq")) : LocalDate.parse(last).plusDays(1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("xqmc", text(contract, "xqmc"));
        data.put("fwzl", text(contract, "fwzl"));
        data.put("yzj", amount(text(contract, "yzj")));
        data.put("zjqsrq", start.toString());
        data.put("zlqxz", start.plusMonths(1).minusDays(1).toString());
        data.put("ddbh", pending);
        return Reply.ok(data);
    }

    /** The tenant's orders created between qsri and jzrq (days, inclusive). */
    private Reply queryOrders(Request request, Store store) {
        String from = request.get("qsri");
        String to = request.get("jzrq");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("rent_orders")) {
            String day = text(row, "ddscsj").length() >= 10 ? text(row, "ddscsj").substring(0, 10) : "";
            if (text(row, "zjhm").equals(request.get("cardNum"))
                    && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datalist", rows);
        return Reply.ok(data);
    }

    private Reply orderStatus(Request request, Store store) {
        JsonObject order = order(store, request.get("ddbh"), request.get("zjhm"));
        return order == null ? Reply.fail(CODE_FAIL, "订单不存在") : Reply.ok(order);
    }

    /** A new pending order of fklx for yjje, refused while the tenant has another pending one. */
    private Reply createOrder(Request request, Store store) {
        String zjhm = request.get("zjhm");
        for (JsonObject row : store.table("rent_orders")) {
            if (text(row, "zjhm").equals(zjhm) && PENDING.equals(text(row, "ddzt"))) {
                return Reply.fail(CODE_PENDING_EXISTS, "您有一条待支付租金订单,请先支付或取消");
            }
        }
        double amount = amount(request.get("yjje"));
        if (empty(zjhm) || amount <= 0) {
            return Reply.fail(CODE_FAIL, "缴费金额或证件号码有误");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("ddbh", "ZJ" + now.substring(0, 10).replace("-", "") + String.format("%04d", 9000 + ++mOrders));
        order.addProperty("zjhm", zjhm);
        order.addProperty("xm", request.get("xm"));
        order.addProperty("phone", request.get("phone"));
        order.addProperty("appKey", request.get("appKey"));
        order.addProperty("zjlx", (int) amount(request.get("fklx")));
        order.addProperty("ddzt", PENDING);
        order.addProperty("ddje", String.format(Locale.US, "%.2f", amount));
        order.addProperty("zjqsrq", nonNull(request.get("zjqsrq")));
        order.addProperty("zjjzrq", nonNull(request.get("zjjzrq")));
        order.addProperty("ddscsj", now);
        order.addProperty("cjsj", now);
        order.addProperty("zfbs", "");
        store.table("rent_orders").add(order);
        return Reply.ok(order);
    }

    /**
     * The pay parameters of a pending order: REMARK1 1 is rent (rent_orders), 2 the deposit
     * (deposit_orders); the payment must be the order's amount.
     */
    private Reply payParams(Request request, Store store) {
        String table = "2".equals(request.get("REMARK1")) ? "deposit_orders" : "rent_orders";
        JsonObject order = store.find(table, "ddbh", request.get("ddbh"));
        if (order == null || !PENDING.equals(text(order, "ddzt"))) {
            return Reply.fail(CODE_FAIL, "订单不存在或不是待支付状态");
        }
        if (amount(request.get("payment")) != amount(text(order, "ddje"))) {
            return Reply.fail(CODE_FAIL, "支付金额与订单金额不符");
        }
        String params = "MERCHANTID=ZJZL0001&POSID=0001&BRANCHID=000000000&ORDERID=" + text(order, "ddbh")
                + "&PAYMENT=" + text(order, "ddje") + "&CURCODE=01&REMARK1=" + nonNull(request.get("REMARK1"))
                + "&REMARK2=" + nonNull(request.get("REMARK2")) + "&PROINFO=" + nonNull(request.get("PROINFO"));
        JsonObject payRequest = new JsonObject();
        payRequest.addProperty("ddbh", text(order, "ddbh"));
        payRequest.addProperty("params", params);
        store.table("pay_requests").add(payRequest);
        return Reply.ok(params);
    }

    /** zfzt 1: the pending order is paid (zfje must match); zfzt 0: it is cancelled. */
    private Reply unfreeze(Request request, Store store) {
        JsonObject order = store.find("rent_orders", "ddbh", request.get("ddbh"));
        if (order == null || !PENDING.equals(text(order, "ddzt"))) {
            return Reply.fail(CODE_FAIL, "订单不存在或不是待支付状态");
        }
        if (PAID.equals(request.get("zfzt"))) {
            if (amount(request.get("zfje")) != amount(text(order, "ddje"))) {
                return Reply.fail(CODE_FAIL, "支付金额与订单金额不符");
            }
            order.addProperty("ddzt", PAID);
            order.addProperty("zfbs", "CCB");
        } else {
            order.addProperty("ddzt", CANCELLED);
        }
        return Reply.ok(null);
    }

    static JsonObject contract(Store store, String zjhm) {
        return zjhm == null ? null : store.find("contracts", "zjhm", zjhm);
    }

    private static JsonObject order(Store store, String ddbh, String zjhm) {
        JsonObject order = store.find("rent_orders", "ddbh", ddbh);
        return order != null && text(order, "zjhm").equals(zjhm) ? order : null;
    }

    static double amount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    static String nonNull(String value) {
        return value == null ? "" : value;
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
