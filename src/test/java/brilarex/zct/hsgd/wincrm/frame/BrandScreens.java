package brilarex.zct.hsgd.wincrm.frame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.ScreenHost;

import server.StubServer;

import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsConfigProperties;

/** Test aid: opens a brand screen the way the app hosts it, after the start-up a signed-in brand user has had. */
public final class BrandScreens {

    /** The signed-in brand user: own brand b1 "Brand One" in organization o1 "Org One". */
    public static final String USER = "[{\"mobile\":\"13800000001\",\"brandId\":\"b1\",\"brandName\":\"Brand One\","
            + "\"organizationId\":\"o1\",\"organizationName\":\"Org One\"}]";

    private BrandScreens() {
    }

    /**
     * Fetches the navi document from the back end's stand-in as the app's start does (its addresses and salt serve
     * the screen's requests), stores the user, then hosts the fragment in WinResFragmentActivity and lets its
     * delayed set-up run.
     */
    public static WinResFragmentActivity open(Class<?> fragment) throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinResFragmentActivity.class);
        intent.putExtra(WinResFragmentActivity.FRAGMENTCLSNAME, fragment.getName());
        WinResFragmentActivity activity = Robolectric.buildActivity(WinResFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    /** The navi document from the back end's stand-in and the signed-in user, as the start and login leave them. */
    public static void signIn() throws Exception {
        StubServer.start(new File("."));
        try (InputStream in = new URL(UtilsConfigProperties.getNaviAddress()).openStream()) {
            Response navi = new Response();
            navi.doParseringNavi(in.readAllBytes());
            NaviHelper.getInstance(RuntimeEnvironment.getApplication()).saveNaviModel(navi.mContent);
        }
        WinUserManagerHelper.getUserManager().save(RuntimeEnvironment.getApplication(), USER);
    }

    /**
     * Signs in from the start as the stand-in's user, with the SMS code it sent, choosing the role of that organization
     * (null for a user of one role), and returns the host on the main tab.
     */
    public static ScreenHost signIn(String mobile, String organization) throws Exception {
        return signIn(null, mobile, organization);
    }

    /** As {@link #signIn(String, String)}, the app started as a browser opens the link (none: null). */
    public static ScreenHost signIn(String link, String mobile, String organization) throws Exception {
        ScreenHost host = new ScreenHost();
        host.launch(link);
        host.tap("win_dialog_right_btn");
        waitUntil(host, () -> host.find("btn_get_code") != null && host.find("btn_get_code").hasOnClickListeners());
        host.type("et_username", mobile);
        StubServer server = StubServer.start(new File("."));
        String earlier = server.smsSentTo(mobile);
        host.tap("btn_get_code");
        waitUntil(host, () -> server.smsSentTo(mobile) != null && !server.smsSentTo(mobile).equals(earlier));
        host.type("et_code", server.smsSentTo(mobile));
        host.tap("btn_login");
        if (organization != null) {
            waitUntil(host, () -> host.find(organization) != null);
            host.tap(organization);
            host.tap("ok");
        }
        waitUntil(host, () -> host.find("component_maintab_tab_textview") != null);
        // the tab bar takes eight taps in the clock's first 4 s for its debug gesture: start past them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return host;
    }

    /** Runs the app until done holds, for at most 30 s (a slow machine takes longer over the stand-in's replies). */
    public static void waitUntil(ScreenHost host, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            host.waitFor(500);
        }
    }
}
