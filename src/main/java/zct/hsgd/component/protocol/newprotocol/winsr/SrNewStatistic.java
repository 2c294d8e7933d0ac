/*
 * Posts a new-statistics query by date and parses the reply as ResponseData wrapping
 * NewStatisticModel. The constructor keeps the caller's RequestPara, and getPostBody serializes it
 * each time the body is built.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.NewStatisticModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class SrNewStatistic extends WinServiceAddressProtocolBase<NewStatisticModel> {
    private RequestPara mPara;

    public SrNewStatistic(RequestPara model){
        mPara = model;
    }
    @Override
    protected String getUrl()
    {
        return "api-sr/api/srGroup/13216/v5/srNewStatistic";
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
        return  new TypeToken<ResponseData<NewStatisticModel>>(){}.getType();
    }


    public static class RequestPara
    {
        public int dateType;
        public String month;
        public String day;

        /**
         * Builds the same body as GroupNewStatistic but without the groupId key: dateType is
         * always sent as a number, and a null month or day becomes JSON null.
         */
        public JsonObject toJson()
        {
            JsonObject json = new JsonObject();
            json.addProperty("dateType", dateType);
            json.addProperty("month", month);
            json.addProperty("day", day);

            return json;
        }
    }
}
