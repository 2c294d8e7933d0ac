/*
 * Runs protocol 883 through the Protocol base class. onRequestArgs copies the M883Request into the
 * request JSON, and onJsonResult stores the parsed M883Result for getResult.
 */
package zct.hsgd.component.protocol.p8xx;

import org.json.JSONObject;

import zct.hsgd.component.protocol.Protocol;
import zct.hsgd.component.protocol.datamodle.M883Request;
import zct.hsgd.component.protocol.datamodle.M883Result;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol883 extends Protocol {

    private M883Request mRequest;
    /**
     * Begins as an empty M883Result, so getResult has an object to return before any reply.
     */
    private M883Result mResult = new M883Result();

    public WinProtocol883(M883Request request) {
        super(883, false);
        mRequest = request;
    }

    public M883Result getResult() {
        return mResult;
    }

    @Override
    protected void onRequestArgs(JSONObject json) throws Exception {
        Json.to(mRequest, json);
    }

    @Override
    protected void onJsonResult(int romaError, String json, String msg) {
        // Parsing happens only for code 0. If Json.from throws, the error is logged and mResult
        // stays as it was, flag included.
        if (romaError == 0) {
            try {
                mResult = Json.from(json, M883Result.class);
                mResult.success = true;
            } catch (Exception e) {
                WinLog.e(e);
            }
        } else {
            // Nonzero codes keep or create a result and set only success to false.
            if (mResult == null) {
                mResult = new M883Result();
            }
            mResult.success = false;
        }
    }
}
