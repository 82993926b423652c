/*
 * Exercises CommonModel requests against a StubServer started on a free port, whose base URL is
 * placed in the BuildUtils.KEY_SERVER system property before a host activity is built. Each case
 * registers routes, calls load and inspects a Result presenter, which counts callbacks so load can
 * wait until exactly one of onSuccess, onError or onDataError fires. The cases cover the single
 * encrypted parameter, filling the bean whatever the code, the retry message for unusable replies,
 * failure routing for the unpaid-order urls, and which server absolute and relative urls reach.
 */
package com.zaldenix.rent.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.PageStackTest;
import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import server.Reply;
import server.Request;
import server.StubServer;

/** The rules BaseModel, CommonModel and RetrofitManager give every request, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * The message onError is expected to carry for any reply that cannot be used.
     */
    private static final String RETRY = "点击屏幕 重新加载";

    /**
     * Bean type for the echo routes; data holds the JSON object under data, such as the single k
     * to v pair those routes send.
     */
    public static class EchoBean extends BaseBean {
        public Map<String, String> data;
    }

    /** Records the one answer a model gives. */
    static class Result implements BaseContract.BasePresenter {
        /**
         * Each callback increments this counter, and load requires it to be exactly 1 once waiting
         * ends.
         */
        int answers;
        BaseBean bean;
        String error;
        String dataError;

        @Override
        public void onSuccess(String url, BaseBean data) {
            answers++;
            bean = data;
        }

        @Override
        public void onError(String url, String msg) {
            answers++;
            error = msg;
        }

        @Override
        public void onDataError(String url, String msg) {
            answers++;
            dataError = msg;
        }

        @Override
        public void onCancel() {
        }

        @Override
        public String getPhone() {
            return null;
        }

        @Override
        public String getSharedPreferences(String key) {
            return null;
        }

        @Override
        public Context getApp() {
            return null;
        }
    }

    private StubServer server;
    private BaseActivity activity;
    /**
     * Copy-on-write because route handlers add requests on the server side while the test thread
     * reads the list.
     */
    private final List<Request> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; KEY_SERVER is set before the activity is
        // built so relative urls resolve to this server.
        server = new StubServer().start(0);
        System.setProperty(BuildUtils.KEY_SERVER, server.baseUrl());
        activity = Robolectric.buildActivity(PageStackTest.HostActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps this server's address from reaching later tests.
        System.clearProperty(BuildUtils.KEY_SERVER);
        server.stop();
    }

    /**
     * Sends one request through a fresh CommonModel, then idles the main looper every 10 ms for up
     * to 10 s until the Result has an answer. The url is the assertion message, and a request that
     * never answers fails with 0 answers.
     */
    private Result load(String url, Map<String, Object> params, boolean encode) throws InterruptedException {
        Result result = new Result();
        CommonModel<EchoBean> model = new CommonModel<>(result, EchoBean.class, true, activity);
        if (encode) {
            // loadDataEncode is the path whose parameters arrive as the single ccbParam field, as
            // the first test checks.
            model.loadDataEncode(url, params);
        } else {
            model.loadData(url, params);
        }
        long end = System.currentTimeMillis() + 10000;
        while (result.answers == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(url, 1, result.answers);
        return result;
    }

    private Result load(String url, String key, String value) throws InterruptedException {
        // Wraps the single pair in a HashMap, which fits the Map of String to Object that load
        // takes.
        return load(url, new HashMap<>(Collections.singletonMap(key, value)), false);
    }

    @Test
    public void encodedLoadSendsOneCcbParamThatDecryptsToTheMap() throws Exception {
        // The handler keeps the request so its form fields can be read after load returns.
        server.routes().on("zjzl/a/info/zjLogin/UserLogin", (request, store) -> {
            received.add(request);
            return Reply.ok(null);
        });
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000001");
        // Spaces, plus, ampersand, equals, slash and non-ASCII text together would expose any
        // form-encoding error in the decrypted JSON.
        params.put("pwd", "a b+c&d=密/码");
        params.put("type", 1);
        load("zjzl/a/info/zjLogin/UserLogin", params, true);

        Map<String, String> fields = received.get(0).fields();
        // Only ccbParam may arrive; none of the plain fields may be sent next to it.
        assertEquals(Collections.singleton("ccbParam"), fields.keySet());
        // Comparing JSON trees ignores key order but not types, so type must decrypt as the number
        // 1, not as a string.
        assertEquals(new Gson().toJsonTree(params), JsonParser.parseString(AESUtils.deCode(fields.get("ccbParam"))));
    }

    @Test
    public void beanIsFilledWhateverTheCode() throws Exception {
        // The echo route answers with whatever code the request asks for, a msg built from it, and
        // data holding k to v.
        server.routes().on("zjzl/test/echo", (request, store) ->
                Reply.envelope(request.get("code"), "msg " + request.get("code"), Collections.singletonMap("k", "v")));
        // The success code and two other codes must all fill the bean through onSuccess, so
        // callers read bean.code to tell them apart.
        for (String code : new String[]{CodeUtils.CODE_SUCCESS, "0000000001", "3"}) {
            Result result = load("zjzl/test/echo", "code", code);
            EchoBean bean = (EchoBean) result.bean;
            assertEquals(code, bean.code);
            assertEquals("msg " + code, bean.msg);
            assertEquals("v", bean.data.get("k"));
        }
    }

    @Test
    public void replyWithoutCodeOrNotABeanOrNotFoundEndsInOnError() throws Exception {
        // A JSON body with msg and data but no code field.
        server.routes().on("zjzl/test/nocode", (request, store) ->
                Reply.bytes("{\"msg\":\"成功\",\"data\":{}}".getBytes(StandardCharsets.UTF_8), "application/json"));
        // Here data is a string while EchoBean.data is a map, so the body cannot be read into the
        // bean.
        server.routes().on("zjzl/test/mismatch", (request, store) -> Reply.ok(""));
        // zjzl/test/missing has no route; all three urls must end in the retry message with no
        // bean.
        for (String url : new String[]{"zjzl/test/nocode", "zjzl/test/mismatch", "zjzl/test/missing"}) {
            Result result = load(url, "k", "v");
            assertEquals(RETRY, result.error);
            assertNull(result.bean);
        }
    }

    @Test
    public void unpaidOrderUrlsSendAFailureCodeToOnDataError() throws Exception {
        // For these two urls a failure code goes to onDataError with the server's msg instead of
        // filling the bean, while the success code still reaches onSuccess.
        for (String url : new String[]{"zjzl/a/info/zjLogin/getUnpaidOrders", "zjzl/a/info/zjLogin/getToBePaidOrders"}) {
            server.routes().on(url, (request, store) -> "1".equals(request.get("fail"))
                    ? Reply.fail("0000000009", "暂无订单") : Reply.ok(Collections.singletonMap("k", "v")));
            Result failed = load(url, "fail", "1");
            assertEquals("暂无订单", failed.dataError);
            assertNull(failed.bean);

            Result paid = load(url, "fail", "0");
            assertEquals(CodeUtils.CODE_SUCCESS, paid.bean.code);
            assertNull(paid.dataError);
        }
    }

    @Test
    public void requestsGoToTheAddressTheSettingGives() throws Exception {
        // A second server plays the address that a changed setting points to.
        StubServer other = new StubServer().start(0);
        try {
            for (String path : new String[]{"auth/oauth/token", "zjzl/appGetui/bind"}) {
                server.routes().on(path, (request, store) -> {
                    received.add(request);
                    return Reply.ok(null);
                });
            }
            // An empty prefix makes the other server answer every path with code 0000000009 and
            // msg other, so any reply that came from it shows other in bean.msg.
            other.routes().prefix("", (request, store) -> Reply.fail("0000000009", "other"));
            // the stand-in serves the push binding itself; here the other server answers it too
            other.routes().on("zjzl/appGetui/bind", (request, store) -> Reply.fail("0000000009", "other"));

            // Although this url names a different host, the request reaches the current server
            // with the path auth/oauth/token, as received.get(0) shows.
            load("https://portal.rent.example/auth/oauth/token", "grant_type", "password");
            load("zjzl/appGetui/bind", "phone", "13800000001");
            assertEquals("auth/oauth/token", received.get(0).path());
            assertEquals("zjzl/appGetui/bind", received.get(1).path());

            // After the setting changes, both the absolute url and the relative url answer other,
            // and received stays at 2, so neither request reached the first server.
            System.setProperty(BuildUtils.KEY_SERVER, other.baseUrl());
            assertEquals("other", load("http://203.0.113.10:8080/zjzl/appGetui/bind", "k", "v").bean.msg);
            assertEquals("other", load("zjzl/appGetui/bind", "k", "v").bean.msg);
            assertEquals(2, received.size());
        } finally {
            other.stop();
        }
    }
}
