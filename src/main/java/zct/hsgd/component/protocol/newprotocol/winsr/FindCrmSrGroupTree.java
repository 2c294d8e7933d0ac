/*
 * Requests the CRM group tree by POST and parses it as a list of SrGroupTreeModel. The request can
 * be built with or without a RequestPara. getPostBody sends the para's JSON when one was given and
 * an empty object otherwise.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newdatamodle.SrGroupTreeModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindCrmSrGroupTree extends WinServiceAddressProtocolBase<List<SrGroupTreeModel>>
{
    public FindCrmSrGroupTree(RequestPara requestPara)
    {
        mRequestPara = requestPara;
    }

    public FindCrmSrGroupTree()
    {

    }

    private RequestPara mRequestPara;
    @Override
    protected String getUrl()
    {
        return "api-sr/api/srGroup/13201/v5/findCrmSrGroupTree";
    }

    @Override
    protected byte getProtocolType()
    {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody()
    {
        // The no-argument constructor leaves mRequestPara null, and this branch turns that case
        // into an empty {} body.
        if(mRequestPara != null)
        {
            return mRequestPara.toJson();
        }
        else
        {
            return new JsonObject();
        }
    }

    @Override
    protected Type getPojoType()
    {
        return  new TypeToken<ResponseData<List<SrGroupTreeModel>>>(){}.getType();
    }


    public static class RequestPara
    {
        public String customerId;
        /**
         * Defaults to "1" and is always sent, so callers change it only when they need another
         * value.
         */
        public String showBusinessGroup = "1";

        public JsonObject toJson()
        {
            JsonObject json = new JsonObject();
            // customerId is sent under the key "trgCustomerId".
            json.addProperty("trgCustomerId", customerId);
            json.addProperty("showBusinessGroup", showBusinessGroup);
            return json;
        }
    }
}
