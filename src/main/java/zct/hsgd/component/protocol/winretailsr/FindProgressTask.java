/*
 * Requests the latest pending-task progress with an empty JSON body and reads the reply as a list
 * of ProgressTask inside ResponseData.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.ProgressTask;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取最新待办进度的接口
 */

public class FindProgressTask extends WinServiceAddressProtocolBase<List<ProgressTask>> {

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    /**
     * The TypeToken keeps the element type, so Gson builds ProgressTask objects for each list
     * entry rather than generic maps.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<ProgressTask>>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/partnerTask/13901/v1/findProgressTask";
    }

}
