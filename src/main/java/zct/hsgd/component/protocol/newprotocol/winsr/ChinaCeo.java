/*
 * Posts a statistics query to the chinaCEO endpoint and parses the reply as ResponseData wrapping
 * HomeDataModel. The caller fills a RequestPara and the constructor keeps it. getPostBody converts
 * it to JSON on each call, so field changes made after construction are still sent.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.HomeDataModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ChinaCeo extends WinServiceAddressProtocolBase<HomeDataModel> {
    private RequestPara mPara;

    public ChinaCeo(RequestPara model){
        mPara = model;
    }
    @Override
    protected String getUrl()
    {
        return "api-sr/api/srGroup/13212/v1/chinaCEO";
    }

    @Override
    protected byte getProtocolType()
    {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody()
    {
        // mPara must be non-null here, because the constructor stores it without checking.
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

            // A groupId of 0 counts as unset and the key is left out, e.g. 0 sends only dateType,
            // month and day, while 7 adds "groupId":7.
            if(groupId != 0)
                json.addProperty("groupId", groupId);

            return json;
        }
    }
}
