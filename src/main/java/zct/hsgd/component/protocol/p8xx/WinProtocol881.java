/*
 * Runs protocol 881 through the Protocol base class. onRequestArgs maps the M881Request onto the
 * outgoing JSON, and onJsonResult turns the reply into an M881Result that getResult returns.
 */
package zct.hsgd.component.protocol.p8xx;

import org.json.JSONObject;

import zct.hsgd.component.protocol.Protocol;
import zct.hsgd.component.protocol.datamodle.M881Request;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.p.M881Result;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol881 extends Protocol {

    private M881Request mRequest;
    /**
     * Starts as an empty result, so getResult returns an object even before any reply arrives.
     */
    private M881Result mResult = new M881Result();

    public WinProtocol881(M881Request request) {
        super(881, false);
        mRequest = request;
    }

    public M881Result getResult() {
        return mResult;
    }

    @Override
    protected void onJsonResult(int romaError, String json, String msg) {
        // Only error code 0 parses the reply. If parsing throws, the exception is logged and
        // mResult keeps its earlier value and success flag.
        if (romaError == 0) {
            try {
                mResult = Json.from(json, M881Result.class);
                mResult.success = true;
            } catch (Exception e) {
                WinLog.e(e);
            }
        } else {
            // Any nonzero code marks the result failed, first creating a result if none is held.
            if (mResult == null) {
                mResult = new M881Result();
            }
            mResult.success = false;
        }
    }

    @Override
    protected void onRequestArgs(JSONObject json) throws Exception {
        Json.to(mRequest, json);
    }
}
