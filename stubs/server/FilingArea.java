/*
 * Backend stand-in: rental filings. Z049 takes one filing file at a time (multipart "file"), kept
 * for the ID number under its name: 440102<zjhm> the contract, 440101<zjhm> the card front,
 * 440100<zjhm> the card back, 4401NN<zjhm> (NN from 03) the house photos. Z040 files them: it
 * needs all of them, gives the filing a number and state 0 (collecting), and Z039 answers the
 * latest filing of the ID number.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FilingArea implements Area {
    static final String FILINGS = "zlba_filings";
    static final String FILES = "zlba_files";

    @Override
    public void register(Routes routes) {
        routes.on("zjzl/SK/json/Z039", this::latest);
        routes.on("zjzl/SK/json/Z049", this::upload);
        routes.on("zjzl/SK/json/Z040", this::submit);
    }

    private Reply latest(Request request, Store store) {
        if (!user(request, store)) {
            return Reply.fail("1", "用户信息有误");
        }
        JsonObject latest = null;
        for (JsonObject row : store.table(FILINGS)) {
            if (request.get("zjhm").equals(WalletArea.text(row, "zjhm"))) {
                latest = row;
            }
        }
        return latest == null ? Reply.fail("1", "暂无备案记录") : Reply.ok(latest);
    }

    private Reply upload(Request request, Store store) {
        if (!user(request, store) || request.files("file").isEmpty()) {
            return Reply.fail("1", "上传失败");
        }
        Request.Upload file = request.files("file").get(0);
        String name = file.fileName.replaceAll("\\.[^.]*$", "");
        store.table(FILES).removeIf(row -> name.equals(WalletArea.text(row, "name")));
        JsonObject row = new JsonObject();
        row.addProperty("zjhm", request.get("zjhm"));
        row.addProperty("htbh", request.get("htbh"));
        row.addProperty("name", name);
        row.addProperty("path", file.path);
        store.table(FILES).add(row);
        return Reply.ok(file.path);
    }

    private Reply submit(Request request, Store store) {
        if (!user(request, store)) {
            return Reply.fail("1", "用户信息有误");
        }
        String zjhm = request.get("zjhm");
        List<JsonObject> files = new ArrayList<>();
        boolean contract = false, front = false, back = false, photo = false;
        for (JsonObject row : store.table(FILES)) {
            String name = WalletArea.text(row, "name");
            if (zjhm.equals(WalletArea.text(row, "zjhm"))) {
                files.add(row);
                contract |= name.equals("440102" + zjhm);
                front |= name.equals("440101" + zjhm);
                back |= name.equals("440100" + zjhm);
                photo |= name.matches("4401[0-9]{2}" + zjhm) && Integer.parseInt(name.substring(4, 6)) >= 3;
            }
        }
        if (!contract || !front || !back || !photo) {
            return Reply.fail("1", !contract ? "缺少租赁合同" : !front ? "缺少身份证正面"
                    : !back ? "缺少身份证反面" : "缺少房屋照片");
        }
        JsonObject filing = new JsonObject();
        filing.addProperty("bah", "BA" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", store.table(FILINGS).size() + 1));
        filing.addProperty("bazt", 0);
        filing.addProperty("xm", request.get("xm"));
        filing.addProperty("zjhm", zjhm);
        filing.addProperty("htbh", request.get("htbh"));
        filing.addProperty("badz", request.get("badz"));
        JsonArray paths = new JsonArray();
        for (JsonObject row : files) {
            paths.add(WalletArea.text(row, "path"));
        }
        filing.add("files", paths);
        store.table(FILINGS).add(filing);
        store.table(FILES).removeAll(files);
        return Reply.ok(filing);
    }

    private static boolean user(Request request, Store store) {
        JsonObject user = store.find("users", "appKey", request.get("appKey"));
        return user != null && request.get("zjhm") != null && request.get("zjhm").equals(WalletArea.text(user, "cardNum"));
    }
}
