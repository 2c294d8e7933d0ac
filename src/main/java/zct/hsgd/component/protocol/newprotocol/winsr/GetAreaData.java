/*
 * Posts the area statistics query and parses the reply as ResponseData wrapping HomeDataModel, the
 * same model ChinaCeo uses. The request fields live in RequestPara, which the constructor keeps
 * and getPostBody serializes on each body build.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.HomeDataModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetAreaData extends WinServiceAddressProtocolBase<HomeDataModel> {
    private RequestPara mPara;

    public GetAreaData(RequestPara model){
        mPara = model;
    }
    @Override
    protected String getUrl()
    {
        return "api-sr/api/srGroup/13213/v5/area";
    }

    @Override
    protected byte getProtocolType()
    {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody()
    {
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType()
    {
        return  new TypeToken<ResponseData<HomeDataModel>>(){}.getType();
    }


    public static class RequestPara
    {
        public int dateType;
        public String month;
        public String day;
        public int groupId;

        public JsonObject toJson()
        {
            JsonObject json = new JsonObject();
            json.addProperty("dateType", dateType);
            json.addProperty("month", month);
            json.addProperty("day", day);

            // Zero means no group: with groupId 0 the key is omitted, and with groupId 3 the body
            // gets "groupId":3; the other three keys are always present.
            if(groupId != 0)
                json.addProperty("groupId", groupId);

            return json;
        }
    }
}
