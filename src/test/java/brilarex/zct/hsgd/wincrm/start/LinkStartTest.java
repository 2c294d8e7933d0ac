package brilarex.zct.hsgd.wincrm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import host.ScreenHost;

/**
 * The app started from a link, then the login: once the main tab shows (and its update notice is put off), the start-up
 * tasks open what the link names; a pagetype that is no number keeps the start going.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkStartTest {

    private static final String MAIN_TAB = "zct.hsgd.component.common.MainTabFragmentActivity";

    @Test
    public void aLinksTreeCodeOpensThatNodeAfterTheLogin() throws Exception {
        ScreenHost host = mainTab("brilarex://open?treecode=push_msgs");
        BrandScreens.waitUntil(host, () -> host.find("新品上市通知：冬季系列到店") != null);
        assertNotNull("the node's push message list, with the user's messages", host.find("新品上市通知：冬季系列到店"));
        assertTrue("each row shows its own time", host.screen().contains(" 09:30:00\""));
    }

    @Test
    public void aPagetypeThatIsNoNumberStopsNothing() throws Exception {
        ScreenHost host = mainTab("brilarex://open?page=aHR0cDovLzEyNy4wLjAuMToxODYzMS9yZXBvcnQvZGFpbHkv&pagetype=web");
        host.waitFor(3000);
        assertEquals(MAIN_TAB, host.current().getClass().getName());
    }

    /** Signs in as 13800000001 (上海分公司) after the link, until the main tab shows, and puts its update notice off. */
    private static ScreenHost mainTab(String link) throws Exception {
        ScreenHost host = BrandScreens.signIn(link, "13800000001", "上海分公司");
        BrandScreens.waitUntil(host, () -> host.find("以后再说") != null);
        host.tap("以后再说");
        return host;
    }
}
