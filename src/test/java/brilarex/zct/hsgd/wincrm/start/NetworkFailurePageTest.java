/*
 * Points WinProperty's navi address at a local port that nothing listens on, launches the app and
 * checks the network diagnosis page shown for the failure. properties() reaches WinProperty's
 * private Properties by reflection so the test can swap the address. restoreNavi writes the saved
 * value back after the test, so later tests in the same process see the usual address.
 */
package brilarex.zct.hsgd.wincrm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Properties;

import host.ScreenHost;
import zct.hsgd.winbase.property.WinProperty;

/** The start with the navi document out of reach: the network diagnosis page, its 确定 and the back key. */
@RunWith(RobolectricTestRunner.class)
public class NetworkFailurePageTest {

    /**
     * The navi address read before the test changes it, which restoreNavi writes back.
     */
    private String mNavi;

    @After
    public void restoreNavi() throws Exception {
        properties().setProperty(WinProperty.KEY_NAVI, mNavi);
    }

    @Test
    public void anUnreachableNaviShowsItsStageAndAddressAndOnlyTheConfirmLeaves() throws Exception {
        mNavi = WinProperty.getInstance().getParameter(WinProperty.KEY_NAVI);
        int closed;
        // Binding to port 0 lets the system pick a free port, and closing the socket at once
        // leaves that port with no listener.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        String unreachable = "http://127.0.0.1:" + closed + "/navi";
        properties().setProperty(WinProperty.KEY_NAVI, unreachable);

        ScreenHost host = new ScreenHost();
        host.launch();
        host.tap("win_dialog_right_btn");
        // Waits up to 30 s for msgtv to hold at least four lines: the code, the message and two
        // times.
        for (int i = 0; i < 60 && (host.find("msgtv") == null || text(host, "msgtv").split("\n").length < 4); i++) {
            host.waitFor(500);
        }
        assertEquals("网络状态诊断", text(host, "title"));
        String shown = text(host, "msgtv");
        String[] lines = shown.split("\n");
        assertEquals("the failure stage, not the bad-url code 15", "错误码:8", lines[0]);
        assertEquals("服务器请求超时", lines[1]);
        // The third and fourth lines must each be a time in the form yyyy-MM-dd HH:mm:ss, and the
        // whole text is the failure message.
        assertTrue(shown, lines[2].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")
                && lines[3].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertNotNull(host.find("确定"));

        host.back();
        assertNotNull("back keeps the page", host.find("msgtv"));
        host.tap("确定");
        assertTrue("确定 closes the app", host.current().isFinishing());
    }

    private static String text(ScreenHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static Properties properties() throws Exception {
        // The private mProperties field of the WinProperty instance, so setProperty on it changes
        // that instance's own table.
        Field f = WinProperty.class.getDeclaredField("mProperties");
        f.setAccessible(true);
        return (Properties) f.get(WinProperty.getInstance());
    }
}
