/*
 * Tests the P2P chat fragment's message list against LocalImCloud. openChat registers two fresh
 * accounts named from a random run id, logs in as mMe and opens the fragment with mPeer; closeChat
 * destroys the host activity and logs out. open rebuilds the fragment in a new FragmentActivity
 * after destroying the previous host, so a test can reopen the chat and see the history it loads.
 * The later tests use BrandScreens.signIn and P2PMessageActivity itself to check a peer's title
 * from the back end, a product card row and how a chat started for a result is opened. listedTexts
 * and layOut lay the list out by hand before rows are read.
 */
package com.netease.nim.oldcls.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.cache.WinFriendUserInfoCache;
import com.netease.nimlib.local.LocalImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;

import zct.hsgd.component.libadapter.nimhelper.WinNimHelper;
import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.nimhelper.entiy.ProductEntity;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.nimsdk.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winif.WinTaskResult;

/**
 * The P2P chat's message list as the chat screen's fragment drives it: what the user sends and
 * what the peer sends show up once each, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListPanelExTest {

    /**
     * Controller of the activity hosting the current fragment; open replaces it and closeChat
     * tears it down.
     */
    private ActivityController<FragmentActivity> mController;
    private P2PMessageActivity.P2PMessageFragment mFragment;
    private String mMe;
    private String mPeer;

    @Before
    public void openChat() {
        // Eight characters of a random UUID make each test's accounts new, so messages from
        // another test in the same process never show in its list.
        String run = UUID.randomUUID().toString().substring(0, 8);
        mMe = "saler-" + run;
        mPeer = "buyer-" + run;
        LocalImCloud.getInstance().registerAccount(mMe, "t");
        LocalImCloud.getInstance().registerAccount(mPeer, "t");
        NIMClient.getService(AuthService.class).login(new LoginInfo(mMe, "t"));

        mFragment = open();
    }

    /** the chat fragment with mPeer, as P2PMessageActivity hands it its arguments */
    private P2PMessageActivity.P2PMessageFragment open() {
        return open(null);
    }

    /** the same, with the chat info a page's chat call adds (none when null) */
    private P2PMessageActivity.P2PMessageFragment open(ImChatInfo chatInfo) {
        // Tears down the previous host first, so at most one chat fragment is live at a time.
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        mController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = mController.get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        Bundle args = new Bundle();
        args.putString("account", mPeer);
        args.putSerializable("type", SessionTypeEnum.P2P);
        args.putSerializable("customization", new SessionCustomization());
        // Only added when given; open() passes null and so leaves it out.
        if (chatInfo != null) {
            args.putParcelable("chatInfo", chatInfo);
        }
        P2PMessageActivity.P2PMessageFragment fragment = new P2PMessageActivity.P2PMessageFragment();
        fragment.setArguments(args);
        // commitNow attaches the fragment before returning, so getView() is usable at once.
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), fragment).commitNow();
        idle();
        return fragment;
    }

    @After
    public void closeChat() {
        // The same teardown open uses, then logout, so the next test's login starts afresh.
        mController.pause().stop().destroy();
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void sentTextIsListedOnce() {
        EditText edit = mFragment.getView().findViewById(R.id.nim_message_edit);
        edit.setText("hello");
        mFragment.getView().findViewById(R.id.nim_message_send).performClick();
        idle();

        assertEquals(List.of("hello"), listedTexts());
    }

    @Test
    public void peerMessagesAreAddedAfterMineAndRedeliveryIsNoDuplicate() {
        // Sends through the fragment's own sendMessage and skips the edit box and send button.
        mFragment.sendMessage(MessageBuilder.createTextMessage(mPeer, SessionTypeEnum.P2P, "hi"));
        IMMessage reply = MessageBuilder.createTextMessage(mMe, SessionTypeEnum.P2P, "hi back");
        // The same reply object arrives twice, and the list must still show it once.
        LocalImCloud.getInstance().receive(mPeer, reply);
        LocalImCloud.getInstance().receive(mPeer, reply);
        // a message of another chat stays out
        LocalImCloud.getInstance().receive("someone-else", MessageBuilder.createTextMessage(mMe, SessionTypeEnum.P2P, "x"));
        idle();

        // Mine comes first because it was sent before the reply arrived; the message from
        // someone-else is not listed.
        assertEquals(List.of("hi", "hi back"), listedTexts());
        // the chat tells the peer what was read up to its reply
        assertTrue(LocalImCloud.getInstance().getReadTime(mPeer) > 0);
    }

    @Test
    public void olderPageHidesTheTimeOfTheFormerFirstMessage() throws InterruptedException {
        for (int i = 1; i <= 25; i++) {
            mFragment.sendMessage(MessageBuilder.createTextMessage(mPeer, SessionTypeEnum.P2P, "line " + i));
            // Two milliseconds apart so that each message gets its own time and their order is
            // fixed.
            Thread.sleep(2);
        }
        idle();
        mFragment = open();
        RecyclerView list = mFragment.getView().findViewById(R.id.nim_message_list);
        // A 600 px list shows only part of the page, which leaves room for the scroll below to
        // reach its top.
        layOut(list, 600);
        // the user scrolls to the top of the last page, which loads the five older lines above it
        list.scrollBy(0, -100000);
        idle();
        // Lays out again so that the rows added for the older page exist before they are looked
        // up.
        layOut(list, 600);

        assertEquals(25, list.getAdapter().getItemCount());
        View former = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("line 6", ((TextView) former.findViewById(R.id.nim_message_item_text)).getText().toString());
        assertEquals(View.GONE, former.findViewById(R.id.nim_message_item_time).getVisibility());
    }

    @Test
    public void productCardWithoutAPriceIsSent() throws Exception {
        BrandScreens.signIn();      // the chat info's header asks the back end's stand-in about the peer
        WinNimHelper.initUI();      // the app's chat set-up, which registers the card's row
        // a page's chat call with a product card that names no price (chatAction reads it with optString)
        ProductEntity product = new ProductEntity();
        product.setProductDes("洗发水");
        // The empty price is the case under test.
        product.setmProductPrice("");
        ChatProtocolEntity entity = new ChatProtocolEntity();
        entity.setProductEnity(product);
        ImChatInfo info = new ImChatInfo();
        // The card is addressed to mPeer, the same account the fragment is opened with.
        info.setUserHxId(mPeer);
        info.setEntity(entity);

        // Opening with this chat info puts the card in the list as its only row.
        mFragment = open(info);

        RecyclerView list = mFragment.getView().findViewById(R.id.nim_message_list);
        layOut(list, 1920);
        assertEquals(1, list.getChildCount());
        // text_title is the card row's title, which shows the product's description.
        assertEquals("洗发水", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void chatWhosePeerIsNotCachedTakesItsTitleFromTheBackEnd() throws Exception {
        BrandScreens.signIn();
        WinFriendUserInfoCache.getInstance().clear();     // as the contacts' sync leaves it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class)
                .putExtra("account", "brand13800000002").putExtra("customization", new SessionCustomization());
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
        // The title appears only once the back end has answered for brand13800000002, so it is
        // polled rather than read once.
        awaitTitle(chat.findViewById(R.id.title), "业务专员");
    }

    @Test
    public void chatGivenAnotherPeerByANewIntentTakesThatPeersTitle() throws Exception {
        BrandScreens.signIn();
        ActivityController<P2PMessageActivity> controller =
                Robolectric.buildActivity(P2PMessageActivity.class, chatIntent("brand13800000002")).setup();
        TextView title = controller.get().findViewById(R.id.title);
        awaitTitle(title, "业务专员");

        // Hands the running activity a second intent, as opening a chat with another peer does.
        controller.newIntent(chatIntent("brand13800000001"));

        // The same title view must now show the second peer's title.
        awaitTitle(title, "品牌经理");
    }

    /**
     * A chat intent whose account and chatInfo name the same peer, with an empty protocol entity.
     */
    private static Intent chatIntent(String peer) {
        ImChatInfo info = new ImChatInfo();
        info.setUserHxId(peer);
        info.setEntity(new ChatProtocolEntity());
        return new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class).putExtra("account", peer)
                .putExtra("chatInfo", info).putExtra("customization", new SessionCustomization());
    }

    private static void awaitTitle(TextView title, String expected) throws InterruptedException {
        // Polls up to 100 times, sleeping 100 ms and idling the looper on each round, which gives
        // the reply about 10 s; contentEquals compares the CharSequence as it is.
        for (int i = 0; i < 100 && !expected.contentEquals(title.getText()); i++) {
            Thread.sleep(100);
            idle();
        }
        // On time-out this reports the text the title last held.
        assertEquals(expected, title.getText().toString());
    }

    @Test
    public void chatStartedForAResultOpensInTheMainTabsTask() throws Exception {
        BrandScreens.signIn();
        Activity mainTab = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain activity is registered as the main tab, and the test then checks that the chat
        // was started from it.
        WinBase.setMainTabActivity(mainTab);
        ImChatInfo info = new ImChatInfo();
        info.setUserHxId("brand13800000002");
        info.setEntity(new ChatProtocolEntity());

        // as the main tab's task opens a chat a notification names, to learn when it closes
        P2PMessageActivity.startWithResult(RuntimeEnvironment.getApplication(), info, 7, new WinTaskResult());
        // Waits up to about 10 s for the main tab to have started an activity for a result.
        for (int i = 0; i < 100 && shadowOf(mainTab).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        // Cleared before the asserts, so a failing assert does not leave it set for later tests.
        WinBase.setMainTabActivity(null);

        ShadowActivity.IntentForResult started = shadowOf(mainTab).getNextStartedActivityForResult();
        // 7 is the request code passed to startWithResult.
        assertEquals(7, started.requestCode);
        // in a new task the system answers the main tab at once with a cancel, not at the chat's close
        assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void reopenedChatShowsItsHistory() {
        mFragment.sendMessage(MessageBuilder.createTextMessage(mPeer, SessionTypeEnum.P2P, "order 1"));
        LocalImCloud.getInstance().receive(mPeer, MessageBuilder.createTextMessage(mMe, SessionTypeEnum.P2P, "got it"));
        idle();

        // A fresh fragment must load both messages from history, in the order they were sent and
        // received.
        mFragment = open();

        assertEquals(List.of("order 1", "got it"), listedTexts());
    }

    private static void layOut(RecyclerView list, int height) {
        // A fixed 1080 px width and the given height; rows are created only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the text of each row of the list, top to bottom */
    private List<String> listedTexts() {
        RecyclerView list = mFragment.getView().findViewById(R.id.nim_message_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.nim_message_item_text);
            texts.add(text.getText().toString());
        }
        // Every adapter row must have been laid out, so a list longer than 1920 px fails here
        // instead of being cut short without notice.
        assertEquals(list.getAdapter().getItemCount(), texts.size());
        return texts;
    }
}
