/*
 * Posts srCode, visitId, dealerCode, customerId, storeCode and face to the
 * WinretailSrConstants.CONFIRM_END_VISIT_NEW address and reads the reply as a raw ResponseData.
 * Every value is a string fixed at construction.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/** 根据经销商以及代表人员信息确认结束拜访 */
public class WinProtocol98028 extends WinServiceAddressProtocolBase {

    private String mCustomerId;
    private String mDealerCode;
    private String mSrcode;
    private String mStoreCode;
    private String mVisitId;
    private String mFace;

    /**
     * Parameters run customerId, srCode, dealerCode, storeCode, visitId, face. The first four
     * match the constructor order of WinProtocol98027, so values used for that query can be passed
     * through in the same positions.
     */
    public WinProtocol98028(String pCustomerId, String pSrcode, String pDealerCode, String storeCode, String pVisitId,
            String pFace) {
        mCustomerId = pCustomerId;
        mSrcode = pSrcode;
        mDealerCode = pDealerCode;
        mStoreCode = storeCode;
        mVisitId = pVisitId;
        mFace = pFace;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("srCode", mSrcode);
        body.addProperty("visitId", mVisitId);
        body.addProperty("dealerCode", mDealerCode);
        body.addProperty("customerId", mCustomerId);
        body.addProperty("storeCode", mStoreCode);
        // face is sent exactly as given, and a null value becomes JSON null.
        body.addProperty("face", mFace);

        return body;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.CONFIRM_END_VISIT_NEW;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

}
