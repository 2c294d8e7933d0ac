package brilarex.zct.hsgd.wincrm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

    private static final String MOBILE = "13800000001";

    private ScreenHost loginScreen() throws Exception {
        ScreenHost host = new ScreenHost();
        host.launch();
        host.tap("win_dialog_right_btn");
        host.waitFor(4000);
        assertNotNull("the brand login shows", host.find("btn_get_code"));
        host.type("et_username", MOBILE);
        host.tap("btn_get_code");
        host.waitFor(1500);
        return host;
    }

    @Test
    public void smsLoginWithARoleReachesTheMainTabWithThatRolesTabs() throws Exception {
        ScreenHost host = loginScreen();
        String code = StubServer.start(new File(".")).smsSentTo(MOBILE);
        assertNotNull("the stand-in sent a code", code);
        host.type("et_code", code);
        host.tap("btn_login");
        host.waitFor(3000);
        host.tap("上海分公司");
        host.tap("ok");
        host.waitFor(6000);

        assertEquals("zct.hsgd.component.common.MainTabFragmentActivity", host.current().getClass().getName());
        String screen = host.screen();
        assertEquals(3, screen.split("component_maintab_tab_textview").length - 1);
        for (String tab : new String[] {"首页", "工作台", "我的"}) {
            assertNotNull(tab, host.find(tab));
        }
        assertNull("this role has no report tab", host.find("报表"));
    }

    @Test
    public void aWrongSmsCodeKeepsTheLoginAndSaysSo() throws Exception {
        ScreenHost host = loginScreen();
        String code = StubServer.start(new File(".")).smsSentTo(MOBILE);
        host.type("et_code", "12");
        host.tap("btn_login");
        host.waitFor(3000);
        assertNotNull("a code of the wrong form is refused before it is sent",
                ScreenHost.find(ShadowToast.getLatestToast().getView(), "请输入短信验证码"));
        String wrong = code.equals("123456") ? "654321" : "123456";
        host.type("et_code", wrong);
        host.tap("btn_login");
        host.waitFor(3000);

        assertNotNull("still on the login", host.find("btn_login"));
        assertNotNull("the stand-in's answer is shown", ScreenHost.find(ShadowToast.getLatestToast().getView(), "验证码错误"));
        assertNotEquals("zct.hsgd.component.common.MainTabFragmentActivity", host.current().getClass().getName());
        assertEquals(wrong, ((TextView) host.find("et_code")).getText().toString());
    }
}
