/*
 * Checks the @JsonColumn mapping in both directions. WinProtocol881 turns an M881Request into the
 * request JSON and reads a canned reply into an M881Result with nested M881Records.
 * M881Result.toJson and fromJson write and read the same columns. Each test builds a fresh
 * protocol object and passes the reply straight to onResult through reply(), so getResult returns
 * what that one call parsed.
 */
package zct.hsgd.winbase.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import zct.hsgd.component.protocol.datamodle.M881Request;
import zct.hsgd.component.protocol.p8xx.WinProtocol881;
import zct.hsgd.winbase.p.M881Records;
import zct.hsgd.winbase.p.M881Result;
import zct.hsgd.winbase.parser.Response;

/**
 * The @JsonColumn mapping as the protocols use it (WinProtocol881: request object into the request JSON, reply
 * into M881Result with its list of M881Records) and as JsonModel.toJson/fromJson use it.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonMaperTest {

    @Test
    public void requestObjectBecomesTheRequestJson() throws Exception {
        // The coordinates go in as the doubles 121.5 and 31.25; the asserts read them back with
        // getString as "121.5" and "31.25".
        WinProtocol881 p = new WinProtocol881(M881Request.createByLocation(121.5, 31.25, "c-9"));

        JSONObject sent = new JSONObject(p.getRequestInfo());
        assertEquals("121.5", sent.getString("longitude"));
        assertEquals("31.25", sent.getString("latitude"));
        assertEquals("c-9", sent.getString("customerId"));
        // Exactly three keys means only the three set columns are sent; unset request fields add
        // no entries.
        assertEquals(3, sent.length());
    }

    @Test
    public void replyIsReadIntoTypedNestedRecords() {
        WinProtocol881 p = new WinProtocol881(new M881Request());
        // The reply carries "extra", which the asserts never look at, and a second record with
        // "area":null; neither may stop the parse, since success must stay true.
        p.onResult(881, reply("{\"type\":\"poi\",\"extra\":1,\"records\":["
                + "{\"poiName\":\"Store A\",\"flag\":1,\"latitude\":31.25},{\"poiName\":\"Store B\",\"area\":null}]}"), null);

        M881Result r = p.getResult();
        assertTrue(r.success);
        assertEquals("poi", r.type);
        assertEquals(2, r.records.size());
        M881Records a = r.records.get(0);
        assertEquals("Store A", a.poiName);
        // flag arrives as the number 1 and latitude as 31.25, yet both are compared with the
        // strings "1" and "31.25", so numeric JSON values end up in String form.
        assertEquals("1", a.flag);
        assertEquals("31.25", a.latitude);
        // poiId is absent from the first record and area is an explicit null in the second; either
        // way the field stays null.
        assertNull(a.poiId);
        assertNull(r.records.get(1).area);
    }

    @Test
    public void replyWithoutARequiredFieldIsRejected() {
        // The three replies pin down the rule for the required "type" column: absent fails,
        // explicit null fails, and present alone succeeds while the optional records list stays
        // null rather than empty.
        WinProtocol881 missing = new WinProtocol881(new M881Request());
        missing.onResult(881, reply("{\"records\":[]}"), null);
        assertFalse(missing.getResult().success);

        WinProtocol881 nulled = new WinProtocol881(new M881Request());
        nulled.onResult(881, reply("{\"type\":null}"), null);
        assertFalse(nulled.getResult().success);

        WinProtocol881 optionalMissing = new WinProtocol881(new M881Request());
        optionalMissing.onResult(881, reply("{\"type\":\"poi\"}"), null);
        assertTrue(optionalMissing.getResult().success);
        assertNull(optionalMissing.getResult().records);
    }

    @Test
    public void modelWritesOnlyItsSetColumnsAndReadsThemBack() throws Exception {
        M881Result result = new M881Result();
        result.type = "poi";
        result.success = true;
        result.records = new ArrayList<>();
        M881Records rec = new M881Records();
        rec.poiName = "Store A";
        result.records.add(rec);

        // Only type and records are written (two keys) although success is true, so success is not
        // a column toJson writes; the one record writes just its poiName.
        JSONObject json = new JSONObject(result.toJson());
        assertEquals(2, json.length());
        JSONArray records = json.getJSONArray("records");
        assertEquals(1, records.getJSONObject(0).length());

        M881Result back = new M881Result();
        back.fromJson(json.toString());
        assertEquals("poi", back.type);
        // success stays false after fromJson because it was not in the JSON it read.
        assertFalse(back.success);
        assertEquals("Store A", back.records.get(0).poiName);
    }

    /**
     * mError is set to 0 so the reply counts as error-free, and mContent carries the JSON the
     * protocol parses.
     */
    private static Response reply(String content) {
        Response r = new Response();
        r.mError = 0;
        r.mContent = content;
        return r;
    }
}
