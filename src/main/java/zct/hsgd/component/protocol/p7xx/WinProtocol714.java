/*
 * Builds the GET request for protocol 714 and parses its response into an M714Result. There are
 * two modes. An instance built with an M714Request takes every value from that object. An instance
 * built with a user id needs doQuery or doSave, plus setmBusCustomerID for a save, called first to
 * fill the fields getRequestInfo reads. In both modes the brand, dealer and bus-customer fields
 * are sent only when the opcode equals SAVE, and onResult fills the object that getResult returns.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M714Request;
import zct.hsgd.component.protocol.p7xx.model.M714Result;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol714 extends WinProtocolBase
{
    /**
     * Opcode values; SAVE is public so outside code can match an M714Request opcode against it.
     */
    private final static String QUERY = "query";

    public final static String SAVE = "save";

    /**
     * Created in both constructors and never reassigned, so getResult returns the same instance
     * before and after a response; until a successful parse it stays freshly constructed.
     */
    private M714Result mResult;

    /**
     * Read only when mRequest is null, and null until doQuery or doSave has run, so one of them
     * must be called before the request is built.
     */
    private String mOpcode;

    private String mUserId;

    private String mBrandCode;

    private String mDealerId;
    private String mBusCustomerID;

    private M714Request mRequest;


    /**
     * Used only in the user-id mode and sent only for SAVE; it must be set before getRequestInfo
     * runs.
     */
    public void setmBusCustomerID(String mBusCustomerID){
        this.mBusCustomerID = mBusCustomerID;
    }
    public WinProtocol714(Context context,String userid)
    {
        super(context);
        PID = 714;
        mResult = new M714Result();
        mUserId = userid;
    }
    public WinProtocol714(Context context,M714Request request)
    {
        super(context);
        PID = 714;
        mResult = new M714Result();
        mRequest = request;
    }
    public void doQuery()
    {
        mOpcode = QUERY;
    }

    /**
     * Sets the mode and the two values sent with it; they are ignored when the instance was built
     * with an M714Request.
     */
    public void doSave(String brandCode, String dearerId)
    {
        mOpcode = SAVE;
        mBrandCode = brandCode;
        mDealerId = dearerId;
    }

    public M714Result getResult()
    {
        return mResult;
    }

    /*
     * 获取请求信息
     * @see zct.hsgd.winbase.protocol.WinProtocolBase#getRequestInfo()
     */
    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            // The request object takes priority: when it is present, anything set through doQuery,
            // doSave or setmBusCustomerID is ignored.
            if(mRequest != null){
                object.put("opcode", mRequest.getOpcode());
                object.put("userid", mRequest.getUserId());
                if (SAVE.equals(mRequest.getOpcode()))
                {
                    object.put("brandcode", mRequest.getBrandCode());
                    object.put("dealerId", mRequest.getmDealerId());
                    object.put("busCustomerId", mRequest.getBusCustomerID());
                }
                // driverCustomerId is sent only in this mode, for both query and save.
                object.put("driverCustomerId",mRequest.getDriverCustomerId());
            }else{
                object.put("opcode", mOpcode);
                object.put("userid", mUserId);
                if (SAVE.equals(mOpcode))
                {
                    object.put("brandcode", mBrandCode);
                    object.put("dealerId", mDealerId);
                    object.put("busCustomerId", mBusCustomerID);
                }
            }
        } catch (JSONException e)
        {
            // Puts write into object in place, so an exception leaves the keys already written,
            // and that partial body is returned.
            WinLog.e(e);
        }

        return object.toString();
    }

    /*
     * 协议返回
     * @see zct.hsgd.winbase.protocol.WinProtocolBase#onResult(int,
     * zct.hsgd.winbase.parser.Response, java.lang.String)
     */
    @Override
    public void onResult(int pid, Response response, String taskId)
    {
        // Parses only when the response reports error 0 and has non-empty content; otherwise
        // mResult keeps whatever it held before.
        if (response != null && response.mError == 0
                && !TextUtils.isEmpty(response.mContent))
        {
            try
            {
                Json.from(response.mContent, mResult);
            } catch (Exception e)
            {
                // Parse failures are printed, not rethrown, so this method gives the caller no
                // sign that parsing failed.
                e.printStackTrace();
            }

        }
    }

    /*
     * 获取协议类型
     * @see zct.hsgd.winbase.protocol.WinProtocolBase#getProtocalType()
     */
    @Override
    public int getProtocalType()
    {
        return GET;
    }

}
