/*
 * Asks the v5 findAppPartnerInfo path for one team's details and reads the reply as ResponseData
 * around SrTeamInfoModel. The body is built by RequestPara.toJson and holds only queryCustomerId.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.SrTeamInfoModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocolFindTeamInfo extends WinServiceAddressProtocolBase<SrTeamInfoModel> {
    private RequestPara mRequestPara;

    public WinProtocolFindTeamInfo(RequestPara requestPara){
        mRequestPara = requestPara;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SrTeamInfoModel>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        // toJson is called directly on the constructor's argument, so the request passed in must
        // not be null.
        return mRequestPara.toJson();
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/partnerGroup/13802/v5/findAppPartnerInfo";
    }

    public static class RequestPara {
        public String queryCustomerId;

        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            // A null queryCustomerId is written as JSON null.
            o.addProperty("queryCustomerId", queryCustomerId);
            return o;
        }
    }
}
