/*
 * Exercises the per-user message store through its process-wide instance. setUp clears the cached
 * instance by reflection and logs in u1 before calling getInstance, so each test starts as u1 with
 * a store it has not used before. msg builds each message from protocol-370 JSON. savePushMsgs
 * stores a page and returns the whole stored list, and getPushMsgs reads that list back. The tests
 * check the merge order, that a read flag set on the device is kept, how messages without an id
 * are matched, and that the lists of logged-in users stay apart.
 */
package zct.hsgd.component.pushmessagemanager.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import zct.hsgd.component.protocol.datamodle.Item370PushMsg;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;

/**
 * The local copy of the message list as FC1120PushMsgListFragment uses it: each server page is saved
 * and the whole list comes back newest first, a message read on the device stays read, and every
 * user has a list of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMsgDBOperationTest {

    /**
     * The store under test, fetched in setUp after the first login.
     */
    private PushMsgDBOperation mDb;

    @Before
    public void setUp() throws Exception {
        // the store is a process-wide singleton; each test runs in a fresh application
        Field instance = PushMsgDBOperation.class.getDeclaredField("sInstance");
        // setAccessible lets the test write the static field whatever its declared access.
        instance.setAccessible(true);
        instance.set(null, null);
        // Every test begins logged in as u1.
        login("u1");
        mDb = PushMsgDBOperation.getInstance();
    }

    @Test
    public void pagesAreMergedNewestFirstWithTheFieldsTheListOpens() {
        // The second page repeats id 1 with new text and adds id 2. A repeated id replaces the
        // stored text instead of adding a row, which is why the list holds two messages.
        mDb.savePushMsgs(Arrays.asList(msg("1", "20240101100000", "first", 0)));
        List<Item370PushMsg> all = mDb.savePushMsgs(Arrays.asList(
                msg("2", "20240102100000", "second", 0), msg("1", "20240101100000", "first, edited", 0)));

        assertEquals(2, all.size());
        // Id 2 comes first because its alert time is the later one.
        assertEquals("2", all.get(0).getMsgId());
        assertEquals("first, edited", all.get(1).getMessage());
        // The first entry must keep every field that opening the message needs: a database id
        // above zero, plus the tree code, page type, business type, query parameter and sender
        // details from the JSON.
        Item370PushMsg stored = all.get(0);
        assertTrue(stored.getId() > 0);
        assertEquals("T_ORDER", stored.getTreedCode());
        assertEquals("3", stored.getPagetype());
        assertEquals(2, stored.getBusinessType());
        assertEquals("q=1", stored.mMsgQueryParam);
        assertEquals("Ann", stored.getName());
        assertEquals("p.png", stored.getHeadPic());
    }

    @Test
    public void aMessageReadOnTheDeviceStaysReadWhenTheServerSendsItAgain() {
        List<Item370PushMsg> all = mDb.savePushMsgs(Arrays.asList(
                msg("1", "20240101100000", "first", 0), msg("2", "20240102100000", "second", 0)));
        // Index 1 is message 1, the older one, because the list is newest first.
        Item370PushMsg clicked = all.get(1);                 // as the list's item click does
        clicked.setReaded(1);
        // This stores the read flag on the device only.
        mDb.updateMsgUnread(clicked);

        // The server now sends message 1 as unread and message 2 as read.
        all = mDb.savePushMsgs(Arrays.asList(
                msg("1", "20240101100000", "first", 0), msg("2", "20240102100000", "second", 1)));

        assertEquals(1, all.get(1).isReaded());              // read here, unread on the server
        assertEquals(1, all.get(0).isReaded());              // read elsewhere
        // Saving the same two ids again still leaves two rows.
        assertEquals(2, mDb.getPushMsgs().size());
    }

    @Test
    public void messagesWithoutIdAreTheSameWhenTimeAndContentMatch() {
        // Neither message has a msgid. The repeated text with the same time matches the stored
        // row, while "other" at the same time is a new row, so the result is two rows and not
        // three.
        mDb.savePushMsgs(Arrays.asList(msg(null, "20240101100000", "hello", 0)));
        List<Item370PushMsg> all = mDb.savePushMsgs(Arrays.asList(
                msg(null, "20240101100000", "hello", 0), msg(null, "20240101100000", "other", 0)));

        assertEquals(2, all.size());
    }

    @Test
    public void eachUserSeesOnlyTheirOwnMessages() {
        mDb.savePushMsgs(Arrays.asList(msg("1", "20240101100000", "for u1", 0)));

        // The same store object now answers for u2, who has nothing stored yet.
        login("u2");
        assertEquals(0, mDb.getPushMsgs().size());
        // u2 saves msgid 1 as well. The read-back below shows this does not overwrite u1's message
        // with the same id.
        mDb.savePushMsgs(Arrays.asList(msg("1", "20240101100000", "for u2", 0)));

        login("u1");
        List<Item370PushMsg> all = mDb.getPushMsgs();
        assertEquals(1, all.size());
        assertEquals("for u1", all.get(0).getMessage());
    }

    /**
     * A one-element user array with only a customerId is what these tests use to switch the
     * current user.
     */
    private static void login(String customerId) {
        WinUserManagerHelper.getUserManager().save(WinBase.getApplicationContext(),
                "[{\"customerId\":\"" + customerId + "\"}]");
    }

    /** A message as protocol 370 delivers it. */
    private static Item370PushMsg msg(String id, String time, String text, int read) {
        // A null id leaves msgid out of the JSON entirely. The read argument becomes the isread
        // number. All other fields are the same for every message.
        return new Item370PushMsg("{" + (id == null ? "" : "\"msgid\":\"" + id + "\",")
                + "\"alerttime\":\"" + time + "\",\"message\":\"" + text + "\",\"treecode\":\"T_ORDER\","
                + "\"pagetype\":\"3\",\"businessType\":2,\"msgQueryParam\":\"q=1\",\"isread\":" + read + ","
                + "\"userInfo\":{\"name\":\"Ann\",\"headPic\":\"p.png\"}}");
    }
}
