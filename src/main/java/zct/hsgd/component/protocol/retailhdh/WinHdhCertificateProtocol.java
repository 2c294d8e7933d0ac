/*
 * Describes a POST request for a certificate. The constructor keeps the user, activity, store code
 * and type, getPostBody packs them into a JSON body, and the reply is parsed as ResponseData
 * wrapping HdhCertificateEntity.
 */
package zct.hsgd.component.protocol.retailhdh;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.retailhdh.modle.HdhCertificateEntity;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取凭证
 */
public class WinHdhCertificateProtocol extends
        WinProtocolHdhBase<HdhCertificateEntity> {

    private String mUserId;
    private String mActivityId;
    private String mStoreCode;
    private int mType;

    public WinHdhCertificateProtocol(String userId, String activityId, String storeCode, int type) {
        mUserId = userId;
        mActivityId = activityId;
        mStoreCode = storeCode;
        mType = type;
    }

    @Override
    protected JsonObject getPostBody() {
        // getParameter is not overridden here, so the inherited empty map is used. Every field
        // goes into this body, with mType added as a JSON number rather than a string.
        JsonObject body = new JsonObject();
        body.addProperty("userId", mUserId);
        body.addProperty("activityId", mActivityId);
        body.addProperty("storeCode", mStoreCode);
        body.addProperty("type", mType);
        return body;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<HdhCertificateEntity>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        // Returns TYPE_POST, used together with a JSON post body; the query-parameter protocols
        // here return TYPE_GET.
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return HdhConstants.URL_CERTIFICATE;
    }
}
