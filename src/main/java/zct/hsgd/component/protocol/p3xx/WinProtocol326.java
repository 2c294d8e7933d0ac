/*
 * Sends one friend operation for a user, with a sender, a user group, an operation code and a
 * message. The values come either one by one or packed in an M326Request, and both forms are sent
 * under the same five JSON keys. onResult keeps nothing, so this object holds no parsed result
 * after the call.
 */
package zct.hsgd.component.protocol.p3xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p3xx.model.M326Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol326 extends WinProtocolBase {
    private static final String SENDERID = "senderid";
    private static final String USERID = "userid";
    private static final String USER_GRP = "user_grp";
    private static final String OPERATION = "operation";
    private static final String MSG = "msg";
    private String mSenderId;
    private String mUserId;
    private String mUserGrp;
    private int mOperationType;
    private String mMsg;
    private M326Request mRequest;

    /**
     * Codes the caller passes as the operation argument, sent as the "operation" number.
     */
    public static final int TYPE_INVITE_FRIEND = 0;
    public static final int TYPE_APPLY_FRIEND_INVITE = 1;
    public static final int TYPE_REMOVE_FRIEND = 2;
    /**
     * Error codes a response may carry for these operations, to compare against a response's
     * error.
     */
    public static final int ERROR_FRIENDS_EXCEED_LIMIT = 32601;
    public static final int ERROR_ALREADY_FRIENDS = 32605;

    /**
     * 加入或移除好友
     * @param context
     * @param userid
     * @param senderid
     * @param user_grp
     * @param operation
     * @param msg
     */
    public WinProtocol326(Context context, String userid, String senderid, String user_grp, int operation, String msg){
        super(context);
        mUserId = userid;
        mSenderId = senderid;
        mUserGrp = user_grp;
        mOperationType = operation;
        mMsg = msg;
        PID = 326;
    }

    /**
     * mRequest为非空的时候走这方法，各种请求要素都在mRequest里边
     * @param context
     * @param request
     */
    public WinProtocol326(Context context, M326Request request){
        // With this constructor the separate fields stay unset, and getRequestInfo reads every
        // value from the request object.
        super(context);
        PID = 326;
        mRequest = request;
    }

    public WinProtocol326(Context context){
        super(context);
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A non-null request object wins, and the separate fields are then not read at all.
            if(mRequest != null) {
                jsonObject.put(SENDERID, mRequest.getSenderId());
                jsonObject.put(USERID, mRequest.getUserId());
                jsonObject.put(USER_GRP, mRequest.getUserGrp());
                jsonObject.put(OPERATION, mRequest.getOperationType());
                jsonObject.put(MSG, mRequest.getMsg());
            } else {
                jsonObject.put(SENDERID, mSenderId);
                jsonObject.put(USERID, mUserId);
                jsonObject.put(USER_GRP, mUserGrp);
                jsonObject.put(OPERATION, mOperationType);
                jsonObject.put(MSG, mMsg);
            }
        } catch (Exception e){
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String analyzedData) {
    }
}
