/*
 * Opens the local and the pushed message lists and checks which kind of list each shows under the
 * same view name. It then hands the sync handler a strategy result and opens the notice list to
 * see which of the strategy's actions appear there. The strategy reaches the handler before FC1110
 * is opened, so that screen is built with the strategy already in place.
 */
package zct.hsgd.wincrm.frame.pushmessage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import host.ScreenHost;
import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.winframe.sync.SyncHandler;

/** The push message list screens (FC_1110, FC_1120, FC_1130) as their tree codes open them. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageListsTest {

    @Test
    public void eachListShowsItsViewAndFc1110TheStrategysType503Messages() throws Exception {
        WinResFragmentActivity local = BrandScreens.open(FC_1130LocalMsgsListFragment.class);
        assertTrue(ScreenHost.find(local.getWindow().getDecorView(), "acvt_fc1130_msgs_listview") instanceof ListView);
        WinResFragmentActivity pushed = BrandScreens.open(FC1120PushMsgListFragment.class);
        // The name is the same as on the local screen, yet the pushed list must find a
        // WinRecyclerView rather than a ListView.
        assertTrue(ScreenHost.find(pushed.getWindow().getDecorView(), "acvt_fc1130_msgs_listview") instanceof WinRecyclerView);

        Response strategy = new Response();
        // The strategy holds two actions. The type 503 one must show its text in the notice list;
        // the type 370 one must not.
        strategy.mContent = "{\"type\":302,\"action\":[{\"type\":503,\"actionid\":\"n1\",\"msg\":\"门店活动今晚开始\"},"
                + "{\"type\":370,\"actionid\":\"q1\",\"msg\":\"不是消息\"}]}";
        // 302 matches the strategy's own type field and is passed to the shared handler's
        // onResult.
        SyncHandler.getHandler().onResult(302, strategy, null);
        WinResFragmentActivity notices = BrandScreens.open(FC1110PushMessageListFragment.class);
        assertNotNull(ScreenHost.find(notices.getWindow().getDecorView(), "门店活动今晚开始"));
        assertNull(ScreenHost.find(notices.getWindow().getDecorView(), "不是消息"));
    }
}
