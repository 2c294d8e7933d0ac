package zct.hsgd.component.libadapter.lbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zct.hsgd.component.location.R;
import zct.hsgd.component2020.NavigationTo;

/**
 * Coordinates as the map pages use them: the server's WGS-84 points are offset to GCJ-02 for the map
 * apps (NavigationTo) and AMap's GCJ-02 fixes are taken back to WGS-84 before they are sent or
 * compared; distances are in metres.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionUtilTest {

    private static final double WGS_LAT = 39.908692;
    private static final double WGS_LON = 116.397477;

    @Test
    public void navigationGivesTheMapAppTheGcjPointOfAServerPointInChina() {
        Uri uri = navigateWithGaode(WGS_LAT, WGS_LON);

        // reference values of the published WGS-84 -> GCJ-02 transform, about 555 m off
        assertEquals(39.91009549, Double.parseDouble(uri.getQueryParameter("dlat")), 1e-7);
        assertEquals(116.40372057, Double.parseDouble(uri.getQueryParameter("dlon")), 1e-7);
        assertEquals("Store", uri.getQueryParameter("dname"));
    }

    @Test
    public void pointsOutsideChinaAreNotOffset() {
        Uri uri = navigateWithGaode(48.8566, 2.3522);

        assertEquals(48.8566, Double.parseDouble(uri.getQueryParameter("dlat")), 0);
        assertEquals(2.3522, Double.parseDouble(uri.getQueryParameter("dlon")), 0);
    }

    @Test
    public void aGcjFixTakenBackToWgsLandsOnTheOriginalPoint() {
        Gps gcj = PositionUtil.gps84_To_Gcj02(WGS_LAT, WGS_LON);
        Gps wgs = PositionUtil.gcj_To_Gps84(gcj.getWgLat(), gcj.getWgLon());

        assertTrue(PositionUtil.GetDistance(WGS_LAT, WGS_LON, gcj.getWgLat(), gcj.getWgLon()) > 500);
        assertTrue(PositionUtil.GetDistance(WGS_LAT, WGS_LON, wgs.getWgLat(), wgs.getWgLon()) < 1);
    }

    @Test
    public void distanceIsTheGreatCircleInMetres() {
        assertEquals(111319.49, PositionUtil.GetDistance(30, 120, 31, 120), 0.01);
        assertEquals(55659.22, PositionUtil.GetDistance(60, 10, 60, 11), 0.01);   // a degree east at 60°N
        assertEquals(0, PositionUtil.GetDistance(30, 120, 30, 120), 0);
    }

    /** Only AMap is installed: the dialog lists it, the tap starts it with the route to the point. */
    private static Uri navigateWithGaode(double lat, double lon) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(activity.getPackageManager()).installPackage(amap);

        new NavigationTo(activity).naviAddress(lat, lon, "Store");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView maps = (ListView) dialog.findViewById(R.id.map_list);
        assertEquals(1, maps.getAdapter().getCount());
        maps.performItemClick(maps.getAdapter().getView(0, null, maps), 0, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        Uri uri = started.getData();
        assertEquals("androidamap", uri.getScheme());
        return uri;
    }
}
