/*
 * Builds the JSON body of POST call 426, carrying a user id, target id and type, vote type,
 * comment and parent id. An M426Request given to the constructor supplies all six values; without
 * one they come from the setters, and each field stays null until set. onResult is empty, so the
 * reply is not handled in this class.
 */
package zct.hsgd.component.protocol.p4xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p4xx.model.M426Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol426 extends WinProtocolBase {

    private static final String USERID = "userid";
    private static final String TARGETID = "targetid";
    private static final String TARGETTYPE = "targettype";
    private static final String VOTETYPE = "votetype";
    private static final String COMMENT = "comment";
    private static final String PARENTID = "parentId";

    private String mUserid;
    private String mTargetid;
    private String mTargettype;
    private String mVotetype;
    private String mComment;
    private String mParentId;

    /**
     * Chosen over the separate fields whenever non-null, so calling a setter on an instance built
     * with a request changes nothing in the body.
     */
    private M426Request mRequest;

    public WinProtocol426(Context context, M426Request request) {
        super(context);
        PID = 426;
        mRequest = request;
    }

    /**
     * Leaves every field null until its setter runs; org.json's put drops a key whose value is
     * null, so unset values are simply absent from the body.
     */
    public WinProtocol426(Context context) {
        super(context);
        PID = 426;
    }


    @Override
    public String getRequestInfo() {
        JSONObject obj = new JSONObject();

        try {

            if (mRequest != null) {
                obj.put(USERID, mRequest.getUserid());
                obj.put(TARGETID, mRequest.getTargetid());
                obj.put(TARGETTYPE, mRequest.getTargettype());
                obj.put(VOTETYPE, mRequest.getVotetype());
                obj.put(COMMENT, mRequest.getComment());
                obj.put(PARENTID, mRequest.getParentId());
            } else {
                obj.put(USERID, mUserid);
                obj.put(TARGETID, mTargetid);
                obj.put(TARGETTYPE, mTargettype);
                obj.put(VOTETYPE, mVotetype);
                obj.put(COMMENT, mComment);
                obj.put(PARENTID, mParentId);
            }

        } catch (Exception e) {
            WinLog.e(e);
        }

        return obj.toString();

    }


    public void setUserid(String userid) {
        mUserid = userid;
    }

    public void setTargetid(String targetid) {
        mTargetid = targetid;
    }

    public void setTargettype(String targettype) {
        mTargettype = targettype;
    }

    public void setVotetype(String votetype) {
        mVotetype = votetype;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    @Override
    public int getProtocalType() {
        return POST;
    }

    @Override
    public void onResult(int pid, Response response, String errMsg) {

    }

}
