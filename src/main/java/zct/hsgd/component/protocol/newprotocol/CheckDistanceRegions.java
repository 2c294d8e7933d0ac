/*
 * POSTs a location and a district code to a region-check endpoint and decodes the reply as a
 * DistanceModel. It extends WinServiceAddress6Base rather than WinServiceAddressProtocolBase. It
 * accepts a null parameter object.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.DistanceModel;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class CheckDistanceRegions extends WinServiceAddress6Base<DistanceModel> {

    private RequestPara mPara;

    public CheckDistanceRegions(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-base/api/region/11104/v1/checkDistanceRegions";
    }


    @Override
    protected JsonObject getPostBody() {
        // A null mPara produces an empty body instead of a NullPointerException.
        if (mPara != null) {
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<DistanceModel>>() {
        }.getType();
    }

    /**
     * The coordinates are strings here, so they reach the JSON as text rather than numbers.
     */
    public static class RequestPara {
        public String longitude;//经度()
        public String latitude;//纬度()
        public String regionCode;//区县code()
    }
}
