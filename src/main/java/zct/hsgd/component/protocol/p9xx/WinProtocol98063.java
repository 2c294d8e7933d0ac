/*
 * Posts a feedback value with srCode, dealerCode, customerId, storeCode, taskId, visitId and
 * srTask, all read from an SfaTaskSaveRequest, to the
 * WinretailSrConstants.SAVE_QUESTION_FEEDBACK_NEW address, and reads the reply as a raw
 * ResponseData. Its body includes the three keys that WinProtocol98062 sends for the feedback
 * detail.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.SfaTaskSaveRequest;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * @描述 一键反馈保存
 */

public class WinProtocol98063 extends WinServiceAddressProtocolBase {

    private SfaTaskSaveRequest mRequest;

    public WinProtocol98063(SfaTaskSaveRequest pMRequest) {
        mRequest = pMRequest;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

    @Override
    protected JsonObject getPostBody() {
        // The model's getters are called only when the body is built, so a null request fails here
        // rather than in the constructor.
        JsonObject postbody = new JsonObject();
        postbody.addProperty("srCode", mRequest.getSrCode());
        postbody.addProperty("dealerCode", mRequest.getDealerCode());
        postbody.addProperty("customerId", mRequest.getCustomerId());
        postbody.addProperty("storeCode", mRequest.getStoreCode());
        postbody.addProperty("taskId", mRequest.getTaskId());
        postbody.addProperty("visitId", mRequest.getVisitId());
        // The body key is the lowercase feedback, filled from getFeedBack. Any null getter value
        // is stored as JSON null.
        postbody.addProperty("feedback", mRequest.getFeedBack());

        postbody.addProperty("srTask", mRequest.getSrTask());
        return postbody;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.SAVE_QUESTION_FEEDBACK_NEW;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

}
