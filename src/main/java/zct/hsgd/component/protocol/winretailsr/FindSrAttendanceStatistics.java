/*
 * Fetches attendance statistics as one SrDayAttendance, sending an empty JSON body because the
 * call takes no parameters.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.SrDayAttendance;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 导购考勤
 */

public class FindSrAttendanceStatistics extends WinServiceAddressProtocolBase<SrDayAttendance> {

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SrDayAttendance>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    /**
     * This is a path only, with no scheme or host. It sits under the same apiSrLeave segment as
     * FindAreaManagerStatistics but with a different number.
     */
    @Override
    protected String getUrl() {
        return "api-sr/api/apiSrLeave/13415/v5/findSrAttendanceStatistics";
    }

}
