/*
 * Builds the JSON body of POST call 425 with four keys: userid, targetid, targettype and
 * share_src. Values come from an M425Request when one was passed in, otherwise from the fields set
 * by the four-argument constructor or the setters. onResult is empty, so the reply is not handled
 * here.
 */
package zct.hsgd.component.protocol.p4xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p4xx.model.M425Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol425 extends WinProtocolBase {

    private static final String USERID = "userid";
    private static final String TARGETID = "targetid";
    private static final String TARGETTYPE = "targettype";
    private static final String SHARE_SRC = "share_src";
    private String mUserid;
    private String mTargetid;
    private String mTargettype;
    private String mShareSrc;
    /**
     * When non-null, this takes precedence over the separate fields, and the setters then have no
     * effect on the body.
     */
    private M425Request mRequest;

    public WinProtocol425(Context context, M425Request request) {
        super(context);
        PID = 425;
        mRequest = request;
    }

    public WinProtocol425(Context context) {
        super(context);
        PID = 425;
    }

    public WinProtocol425(Context context, String userid, String targetid, String targettype, String share_src) {
        // Chains to the one-argument constructor so PID is set to 425 before the fields are
        // filled.
        this(context);
        mUserid = userid;
        mTargetid = targetid;
        mTargettype = targettype;
        mShareSrc = share_src;
    }

    @Override
    public String getRequestInfo() {
        JSONObject obj = new JSONObject();

        try {
            if (mRequest != null) {
                obj.put(USERID, mRequest.getUserid());
                obj.put(TARGETID, mRequest.getTargetid());
                obj.put(TARGETTYPE, mRequest.getTargettype());
                obj.put(SHARE_SRC, mRequest.getShareSrc());
            } else {
                obj.put(USERID, mUserid);
                obj.put(TARGETID, mTargetid);
                obj.put(TARGETTYPE, mTargettype);
                obj.put(SHARE_SRC, mShareSrc);
            }

        } catch (Exception e) {
            WinLog.e(e);
        }

        return obj.toString();

    }


    /**
     * These setters fill the fallback fields, which are read only when no request model was given.
     */
    public void setUserid(String userid) {
        mUserid = userid;
    }

    public void setTargetid(String targetid) {
        mTargetid = targetid;
    }

    public void setTargettype(String targettype) {
        mTargettype = targettype;
    }

    public void setShare_src(String share_src) {
        mShareSrc = share_src;
    }


    @Override
    public int getProtocalType() {
        return POST;
    }

    @Override
    public void onResult(int pid, Response response, String errMsg) {

    }


}
