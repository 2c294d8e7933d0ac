/*
 * Posts customerId, taskId and a numeric visitId to the WinretailSrConstants.GET_QUESTION_FEEDBACK
 * address. The reply is read as ResponseData wrapping M98062Response.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.M98062Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * @描述 一键反馈详情
 */

public class WinProtocol98062 extends WinServiceAddressProtocolBase<M98062Response> {

    private String mCustomerId;
    private String mTaskId;
    /**
     * Because this is kept as an int, visitId is written as a JSON number and can never be null. A
     * caller without a visit id still has to pass some int.
     */
    private int mVisitId;

    public WinProtocol98062(String pCustomerId, String pTaskId, int pVisitId) {
        mCustomerId = pCustomerId;
        mTaskId = pTaskId;
        mVisitId = pVisitId;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M98062Response>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("customerId", mCustomerId);
        body.addProperty("taskId", mTaskId);
        body.addProperty("visitId", mVisitId);
        return body;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.GET_QUESTION_FEEDBACK;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
