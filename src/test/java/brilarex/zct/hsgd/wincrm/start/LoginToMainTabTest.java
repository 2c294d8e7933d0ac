/*
 * Drives the app through ScreenHost from launch to the main tab. loginScreen confirms the first
 * dialog, types MOBILE and waits until StubServer records a new SMS code for it. mainTab types
 * that code, logs in and picks the 上海分公司 role, and each test starts from one of these two helpers.
 * waitUntil polls the running app in 500 ms steps, because StubServer's replies reach the app
 * asynchronously. Each test reads the sent code through StubServer.start(new
 * File(".")).smsSentTo(MOBILE).
 */
package brilarex.zct.hsgd.wincrm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.ScreenHost;
import server.StubServer;

/** The start as users make it: launcher, agreement, brand SMS login against the back end's stand-in, role, main tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginToMainTabTest {

    /**
     * The number every test logs in with, and the key under which StubServer's smsSentTo is asked
     * for the code sent.
     */
    private static final String MOBILE = "13800000001";
    /**
     * Compared with the class name of host.current(), so these tests depend on that activity
     * keeping this name.
     */
    private static final String MAIN_TAB = "zct.hsgd.component.common.MainTabFragmentActivity";

    /**
     * Returns a host on the brand login with a code already requested for MOBILE, and leaves
     * reading that code to the caller.
     */
    private ScreenHost loginScreen() throws Exception {
        ScreenHost host = new ScreenHost();
        host.launch();
        // Confirms the dialog shown at launch through its right button's id.
        host.tap("win_dialog_right_btn");
        // Also waits for the button to have a click listener, since a tap before one is set does
        // nothing and the SMS wait below would then run its full 30 s.
        waitUntil(host, () -> host.find("btn_get_code") != null && host.find("btn_get_code").hasOnClickListeners());
        assertNotNull("the brand login shows", host.find("btn_get_code"));
        host.type("et_username", MOBILE);
        StubServer server = StubServer.start(new File("."));
        // Any code an earlier test left for MOBILE, possibly null, so that the wait below ends
        // only on a code sent by this tap.
        String earlier = server.smsSentTo(MOBILE);
        host.tap("btn_get_code");
        waitUntil(host, () -> server.smsSentTo(MOBILE) != null && !server.smsSentTo(MOBILE).equals(earlier));
        return host;
    }

    /** Runs the app until done holds, for at most 30 s (a slow machine takes longer over the stand-in's replies). */
    private static void waitUntil(ScreenHost host, java.util.function.BooleanSupplier done) throws Exception {
        // 60 rounds of 500 ms give the 30 s limit. The loop stops as soon as done holds and
        // returns without failing on time-out, so the caller's next assert or tap is what fails.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            host.waitFor(500);
        }
    }

    private static boolean toastSays(String text) {
        // ScreenHost.find matches an id name, a tag or the first line of a TextView under the
        // latest toast's view.
        return ShadowToast.getLatestToast() != null && ScreenHost.find(ShadowToast.getLatestToast().getView(), text) != null;
    }

    /** Logs in with the code the stand-in sent and picks the 上海分公司 role, until the main tab shows. */
    private ScreenHost mainTab() throws Exception {
        ScreenHost host = loginScreen();
        // The code loginScreen already waited to see change for MOBILE.
        String code = StubServer.start(new File(".")).smsSentTo(MOBILE);
        assertNotNull("the stand-in sent a code", code);
        host.type("et_code", code);
        host.tap("btn_login");
        // The role list shows only after StubServer has answered the login.
        waitUntil(host, () -> host.find("上海分公司") != null);
        host.tap("上海分公司");
        host.tap("ok");
        // The main tab's labels carry the id component_maintab_tab_textview, so its first
        // appearance means the main tab is up.
        waitUntil(host, () -> host.find("component_maintab_tab_textview") != null);
        return host;
    }

    @Test
    public void smsLoginWithARoleReachesTheMainTabWithThatRolesTabs() throws Exception {
        ScreenHost host = mainTab();
        // Gives the tabs a further second to fill in before they are counted.
        host.waitFor(1000);

        assertEquals(MAIN_TAB, host.current().getClass().getName());
        String screen = host.screen();
        // Counts the id in the printed screen: splitting on it yields one more piece than there
        // are matches, so 3 tabs give 4 pieces.
        assertEquals(3, screen.split("component_maintab_tab_textview").length - 1);
        for (String tab : new String[] {"首页", "工作台", "我的"}) {
            assertNotNull(tab, host.find(tab));
        }
        assertNull("this role has no report tab", host.find("报表"));
    }

    @Test
    public void okBeforeARoleIsChosenKeepsTheRoleChoice() throws Exception {
        ScreenHost host = loginScreen();
        host.type("et_code", StubServer.start(new File(".")).smsSentTo(MOBILE));
        host.tap("btn_login");
        waitUntil(host, () -> host.find("上海分公司") != null);
        host.tap("ok");                             // no role chosen yet
        host.waitFor(1000);

        assertNotNull("the role choice stays", host.find("上海分公司"));
        host.tap("上海分公司");
        host.tap("ok");
        waitUntil(host, () -> host.find("component_maintab_tab_textview") != null);
        assertEquals(MAIN_TAB, host.current().getClass().getName());
    }

    @Test
    public void reopeningAfterLoginGoesFromTheSplashStraightToTheMainTab() throws Exception {
        ScreenHost host = mainTab();
        host.restart();
        waitUntil(host, () -> host.find("component_maintab_tab_textview") != null);

        assertEquals(MAIN_TAB, host.current().getClass().getName());
        assertNotNull(host.find("工作台"));
    }

    @Test
    public void aWrongSmsCodeKeepsTheLoginAndSaysSo() throws Exception {
        ScreenHost host = loginScreen();
        String code = StubServer.start(new File(".")).smsSentTo(MOBILE);
        host.type("et_code", "12");
        host.tap("btn_login");
        waitUntil(host, () -> toastSays("请输入短信验证码"));
        assertTrue("a code of the wrong form is refused before it is sent", toastSays("请输入短信验证码"));
        // Chooses a six-digit code that differs from the sent one: if the sent code is 123456 it
        // types 654321, otherwise 123456.
        String wrong = code.equals("123456") ? "654321" : "123456";
        host.type("et_code", wrong);
        host.tap("btn_login");
        waitUntil(host, () -> toastSays("验证码错误"));

        assertNotNull("still on the login", host.find("btn_login"));
        assertTrue("the stand-in's answer is shown", toastSays("验证码错误"));
        assertNotEquals(MAIN_TAB, host.current().getClass().getName());
        // The field keeps the rejected code instead of being cleared after the failed login.
        assertEquals(wrong, ((TextView) host.find("et_code")).getText().toString());
    }
}
