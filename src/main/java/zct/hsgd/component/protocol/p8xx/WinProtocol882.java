/*
 * Runs protocol 882 through the Protocol base class. The M882Request is mapped onto the outgoing
 * JSON, and the reply is parsed into the M882Result that getResult hands back.
 */
package zct.hsgd.component.protocol.p8xx;

import org.json.JSONObject;

import zct.hsgd.component.protocol.Protocol;
import zct.hsgd.component.protocol.datamodle.M882Request;
import zct.hsgd.component.protocol.datamodle.M882Result;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol882 extends Protocol {

    private M882Request mRequest;
    /**
     * Holds an empty result from the start, so callers of getResult get an object before the first
     * reply.
     */
    private M882Result mResult = new M882Result();

    public WinProtocol882(M882Request request) {
        super(882, false);
        mRequest = request;
    }

    public M882Result getResult() {
        return mResult;
    }

    @Override
    protected void onJsonResult(int romaError, String json, String msg) {
        // A zero code replaces mResult with the parsed reply. A parse exception is only logged,
        // leaving the previous result and its flag unchanged.
        if (romaError == 0) {
            try {
                mResult = Json.from(json, M882Result.class);
                mResult.success = true;
            } catch (Exception e) {
                WinLog.e(e);
            }
        } else {
            // On an error code the held result is kept or created, and only its success flag is
            // set to false.
            if (mResult == null) {
                mResult = new M882Result();
            }
            mResult.success = false;
        }
    }

    @Override
    protected void onRequestArgs(JSONObject json) throws Exception {
        Json.to(mRequest, json);
    }
}
