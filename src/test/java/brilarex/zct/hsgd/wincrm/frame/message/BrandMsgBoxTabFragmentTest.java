package brilarex.zct.hsgd.wincrm.frame.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.oldcls.p2p.P2PMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import brand.zct.hsgd.wincrm.R;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;

import host.ScreenHost;

import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.nimsdk.session.SessionHelper;
import zct.hsgd.wingui.winlistview.WinRecyclerView;

/**
 * The brand message box as opened from the "mine" page: a titled page with a today tab and a history tab, their
 * messages from the back end's stand-in, a page at a time, each opening what its page type says; as the main tab's
 * 消息, a chat left over it marks the shown tab's messages read.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandMsgBoxTabFragmentTest {

    private WinResFragmentActivity mActivity;
    private ViewPager mPager;

    @Before
    public void openScreen() throws Exception {
        mActivity = BrandScreens.open(BrandMsgBoxTabFragment.class);
        mPager = mActivity.findViewById(R.id.viewpager);
    }

    @Test
    public void showsTheMessageTitleAndOneMessageListPerTab() {
        assertEquals("消息", ((TextView) mActivity.findViewById(R.id.title)).getText().toString());
        assertEquals("今日消息", tab(0).getText().toString());
        assertEquals("历史消息", tab(1).getText().toString());
        assertEquals(2, mPager.getAdapter().getCount());
        assertTrue(((RbMessageTabPagerAdapter) mPager.getAdapter()).getItem(1) instanceof BrandMsgBoxFragment);
    }

    @Test
    public void aTappedTabTurnsThePagerAndATurnedPagerMarksItsTab() {
        assertMarked(0);
        tab(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mPager.getCurrentItem());
        assertMarked(1);

        mPager.setCurrentItem(0);                   // as a swipe back to the first page ends
        shadowOf(Looper.getMainLooper()).idle();
        assertMarked(0);
    }

    @Test
    public void theHistoryLoadsItsNextPageAndEachKindOfMessageOpensItsPage() throws Exception {
        WinRecyclerView<?> history = list(1);
        settleUntil(() -> count(history) == 100);
        assertEquals("http://127.0.0.1:18631/report/weekly/", open(history, "华东大区周报已发布").getStringExtra("contentdir"));
        history.setLoadingMore(true);               // the user's pull past the end of the first page
        settleUntil(() -> count(history) == 23);    // 123 earlier messages, 100 a page
        assertEquals(23, count(history));

        WinRecyclerView<?> today = list(0);
        settleUntil(() -> count(today) == 3);
        Intent approval = open(today, "双十二满减券待您审批");
        assertEquals("9001", approval.getStringExtra("id"));
        assertEquals(0, approval.getIntExtra("approval", -1));
        assertEquals("brand_trend", open(today, "本周趋势分析已更新").getBundleExtra("bundledata").getString("treecode"));
    }

    @Test
    public void leavingAChatWhileTheBoxIsShownMarksTheCallersMessagesRead() throws Exception {
        ScreenHost host = BrandScreens.signIn("13800000002", null);
        BrandScreens.waitUntil(host, () -> host.find("以后再说") != null);
        host.tap("以后再说");                       // the update the start offers
        host.tap("消息");
        BrandScreens.waitUntil(host, () -> host.find("acvt_fc1130_msgs_listview") != null);
        host.tap("历史消息");
        BrandScreens.waitUntil(host, () -> !shownRead(host).isEmpty());
        assertTrue(shownRead(host).contains(false));
        ImChatInfo peer = new ImChatInfo();
        peer.setUserHxId("brand13800000001");
        SessionHelper.jumpChatActivity(host.current(), peer);     // the chat entry a page's chat action calls
        BrandScreens.waitUntil(host, () -> host.current() instanceof P2PMessageActivity);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));   // the stand-in prints each request it answers
        try {
            host.back();                            // leaves the chat, back to the box
            BrandScreens.waitUntil(host, () -> !shownRead(host).isEmpty() && !shownRead(host).contains(false));
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("829006/v1/updateReadStatus {\"allRead\":1,\"timeType\":1"));
        assertFalse(shownRead(host).isEmpty() || shownRead(host).contains(false));
    }

    /** Whether each row the shown list lays out is drawn read: its type not in the unread colour. */
    private static List<Boolean> shownRead(ScreenHost host) {
        RecyclerView rows = ((WinRecyclerView<?>) host.find("acvt_fc1130_msgs_listview")).getRecyclerView();
        List<Boolean> read = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView type = rows.getChildAt(i).findViewById(R.id.id_notify_type);
            if (type != null) {
                read.add(type.getCurrentTextColor() != ContextCompat.getColor(rows.getContext(), R.color.C901));
            }
        }
        return read;
    }

    private WinRecyclerView<?> list(int page) {
        return ((RbMessageTabPagerAdapter) mPager.getAdapter()).getItem(page).getView().findViewById(R.id.acvt_fc1130_msgs_listview);
    }

    private static int count(WinRecyclerView<?> list) {
        return list.getRecyclerView().getAdapter().getItemCount();
    }

    /** Taps the message's row and returns the screen it opens. */
    private Intent open(WinRecyclerView<?> list, String message) throws InterruptedException {
        View row = ScreenHost.find(list, message);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settleUntil(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
        return shadowOf(mActivity).getNextStartedActivity();
    }

    /** Runs the app until done holds, for at most 30 s, so the stand-in's replies arrive. */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private TextView tab(int position) {
        ViewGroup strip = (ViewGroup) mActivity.findViewById(R.id.ll_channelTab);
        ViewGroup row = (ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
        return (TextView) row.getChildAt(position);
    }

    /** The current tab's label is bold, the other's not. */
    private void assertMarked(int position) {
        for (int i = 0; i < 2; i++) {
            assertEquals("tab " + i, i == position ? Typeface.BOLD : Typeface.NORMAL, tab(i).getTypeface().getStyle());
        }
    }
}
