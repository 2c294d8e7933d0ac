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
}
