package zct.hsgd.winstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import zct.hsgd.winbase.libadapter.winstat.IWinStat;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winstat.db.WinStatDBOperator;

/**
 * Click statistics as screens add them through WinStatHelper: each event is stored in the stat database, and every
 * 22nd starts a 433 upload of the stored batch.
 */
@RunWith(RobolectricTestRunner.class)
public class WinStatImplTest {

    @Test
    public void eventsStayStoredWhenTheirUploadFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IWinStat stat = WinStatHelper.getInstance();
        // the instance lives for the process: no stored events and an empty count towards the upload
        WinStatDBOperator.getInstance(app).deleteAllStatEvents();
        Field count = WinStatImpl.class.getDeclaredField("mEventNums");
        count.setAccessible(true);
        count.setInt(stat, 0);

        for (int i = 1; i <= 22; i++) {     // the 22nd starts the upload, which fails: no navi, no account
            stat.addClickEvent(app, "CLICK_" + i, "click " + i);
            long end = System.currentTimeMillis() + 10000;
            while (stored() < i) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(10);
            }
        }
        Thread.sleep(500);

        assertEquals(22, stored());
    }

    private static int stored() {
        Cursor cursor = WinStatDBOperator.getInstance(RuntimeEnvironment.getApplication()).getAllStatEvents();
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
