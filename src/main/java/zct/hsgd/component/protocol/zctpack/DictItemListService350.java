/*
 * Posts a dictionary lookup by dictid, reType and parentDictId and reads back a
 * ResponseData<DictModel>. getPostBody hands lat and lon to UtilsLocHistory.save under the tag
 * "d350" and then serializes the RequestPara. A null RequestPara posts an empty object and skips
 * the save call.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.zctpack.model.DictModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class DictItemListService350 extends WinServiceAddress6Base<DictModel> {

    private RequestPara mPara;

    public DictItemListService350(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300350/v1/dictItemListService350";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<DictModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            UtilsLocHistory.save("d350", mPara.lat, mPara.lon);
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    public static class RequestPara {
        public String dictid;
        public String reType;

        public String parentDictId;

        /**
         * Strings, sent in the body and passed to UtilsLocHistory.save in lat, lon order.
         */
        public String lon;
        public String lat;
    }
}
