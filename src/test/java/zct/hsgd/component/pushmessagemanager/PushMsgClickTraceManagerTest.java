package zct.hsgd.component.pushmessagemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zct.hsgd.component.R;
import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

/**
 * The "new message" dots of a first-level page as ViewCreator shows them: the entry whose subtree holds
 * the message list (FC_1120) shows a dot while there are unseen messages (WinProtocol370's
 * MSG_BOX_NOTIFY), hides it once clicked until the next message, and every dot goes when the list is
 * opened (FC1120PushMsgListFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMsgClickTraceManagerTest {

    @Test
    public void dotFollowsNewMessagesClicksAndTheOpenedList() throws Exception {
        String root = ResourceObjBase.getRootTreeCode();
        ResourceObject.save(ResourceObject.createByJsonStr("{\"treecode\":\"T_MSG\",\"ptreecode\":\"" + root
                + "\",\"resname\":\"Messages\",\"OFFSPRING_CONTAINS_FC_1120\":\"1\"}"));
        ResourceObject.save(ResourceObject.createByJsonStr("{\"treecode\":\"T_SHOP\",\"ptreecode\":\"" + root
                + "\",\"resname\":\"Shop\"}"));
        ResourceObject page = ResourceObject.createByJsonStr("{\"treecode\":\"" + root
                + "\",\"childtreecodelist\":[\"T_MSG\",\"T_SHOP\"],"
                + "\"param\":{\"format\":[{\"type\":\"T\",\"data\":\"resname\"}]}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        ViewCreator creator = new ViewCreator(page, 1080);
        View msgEntry = creator.createView(activity, "FV_1000", inflater, 0, null);
        View shopEntry = creator.createView(activity, "FV_1000", inflater, 1, null);
        assertEquals(View.GONE, dot(msgEntry));             // nothing unseen yet

        newMessageArrives();
        assertEquals(View.VISIBLE, dot(msgEntry));
        assertEquals(View.GONE, dot(shopEntry));             // its subtree has no message list

        creator.onItemClick4PushMsg(0);
        creator.onResume4PushMsg();
        assertEquals(View.GONE, dot(msgEntry));              // clicked: stays hidden

        newMessageArrives();
        assertEquals(View.VISIBLE, dot(msgEntry));           // the next message shows it again

        PushMsgClickTraceManager.msgListActivityOpened();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dot(msgEntry));
        creator.onResume4PushMsg();
        assertEquals(View.GONE, dot(msgEntry));
        assertEquals(View.GONE, dot(creator.createView(activity, "FV_1000", inflater, 0, null)));
        creator.onDestroyViewCreator();
    }

    /** What WinProtocol370 does for a message newer than the last visit of the message box. */
    private static void newMessageArrives() {
        UtilsSharedPreferencesCommonSetting.setBooleanValue("messagepush", true);
        Intent intent = new Intent("MSG_BOX_NOTIFY");
        intent.putExtra("MSG_BOX_NOTIFY", true);
        LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int dot(View entry) {
        return entry.findViewById(R.id.news_icon).getVisibility();
    }
}
