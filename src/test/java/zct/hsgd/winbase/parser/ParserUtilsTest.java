/*
 * Round-trips a JSON request through ParserUtils: text from encryptWithBase64 under the key
 * derived from "salt-1" decrypts back to the same JSON under that key, and not under the key
 * derived from "salt-2".
 */
package zct.hsgd.winbase.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The protocol's request/answer encoding: zip, the app's cipher under the salted key, Base64. */
@RunWith(RobolectricTestRunner.class)
public class ParserUtilsTest {

    private static final String JSON = "{\"user\":\"13800000000\",\"msgchl\":\"1\",\"text\":\"登录\"}";

    @Test
    public void infoEncodingRoundTripsUnderItsKeyOnly() throws Exception {
        String sent = ParserUtils.encryptWithBase64(JSON, ParserUtils.getInfoKey("salt-1"));

        // decryptWithBase64 takes the Base64 text as UTF-8 bytes, not as a String.
        assertEquals(JSON, ParserUtils.decryptWithBase64(sent.getBytes("UTF-8"), ParserUtils.getInfoKey("salt-1")));
        assertNotEquals(JSON, ParserUtils.decryptWithBase64(sent.getBytes("UTF-8"), ParserUtils.getInfoKey("salt-2")));
    }
}
