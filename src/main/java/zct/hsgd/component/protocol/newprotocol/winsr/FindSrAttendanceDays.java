/*
 * Posts a group's attendance-day query for a time range and parses the reply as ResponseData
 * wrapping SrAttendanceModel. The constructor keeps the caller's RequestPara, and getPostBody
 * converts it to JSON when the body is built.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.SrAttendanceModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindSrAttendanceDays extends WinServiceAddressProtocolBase<SrAttendanceModel> {
    private RequestPara mPara;

    public FindSrAttendanceDays(RequestPara model){
        mPara = model;
    }
    @Override
    protected String getUrl()
    {
        return "api-sr/api/apiSrLeave/13407/v5/findSrAttendanceDays";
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
        return  new TypeToken<ResponseData<SrAttendanceModel>>(){}.getType();
    }


    public static class RequestPara
    {
        /**
         * Unlike the int groupId of the srGroup statistic requests, this is a String and is always
         * sent with no zero check; null values become JSON null.
         */
        public String groupId;
        public String startTime;
        public String endTime;

        public JsonObject toJson()
        {
            JsonObject json = new JsonObject();
            json.addProperty("groupId", groupId);
            json.addProperty("startTime", startTime);
            json.addProperty("endTime", endTime);
            return json;
        }
    }
}
