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

/** A location fix on the main tab: the AMap plugin's listener, LOCATION_UPDATED, and the first fix's requests. */
@RunWith(RobolectricTestRunner.class)
public class MainTabFirstFixTest {

    @Test
    public void theFirstFixAsksForTheAdvertsAndLocationSettingsOfThatPlace() throws Exception {
        BrandScreens.signIn();
        MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class).setup().get();
        Field plugin = MainTabFragmentActivity.class.getDeclaredField("mGaodeLocation");
        plugin.setAccessible(true);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        ((AMapLocationListener) plugin.get(main)).onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences sent = RuntimeEnvironment.getApplication().getSharedPreferences("loc_history", Context.MODE_PRIVATE);
        assertTrue("330 (adverts)", sent.getString("330", "").startsWith("31.2304,121.4737,"));
        assertTrue("271 (location settings)", sent.getString("271", "").startsWith("31.2304,121.4737,"));
        String first = sent.getString("271", "");
        Thread.sleep(1100);
        ((AMapLocationListener) plugin.get(main)).onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("only the first fix asks", first, sent.getString("271", ""));
    }
}
