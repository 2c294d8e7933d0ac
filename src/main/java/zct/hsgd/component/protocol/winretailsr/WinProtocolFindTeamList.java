/*
 * Fetches a page of team members from the v5 findPartnerTeam path, reading the reply as
 * ResponseData around SrTeamList. RequestPara.toJson writes all six filter and paging fields
 * explicitly. It is called straight on the constructor's argument, which therefore must not be
 * null.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.SrTeamList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocolFindTeamList extends WinServiceAddressProtocolBase<SrTeamList> {
    private RequestPara mRequestPara;

    public WinProtocolFindTeamList(RequestPara requestPara){
        mRequestPara = requestPara;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SrTeamList>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequestPara.toJson();
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/partnerGroup/13801/v5/findPartnerTeam";
    }

    public static class RequestPara {
        public String queryCustomerId;
        public String teamCustomerType;
        /**
         * Paging values are ints and default to 0 when unset; toJson always sends them as numbers.
         */
        public int pageNum;
        public int pageSize;
        public String srGroupId;
        public String search;

        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            // String fields left null are kept as JSON null values, so the body always holds all
            // six keys.
            o.addProperty("queryCustomerId", queryCustomerId);
            o.addProperty("teamCustomerType", teamCustomerType);
            o.addProperty("pageNum", pageNum);
            o.addProperty("pageSize", pageSize);
            o.addProperty("srGroupId", srGroupId);
            o.addProperty("search", search);

            return o;
        }
    }
}
