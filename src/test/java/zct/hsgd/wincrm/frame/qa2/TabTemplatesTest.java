/*
 * Each test saves a node tree with the navigation test's node and save helpers, then jumps to the
 * root from the message box screen. It builds the resulting page, advances the main looper's
 * clock, and looks up shown views with ScreenHost.find. The first two tests repeat their checks
 * for FV_3000 and FV_3200, using the lowercased template code as the tree-code prefix so each pass
 * saves its own tree. Every page is paused, stopped and destroyed, and the looper is idled, before
 * the pass or test ends.
 */
package zct.hsgd.wincrm.frame.qa2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static zct.hsgd.component.naviengine.NaviEngineTest.jump;
import static zct.hsgd.component.naviengine.NaviEngineTest.node;
import static zct.hsgd.component.naviengine.NaviEngineTest.save;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import brilarex.zct.hsgd.wincrm.frame.message.BrandMsgBoxTabFragment;

import host.ScreenHost;

import zct.hsgd.component.common.WinResFragmentActivity;

/**
 * The tab templates (FC_3100 with FV_3000 or FV_3200) opened from a message's node: each child is a tab, the first
 * tab's own template lists its children, a tap opens one, and the page closes cleanly.
 */
@RunWith(RobolectricTestRunner.class)
public class TabTemplatesTest {

    @Test
    public void childrenShowAsTabsAndATapOpensAGrandchild() throws Exception {
        Activity msgBox = BrandScreens.open(BrandMsgBoxTabFragment.class);
        for (String fv : new String[] {"FV_3000", "FV_3200"}) {
            // For example, FV_3000 gives the prefix fv_3000 and tab nodes fv_3000_a and fv_3000_b.
            String t = fv.toLowerCase();
            // The root has two FC_3100 children using FV_1000, each with one FC_7610 grandchild.
            // The children are expected as tabs and the grandchildren as rows.
            save(node(t, "FC_3100", fv, "{type:normal}",
                    node(t + "_a", "FC_3100", "FV_1000", "{type:normal}", node(t + "_a1", "FC_7610", "FV_0000", "{type:normal}")),
                    node(t + "_b", "FC_3100", "FV_1000", "{type:normal}", node(t + "_b1", "FC_7610", "FV_0000", "{type:normal}"))));
            Intent intent = jump(msgBox, t);
            ActivityController<WinResFragmentActivity> page = Robolectric.buildActivity(WinResFragmentActivity.class, intent).setup();
            // Two seconds of looper time lets delayed loading run before any view is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View shown = page.get().getWindow().getDecorView();

            assertNotNull(fv + " tab a", ScreenHost.find(shown, "title " + t + "_a"));
            assertNotNull(fv + " tab b", ScreenHost.find(shown, "title " + t + "_b"));
            // Clicking grandchild a1 must start an activity whose bundledata extra carries a1's
            // treecode.
            ScreenHost.find(shown, t + "_a1").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(t + "_a1", shadowOf(page.get()).getNextStartedActivity().getBundleExtra("bundledata").getString("treecode"));

            // The full lifecycle close and an idle end the first template's page before the second
            // pass builds its own.
            page.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void childThatCannotBeShownGetsNoTabAndTheNextTabShowsItsOwnRows() throws Exception {
        Activity msgBox = BrandScreens.open(BrandMsgBoxTabFragment.class);
        for (String fv : new String[] {"FV_3000", "FV_3200"}) {
            // The _gap suffix keeps these trees apart from the first test's trees.
            String t = fv.toLowerCase() + "_gap";
            save(node(t, "FC_3100", fv, "{type:normal}",
                    node(t + "_a", "FC_3100", "FV_NOT_IN_THIS_APP", "{type:normal}"),
                    node(t + "_b", "FC_3100", "FV_1000", "{type:normal}", node(t + "_b1", "FC_7610", "FV_0000", "{type:normal}"))));
            ActivityController<WinResFragmentActivity> page =
                    Robolectric.buildActivity(WinResFragmentActivity.class, jump(msgBox, t)).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View shown = page.get().getWindow().getDecorView();

            assertNull(fv + " tab a", ScreenHost.find(shown, "title " + t + "_a"));
            assertNotNull(fv + " tab b", ScreenHost.find(shown, "title " + t + "_b"));
            assertNotNull(fv + " rows of b", ScreenHost.find(shown, t + "_b1"));

            page.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pagerTemplateClosedBeforeItsNodeLoadsClosesCleanly() throws Exception {
        Activity msgBox = BrandScreens.open(BrandMsgBoxTabFragment.class);
        // Two FC_7610 children under an FV_5000 root, opened below and closed almost at once.
        save(node("fv_5000", "FC_3100", "FV_5000", "{type:normal}",
                node("fv_5000_a", "FC_7610", "FV_0000", "{type:normal}"),
                node("fv_5000_b", "FC_7610", "FV_0000", "{type:normal}")));
        ActivityController<WinResFragmentActivity> page =
                Robolectric.buildActivity(WinResFragmentActivity.class, jump(msgBox, "fv_5000")).setup();
        // Only 200 ms pass, so the page is closed while its node load is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // the user goes back before the page has loaded its node (400 ms after it shows)
        page.pause().stop().destroy();
        // Idling after destroy runs whatever work is still queued. The test needs that work to
        // finish without throwing and the activity to end destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void aListWithoutParametersShowsARowPerChild() throws Exception {
        Activity msgBox = BrandScreens.open(BrandMsgBoxTabFragment.class);
        JSONObject list = node("plain_list", "FC_3100", "FV_1000", "{type:normal}",
                node("plain_list_a", "FC_7610", "FV_0000", "{type:normal}"),
                node("plain_list_b", "FC_7610", "FV_0000", "{type:normal}"));
        // Removing param leaves an FV_1000 list with no parameters. It must still show one row per
        // child, two here.
        list.remove("param");
        save(list);
        ActivityController<WinResFragmentActivity> page =
                Robolectric.buildActivity(WinResFragmentActivity.class, jump(msgBox, "plain_list")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ListView rows = (ListView) ScreenHost.find(page.get().getWindow().getDecorView(), "list");
        // getChildCount counts the row views the ListView has laid out.
        assertEquals(2, rows.getChildCount());

        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
