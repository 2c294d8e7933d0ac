/*
 * Posts a group's new-statistics query and parses the reply as ResponseData wrapping
 * NewStatisticModel, the same model SrNewStatistic uses. The caller builds a RequestPara and the
 * constructor stores it. getPostBody serializes it when the body is built.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.NewStatisticModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GroupNewStatistic extends WinServiceAddressProtocolBase<NewStatisticModel> {
    private RequestPara mPara;

    public GroupNewStatistic(RequestPara model){
        mPara = model;
    }
    @Override
    protected String getUrl()
    {
        return "api-sr/api/srGroup/13215/v5/groupNewStatistic";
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
        public int groupId;

        public JsonObject toJson()
        {
            JsonObject json = new JsonObject();
            json.addProperty("dateType", dateType);
            json.addProperty("month", month);
            json.addProperty("day", day);

            // groupId 0 means no group, so the key is omitted, e.g. dateType 1 with groupId 0
            // yields only dateType, month and day, while groupId 5 adds "groupId":5.
            if(groupId != 0)
                json.addProperty("groupId", groupId);

            return json;
        }
    }
}
