/*
 * Checks that reading every friend from the contact store, while another thread keeps updating
 * single contacts, never returns null or a short list. Twenty contacts are stored first. A reader
 * thread then calls getAllFriend 300 times while the test thread saves 300 one-contact updates.
 * Each bad read bumps a shared counter that must end at zero.
 */
package zct.hsgd.component.contactdb;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;

/**
 * The IM contact cache as WinFriendUserInfoCache uses it: a contact fetched from the server is saved on one thread
 * while the cache reads the stored contacts on another.
 */
@RunWith(RobolectricTestRunner.class)
public class DataContactDBOperationTest {

    @Test
    public void contactsReadWhileAnotherThreadSavesOneAreAllThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user is saved before getInstance, so the store opens with a signed-in user in place.
        WinUserManagerHelper.getUserManager().save(app, BrandScreens.USER);
        DataContactDBOperation contacts = DataContactDBOperation.getInstance(app);
        List<WinNimUserInfo> friends = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            friends.add(contact("im" + i, "friend " + i));
        }
        // All 20 go in as the first argument; the updates below pass a one-item list as the second
        // argument instead.
        contacts.saveDataInfo(friends, null, null);

        // An AtomicInteger lets the reader thread count failures safely for the test thread to
        // read after join.
        AtomicInteger wrong = new AtomicInteger();
        Thread reader = new Thread(() -> {
            for (int i = 0; i < 300; i++) {
                List<WinNimUserInfo> read = contacts.getAllFriend();
                if (read == null || read.size() != 20) {
                    wrong.incrementAndGet();
                }
            }
        });
        reader.start();
        for (int i = 0; i < 300; i++) {
            // i % 20 cycles through im0 to im19, so every update names an account already stored
            // and the count must stay 20; at i = 25, contact im5 becomes "renamed 25".
            contacts.saveDataInfo(null, Collections.singletonList(contact("im" + (i % 20), "renamed " + i)), null);
        }
        // join waits for all 300 reads and makes the reader's count visible before the assert.
        reader.join();

        assertEquals("reads that failed or missed contacts", 0, wrong.get());
    }

    private static WinNimUserInfo contact(String account, String name) {
        WinNimUserInfo info = new WinNimUserInfo();
        info.mAccount = account;
        info.mName = name;
        info.mMobile = "1390000" + account;
        return info;
    }
}
