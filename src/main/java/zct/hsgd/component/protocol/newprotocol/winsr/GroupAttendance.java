/*
 * Posts a group attendance query for a month and day and parses the reply as ResponseData wrapping
 * GroupAttendanceModel. RequestPara holds the fields and the constructor keeps it. getPostBody
 * serializes it each time the body is needed.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.GroupAttendanceModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GroupAttendance extends WinServiceAddressProtocolBase<GroupAttendanceModel> {
    private RequestPara mPara;

    public GroupAttendance(RequestPara model){
        mPara = model;
    }
    @Override
    protected String getUrl()
    {
        return "api-sr/api/srGroup/13214/v5/groupAttendance";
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
        return  new TypeToken<ResponseData<GroupAttendanceModel>>(){}.getType();
    }


    public static class RequestPara
    {
        public String month;
        public String day;
        public int groupId;

        /**
         * Unlike the other srGroup statistic requests here, no dateType is sent; month and day go
         * as given, a null becomes JSON null, and groupId is dropped when it is 0.
         */
        public JsonObject toJson()
        {
            JsonObject json = new JsonObject();
            json.addProperty("month", month);
            json.addProperty("day", day);

            if(groupId != 0)
                json.addProperty("groupId", groupId);

            return json;
        }
    }
}
