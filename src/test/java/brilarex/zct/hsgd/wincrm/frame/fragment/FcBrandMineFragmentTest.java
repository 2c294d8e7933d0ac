/*
 * Signs in and opens the mine tab to check two web pages and the update check. About and the
 * agreement each open the web screen, whose last loaded URL is inspected; the agreement's URL must
 * lack the token, userid and grp parameters. The update check runs against a newest version of
 * 1.1.0. Set equal, it reports up to date; set lower, it offers the update, and accepting must end
 * in an install intent for the downloaded package.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;

import host.ScreenHost;

/** The mine page: about at the navi's web address; the update check against the back end's stand-in's app list. */
@RunWith(RobolectricTestRunner.class)
public class FcBrandMineFragmentTest {

    @Test
    public void aboutOpensItsPageAndTheUpdateCheckDownloadsANewerPackageForTheInstaller() throws Exception {
        setVersion("1.1.0");                        // the stand-in's newest
        ScreenHost host = BrandScreens.signIn("13800000002", null);
        host.tap("我的");
        // The label is ready only once it has a click listener; a tap before that would do
        // nothing.
        BrandScreens.waitUntil(host, () -> host.find("tv_about") != null && host.find("tv_about").hasOnClickListeners());
        host.tap("关于我们");
        BrandScreens.waitUntil(host, () -> host.find("webView") != null);
        String url = shadowOf((WebView) host.find("webView")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18631/appAboutPage/#/?"));
        host.back();

        host.tap("tv_upgrade");
        BrandScreens.waitUntil(host, () -> host.find("当前已是最新版本") != null);
        assertNotNull(host.find("当前已是最新版本"));
        host.back();

        // Lowering the installed version below 1.1.0 makes the next check offer the update.
        setVersion("1.0.0");
        host.tap("tv_upgrade");
        BrandScreens.waitUntil(host, () -> host.find("立即更新") != null);
        host.tap("立即更新");
        Intent install = null;
        for (int i = 0; i < 300 && install == null; i++) {  // not through the host, which opens only this app's screens
            // Real sleeps let background download work progress while the main looper advances 100
            // ms a round, for at most 300 rounds, about 30 seconds.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The started intent is consumed here, so the loop stops at the first one.
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the downloaded package passed its MD5 and goes to the installer", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().getPath().endsWith("/brilarex.zct.hsgd.wincrm-1.1.0.apk"));
    }

    @Test
    public void theAgreementOnItsOwnHostGetsTheLocaleButNotTheUsersTokenOrId() throws Exception {
        ScreenHost host = BrandScreens.signIn("13800000002", null);
        host.tap("我的");
        BrandScreens.waitUntil(host, () -> host.find("agreement_tv") != null && host.find("agreement_tv").hasOnClickListeners());
        host.tap("agreement_tv");
        BrandScreens.waitUntil(host, () -> host.find("webView") != null);
        String url = shadowOf((WebView) host.find("webView")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://web.example/appAboutPage/#/brandhubServiceAgreement?locale="));
        assertFalse(url, url.contains("token=") || url.contains("userid=") || url.contains("grp="));
        host.back();
    }

    /**
     * Rewrites versionName in Robolectric's package record for this app, so code reading its own
     * package info sees the given version.
     */
    private static void setVersion(String version) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = version;
    }
}
