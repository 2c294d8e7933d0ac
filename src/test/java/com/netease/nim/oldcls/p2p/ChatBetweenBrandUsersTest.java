/*
 * Runs two brand accounts in turn through the app's IM adapter in one process. A logs in and sends
 * a text from the chat fragment with B, then logs out; B logs in, sees one unread message, and
 * opening the chat with A lists it and clears the count. login checks that the adapter's callback
 * reported success and that NimCache took the account. open hosts P2PMessageFragment in a bare
 * FragmentActivity with the arguments the chat activity passes. The main looper is idled after
 * each step so that posted work has run before anything is checked.
 */
package com.netease.nim.oldcls.p2p;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.libadapter.winim.IMequestCallback;
import zct.hsgd.component.libadapter.nimhelper.WinNimHelper;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.nimsdk.NimCache;
import zct.hsgd.nimsdk.R;

/**
 * Two brand users of the back end's stand-in chat on one device: the first sends a text, logs out, and the second,
 * logging in with the IM account the brand login hands over, finds it waiting in the chat with the first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatBetweenBrandUsersTest {

    private static final String A = "brand13800000001";
    private static final String B = "brand13800000002";

    @Test
    public void aTextSentToTheOtherUserIsThereWhenTheyLogIn() {
        // The app's chat set-up runs before the adapter is fetched and any chat is opened.
        WinNimHelper.initUI();
        IWinChatIF chat = WinChatParserHelper.getWinChatLibHelper();
        login(chat, A, "nim-token-13800000001");
        P2PMessageActivity.P2PMessageFragment withB = open(B);
        ((EditText) withB.getView().findViewById(R.id.nim_message_edit)).setText("到货了吗");
        withB.getView().findViewById(R.id.nim_message_send).performClick();
        // Lets the send finish on the main looper before the list is read.
        idle();
        assertEquals(List.of("到货了吗"), listedTexts(withB));
        assertEquals("the sender has nothing unread", 0, chat.getUnreadCount());

        chat.logout();
        login(chat, B, "nim-token-13800000002");
        // B has one unread message before the chat is opened; opening the chat with A brings the
        // count to 0.
        assertEquals(1, chat.getUnreadCount());
        assertEquals(List.of("到货了吗"), listedTexts(open(A)));
        assertEquals(0, chat.getUnreadCount());
    }

    /** The IM login as the brand login makes it; its result reaches the app's own handler (NimCache's account). */
    private static void login(IWinChatIF chat, String account, String token) {
        // Records each callback's outcome as a string, so a single assert covers success, a
        // failure code and an exception alike.
        List<String> results = new ArrayList<>();
        chat.login(account, token, new IMequestCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFailed(int code) {
                results.add("failed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                results.add(exception.toString());
            }
        });
        // Idles first so that a callback posted to the main looper has run before the result is
        // checked.
        idle();
        assertEquals(List.of("ok"), results);
        assertEquals(account, NimCache.getAccount());
    }

    /** The chat's fragment with peer, given the arguments P2PMessageActivity hands it. */
    private static P2PMessageActivity.P2PMessageFragment open(String peer) {
        // A plain FragmentActivity hosts the fragment in place of P2PMessageActivity, so only the
        // fragment's own set-up runs.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        // A generated id gives the container an id the fragment transaction can add into.
        host.setId(View.generateViewId());
        activity.setContentView(host);
        Bundle args = new Bundle();
        args.putString("account", peer);
        // account, type and customization are the argument keys the fragment is given.
        args.putSerializable("type", SessionTypeEnum.P2P);
        args.putSerializable("customization", new SessionCustomization());
        P2PMessageActivity.P2PMessageFragment fragment = new P2PMessageActivity.P2PMessageFragment();
        fragment.setArguments(args);
        // commitNow attaches the fragment before returning, so getView() is usable at once.
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), fragment).commitNow();
        idle();
        return fragment;
    }

    private static List<String> listedTexts(P2PMessageActivity.P2PMessageFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.nim_message_list);
        // Measures and lays out by hand at 1080x1920, because nothing draws under Robolectric and
        // RecyclerView creates its child rows only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        // Only rows that were laid out are read, so for a list taller than 1920 px this returns
        // just its visible part.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.nim_message_item_text)).getText().toString());
        }
        return texts;
    }

    private static void idle() {
        // Runs every task queued on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
