/*
 * Runs under Robolectric and checks which SDK calls the app makes. It reads those calls back as
 * the stub SDKs' log lines from ShadowLog. This covers start-up and the BaiDuAdvert singleton's
 * permission, register, purchase and order-polling paths. The order test serves replies from a
 * MockWebServer and advances the paused main looper's clock to drive the polling.
 */
package com.pribebex.h5appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pribebex.h5appshell.baidu.BaiDuAdvert;
import com.pribebex.h5appshell.model.SetingsModel;
import com.pribebex.h5appshell.urls.Urls;
import com.velmerel.dabao.Manifest;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// X5 calls back only once a process: the start test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BaiDuAdvert baidu = BaiDuAdvert.getInstance();
    /**
     * idle() runs the main looper's due tasks, and idleFor moves its fake clock forward, so
     * delayed posts fire without real waiting.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    /**
     * Joins every message logged under the tag, each followed by a newline. An empty result
     * therefore means nothing was logged.
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /** Runs the main looper until the tag's log shows what another thread started. */
    private String awaitLog(String tag) throws InterruptedException {
        // Polls up to 1000 times, 10 ms apart, which is about ten seconds. Each pass runs
        // main-looper tasks so that a result posted from another thread can get logged. When time
        // runs out, it returns whatever is there.
        for (int i = 0; i < 1000 && log(tag).isEmpty(); i++) {
            main.idle();
            Thread.sleep(10);
        }
        return log(tag);
    }

    @Test
    public void appStartSetsUpEachSdk() throws Exception {
        // Exact string comparison means a reordered, missing or extra call fails the test.
        assertEquals("setDebugMode true\ninit com.velmerel.dabao\n", log("JPushInterface"));
        assertEquals("create com.velmerel.dabao\nsetAppName h5game\nsetChannel tt-channel\nsetAid 100001\n"
                + "createTeaConfig\n", log("TeaConfigBuilder"));
        assertEquals("init\n", log("TeaAgent"));
        assertEquals("initWithKeyAndChannelId ry-key ry-channel debug true\n", log("Tracking"));
        assertEquals("setPrintLog true\ninit 200002 bd-key\nsetActivateInterval 7\n", log("BaiduAction"));
        // This result comes from another thread, so it is awaited rather than read at once.
        assertEquals("false\n", awaitLog("\u817e\u8bafX5\u5185\u6838\u9884\u52a0\u8f7d\u662f\u5426\u6210\u529f\uff1a"));
    }

    @Test
    public void permissionsAreDeclared() throws Exception {
        // getPermissionInfo throws NameNotFoundException for an undeclared permission, so this
        // test passes only if both permissions exist.
        app.getPackageManager().getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);
        app.getPackageManager().getPermissionInfo(Manifest.permission.RECEIVE, 0);
    }

    @Test
    public void baiduSetUpReportsGrantAndPrivacy() {
        ShadowLog.clear();
        baidu.config(app, 0L, "key");
        baidu.config(app, 1L, "");
        // Neither config call logs anything; nothing reaches the log before init.
        assertEquals("", log("BaiduAction"));
        baidu.init();
        baidu.permissionsResult(7, new String[] {"p"}, new int[] {-1});
        // init requests code 1024 for READ_PHONE_STATE with grant 0 and sets privacy status 1. The
        // later call is forwarded with its arguments unchanged.
        assertEquals("onRequestPermissionsResult 1024 [android.permission.READ_PHONE_STATE] [0]\n"
                + "setPrivacyStatus 1\nonRequestPermissionsResult 7 [p] [-1]\n", log("BaiduAction"));
    }

    @Test
    public void registerIsReported() {
        ShadowLog.clear();
        baidu.register();
        assertEquals("logAction REGISTER\n", log("BaiduAction"));
    }

    @Test
    public void purchaseNeedsAnIntegerPrice() {
        ShadowLog.clear();
        baidu.purchase("6.5");
        baidu.purchase("6");
        // "6.5" is dropped without any log; only the integer "6" is reported.
        assertEquals("logAction PURCHASE {\"purchase_money\":\"6\"}\n", log("BaiduAction"));
    }

    @Test
    public void orderIsQueriedUntilPaid() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"price\":\"30\"}"));
        // The two queued replies answer the first and second query in turn.
        Urls.queryOrder = server.url("/queryOrder").toString();
        SetingsModel.H5Game_URL = "http://localhost/game";
        ShadowLog.clear();
        baidu.timer("A1");
        // Advancing 60 seconds lets the first scheduled query fire.
        main.idleFor(Duration.ofSeconds(60));
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        // Form fields are URL-encoded, so the game URL appears with %3A and %2F.
        assertTrue(body, body.contains("url=http%3A%2F%2Flocalhost%2Fgame") && body.contains("pay_order_number=A1"));
        // The status 0 reply is logged as is, and no purchase follows.
        assertEquals("{\"status\":0}\n", awaitLog("\u5e95\u90e8\u63d0\u793a\u6587\u5b57\uff1a"));
        assertEquals("", log("BaiduAction"));
        // Another 180 seconds lets a later query receive the status 1 reply, whose price of 30 is
        // reported as a purchase.
        main.idleFor(Duration.ofSeconds(180));
        assertEquals("logAction PURCHASE {\"purchase_money\":\"30\"}\n", awaitLog("BaiduAction"));
        server.shutdown();
    }
}
