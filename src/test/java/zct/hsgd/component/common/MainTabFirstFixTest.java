/*
 * Drives the main tab's location listener by hand and checks what the first fix sets off. The test
 * signs in, builds the activity, reads the private AMap listener out by reflection and feeds it
 * one fix. It then reads loc_history, where each request key holds the coordinates it was sent
 * with. It polls until the location config and the start-page adverts are stored, and finally
 * feeds the same fix again to check that no second request is recorded.
 */
package zct.hsgd.component.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

/**
 * A location fix on the main tab: the AMap plugin's listener, LOCATION_UPDATED, and the first fix's requests, whose
 * answers from the back end's stand-in (the adverts and location settings of that place) the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabFirstFixTest {

    @Test
    public void theFirstFixAsksForTheAdvertsAndLocationSettingsOfThatPlace() throws Exception {
        BrandScreens.signIn();
        MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class).setup().get();
        // The listener sits in a private field, so reflection is the only way in; if the field is
        // renamed, getDeclaredField throws and the test fails before any fix is sent.
        Field plugin = MainTabFragmentActivity.class.getDeclaredField("mGaodeLocation");
        plugin.setAccessible(true);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        ((AMapLocationListener) plugin.get(main)).onLocationChanged(fix);
        // Idling the main looper runs what the listener posted, so the requests are recorded
        // before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences sent = RuntimeEnvironment.getApplication().getSharedPreferences("loc_history", Context.MODE_PRIVATE);
        // Each entry begins with latitude and longitude joined by a comma and goes on after a
        // trailing comma, so only the prefix is compared.
        assertTrue("330 (adverts)", sent.getString("330", "").startsWith("31.2304,121.4737,"));
        assertTrue("271 (location settings)", sent.getString("271", "").startsWith("31.2304,121.4737,"));
        SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("win_location_config", Context.MODE_PRIVATE);
        // The answers arrive later. The loop polls up to 100 times at 100 ms, about ten seconds,
        // until both the config and the start-page adverts are stored, idling the looper each
        // round so posted work runs.
        for (int i = 0; i < 100 && (config.getString("config", null) == null
                || android.text.TextUtils.isEmpty(UtilsSharedPreferencesCommonSetting.getStringValue("startpage_ad"))); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("{\"antiCheatingConfig\":{\"antiCheating\":\"1\",\"distanceOfStoreReg\":\"500\"}}", config.getString("config", null));
        String adverts = UtilsSharedPreferencesCommonSetting.getStringValue("startpage_ad");
        // Two titles must be present and one absent, so the check fails both when adverts are
        // missing and when extra ones are kept.
        assertTrue(adverts, adverts.contains("冬季促销") && adverts.contains("品牌周") && !adverts.contains("杭州会员日"));
        String first = sent.getString("271", "");
        // The pause puts time between the two fixes. The same fix is then fed again, and the 271
        // entry must still equal the one saved from the first.
        Thread.sleep(1100);
        ((AMapLocationListener) plugin.get(main)).onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("only the first fix asks", first, sent.getString("271", ""));
    }
}
