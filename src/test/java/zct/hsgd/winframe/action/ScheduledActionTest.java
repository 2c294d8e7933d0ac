package zct.hsgd.winframe.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zct.hsgd.component.protocol.datamodle.DataCache;
import zct.hsgd.component.pushmessagemanager.db.PushMsgDBOperation;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.parser.model.NaviModel;
import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winframe.sync.SyncHandler;

/**
 * A scheduled action of the sync strategy (302) as the app runs it: SyncHandler stores it and ActionAlarmManager
 * broadcasts it, the manifest resolves the broadcast to ActionReceiver, and action 370 runs the push message query
 * (G370ActionProcess, PushMsgClickTraceNumber) against the query address, here a small old-protocol server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledActionTest {

    private static final String SALT = "action-test";
    private final List<JSONObject> mRequests = new CopyOnWriteArrayList<>();
    private HttpServer mServer;
    private String[] mNaviBefore;

    @After
    public void tearDown() {
        mServer.stop(0);
        NaviModel navi = NaviHelper.getInstance(RuntimeEnvironment.getApplication()).getNaviModel();
        navi.mQuery = mNaviBefore[0];
        navi.mSalt = mNaviBefore[1];
    }

    @Test
    public void action370OfTheStrategyReachesActionReceiverAndStoresThePushMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::answer370);
        mServer.start();
        NaviModel navi = NaviHelper.getInstance(app).getNaviModel();
        mNaviBefore = new String[]{navi.mQuery, navi.mSalt};
        navi.mQuery = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
        navi.mSalt = SALT;
        WinUserManagerHelper.getUserManager().save(app, "[{\"mobile\":\"13800000001\"}]");
        UtilsSharedPreferencesCommonSetting.setBooleanValue("messagepush", false);
        DataCache.getInstance().setAccessMsgBoxTime(System.currentTimeMillis() - 3600 * 1000L);   // list last seen an hour ago

        Response strategy = new Response();
        strategy.mContent = "{\"type\":302,\"action\":[{\"type\":370,\"actionid\":\"q370\"}]}";
        SyncHandler.getHandler().onResult(302, strategy, null);

        Intent sent = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            sent = ActionReceiver.ACTION_FOR_ACTION.equals(i.getAction()) ? i : sent;
        }
        assertTrue(sent.getType().startsWith("action/"));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(sent, 0);
        assertEquals("the manifest takes the typed action", 1, receivers.size());
        assertEquals(ActionReceiver.class.getName(), receivers.get(0).activityInfo.name);
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, sent);

        for (int i = 0; i < 200 && !stored().contains("s370b"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, mRequests.size());
        assertEquals("13800000001", mRequests.get(0).getString("usr"));
        assertEquals("1", mRequests.get(0).getString("curpage"));
        assertTrue(stored().containsAll(java.util.Arrays.asList("s370a", "s370b")));
        assertTrue("new messages raise the message box flag", UtilsSharedPreferencesCommonSetting.getBooleanValue("messagepush", false));
    }

    /** The msgids the push message store holds (it lives for the process, so earlier tests' rows may be there). */
    private static List<String> stored() {
        List<String> ids = new java.util.ArrayList<>();
        for (zct.hsgd.component.protocol.datamodle.Item370PushMsg m : PushMsgDBOperation.getInstance().getPushMsgs()) {
            ids.add(m.getMsgId());
        }
        return ids;
    }

    /** Old protocol answer: type(2) error(4) length(4) ciphered content, file length(4). */
    private void answer370(HttpExchange ex) throws IOException {
        byte[] key = ParserUtils.getInfoKey(SALT);
        String raw = ex.getRequestURI().getRawQuery();
        try {
            mRequests.add(new JSONObject(ParserUtils.decryptWithBase64(raw.substring(raw.indexOf("info=") + 5).getBytes(), key)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        String now = UtilsDate.getNow();
        byte[] content = ParserUtils.encryptWithoutBase64("{\"curpage\":\"1\",\"totalcount\":\"2\",\"totalpage\":\"1\",\"items\":["
                + "{\"msgid\":\"s370a\",\"message\":\"one\",\"alerttime\":\"" + now + "\"},"
                + "{\"msgid\":\"s370b\",\"message\":\"two\",\"alerttime\":\"" + now + "\"}]}", key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(UtilsCrypto.shorToBytes((short) 370));
        out.write(UtilsCrypto.intToBytes(0));
        out.write(UtilsCrypto.intToBytes(content.length));
        out.write(content);
        out.write(UtilsCrypto.intToBytes(0));
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out.toByteArray());
        }
    }
}
