package zct.hsgd.component.protocol.p8xx;

import org.json.JSONObject;

import zct.hsgd.component.protocol.Protocol;
import zct.hsgd.component.protocol.datamodle.M881Request;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.p.M881Result;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Copies the request into JSON and parses the reply into M881Result.
 */
public class WinProtocol881 extends Protocol {

    private M881Request mRequest;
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
        if (romaError == 0) {
            try {
                // If parsing throws or yields nothing, mResult is a fresh object and its success flag
                // is not set true.
                mResult = new M881Result();
                M881Result result = Json.from(json, M881Result.class);
                if (result != null) {
                    result.success = true;
                    mResult = result;
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        } else {
            // The success branch always leaves an object in mResult; the previous object is kept
            // and flagged as failed.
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
