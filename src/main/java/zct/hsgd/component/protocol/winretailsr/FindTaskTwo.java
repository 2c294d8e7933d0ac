/*
 * Fetches a store's task list like FindTask, but on a different path and with an extra
 * visitSalerType key. The body comes from RequestPara.toJson, or is {} when no parameters were
 * given, and the reply is read as TaskList.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.TaskList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 协同拜访、刷店拜访查询任务，根据 visitSalerType 参数做区别
 */


public class FindTaskTwo extends WinServiceAddressProtocolBase<TaskList> {

    public static class RequestPara {
        public String storeCode;      //门店code
        public String visitSalerType;

        /**
         * Both keys are always added, in this order, and a null value becomes a JSON null entry.
         */
        public JsonObject toJson() {
            JsonObject jo = new JsonObject();
            jo.addProperty("storeCode", storeCode);
            jo.addProperty("visitSalerType", visitSalerType);
            return jo;
        }
    }


    public FindTaskTwo(RequestPara mPara) {
        this.mPara = mPara;
    }

    private RequestPara mPara;

    /**
     * These are the ints 0 and 1, while visitSalerType is a String. A caller would pass one as
     * text; for example, String.valueOf(COORDINATION_VISIT) gives "1".
     */
    public static final int AUTO_VISIT = 0;
    public static final int COORDINATION_VISIT = 1;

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
        return "api-sfa/api/sfsalerapt/109025/v5/findTask";
    }
}
