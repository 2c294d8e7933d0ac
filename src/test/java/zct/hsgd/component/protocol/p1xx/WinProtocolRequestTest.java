package zct.hsgd.component.protocol.p1xx;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zct.hsgd.component.protocol.datamodle.AddressBook;
import zct.hsgd.component.protocol.datamodle.M152Request;
import zct.hsgd.component.protocol.datamodle.M171Response;

/**
 * The request bodies of the numbered protocols, set up the way their callers do: ShowInfosListFragment
 * (191), MallManager.managerAddress (152) and WinUserManagerImpl.updEmployer (170).
 */
@RunWith(RobolectricTestRunner.class)
public class WinProtocolRequestTest {

    @Test
    public void requestsCarryWhatTheirCallersSet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // comments: a refresh sends its page size, loading more leaves it to the protocol's 20
        WinProtocol191 comments = new WinProtocol191(context);
        comments.setTargetId("a1");
        comments.setTargetType("0");
        comments.setVoteType("1");
        comments.setPage("1");
        comments.setPagesize("10");
        assertEquals("10", new JSONObject(comments.getRequestInfo()).getString("pagesize"));
        comments.setPage("2");
        comments.setPagesize(null);
        JSONObject more = new JSONObject(comments.getRequestInfo());
        assertEquals("20", more.getString("pagesize"));
        assertEquals("2", more.getString("page"));
        assertEquals("a1", more.getString("targetid"));
        assertEquals("1", more.getString("votetype"));

        // address book: the address fields plus the operation; an explicit customer wins
        AddressBook address = new AddressBook();
        address.instance("{\"customerId\":\"c-addr\",\"addressId\":\"7\",\"mobile\":\"13800000000\"}");
        M152Request manage = new M152Request();
        manage.setAddress(address);
        manage.setOpType("2");
        JSONObject addr = new JSONObject(new WinProtocol152(context, manage).getRequestInfo());
        assertEquals("7", addr.getString("addressId"));
        assertEquals("2", addr.getString("opType"));
        assertEquals("c-addr", addr.getString("customerId"));
        manage.setCustomerId("c-me");
        assertEquals("c-me", new JSONObject(new WinProtocol152(context, manage).getRequestInfo()).getString("customerId"));

        // employer update: the employer's fields, the operation as text and the acting customer
        M171Response employer = new M171Response(new JSONObject("{\"customerid\":\"e9\",\"mobile\":\"139\",\"tag\":\"2\"}"));
        JSONObject upd = new JSONObject(new WinProtocol170(context, employer, "boss", 2).getRequestInfo());
        assertEquals("e9", upd.getString("customerid"));
        assertEquals("139", upd.getString("mobile"));
        assertEquals("2", upd.get("operflag"));
        assertEquals("boss", upd.getString("insteadcustomerid"));
    }
}
