/*
 * Backend stand-in: rent bills and payments. Rent orders (rent_orders) belong to a tenant by ID
 * number (zjhm); ddzt is "0" pending, "1" paid, "-1" cancelled, zjlx the rent type as the bill
 * lists read it (1 monthly, 3 arrears, 4 prepay; the order request's fklx says 2 for a prepay). A tenant has at most one pending order. Pay parameters (potting) are the query
 * string the bank pay SDK takes, each kept in pay_requests; the bank itself marks an order paid.
 * The unfreeze call settles a pending order: zfzt 1 paid (the app's debug builds), 0 cancelled.
 * Contracts are the check-in area's table (CheckinArea answers GIHSSContQuery), found by the
 * tenant's ID number; their dates zlxqq/zlxqz are epoch milliseconds, as the app reads them. A
 * contract's deposit is paid through deposit_orders (by htbh; MyArea lists them), with the same
 * states as rent orders. Invoices (invoices) are made for paid orders of either kind of the
 * appKey's user, once per order.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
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
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");

    private int mOrders;

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/SKUserPay/doGIHSSQueryOrders", this::queryOrders);
        routes.on("zjzl/zjjn/z004Andz006", this::orderStatus);
        routes.on("zjzl/zjjn/z005AndSaveDb", this::createOrder);
        routes.on("zjzl/userPay/potting", this::payParams);
        routes.on("zjzl/a/info/zjLogin/doGIHSSUnfreezeRentalOrder", this::unfreeze);
        routes.on("zjzl/zjjn/z003Andz006", this::rentDue);
        routes.on("zjzl/bzj/GIHSSQueryDeposit", this::deposit);
        routes.on("zjzl/bzj/GIHSSCreateDepositOrder", this::createDepositOrder);
        routes.on("zjzl/bzj/GIHSSQueryDepositOrder", this::depositOrderStatus);
        routes.on("zjzl/SK/json/Z038", this::requestInvoice);
        routes.on("zjzl/SK/json/Z037", this::invoices);
        routes.on("zjzl/SK/json/Z022", this::arrears);
        routes.on("zjzl/SK/json/Z023", this::prepaid);
        routes.on("zjzl/zxyh/SJSZ50", this::walletPay);
    }

    /**
     * Pays a pending order (Order_ID; Product_Name 租金 a rent order, else a deposit order) from the
     * user's open wallet account (WalletArea's, found by userid and the card number in
     * channelFlag) with the code DSK054 texted for it (type 5): the order's amount is taken from
     * the balance, noted as a payment in the account's transactions, and the order is paid.
     */
    private Reply walletPay(Request request, Store store) {
        JsonObject account = null;
        for (JsonObject row : store.table(WalletArea.ACCOUNTS)) {
            if (text(row, "userid").equals(request.get("userid")) && text(row, "idCode").equals(request.get("channelFlag"))
                    && "open".equals(text(row, "state"))) {
                account = row;
            }
        }
        if (account == null) {
            return Reply.fail(CODE_FAIL, "账户不存在");
        }
        String table = "租金".equals(request.get("Product_Name")) ? "rent_orders" : "deposit_orders";
        JsonObject order = store.find(table, "ddbh", request.get("Order_ID"));
        if (order == null || !PENDING.equals(text(order, "ddzt")) || !text(order, "zjhm").equals(text(account, "idCode"))) {
            return Reply.fail(CODE_FAIL, "订单不存在或不是待支付状态");
        }
        BigDecimal amount = BigDecimal.valueOf(amount(text(order, "ddje"))).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(BigDecimal.valueOf(amount(request.get("Ahn_TxnAmt")))) != 0) {
            return Reply.fail(CODE_FAIL, "支付金额与订单金额不符");
        }
        if (!WalletArea.useCode(store, text(account, "mediumId"), text(account, "mobile"), "5", request.get("SMS_Vld_CD"))) {
            return Reply.fail(CODE_FAIL, "短信验证码错误");
        }
        BigDecimal balance = new BigDecimal(text(account, "accountBalance"));
        if (balance.compareTo(amount) < 0) {
            return Reply.fail(CODE_FAIL, "余额不足");
        }
        account.addProperty("accountBalance", balance.subtract(amount).toPlainString());
        Date now = new Date();
        JsonObject note = new JsonObject();
        note.addProperty("mediumId", text(account, "mediumId"));
        note.addProperty("corpSerno", text(order, "ddbh"));
        note.addProperty("amount", amount.toPlainString());
        note.addProperty("type", "2");
        note.addProperty("busiDate", new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(now));
        note.addProperty("busiTime", new SimpleDateFormat("HHmmss", Locale.CHINA).format(now));
        store.table(WalletArea.TRANSACTIONS).add(note);
        order.addProperty("ddzt", PAID);
        order.addProperty("zfbs", "ZXYH");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ORDERID", text(order, "ddbh"));
        data.put("Ahn_TxnAmt", amount.toPlainString());
        data.put("TxnAmt", amount.toPlainString());
        data.put("SUCCESS", "true");
        return Reply.ok(data);
    }

    /**
     * The contract's arrears: each contract month begun by today that no paid monthly rent order
     * covers is owed at the monthly rent, less what paid arrears orders (zjlx 3) settled.
     */
    private Reply arrears(Request request, Store store) {
        JsonObject contract = contract(store, request.get("zjhm"));
        if (contract == null || !text(contract, "htbh").equals(request.get("htbh"))) {
            return Reply.fail(CODE_FAIL, "未查询到合同信息");
        }
        double rent = amount(text(contract, "yzj"));
        double settled = 0;
        List<JsonObject> paidMonths = new ArrayList<>();
        for (JsonObject row : store.table("rent_orders")) {
            if (text(row, "zjhm").equals(request.get("zjhm")) && PAID.equals(text(row, "ddzt"))) {
                if ("1".equals(text(row, "zjlx"))) {
                    paidMonths.add(row);
                } else if ("3".equals(text(row, "zjlx"))) {
                    settled += amount(text(row, "ddje"));
                }
            }
        }
        LocalDate today = LocalDate.now(CHINA);
        LocalDate end = Instant.ofEpochMilli(Long.parseLong(text(contract, "zlxqz"))).atZone(CHINA).toLocalDate();
        List<Map<String, Object>> months = new ArrayList<>();
        double owed = 0;
        for (LocalDate month = Instant.ofEpochMilli(Long.parseLong(text(contract, "zlxqq"))).atZone(CHINA).toLocalDate();
             !month.isAfter(today) && !month.isAfter(end); month = month.plusMonths(1)) {
            boolean paid = false;
            for (JsonObject row : paidMonths) {
                paid |= text(row, "zjqsrq").compareTo(month.toString()) <= 0 && text(row, "zjjzrq").compareTo(month.toString()) >= 0;
            }
            if (!paid) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("qzlx", "租金");
                item.put("qzje", String.format(Locale.US, "%.2f", rent));
                item.put("bz", month.toString().substring(0, 7));
                months.add(item);
                owed += rent;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("qzzje", String.format(Locale.US, "%.2f", Math.max(owed - settled, 0)));
        data.put("qzys", String.valueOf(months.size()));
        data.put("qzmx", months);
        return Reply.ok(data);
    }

    /** The prepaid balance: the tenant's paid prepay orders (zjlx 4). */
    private Reply prepaid(Request request, Store store) {
        JsonObject contract = contract(store, request.get("zjhm"));
        if (contract == null || !text(contract, "htbh").equals(request.get("htbh"))) {
            return Reply.fail(CODE_FAIL, "未查询到合同信息");
        }
        double balance = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject row : store.table("rent_orders")) {
            if (text(row, "zjhm").equals(request.get("zjhm")) && PAID.equals(text(row, "ddzt")) && "4".equals(text(row, "zjlx"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("yjsj", text(row, "ddscsj"));
                item.put("yjje", text(row, "ddje"));
                item.put("qdh", text(row, "ddbh"));
                item.put("bz", "预缴");
                rows.add(item);
                balance += amount(text(row, "ddje"));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yjjeye", String.format(Locale.US, "%.2f", balance));
        data.put("datalist", rows);
        return Reply.ok(data);
    }

    /**
     * One invoice for the listed paid orders (fpxxlist of ddbh and fp_xmdj) of the appKey's
     * tenant: each order is invoiced once, and the total must be the sum of the orders. The
     * invoice PDF is stored as a file.
     */
    private Reply requestInvoice(Request request, Store store) throws Exception {
        String appKey = request.get("appKey");
        JsonObject user = empty(appKey) ? null : store.find("users", "appKey", appKey);
        if (user == null || empty(request.get("fp_ghfmc")) || empty(request.get("fp_ghf_email"))) {
            return Reply.fail(CODE_FAIL, "开票信息不完整");
        }
        List<JsonObject> orders = new ArrayList<>();
        double sum = 0;
        for (JsonElement item : JsonParser.parseString(nonNull(request.get("fpxxlist"))).getAsJsonArray()) {
            String ddbh = text(item.getAsJsonObject(), "ddbh");
            JsonObject order = store.find("rent_orders", "ddbh", ddbh);
            order = order == null ? store.find("deposit_orders", "ddbh", ddbh) : order;
            if (order == null || !text(user, "cardNum").equals(text(order, "zjhm")) || !PAID.equals(text(order, "ddzt"))) {
                return Reply.fail(CODE_FAIL, "订单" + ddbh + "不可开票");
            }
            if (!empty(text(order, "fpwybs"))) {
                return Reply.fail(CODE_FAIL, "订单" + ddbh + "已开票");
            }
            orders.add(order);
            sum += amount(text(order, "ddje"));
        }
        if (orders.isEmpty() || Math.abs(sum - amount(request.get("fp_kphjje"))) > 0.005) {
            return Reply.fail(CODE_FAIL, "开票金额与订单金额不符");
        }
        String no = "FP" + (store.table("invoices").size() + 1 + 10000);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("fpwybs", no);
        invoice.addProperty("appKey", appKey);
        invoice.addProperty("zjhm", text(user, "cardNum"));
        invoice.addProperty("kpsj", String.valueOf(System.currentTimeMillis()));
        invoice.addProperty("ghfmc", request.get("fp_ghfmc"));
        invoice.addProperty("kp_nsrsbh", nonNull(request.get("fp_ghf_nsrsbh")));
        invoice.addProperty("ghfemail", request.get("fp_ghf_email"));
        invoice.addProperty("fpje", String.format(Locale.US, "%.2f", sum));
        invoice.addProperty("url", store.putFile(no + ".pdf", store.file("sample.pdf")));
        store.table("invoices").add(invoice);
        for (JsonObject order : orders) {
            order.addProperty("fpwybs", no);
        }
        return Reply.ok(null);
    }

    private Reply invoices(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("invoices")) {
            if (text(row, "appKey").equals(request.get("appKey")) && text(row, "zjhm").equals(request.get("zjhm"))) {
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datalist", rows);
        return Reply.ok(data);
    }

    /**
     * The contract's deposit: due yjbzje (the contract's bzj), paid sjbzje; bzjjnzt "2" once a
     * deposit order is paid, "1" while one is pending (its ddbh), "0" before.
     */
    private Reply deposit(Request request, Store store) {
        JsonObject contract = contract(store, request.get("zjhm"));
        if (contract == null || !text(contract, "htbh").equals(request.get("htbh"))) {
            return Reply.fail(CODE_FAIL, "未查询到合同信息");
        }
        String state = "0";
        String ddbh = "";
        double paid = 0;
        for (JsonObject row : store.table("deposit_orders")) {
            if (text(row, "htbh").equals(text(contract, "htbh"))) {
                if (PAID.equals(text(row, "ddzt"))) {
                    state = "2";
                    paid += amount(text(row, "ddje"));
                } else if (PENDING.equals(text(row, "ddzt")) && !"2".equals(state)) {
                    state = "1";
                    ddbh = text(row, "ddbh");
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("xm", text(contract, "xm"));
        data.put("htbh", text(contract, "htbh"));
        data.put("yjbzje", String.format(Locale.US, "%.2f", amount(text(contract, "bzj"))));
        data.put("sjbzje", String.format(Locale.US, "%.2f", paid));
        data.put("bzjjnzt", state);
        data.put("ddbh", ddbh);
        data.put("bzjjjsj", Instant.ofEpochMilli(Long.parseLong(text(contract, "zlxqq"))).atZone(CHINA).toLocalDate().toString());
        return Reply.ok(data);
    }

    /** A pending deposit order for the contract; code 0000000005 when one exists already. */
    private Reply createDepositOrder(Request request, Store store) {
        JsonObject contract = contract(store, request.get("zjhm"));
        if (contract == null || !text(contract, "htbh").equals(request.get("htbh"))) {
            return Reply.fail(CODE_FAIL, "未查询到合同信息");
        }
        for (JsonObject row : store.table("deposit_orders")) {
            if (text(row, "htbh").equals(text(contract, "htbh")) && !CANCELLED.equals(text(row, "ddzt"))) {
                return Reply.fail("0000000005", "保证金订单已存在");
            }
        }
        if (amount(request.get("yjbzje")) != amount(text(contract, "bzj"))) {
            return Reply.fail(CODE_FAIL, "保证金金额有误");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("ddbh", "BZJ" + now.substring(0, 10).replace("-", "") + String.format("%04d", 9000 + ++mOrders));
        order.addProperty("htbh", text(contract, "htbh"));
        order.addProperty("zjhm", text(contract, "zjhm"));
        order.addProperty("appKey", request.get("appKey"));
        order.addProperty("ddzt", PENDING);
        order.addProperty("ddje", String.format(Locale.US, "%.2f", amount(text(contract, "bzj"))));
        order.addProperty("ddscsj", now);
        order.addProperty("bzjjjsj", nonNull(request.get("bzjjjsj")));
        store.table("deposit_orders").add(order);
        return Reply.ok(order);
    }

    private Reply depositOrderStatus(Request request, Store store) {
        JsonObject order = store.find("deposit_orders", "ddbh", request.get("ddbh"));
        if (order == null || !text(order, "zjhm").equals(request.get("zjhm"))) {
            return Reply.fail(CODE_FAIL, "订单不存在");
        }
        return Reply.ok(order);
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
        LocalDate start = last == null ? Instant.ofEpochMilli(Long.parseLong(text(contract, "zlxqq"))).atZone(CHINA).toLocalDate()
                : LocalDate.parse(last).plusDays(1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("xqmc", text(contract, "xqmc"));
        // the rent system's address: estate-building-room (the app shows its third part as the room)
        data.put("fwzl", text(contract, "xqmc") + "-" + text(contract, "zh") + "-" + text(contract, "fh"));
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
        order.addProperty("zjlx", "2".equals(request.get("fklx")) ? 4 : (int) amount(request.get("fklx")));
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
