/*
 * Builds the POST body for protocol 195 from three values fixed in the constructor: target type,
 * target id and user id, each sent as a string under its own key.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 浏览记录: 登录用户浏览了一个目标(targettype 0:文章, 1:晒活动).
 */
public class WinProtocol195 extends WinProtocolBase {

    private static final String TARGETTYPE = "targettype";
    private static final String TARGETID = "targetid";
    private static final String USERID = "userid";

    private String mTargetType;
    private String mTargetId;
    private String mUserid;

    /**
     * All three values are stored as given; a null one is left out of the body when the request is
     * built.
     */
    public WinProtocol195(Context context, String targetType, String targetId, String userid) {
        super(context);
        PID = 195;
        mTargetType = targetType;
        mTargetId = targetId;
        mUserid = userid;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(TARGETTYPE, mTargetType);
            json.put(TARGETID, mTargetId);
            json.put(USERID, mUserid);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return json.toString();
    }

    @Override
    public int getProtocalType() {
        // Sent as POST, unlike the GET list and detail queries of protocols 187, 188 and 191.
        return POST;
    }

    @Override
    public void onResult(int pid, Response response, String json) {

    }
}
