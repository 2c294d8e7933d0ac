/*
 * Drives the report tab end to end. It signs in with a region, waits until the report entries have
 * loaded and checks three named entries. It then taps one entry and checks that the web screen it
 * opens is titled with that entry's name and loads a URL under that report's path. Each wait polls
 * through BrandScreens.waitUntil, because the entries and the page both arrive asynchronously.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;

import host.ScreenHost;

/** The report tab: the role's report entries from the back end's stand-in, each opening its page's absolute address. */
@RunWith(RobolectricTestRunner.class)
public class BrandReportFragmentTest {

    @Test
    public void aReportOpensItsPageInTheBridgePage() throws Exception {
        ScreenHost host = BrandScreens.signIn("13800000001", "华东大区");
        host.tap("报表");
        BrandScreens.waitUntil(host, () -> host.find("华东大区周报") != null);
        assertNotNull(host.find("门店销售日报"));
        assertNotNull(host.find("推广员业绩月报"));

        host.tap("华东大区周报");
        BrandScreens.waitUntil(host, () -> host.find("webView") != null);
        assertEquals("华东大区周报", ((TextView) host.find("title")).getText().toString());
        String url = shadowOf((WebView) host.find("webView")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18631/report/weekly/?"));     // the page adds the user's parameters
    }
}
