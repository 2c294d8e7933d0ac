/*
 * Fetches the task list for one store. RequestPara.toJson writes storeCode into the body by hand,
 * an empty object is sent when no RequestPara exists, and the reply is read as TaskList.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.TaskList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 依据storeCode 返回门店相关信息
 */


public class FindTask extends WinServiceAddressProtocolBase<TaskList> {

    public static class RequestPara {
        public String storeCode;

        /**
         * Builds the JSON explicitly instead of through UtilsGson. A null storeCode is stored
         * under its key as JSON null rather than being dropped.
         */
        public JsonObject toJson() {
            JsonObject jo = new JsonObject();
            jo.addProperty("storeCode", storeCode);
            return jo;
        }
    }

    private RequestPara mPara;

    public FindTask(RequestPara mPara) {
        this.mPara = mPara;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara != null ? mPara.toJson() : new JsonObject();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<TaskList>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfapt/99025/v5/findTask";
    }
}
