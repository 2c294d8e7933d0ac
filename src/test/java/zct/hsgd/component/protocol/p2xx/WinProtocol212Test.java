/*
 * Feeds one WinProtocol212 two answers in turn, each after a new setTime call, and checks that the
 * list it returns then holds only the second day.
 */
package zct.hsgd.component.protocol.p2xx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zct.hsgd.winbase.parser.Response;

/** The daily order counts of protocol 212, asked twice on one object for two ranges. */
@RunWith(RobolectricTestRunner.class)
public class WinProtocol212Test {

    @Test
    public void secondRangeListsOnlyItsOwnDays() {
        WinProtocol212 protocol = new WinProtocol212(RuntimeEnvironment.getApplication(), "u1");
        protocol.setTime("2024-01-01", "2024-01-01");
        protocol.onResult(212, answer("{\"date\":\"2024-01-01\",\"orderCount\":3,\"turnover\":300}"), null);
        // The range changes on the same object before the second answer, as it would when a page
        // asks again.
        protocol.setTime("2024-01-02", "2024-01-02");
        protocol.onResult(212, answer("{\"date\":\"2024-01-02\",\"orderCount\":5,\"turnover\":500}"), null);

        // A size of 1 shows the first day was dropped on the second answer rather than kept and
        // appended to.
        assertEquals(1, protocol.getResult().size());
        assertEquals("2024-01-02", protocol.getResult().get(0).date);
    }

    /**
     * Wraps one day's JSON in the results.dealBody array that onResult reads from mContent.
     */
    private static Response answer(String day) {
        Response response = new Response();
        response.mContent = "{\"results\":{\"dealBody\":[" + day + "]}}";
        return response;
    }
}
